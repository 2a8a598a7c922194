/*
 * Holds the endpoint URLs and link templates the app uses, mostly as production and test pairs.
 * Each API constant has a sibling ending in _FOR_TEST or _TEST whose host is on a staging domain.
 * Some values are String.format templates, and OtherUrlLink stores a production and a test address
 * for each web page but exposes them through one getter.
 */
package net.raldarel.recruit;

import android.content.Context;

/**
 * Url関連の定数を集約したクラス。
 */
public class UrlConstants {

    /**
     * The value matches the host prefix of every staging URL below.
     */
    public static final String URL_BASE = "pt11";

    /** タウンワークネットのサイトURL(本番) */
    public static final String URL_RALDAREL = "https://jobsite.example";

    /** 検索のベースURL(本番) */
    public static final String URL_SEARCH = "https://api-searchapp.jobsite.example";

    /**
     * Production and test variants differ only in host; the /v2_oubo/ path and the trailing slash
     * are the same in both.
     */
    public static final String URL_VALIDATION_CHECK = "https://api.jobsite.example/v2_oubo/appCnfrmCheckAPI/";
    public static final String URL_VALIDATION_CHECK_FOR_TEST = "https://pt11api.staging.example/v2_oubo/appCnfrmCheckAPI/";
    /** 応募用の送信URL(本番) */
    public static final String URL_APPLY = "https://api.jobsite.example/v2_oubo/appExecuteAPI/";
    /** 応募用の送信URL(テスト) */
    public static final String URL_APPLY_FOR_TEST = "https://pt11api.staging.example/v2_oubo/appExecuteAPI/";
    /** 応募されたJOIDなどを連携するURL(本番) */
    public static final String URL_APPLY_HISTORY = "https://api-searchapp.jobsite.example/v1/appHistoryAPI/";
    /** 応募されたJOIDなどを連携するURL(テスト) */
    public static final String URL_APPLY_HISTORY_TEST = "https://pt11api-searchapp.staging.example/v1/appHistoryAPI/";
    /** お仕事チャットパスワード登録API URL(本番) */
    public static final String URL_CHAT_PW_REG = "https://api-searchapp.jobsite.example/v1/chatPasswordRegAPI/";
    /** お仕事チャットパスワード登録API URL(テスト) */
    public static final String URL_CHAT_PW_REG_TEST = "https://pt11api-searchapp.staging.example/v1/chatPasswordRegAPI/";
    /** 求人情報を取得するURL(本番) */
    public static final String URL_APPLY_JOB_INFO = "https://api.jobsite.example/v2_oubo/appJoInfoAPI/";
    /** 求人情報を取得するURL(テスト) */
    public static final String URL_APPLY_JOB_INFO_FOR_TEST = "https://pt11api.staging.example/v2_oubo/appJoInfoAPI/";

    /** グーグルプレイ */
    public static final String URI_GOOGLE_PLAY = "https://play.google.com/store/apps/details?id=%s";
    public static final String URI_GOOGLE_PLAY_TO_MARKET = "market://details?id=%s";

    /** ShiftBoardのURL Adjust */
    public static final String URI_SHIFTBOARD_FOR_ADJUST = "https://app.adjust.com/ADJUST_TRACKER_TOKEN";
    /** その他WebページのURLを一元管理する */
    public static enum OtherUrlLink {
        /**
         * Each constant takes a production URL then a test URL; for these help and terms pages the
         * two are identical.
         */
        URL_PRIVACY_POLICY("https://cdn.corp.example/terms/cmn-t-1023/index.html", "https://cdn.corp.example/terms/cmn-t-1023/index.html"),
        URL_TERMS_OF_SERVICE("https://help.jobsite.example/s/article/000028280", "https://help.jobsite.example/s/article/000028280"),
        URL_INDEED("https://help.jobsite.example/s/article/000029610", "https://help.jobsite.example/s/article/000029610"),
        URL_INQUIRY("https://help.jobsite.example/s/article/000025062", "https://help.jobsite.example/s/article/000025062"),
        URL_HELP("https://help.jobsite.example/", "https://help.jobsite.example/"),
        URL_MISTAKE("https://help.jobsite.example/s/article/000025091", "https://help.jobsite.example/s/article/000025091"),
        URL_RALDAREL_MAGAZINE("https://jobsite.example/magazine/", "https://pt11web.staging.example/magazine/"),
        /**
         * Uses positional specifiers, so String.format(url, "12", "34") gives
         * .../detail/clc_12/joid_34/ and the two arguments must come in that order.
         */
        URL_SHARE_DETAIL("https://jobsite.example/detail/clc_%1$s/joid_%2$s/", "https://pt11web.staging.example/detail/clc_%1$s/joid_%2$s/"),
        URL_CHAT_CAUTION("https://help.jobsite.example/s/article/000025068", "https://help.jobsite.example/s/article/000025068");
        private String mStringUrl;
        private String mStringUrlTest;
        private OtherUrlLink(String url,String urlTest) {
            mStringUrl = url;
            mStringUrlTest = urlTest;
        }

        /**
         * Returns the first constructor argument, the production URL; the context parameter is not
         * read here.
         */
        public String getStringUrl(Context context) {
            return mStringUrl;
        }

    }
}
