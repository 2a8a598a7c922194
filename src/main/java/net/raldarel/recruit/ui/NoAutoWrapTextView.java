/*
 * Keeps the full text given to setText apart from what the base view shows, and pushes that full
 * text back through the parent setText each time the laid-out width changes. setText records text,
 * buffer type and length only when one of them differs and mProgrammaticChange is false; onLayout
 * compares the width with mCurWidth and, on a change, re-applies the stored text. maxLines and
 * line spacing are mirrored in fields so the getters return the values last set through this
 * class. Each constructor installs a NoAutoWrapFilter on the view.
 */
package net.raldarel.recruit.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * ■ 機能説明 <br>
 * 　入力された文字列で指定幅以降の文字の自動折り返しを行わないTextView <br>
 */
public class NoAutoWrapTextView extends EllipsizingTextView {

    /**
     * Stays -1 unless the XML sets android:maxLines or setMaxLines is called; the one-argument
     * constructor never reads attributes.
     */
    private int maxLines = -1;

    /**
     * Length of mOrgText as recorded in setText, compared before the costlier equals check.
     */
    private int textLen;
    private float lineSpacingMultiplier = 1.0f;
    private float lineAdditionalVerticalPadding = 0.0f;

    /**
     * Width seen by the last onLayout; it starts at 0, so a first layout with any nonzero width
     * re-applies the text.
     */
    private int mCurWidth;

    /**
     * The text as last passed to setText, not the shortened text that EllipsizingTextView sets.
     * getText and length report this text, not what is displayed.
     */
    CharSequence mOrgText;
    private TextView.BufferType mOrgBufferType;

    /**
     * Set true on each recorded text change and on each width change; nothing in this class sets
     * it back to false.
     */
    boolean updated;

    public NoAutoWrapTextView(Context context) {
        super(context);
        // setFilters replaces the whole filter array, so filters from XML attributes such as
        // maxLength are not kept.
        this.setFilters(new InputFilter[] { new NoAutoWrapFilter(this) });


    }

    public NoAutoWrapTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Field initialisers run after super() returns, so maxLines is back at -1 here even if the
        // base constructor called setMaxLines; reading the attribute again restores the XML value.
        setMaxLines(context, attrs);
        this.setFilters(new InputFilter[] { new NoAutoWrapFilter(this) });
    }

    public NoAutoWrapTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setMaxLines(context, attrs);
        this.setFilters(new InputFilter[] { new NoAutoWrapFilter(this) });
    }

    private void setMaxLines(Context context, AttributeSet attrs){
        // A one-entry attribute array, so the value is at index 0 and -1 is returned when the XML
        // omits it; the TypedArray must be recycled after reading.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{ android.R.attr.maxLines});
        maxLines = a.getInt(0, -1);
        a.recycle();
    }
    public float getLineAdditionalVerticalPadding() {
        return lineAdditionalVerticalPadding;
    }

    @Override
    public float getLineSpacingMultiplier() {
        return lineSpacingMultiplier;
    }

    @Override
    public int getMaxLines() {
        return maxLines;
    }

    @Override
    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
        super.setMaxLines(maxLines);
    }

    @Override
    public CharSequence getText() {
        // Never returns null: an unset text reads as an empty string.
        return (mOrgText == null) ? "" : mOrgText;
    }

    @Override
    public int length () {
        return (mOrgText == null) ? 0 : mOrgText.length();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int w = right - left;
        // Returns early unless the width changed, so ordinary relayouts at the same width leave
        // the displayed text alone.
        if (mCurWidth == w) return;
        mCurWidth = w;

        updated = true;

        // Defaults for a layout that happens before any setText has been recorded.
        if (mOrgText == null)
            mOrgText = "";
        if (mOrgBufferType == null)
            mOrgBufferType = TextView.BufferType.NORMAL;

        // super.setText runs the parent implementation directly and bypasses this class's
        // override, so mOrgText and textLen stay as they are.
        super.setText(mOrgText, mOrgBufferType);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (!hasFocus) return;
        // Gaining focus asks for a layout, but onLayout re-applies the text only if the width has
        // changed since the last layout.
        requestLayout();
    }

    @Override
    public void setLineSpacing(float add, float mult) {
        this.lineAdditionalVerticalPadding = add;
        this.lineSpacingMultiplier = mult;
        super.setLineSpacing(add, mult);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // The parent always receives the text, even when nothing below is recorded.
        super.setText(text,type);
        int myTextLen = 0;
        // A null text counts as length 0, so null and an empty string give the same textLen.
        if(text != null) myTextLen= text.length();
        // 内容の変更があった場合のみ更新する (the shortened text is not stored, so a relayout
        // re-applies the full text)
        if (!mProgrammaticChange && (mOrgText == null || mOrgBufferType == null ||
                textLen != myTextLen || !mOrgBufferType.equals(type) ||
                !mOrgText.equals(text))) {
            updated = true;

            mOrgText = text;
            mOrgBufferType = type;
            textLen = myTextLen;
        }
    }

}
