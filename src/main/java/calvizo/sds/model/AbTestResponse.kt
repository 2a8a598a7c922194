/*
 * Gson model for the AB test response: the top level wraps a Results object holding status, write
 * flag, the AbTest list and paging strings kept as text. AbTest is also the element type
 * AbTestRequest reads back from stored JSON and posts as indexed form fields. The plain Gson in
 * JsonConverter does not filter on @Expose, so those annotations do not limit which fields it
 * reads or writes.
 */
package calvizo.sds.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

internal data class AbTestResponse(@Expose
                                   var results: Results? = null) {


    data class Results(

            @Expose
            var status: Status? = null,
            @Expose
            @SerializedName("write_flg")
            var writeFlg: AbTestResponse.WriteFlag? = null,
            @Expose
            var abtests: List<AbTest>? = null,

            @Expose
            var message: String? = null,
            @Expose
            @SerializedName("api_version")
            var apiVersion: String? = null,
            @Expose
            @SerializedName("results_available")
            var resultsAvailable: String? = null,
            @Expose
            @SerializedName("results_returned")
            var resultsReturned: String? = null,
            @Expose
            @SerializedName("results_start")
            var resultsStart: String? = null
    )

    /**
     * The wire values "0" and "1" map to OFF and ON through SerializedName.
     */
    enum class WriteFlag {
        @Expose
        @SerializedName("0")
        OFF,

        @Expose
        @SerializedName("1")
        ON
    }

    /**
     * JvmField exposes each property as a public Java field without getters or setters.
     */
    data class AbTest(

            @JvmField
            @Expose
            @SerializedName("test_id")
            var testId: String? = null,

            @JvmField
            @Expose
            @SerializedName("abtest_version_id")
            var abTestVersionId: String? = null,

            @JvmField
            @Expose
            @SerializedName("testcase_name")
            var testcaseName: String? = null
    ) {
        /**
         * Missing fields print as "null", and the text starts with a space.
         */
        override fun toString(): String {
            return " testId = " + testId + " abTestVersionId = " + abTestVersionId + " testcaseName = " + testcaseName
        }
    }
}
