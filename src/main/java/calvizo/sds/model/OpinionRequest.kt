/*
 * Builds the form fields for posting a feedback opinion: from() seeds a mutable map with app, OS
 * and device fields plus fixed API and SDK version strings, and toFormMap() then writes the
 * optional opinion text, rating and extra items into that same map and returns it.
 */
package calvizo.sds.model

import sds.device.SdsUtils
import sds.device.SdsSetup.AppInfo
import sds.device.SdsSetup.DeviceInfo
import sds.device.SdsSetup.OsInfo
import util.log.Logger
import calvizo.sds.internal.data.persistence.Feedback

internal data class OpinionRequest(
    private val map : MutableMap<String, String>,
    val opinion : String? = null,
    val rate : Int? = null,
    val ext : Map<String, String>? = null) {
    fun toFormMap() : Map<String, Any> {
        opinion?.also { encode -> map["opinionInfo"] = SdsUtils.truncateText(encode, 8000) }
        // A rate that is null or outside 0..10, such as 11, makes takeIf yield null, so no "rate"
        // key is written and the elvis branch logs instead.
        rate?.takeIf { value -> value in 0..10 }?.also { value ->
            map["rate"] = value.toString()
        } ?: Logger.debug("R2Sds", "評価の値が0-10以外だったので送信しません。")
        // Extra items with null or empty values are dropped, and each remaining key is wrapped, so
        // "color" to "red" becomes "exItems(color)" to "red", with the value cut to 1000
        // characters.
        ext?.filterNot { (_, value) -> value.isNullOrEmpty() }?.map { (key, value) ->
            "exItems($key)" to SdsUtils.truncateText(value, 1000)
        }?.onEach { (key, value) ->
            map[key] = value
        }
        return map
    }
    companion object {
        @JvmStatic
        fun from(feedback: Feedback): OpinionRequest {
            val map = mutableMapOf(
                "appIdText" to AppInfo.id,
                "appKey" to SdsUtils.encodeTimestampedId(AppInfo.id),
                "osVersion" to OsInfo.sdkVersion,
                "deviceId" to DeviceInfo.id,
                "apiVersion" to "1.0",
                "sdkVersion" to "2.1.1",
                "deviceName" to DeviceInfo.device,
                "modelName" to DeviceInfo.model,
                "rooted" to DeviceInfo.rooted
            )
            // versionNameは任意指定、20でトランケート
            AppInfo.versionName?.let { map["versionName"] = SdsUtils.truncateText(it, 20) }
            val opinion = feedback.opinion
            val rate = feedback.rate
            val ext = feedback.ext
            return OpinionRequest(map, opinion, rate, ext)
        }
    }
}
