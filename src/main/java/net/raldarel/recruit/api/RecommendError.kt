/*
 * Failure state that carries the exception raised during the access.
 */
package net.raldarel.recruit.api

data class RecommendError(val exception: Exception) : RecommendAccessDataStatus()
