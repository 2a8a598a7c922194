/*
 * Sends analytics events through the FirebaseAnalytics singleton, with event names taken from
 * AfLog and PurchaseType. Every public method takes a nullable Context and does nothing when it is
 * null. logEventForComplete derives a PurchaseType from three codes and can send up to three
 * events. Its student check reads the current-job code from an optional validation request.
 */
package net.raldarel.recruit.analytics.firebase

import android.content.Context
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics

import net.raldarel.recruit.analytics.AfLog
import net.raldarel.recruit.constant.CurrentJobType
import net.raldarel.recruit.constant.PurchaseType
import net.raldarel.recruit.dto.AppliedValidationRequestDto

/**
 * Firebase Analyticsに送信します
 */
class FirebaseAnalyticsSender {

    companion object {

        /**
         * 現職種コードで就活生かどうかチェックする
         * @param validationRequestDto 応募時のバリデーションリクエストパラメータ
         */
        private fun isSendJobStu(validationRequestDto: AppliedValidationRequestDto?): Boolean {
            // Returns false when the DTO is null or when CurrentJobType.codeOf finds no type for
            // cur_jb_cd; only a resolved type reaches isStudent.
            return validationRequestDto?.let {
                val type = CurrentJobType.codeOf(it.cur_jb_cd)
                type?.let { currentJobType ->
                    CurrentJobType.isStudent(currentJobType)
                } ?: false
            } ?: false
        }

        /**
         * 初期化
         * @param context コンテキスト
         */
        @JvmStatic
        fun init(context: Context) {
            // The returned instance is discarded; the call only makes the singleton exist before
            // the first event is sent.
            FirebaseAnalytics.getInstance(context)
        }

        /**
         * ログの送信
         * @param context コンテキスト
         * @param eventType AfLog
         * @param param 汎用的なEventのパラメーター
         */
        @JvmStatic
        @JvmOverloads
        fun logEvent(context: Context?, eventType: AfLog, param: Bundle? = null) {
            // With the default null param, the event is sent without parameters.
            context?.let { FirebaseAnalytics.getInstance(it).logEvent(eventType.getEventName(), param) }
        }

        /**
         * 応募完了画面表示時に送信
         * @param context コンテキスト
         * @param prdctCd 商品コード
         * @param mediaCtgryCd 媒体カテゴリーコード
         * @param wrkPrjCd 施策コード
         * @param validationRequestDto 応募時のバリデーションリクエストパラメータ
         */
        @JvmStatic
        @JvmOverloads
        fun logEventForComplete(
            context: Context?,
            mediaCtgryCd: String?,
            prdctCd: String?,
            wrkPrjCd: String?,
            validationRequestDto: AppliedValidationRequestDto? = null
        ) {
            context?.let {
                val type = PurchaseType.getByCd(
                    mediaCtgryCd,
                    prdctCd,
                    wrkPrjCd
                )
                // For GEKI_RARE_NORMAL the generic apply-complete event is skipped, while the
                // type-specific event below is still sent for every type.
                if (type != PurchaseType.GEKI_RARE_NORMAL) {
                    // 応募完了を送信
                    logEvent(it, AfLog.EVENT_NAME_APPLY_COMPLTE)
                }
                // 各種応募完了を送信
                FirebaseAnalytics.getInstance(it)
                    .logEvent(type.firebaseEventName, null)
                // This is sent in addition to the events above; with no validation request it is
                // never sent.
                if (isSendJobStu(validationRequestDto)) {
                    logEvent(it, AfLog.EVENT_NAME_APPLY_COMPLETE_JOB_STU)
                }
            }
        }

        /**
         * 応募完了画面表示時に送信: PPCバナーイベント
         * @param context コンテキスト
         */
        @JvmStatic
        fun logEventForCompletePPC(context: Context?) {
            // Sends two events in a row and, unlike logEventForComplete, looks at no product
            // codes.
            context?.let {
                // 応募完了を送信
                logEvent(it, AfLog.EVENT_NAME_APPLY_COMPLTE)
                // 応募完了(ADNW)を送信
                logEvent(it, AfLog.EVENT_NAME_APPLY_COMPLETE_ADNW)
            }
        }
    }
}
