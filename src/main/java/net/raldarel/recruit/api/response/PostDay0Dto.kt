/*
 * Response envelope: API version, status, optional result count, results and errors.
 */
package net.raldarel.recruit.api.response

data class PostDay0Dto(
    val apiVersion: String,
    val resultsAvailable: Int?,
    val status: String,
    val resultsInfo: List<PostDay0ResultsDto>?,
    val errorInfo: List<PostDay0ErrorDto>?
)
