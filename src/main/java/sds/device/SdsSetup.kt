/*
 * Fills static holder objects with app, device and config details on the first init call of the
 * process. init turns logging on only for debuggable builds, reads the package name and version
 * data from PackageManager and takes a persisted UUID from UuidStore. It also computes a root flag
 * and resolves the server URL from manifest meta-data, falling back to a default. Later calls
 * return at once, and the lateinit fields in AppInfo and DeviceInfo throw if read before init has
 * run. Failed PackageManager lookups give null or defaults instead of exceptions.
 */
package sds.device

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import util.device.UuidStore
import util.log.Logger
import java.io.File
import java.util.Locale

/**
 * Collects app, device and OS information.
 */
object SdsSetup {

    /**
     * In AbTestManager.fetchAbTests, init runs under that object's lock.
     */
    private var initialized = false

    @JvmStatic
    fun init(context: Context) {
        if (initialized) return

        // Set first, so any logging later in this process follows the debuggable flag.
        Logger.enabled = isDebuggable(context)

        val pkgName = context.packageName
        AppInfo.id = pkgName
        AppInfo.versionName = getVersionName(context)
        // Stored as text; null when the package lookup failed.
        AppInfo.versionCode = getVersionCode(context)?.toString()

        DeviceInfo.id = UuidStore.getOrCreateUuid(context)
        // Stored as the strings "1" or "0".
        DeviceInfo.rooted = if (isRooted(context)) "1" else "0"
        ConfigInfo.serverUrl = getServerUrl(context)
        initialized = true
    }

    private fun getVersionName(context: Context): String? {
        return try {
            val packageMgr = context.packageManager
            val pkg = packageMgr.getPackageInfo(context.packageName, 0)
            pkg.versionName
        } catch (e: Exception) {
            null
        }
    }

    private fun getVersionCode(context: Context): Long? {
        return try {
            val packageMgr = context.packageManager
            val pkg = packageMgr.getPackageInfo(context.packageName, 0)
            // From API 28, longVersionCode is read; earlier releases widen the int versionCode, so
            // 42 becomes 42L and is stored as "42".
            if (Build.VERSION_CODES.P <= Build.VERSION.SDK_INT)
                pkg.longVersionCode
            else
                pkg.versionCode.toLong()
        } catch (e: Exception) {
            null
        }
    }

    object AppInfo {
        lateinit var id: String // packageName
        var versionName: String? = null
        var versionCode: String? = null
    }

    object DeviceInfo {
        lateinit var id: String // UUID
        /**
         * These values are read once, when the object is first used, so a later change of the
         * default locale is not reflected.
         */
        val device: String = Build.DEVICE
        val model: String = Build.MODEL
        val locale: Locale = Locale.getDefault()
        lateinit var rooted: String
    }

    object OsInfo {
        val sdkVersion: String = Build.VERSION.SDK_INT.toString()
        private val release: String = Build.VERSION.RELEASE
    }

    object ConfigInfo {
        var serverUrl: String? = null
    }

    /**
     * Returns the meta-data string when it is present and non-empty; a missing entry, an empty
     * value or any exception gives the built-in default.
     */
    private fun getServerUrl(context: Context): String {
        try {
            val appInfo = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            val metaData = appInfo.metaData
            if (metaData != null) {
                val value = metaData.getString("R2_SDS_SERVER_URL")
                if (!value.isNullOrEmpty()) {
                    return value
                }
            }
        } catch (e: Exception) {
        }

        return "https://sds.example/sds-api/"
    }

    private fun isDebuggable(context: Context): Boolean {
        return try {
            val appInfo = context.packageManager.getApplicationInfo(context.packageName, 0)
            // The infix and binds tighter than !=, so this tests (flags and FLAG_DEBUGGABLE) != 0.
            appInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
        } catch (e: Exception) {
            false
        }
    }

    @SuppressLint("HardwareIds")
    private fun isEmulator(context: Context): Boolean {
        val androidId = Settings.Secure.ANDROID_ID
        val androidIdValue = Settings.Secure.getString(context.contentResolver, androidId)
        val productValue = Build.PRODUCT
        // Treated as an emulator when the product name is one of the two SDK names or ANDROID_ID
        // is null.
        return "sdk" == productValue || "google_sdk" == productValue || androidIdValue == null
    }

    private fun isRooted(context: Context): Boolean {
        val isEmulator = isEmulator(context)
        // The test-keys tag and the su binary count only on non-emulators, while the Superuser.apk
        // check applies everywhere; any one signal marks the device as rooted.
        val testKeys = !isEmulator && Build.TAGS != null && Build.TAGS.contains("test-keys")
        val remountEnabled = File("/system/app/Superuser.apk").exists()
        val suEnabled = !isEmulator && File("/system/xbin/su").exists()
        return testKeys || remountEnabled || suEnabled
    }
}
