package net.raldarel.recruit.ui.listener;

/**
 * Hook for a screen to act on a back press and report whether it did.
 */
public interface BackPressedListener {
    // true ... consumed, false ... not consumed
    boolean onBackPressed();
}
