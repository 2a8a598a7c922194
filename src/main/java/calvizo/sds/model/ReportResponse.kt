/*
 * Gson model of the server's reply to a report post, carrying the same result fields as the
 * opinion reply plus a summary with the app id and summary id.
 */
package calvizo.sds.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ReportResponse(
    @Expose
    val results: Result
) {
    data class Result(
        @Expose
        @SerializedName("api_version")
        val apiVersion: String,
        @Expose
        @SerializedName("results_available")
        val resultsAvailable: String,
        @Expose
        @SerializedName("results_returned")
        val resultsReturned: String,
        @Expose
        @SerializedName("results_start")
        val resultsStart: String,
        @Expose
        val status: Status,
        @Expose
        val message: String,
        @Expose
        val summary: Summary
    ) {
        data class Summary(
            @Expose
            @SerializedName("app_id")
            val appId: String,
            @Expose
            @SerializedName("summary_id")
            val summaryId: String
        )
    }
}
