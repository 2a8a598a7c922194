/*
 * Shows a full-screen dialog with a transparent background that explains chat by fading in three
 * sample message images one after another; a text view acts as the OK button. onCreateDialog
 * builds the dialog, hides the second and third images, creates the three fade animations in
 * setChatExplainAnimation and attaches the first, then records a page view. The fragment listens
 * to all three animations. The end of one attaches the next, and the start of the second or third
 * makes its image visible, so the animation fields and the two image fields are shared between
 * these callbacks.
 */
package net.raldarel.recruit.fragment.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.DialogFragment;

import net.raldarel.recruit.R;
import net.raldarel.recruit.util.SiteCatalystUtil;

/**
 * チャット説明ダイアログ
 */
public class ChatExplainDialogFragment extends DialogFragment implements Animation.AnimationListener {

    // ログ用TAG
    public static final String TAG = ChatExplainDialogFragment.class.getSimpleName();

    /**
     * Second and third sample images; set to GONE in onCreateDialog and made visible by
     * onAnimationStart.
     */
    private ImageView mShownMessageImage;
    private ImageView mClientMessageImage;

    /**
     * Kept as fields so the listener callbacks can tell which animation fired and chain the next
     * one.
     */
    private AlphaAnimation mCustomerMessageAnimation;
    private AlphaAnimation mSampleShownAnimation;
    private AlphaAnimation mClientMessageAnimation;

    /**
     * 求人問合せ
     * チャット機能を使ってみる
     *
     * @return チャットを使ってみるモーダル
     */
    public static ChatExplainDialogFragment getInstance() {
        // Arguments are set to null because the dialog needs no input.
        final Bundle args = null;
        ChatExplainDialogFragment inquiryChatFragment = new ChatExplainDialogFragment();
        inquiryChatFragment.setArguments(args);

        return inquiryChatFragment;
    }

    private void setChatExplainAnimation(@NonNull AppCompatDialog dialog) {
        // お客様側から送信される（表示の順番１番目）
        mCustomerMessageAnimation = new AlphaAnimation(0F, 1F);
        // The first image waits 500 ms, then fades in over 500 ms, ending around 1000 ms; the two
        // chained fades take 500 ms each, ending around 1500 and 2000 ms.
        mCustomerMessageAnimation.setStartOffset(500);
        mCustomerMessageAnimation.setDuration(500);
        mCustomerMessageAnimation.setAnimationListener(this);

        // サンプル表示される（表示の順番２番目）
        mSampleShownAnimation = new AlphaAnimation(0F, 1F);
        mSampleShownAnimation.setDuration(500);
        mSampleShownAnimation.setAnimationListener(this);

        // 表示の順番３番目
        mClientMessageAnimation = new AlphaAnimation(0F, 1F);
        mClientMessageAnimation.setDuration(500);
        mClientMessageAnimation.setAnimationListener(this);

        // 始まりは、お客様側からのメッセージ
        ImageView customerMessage = dialog.findViewById(R.id.chat_explain_dialog_sample_customer_message);
        // findViewById on the dialog can return null, so the first animation is attached only when
        // the view exists.
        if (customerMessage != null) {
            customerMessage.setAnimation(mCustomerMessageAnimation);
        }
    }


    @Override
    public void onAnimationEnd(Animation arg0) {
        // 最初のアニメーションが終わったらイメージ表示してアニメーションを実行
        if (arg0.equals(mCustomerMessageAnimation)) {
            // Chaining happens in onAnimationEnd, so each image begins only after the previous one
            // has fully appeared.
            mShownMessageImage.setAnimation(mSampleShownAnimation);
        }
        // サンプル後のアニメーション
        if (arg0.equals(mSampleShownAnimation)) {
            mClientMessageImage.setAnimation(mClientMessageAnimation);
        }
    }

    @Override
    public void onAnimationRepeat(Animation arg0) {
    }

    @Override
    public void onAnimationStart(Animation arg0) {
        // Hidden images become visible only as their own animation starts, so they never appear
        // before fading in.
        if (arg0.equals(mSampleShownAnimation)) {
            mShownMessageImage.setVisibility(View.VISIBLE);
        }
        if (arg0.equals(mClientMessageAnimation)) {
            mClientMessageImage.setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    @Override
    public AppCompatDialog onCreateDialog(Bundle savedInstanceState) {
        final AppCompatDialog dialog = new AppCompatDialog(getActivity());

        if (dialog.getWindow() != null) {
            // Full-screen flag plus a fully transparent window background, so only the layout's
            // own content is drawn.
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            //背景透過
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        }

        dialog.setContentView(R.layout.chat_explain_dialog);
        // ダイアログ外をタッチでキャンセル可とする
        dialog.setCanceledOnTouchOutside(true);

        // OKボタンとして使用
        TextView okTextView = dialog.findViewById(R.id.chat_explain_dialog_positive_textview);
        // The text view stands in for an OK button and simply dismisses; a null lookup is skipped.
        if (okTextView != null) {
            okTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }

        // サンプルイメージ表示
        mShownMessageImage = dialog.findViewById(R.id.chat_explain_dialog_sample_shown_message);
        // Both sample images start GONE so only the first message is present until the chain
        // reaches them.
        if (mShownMessageImage != null) {
            mShownMessageImage.setVisibility(View.GONE);
        }
        mClientMessageImage = dialog.findViewById(R.id.chat_explain_dialog_sample_client_message);
        if (mClientMessageImage != null) {
            mClientMessageImage.setVisibility(View.GONE);
        }

        // チャット説明のアニメーション
        setChatExplainAnimation(dialog);

        // [SC]アクセス解析:チャット画面を使ってみるモーダル
        SiteCatalystUtil.trackPageViewDefault(getContext(),
                "\u30c1\u30e3\u30c3\u30c8\u9023\u7d61\u8aac\u660e\u30e2\u30fc\u30c0\u30eb\u753b\u9762\u8d77\u52d5");

        // The returned dialog carries the first animation attached in setChatExplainAnimation; the
        // callbacks above drive the rest.
        return dialog;
    }
}
