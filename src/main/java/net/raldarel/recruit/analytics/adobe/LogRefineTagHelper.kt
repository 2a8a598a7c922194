/*
 * Turns selected refinement tags into analytics values: a comma-joined list of condition code and
 * tag type pairs, and the type of the selected tag frame unless it is GONE_TAG.
 */
package net.raldarel.recruit.analytics.adobe

import net.raldarel.recruit.constant.RefineSearchTag
import net.raldarel.recruit.constant.RefineTagStatus

class LogRefineTagHelper {
    companion object {

        private const val DELIMITER_COMMA = ","
        private const val UNDERSCORE = "_"

        /**
         * 絞り込みタグのコードとタイプからv171パラメータを作成する
         * @param conditionCd リファインタグコード
         * @param tagStatus タグタイプ
         * @return 作成したシードCD
         */
        private fun eVar171characterCreate(conditionCd: String?, tagStatus: RefineTagStatus): String {
            return conditionCd + UNDERSCORE + tagStatus.tagType
        }

        /**
         * 絞り込みタグからv171パラメータを作成する
         * @param selectedTag 選択されているリファインタグ一覧
         * @return 作成したv171パラメータ
         */
        @JvmStatic
        fun getEVar171(selectedTag: Map<RefineTagStatus, List<RefineSearchTag>>): String {
            val seedCdList = arrayListOf<String>()
            // Entries follow the iteration order of the Map passed in, so output order depends on
            // that Map; an empty map gives an empty string.
            for (taglistPerTagStatus in selectedTag) {
                val tagList = taglistPerTagStatus.value
                // Each tag becomes its code, an underscore and its type, so code c1 under type t
                // gives c1_t.
                seedCdList.addAll(tagList.map { eVar171characterCreate(it.searchConditionCd, taglistPerTagStatus.key) })
            }
            return seedCdList.joinToString(DELIMITER_COMMA)
        }

        /**
         * v191パラメータ (選択中の絞り込みタグ枠)
         */
        @JvmStatic
        fun getEVar191(tagStatus: RefineTagStatus): String? {
            return if (tagStatus != RefineTagStatus.GONE_TAG) tagStatus.tagType else null
        }
    }
}
