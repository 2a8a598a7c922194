/*
 * Turns the lists delivered by NotificationUtil into at most one version dialog. onNotify sends a
 * non-empty version list to onVersionNotified, which picks one entry by its versionUpCd and passes
 * it to the stop-service, forced-upgrade or optional-upgrade handler. Each handler builds its
 * button and cancel listeners and shows them as an SDSDialogFragment when the context is a
 * FragmentActivity, or as a plain AlertDialog otherwise. The listeners finish the flow: declining
 * or cancelling an optional upgrade records its version in SdsPrefs, the store button opens Google
 * Play, and the blocking paths end the process.
 */
package calvizo.sds.notification

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import calvizo.sds.internal.data.persistence.SdsPrefs
import calvizo.sds.util.NotificationUtil
import util.log.Logger

/**
 * mContext must be an Activity for any dialog to appear; with any other context createDialog only
 * logs, and createDialogFragment shows nothing.
 */
open class DefaultNotification(@JvmField protected var mContext : Context) : NotificationUtil.OnNotificationListener {

    /**
     * Fires from the negative button and stores the version as notified, so onUpgradeNotified
     * skips that same version on later checks.
     */
    private inner class NotifiedVersionClickListener(private val appVersion : String): DialogInterface.OnClickListener {
        override fun onClick(dialog : DialogInterface, which : Int) {
            SdsPrefs.setNotified(mContext, appVersion)
        }
    }

    /**
     * Does the same when the dialog is cancelled, so leaving it without pressing a button also
     * counts as having seen that version.
     */
    private inner class NotifiedVersionCancelListener(private val appVersion: String): DialogInterface.OnCancelListener {
        override fun onCancel(dialog: DialogInterface) {
            SdsPrefs.setNotified(mContext, appVersion)
        }
    }

    /**
     * Store button. With killAppAfterClick true, used for a forced upgrade, the process ends right
     * after the store intent is started, so the user cannot go on with the current build.
     */
    private inner class GooglePlayClickListener(private val killAppAfterClick : Boolean = false) :
                DialogInterface.OnClickListener {

        override fun onClick(dialog : DialogInterface, which : Int) {
            showGooglePlay()
            if (killAppAfterClick) {
                killApp()
            }

        }
    }

    /**
     * Button for the stop-service notice; the only possible action is ending the process.
     */
    private inner class KillAppClickListener: DialogInterface.OnClickListener {
        override fun onClick(dialog : DialogInterface, which : Int) {
            killApp()
        }
    }

    /**
     * The two lists are handled independently. An empty list is skipped, so a check that reports
     * nothing shows nothing.
     */
    override fun onNotify(versionInfoList : MutableList<NotificationUtil.AppVersionInfo>, notificationInfoList : MutableList<NotificationUtil.AppNotificationInfo> ) {
        if (!versionInfoList.isEmpty()) {
            onVersionNotified(versionInfoList)
        }
        if (!notificationInfoList.isEmpty()) {
            onNotificationNotified(notificationInfoList)
        }
    }

    private fun createDialog(appVersionInfo : NotificationUtil.AppVersionInfo,
        positiveClickListener : DialogInterface.OnClickListener?,
        negativeClickListener : DialogInterface.OnClickListener?,
        cancelListener : DialogInterface.OnCancelListener?) {

        // A dialog needs a live Activity window; an application context or a finishing Activity
        // cannot host one, so the call is dropped with a log line.
        val activity = mContext as? Activity
        if (activity == null || activity.isFinishing) {
            Logger.debug("R2Sds", "NotificationUtil.check() need to set Activity.")
            return
        }
        val builder : AlertDialog.Builder = AlertDialog.Builder(mContext)
        builder.setTitle(DIALOG_TITLE)
        builder.setMessage(appVersionInfo.message)
        if (positiveClickListener != null) {
            builder.setPositiveButton(OK_BUTTON_TEXT,positiveClickListener)
        }
        if (negativeClickListener != null) {
            builder.setNegativeButton(CANCEL_BUTTON_TEXT, negativeClickListener)
        }
        // With no cancel listener the dialog is made non-cancelable. Forced-upgrade and
        // stop-service notices pass null here, so the back key cannot dismiss them.
        if (cancelListener == null || builder.setOnCancelListener(cancelListener) == null) {
            builder.setCancelable(false)
        }

        val dialog = builder.create()
        // Outside touches never close the dialog, even a cancelable one.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show()

    }

    protected open fun createDialogFragment(appVersionInfo : NotificationUtil.AppVersionInfo,
        positiveClickListener : DialogInterface.OnClickListener?,
        negativeClickListener : DialogInterface.OnClickListener?,
        cancelListener : DialogInterface.OnCancelListener?) {

        // Any other context type silently shows nothing. The handlers check the type before
        // choosing this path.
        if (mContext is FragmentActivity) {
            val fm = (mContext as FragmentActivity).supportFragmentManager
            val transaction = fm.beginTransaction()
            // A null message becomes an empty string because create only accepts non-null Strings.
            val dialog = SDSDialogFragment.create(DIALOG_TITLE, appVersionInfo.message ?: "")
            if (positiveClickListener != null) {
                dialog.setPositiveButton(OK_BUTTON_TEXT, positiveClickListener)
            }
            if (negativeClickListener != null) {
                dialog.setNegativeButton(CANCEL_BUTTON_TEXT, negativeClickListener)
            }
            if (cancelListener != null) {
                dialog.setOnCancelListener(cancelListener)
            } else {
                // The fragment's back-key handler checks isCancelable, so this also makes the back
                // key do nothing.
                dialog.setCancelable(false)
            }
            transaction.add(dialog, null)
            // commitAllowingStateLoss avoids an exception when the check result arrives after the
            // activity has saved its state.
            transaction.commitAllowingStateLoss()
        }
    }

    /**
     * Optional upgrade. OK opens the store; Cancel or a cancel records the version. For example, a
     * stored "1.2" against a server "1.2" returns early, while a server "1.3" shows the dialog.
     * The OK path does not record the version, so the dialog can appear again on a later check.
     */
    protected open fun onUpgradeNotified(versionInfoList : MutableList<NotificationUtil.AppVersionInfo>, appVersionInfo : NotificationUtil.AppVersionInfo) {
        val appVersion = appVersionInfo.version

        // バージョン通知済の場合はスキップ
        if (appVersion == null || SdsPrefs.getNotified(mContext) == appVersion) {
            return
        }

        if (mContext is FragmentActivity) {
            createDialogFragment(appVersionInfo, GooglePlayClickListener(), NotifiedVersionClickListener(appVersion), NotifiedVersionCancelListener(appVersion))
        }
        else {
            createDialog(appVersionInfo, GooglePlayClickListener(), NotifiedVersionClickListener(appVersion), NotifiedVersionCancelListener(appVersion))
        }
    }

    /**
     * Has no negative button and no cancel listener, so the only way out is the store button,
     * which also ends the process.
     */
    protected open fun onForceUpgradeNotified(versionInfoList: MutableList<NotificationUtil.AppVersionInfo>, appVersionInfo: NotificationUtil.AppVersionInfo) {

        if (mContext is FragmentActivity) {
            createDialogFragment(appVersionInfo, GooglePlayClickListener(true), null, null)
        }
        else {
            createDialog(appVersionInfo, GooglePlayClickListener(true), null, null)
        }
    }

    /**
     * Shows a single non-cancelable OK button that ends the process.
     */
    protected open fun onStopServiceNotified(versionInfoList : MutableList<NotificationUtil.AppVersionInfo>, appVersionInfo : NotificationUtil.AppVersionInfo) {
        if (mContext is FragmentActivity) {
            createDialogFragment(appVersionInfo, KillAppClickListener(), null, null)
        }
        else {
            createDialog(appVersionInfo, KillAppClickListener(), null, null)
        }
    }

    protected open fun isExistsHandleActivity(intent : Intent) : Boolean {
        // MATCH_DEFAULT_ONLY limits the query to activities that accept CATEGORY_DEFAULT, which
        // are the ones an implicit startActivity can reach.
        return mContext.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size > 0
    }

    protected open fun showGooglePlay() {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            // NEW_TASK is required because the intent is started from the application context, not
            // from an Activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            // The market scheme targets the store app. The app's own package name is appended as
            // the id.
            intent.data = Uri.parse(URL_GOOGLE_PLAY_MARKET + mContext.packageName)
            if (isExistsHandleActivity(intent)) {
                // マーケットアプリ起動
                mContext.applicationContext.startActivity(intent)
            } else {
                // マーケットアプリが無い場合は https の URL で開く
                intent.data = Uri.parse(URL_GOOGLE_PLAY_HTTPS + mContext.packageName)
                if (isExistsHandleActivity(intent)) {
                    mContext.applicationContext.startActivity(intent)
                } else {

                    Toast.makeText(mContext, MSG_HANDLE_ACTIVITY_NOT_FOUND, Toast.LENGTH_SHORT).show()
                }
            }
        } catch (ex: android.content.ActivityNotFoundException) {
            // Still guards startActivity in case no handler is found when the intent is actually
            // started.
            Logger.warn("R2Sds", "DefaultNotification showGooglePlay called.\nNo Activity found to handle Intent")
            Toast.makeText(mContext, MSG_HANDLE_ACTIVITY_NOT_FOUND, Toast.LENGTH_SHORT).show()
        }
    }


    /**
     * Saves the termination time before the process dies. It moves an Activity's task to the back
     * first, so the app leaves the foreground before killProcess.
     */
    protected open fun killApp() {
        Logger.info("R2Sds", "DefaultNotification killApp called")
        SdsPrefs.setTerminationTime(mContext, System.currentTimeMillis())
        if (mContext is Activity) {
            (mContext as Activity).moveTaskToBack(true)
        }
        // プロセスキル
        android.os.Process.killProcess(android.os.Process.myPid())
    }

    /**
     * Scans the list in order. Code "9" stops the scan and wins; otherwise the first "2" and the
     * first "1" are kept, and null or other codes are ignored. For example, codes [1, 2, 1] give a
     * forced upgrade with the second entry, and [2, 9] gives stop service.
     */
    protected open fun onVersionNotified(versionInfoList: MutableList<NotificationUtil.AppVersionInfo>) {
        var forceUpgradeVersionInfo : NotificationUtil.AppVersionInfo? = null
        var upgradeVersionInfo : NotificationUtil.AppVersionInfo? = null
        var stopServiceVersionInfo : NotificationUtil.AppVersionInfo? = null

        for (versionInfo in versionInfoList) {
            val versionUpCd : String = versionInfo.versionUpCd ?: continue
            // 最優先はサービス停止通知
            if ("9" == versionUpCd) {
                stopServiceVersionInfo = versionInfo
                break
            }
            // 次に強制更新
            else if ("2" == versionUpCd) {
                if (forceUpgradeVersionInfo == null) {
                    forceUpgradeVersionInfo = versionInfo
                }
            }
            else if ("1" == versionUpCd) {
                if (upgradeVersionInfo == null) {
                    upgradeVersionInfo = versionInfo
                }
            }
        }

        if (stopServiceVersionInfo != null) {
            // Only the two blocking cases reset NotificationUtil's last-check state; the optional
            // upgrade leaves it unchanged.
            NotificationUtil.resetLastCheck()
            onStopServiceNotified(versionInfoList, stopServiceVersionInfo)
        }
        else if (forceUpgradeVersionInfo != null) {
            NotificationUtil.resetLastCheck()
            onForceUpgradeNotified(versionInfoList, forceUpgradeVersionInfo)
        }
        else if (upgradeVersionInfo != null) {
            onUpgradeNotified(versionInfoList, upgradeVersionInfo)
        }
    }

    /**
     * Empty hook for subclasses; notification entries show nothing by default.
     */
    protected open fun onNotificationNotified(notificationInfoList: MutableList<NotificationUtil.AppNotificationInfo> ) {

    }

    companion object {
        const val PREFS_NAME : String = "sds"
        const val PREFS_NOTIFIED_VERSION : String = "notified"
        /**
         * Fixed Japanese dialog texts, shared by both the AlertDialog path and the fragment path.
         */
        const val DIALOG_TITLE : String = "お知らせ"
        const val MSG_HANDLE_ACTIVITY_NOT_FOUND : String = "対応するアプリケーションが存在しません。\nGoogle Play ストアを有効化してください。"
        const val OK_BUTTON_TEXT = "OK"
        const val CANCEL_BUTTON_TEXT = "キャンセル"
        const val URL_GOOGLE_PLAY_HTTPS = "https://play.google.com/store/apps/details?id="
        const val URL_GOOGLE_PLAY_MARKET = "market://details?id="
    }
}
