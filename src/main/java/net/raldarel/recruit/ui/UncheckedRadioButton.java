/*
 * Lets a checked radio button be unchecked by tapping it again. toggle() acts like a normal radio
 * button only when the button is unchecked. When it is already checked, it clears the whole
 * selection if the parent is a RadioGroup, and otherwise unchecks only itself.
 */
package net.raldarel.recruit.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewParent;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatRadioButton;

/**
 * チェック済みの状態で再度タップするとチェックを外せる RadioButton
 *
 */
public class UncheckedRadioButton extends AppCompatRadioButton {

    public UncheckedRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * チェック済みならチェックを外す
     *
     * @see android.widget.RadioButton#toggle()
     */
    @Override
    public void toggle() {
        if (!isChecked()) {
            super.toggle();
            return;
        }
        // RadioGroup内ではグループ側のチェックを外す(OnCheckedChangeListenerに-1が通知される)
        ViewParent parent = getParent();
        if (parent instanceof RadioGroup) {
            ((RadioGroup) parent).clearCheck();
        } else {
            setChecked(false);
        }
    }
}
