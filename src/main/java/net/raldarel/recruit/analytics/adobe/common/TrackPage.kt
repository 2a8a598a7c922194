/*
 * Names each timed screen and derives the SharedPreferences keys under which TrackTimeManagerImpl
 * stores its shortest and longest measured durations, reading them back from the same common_info
 * file.
 */
package net.raldarel.recruit.analytics.adobe.common

import android.content.Context

enum class TrackPage(private val pageName: String) {
    DETAIL("求人情報詳細画面起動");

    val prefKeyMin get() = PREF_KEY_3014 + "_" + pageName + "_" + MIN
    val prefKeyMax get() = PREF_KEY_3014 + "_" + pageName + "_" + MAX

    fun getMax(context: Context): Long {
        // Zero is returned when nothing has been stored yet.
        return context.getSharedPreferences("common_info", Context.MODE_PRIVATE)
            .getLong(prefKeyMax, 0)
    }

    fun getMin(context: Context): Long {
        return context.getSharedPreferences("common_info", Context.MODE_PRIVATE)
            .getLong(prefKeyMin, 0)
    }

    companion object {
        private const val MIN = "min"
        private const val MAX = "max"
        private const val PREF_KEY_3014 = "pref_key_3014"
    }
}
