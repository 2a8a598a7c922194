/*
 * Wraps the login flag that LoginStatusResultsDto.isLogin reads.
 */
package net.raldarel.recruit.api.response

data class LoginStatusResultsInfoDto(
    val isLogin: Boolean
)
