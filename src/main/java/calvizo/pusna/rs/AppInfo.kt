/*
 * Builds, saves and restores a Gson-serializable snapshot of app and device details plus the
 * current push token, kept in PusnaPreferences under two independent slots. Factory either parses
 * the saved JSON or builds a fresh object from preferences, Build fields and the configured
 * version code. Whenever an object is restored, its push token is brought up to date from the
 * current sender token. toJson feeds both save methods, and parseJson reads the free-form app map
 * back through MapDeserializer.
 */
package calvizo.pusna.rs

import android.content.Context
import android.os.Build

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.annotations.Expose

import java.io.Serializable
import java.lang.reflect.Type
import java.util.LinkedHashMap

import calvizo.pusna.rs.config.PusnaInitializer.AppVersion
import calvizo.pusna.rs.storage.PusnaPreferences

import util.log.Logger

/**
 * The private constructor means instances come from Factory or from Gson parsing, and the nullable
 * fields let parsed JSON leave absent keys unset.
 */
internal class AppInfo private constructor(
    @Expose private var appId: String? = null,
    @Expose private var deviceId: String? = null,
    @Expose private val os: String = "android",
    @Expose private var osVersion: String? = null,
    @Expose private var device: Device? = null,
    @Expose var diagnostics: Diagnostics? = null,
    @Expose var push: Push? = null,
    @Expose private var app: MutableMap<String, Any>? = null
) : Serializable {

    /**
     * The map is created lazily as a LinkedHashMap so entries keep insertion order; an empty key
     * or value is silently ignored, and a repeated key overwrites the earlier value.
     */
    internal fun putApp(key: String, value: String) {
        if (key.isNotEmpty() && value.isNotEmpty()) {
            if (this.app == null) {
                this.app = LinkedHashMap()
            }
            this.app?.put(key, value)
        }
    }

    fun updatePushToken(context: Context) {
        val largeToken = PusnaPreferences.getCurrentSenderToken(context)
        // Nothing happens when no token is stored or the stored one already matches, so repeated
        // calls change nothing and the log only fires on a real change.
        if (largeToken.isNullOrEmpty() || largeToken == this.push?.token) return

        Logger.debug("R2PusnaRs", "[app info] set to updated token: $largeToken")
        // A restored object may have no push section at all, so one is created instead of set.
        if (this.push == null) {
            this.push = Push(largeToken)
        } else {
            this.push!!.token = largeToken
        }
    }

    internal class Device(
        @Expose private var name: String? = null,
        @Expose private var carrier: String? = null,
        @Expose private var model: String? = null
    ) : Serializable

    internal class Diagnostics(
        @Expose private var appVersion: String? = null,
        @Expose var totalLaunchCount: Int? = null,
        @Expose var currentLaunchCount: Int? = null,
        @Expose var lastLaunchAt: Long? = null,
        @Expose private var lastPushLaunchAt: Long? = null
    ) : Serializable

    internal class Push(
        @Expose var token: String? = null
    ) : Serializable


    /**
     * setAppInfoJson holds the copy read by restoreOrCreate, while setAppInfoJsonForSend is the
     * copy read by restoreFromStore; clearing writes an empty string, which restoreOrCreate treats
     * as nothing saved.
     */
    fun clearSavedAppInfo(context: Context): Boolean
            = PusnaPreferences.setAppInfoJson(context, "")
    fun clearSavedPush(context: Context): Boolean
            = PusnaPreferences.setAppInfoJsonForSend(context, "")
    fun saveAppInfoJson(context: Context): Boolean
            = PusnaPreferences.setAppInfoJson(context, this.toJson())
    fun savePushJson(context: Context): Boolean
            = PusnaPreferences.setAppInfoJsonForSend(context, this.toJson())

    /**
     * Any serialization failure yields an empty string, so saving after a failure has the same
     * effect as clearing.
     */
    fun toJson(): String
            = try { Gson().toJson(this) ; }catch (ex: Exception) {""}

    object Factory {
        // Only the ids are filled in; everything else keeps its default.
        @JvmStatic
        fun createMinimal(context: Context): AppInfo =
            AppInfo(
                    PusnaPreferences.getAppId(context),
                    PusnaPreferences.getDeviceId(context)
            )

        @JvmStatic
        fun restoreOrCreateForRefreshToken(context: Context): AppInfo{
            // Both paths of restoreOrCreate already hold the current sender token, so the call
            // below usually returns early unless the token changed in between.
            val appInfo = restoreOrCreate(context)
              Logger.debug("R2PusnaRs", "[app info] restoreOrCreateForRefreshToken")
            appInfo.updatePushToken(context)
            return appInfo
        }
        @JvmStatic
        fun restoreOrCreate(context: Context): AppInfo {
            // A missing or empty JSON gives a fresh object; unparseable JSON also falls back to a
            // fresh one, and newFlag then skips the token update because newObj has just read the
            // token.
            val json = PusnaPreferences.getAppInfoJson(context) ?: ""
            val ret : AppInfo
            var newFlag = false
            if (json.isEmpty()) {
                    Logger.debug("R2PusnaRs", "[app info] created.")
                ret = newObj(context)
                newFlag = true
            }
            else {
                    Logger.debug("R2PusnaRs", "[app info] restored from json: $json")
                ret = parseJson(json) ?: newObj(context).also{newFlag=true}
                if (!newFlag) {
                    ret.updatePushToken(context)
                }
            }
            return ret
        }

        @JvmStatic
        internal fun restoreFromStore(context: Context): AppInfo? {
            val json = PusnaPreferences.getAppInfoJsonForSend(context)
            // Null when nothing was ever stored for sending, or when the stored text fails to
            // parse.
            return if (json == null) null else parseJson(json)
        }

        /**
         * Diagnostics receives only the app version here, so the launch counters and timestamps
         * stay null until set elsewhere.
         */
        private fun newObj(context: Context): AppInfo {
            val obj = AppInfo(
                    PusnaPreferences.getAppId(context),
                    PusnaPreferences.getDeviceId(context),
                    "android",
                    Build.VERSION.SDK_INT.toString(),
                    Device(
                            Build.DEVICE,
                            Build.BRAND,
                            Build.MODEL
                    ),
                    Diagnostics(AppVersion.versionCode.toString()),
                    AppInfo.Push(PusnaPreferences.getCurrentSenderToken(context))
            )
            return obj
        }

        /**
         * MapDeserializer is registered for the Map class, and any parse error returns null
         * instead of throwing.
         */
        private fun parseJson(str: String) : AppInfo? =
            try { GsonBuilder().registerTypeAdapter(MutableMap::class.java, MapDeserializer()).create().fromJson(str, AppInfo::class.java)
            } catch (ex: Exception) {null}
    }

    class MapDeserializer : JsonDeserializer<Map<String, Any>> {
        @Throws(JsonParseException::class)
        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Map<String, Any> {
            return json.asJsonObject.entrySet().fold(LinkedHashMap<String, Any>()) {obj, current ->
                // purely numeric values are restored as Long
                if (current.value.asString.matches("^[0-9]*$".toRegex())) {
                    obj[current.key] = current.value.asString.toLong()
                } else {
                    obj[current.key] = current.value.asString
                }
                obj
            }
        }
    }

}
