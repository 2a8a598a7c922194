package calvizo.pusna.rs

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * アクティビティのライフサイクルでコールバックする処理.
 */
class PusnaRsLifecycleCallbacks : Application.ActivityLifecycleCallbacks {

    /**
     * アクティビティ生成時の処理.
     * エラー時のリトライ処理を実施する.
     * @param activity アクティビティ
     * @param savedInstanceState Activity 保存データ
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // getInstance builds a new PusnaRs on every activity creation. The retry runs only after
        // start() has completed once, because the initialized flag is shared process-wide. An
        // error state is therefore retried each time an activity is created.
        PusnaRs.getInstance(activity).retryIfStarted()
    }

    /**
     * アクティビティ破棄時の処理.
     * @param activity アクティビティ
     */
    override fun onActivityDestroyed(activity: Activity) {
        // no op.
    }

    /**
     * アクティビティ休止時の処理.
     * @param activity アクティビティ
     */
    override fun onActivityPaused(activity: Activity) {
        // no op.
    }

    /**
     * アクティビティ再開時の処理.
     * @param activity アクティビティ
     */
    override fun onActivityResumed(activity: Activity) {
        // no op.
    }

    /**
     * アクティビティ保存状態保存時の処理.
     * @param activity アクティビティ
     * @param outState Activity 保存データ
     */
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        // no op.
    }

    /**
     * アクティビティ開始時の処理.
     * @param activity アクティビティ
     */
    override fun onActivityStarted(activity: Activity) {
        // no op.
    }

    /**
     * アクティビティ停止時の処理.
     * @param activity アクティビティ
     */
    override fun onActivityStopped(activity: Activity) {
        // no op.
    }
}
