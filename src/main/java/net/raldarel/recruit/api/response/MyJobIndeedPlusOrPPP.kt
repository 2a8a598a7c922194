/*
 * Maps a source-type string to INDEED_PLUS, PPP or UNKNOWN.
 */
package net.raldarel.recruit.api.response

enum class MyJobIndeedPlusOrPPP (val sourceType: String){
    INDEED_PLUS("IndeedPlus"),
    PPP("PPP"),
    UNKNOWN("");

    companion object {
        @JvmStatic
        fun getSourceType(type: String): MyJobIndeedPlusOrPPP {
            // Matches sourceType exactly, so any other string, including one that differs only in
            // case, gives UNKNOWN.
            return when (type) {
                INDEED_PLUS.sourceType -> INDEED_PLUS
                PPP.sourceType -> PPP
                else -> UNKNOWN
            }
        }
    }
}
