/*
 * Entry point that applications use to link FCM registration to a multi-device registration state.
 * Each getInstance call builds a new instance on the application context, but the companion flag
 * initialized is shared across the process. So only the first successful start registers lifecycle
 * callbacks and initializes the Repository. Every later start, and retryIfStarted when an activity
 * is created, instead retries a failed register or unregister based on the state in StateStore.
 * Public operations check the Android version (and Play services for registration) through
 * PushStateChecker before delegating to Repository, and they log exceptions instead of throwing
 * them.
 */
package calvizo.pusna.rs

import android.app.Application
import android.content.Context
import calvizo.pusna.rs.config.PushStateChecker
import calvizo.pusna.rs.config.PusnaInitializer
import calvizo.pusna.rs.repository.Repository
import calvizo.pusna.rs.storage.PusnaPreferences
import util.log.Logger

/**
 * 多端末同期による FCM 連携.
 * アプリケーションは本クラスが起動口となる.
 */
class PusnaRs private constructor(private val context: Context) {
    private val registrar = Repository(context)
    private val serviceResolver = PushStateChecker(context)
    private val stateStore = StateStore(context)
    private var appInfo: AppInfo? = null

    /** 付加情報を取得する. */
    private fun getAppInfo(): AppInfo {
        // Cached per instance, so each new PusnaRs from getInstance restores or creates its own
        // AppInfo.
        if (appInfo == null) appInfo = AppInfo.Factory.restoreOrCreate(context)
        return appInfo!!
    }

    /** 送信者ID が変更されていた場合は再設定. */
    private fun refreshIfEnabled() {
        val hasSenderIdChanged = serviceResolver.hasSenderIdChanged()
        val isNoneState = PusnaRsState.NONE == stateStore.state
        // A token refresh is scheduled only when the sender ID changed and the state is no longer
        // NONE. In NONE, nothing is scheduled.
        if (hasSenderIdChanged && !isNoneState) {
            registrar.scheduleTokenRefresh()
        }
    }

    private fun registerLifecycleCallbacks() {
        if (context is Application) {
            context.registerActivityLifecycleCallbacks(PusnaRsLifecycleCallbacks())
        }
    }

    /** 現在の状態を判定してリトライする. */
    private fun retryOnError() {
        when (stateStore.state) {
            PusnaRsState.ERROR_REGISTER -> {
                // With no stored sender token, a refresh is scheduled before the retry. For
                // example, ERROR_REGISTER with a null token leads to scheduleTokenRefresh, then
                // register.
                if (PusnaPreferences.getCurrentSenderToken(context).orEmpty().isEmpty()) {
                    registrar.scheduleTokenRefresh()
                }
                register()
            }
            PusnaRsState.ERROR_UNREGISTER -> unregister()
            else -> {
                // no op.
            }
        }
    }

    /**
     * FCM 連携初期化 (必須).
     */
    @Synchronized
    fun start() {
        // Any failure in the checks or setup is logged and swallowed. If it happens before
        // initialized is set, the next start runs the first-launch branch again.
        try {
            serviceResolver.checkAndroidVersion()
            serviceResolver.checkPlayServices()

            PusnaPreferences.stampSdkVersion(context)

            // 多端末登録状態の初期化
            stateStore.loadState()

            // Sender ID の更新
            refreshIfEnabled()
            // Later starts skip setup and only retry an error state.
            if (initialized) {
                retryOnError()
            } else {
                // 初回起動処理
                registerLifecycleCallbacks()

                // 処理の初期化
                registrar.init(getAppInfo())
                initialized = true
            }
        } catch (e: Exception) {
            Logger.warnThrowable("R2PusnaRs", e)
        }
    }

    /**
     * プッシュ通知の有効化を確認.
     * @return true: 有効 false: 無効
     */
    val isEnabled: Boolean get() = PusnaPreferences.isPushEnabled(context)

    /**
     * アプリケーション繊維情報の付加.
     * 本メソッドの呼び出しは FCM 登録の前に実行すること.
     *
     * @param key 保存キー
     * @param value 保存する値
     * @return クライアントクラス
     */
    fun addInfo(key: String, value: String): PusnaRs {
        // Writes to this instance's AppInfo only. It must be chained on the same instance that
        // later calls register or updateInfo for the value to be sent.
        getAppInfo().putApp(key, value)
        return this
    }

    /**
     * プッシュ通知 FCM 登録.
     */
    fun register() {
        try {
            serviceResolver.checkAndroidVersion()
            serviceResolver.checkPlayServices()
            registrar.register(getAppInfo())
        } catch (e: Exception) {
            Logger.warnThrowable("R2PusnaRs", e)
        }
    }

    /** クライアント初期化済の場合のみ現在の状態に応じてリトライを実行する. */
    fun retryIfStarted() {
        if (initialized) {
            retryOnError()
        }
    }

    /**
     * プッシュ通知の FCM 登録を送信する.
     */
    fun updateInfo() {
        try {
            serviceResolver.checkAndroidVersion()
            // Unlike register, this checks only the Android version, not Play services.
            registrar.send(getAppInfo())
        } catch (e: Exception) {
            Logger.warnThrowable("R2PusnaRs", e)
        }
    }

    /**
     * プッシュ通知の有効化設定.
     * @param enabled true: 有効, false: 無効
     * @return クライアントクラス
     */
    fun setEnabled(enabled: Boolean): PusnaRs {
        // A switch reaches the server: off unregisters the device and on registers it again.
        if (enabled != isEnabled) {
            if (enabled) register() else unregister()
        }
        // The setting is written after register or unregister has been triggered, and it is
        // written even when the value is unchanged.
        PusnaPreferences.setPushEnabled(context, enabled)
        return this
    }

    /**
     * プッシュ通知 FCM 登録解除.
     */
    fun unregister() {
        try {
            serviceResolver.checkAndroidVersion()
            registrar.unregister()
        } catch (e: Exception) {
            Logger.warnThrowable("R2PusnaRs", e)
        }
    }

    companion object {
        /* 初期化実行済か. */
        @Volatile private var initialized: Boolean = false

        /**
         * インスタンスを取得する.
         * @param context `Context`
         * @return public クライアントクラス
         */
        @JvmStatic
        fun from(context: Context): PusnaRs = getInstance(context)

        /**
         * インスタンスを取得する.
         * @param context `Context`
         * @return public クライアントクラス
         */
        fun getInstance(context: Context): PusnaRs {
            // Returns a new instance on every call, keeping only the application context.
            return PusnaRs(context.applicationContext)
        }
    }

    /** constructor */
    init {
        // ログ出力制御
        Logger.enabled = PusnaInitializer.isDebuggable(context)

        // 旧インストールからの移行データ
        PusnaPreferences.migrateLegacyPreferences(context)

        // Kotlin runs initializers in declaration order, so this block runs after the properties
        // above. Repository, PushStateChecker and StateStore are therefore already built before
        // logging is configured and legacy preferences are migrated.
        PusnaInitializer.initialize(context)
    }
}
