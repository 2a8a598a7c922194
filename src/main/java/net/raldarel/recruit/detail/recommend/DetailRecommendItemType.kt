package net.raldarel.recruit.detail.recommend

/**おすすめ求人のアイテムごとのタイプ*/
enum class DetailRecommendItemType(val value: String){
    /**
     * The value strings differ from the names, e.g. BROWSING_HISTORY carries "hist".
     */
    KEEP("keep"), // 注目したお仕事
    BROWSING_HISTORY("hist"), // 見たお仕事
    HBASE("hbase"), // h-Base Doubletapレコメンド
    POST_DAY0("postDay0"); // 新着求人
}
