/*
 * Holds the outcome of a record-apply completion call. Both checks compare a field with "OK".
 * isExternalCommunicationStatus returns false when resultsInfo is null, so callers need no
 * separate null check.
 */
package net.raldarel.recruit.api.response

data class RecordApplyCompleteResultsDto(
    val apiVersion: String,
    val status: String,
    val resultsInfo: ExternalCommunicationStatusDto?,
    val resultsAvailable: Int?,
    val resultsReturned: Int?,
    val resultsStart: Int?,
    val errorInfo: List<ErrorInfoDto>?,
) {
    fun isSuccessStatus(): Boolean = status == STATUS_OK
    fun isExternalCommunicationStatus(): Boolean = resultsInfo?.externalCommunicationStatus == EXTERNAL_COMMUNICATION_STATUS_OK

    data class ExternalCommunicationStatusDto(
        val externalCommunicationStatus: String
    )

    companion object {
        private const val STATUS_OK = "OK"
        private const val EXTERNAL_COMMUNICATION_STATUS_OK = "OK"
    }
}
