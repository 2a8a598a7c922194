package net.raldarel.recruit.main.viewmodel

class Event<out T>(private val content: T?) {

    private var hasBeenHandled = false
    /**
     * Tagged reads are tracked per tag and never touch hasBeenHandled, so the untagged caller and
     * each distinct tag each receive the content once.
     */
    private val tagMap = mutableMapOf<String, Boolean>()

    /**
     * Returns the content and prevents its use again.
     * @return T? tagの有無で挙動を変える
     * tagがnullなら、1回しか取得できない
     * tagが非nullなら、tagなしの処理とタグ付きの処理の両方が取得できるが、同じ名前のタグでは1回しか取得できない
     */
    fun getContentIfNotHandled(tag: String? = null): T? {
        return if (tag == null) {
            if (hasBeenHandled) {
                null
            } else {
                hasBeenHandled = true
                content
            }
        } else {
            if (tagMap[tag] == null) {
                tagMap[tag] = true
                content
            } else {
                null
            }
        }
    }
}
