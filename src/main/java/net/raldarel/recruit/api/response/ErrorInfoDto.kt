/*
 * Holds one API error entry, with a nullable code and a required message.
 */
package net.raldarel.recruit.api.response

data class ErrorInfoDto(
    val code: String?,
    val message: String
)
