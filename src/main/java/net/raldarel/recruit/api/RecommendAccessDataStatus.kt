/*
 * Result states of a recommendation data access, as a closed hierarchy.
 */
package net.raldarel.recruit.api

sealed class RecommendAccessDataStatus
