/*
 * Result entry pairing a score, kept as text, with a JobListDto.
 */
package net.raldarel.recruit.api.response

import net.raldarel.recruit.dto.api.JobListDto

data class PostDay0ResultsDto(
    val score: String,
    val job: JobListDto
)
