package calvizo.sds.ws.dto.feedback

import java.io.Serializable

/**
 * 保存済みフィードバック 1 件.
 * R2FEEDBACK.txt に List として直列化され、WorkScheduler.storeEvents で Feedback として登録される.
 *
 * @property category 意見
 * @property score 評価
 * @property details 拡張項目
 */
class FeedbackRequestDto(
    val category: String?,
    val score: Int?,
    val details: Map<String, String>?
) : Serializable {

    companion object {
        private const val serialVersionUID = 1L
    }
}
