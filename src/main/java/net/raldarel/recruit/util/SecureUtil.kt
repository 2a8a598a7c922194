/*
 * Decides whether the app is running on a rooted device or an emulator, using reference values
 * read from the bundled asset root_values.json. isIllegalDevice parses that JSON into
 * RootCheckData and compares the device's Build fields against the emulator lists. It also
 * collects every listed package that is installed and every listed path that exists. If either
 * check hits, the Build values and matched names are joined into one string and recorded as a
 * non-fatal Crashlytics exception before it returns true. The helpers compare in different ways:
 * by prefix, by substring or by exact equality.
 */
package net.raldarel.recruit.util

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File
import java.util.Locale

/**
 * root端末かエミュレーター上で動作してるかどうか判別
 */
internal class SecureUtil private constructor(){
    companion object {
        /**
         * fingerPrint判定
         * @param checkList
         * @return
         */
        private fun checkFingerprint(checkList : List<String>) : Boolean {
            // The list entry must start with the device fingerprint, so the device value acts as
            // the prefix; an empty list gives false.
            return checkList.find { it.startsWith(Build.FINGERPRINT) } != null
        }
        /**
         * モデル判定
         * @param checkList
         * @return
         */
        private fun checkModel(checkList : List<String>) : Boolean {
            // The model is lowercased before a substring test, so a model "SDK" matches an entry
            // "android sdk built for x86" only if the entries are written in lowercase.
            val lowerModel = Build.MODEL.lowercase(Locale.getDefault())
            return     checkList.find { it.contains(lowerModel) } != null
        }
        /**
         * 製造者判定
         * @param checkList
         * @return
         */
        private fun checkManufacturer(checkList : List<String>) : Boolean {
            // Unlike the model check, the manufacturer is not lowercased, so this substring test
            // is case-sensitive.
            return checkList.find { it.contains(Build.MANUFACTURER) } != null
        }
        /**
         * ハードウェア判定
         * @param checkList
         * @return
         */
        private fun checkHardware(checkList : List<String>) : Boolean {
            // Exact, case-sensitive equality; partial hardware names do not match.
            return checkList.find { it == (Build.HARDWARE) } != null
        }
        /**
         * プロダクト判定
         * @param checkList
         * @return
         */
        private fun checkProduct(checkList : List<String>) : Boolean {
            return checkList.find { it == (Build.PRODUCT) } != null
        }
        /**
         * 指定パッケージがインストールされているか/指定パスが存在するか判定
         * @param
         * @return
         */
        private fun checkRooted(context: Context, data: RootCheckData) : List<String> {
            val result = arrayListOf<String>()
            // 指定パッケージがインストールされているか判定
            val pm = context.packageManager
            // getPackageInfo throws NameNotFoundException for a package that is not installed; the
            // exception is caught so the loop goes on to the next name.
            data.packages.forEach {
                try {
                    if (pm.getPackageInfo(it, 0) != null) {
                        result.add(it)
                    }
                } catch (ex: PackageManager.NameNotFoundException) {
                  // do nothing
                }
            }
            // 指定パスが存在するか判定
            data.path.forEach {
                // File.exists is true for files and directories alike, so both count; result lists
                // matched packages first, then matched paths.
                if(File(it).exists()) {
                    result.add(it)
                }
            }
            return result
        }
        /**
         * バーチャルデバイスか判定
         * @return
         */
        @SuppressLint("HardwareIds")
        private fun checkVirtualDevice(emulator : Emulator) : Boolean {
            // バーチャルデバイスの場合Build情報が変更されることから判定
            return checkFingerprint(emulator.fingerprint)
                    || checkModel(emulator.model)
                    || checkManufacturer(emulator.manufacturer)
                    || checkHardware(emulator.hardware)
                    || checkProduct(emulator.product)
        }
        /**
         * root端末判定結果を解析元に送信
         * @param context
         * @param rootedCheckResult
         */
        private fun sendIllegalDeviceInformation(context: Context, rootedCheckResult: List<String>) {
            // The device values come first, then the matched names, joined with "|", for example
            // "fp|model|maker|hw|product|pkg"; an emulator-only hit yields just the five Build
            // values.
            val listDeviceInfo = arrayListOf(
                Build.FINGERPRINT,
                Build.MODEL,
                Build.MANUFACTURER,
                Build.HARDWARE,
                Build.PRODUCT)
            val illegalDeviceException =
                TwnIllegalDeviceException((listDeviceInfo + rootedCheckResult).joinToString(separator = "|"))
            // The exception is only recorded and never thrown, so isIllegalDevice still goes on to
            // return true.
            FirebaseCrashlytics.getInstance().recordException(illegalDeviceException)
        }
        /**
         * root端末かバーチャル端末化判定
         * @return
         */
        @JvmStatic
        fun isIllegalDevice(context: Context) : Boolean {
            val gson = Gson()
            // use closes the reader after parsing; a missing asset or malformed JSON throws out of
            // this method instead of returning false.
            val reader = context.assets.open("root_values.json").bufferedReader()
            val type = object : TypeToken<RootCheckData>() {}.type
            val jsonData = reader.use { gson.fromJson<RootCheckData>(it, type) }
            // バーチャルデバイスチェック
            val isVirtualDevice = checkVirtualDevice(jsonData.emulator)
            // root端末チェック
            val rootedCheckResult: List<String> = checkRooted(context, jsonData)
            // Both checks have already run by this point, so the report includes any root matches
            // even when the emulator check alone would have been enough.
            if (isVirtualDevice || rootedCheckResult.isNotEmpty()) {
                sendIllegalDeviceInformation(context, rootedCheckResult)
                return true
            }
            return false
        }
    }
}
