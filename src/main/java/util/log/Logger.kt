package util.log

import android.util.Log

/*
 * Logging utility class to use Android's log definition.
 */
object Logger {
    /**
     * Flag to enable/disable logging.
     */
    @JvmField
    var enabled: Boolean = false

    /**
     * Delegates to [Log.d] if enabled.
     *
     * @param tag Used to identify the source of the log message.
     * @param message The message you would like logged.
     * @param tr An exception to log.
     */
    @JvmStatic
    fun debug(tag: String, message: String?, tr: Throwable? = null): Int {
        // Returns 0 when logging is off. Otherwise it returns whatever Log.d returns.
        // SdsSetup.init sets the flag from the app's debuggable flag, overwriting any value set
        // earlier.
        return if (enabled) {
            Log.d(tag, message, tr)
        } else 0
    }

    /**
     * Delegates to [Log.e] if enabled.
     *
     * @param tag Used to identify the source of the log message.
     * @param message The message you would like logged.
     * @param tr An exception to log.
     */
    @JvmStatic
    fun error(tag: String, message: String?, tr: Throwable? = null): Int {
        // Error output is gated by the same flag, so release builds log no errors through this
        // class.
        return if (enabled) {
            Log.e(tag, message, tr)
        } else 0
    }

    /**
     * Delegates to [Log.w] with only a [Throwable] if enabled.
     *
     * @param tag Used to identify the source of the log message.
     * @param t An exception to log.
     */
    @JvmStatic
    fun warnThrowable(tag: String, t: Throwable?): Int {
        // Logs only the throwable's stack trace, with no message.
        return if (enabled) {
            Log.w(tag, t)
        } else 0
    }

    /**
     * Delegates to [Log.v] if enabled.
     *
     * @param tag Used to identify the source of the log message.
     * @param message The message you would like logged.
     * @param tr An exception to log.
     */
    @JvmStatic
    fun verbose(tag: String, message: String?, tr: Throwable? = null): Int {
        // Default tr of null logs the message alone.
        return if (enabled) {
            Log.v(tag, message, tr)
        } else 0
    }

    /**
     * Delegates to [Log.i] if enabled.
     *
     * @param tag Used to identify the source of the log message.
     * @param message The message you would like logged.
     * @param tr An exception to log.
     */
    @JvmStatic
    fun info(tag: String, message: String?, tr: Throwable? = null): Int {
        return if (enabled) {
            Log.i(tag, message, tr)
        } else 0
    }

    /**
     * Delegates to [Log.w] if enabled; for notable conditions that are not failures of the caller.
     *
     * @param tag Used to identify the source of the log message.
     * @param message The message you would like logged.
     * @param tr An exception to log.
     */
    @JvmStatic
    fun notice(tag: String, message: String?, tr: Throwable? = null): Int {
        return if (enabled) {
            Log.w(tag, message, tr)
        } else 0
    }

    /**
     * Delegates to [Log.w] if enabled.
     *
     * @param tag Used to identify the source of the log message.
     * @param message The message you would like logged.
     * @param tr An exception to log.
     */
    @JvmStatic
    fun warn(tag: String, message: String?, tr: Throwable? = null): Int {
        // Returns 0 when disabled, so callers cannot tell a disabled logger from an empty write.
        return if (enabled) {
            Log.w(tag, message, tr)
        } else 0
    }
}
