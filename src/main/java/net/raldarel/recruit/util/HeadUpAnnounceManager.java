/*
 * Keeps two pieces of heads-up notice state in preferences and decides from them whether to
 * broadcast. The first is a LOCK/UNLOCK status; the second is a count of open dialogs caused by
 * notices. kick sends a CHAT_UNREAD broadcast through HeadUpAnnounceReceiver only when the status
 * is UNLOCK, the count is zero or less and HeadUpAnnounceQueueDao is not empty. The count returns
 * to zero only if every addDialogLaunchNum is matched by a subtractDialogLaunchNum. updateSds
 * stores a new status and re-runs kick at once, so unlocking can send immediately; init resets
 * both values to LOCK and 0.
 */
package net.raldarel.recruit.util;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.List;

import net.raldarel.recruit.R;
import net.raldarel.recruit.constant.HeadUpAnnounceType;
import net.raldarel.recruit.ds.appdata.dao.HeadUpAnnounceQueueDao;
import net.raldarel.recruit.receiver.HeadUpAnnounceReceiver;

/**
 * 現在有効なヘッドアップお知らせを管理する.
 */
public class HeadUpAnnounceManager {
    private static final String CLASS_NAME = "HeadUpAnnounceManager";

    static final int DEFAULT_DIALOG_LAUNCH_NUM = 0; // デフォルトのヘッドアップお知らせ起因ダイアログ表示数
    private static final String PREF_KEY_HEAD_UP_ANNOUNCE_MANAGER_DIALOG_LAUNCH_NUM = "pref_key_head_up_announce_manager_dialog_launch_num";
    private static final String PREF_KEY_HEAD_UP_ANNOUNCE_MANAGER_SDS_STATUS = "pref_key_head_up_announce_manager_sds_status";
    /**
     * Used both when nothing is stored and by init, so the status reads as LOCK until updateSds
     * stores UNLOCK.
     */
    private static final Status DEFAULT_SDS_STATUS = Status.LOCK; // デフォルトのSDS状態

    /**
     * ヘッドアップお知らせのロック状態.
     */
    public enum Status {
        /**
         * ロック状態（お知らせを送らない）.
         */
        LOCK,

        /**
         * アンロック状態（お知らせを送る）.
         */
        UNLOCK
    }

    /**
     * ヘッドアップお知らせに起因するダイアログ表示数をインクリメントする.
     *
     * @param context コンテキスト
     */
    public static void addDialogLaunchNum(Context context) {
        if (context != null) {
            int currentNum = getDialogLaunchNum(context);
            // A null context is silently ignored here, as in the other accessors; no upper bound
            // is applied to the count.
            PreferenceUtil.setInt(context, PREF_KEY_HEAD_UP_ANNOUNCE_MANAGER_DIALOG_LAUNCH_NUM, (currentNum + 1));
        }
    }

    /**
     * ヘッドアップお知らせを送信可能な状態であるかどうかを判定して返す.
     *
     * @param context コンテキスト
     * @return 送信できればtrue、送信できなければfalse
     */
    static boolean canSendBroadcast(@NonNull Context context) {
        Status sdsStatus = getSdsStatus(context);
        int dialogLaunchNum = getDialogLaunchNum(context);
        // アンロック状態で、ダイアログ未表示で、キューに何か入っている
        return (sdsStatus == Status.UNLOCK) && (dialogLaunchNum <= 0) && (!(new HeadUpAnnounceQueueDao(context).isEmpty()));
    }

    /**
     * ヘッドアップお知らせに起因する現在のダイアログ表示数を取得して返す.
     *
     * @param context コンテキスト
     * @return ヘッドアップお知らせに起因する現在のダイアログ表示数
     */
    public static int getDialogLaunchNum(Context context) {
        if (context != null) {
            return PreferenceUtil.getInt(context, PREF_KEY_HEAD_UP_ANNOUNCE_MANAGER_DIALOG_LAUNCH_NUM, DEFAULT_DIALOG_LAUNCH_NUM);
        }

        return DEFAULT_DIALOG_LAUNCH_NUM;
    }

    /**
     * SDSのロック・アンロック状態を取得して返す.
     *
     * @param context コンテキスト
     * @return SDSのロック・アンロック状態
     */
    @NonNull
    public static Status getSdsStatus(Context context) {
        Status sdsStatus = DEFAULT_SDS_STATUS;
        if (context != null) {
            String strSdsStatus = PreferenceUtil.getString(context, PREF_KEY_HEAD_UP_ANNOUNCE_MANAGER_SDS_STATUS);
            if (strSdsStatus != null) {
                // Status.valueOf throws IllegalArgumentException if the stored text is not exactly
                // LOCK or UNLOCK; a missing value keeps LOCK.
                sdsStatus = Status.valueOf(strSdsStatus);
            }
        }

        return sdsStatus;
    }

    /**
     * 必要なデータを初期化する.
     *
     * @param context コンテキスト
     */
    public static void init(Context context) {
        if (context != null) {
            // The enum name is stored so getSdsStatus can read it back with valueOf.
            PreferenceUtil.setString(context, PREF_KEY_HEAD_UP_ANNOUNCE_MANAGER_SDS_STATUS, DEFAULT_SDS_STATUS.name());
            PreferenceUtil.setInt(context, PREF_KEY_HEAD_UP_ANNOUNCE_MANAGER_DIALOG_LAUNCH_NUM, DEFAULT_DIALOG_LAUNCH_NUM);
        }
    }

    /**
     * ヘッドアップお知らせのチェック処理をキックする.
     *
     * @param context コンテキスト
     */
    public static void kick(Context context) {
        if (context == null) {
            return;
        }

        // お知らせ送信
        if (canSendBroadcast(context)) {
            List<HeadUpAnnounceType> typeList = new ArrayList<>();
            typeList.add(HeadUpAnnounceType.CHAT_UNREAD);
            // The receiver call takes a list, and only CHAT_UNREAD is put in it.
            HeadUpAnnounceReceiver.sendBroadcast(context, typeList);
        }

        // ヘッドアップお知らせに起因するダイアログ表示数は0未満になっていないはず
        int dialogLaunchNum = getDialogLaunchNum(context);
        // A negative count is only reported to Crashlytics as a non-fatal IllegalStateException.
        // It is not reset, so it stays until init or later increments.
        if (dialogLaunchNum < 0) {
            FirebaseCrashlytics.getInstance().recordException(new IllegalStateException(context.getString(R.string.head_up_announce_manager_dialog_launch_num_less_than_zero)));
        }
    }

    /**
     * ヘッドアップお知らせに起因するダイアログ表示数をデクリメントする.
     *
     * @param context コンテキスト
     */
    public static void subtractDialogLaunchNum(Context context) {
        if (context != null) {
            int currentNum = getDialogLaunchNum(context);
            // No lower bound: subtracting at zero stores -1, which kick then reports.
            PreferenceUtil.setInt(context, PREF_KEY_HEAD_UP_ANNOUNCE_MANAGER_DIALOG_LAUNCH_NUM, (currentNum - 1));
        }
    }

    /**
     * SDSのロック・アンロック状態を更新する.
     *
     * @param context コンテキスト
     * @param sdsStatus SDSのロック・アンロック状態
     */
    public static void updateSds(Context context, Status sdsStatus) {
        if ((context != null) && (sdsStatus != null)) {
            // The status is saved with setCommitString and kick then runs with the new status; a
            // null status is ignored.
            PreferenceUtil.setCommitString(context, PREF_KEY_HEAD_UP_ANNOUNCE_MANAGER_SDS_STATUS, sdsStatus.name());
            kick(context);
        }
    }
}
