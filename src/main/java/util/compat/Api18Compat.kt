package util.compat

/**
 * Compatibility hooks for Android 4.3 (API 18) and below.
 */
object Api18Compat {

    /**
     * Called before the first UUID is created on API 18 and below only; no supported device runs
     * those releases, so there is nothing left to install.
     */
    @JvmStatic
    fun install() {
    }
}
