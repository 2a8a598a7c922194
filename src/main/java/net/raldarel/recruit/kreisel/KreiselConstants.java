/*
 * Holds the form host URI, the query key for the form id and the result extra key. Enums give the
 * form ids, the extra request parameter keys, and the page kinds recognised from a page title
 * prefix.
 */
package net.raldarel.recruit.kreisel;

import android.net.Uri;

/**
 * キャンペーンパラメータ
 */
public final class KreiselConstants {

    static final Uri KREISEL_URI = Uri.parse("https://krs.bz/example-app/m");

    static final String REQUEST_PARAM_KEY_FORM_ID = "f";

    /**
     * Extra key under which the fragment returns the name of the last recognised page.
     */
    public static final String RESULT_KEY_EXIT_KREISEL_PAGE_ENUM_NAME = "result_key_exit_kreisel_page_enum_name";

    // FormIdの実体
    public enum FormId {
        SPRING_CAMPAIGN("4663");

        final String value;

        FormId(String value) {
            this.value = value;
        }
    }

    // パラメータキー
    public enum RequestParamKey {
        E_88712("e_88712");

        String key;

        RequestParamKey(String key) {
            this.key = key;
        }
    }

    // ページタイトルの接頭辞で識別するページ種別
    public enum KreiselPage {
        UNKNOWN(""),
        INPUT("INPUT"),
        CONFIRM("CONFIRM"),
        COMPLETE("COMPLETE"),
        ALREADY_COMPLETE("ALREADY_COMPLETE");

        private String titlePrefix;

        KreiselPage(String prefix) {
            this.titlePrefix = prefix;
        }

        /**
         * Returns the first non-UNKNOWN constant, in declaration order, whose prefix starts the
         * title; a null title or no match gives UNKNOWN. For example "CONFIRM:step" gives CONFIRM.
         */
        static KreiselPage fromTitle(String title) {
            if (title == null) {
                return UNKNOWN;
            }
            for (KreiselPage kreiselPage: KreiselPage.values()) {
                if (kreiselPage != KreiselPage.UNKNOWN &&title.startsWith(kreiselPage.titlePrefix)) {
                    return kreiselPage;
                }
            }
            return KreiselPage.UNKNOWN;
        }
    }

}
