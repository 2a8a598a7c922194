/*
 * Builds the apply-button A/B test DTO from a JSON object keyed by pattern name, replacing
 * anything invalid with resource or constant defaults. create parses the JSON, picks the entry for
 * targetKey, and then takes one of two paths. If the log text fails isValidLogText, it resets
 * everything to the X defaults. Otherwise it passes the sub-objects through setBottomText and
 * setConsiderAreaText, whose setDefaultIfInvalid overloads fill null or bad fields in place.
 * createLogText repeats only the log-text decision, so both give the same log text for the same
 * inputs; every call parses afresh and keeps no shared state.
 */
package net.raldarel.recruit.abtest.issue4108

import android.content.Context

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import net.raldarel.recruit.R

/**
 * [4108]応募ボタンのabテスト DTOの生成
 */
class JobDetailApplyButtonDtoCreator {

    companion object {

        /**
         * Exact hex digit count for a color; with radix 16 the largest such value, FFFFFF, is
         * 16777215 and fits in Int.
         */
        private const val VALID_COLOR_LENGTH = 6
        private const val VALID_COLOR_RADIX = 16
        private const val VALID_LOG_TEXT_MAX_LENGTH = 6

        /**
         * Z comes back only when jsonString is null; JSON that fails to parse or lacks targetKey
         * gives the X defaults instead. Otherwise the parsed DTO itself is returned after being
         * mutated in place.
         */
        @JvmStatic
        fun create(
            context: Context,
            jsonString: String?,
            targetKey: String,
            requiredItemsRemainingCount: Int
        ): JobDetailApplyButtonDto {
            if (jsonString == null) {
                // Z判定
                return JobDetailApplyButtonDto.newUnDefineInstance(context, requiredItemsRemainingCount)
            }

            val dtoMap = parse(jsonString)
            val dto = dtoMap?.get(targetKey)
            // apply yields the non-null dto, so the run branch below runs only when parsing failed
            // or targetKey is absent.
            dto?.apply {
                // バリデーションバグってないか
                if (!isValidLogText(logText)) {
                    // X判定
                    logText = JobDetailApplyButtonDto.DEFAULT_LOG_TEXT
                    // Every sub-object is replaced, not repaired, so texts sent alongside a bad
                    // log text are discarded.
                    mainText = JobDetailApplyButtonMainTextDto.newDefaultInstance(context)
                    subText = JobDetailApplyButtonSubTextDto.newDefaultInstance(context, requiredItemsRemainingCount)
                    considerAreaMainText = JobDetailConsiderAreaApplyButtonMainTextDto.newDefaultInstance(context)
                    considerAreaSubText = JobDetailConsiderAreaApplyButtonSubTextDto.newDefaultInstance(context)
                } else {
                    // A valid log text keeps the received values; only null sub-objects or fields
                    // failing validation get defaults.
                    setBottomText(this, context, requiredItemsRemainingCount)
                    setConsiderAreaText(this, context)
                }
            } ?: run {
                // 未定義目的変数はXパターンログテキストを表示できるようにnull
                return JobDetailApplyButtonDto.newDefaultInstance(context, requiredItemsRemainingCount)
            }
            return dto
        }

        // 戻り値Nullの場合は、未定義の目的変数としてZ判定をするため、戻り値はnullにはならない
        @JvmStatic
        fun createLogText(jsonString: String?, targetKey: String): String {
            if (jsonString == null) {
                // Zパターンはログ文字列を返す
                return JobDetailApplyButtonDto.UNDEFINE_LOG_TEXT
            }

            val dtoMap = parse(jsonString)
            // Example: a logText of 4108_AB has seven characters and fails the length check, so it
            // maps to null and the elvis returns 4108_X, matching what create stores.
            return (dtoMap?.get(targetKey)?.logText)?.let { text ->
                if (isValidLogText(text)) {
                    text
                } else {
                    // logTextのデータが異常値はXパターンログ文字列を返す
                    null
                }
            } ?: JobDetailApplyButtonDto.DEFAULT_LOG_TEXT
        }

        /**
         * Six characters that all parse in base 16 pass, e.g. 1A2B3C; GGGGGG or a five-character
         * value fails, and null fails.
         */
        private fun isValidColor(color: String?): Boolean {
            // 文字列が6文字か
            if (color == null || color.length != VALID_COLOR_LENGTH) {
                return false
            }
            // 数値はInt型の範囲外は例外が発生するので変換できるか
            return color.toIntOrNull(VALID_COLOR_RADIX) != null
        }

        /**
         * Null fails; a length of six passes and a length of seven fails.
         */
        private fun isValidLogText(logText: String?): Boolean {
            // 6文字以下か
            return logText?.let {
                logText.length <= VALID_LOG_TEXT_MAX_LENGTH
            } ?: false
        }

        private fun isValidText(text: String?): Boolean {
            return text != null
        }

        /**
         * Zero or negative sizes fail and are replaced with the owning type's default.
         */
        private fun isValidSize(size: Int): Boolean {
            return size > 0
        }

        /**
         * When Gson throws, for example on malformed JSON, the exception is reported to
         * Crashlytics and null is returned instead of crashing the caller.
         */
        @JvmStatic
        private fun parse(jsonString: String): Map<String, JobDetailApplyButtonDto>? {
            // The TypeToken keeps the generic map type, so Gson builds JobDetailApplyButtonDto
            // values rather than untyped maps.
            val rootType = object : TypeToken<MutableMap<String, JobDetailApplyButtonDto>>() {}.type

            try {
                val toMap = Gson().fromJson(jsonString, rootType) as Map<String, JobDetailApplyButtonDto>?

                return toMap
            } catch (e: Exception) {
                // Crashlyticsにエラーログ送信
                FirebaseCrashlytics.getInstance().recordException(e)
            }

            return null
        }

        /**
         * A null sub-object gets a whole new default instance, while a non-null one is fixed field
         * by field, so a valid color sent with a null text keeps its color.
         */
        private fun setBottomText(dto: JobDetailApplyButtonDto, context: Context, requiredItemsRemainingCount: Int) {
            dto.mainText?.let {
                setDefaultIfInvalid(context, it)
            } ?: run {
                // null判定
                dto.mainText = JobDetailApplyButtonMainTextDto.newDefaultInstance(context)
            }

            dto.subText?.let {
                // The count is passed on because the countdown default text formats it.
                setDefaultIfInvalid(context, it, requiredItemsRemainingCount)
            } ?: run {
                // null判定
                dto.subText = JobDetailApplyButtonSubTextDto.newDefaultInstance(context, requiredItemsRemainingCount)
            }
        }

        /**
         * The consider-area subtext default needs no count, so this path takes only the context.
         */
        private fun setConsiderAreaText(dto: JobDetailApplyButtonDto, context: Context) {
            dto.considerAreaMainText?.let {
                setDefaultIfInvalid(context, it)
            } ?: run {
                // null判定
                dto.considerAreaMainText = JobDetailConsiderAreaApplyButtonMainTextDto.newDefaultInstance(context)
            }

            dto.considerAreaSubText?.let {
                setDefaultIfInvalid(context, it)
            } ?: run {
                // null判定
                dto.considerAreaSubText = JobDetailConsiderAreaApplyButtonSubTextDto.newDefaultInstance(context)
            }
        }

        /**
         * メインテキスト　バリデーション
         */
        private fun setDefaultIfInvalid(context: Context, mainTextDto: JobDetailApplyButtonMainTextDto) {
            // Kotlin picks the overload by the static type of the DTO passed in; bold is not
            // checked here because it is a non-null Boolean.
            if (!isValidText(mainTextDto.text)) {
                mainTextDto.text = context.getString(R.string.label_detail_web_web_apply_button_title)
            }
            if (!isValidColor(mainTextDto.color)) {
                mainTextDto.color = JobDetailApplyButtonMainTextDto.MAIN_COLOR_DEFAULT
            }
            if (!isValidSize(mainTextDto.size)) {
                mainTextDto.size = JobDetailApplyButtonMainTextDto.MAIN_SIZE_DEFAULT
            }
        }

        /**
         * サブテキスト　バリデーション
         */
        private fun setDefaultIfInvalid(
            context: Context,
            subTextDto: JobDetailApplyButtonSubTextDto,
            requiredItemsRemainingCount: Int
        ) {
            // 直接入力すべてありの場合に表示するテキスト
            if (!isValidText(subTextDto.textInputAll)) {
                subTextDto.textInputAll = context.getString(R.string.detail_apply_button_copy_1tap_apply)
            }
            // 直接入力すべてなしの場合に表示するテキスト
            if (!isValidText(subTextDto.textNotInputAll)) {
                // Example: with requiredItemsRemainingCount 3, the countdown format string
                // receives 3 as its argument.
                subTextDto.textNotInputAll = context.getString(R.string.detail_apply_button_copy_countdown_format, requiredItemsRemainingCount)
            }
            if (!isValidColor(subTextDto.color)) {
                subTextDto.color = JobDetailApplyButtonSubTextDto.SUB_COLOR_DEFAULT
            }
            if (!isValidSize(subTextDto.size)) {
                subTextDto.size = JobDetailApplyButtonSubTextDto.SUB_SIZE_DEFAULT
            }
        }

        /**
         * メインテキスト 勤務地検討　バリデーション
         */
        private fun setDefaultIfInvalid(context: Context, mainTextDto: JobDetailConsiderAreaApplyButtonMainTextDto) {
            // Same checks as the main-text overload, but the defaults come from the consider-area
            // resource and constants.
            if (!isValidText(mainTextDto.text)) {
                mainTextDto.text = context.getString(R.string.apply_fragment_enable_submit_text)
            }
            if (!isValidColor(mainTextDto.color)) {
                mainTextDto.color = JobDetailConsiderAreaApplyButtonMainTextDto.CONSIDER_AREA_MAIN_COLOR_DEFAULT
            }
            if (!isValidSize(mainTextDto.size)) {
                mainTextDto.size = JobDetailConsiderAreaApplyButtonMainTextDto.CONSIDER_AREA_MAIN_SIZE_DEFAULT
            }
        }

        /**
         * サブテキスト 勤務地検討　バリデーション
         */
        private fun setDefaultIfInvalid(context: Context, subTextDto: JobDetailConsiderAreaApplyButtonSubTextDto) {
            if (!isValidText(subTextDto.text)) {
                subTextDto.text = context.getString(R.string.detail_consider_area_apply_button_micro_copy_4068)
            }
            if (!isValidColor(subTextDto.color)) {
                subTextDto.color = JobDetailConsiderAreaApplyButtonSubTextDto.CONSIDER_AREA_SUB_COLOR_DEFAULT
            }
            if (!isValidSize(subTextDto.size)) {
                subTextDto.size = JobDetailConsiderAreaApplyButtonSubTextDto.CONSIDER_AREA_SUB_SIZE_DEFAULT
            }
        }
    }

}
