package net.raldarel.recruit.api.response

/**
 * タウンワークAPI ログイン状態取得のレスポンス実体クラス
 */

data class LoginStatusResponseDto(
    val results: LoginStatusResultsDto
)
