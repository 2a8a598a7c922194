/*
 * Groups fixed values sent as REST request parameters. Enums for actionKbn, UACC and Format expose
 * their wire strings through getters, and constant holders cover Llf, PvFlg, the OS version,
 * PubmtEndRqmtFlg and PrPrdctFlg. Every value is a string exactly as sent. OS_VERSION is computed
 * once, when QrOsVersion is first loaded, by joining "Android " with the device's release string.
 */
package net.raldarel.recruit.api.constant;

import android.os.Build;

/**
 * 主にREST APIリクエストの値に使用される固定値の定義クラス(画面上の共通項目でないもの)
 */
public final class RequestValues {

    /**
     * actionKbnに渡される値の定数
     */
    public enum HBaseAction {
        /** 1:閲覧情報・最後にアクションした時刻の更新 */
        UPDATE("1"),
        /** 2:：閲覧情報・最後にアクションした時刻リストの取得 */
        LIST("2");

        /** 渡す文字列 */
        private String action;

        /**
         * コンストラクタ
         *
         * @param action アクション文字列
         */
        HBaseAction(String action) {
            // This string is what is sent for actionKbn; the constant name is never sent.
            this.action = action;
        }

        /**
         * @return 渡す定数値
         */
        public String getAction() {
            return action;
        }
    }

    /**
     * Llfに渡される値の定数
     */
    public static final class Llf {
        /** 定数10 */
        public static final String VALUE_10 = "10";
    }

    /**
     * UACCに渡される値の定数
     */
    public enum Uacc {
        /** スマホ(SP) */
        SP("03"),
        /** アプリ(AP) */
        AP("04");

        /** 渡す文字列 */
        private String code;

        /**
         * コンストラクタ
         *
         * @param code コード文字列
         */
        Uacc(String code) {
            // The codes keep their leading zero, which is why they are held as strings rather than
            // numbers.
            this.code = code;
        }

        /**
         * @return 渡す定数値
         */
        public String get() {
            return code;
        }
    }

    /**
     * PvFlgに渡される値の定数
     */
    public static final class PvFlag {
        /** 0:キャッシュからの取得を許可しない */
        public static final String OFF = "0";
        /** 1:キャッシュからの取得を許可する */
        public static final String ON = "1";
    }


    /**
     * Formatに渡される値の定数
     */
    public enum Format {
        /** json形式 */
        JSON("json"),
        /** jsonp形式 */
        JSONP("jsonp");

        /** 渡す文字列 */
        private String format;

        /**
         * コンストラクタ
         *
         * @param format フォーマット形式の文字列
         */
        Format(String format) {
            // The lower-case format name, as sent in the request.
            this.format = format;
        }

        /**
         * @return 渡す定数値
         */
        public String get() {
            return format;
        }
    }
    /** QrOsVersion */
    public static final class QrOsVersion {
        /** os_version*/
        public static final String OS_VERSION = "Android " + Build.VERSION.RELEASE;

        /**
         * コンストラクタ
         */
        private QrOsVersion() {
            // do nothing
        }
    }

    /**
     * PubmtEndRqmtFlgに渡される値の定数
     */
    public static final class PubmtEndRqmtFlg {
        /**
         * Only the "1" value is defined; this holder has no matching off constant.
         */
        public static final String ON = "1";
    }

    /**
     * PrPrdctFlgに渡される値の定数
     */
    public static final class PrPrdctFlg {
        /**
         * The value sent to mark a PR product.
         */
        public static final String PR = "1";

        /**
         * コンストラクタ
         */
        private PrPrdctFlg() {
            // do nothing
        }
    }


}
