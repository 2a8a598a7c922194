/*
 * Loads the user's job applications from the MyJob API and mirrors them into local storage.
 * getMyJob reads the "ctk" WebView cookie, calls MyJobApiTask and reports a MyJobStatus through
 * the constructor's MyJobCallBack. On an OK result getNowhereDataOrRegisterSubmit rewrites the
 * local submitted rows and refills the shared nowhereData list before Success is sent. The failure
 * paths report Error or NotAccess and leave local rows untouched.
 */
package net.raldarel.recruit.api.repository

import android.content.Context
import android.text.TextUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import net.raldarel.recruit.api.param.MyJobParamDto
import net.raldarel.recruit.api.response.MyJobResultsDto
import net.raldarel.recruit.api.task.MyJobApiTask
import net.raldarel.recruit.api.task.TwnApiTask
import net.raldarel.recruit.ds.appdata.dao.SubmittedDao
import net.raldarel.recruit.dto.api.SubmittedDto
import net.raldarel.recruit.dto.ws.ApiErrorDto
import net.raldarel.recruit.main.webview.manager.WebViewCookieManager
import net.raldarel.recruit.util.DateUtil

class MyJobRepository(
    private val context: Context,
    private val myJobCallBack: MyJobCallBack,
) {

    interface MyJobCallBack {
        fun onLoadFinished(status: MyJobStatus)
    }

    private val myJobApiTask = MyJobApiTask(context)
    /**
     * Shared across calls and passed by reference in MyJobStatus.Success. Entries are cleared at
     * the start of each rewrite and then added here.
     */
    private val nowhereData:MutableList<SubmittedDto> = mutableListOf()

    /**
     * Deletes rows matching deleteByIndeedPlus and empties nowhereData first, so repeated loads do
     * not duplicate entries; a null list leaves both empty. Each application is then inserted with
     * its job fields and parsed apply date.
     */
    private fun getNowhereDataOrRegisterSubmit(applyJobLists: List<MyJobResultsDto.MyJobList>?) {
        val submittedDao = SubmittedDao(context)

        submittedDao.deleteByIndeedPlus()
        nowhereData.clear()

        applyJobLists?.let{ applyEachData ->
            for (eachData in applyEachData) {
                val applyDate = DateUtil.getDate(eachData.apply.appDt)
                val resultSubmit = eachData.job?.let { job ->
                    submittedDao.insert(
                        job.rqmtId,
                        job.cmpnyNmTxt,
                        job.jbTypeTxt,
                        job.salTxt,
                        job.transpoAccsTxt,
                        job.detailInfoUrl,
                        applyDate,
                        job.employmentAttribute,
                        job.indeedPlusOrPPP
                    )
                }

                // 求人情報が無いものは応募日時だけ持たせて別途保持
                val isNowhereData = resultSubmit?:null
                // An entry lands here whenever the let result is null, which includes every
                // application without job; e.g. three applications, one lacking job, give two
                // inserts and one nowhere entry.
                if (isNowhereData == null) {
                    var submittedDto = SubmittedDto()
                    submittedDto.updateTime = applyDate
                    nowhereData.add(submittedDto)
                }

            }

        }

    }

    fun getMyJob() {
        val cookieManager = WebViewCookieManager()
        val cookie = cookieManager.getCookieValue(context,"ctk")
        // A missing or empty cookie reports NotAccess right away, without any network request.
        if (!TextUtils.isEmpty(cookie)) {
            val paramDto = MyJobParamDto.newInstance(cookie)
            myJobApiTask.access(paramDto, object : TwnApiTask.RaldaRelApiCallBack<MyJobResultsDto> {
                override fun onSuccess(results: MyJobResultsDto) {

                    // A non-OK status reports Error before logging the external communication
                    // status to Crashlytics.
                    if (results.isIndeedStatusOK()) {
                        // Local rows are rewritten only when the status is OK.
                        getNowhereDataOrRegisterSubmit(results.resultsInfo.myJobList)
                        myJobCallBack.onLoadFinished(MyJobStatus.Success(nowhereData))
                    } else {
                        myJobCallBack.onLoadFinished(MyJobStatus.Error)

                        FirebaseCrashlytics.getInstance().recordException(IllegalStateException("indeed server error: ${results.resultsInfo.externalCommunicationStatus}"))
                    }

                }

                override fun onError(httpStatusCode: String?, error: net.raldarel.recruit.api.response.Error) {
                    // HTTP-level failures map to NotAccess, unlike API-level errors, which map to
                    // Error.
                    myJobCallBack.onLoadFinished(MyJobStatus.NotAccess)
                }

                override fun onApiError(errorInfoList: MutableList<ApiErrorDto>?) {
                    myJobCallBack.onLoadFinished(MyJobStatus.Error)

                    // The listener is notified first; each returned error code and message then
                    // becomes a separate Crashlytics record.
                    errorInfoList?.let { apiErrorDtos ->
                        apiErrorDtos.forEach { apiErrorDto ->
                            val code = apiErrorDto.code
                            val message = apiErrorDto.message
                            val error = "MyJobApi error message: [code] ${code}" + ", [message] ${message}"
                            FirebaseCrashlytics.getInstance().recordException(IllegalStateException(error))
                        }
                    }
                }
            })
        } else {
            myJobCallBack.onLoadFinished(MyJobStatus.NotAccess)
        }
    }
}
