package net.raldarel.recruit.main.viewmodel

/**
 * Exposes a single count as a plain Int, with no observable updates.
 */
interface GetKeepAndApplicativeCount {
    fun getCount(): Int
}
