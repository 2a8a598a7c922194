/*
 * One error entry of the login-status response, with an optional code.
 */
package net.raldarel.recruit.api.response

data class LoginStatusErrorInfoDto(
    val code: String?,
    val message: String
)
