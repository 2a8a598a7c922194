package net.raldarel.recruit.constant

/**
 * ジョブーブで表示対象とするタブ
 */
enum class JoboobTab {
    /**
     * 仕事ナビで利用可とされているタブを表示し、その中でも先頭に定義されているタブを表示する
     */
    DEFAULT_TAB,

    /**
     * 「専門家に相談」タブ
     */
    TAB_JOBOOB_CONSULT,

    /**
     * 「おすすめ案件」タブ
     */
    TAB_RECOMMEND_LIST;
}
