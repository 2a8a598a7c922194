package calvizo.sds.model

import com.google.gson.x.a
import com.google.gson.x.c_2

data class ApplicationResponse (
    @a val results : ApplicationResult
) {
    /**
     * Counts and start are Strings, so parse them before doing arithmetic. application is nullable
     * and must be checked first.
     */
    data class ApplicationResult (
        @a @c_2("api_version") val apiVersion : String,
        @a @c_2("results_available") val resultsAvailable : String,
        @a @c_2("results_returned") val resultsReturned : String,
        @a @c_2("results_start") val resultsStart : String,
        @a val status : Status,
        @a val application : Application?
    ) {
        /**
         * version and notification are nullable lists, so callers must handle null as well as
         * empty.
         */
        data class Application (
            @a @c_2("app_id") val appId : String,
            @a @c_2("upd_tm") val updTm : String,
            @a val version : List<Version>?,
            @a val notification: List<Notification>?
        ) {
            data class Version(
                @a @c_2("app_version") val appVersion : String,
                @a @c_2("versionup_cd") val versionUpCode : String,
                @a @c_2("versionup_message") val versionUpMessage : String,
                @a val locale : String
            )

            /**
             * Version and term bounds are plain Strings, and nothing here checks their format or
             * order.
             */
            data class Notification(
                @a val number: String,
                @a @c_2("version_from") val versionFrom : String,
                @a @c_2("version_to") val versionTo : String,
                @a @c_2("term_from") val termFrom : String,
                @a @c_2("term_to") val termTo : String,
                @a val locale : String,
                @a @c_2("data") val properties : List<Property>
            ) {
                data class Property(
                    @a val name: String,
                    @a val value: String
                )
            }
        }
    }
}
