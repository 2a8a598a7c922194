/*
 * Formats job list data for analytics. One method joins the request IDs of the shown jobs with
 * colons. The other works out the starting position of the last page from the number of items
 * read, using a page size of ten.
 */
package net.raldarel.recruit.analytics.adobe

import net.raldarel.recruit.dto.api.JobListDto

/**
 * 求人一覧系画面のログ情報の処理を担うクラス
 */
class LogJobListInfoHelper {
    companion object {

        private const val PAGINATION_LIMIT = 10

        /**
         * An empty list returns the fallback text, such as "None". Otherwise the items are joined
         * with the separator, so ["A","B"] with ":" gives "A:B".
         */
        private fun getSeparatedString(list: List<String>, separator: String, emptySt: String): String =
                list.takeIf { it.isNotEmpty() }?.let { StringBuffer()
                    .apply {
                        it.joinTo(this, separator)
                    }.toString()
                } ?: emptySt

        /**
         * 表示されている求人の rqmtId をコロン「:」で区切って返す。
         */
        @JvmStatic
        fun getColonSeparatedRqmtId(list: List<JobListDto>): String =
            list.map { it.rqmtId }
                .let {
                    getSeparatedString(it, ":", "None")
                }

        /**
         * 表示すべき求人数に応じた表示位置を割り出す
         */
        @JvmStatic
        fun getStrLineNumber(readCount: Int): String =
            when {
                // For example, 25 has remainder 5 and gives "20". 30 has remainder 0 and also
                // gives "20". Any count of 10 or less gives "0".
                readCount > PAGINATION_LIMIT -> {
                    readCount.rem(PAGINATION_LIMIT).let { remInt ->
                        when(remInt) {
                            0   -> (readCount - PAGINATION_LIMIT).toString()
                            else -> (readCount - remInt).toString()
                        }
                    }
                }
                else -> "0"
            }
    }
}
