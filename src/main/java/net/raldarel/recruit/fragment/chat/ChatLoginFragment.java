/*
 * A chat-room login screen. It reads the room and application details from its fragment arguments,
 * takes a password and calls the chat login API. On success it may store the returned token, then
 * reloads the room record and finishes the host activity with RESULT_OK and an Intent that carries
 * the room, the application data, the token and the transition source. Failures go by HTTP status
 * and request type to an inline validation message, a chat failure dialog or a network error
 * dialog that offers a retry. A loader view serves as both busy indicator and re-entry guard: it
 * is toggled on before the request and toggled back on the main thread when the callback arrives.
 */
package net.raldarel.recruit.fragment.chat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import jp.co.prilelor.chappie.ChatConstants;
import jp.co.prilelor.chappie.ChatRequester;
import jp.co.prilelor.chappie.entity.param.LoginIpaParams;
import jp.co.prilelor.chappie.entity.response.Login;
import jp.co.prilelor.chappie.entity.response.RestError;

import net.raldarel.recruit.R;
import net.raldarel.recruit.ds.chat.dao.ChatRoomInfoDao;
import net.raldarel.recruit.dto.api.SubmittedDto;
import net.raldarel.recruit.dto.chat.ChatRoomInfoDto;
import net.raldarel.recruit.fragment.BaseFragment;
import net.raldarel.recruit.fragment.SubmittedFragment;
import net.raldarel.recruit.fragment.dialog.ChatGenericDialogFragment;
import net.raldarel.recruit.fragment.dialog.NetErrorDialog;
import net.raldarel.recruit.ui.listener.BackPressedListener;
import net.raldarel.recruit.util.ClickUtil;
import net.raldarel.recruit.util.FormatUtil;
import net.raldarel.recruit.util.LogUtil;
import net.raldarel.recruit.util.SiteCatalystUtil;
import net.raldarel.recruit.util.chat.ChatApiCallback;

/**
 * Implements the generic dialog listener so that OK on the dialogs this fragment shows closes the
 * host activity, and the back listener so the back key also ends the activity.
 */
public class ChatLoginFragment extends BaseFragment implements ChatGenericDialogFragment.ChatGenericDialogListener, BackPressedListener {

    public static final String TAG = ChatLoginFragment.class.getSimpleName();

    /**
     * Both 400 and 401 count as bad input and get the inline error rather than a dialog.
     */
    private static final int VALIDATION_ERROR = 400;
    private static final int NO_MATCH_PW = 401;

    private EditText passwordEditText;
    private ImageView passwordVisibleButton;
    private CheckBox autoLoginCheckBox;
    private TextView errorText;
    private TextView companyName;
    private View loaderView;

    /**
     * Set from the arguments in onCreateView; login, the expiry check and the forgot-password
     * screen all read fields from these.
     */
    private ChatRoomInfoDto mChatRoomInfoDto;
    private SubmittedDto mSubmittedDto;
    private SubmittedFragment.ChatTransitionSource source;

    /**
     * Each listener is built once per fragment instance and attached to its view in initView.
     */
    private final View.OnClickListener passwordVisibleButtonClicked = view -> passwordVisibleButtonClick(view);
    private final View.OnClickListener chatStartButtonClicked = view -> chatStartButton(view);
    private final View.OnClickListener passwordForgetClicked = view -> passwordForgetClick();

    /**
     * Created anew on each login attempt and used in the success callback to save the token and
     * reload the room.
     */
    private ChatRoomInfoDao mChatRoomInfoDao;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ActionBar actionBar = getActionBar();
        if (getActionBar() != null) {
            setActionBarTitle(actionBar, R.string.login_title, true, false);
        }
    }

    @Override
    public boolean onBackPressed() {
        Activity activity = getActivity();
        if (null != activity) {
            // Logs the back-key event against this screen before closing the whole activity, not
            // just this fragment.
            SiteCatalystUtil.trackEventTapBackKey(activity, "ログイン画面起動");
            activity.finish();
        }
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.chat_login_fragment, container, false);

        initView(view);

        /* 画面表示時にフォーカスをなんとなく見せない*/
        view.setFocusableInTouchMode(true);
        view.requestFocus();

        setHasOptionsMenu(true);

        Bundle args = getArguments();
        if (args != null) {
            mChatRoomInfoDto = args.getParcelable("chat_room_info");
            mSubmittedDto = args.getParcelable("submitted");
            source = SubmittedFragment.ChatTransitionSource.of(args.getString("intent_key_chat_transition_source"));
        }

        // Both objects are required because the click handlers dereference them. The missing data
        // is reported to Crashlytics and the activity is finished, but the view is still returned
        // so inflation completes normally.
        if (mChatRoomInfoDto == null || mSubmittedDto == null ) {
            FirebaseCrashlytics.getInstance().recordException(new IllegalStateException(getString(R.string.chat_parameter_fail)));
            Activity activity = getActivity();
            if (null != activity) {
                activity.finish();
            }
            return view;
        }

        companyName.setText(mSubmittedDto.rqmtCmpnyNmTxt);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        SiteCatalystUtil.trackPageViewChatLoginToSp(getContext());
    }

    private void initView(View view) {
        passwordEditText = view.findViewById(R.id.password_edittext);
        passwordVisibleButton = view.findViewById(R.id.visible_button);
        autoLoginCheckBox = view.findViewById(R.id.chat_auto_login_checkbox);
        errorText = view.findViewById(R.id.error_text);
        loaderView = view.findViewById(R.id.login_loading_layout);
        companyName = view.findViewById(R.id.company_name_text);

        Button chatButton = view.findViewById(R.id.chat_login_button);
        TextView passwordForgetText = view.findViewById(R.id.password_forget_text);

        /* イベント */
        chatButton.setOnClickListener(chatStartButtonClicked);
        passwordVisibleButton.setOnClickListener(passwordVisibleButtonClicked);
        passwordForgetText.setOnClickListener(passwordForgetClicked);
    }

    /**
     * パスワードを忘れた場合に飛ぶボタン
     */
    private void passwordForgetClick() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // The forgot-password screen receives the same two objects under the same keys, so it
            // can return to the same room.
            Bundle args = new Bundle();
            args.putParcelable("submitted", mSubmittedDto);
            args.putParcelable("chat_room_info", mChatRoomInfoDto);

            Fragment fragment = new ChatForgetPasswordFragment();
            fragment.setArguments(args);

            FragmentManager fm = activity.getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.add(R.id.content, fragment);
            transaction.commit();
            transaction.detach(this);
        }
    }

    /**
     * パスワード表示ボタン
     */
    private void passwordVisibleButtonClick(View v) {
        // The button's selected state records whether the password is shown. Each tap flips it and
        // switches the input type between the masked and visible password variants.
        if (passwordVisibleButton.isSelected()) {
            passwordVisibleButton.setSelected(false);
            passwordEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
            passwordVisibleButton.setSelected(true);
            passwordEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        }
    }

    /**
     * チャット開始ボタン処理
     */
    private void chatStartButton(View v) {
        if (!ClickUtil.isClickEvent()) {
            return;
        }

        // A visible loader means a login request is in flight, so repeat taps are ignored. This
        // keeps a second request from starting and keeps the loader toggle in step with the
        // callbacks.
        if (loaderView.getVisibility() == View.VISIBLE) {
            return;
        }

        //掲載終了日チェック
        if (FormatUtil.isChatPeriodEnd(mSubmittedDto.pubmtEndDt)) {
            String title = getString(R.string.label_chat_dialog_expired);
            showChatGenericDialog("TAG_nav_test_expired", title, null, getString(R.string.dialog_ok_button));
            return;
        }

        login();

        // Tracked after the request is started and includes whether auto-login was chosen.
        SiteCatalystUtil.trackEventTapChatButton(getContext(), "ログイン画面起動", mSubmittedDto.rqmtId, autoLoginCheckBox.isChecked());
    }

    private void login() {
        FragmentActivity activity = getActivity();
        if (null == activity) {
            return;
        }
        // The loader is hidden at this point, so this call shows it. Each later toggle in a
        // callback hides it again, so the calls must stay paired one to one.
        switchLoadingView();
        mChatRoomInfoDao = new ChatRoomInfoDao(activity);
        // UI changes made from the API callbacks are posted through this main-looper handler
        // rather than applied directly.
        final Handler handler = new Handler(Looper.getMainLooper());
        ChatRequester requester = new ChatRequester(activity);
        // Sends the user id from the application data and the password exactly as typed,
        // untrimmed, along with the Android OS constant.
        requester.loginIpa(new LoginIpaParams(mSubmittedDto.userId, passwordEditText.getText().toString(), "", ChatConstants.OS.ANDROID), new ChatApiCallback<Login>() {
            @Override
            public void onApiError(int reqApiType, int httpStatusCode, RestError error) {
                // アクティビティ消えた場合
                if (loaderView == null) {
                    // Returns without touching any view when the loader field is null.
                    return;
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        switchLoadingView();
                    }
                });
                // The checks run in order: chat-error statuses first, then 400/401, then request
                // type -1, then everything else. A 401 reaches the inline error only when
                // isChatError does not match it.
                if (ChatApiCallback.isChatError(httpStatusCode)) {
                    showChatErrorDialog();
                } else if (VALIDATION_ERROR == httpStatusCode || NO_MATCH_PW == httpStatusCode) {
                    // パスワード空いう欄や入力したパスワードが誤っている場合
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            validationErrorView();
                            SiteCatalystUtil.trackEventError(getContext(), "ログイン画面起動", "入力値エラー");
                        }
                    });
                } else if (-1 == reqApiType) {
                    showOtherChatErrorDialog();
                } else {
                    if (-9 != reqApiType) {
                        FirebaseCrashlytics.getInstance().recordException(new IllegalStateException(getString(R.string.login_page_name) + " " + httpStatusCode));
                    }
                    showOtherChatErrorDialog();
                }
            }
            @Override
            public void onApiSuccess(Login body) {
                if (loaderView == null) {
                    return;
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        switchLoadingView();
                    }
                });
                // The token is written to the database only when auto-login is checked. The room
                // is reloaded either way, so the result Intent carries whatever the database now
                // holds.
                if (autoLoginCheckBox.isChecked()) {
                    // 自動ログイン利用する(DBにトークンを保存)
                    mChatRoomInfoDao.updateToken(mChatRoomInfoDto.roomId, body.token);
                }
                // DBから同じIDのユーザーを取得
                mChatRoomInfoDto = mChatRoomInfoDao.findByRoomId(mChatRoomInfoDto.roomId);
                Intent intent = new Intent();
                intent.putExtra("chat_room_info", mChatRoomInfoDto);
                intent.putExtra("submitted", mSubmittedDto);
                intent.putExtra("token", body.token);
                // Passes the value mapped from the incoming source through getFromChat, not the
                // source's original argument string.
                intent.putExtra("intent_key_chat_transition_source", source.getFromChat());
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                }
            }
        });
    }

    /**
     * アニメーションの挙動
     */
    private void switchLoadingView() {

        // Flips between VISIBLE and GONE. For example, login makes it VISIBLE and the posted
        // runnable in the callback makes it GONE again.
        if (loaderView.getVisibility() != View.VISIBLE) {
            loaderView.setVisibility(View.VISIBLE);
        } else {
            loaderView.setVisibility(View.GONE);
        }
    }

    /**
     * バリデーションたった場合
     */
    private void validationErrorView() {
        // Marks the password field with the error background and shows the error text. The shown
        // code never resets either of them.
        passwordEditText.setBackgroundResource(R.drawable.shape_apply_edit_text_error);
        errorText.setVisibility(View.VISIBLE);
    }

    /**
     * チャットのエラーが返却された場合は、チャットサポートでエラーを表示させるためダイアログ表示
     */
    private void showChatErrorDialog() {
        String title = getString(R.string.chappie_failure);
        String content = getString(R.string.chappie_failure_text);
        String btnText = getString(R.string.dialog_ok_button);
        // Uses an empty tag. OK on this dialog, as on every generic dialog shown here, finishes
        // the activity.
        showChatGenericDialog("", title, content, btnText);
    }

    /**
     * チャット以外のエラーが返却された場合は、Townworkのネットワークエラーを表示させるためダイアログ表示
     */
    private void showOtherChatErrorDialog() {
        // dialog.show throws IllegalStateException when the fragment manager has already saved its
        // state; that case is logged and no dialog appears.
        try {
            FragmentManager fragmentManager = getParentFragmentManager();
            NetErrorDialog dialog;
            dialog = NetErrorDialog.newInstance(new NetErrorDialog.DialogListener() {
                @Override
                public void doPositiveClick() {
                    // A retry calls login again, which shows the loader once more and sends a new
                    // request with the current password text.
                    login();
                }
                @Override
                public void doNegativeClick() {
                }
            });
            dialog.show(fragmentManager, "NetErrorDialog");
        } catch (IllegalStateException e) {
            LogUtil.e("TOWN", e);
        }
    }

    /**
     * ダイアログ表示
     */
    private void showChatGenericDialog(String tag, String title, String message, String btnLabel) {
        try {
            FragmentManager fragmentManager = getParentFragmentManager();
            ChatGenericDialogFragment dialogFragment = ChatGenericDialogFragment.getInstance(tag, title, message, btnLabel, null);
            // Sets this fragment as the target so the dialog's OK and cancel callbacks reach the
            // listener methods below.
            dialogFragment.setTargetFragment(this, 0);
            dialogFragment.show(fragmentManager, "ChatGenericDialogFragment");
        } catch (IllegalStateException e) {
            LogUtil.e("TOWN", e);
        }
    }

    /**
     * チャットのエラーが返却された場合は、チャット画面から控えてきたため強制ログイン画面終了
     */
    @Override
    public void okClickChatGenericDialog(Bundle args) {
        // Handles OK on both the expiry dialog and the chat failure dialog, since neither case
        // lets login continue.
        Activity activity = getActivity();
        if (null != activity) {
            activity.finish();
        }
    }

    /**
     * Cancel leaves the screen open and changes nothing.
     */
    @Override
    public void cancelClickChatGenericDialog(Bundle args) {
    }
}
