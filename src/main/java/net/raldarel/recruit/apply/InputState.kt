/*
 * Tracks, for each apply-form input item, whether it is required, has text and has an error, and
 * hands the whole map plus the focused item to two optional checkers after changes. The map is
 * filled once at construction from the mail-required flag and the job info; later calls only flip
 * flags on existing entries and never add or remove items. Updates come from focus moves,
 * single-item text changes, validation errors and full scans of the request DTO, and each path
 * ends in doCheck. Checkers must be assigned before updates, since notifications are not replayed.
 */
package net.raldarel.recruit.apply

import android.text.TextUtils

import com.google.android.gms.common.util.CollectionUtils

import net.raldarel.recruit.constant.ApplyInputItem
import net.raldarel.recruit.dto.AppliedValidationRequestDto
import net.raldarel.recruit.dto.AppliedValidationResponseDto
import net.raldarel.recruit.dto.ApplyJobInfoResponseDto

/** 応募入力画面の入力状態を管理するクラス */
class InputState<T>(isMailAddressRequired: Boolean, applyJobInfoResponseDto: ApplyJobInfoResponseDto?) {

    /** キーボード側の入力状態チェッカー */
    var keyboardChecker: InputStateChecker<T>? = null
    /** ボトム側の入力状態チェッカー */
    var bottomChecker: InputStateChecker<T>? = null
    /** Mapのインスタンスは固定だが内容は変動あり */
    val inputStateDataMap = mutableMapOf<ApplyInputItem, InputStateData>()
    /** UNKNOWN でフォーカスがない状態 */
    var focusItem: ApplyInputItem = ApplyInputItem.UNKNOWN
        set(value) {
            // Checkers run only when the focus actually moves, so setting the same item twice does
            // not notify twice.
            if (field != value) {
                field = value
                doCheck()
            }
        }

    /**
     * The bottom checker always runs before the keyboard checker, and a null checker is simply
     * skipped.
     */
    private fun doCheck() {
        bottomChecker?.notifyWithCheck(inputStateDataMap, focusItem)
        keyboardChecker?.notifyWithCheck(inputStateDataMap, focusItem)
    }

    /** InputState作成時に初期化が必要なものは一度のみ格納 */
    init {
        // This runs before orCheck and andCheck are initialized, which are declared further down;
        // that is fine only because inputStateDataMapCreate uses neither of them.
        inputStateDataMap.putAll(inputStateDataMapCreate(isMailAddressRequired, applyJobInfoResponseDto))
    }

    /** 個別にMapに文字の存在をセット */
    fun updateCharacter(applyInputItem: ApplyInputItem, existCharacter: Boolean) {
        // Items that were not created at init are ignored. Checkers are notified only if the flag
        // actually changed.
        inputStateDataMap[applyInputItem]?.let {
            if (it.existCharacter != existCharacter) {
                it.existCharacter = existCharacter
                doCheck()
            }
        }
    }

    /** APIで得たエラー情報、連絡つけるエラーの情報をもとに更新 */
    fun updateError(errorInfoList: List<AppliedValidationResponseDto.ErrorInfo>?,
                    existApplyContactError: Boolean) {
        // Checkers are notified only when at least one error flag changed, so repeating the same
        // error list causes no notification.
        if (updateStateMapWithError(errorInfoList, existApplyContactError)) {
            doCheck()
        }
    }

    /** 連絡つける以外は引数のerrorInfoListから、連絡つけるはexistApplyContactErrorから更新する */
    fun updateStateMapWithError(errorInfoList: List<AppliedValidationResponseDto.ErrorInfo>?,
                                existApplyContactError: Boolean): Boolean {
        var result = false
        // Iterates a copy of the map, but the InputStateData values are the same objects, so flags
        // written through inputStateDataMap below are the ones the checkers see.
        val stateMap = HashMap(inputStateDataMap)
        stateMap.forEach {
            when (it.key) {
                ApplyInputItem.CONTACT -> {
                    // 連絡つけるは別途更新する
                    return@forEach
                }
                else -> {
                    // An item is in error if any entry's requestParameter makes key.exist return
                    // true; a null list clears every non-contact error.
                    val existError = errorInfoList?.any { error -> it.key.exist(error.requestParameter) } ?: false
                    inputStateDataMap[it.key]?.let { data ->
                        if (data.existError != existError) {
                            data.existError = existError
                            result = true
                        }
                    }
                }
            }
        }

        // 連絡つけるの更新
        inputStateDataMap[ApplyInputItem.CONTACT]?.let {
            if (it.existError != existApplyContactError) {
                it.existError = existApplyContactError
                result = true
            }
        }
        // True if any flag, including the contact one, changed in this call.
        return result
    }

    /** 送信ボタン更新 必須項目とエラーがあるか */
    fun updateSubmitButton(dto: AppliedValidationRequestDto,
                           errorInfoList: List<AppliedValidationResponseDto.ErrorInfo>?,
                           existApplyContactError: Boolean,
                           disableChat: Boolean) {
        // Text flags are refreshed silently here; the single doCheck at the end gives one
        // notification for the whole update.
        updateAllCharacter(dto, disableChat)

        // 必須項目がすべて入力済みの場合のみ入力エラーを更新
        val requiredMap = inputStateDataMap.filter { it.value.isRequiredInput }
        // The required items always include the six put first at init, so this is never an empty
        // check; errors stay as they were until all of them have text.
        if (requiredMap.all { it.value.existCharacter}) {
            updateStateMapWithError(errorInfoList, existApplyContactError)
        }

        // 変更情報を通知
        doCheck()
    }

    /** 送信ボタン更新 必須項目だけ */
    fun updateSubmitButton(dto: AppliedValidationRequestDto, disableChat: Boolean) {
        // Same scan as the overload above, but error flags are left untouched.
        updateAllCharacter(dto, disableChat)

        // 変更情報を通知
        doCheck()
    }

    /** 各項目に文字があるかチェック */
    private fun updateAllCharacter(dto: AppliedValidationRequestDto, disableChat: Boolean) {
        // Work place counts as filled if app_wrk_plc1 is non-null or app_wrk_plc_no1 is non-empty.
        val workPlace = { dto.app_wrk_plc1 != null || ( ! dto.app_wrk_plc_no1.isNullOrEmpty())}
        // Values are computed for every item even if untracked, e.g. TEL with tel_area "090" and
        // the other two empty is true, while BIRTHDAY with year and month set but day empty is
        // false; with disableChat CONTACT counts as filled regardless of apply_contact.
        val submit = mapOf(
                ApplyInputItem.CONTACT to if (disableChat) true else orCheck(listOf(dto.apply_contact)),
                ApplyInputItem.NAME to orCheck(listOf(dto.kanji_smi)),
                ApplyInputItem.HURIGANA to orCheck(listOf(dto.hrgn_smi)),
                ApplyInputItem.BIRTHDAY to andCheck(listOf(dto.brth_year, dto.brth_mnth, dto.brth_dy)),
                ApplyInputItem.GENDER to orCheck(listOf(dto.sex_cd)),
                ApplyInputItem.TEL to orCheck(listOf(dto.tel_area, dto.tel_local, dto.tel_subscriber)),
                ApplyInputItem.JOB to orCheck(listOf(dto.cur_jb_cd)),
                ApplyInputItem.MAIL_ADDRESS to orCheck(listOf(dto.mail_addr)),
                ApplyInputItem.ZIP_NO_UPPER to orCheck(listOf(dto.zip_no_upper)),
                ApplyInputItem.ZIP_NO_LOWER to orCheck(listOf(dto.zip_no_lower)),
                ApplyInputItem.PREFECTURE to orCheck(listOf(dto.state_cd)),
                ApplyInputItem.ADDRESS to orCheck(listOf(dto.addr_txt)),
                ApplyInputItem.SCHOOL to orCheck(listOf(dto.sch_nm)),
                ApplyInputItem.SCHOOL_FACULTY to orCheck(listOf(dto.dept_nm)),
                ApplyInputItem.SCHOOL_GRADE to orCheck(listOf(dto.edctn_cd)),
                ApplyInputItem.CONTACT_TIME to orCheck(listOf(dto.cntct_time)),
                ApplyInputItem.WORKING_HOUR to orCheck(listOf(dto.wrk_prd_cd)),
                ApplyInputItem.WORK_PLACE to workPlace(),
                ApplyInputItem.FREE_REPLY to orCheck(listOf(dto.free_rply_txt1))
        )
        // Mapに存在する項目のみ更新
        submit.forEach {inName ->
            inputStateDataMap[inName.key]?.existCharacter = inName.value
        }
    }

    /** いずれか一つでも文字があればtrue */
    private val orCheck: (List<String>) -> Boolean = { c -> c.any { !TextUtils.isEmpty(it) } }
    /** すべてに文字があればtrue */
    val andCheck: (List<String>) -> Boolean = { c -> c.all { !TextUtils.isEmpty(it) } }

    /** 監視対象項目の初期状態を作成 */
    private fun inputStateDataMapCreate(isMailAddressRequired: Boolean, applyJobInfoResponseDto: ApplyJobInfoResponseDto?): Map<ApplyInputItem, InputStateData> =
        mutableMapOf<ApplyInputItem, InputStateData>().apply {
            // These six entries are created as required, and only they and MAIL_ADDRESS (when
            // isMailAddressRequired) gate the error update in updateSubmitButton.
            put(ApplyInputItem.CONTACT, InputStateData(true))
            put(ApplyInputItem.NAME, InputStateData(true))
            put(ApplyInputItem.HURIGANA, InputStateData(true))
            put(ApplyInputItem.BIRTHDAY, InputStateData(true))
            put(ApplyInputItem.TEL, InputStateData(true))
            put(ApplyInputItem.JOB, InputStateData(true))

            // メールアドレスは必須指定がある場合のみ必須入力
            if (isMailAddressRequired) {
                put(ApplyInputItem.MAIL_ADDRESS, InputStateData(true))
            } else {
                put(ApplyInputItem.MAIL_ADDRESS, InputStateData())
            }

            // Always tracked but never required.
            put(ApplyInputItem.GENDER, InputStateData())
            put(ApplyInputItem.PREFECTURE, InputStateData())
            put(ApplyInputItem.ADDRESS, InputStateData())

            // With null job info only the ten items above exist, so updates for zip, school, work
            // place and free reply are dropped.
            applyJobInfoResponseDto?.let {
                // All seven of these items are added or skipped together, based only on the
                // category code.
                if (!TextUtils.equals(it.appShtCtgryCd, "03")) {
                    put(ApplyInputItem.ZIP_NO_UPPER, InputStateData())
                    put(ApplyInputItem.ZIP_NO_LOWER, InputStateData())
                    put(ApplyInputItem.SCHOOL, InputStateData())
                    put(ApplyInputItem.SCHOOL_FACULTY, InputStateData())
                    put(ApplyInputItem.SCHOOL_GRADE, InputStateData())
                    put(ApplyInputItem.CONTACT_TIME, InputStateData())
                    put(ApplyInputItem.WORKING_HOUR, InputStateData())
                }

                // WORK_PLACE is tracked only when CollectionUtils.isEmpty returns false for the work
                // place list.
                if (!CollectionUtils.isEmpty(it.appWrkPlcList)) {
                    put(ApplyInputItem.WORK_PLACE, InputStateData())
                }
                // FREE_REPLY is tracked only when freeQItmInfo is non-empty.
                if (!TextUtils.isEmpty(it.freeQItmInfo)) {
                    put(ApplyInputItem.FREE_REPLY, InputStateData())
                }
            }
        }
}
