package net.raldarel.recruit.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * URL 組み立ての補助クラス
 */
public class UrlBuilderUtil {

    // region コンストラクタ

    protected UrlBuilderUtil() {
    }
    // endregion

    // region ビルダー
    /**
     * 'UTF-8' エンコーディングでのUrlBuilderを作成する
     *
     * @param url 対象のURL
     * @return UrlBuilder
     */
    public static UrlBuilder build(String url) {
        return new UrlBuilder(url, "UTF-8");
    }

    /**
     * 指定したエンコーディングでのUrlBuilderを作成する
     *
     * @param url 対象のURL
     * @param encoding エンコーディング
     * @return UrlBuilder
     */
    public static UrlBuilder build(String url, String encoding) {
        // An unsupported encoding is not detected here; it surfaces as
        // UnsupportedEncodingException from append.
        return new UrlBuilder(url, encoding);
    }
    // endregion

    // region ビルダー用クラス
    /**
     * URL 構築用クラス.<br>
     * 指定したパラメータを URL のクエリ部に追加していきます.
     */
    public static class UrlBuilder {
        // ------------------------------------------------------------
        // フィールド
        private final String encoding;
        private final StringBuilder urlBuf;
        private boolean isFirstParam;

        // ------------------------------------------------------------
        // 初期化

        /**
         * コンストラクタ
         *
         * @param url 対象のURL
         * @param encoding エンコーディング
         */
        public UrlBuilder(String url, String encoding) {
            // The extra 100 characters are capacity headroom for appended parameters; a null url
            // throws here.
            urlBuf = new StringBuilder(url.length() + 100);
            urlBuf.append(url);

            // Any '?' in the URL switches to '&', so "a?b" plus vos=x gives "a?b&vos=x".
            this.encoding = encoding;
            // 既にクエリパラメータを含んでいる場合は'&'で追加
            isFirstParam = url.indexOf('?') < 0;
        }

        // ------------------------------------------------------------
        // public メソッド

        /**
         * URL パラメータの追記
         *
         * @param name  パラメータ名
         * @param value パラメータ値
         * @return UrlBuilder オブジェクト
         * @throws UnsupportedEncodingException 指定されたエンコーディングがサポートされていない場合.
         */
        public UrlBuilder append(String name, String value) throws UnsupportedEncodingException {
            if (isFirstParam) {
                urlBuf.append('?');
                // Name and value are form-encoded, so a space becomes "+", and a null value
                // throws.
                urlBuf.append(URLEncoder.encode(name, encoding));
                urlBuf.append('=');
                urlBuf.append(URLEncoder.encode(value, encoding));
                isFirstParam = false;
            } else {
                // Names are not checked for duplicates; appending the same name twice keeps both.
                urlBuf.append('&');
                urlBuf.append(URLEncoder.encode(name, encoding));
                urlBuf.append('=');
                urlBuf.append(URLEncoder.encode(value, encoding));
            }
            return this;
        }

        /**
         * URL 文字列を取得.
         *
         * @return URL 文字列.
         */
        public String toUrlString() {
            return urlBuf.toString();
        }
    }
    // endregion
}
