/*
 * Turns focus changes on the apply form's edit texts into callbacks keyed by ApplyInputItem.
 * onFocusChange looks up the view id in the private mapping enum and calls Callback.onHasFocusItem
 * on gain or onOutFocusItem on loss. A view whose id is not in the table produces no callback.
 * Several views share one item: the three birth fields report BIRTHDAY and both address fields
 * report ADDRESS. So moving focus between them can fire both an out-focus and an in-focus for the
 * same item.
 */
package net.raldarel.recruit.apply

import android.view.View
import androidx.annotation.IdRes
import net.raldarel.recruit.R
import net.raldarel.recruit.constant.ApplyInputItem

internal class InputStateFocusChangeListener(private val callback: Callback) :
    View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        // The lookup yields null for any id missing from the table, for example a view with no id,
        // so item is null and neither callback runs.
        val mapping = InputStateIdMapping.of(v.id)
        val item: ApplyInputItem? = mapping?.applyInputItem

        if (hasFocus) {
            item?.let { callback.onHasFocusItem(it) }
        } else {
            item?.let { callback.onOutFocusItem(it) }
        }
    }

    //フォーカス変更対象のリソースIDと対応要素のenum
    private enum class InputStateIdMapping(val resId: Int, val applyInputItem: ApplyInputItem) {
        NAME(R.id.apply_fragment_name_edittext, ApplyInputItem.NAME),
        HURIGANA(R.id.apply_fragment_furigana_edittext, ApplyInputItem.HURIGANA),
        TEL(R.id.apply_fragment_tel_edittext, ApplyInputItem.TEL),
        MAIL_ADDRESS(R.id.apply_fragment_mailaddress_edittext, ApplyInputItem.MAIL_ADDRESS),
        /**
         * The year, month and day fields all map to BIRTHDAY, so callers see the date as one item
         * no matter which part has focus.
         */
        BRTH_YEAR(R.id.apply_fragment_birth_year_edittext, ApplyInputItem.BIRTHDAY),
        BRTH_MNTH(R.id.apply_fragment_birth_month_edittext, ApplyInputItem.BIRTHDAY),
        BRTH_DY(R.id.apply_fragment_birth_day_edittext, ApplyInputItem.BIRTHDAY),
        ZIP_NO_UPPER(R.id.apply_fragment_zip_no_upper_edittext, ApplyInputItem.ZIP_NO_UPPER),
        ZIP_NO_LOWER(R.id.apply_fragment_zip_no_lower_edittext, ApplyInputItem.ZIP_NO_LOWER),
        ADDRESS(R.id.apply_fragment_address_edittext, ApplyInputItem.ADDRESS),
        ADDRESS_2(R.id.apply_fragment_address_edittext2, ApplyInputItem.ADDRESS),
        SCHOOL(R.id.apply_fragment_school_edittext, ApplyInputItem.SCHOOL),
        SCHOOL_FACULTY(R.id.apply_fragment_schoolfaculty_edittext, ApplyInputItem.SCHOOL_FACULTY),
        CONTACT_TIME(R.id.apply_fragment_cntct_time_edittext, ApplyInputItem.CONTACT_TIME),
        FREE_REPLY(R.id.apply_fragment_free_rply_txt_edittext, ApplyInputItem.FREE_REPLY);

        companion object {
            /**
             * [resId]からEnum値の検索
             */
            fun of(@IdRes resId: Int): InputStateIdMapping? {
                // Linear scan over the 15 entries on each focus change; the first match wins, so a
                // repeated resId would always resolve to the earlier entry.
                return values().firstOrNull { it.resId == resId }
            }
        }
    }

    /**
     * コールバック
     */
    internal interface Callback {
        /**
         * 指定要素にフォーカスが当たった場合の処理
         */
        fun onHasFocusItem(applyInputItem: ApplyInputItem)

        /**
         * 指定要素からフォーカスが外れた場合の処理
         */
        fun onOutFocusItem(applyInputItem: ApplyInputItem)
    }
}
