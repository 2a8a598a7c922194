/*
 * Defines the refine-search tags, each pairing a label string resource with a condition kind and
 * the code used to look that condition up. Kind 0 is a single middle job type, kind 1 is a
 * new-category job type code that expands to all of its middle job types, and kind 2 is a PR
 * feature. The companion picks which tags to show for a RefineTagStatus. A chosen tag then builds
 * a fresh SearchConditionDto that keeps the saved area settings and holds only that tag's job type
 * or PR entries. Declaration order matters, because the mixed display shows only the leading
 * entries.
 */
package net.raldarel.recruit.constant

import android.content.Context

import net.raldarel.recruit.R
import net.raldarel.recruit.ds.master.dao.MiddleJobTypeDao
import net.raldarel.recruit.ds.master.dao.PrDao
import net.raldarel.recruit.dto.SearchConditionDto
import net.raldarel.recruit.util.PreferenceUtil

/**
 * typeSearchCondition selects both the list a tag appears in (getTagList) and the DAO branch in
 * getSearchConditionDto; only 0, 1 and 2 are handled.
 */
enum class RefineSearchTag(
    val stringId: Int,
    val typeSearchCondition: Int,
    val searchConditionCd: String,
) {
    EASY_WORK(R.string.label_search_tag_text_easy_work, 1, "018"), // けっこうラクって事務・軽作業系
    PAY_BY_DAY(R.string.label_search_tag_text_pay_by_day, 2, "0054"), // 日払い
    FOR_COLLEGE(R.string.label_search_tag_text_for_college, 2, "0004"), // 大学生・短大生
    FOR_HIGHSCHOOL(R.string.label_search_tag_text_for_high_school, 2, "0025"), // 高校生
    TEMPORARY_PART(R.string.label_search_tag_text_temporary_part, 2, "0051"), // 一時アルバイト
    NIGHT_SHIFT(R.string.label_search_tag_text_night_shift, 2, "0067"), // 夜勤
    PAY_BY_WEEK(R.string.label_search_tag_text_pay_by_week, 2, "0055"), // 週払い
    CONVENIENCE(R.string.label_search_icon_text_convenience, 0, "00208"), // コンビニ
    SIDE_JOB(R.string.label_search_tag_text_sid_job, 2, "0010"), // Wワーク
    SHORT_TERM(R.string.label_search_tag_text_short_term, 2, "0052"), // 短期アルバイト
    OPENING_STAFF(R.string.label_search_tag_text_opening, 2, "3029"), // オープニングスタッフ
    ALL_FOOD(R.string.label_search_tag_text_food, 1, "001"), // 食品系
    SEVERAL_TIMES_A_WEEK(R.string.label_search_tag_text_several_times_a_week, 2, "0064"), // 週2〜3日
    CALL_CENTER(R.string.label_search_tag_text_call_center, 0, "00310"), // コールセンター
    CLEANING_STAFF(R.string.label_search_tag_text_cleaning, 0, "01004"), // 清掃スタッフ
    OFFICE_WORK(R.string.label_search_tag_text_jimu, 0, "00303"), // 事務
    OFFICE_LOGISTICS(R.string.label_search_tag_text_delivery, 1, "012"), // 配送
    MANUFACTURING(R.string.label_search_tag_text_manufacture_work, 0, "01309"), // 製造
    CASH_REGISTER(R.string.label_search_tag_text_register, 0, "00206"), // レジ
    APPAREL(R.string.label_search_icon_text_apparel, 0, "00202"), // アパレル
    DRUG_STORE(R.string.label_search_icon_text_drugstore, 0, "00215"), // ドラッグストア
    SUNDRIES(R.string.label_search_icon_text_zakka, 0, "00214"), // 雑貨
    PAY_FOR_TRANSPORTATION(R.string.label_search_tag_text_pay_for_transportation, 2, "0027"), // 交通費支給
    INEXPERIENCE(R.string.label_search_tag_text_inexperience, 2, "0024"), // 未経験OK
    ONLY_WEEKDAY(R.string.label_search_tag_text_weekday, 2, "0020"), // 平日だけ
    ONE_DAY_A_WEEK(R.string.label_search_tag_text_one_day, 2, "0063"), // 週1日
    FREE_SHIFT(R.string.label_search_tag_text_free_shift, 2, "0019"), // 自由シフト
    HIGH_INCOME(R.string.label_search_tag_text_high_price, 2, "0003"), // 高収入
    FREE_HAIRSTYLE(R.string.label_search_tag_text_free_hair_style, 2, "3010"), // 髪型自由
    INSIDE_HUYOU(R.string.label_search_tag_text_fuyounai, 2, "0057"), // 扶養内OK
    SHUFU(R.string.label_search_tag_text_shufu, 2, "0005"), // 主婦(ｼｭﾌﾟ)歓迎
    DORM(R.string.label_search_tag_text_pay_for_house, 2, "0015") // 社員寮完備
    ;
    companion object{
        /**
         * The cap is applied to entries in declaration order, not per kind, so the mixed list
         * mixes whatever kinds occur among the first 17 entries.
         */
        private const val MAX_COUNT_JOB_TYPE_AND_PR_TAG : Int = 17

        /**
         * タグの表示になるエントリセットを返す
         * @param showTagType タグの表示タイプ
         * @return 条件に応じた件数のリスト
         */
        @JvmStatic
        fun getTagList(showTagType: RefineTagStatus):List<RefineSearchTag> {
            // GONE_TAG falls to the else branch and yields an empty list, so no tags are shown.
            return when (showTagType) {
                RefineTagStatus.SHOW_TAG_JOB_TYPE_AND_PR -> entries.take(MAX_COUNT_JOB_TYPE_AND_PR_TAG)
                // Kinds 0 and 1 both count as job type tags, whether they hold a single middle
                // type or a whole category.
                RefineTagStatus.SHOW_TAG_JOB_TYPE -> entries.filter { it.typeSearchCondition == 1 || it.typeSearchCondition == 0}
                RefineTagStatus.SHOW_TAG_PR -> entries.filter {it.typeSearchCondition == 2}
                else -> emptyList()
            }
        }
    }
    /**
     * Builds the starting condition for a tag: area fields carry over from the stored condition,
     * while other criteria are dropped.
     */
    private fun initSearchConditionDto(context : Context) : SearchConditionDto {
        // エリア情報を引き継ぐ
        val searchConditionDto = PreferenceUtil.getSearchConditionDto(context)
        val newSearchCondition = SearchConditionDto()
        newSearchCondition.lArea = searchConditionDto.lArea
        newSearchCondition.lAreaUnit = searchConditionDto.lAreaUnit
        newSearchCondition.locationType = searchConditionDto.locationType
        // 初期化
        newSearchCondition.pr = ArrayList()
        newSearchCondition.mJobType = ArrayList()
        newSearchCondition.employ = ArrayList()
        return newSearchCondition
    }
    fun getSearchConditionDto(context: Context) : SearchConditionDto {
        val newSearchCondition = initSearchConditionDto(context)
        when (typeSearchCondition){
            0 -> {
                //  個別の中分類を検索条件として追加する
                val middleJobTypeDao = MiddleJobTypeDao(context)
                // If the code has no matching row, nothing is added and the result carries only
                // the area settings.
                middleJobTypeDao.findByMJbTypeCd(searchConditionCd)?.let { dto ->
                    newSearchCondition.mJobType.add(dto)
                }
            }
            1 -> {
                // 指定した新職種大分類に該当する中分類のリストを取得し、それを検索条件として追加する
                val middleJobTypeDao = MiddleJobTypeDao(context)
                // The DAO result replaces the list outright, so every middle type under the
                // category becomes a condition.
                newSearchCondition.mJobType = middleJobTypeDao.findByNVJbTypeCd(searchConditionCd)
            }
            2 -> {
                // 該当するPR情報を検索条件に追加
                val prDao = PrDao(context)
                // As with kind 0, a missing PR row leaves the PR list empty.
                prDao.findByPrfCd(searchConditionCd)?.let { dto ->
                    newSearchCondition.pr.add(dto)
                }
            }
        }
        return newSearchCondition
    }
}
