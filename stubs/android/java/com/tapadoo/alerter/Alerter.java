// Small working stand-in for the Alerter library (com.tapadoo.alerter is not served here), with the members the
// app calls: the library's alert view (layout alerter_alert_view, in the app's res) laid over the top of the
// activity's window, shown with its enter animation, hidden after its duration, on a swipe or by hide(), with its
// click, show and hide listeners.
package com.tapadoo.alerter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;

public final class Alerter {
    private static WeakReference<Alerter> current = new WeakReference<>(null);

    private final Activity activity;
    private final FrameLayout alert;
    private final View background;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int enterAnimation;
    private int exitAnimation;
    private long duration = 3000;
    private boolean swipeToDismiss;
    private OnShowAlertListener onShowListener;
    private OnHideAlertListener onHideListener;
    private boolean showing;

    private Alerter(Activity activity) {
        this.activity = activity;
        alert = (FrameLayout) LayoutInflater.from(activity).inflate(R.layout.alerter_alert_view, null);
        background = alert.findViewById(R.id.ll_alert_background);
    }

    public static Alerter create(Activity activity) {
        return new Alerter(activity);
    }

    public Alerter hideIcon() {
        alert.findViewById(R.id.fl_icon_container).setVisibility(View.GONE);
        return this;
    }

    public Alerter setBackgroundResource(int resource) {
        background.setBackgroundResource(resource);
        return this;
    }

    public Alerter setEnterAnimation(int animation) {
        enterAnimation = animation;
        return this;
    }

    public Alerter setExitAnimation(int animation) {
        exitAnimation = animation;
        return this;
    }

    public Alerter setDuration(long milliseconds) {
        duration = milliseconds;
        return this;
    }

    public Alerter enableSwipeToDismiss() {
        swipeToDismiss = true;
        return this;
    }

    public Alerter setOnClickListener(View.OnClickListener listener) {
        background.setOnClickListener(listener);
        return this;
    }

    public Alerter setOnShowListener(OnShowAlertListener listener) {
        onShowListener = listener;
        return this;
    }

    public Alerter setOnHideListener(OnHideAlertListener listener) {
        onHideListener = listener;
        return this;
    }

    @SuppressLint("ClickableViewAccessibility")
    public Alerter show() {
        hide();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(alert, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        if (enterAnimation != 0) {
            alert.startAnimation(AnimationUtils.loadAnimation(activity, enterAnimation));
        }
        if (swipeToDismiss) {
            background.setOnTouchListener(new View.OnTouchListener() {
                private float startX;

                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                        startX = event.getRawX();
                    } else if (event.getActionMasked() == MotionEvent.ACTION_UP
                            && Math.abs(event.getRawX() - startX) > view.getWidth() / 3f) {
                        dismiss();
                        return true;
                    }
                    return false;
                }
            });
        }
        showing = true;
        current = new WeakReference<>(this);
        if (onShowListener != null) {
            onShowListener.onShow();
        }
        handler.postDelayed(this::dismiss, duration);
        return this;
    }

    private void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        handler.removeCallbacksAndMessages(null);
        // The alert is taken off the window right after its exit animation starts, so that
        // animation is not seen to run. The Alerter library removes the alert only when its exit
        // animation ends.
        if (exitAnimation != 0) {
            alert.startAnimation(AnimationUtils.loadAnimation(activity, exitAnimation));
        }
        ViewGroup parent = (ViewGroup) alert.getParent();
        if (parent != null) {
            parent.removeView(alert);
        }
        if (onHideListener != null) {
            onHideListener.onHide();
        }
    }

    public static void hide() {
        Alerter alerter = current.get();
        if (alerter != null) {
            alerter.dismiss();
        }
    }

    public static boolean isShowing() {
        Alerter alerter = current.get();
        return alerter != null && alerter.showing;
    }
}
