/*
 * Parses DOM-manipulation rules from a remote JSON string into a DTO and turns them into
 * DomControl commands. convertToDomListDto reads the string with Gson, and if parsing throws it
 * reports the exception to Crashlytics and returns null. listDom then flattens the rule lists into
 * one list of DomControl values, with each JSON key feeding one command type.
 */
package net.raldarel.recruit.main.webview.config.remoteconfig.dto

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import net.raldarel.recruit.main.webview.config.DomControl

data class DomListDto(
    @SerializedName("hidden-by-tag")
    val hiddenByTag: List<String> = listOf(),
    @SerializedName("remove-by-tag")
    val removeByTag: List<String> = listOf(),
    @SerializedName("remove-element-by-class")
    val removeElementByClass: List<String> = listOf(),
    @SerializedName("remove-element-exist")
    val removeElementExist: List<ErrorPageDto> = listOf(),
    @SerializedName("remove-class-from-element")
    val removeClassFromElement: List<String> = listOf(),
    @SerializedName("add-style")
    val addStyle: List<StyleCssDto> = listOf(),
) {
    /**
     * DomListDtoからのパースを行う
     */
    val listDom: List<DomControl>
        get() {
            // A new list is built on every read, grouped by rule type in a fixed order regardless
            // of JSON key order; one hidden tag plus one style gives [HideElementByTagName,
            // AddStyleBy].
            val ret = mutableListOf<DomControl>()
            ret.addAll(hiddenByTag.map { DomControl.HideElementByTagName(it) })
            ret.addAll(removeByTag.map { DomControl.RemoveElementByTagName(it) })
            ret.addAll(removeElementByClass.map { DomControl.RemoveElementByClassName(it) })
            ret.addAll(addStyle.map { DomControl.AddStyleBy(it.idName, it.style, it.param) })
            // Each entry pairs the class to look for with the class to remove.
            ret.addAll(removeElementExist.map {
                DomControl.RemoveElementIfExistsByClassName(
                    it.checkClass,
                    it.removeClass
                )
            })

            ret.addAll(removeClassFromElement.map { DomControl.RemoveClassFromElementsByClassName(it) })
            return ret
        }

    companion object {
        /**
         * DomリストのJsonデータをDtoにパースする
         */
        @JvmStatic
        fun convertToDomListDto(domString: String): DomListDto? {
            // Malformed JSON makes Gson throw; the catch stops the error from reaching callers,
            // who must handle null instead.
            return try {
                Gson().fromJson(domString, DomListDto::class.java)
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
                null
            }
        }
    }
}
