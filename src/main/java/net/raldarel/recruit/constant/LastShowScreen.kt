/*
 * Names the screens that can be recorded as last shown, plus UNKNOWN.
 */
package net.raldarel.recruit.constant

enum class LastShowScreen {
    TOP,
    SEARCH_RESULT,
    DETAIL,
    UNKNOWN
}
