/*
 * Builds the form fields for a report read from a file: from() seeds a map with app, OS and device
 * fields and fixed version strings, copies every entry that StackTraceReader parses into it, and
 * toFormMap() hands that map back unchanged.
 */
package calvizo.sds.model

import sds.device.SdsUtils
import sds.device.SdsSetup.AppInfo
import sds.device.SdsSetup.DeviceInfo
import sds.device.SdsSetup.OsInfo
import calvizo.sds.internal.data.persistence.StackTraceReader
import java.io.File
import java.io.IOException

class ReportRequest private constructor(private val map : MutableMap<String, String>) {
    fun toFormMap() : Map<String, String> {
        return map
    }
    companion object {
        /**
         * Declares the IOException so that Java callers must handle it.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun from(file : File) : ReportRequest {
            // Parsed entries are written after these keys, so a parsed key of the same name, such
            // as "versionName", replaces the value set here.
            val map = mutableMapOf(
                "appIdText" to AppInfo.id,
                "appKey" to SdsUtils.encodeTimestampedId(AppInfo.id),
                "osVersion" to OsInfo.sdkVersion,
                "deviceId" to DeviceInfo.id,
                "apiVersion" to "1.0",
                "sdkVersion" to "2.1.1"
            )
            // versionNameは任意指定、20でトランケート
            AppInfo.versionName?.let { map["versionName"] = SdsUtils.truncateText(it, 20) }
            // 各情報を詰める
            StackTraceReader(file).parse().let { data ->
                data.forEach { entry ->
                    when (entry.key) {
                        // versionCodeは9でトランケート
                        "versionCode" -> map[entry.key] = SdsUtils.truncateText(entry.value, 9)
                        // stackTraceは8000でトランケート
                        "stackTrace" -> map[entry.key] = SdsUtils.truncateText(entry.value, 8000)
                        else -> map[entry.key] = entry.value
                    }
                }
            }
            return ReportRequest(map)
        }
    }
}
