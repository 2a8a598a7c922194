/*
 * Builds the fixed query parameters for an application request from app, OS and device info,
 * captured once when an instance is created.
 */
package calvizo.sds.model

import sds.device.SdsSetup
import sds.device.SdsUtils

internal class ApplicationRequest {

    /**
     * It shares its identifier keys with AbTestRequest and adds modelName and locale.
     */
    private val map: Map<String, String> = mutableMapOf(
            "appIdText" to SdsSetup.AppInfo.id,
            "appKey" to SdsUtils.encodeTimestampedId(SdsSetup.AppInfo.id),
            "osVersion" to SdsSetup.OsInfo.sdkVersion,
            "deviceId" to SdsSetup.DeviceInfo.id,
            "apiVersion" to "1.0",
            "sdkVersion" to "2.1.1",
            "modelName" to SdsSetup.DeviceInfo.model,
            "locale" to SdsSetup.DeviceInfo.locale.toString())
            .apply {
                SdsSetup.AppInfo.versionName?.let {
                    put("versionName", it)
                }
            }

    /**
     * Each call returns the same map, built at construction.
     */
    fun toQueryMap(): Map<String, String> = map
}
