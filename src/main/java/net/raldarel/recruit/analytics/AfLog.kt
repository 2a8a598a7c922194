/*
 * Defines the fixed analytics event names. Each constant carries one event name string, and
 * getEventName returns it. Callers choose a constant and send getEventName() instead of writing
 * the string by hand. Some screens have separate standard and rare-case variants.
 */
package net.raldarel.recruit.analytics

enum class AfLog(private val eventName: String) {
    /** 起動時  */
    EVENT_NAME_BOOT_APP("splash"),

    /** 総合TOP  */
    EVENT_NAME_TOTAL_SEARCH_TOP("first_search_top"),

    /** 条件検索の完了時  */
    EVENT_NAME_REFINE_SEARCH("conditional_search"),

    /** 職種カテゴリ選択の完了時  */
    EVENT_NAME_JOB_CATEGORY("jobcate_search"),

    /** フリーワード検索  */
    EVENT_NAME_SEARCH_FREEWORD("view_search_results"),

    /** 求人一覧画面  */
    EVENT_NAME_SEARCH_RESULT_LIST("view_item_list"),

    /** 詳細画面(ファースト)  */
    EVENT_NAME_DETAIL("view_item"),

    /** 詳細画面(レア案件)  */
    EVENT_NAME_DETAIL_RARE("view_item_rare"),

    /** キープ一覧表示  */
    EVENT_NAME_KEEP_LIST("view_wishlist"),

    /** キープ追加(ファースト)  */
    EVENT_NAME_ADD_KEEP("add_to_wishlist"),

    /** キープ追加(レア案件)  */
    EVENT_NAME_ADD_KEEP_RARE("add_to_wishlist_rare"),

    /** 応募入力(ファースト)  */
    EVENT_NAME_APPLY_INPUT("add_to_cart"),

    /** 応募入力(レア案件)  */
    EVENT_NAME_APPLY_INPUT_RARE("add_to_cart_rare"),

    /** 応募完了画面(ファースト)  */
    EVENT_NAME_APPLY_COMPLTE("ecommerce_purchase"),

    /** 応募完了画面(広告計測用)  */
    EVENT_NAME_APPLY_COMPLETE_ADNW("ecommerce_purchase_adnw"),

    /** PUSH通知での起動  */
    EVENT_NAME_OPENED_FROM_PUSH("opened_from_push_notification"),

    /** ワンアラート登録  */
    EVENT_NAME_ONE_ALERT("add_to_cart_onealert"),

    /** 閲覧履歴  */
    EVENT_NAME_BROWSING_HISTORY("view_history"),

    /** 応募完了画面  */
    EVENT_NAME_APPLY_COMPLETE_JOB_STU("purchase_job_stu");

    /**
     * Returns exactly the string given to the constant. For example, EVENT_NAME_DETAIL gives
     * "view_item".
     */
    fun getEventName(): String {
        return eventName
    }
}
