/*
 * An EditText that, when the back key is released before the soft keyboard handles it, moves focus
 * to the view given to setFocusView, so closing the keyboard also takes focus away from this
 * field.
 */
package net.raldarel.recruit.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import java.lang.ref.WeakReference;

public class CancelFocusEditText extends AppCompatEditText {

    private WeakReference <View> mFocusViewReference;

    public CancelFocusEditText(Context context){
        super(context);
    }

    public CancelFocusEditText(Context context, AttributeSet attrs) {
        super(context,attrs);
    }

    public CancelFocusEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context,attrs,defStyleAttr);
    }

    // ソフトウェアキーボードのキーイベント監視
    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            // Nothing extra happens if setFocusView was never called or the registered view has
            // been garbage-collected.
            if (mFocusViewReference != null) {
                final View view = mFocusViewReference.get();
                if (view != null) {
                    // The view is made focusable first because requestFocus does not succeed on a
                    // view that cannot take focus.
                    view.setFocusable(true);
                    view.setFocusableInTouchMode(true);
                    view.requestFocus();
                }
            }
        }
        // The event is still passed on, so the normal back handling runs as well.
        return super.onKeyPreIme(keyCode, event);
    }

    public void setFocusView(View view){
        mFocusViewReference = new WeakReference<View>(view);
    }
}
