/*
 * Login-state results, of which LoginStatusResultsDto.isLogin returns only the first two.
 */
package net.raldarel.recruit.api.response

enum class LoginStatus{
    IS_LOGIN,
    IS_NOT_LOGIN,
    ERROR
}
