/*
 * Runs the password reset screen in chat: it shows the mail address the reset goes to and sends
 * the reset request for the submitted user. onCreateView reads the chat room info and the
 * submitted record from the arguments and picks which address text to show. The send button shows
 * a loading overlay, sets isLoading and calls the reset API. The callbacks hide the overlay
 * through a main-looper handler and open a result dialog. OK on the success dialog, or back while
 * not loading, returns to the login fragment.
 */
package net.raldarel.recruit.fragment.chat;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import jp.co.prilelor.chappie.ChatRequester;
import jp.co.prilelor.chappie.entity.param.ResetPasswordIpaParams;
import jp.co.prilelor.chappie.entity.response.RestError;

import net.raldarel.recruit.R;
import net.raldarel.recruit.dto.api.SubmittedDto;
import net.raldarel.recruit.dto.chat.ChatRoomInfoDto;
import net.raldarel.recruit.fragment.BaseFragment;
import net.raldarel.recruit.fragment.dialog.ChatGenericDialogFragment;
import net.raldarel.recruit.fragment.dialog.NetErrorDialog;
import net.raldarel.recruit.ui.listener.BackPressedListener;
import net.raldarel.recruit.util.LogUtil;
import net.raldarel.recruit.util.SiteCatalystUtil;
import net.raldarel.recruit.util.chat.ChatApiCallback;

/**
 * パスワード再設定Fragment画面.
 */
public class ChatForgetPasswordFragment extends BaseFragment implements ChatGenericDialogFragment.ChatGenericDialogListener, BackPressedListener {

    /**
     * Used as the dialog tag for the failure and info dialogs; only TAG_API_SUCCESS makes the OK
     * handler leave the screen.
     */
    private static final String TAG = ChatForgetPasswordFragment.class.getSimpleName();
    private TextView mailAddressText;
    private View loaderView;
    private TextView sendTitleText;
    private SubmittedDto submittedDto;
    private ChatRoomInfoDto chatRoomInfoDto;
    /**
     * True from showProgressDialog until hideProgressDialog; while true, onBackPressed does not
     * navigate.
     */
    private boolean isLoading;

    private static final String TAG_API_SUCCESS = "TAG_API_SUCCESS";

    public ChatForgetPasswordFragment() {
        isLoading = false;
    }
    /**
     * ProgressDialogの非表示.
     */
    private void hideProgressDialog() {
        isLoading = false;
        // Hides the overlay only if it is showing; isLoading is cleared either way.
        if (loaderView.getVisibility() == View.VISIBLE) {
            loaderView.setVisibility(View.GONE);
        }
    }

    private void initView(View view) {
        sendTitleText = (TextView)view.findViewById(R.id.chat_forget_password_fragment_send_title_text);
        mailAddressText = (TextView)view.findViewById(R.id.chat_forget_password_fragment_mail_address);
        loaderView = view.findViewById(R.id.chat_forget_password_fragment_loading_layout);
        Button sendButton = (Button)view.findViewById(R.id.chat_forget_password_fragment_send_button);
        LinearLayout mailInfoLayout = (LinearLayout)view.findViewById(R.id.chat_forget_password_fragment_mail_notice_linearlayout);
        sendButton.setOnClickListener(sendMailAddressRequestClicked);
        mailInfoLayout.setOnClickListener(openMailAddressInfoClicked);
    }

    /**
     * ログイン画面に遷移.
     */
    private void moveChatLogin() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Finds the login fragment under its tag in the activity's manager; its action bar
            // title is set back to the login title before it is shown again.
            ChatLoginFragment fragment = (ChatLoginFragment) activity.getSupportFragmentManager().findFragmentByTag(ChatLoginFragment.TAG);
            // ActionBarの設定
            ActionBar actionBar = getActionBar();
            if (getActionBar() != null) {
                fragment.setActionBarTitle(actionBar, R.string.login_title, true, false);
            }
            // Attaching the login fragment and removing this one in a single commit swaps the
            // screens in one step.
            FragmentTransaction tran = activity.getSupportFragmentManager().beginTransaction();
            tran.attach(fragment);
            tran.remove(this);
            tran.commit();
        }
    }

    /**
     * メール送信処理失敗のダイアログ表示.
     */
    private void openApiFailureDialog() {
        String title = getString(R.string.label_chat_password_forget_mail_send_failure_dialog_title);
        String message = getString(R.string.label_chat_password_forget_mail_send_failure_dialog_text);
        String buttonText = getString(R.string.ok);
        // The failure and info dialogs share TAG, so OK on them keeps the user on this screen.
        showChatGenericDialog(TAG, title, message, buttonText);
    }

    /**
     * メール送信処理成功のダイアログ表示.
     */
    private void openApiSuccessDialog() {
        String title = getString(R.string.label_chat_password_forget_mail_send_success_dialog_title);
        String buttonText = getString(R.string.ok);
        // No message is passed; the success dialog shows only its title and OK button.
        showChatGenericDialog(TAG_API_SUCCESS, title, null, buttonText);
    }

    /**
     * メールアドレス案内ダイアログ表示.
     */
    private void openMailAddressInfo() {
        String title = getString(R.string.label_chat_password_forget_mail_notice_dialog_title);
        String message = getString(R.string.label_chat_password_forget_mail_notice_dialog_text);
        String buttonText = getString(R.string.ok);
        showChatGenericDialog(TAG, title, message, buttonText);
    }

    /**
     * パスワード再設定APIのリクエスト実行.
     */
    private void sendMailAddressRequest() {
        // Without a submitted record the request is not sent and the overlay stays hidden.
        if (submittedDto != null) {
            showProgressDialog();
            // Both callbacks post the overlay hide through this main-looper handler, so it runs on
            // the UI thread whatever thread the callback arrives on.
            final Handler handler = new Handler(Looper.getMainLooper());
            final ResetPasswordIpaParams params = new ResetPasswordIpaParams(submittedDto.userId);
            final ChatRequester requester = new ChatRequester(getActivity());
            requester.resetPasswordIpa(params, new ChatApiCallback<Void>() {
                @Override
                public void onApiError(int httpStatusCode, int chatError, RestError restError) {
                    // The hide is queued to run after this callback returns, while the dialog
                    // below is opened directly from the callback.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            hideProgressDialog();
                        }
                    });
                    // Errors that isChatError accepts get the failure dialog; all other errors get
                    // the network error dialog, whose positive button calls sendMailAddressRequest
                    // again and shows the overlay again.
                    if (ChatApiCallback.isChatError(chatError)) {
                        openApiFailureDialog();
                    } else {
                        try {
                            FragmentManager manager = getParentFragmentManager();
                            NetErrorDialog dialog = NetErrorDialog.newInstance(new NetErrorDialog.DialogListener() {
                                @Override
                                public void doPositiveClick() {
                                    sendMailAddressRequest();
                                }
                                @Override
                                public void doNegativeClick() {
                                    // 何もしない
                                }
                            });
                            dialog.show(manager, "NetErrorDialog");
                        } catch (IllegalStateException e) {
                            LogUtil.e("TOWN", e);
                        }
                    }
                }

                @Override
                public void onApiSuccess(Void restData) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            hideProgressDialog();
                        }
                    });
                    // Tagged TAG_API_SUCCESS, so pressing OK leads back to login.
                    openApiSuccessDialog();
                    SiteCatalystUtil.trackEventSuccessSendForgetPassword(getContext());
                }
            });
        }
    }

    /**
     * 共通ダイアログ.
     */
    private void showChatGenericDialog(String tag, String title, String message, String buttonText) {
        try {
            FragmentManager manager = getParentFragmentManager();
            ChatGenericDialogFragment dialog = ChatGenericDialogFragment.getInstance(tag, title, message, buttonText , null);
            // The target is this fragment, which implements the dialog's listener interface.
            dialog.setTargetFragment(this, 0);
            dialog.show(manager, "ChatGenericDialogFragment");
        } catch (IllegalStateException e) {
            LogUtil.e("TOWN", e);
        }
    }

    /**
     * ProgressDialogの表示.
     */
    private void showProgressDialog() {
        // The overlay is shown only if it is currently gone; isLoading is set in every case.
        if (loaderView.getVisibility() == View.GONE) {
            loaderView.setVisibility(View.VISIBLE);
        }
        isLoading = true;
    }

    // イベントリスナー
    private final View.OnClickListener openMailAddressInfoClicked = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            openMailAddressInfo();
        }
    };

    private final View.OnClickListener sendMailAddressRequestClicked = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            sendMailAddressRequest();
        }
    };

    @Override
    public void cancelClickChatGenericDialog(Bundle args) {
        // 何もしない
    }
    @Override
    public void okClickChatGenericDialog(Bundle args) {
        if (args != null) {
            // Reads the tag the dialog was opened with; dialogs opened under TAG leave the user
            // here.
            String tag = args.getString("arg_key_tag");
            if (TextUtils.equals(tag, TAG_API_SUCCESS)) {
                moveChatLogin();
            }
        }
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        final ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            setActionBarTitle(actionBar, R.string.title_chat_forget_password, true, false);
        }
    }

    /*
     * (非 Javadoc)
     *
     * @see net.raldarel.recruit.ui.listener.BackPressedListener#onBackPressed(
     * )
     */
    @Override
    public boolean onBackPressed() {
        // 通信中は何もしない
        if (!isLoading) {
            // While a request is in flight back does nothing here; the method returns false in
            // both cases.
            moveChatLogin();
        }
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.chat_forget_password_fragment, container, false);
        initView(view);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Both values may be missing, in which case they stay null and sending is disabled.
            chatRoomInfoDto = bundle.getParcelable("chat_room_info");
            submittedDto = bundle.getParcelable("submitted");
        }
        // メールアドレスに関する表示切り替え
        if (chatRoomInfoDto != null && !TextUtils.isEmpty(chatRoomInfoDto.mail)) {
            mailAddressText.setText(chatRoomInfoDto.mail);
        } else {
            sendTitleText.setText(R.string.label_chat_password_forget_send_password_to_submit_mail);
            mailAddressText.setVisibility(View.GONE);
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sends the page view on every resume, including when returning from a dialog.
        SiteCatalystUtil.trackPageViewChatForgetPasswordToSp(getContext());
    }
}
