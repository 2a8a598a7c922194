/*
 * Maps the saved-jobs response, which Gson fills by field name through the @SerializedName keys,
 * onto nested holder objects. The path runs from resultsInfo to ResultsInfo, then to each
 * MyJobList entry, which pairs a nullable Job with its Apply. isIndeedStatusOK is the only logic
 * here, and it reads the status string stored beside that list. Gson uses the default
 * constructors, so an absent key keeps its initial value.
 */
package net.raldarel.recruit.api.response

import android.text.TextUtils
import com.google.gson.annotations.SerializedName

/**
 * マイ求人の求人情報保持Dto
 */
class MyJobResultsDto : TwnApiBaseHeaderDto() {
    // レスポンス
    // 求人情報
    @SerializedName(value = "resultsInfo")
    var resultsInfo = ResultsInfo()

    /**
     * Indeed連携関連ステータスがOKか判断
     * @return true=OK、false=NG
     */
    fun isIndeedStatusOK(): Boolean {
        // TextUtils.equals tolerates null on either side and compares exactly, so "ok", null and
        // the default "" all give false.
        return TextUtils.equals(resultsInfo.externalCommunicationStatus, "OK")
    }

    /**
     * myJobList starts empty, but an explicit JSON null replaces it with null, so callers must
     * still check for null.
     */
    class ResultsInfo {
        // indeed外部連携ステータス
        @SerializedName("externalCommunicationStatus")
        var externalCommunicationStatus = ""

        // マイ求人情報
        @SerializedName("myJobList")
        var myJobList: MutableList<MyJobList>? = ArrayList()
    }

    /**
     * job stays null when the key is absent, while apply always has a default Apply with an empty
     * appDt.
     */
    class MyJobList {
        // 求人情報
        @SerializedName("job")
        var job: Job? = null

        // エントリ情報
        @SerializedName("apply")
        var apply = Apply()
    }

    /**
     * 求人詳細
     */
    class Job {
        // 求人Id
        @SerializedName("rqmtId")
        var rqmtId = ""

        // 求人詳細URL
        @SerializedName("detailInfoUrl")
        var detailInfoUrl = ""

        // 企業名
        @SerializedName("cmpnyNmTxt")
        var cmpnyNmTxt = ""

        // 求人カテゴリ
        @SerializedName("jbTypeTxt")
        var jbTypeTxt = ""

        // 給与
        @SerializedName("salTxt")
        var salTxt = ""

        // 雇用属性
        @SerializedName("employmentAttribute")
        var employmentAttribute = ""

        // Indeed Plus表示想定
        @SerializedName("indeedPlusOrPPP")
        var indeedPlusOrPPP = ""

        // 交通アクセス
        @SerializedName("transpoAccsTxt")
        var transpoAccsTxt: String? = null
    }

    /**
     * エントリ情報
     */
    class Apply {
        // 応募日時
        @SerializedName("appDt")
        var appDt = ""
    }

    /**
     * エラー情報
     */
    class ErrorInfo {
        // エラーメッセージ
        @SerializedName("message")
        var message: String? = null
    }
}
