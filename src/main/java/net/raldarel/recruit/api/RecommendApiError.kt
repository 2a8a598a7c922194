/*
 * Singleton state for a recommendation API error, carrying no data.
 */
package net.raldarel.recruit.api

object RecommendApiError : RecommendAccessDataStatus()
