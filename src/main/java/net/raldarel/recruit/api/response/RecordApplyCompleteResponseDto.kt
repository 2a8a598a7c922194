/*
 * Wraps the results object of a record-apply-complete reply.
 */
package net.raldarel.recruit.api.response

data class RecordApplyCompleteResponseDto(
    val results: RecordApplyCompleteResultsDto,
)
