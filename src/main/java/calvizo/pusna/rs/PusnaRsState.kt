package calvizo.pusna.rs

/**
 * 多端末モデルにおける状態管理.
 */
enum class PusnaRsState(private val description: String) {

    // region IDLE

    /** デフォルト初期状態. 未処理またはクリア済.  */
    NONE("初期状態"),

    // endregion

    // region ACTIVE

    /** 多端末登録処理中. */
    REGISTERING("登録中"),

    /** 多端末登録完了. */
    REGISTERED("登録済み"),

    // endregion

    // region INACTIVE

    /** 多端末登録解除中. */
    UNREGISTERING("削除中"),

    /** 多端末登録解除完了. */
    UNREGISTERED("削除済み"),

    // endregion

    // region ERROR

    /** 多端末登録処理失敗. */
    ERROR_REGISTER("登録エラー"),

    /** 多端末登録解除失敗. */
    ERROR_UNREGISTER("削除エラー");

    /** toString. */
    override fun toString(): String = "$name($description)"

    // endregion
}
