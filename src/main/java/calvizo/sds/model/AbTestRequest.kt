/*
 * Builds the parameters for an AB test check request. from gathers app, OS and device identifiers,
 * the running tests stored as JSON in AbTestPrefs, and the stored check and success timestamps.
 * toFormMap adds indexed fields for each running test to the base map. toQueryMap separately
 * builds debug query values from the interval and timestamps.
 */
package calvizo.sds.model

import android.content.Context

import calvizo.sds.internal.data.persistence.AbTestPrefs
import calvizo.sds.internal.gson.JsonConverter
import calvizo.sds.model.AbTestResponse.AbTest
import sds.device.SdsSetup
import sds.device.SdsUtils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * The map is owned and mutated by toFormMap, so it must not be shared between requests.
 */
internal class AbTestRequest private constructor(
        private val map: MutableMap<String, String>,
        private val runningAbTest: List<AbTest>?,
        private val checkInterval: Long,
        private val checkedAt: Long,
        private val succeededAt: Long) {

    // Formats epoch millis as a Tokyo-time timestamp; null when absent or on failure.
    private fun convertTimeString(time: Long?): String? {
        try {
            if(time == null) return null;
            val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.ENGLISH)
            // The zone is fixed, so output ignores the device zone: 1000 ms gives
            // "1970-01-01T09:00:01.000+0900".
            formatter.timeZone = TimeZone.getTimeZone("Asia/Tokyo")
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = time
            return formatter.format(calendar.time)
        } catch (e: Exception) {
            return null;
        }
    }

    fun toFormMap(): Map<String, String> {

        // Indices are zero-based: the second test writes abtests[1].testId, and a null field is
        // skipped, so an index can carry fewer than three keys.
        runningAbTest?.forEachIndexed { i, abTest ->
            abTest.testId?.let {
                map.put("abtests[${i}].testId", it)
            }
            abTest.abTestVersionId?.let {
                map.put("abtests[${i}].abtestVersionId", it)
            }
            abTest.testcaseName?.let {
                map.put("abtests[${i}].testcaseName", it)
            }
        }

        // The same mutable map is returned, so repeated calls rewrite the same keys rather than
        // duplicating them.
        return map
    }

    fun toQueryMap(): Map<String, String> {
        return mutableMapOf(
                Pair("debug_checkInterval",
                        checkInterval.toString())).apply {
            // Timestamps of zero or less count as never recorded and leave the key out.
            convertTimeString(checkedAt.takeIf { it > 0 }).let { checked ->
                checked?.let { put("debug_previousChecked", it) }
            }
            convertTimeString(succeededAt.takeIf { it > 0 }).let { succeeded ->
                succeeded?.let { put("debug_previousSucceeded", it) }
            }
        }
    }

    companion object {
        @JvmStatic
        fun from(context: Context,
                 inValidOnly: Boolean,
                 checkInterval: Long): AbTestRequest {

            val appInfo = SdsSetup.AppInfo
            // validTestcase is "1" when inValidOnly is true and "0" otherwise; versionName is
            // added only when known.
            return AbTestRequest(mutableMapOf(
                    "appIdText" to appInfo.id,
                    "appKey" to SdsUtils.encodeTimestampedId(appInfo.id),
                    "osVersion" to SdsSetup.OsInfo.sdkVersion,
                    "deviceId" to SdsSetup.DeviceInfo.id,
                    "apiVersion" to "1.0",
                    "sdkVersion" to "2.1.1",
                    "validTestcase" to if (inValidOnly) "1" else "0"
            ).apply { appInfo.versionName?.let { put("versionName", it) } },
                    AbTestPrefs.getAbTests(context)
                            ?.let {
                                // A stored string that fails JSON parsing is logged and becomes
                                // null, so toFormMap then adds no abtests entries.
                                JsonConverter.fromJson<List<AbTest>>(it, JsonConverter.listTypeOf(AbTest::class.java))
                            },
                    checkInterval,
                    AbTestPrefs.getCheckedTimestamp(context),
                    AbTestPrefs.getSucceededTimestamp(context)
            )
        }
    }
}
