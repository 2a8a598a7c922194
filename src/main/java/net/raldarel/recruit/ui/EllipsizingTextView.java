/*
 * A TextView that does its own truncation: it remembers the full text the caller set and, when
 * drawn while marked stale, shortens it to fit the line limit with a trailing "...". onTextChanged
 * records each outside change as the new full text and marks it stale. onDraw then calls
 * resetText, which measures candidates with StaticLayout and sets the result while
 * mProgrammaticChange is true, so the truncated text is not mistaken for new full text.
 * setMaxLines also marks the text stale.
 */
package net.raldarel.recruit.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.text.method.SingleLineTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import net.raldarel.recruit.R;
import net.raldarel.recruit.util.StringUtil;

/**
 * TextViewを元とし末尾をEllipsize(...)で表す。<br>
 * ただしAndroidが用意してくれているEllipsizeではなくアプリケーションレベルでの実装となる。<br>
 */
public class EllipsizingTextView extends AppCompatTextView {

	private static final String ELLIPSIS = "...";

	private boolean mIsSqueezeSpace;
	/**
	 * True while this view sets its own text; onTextChanged then leaves mFullText and
	 * mEllipsizedText untouched.
	 */
	boolean mProgrammaticChange;
	private String mFullText;
	private String mEllipsizedText;
	private int mMaxLines;
	private float mLineSpacingMultiplier;
	private float mLineAdditionalVerticalPadding;
	private boolean mIsStale;

	public EllipsizingTextView( Context context ) {
		this(context, null);
	}

	public EllipsizingTextView( Context context, AttributeSet attributeSet ) {
		this(context, attributeSet, 0);
	}

	public EllipsizingTextView( Context context, AttributeSet attributeSet, int i ) {
		super(context, attributeSet, i);

		// -1 means no line limit; parseAttrs may replace it with the XML maxLines value.
		mMaxLines = -1;
		mLineSpacingMultiplier = 1.0f;
		mLineAdditionalVerticalPadding = 0.0f;
		// Platform ellipsizing is switched off here, and the empty setEllipsize override below
		// keeps it off.
		super.setEllipsize( null );
		parseAttrs( context, attributeSet );
	}

	/**
	 * 行数を測るための作業用レイアウト<br>
	 */
	private Layout createWorkingLayout( String workingText ) {
		// Uses this view's paint, content width and line spacing so that the line count matches
		// what would be drawn.
		return new StaticLayout( workingText, getPaint(), getWidth() - getTotalPaddingLeft() - getTotalPaddingRight(), Layout.Alignment.ALIGN_NORMAL, mLineSpacingMultiplier, mLineAdditionalVerticalPadding, false );
	}

	private SingleLineTransformationMethod getSingleLineTransformationMethod() {
		final TransformationMethod transformationMethod = getTransformationMethod();
		return transformationMethod instanceof SingleLineTransformationMethod ? (SingleLineTransformationMethod) transformationMethod : null;
	}

	private void parseAttrs( Context context, AttributeSet attributeSet ) {
		String attr_maxLines = null;

		TypedArray typedArray = null;
		if ( attributeSet != null ) {
			try {
				typedArray = getContext().obtainStyledAttributes( attributeSet, new int[] { android.R.attr.maxLines } );
				attr_maxLines = typedArray.getString( 0 );
			} finally {
				if ( typedArray != null ) {
					typedArray.recycle();
				}
			}

			typedArray = null;
			try {
				typedArray = context.obtainStyledAttributes( attributeSet, R.styleable.EllipsizingTextView );
				if ( typedArray.hasValue( 0 ) ) {
					mIsSqueezeSpace = typedArray.getBoolean(0, false);
				} else {
					// Without the styled attribute, a squeezeSpace attribute with no namespace is
					// used instead.
					mIsSqueezeSpace = attributeSet.getAttributeBooleanValue( null, "squeezeSpace", false );
				}
			} finally {
				if ( typedArray != null ) {
					typedArray.recycle();
				}
			}
		}

		// A missing or blank maxLines keeps the limit at -1.
		if ( StringUtil.isNotBlank( attr_maxLines ) ) {
			mMaxLines = Integer.parseInt(attr_maxLines);
		}
	}

	private void resetText() {

		// Whitespace is squeezed or simply trimmed before measuring, even when there is no line
		// limit.
		String text_conditionnRemoved = mIsSqueezeSpace? StringUtil.squeezeSpace(mFullText) : mFullText.trim();
		final int maxline = getMaxLines();
		final SingleLineTransformationMethod singleLineTransformationMethod = getSingleLineTransformationMethod();


		String text = text_conditionnRemoved;
		// A single-line transformation forces a limit of one line, whatever mMaxLines holds.
		final int maxLines = singleLineTransformationMethod == null ? maxline : 1;

		if ( singleLineTransformationMethod != null ) {
			CharSequence transformText = singleLineTransformationMethod.getTransformation( text, this );
			text = transformText.toString();
		}

		if ( maxLines != -1 ) {
			final Layout layout = createWorkingLayout( text );
			if (layout.getLineCount() > maxLines) {
				if ( singleLineTransformationMethod == null ) {
					text = text.substring(0, layout.getLineEnd(maxLines - 1)).trim();
				}

				// 末尾に省略記号を付けて収まるまで一文字ずつ削る
				while ( text != null && text.length() > 0 ) {
					if ( createWorkingLayout(text + ELLIPSIS).getLineCount() > maxLines ) {
						text = text.substring(0, text.length() - 1);
					}
					else{
						break;
					}
				}
				text = text + ELLIPSIS;
			}
		}

		// The text is set only when it differs, which avoids a redundant change event;
		// mEllipsizedText is updated only here.
		if ( !text.contentEquals( getText() ) ) {
			mProgrammaticChange = true;
			try {
				setText( text );
				mEllipsizedText = text;
			} finally {
				mProgrammaticChange = false;
			}
		}
		mIsStale = false;
	}

	public int getMaxLines() {
		return mMaxLines;
	}

	protected void onDraw( Canvas canvas ) {
		if ( mIsStale ) {
			resetText();
		}
		super.onDraw( canvas );
	}

	protected void onTextChanged( CharSequence charSequence, int start, int before, int count) {
		super.onTextChanged( charSequence, start, before, count );

		if ( !mProgrammaticChange ) {
			if ( mFullText == null || !mFullText.contentEquals( charSequence ) ) {
				mEllipsizedText = null;
				mFullText = charSequence.toString();
				mIsStale = true;
			} else {
				// 全文と同じテキストが再設定された場合は省略済みテキストに戻す
				try {
					// Reuses the last truncated result without measuring again; the flag makes the
					// nested setText skip this whole branch.
					if ( mEllipsizedText != null && !mEllipsizedText.contentEquals( charSequence ) ) {
						mProgrammaticChange = true;
						setText( mEllipsizedText );
					}
				} finally {
					mProgrammaticChange = false;
				}
			}
		}
	}

	// 省略は独自に行うため無効化
	public void setEllipsize( TextUtils.TruncateAt truncateAt ) {
	}

	public void setLineSpacing( float add, float multiplier ) {
		// These values are stored so that the working layouts use the same spacing as the view.
		mLineAdditionalVerticalPadding = add;
		mLineSpacingMultiplier = multiplier;
		super.setLineSpacing( add, multiplier );
	}

	public void setMaxLines( int maxLines ) {
		super.setMaxLines( maxLines );
		// Marked stale so that the next onDraw recomputes the truncation with the new limit.
		mMaxLines = maxLines;
		mIsStale = true;
	}
}
