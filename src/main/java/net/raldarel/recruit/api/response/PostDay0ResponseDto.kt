/*
 * Wrapper whose single field carries the PostDay0Dto envelope under results.
 */
package net.raldarel.recruit.api.response

data class PostDay0ResponseDto(
    val results: PostDay0Dto
)
