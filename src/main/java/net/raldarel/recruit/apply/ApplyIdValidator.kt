/*
 * Fetches one job's details with JobDetailApiTask and turns the result into a JobApplyAbility for
 * a suspending caller. getJobApplyAbilityStatus wraps the callback-based task in a coroutine that
 * resumes from whichever callback fires. On success it checks the job in a fixed order, using
 * isWebApplyAvailable and then isTelApplyAvailable. Both checks keep no state and only read the
 * JobDetailDto they are given.
 */
package net.raldarel.recruit.apply

import android.content.Context
import android.text.TextUtils
import androidx.annotation.VisibleForTesting
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import net.raldarel.recruit.api.ApiTimeout
import net.raldarel.recruit.api.param.JobDetailParamDto
import net.raldarel.recruit.api.response.Error
import net.raldarel.recruit.dto.ws.ApiErrorDto
import net.raldarel.recruit.api.response.JobDetailResultsDto
import net.raldarel.recruit.api.task.JobDetailApiTask
import net.raldarel.recruit.api.task.TwnApiTask
import net.raldarel.recruit.dto.api.JobDetailDto
import net.raldarel.recruit.util.FormatUtil

/**
 * 求人詳細 API を呼んで 応募可不可の判断を切り出すクラス。
 */
class ApplyIdValidator(val context: Context) {

    /**
     * 電話応募が可能かどうかの判定
     * 通話レポートが有効な場合は可。
     * それ以外は以下の条件を全て満たす場合、可
     * ・telAppEndFが"1"でない
     * ・TEL情報がある
     * ・応募受付期間が終了していない
     *
     * @param joDetDto 求人詳細一件
     * @return 電話応募可能の場合True
     */
    @VisibleForTesting
    @JvmSynthetic
    internal fun isTelApplyAvailable(joDetDto: JobDetailDto): Boolean {
        // When the call report is enabled, phone apply is allowed at once and the three checks
        // below are skipped.
        return if (!joDetDto.isCallReportEnabled(false)) {
            if (TextUtils.equals(joDetDto.telAppEndF, "1")) return false //電話応募終了の場合
            if (joDetDto.telInfo.isEmpty()) return false //TEL情報がない場合
            // This line is reached only when telAppEndF is not "1" and telInfo is not empty, so
            // the result then depends on whether FormatUtil.isPeriodEnd treats the acceptance end
            // date as passed.
            !FormatUtil.isPeriodEnd(joDetDto.appAccptEndDt)
        } else true
    }

    /**
     * WEBから応募可能かどうかの判定
     * applyInputUrlフィールドが空かどうかで判断
     * @param joDetDto 求人情報一件
     * @return 応募可能の場合True
     */
    @VisibleForTesting
    @JvmSynthetic
    internal fun isWebApplyAvailable(joDetDto: JobDetailDto): Boolean =
        !TextUtils.isEmpty(joDetDto.applyInputUrl)

    /**
     * 応募できない,WEB応募可,TEL応募可,WEB外部誘導 を切り分け
     *
     * API エラーやネットワークエラーの場合は ApiError 扱い
     */
    @JvmSynthetic
    internal suspend fun getJobApplyAbilityStatus(jobNo: String): JobApplyAbility =
        suspendCancellableCoroutine { continuation ->
            val param = JobDetailParamDto.newInstance(jobNo, false);
            val task = JobDetailApiTask(context, ApiTimeout.TEN_SECOND)
            // Cancelling the calling coroutine also cancels the API task, so the lookup does not
            // keep running for a caller that has gone away.
            continuation.invokeOnCancellation {
                task.cancel()
            }
            task.access(
                param,
                object : TwnApiTask.RaldaRelApiCallBack<JobDetailResultsDto> {
                    // API errors and transport errors both become ApiError, so callers cannot tell
                    // them apart from the returned value.
                    override fun onApiError(errorInfoList: MutableList<ApiErrorDto>?) {
                        continuation.resume(JobApplyAbility.ApiError)
                    }

                    override fun onError(httpStatusCode: String?, error: Error) {
                        continuation.resume(JobApplyAbility.ApiError)
                    }

                    override fun onSuccess(results: JobDetailResultsDto) {
                        // Only the first result is used, and an empty list leads to Disable.
                        val jo = results.resultsInfo.firstOrNull()
                        if (jo == null) {
                            // 求人がない場合は電話/WEBもできないので応募不可(Disable)で
                            continuation.resume(JobApplyAbility.Disable)
                        } else if (jo.externalCustomerUrl != null) {
                            // The test here is only for null, so any external URL wins over web
                            // and phone apply, and after that web apply is preferred over phone
                            // apply.
                            continuation.resume(JobApplyAbility.ExternalJob(jo.externalCustomerUrl))
                        } else if (isWebApplyAvailable(jo)) {
                            continuation.resume(JobApplyAbility.Enable(jo))
                        } else if (isTelApplyAvailable(jo)) {
                            continuation.resume(JobApplyAbility.Telephone(jo))
                        } else {
                            continuation.resume(JobApplyAbility.Disable)
                        }
                    }
                },
            )
        }

}
