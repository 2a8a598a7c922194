package net.raldarel.recruit.activity.deeplink

/**
 * 各DeepLink起動Activityが実装するべきメソッド
 */
interface DeepLinkInfo {
    /**
     * イベントページのPageNameを返す。
     *条件、詳細ID、検索種別を含めても良い。
     * @return eventPageName
     */
    fun getEventPageName(): String

    /**
     * 起動タイプを返す。
     * 一覧、詳細などSiteCatalystのVariableに登録されている値を返すこと。
     * @return launchMode
     */
    fun getLaunchMode(): String

    /**
     * DeepLinkで呼ばれる場合に、Referrerを返す。
     * @return Referrer
     */
    fun getDeepLinkReferrer(): String?
}
