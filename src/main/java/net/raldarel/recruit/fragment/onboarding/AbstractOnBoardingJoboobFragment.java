/*
 * Builds one onboarding screen with a message image, a character image and a bottom button label,
 * each taken from a resource ID that a subclass supplies. onCreateView inflates the layout, keeps
 * the three views in fields and hides any view whose getter returns the zero sentinel.
 * setupBottomButton then hides the button by default. On every resume, settingAnimation makes each
 * supplied view visible and starts its show animation, so it relies on onCreateView having set the
 * fields. Back presses are not consumed.
 */
package net.raldarel.recruit.fragment.onboarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import net.raldarel.recruit.R;
import net.raldarel.recruit.fragment.BaseFragment;
import net.raldarel.recruit.ui.listener.BackPressedListener;

public abstract class AbstractOnBoardingJoboobFragment extends BaseFragment implements BackPressedListener {

    /**
     * Zero means no resource, since Android never assigns resource ID 0; a getter returns it to
     * keep the matching view hidden and unanimated.
     */
    protected static final int NOT_STRING_RES = 0;
    protected static final int NOT_DRAWABLE_RES = 0;

    private ImageView mMessageImageView;
    private ImageView mJoboobImageView;
    private TextView mBottomButtonTextView;

    protected abstract int getMassageDrawableRes();
    protected abstract int getJoboobDrawableRes();

    /**
     * By default there is no label, so the button stays invisible and settingAnimation never
     * reveals it unless a subclass overrides this.
     */
    protected int getButtonLabelStringRes(){
        return NOT_STRING_RES;
    }

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.onboarding_joboob_fragment, container, false);
        mMessageImageView = view.findViewById(R.id.message_image);
        mJoboobImageView = view.findViewById(R.id.joboob_image);
        mBottomButtonTextView = view.findViewById(R.id.bottom_button_text_view);

        initImageView(mMessageImageView, getMassageDrawableRes());
        initImageView(mJoboobImageView, getJoboobDrawableRes());
        // The label is set before setupBottomButton runs, so the default INVISIBLE in
        // setupBottomButton applies even when a label exists, until settingAnimation shows it on
        // resume.
        initTextView(mBottomButtonTextView, getButtonLabelStringRes());
        setupBottomButton(mBottomButtonTextView);

        return view;
    }

    @Override
    public boolean onBackPressed() {
        // Returning false leaves the back press unhandled by this fragment.
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the entrance animations replay each time the screen returns to
        // the foreground.
        settingAnimation();
    }

    private void initImageView(final ImageView imageView, final int resId) {
        if (resId != NOT_DRAWABLE_RES) {
            imageView.setImageResource(resId);
        } else {
            // INVISIBLE keeps the view's layout space, so the other views do not shift when one
            // image is absent.
            imageView.setVisibility(View.INVISIBLE);
        }
    }

    protected void setupBottomButton(final TextView bottomButton){
        bottomButton.setVisibility(View.INVISIBLE);
    }

    private void initTextView(final TextView textView, final int resId) {
        if (resId != NOT_STRING_RES) {
            textView.setText(resId);
        } else {
            textView.setVisibility(View.INVISIBLE);
        }
    }

    private void settingAnimation() {

        final View view = getView();

        // getView is null before onCreateView or after the view is destroyed, and then the cached
        // views must not be touched.
        if (view == null) return;

        if (getMassageDrawableRes() != NOT_DRAWABLE_RES) {
            Animation anim = AnimationUtils.loadAnimation(getActivity(),R.anim.anim_joboob_message_show);
            // Each view waits 200 ms before its animation starts. The same delay is used for all
            // three, so they start together.
            anim.setStartOffset(200);
            mMessageImageView.setVisibility(View.VISIBLE);
            mMessageImageView.startAnimation(anim);
        }

        if (getJoboobDrawableRes() != NOT_DRAWABLE_RES) {
            Animation anim = AnimationUtils.loadAnimation(getActivity(),R.anim.anim_joboob_image_show);
            anim.setStartOffset(200);
            mJoboobImageView.setVisibility(View.VISIBLE);
            mJoboobImageView.startAnimation(anim);
        }

        if (getButtonLabelStringRes() != NOT_STRING_RES){
            Animation anim = AnimationUtils.loadAnimation(getActivity(),R.anim.anim_joboob_button_show);
            anim.setStartOffset(200);
            mBottomButtonTextView.setVisibility(View.VISIBLE);
            mBottomButtonTextView.startAnimation(anim);
        }
    }
}
