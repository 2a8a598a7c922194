package net.raldarel.recruit.ui;

import android.text.InputFilter;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.widget.TextView;

/**
 * ■ 機能説明 <br>
 * 　TextViewの表示幅を超える位置で改行を入れ、単語単位の自動折り返しを行わせないInputFilter <br>
 */
public class NoAutoWrapFilter implements InputFilter {

    private final TextView view;

    public NoAutoWrapFilter(TextView view) {
        this.view = view;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        TextPaint paint = view.getPaint();
        int width = view.getWidth() - view.getCompoundPaddingLeft() - view.getCompoundPaddingRight();
        // Before the first layout the width is unknown, so the text is kept as it is. The view
        // sets its text again once its width is known.
        if (width <= 0) {
            return null;
        }

        SpannableStringBuilder result = new SpannableStringBuilder();
        int lineStart = start;
        for (int index = start; index < end; index++) {
            if (source.charAt(index) == '\n') {
                // An existing line break starts a new measured line.
                result.append(source.subSequence(lineStart, index + 1));
                lineStart = index + 1;
            } else if (Layout.getDesiredWidth(source, lineStart, index + 1, paint) > width) {
                // The character that no longer fits goes to the next line.
                if (index > lineStart) {
                    result.append(source.subSequence(lineStart, index));
                    result.append("\n");
                    lineStart = index;
                }
            }
        }
        if (lineStart < end) {
            result.append(source.subSequence(lineStart, end));
        }
        return result;
    }
}
