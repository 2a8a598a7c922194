/*
 * Throttles a background app-info check and delivers its results, which it reads back from
 * preferences. checkNotifications returns early if the interval has not passed; otherwise it
 * stamps lastCheckTime and schedules work. On SUCCEEDED it parses stored version and notification
 * JSON for the listener, while FAILED and CANCELLED go to the error listener. handleTermination
 * decides whether a stored termination time is recent enough to act on. The two nested classes are
 * Gson-mapped through their SerializedName keys.
 */
package calvizo.sds.util

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import androidx.work.WorkInfo
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import util.log.Logger
import sds.device.SdsSetup
import app.work.WorkScheduler
import calvizo.sds.internal.data.persistence.AppPrefs
import calvizo.sds.internal.data.persistence.SdsPrefs
import calvizo.sds.internal.gson.JsonArrayToMapAdapter
import calvizo.sds.internal.gson.JsonConverter
import java.util.Date
import java.util.HashMap

/**
 * The throttle fields are process-wide state shared by every caller of this object.
 */
@SuppressLint("LogNotTimber")
object NotificationUtil {

  /**
   * Called only after the work succeeds, with lists that are empty rather than null when fromJson
   * yields null.
   */
  interface OnNotificationListener {
    fun onNotify(versionInfoList: MutableList<AppVersionInfo>, notificationInfoList: MutableList<AppNotificationInfo>)
  }

  /**
   * This code always passes null: onNotifyFailed for FAILED work and onNotResponding for CANCELLED
   * work.
   */
  interface OnErrorListener {
    fun onNotifyFailed(ex: Exception?)
    fun onNotResponding(ex: Exception?)
  }

  /** 前回刷新チェック日時（ミリ秒） */
  @Volatile
  private var lastCheckTime: Long = 0

  /** 刷新チェック頻度（ミリ秒、デフォルトは 5 分） */
  @Volatile
  private var checkIntervalMillis = 300000L

  /** 終了時刻を有効とみなす経過時間（ミリ秒、デフォルトは 30 秒） */
  private var terminationWindowMillis = 30000L

  /**
   * 刷新チェックを実行する。
   * 前回チェックからの経過時間が頻度未満の場合は実行しない。
   *
   * @param context  コンテキスト
   * @param listener 刷新通知品の一覧取得結果通知リスナー
   * @param errorListener エラー通知リスナー
   * @return チェックを開始した場合 true
   */
  @JvmStatic
  fun checkNotifications(context: Context, listener: OnNotificationListener?,
                         errorListener: OnErrorListener?): Boolean {

    // 刷新チェックの頻度を参照し、実行要否を判定
    Logger.debug("R2Sds", "Checking timestamps. Prev : $lastCheckTime / Now : ${System.currentTimeMillis()} / Interval : $checkIntervalMillis")
    // lastCheckTime starts at 0, so the first call always proceeds. If the last check was at
    // 1,000,000 ms and it is now 1,200,000 ms, then 200,000 < 300,000 and the call returns false.
    if (System.currentTimeMillis() - lastCheckTime < checkIntervalMillis) {
      // 前回刷新チェックからの経過時間が指定された頻度未満の場合はチェック処理を行わない
      Logger.debug("R2Sds", "Checking was canceled.")
      return false
    }
    // The time is stamped before scheduling, so a failed or cancelled run still blocks retries for
    // the interval unless resetLastCheck is called.
    lastCheckTime = System.currentTimeMillis()

    val scheduler = WorkScheduler(context)
    // The callback may see several states; ENQUEUED, RUNNING and BLOCKED fall into the empty
    // branch.
    scheduler.scheduleApplication { info ->
      when (info.state) {
        WorkInfo.State.SUCCEEDED -> listener?.let {
          // Results come from AppPrefs and not from the work output, so the work must have saved
          // them there before it succeeded.
          val versions = JsonConverter.fromJson<MutableList<AppVersionInfo>>(
              AppPrefs.getVersions(context), JsonConverter.listTypeOf(AppVersionInfo::class.java)) ?: mutableListOf()
          val notifications = JsonConverter.fromJson<MutableList<AppNotificationInfo>>(
              AppPrefs.getNotifications(context), JsonConverter.listTypeOf(AppNotificationInfo::class.java)) ?: mutableListOf()
          listener.onNotify(versions, notifications)
        }
        WorkInfo.State.FAILED -> errorListener?.onNotifyFailed(null)
        WorkInfo.State.CANCELLED -> errorListener?.onNotResponding(null)
        else -> { }
      }
    }

    // True means only that work was scheduled, not that results arrived.
    return true
  }

  /**
   * 前回刷新チェック日時をリセットする
   */
  @JvmStatic
  fun resetLastCheck() {
    // With 0, the next check passes the interval test immediately.
    lastCheckTime = 0
  }

  /**
   * 刷新チェックの終了時刻が残ったままになっていたときは、経過時間から判定し、
   * プロセス強制破棄または終了時刻の破棄を行う
   * @param context コンテキスト
   */
  @JvmStatic
  fun handleTermination(context: Context) {

    // Setup 情報読み込み
    SdsSetup.init(context)

    val terminationTime = SdsPrefs.getTerminationTime(context)
    val umTime = System.currentTimeMillis() - terminationTime
    // Example: a time stored 10,000 ms ago gives umTime 10,000, inside [-1000, 30000], so the else
    // branch runs. A time 40,000 ms old, or one more than 1 s in the future, is cleared instead.
    if (umTime < -1000 || umTime > terminationWindowMillis) {
      // The guard keeps a non-positive stored time from being cleared.
      if (terminationTime > 0) {
        Logger.debug("R2Sds", "NotificationUtil.init clear termination time.")
        SdsPrefs.clearTerminationTime(context)
      }
    } else {
      if (Build.VERSION.SDK_INT < 17) {
        // API 17 未満ではプロセスの強制破棄をここで行う
        Logger.debug("R2Sds", "NotificationUtil.init kill process.")
        // The stored time is not cleared here, so a restart within 30 s kills again, and a later
        // call clears it through the first branch.
        android.os.Process.killProcess(android.os.Process.myPid())
      } else {
        Logger.debug("R2Sds", "NotificationUtil.init clear termination time.")
        SdsPrefs.clearTerminationTime(context)
      }
    }
  }

  /**
   *
   * アプリのバージョン情報を保持するクラスです。
   */
  class AppVersionInfo {
    /**
     * 更新メッセージ
     */
    @JvmField
    @SerializedName("versionup_message")
    var message: String? = null
    /**
     * バージョン更新先バージョン情報
     */
    @JvmField
    @SerializedName("app_version")
    var version: String? = null

    /**
     * 更新コード
     */
    @JvmField
    @SerializedName("versionup_cd")
    var versionUpCd: String? = null
    /**
     * 言語コード
     */
    @JvmField
    var locale: String? = null

    override fun toString(): String {
      return "AppVersionInfo [message=" + message + ", version=" + version +
          ", versionUpCd=" + versionUpCd + ", locale=" + locale + "]"
    }

    /**
     * CUSTOM_A and PROMOTING_UPGRADE share "3", so a versionUpCd of "3" matches both.
     */
    companion object {

      /**
       * 更新コード : 通常更新
       */
      const val NORMAL_UPGRADE = "1"
      /**
       * 更新コード : 強制更新
       */
      const val FORCE_UPGRADE = "2"
      /**
       * 更新コード : 誘導更新
       */
      const val PROMOTING_UPGRADE = "3"
      /**
       * 更新コード : サービス停止
       */
      const val STOP_SERVICE = "9"

      /**
       * カスタム更新アクションコード : アクションA
       */
      const val CUSTOM_A = "3"

      /**
       * カスタム更新アクションコード : アクションB
       */
      const val CUSTOM_B = "4"

      /**
       * カスタム更新アクションコード : アクションC
       */
      const val CUSTOM_C = "5"
    }
  }

  /**
   *
   * 刷新通知の情報格納クラスです。
   */
  class AppNotificationInfo {
    /**
     * 刷新通知対象期間(至)
     */
    @JvmField
    @SerializedName("term_to")
    var termTo: Date? = null
    /**
     * 刷新通知対象期間(従)
     */
    @JvmField
    @SerializedName("term_from")
    var termFrom: Date? = null
    /**
     * 刷新通知対象バージョン(至)
     */
    @JvmField
    @SerializedName("version_to")
    var versionTo: String? = null
    /**
     * 刷新通知対象バージョン(従)
     */
    @JvmField
    @SerializedName("version_from")
    var versionFrom: String? = null
    /**
     * 番号
     */
    @JvmField
    var number: Int = 0
    /**
     * 補足情報の一覧
     */
    @SerializedName("data")
    @JsonAdapter(JsonArrayToMapAdapter::class)
    private val propertyMap = HashMap<String, String>()
    /**
     * 言語コード
     */
    @JvmField
    var locale: String? = null

    /**
     * 補足情報の取得
     * @param name 補足情報名称
     * @return 補足情報値
     */
    fun getProperty(name: String): String? {
      // Returns null for unknown names. The map is filled from the JSON "data" array by
      // JsonArrayToMapAdapter, or through setProperty.
      return propertyMap[name]
    }

    /**
     * 補足情報の設定
     * @param name 補足情報名称
     * @param value 補足情報値
     */
    internal fun setProperty(name: String, value: String) {
      // An existing value for the same name is replaced.
      propertyMap[name] = value
    }

    override fun toString(): String {
      return "AppNotificationInfo [termTo=" + termTo + ", termFrom=" + termFrom +
          ", versionTo=" + versionTo + ", versionFrom=" + versionFrom + ", number=" + number +
          ", propertyMap=" + propertyMap + ", locale=" + locale + "]"
    }
  }

}
