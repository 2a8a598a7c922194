/*
 * Gson model of the server's reply to an opinion post; @SerializedName maps the snake_case JSON
 * names onto camelCase properties, and @Expose marks the fields bound when Gson is set to skip
 * unannotated ones.
 */
package calvizo.sds.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OpinionResponse(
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
        val message: String
    )
}
