/*
 * Nested data classes mirror a JSON reply for Gson: a results object holds paging counts, a status
 * and an optional application record with its version entries and notifications. Parsing the JSON
 * builds the whole tree in one step, and callers read it by walking down from results.
 */
package calvizo.sds.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only fields marked with Expose take part when Gson is built with
 * excludeFieldsWithoutExposeAnnotation, and SerializedName maps the snake_case JSON keys.
 */
data class ApplicationResponse (
    @Expose val results : ApplicationResult
) {
    data class ApplicationResult (
        @Expose @SerializedName("api_version") val apiVersion : String,
        @Expose @SerializedName("results_available") val resultsAvailable : String,
        @Expose @SerializedName("results_returned") val resultsReturned : String,
        @Expose @SerializedName("results_start") val resultsStart : String,
        @Expose val status : Status,
        @Expose val application : Application?
    ) {
        data class Application (
            @Expose @SerializedName("app_id") val appId : String,
            @Expose @SerializedName("upd_tm") val updTm : String,
            @Expose val version : List<Version>?,
            @Expose val notification: List<Notification>?
        ) {
            data class Version(
                @Expose @SerializedName("app_version") val appVersion : String,
                @Expose @SerializedName("versionup_cd") val versionUpCode : String,
                @Expose @SerializedName("versionup_message") val versionUpMessage : String,
                @Expose val locale : String
            )

            data class Notification(
                @Expose val number: String,
                @Expose @SerializedName("version_from") val versionFrom : String,
                @Expose @SerializedName("version_to") val versionTo : String,
                @Expose @SerializedName("term_from") val termFrom : String,
                @Expose @SerializedName("term_to") val termTo : String,
                @Expose val locale : String,
                @Expose @SerializedName("data") val properties : List<Property>
            ) {
                data class Property(
                    @Expose val name: String,
                    @Expose val value: String
                )
            }
        }
    }
}
