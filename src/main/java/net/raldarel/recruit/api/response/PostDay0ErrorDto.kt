/*
 * Error entry: required code, optional message and optional request parameter.
 */
package net.raldarel.recruit.api.response

data class PostDay0ErrorDto(
    val code: String,
    val message: String?,
    val requestParameter: String?
)
