package net.raldarel.recruit.api.response

/**
 * 求人閲覧結果送信APIステータス.
 */
enum class ViewJobTrackingKeySendStatus {
    /** 成功 */
    OK,
    /** Indeed側でエラーが発生 */
    INDEED_ERROR,
    /** バリデーションエラー */
    VALIDATION_ERROR,
    /** その他のエラー */
    ERROR
}
