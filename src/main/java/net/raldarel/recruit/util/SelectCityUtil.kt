package net.raldarel.recruit.util

/**
 * Util for checkbox of SearchCondition
 */
class SelectCityUtil {
    companion object {
        /**
         * Label which include city name as postfix when previously selected pref
         */
        private val citiesLargeAreaCode = setOf("044", "041", "042", "043", "081", "062", "063", "061", "440")

        /**
         * Whether large area code exists
         * @param lAreaCd
         */
        @JvmStatic
        fun includeCityFromLAreaCode(lAreaCd: String): Boolean {
            // This is an exact string match, so codes must be zero-padded: "44" does not match
            // "044".
            return citiesLargeAreaCode.contains(lAreaCd)
        }
    }
}
