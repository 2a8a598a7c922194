/*
 * Lets the user set a chat password before entering a chat room, using room info, application data
 * and a transition source passed in the fragment arguments. Tapping the chat start button checks
 * tap throttling, the loading state and the application end date, then posts the password through
 * ChatPasswordRegFetcher, which reports back through onSuccess or onError. On success the room row
 * is updated locally and the refreshed room info, application data, token and source are returned
 * to the calling activity, which then finishes. On error the first server code selects a
 * validation display, a dialog that closes the screen, or a network dialog that can retry. The
 * loader view's visibility is the shared in-flight flag: it is toggled on when a request starts
 * and off when its callback arrives.
 */
package net.raldarel.recruit.fragment.chat;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.raldarel.recruit.R;
import net.raldarel.recruit.UrlConstants;
import net.raldarel.recruit.ds.chat.dao.ChatRoomInfoDao;
import net.raldarel.recruit.dto.api.ChatPasswordRegRequestDto;
import net.raldarel.recruit.dto.api.ChatPasswordRegResponseDto;
import net.raldarel.recruit.dto.api.SubmittedDto;
import net.raldarel.recruit.dto.chat.ChatRoomInfoDto;
import net.raldarel.recruit.fragment.BaseFragment;
import net.raldarel.recruit.fragment.SubmittedFragment;
import net.raldarel.recruit.fragment.dialog.ChatGenericDialogFragment;
import net.raldarel.recruit.fragment.dialog.NetErrorDialog;
import net.raldarel.recruit.ui.listener.BackPressedListener;
import net.raldarel.recruit.util.ClickUtil;
import net.raldarel.recruit.util.FormatUtil;
import net.raldarel.recruit.util.IdUtil;
import net.raldarel.recruit.util.LogUtil;
import net.raldarel.recruit.util.SiteCatalystUtil;
import net.raldarel.recruit.util.chat.ChatPasswordRegFetcher;

import org.jetbrains.annotations.NotNull;

/**
 * Acts as the fetcher's result listener, as the target of the generic chat dialogs it shows, and
 * as the back-key handler.
 */
public class ChatPasswordSettingFragment extends BaseFragment
        implements ChatPasswordRegFetcher.OnChatPasswordSettingFetcherListener, ChatGenericDialogFragment.ChatGenericDialogListener, BackPressedListener {
    public static final String TAG = ChatPasswordSettingFragment.class.getSimpleName();

    /**
     * Read from the "chat_room_info" argument; after a successful registration it is replaced by
     * the row reread from ChatRoomInfoDao so the returned copy carries the updated token and flag.
     */
    private ChatRoomInfoDto mChatRoomInfoDto;
    /**
     * Parsed from the "intent_key_chat_transition_source" argument; its getFromChat() value is
     * echoed back in the result intent.
     */
    private SubmittedFragment.ChatTransitionSource source;
    /**
     * Supplies rqmtId for the request's joid and for tracking, and pubmtEndDt for the expiry
     * check.
     */
    private SubmittedDto mSubmittedDto;
    private EditText passwordEditText;
    private ImageView passwordVisibleButton;
    private CheckBox autoLoginCheckBox;
    private TextView errorText;
    /**
     * Its visibility is the only record of a request in flight; chatStartButton ignores taps while
     * it is VISIBLE.
     */
    private View loaderView;
    /**
     * Bound to the main looper so the dialogs shown from onError are posted to the main thread.
     */
    private Handler mHandler;

    private final View.OnClickListener btnVisibleListener = view -> passwordVisibleButtonClick();
    private final View.OnClickListener btnChatStartListener = view -> chatStartButton();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The title is set only when the hosting activity provides an action bar.
        ActionBar actionbar = getActionBar();
        if (getActionBar() != null) {
            setActionBarTitle(actionbar, R.string.password_setting_title, true, true);
        }
    }

    @Override
    public boolean onBackPressed() {
        Activity activity = getActivity();
        if (activity != null) {
            // バックキーイベントタグを送信する
            SiteCatalystUtil.trackEventTapBackKey(activity, "初回パスワード設定画面起動");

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
        View rootView = inflater.inflate(R.layout.chat_password_setting_fragment, container, false);

        initView(rootView);

        setSpannableString(rootView);

        // ハンドラを設定
        mHandler = new Handler(Looper.getMainLooper());

        // FocusableInTouchModeを設定し、focusを取得する
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();

        setHasOptionsMenu(true);

        // Keys must match those the caller puts in the arguments; if the bundle is missing, the
        // fields stay null and the check below closes the activity.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mChatRoomInfoDto = bundle.getParcelable("chat_room_info");
            mSubmittedDto = bundle.getParcelable("submitted");
            source = SubmittedFragment.ChatTransitionSource.of(bundle.getString("intent_key_chat_transition_source"));
        }

        // Either DTO missing is recorded as a non-fatal exception and the activity is finished,
        // but the inflated view is still returned.
        if (mChatRoomInfoDto == null || mSubmittedDto == null) {
            // Activity起動時のパラメータ不備をクラッシュレポートに送る
            FirebaseCrashlytics.getInstance().recordException(new IllegalStateException(getString(R.string.chat_parameter_fail)));

            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        }

        return rootView;
    }

    /**
     * 実際のパスワード登録処理のリクエストを行う
     */
    private void postPasswordRegister() {
        // Turns the loader on: chatStartButton returns early while it is visible, and a retry from
        // the network dialog runs only after onError has hidden it, so this toggle always goes
        // from hidden to visible in the shown code.
        switchLoadingView();

        ChatPasswordRegRequestDto requestDto = new ChatPasswordRegRequestDto();
        // The password is sent as typed, with the device UUID from IdUtil and the application id
        // as joid.
        requestDto.password = passwordEditText.getText().toString();
        requestDto.uuid = IdUtil.getUUID(getActivity());
        requestDto.joid = mSubmittedDto.rqmtId;

        ChatPasswordRegFetcher passwordRegFetcher = new ChatPasswordRegFetcher();
        // The fetcher calls back onSuccess or onError on this fragment.
        passwordRegFetcher.startLoader(getActivity(), requestDto, this);
    }

    /**
     * チャット開始ボタンクリック処理
     * 1．チャット開始ボタン連打不可
     * 2．応募期限切れかどうか（応募期限切れの場合はダイアログを表示する）
     */
    private void chatStartButton() {
        // A false result from ClickUtil.isClickEvent() drops the tap; the Javadoc above ties this
        // check to blocking repeated taps.
        if (! ClickUtil.isClickEvent()) {
            return;
        }

        if (View.VISIBLE == loaderView.getVisibility()) {
            // ロード中はクリック処理をさせない
            return;
        }

        // An expired application shows a dialog with no message, and its OK closes the activity
        // through okClickChatGenericDialog; the tap-tracking event with the auto-login state is
        // sent only when a request is actually posted.
        if (FormatUtil.isChatPeriodEnd(mSubmittedDto.pubmtEndDt)) {
            showChatGenericDialog(getString(R.string.label_chat_dialog_expired), null, getString(R.string.dialog_ok_button));
        } else {
            postPasswordRegister();
            SiteCatalystUtil.trackEventTapChatButton(getContext(), "初回パスワード設定画面起動", mSubmittedDto.rqmtId, autoLoginCheckBox.isChecked());
        }
    }

    /**
     * リンク付きのSpannableString生成
     *
     * @param text 元となる文字列
     * @param replaceWordMap リンクをはる箇所とそのリンク先
     * @return リンクを設定したspannableString
     */
    private SpannableString createSpannableString(String text, Map<String, String> replaceWordMap) {
        SpannableString spannableString = new SpannableString(text);

        for (Map.Entry<String, String> entry : replaceWordMap.entrySet()) {
            // Each key is compiled as a regular expression, so characters in the link text are
            // read as pattern syntax, and only the first match gets a span.
            Pattern p = Pattern.compile(entry.getKey());
            Matcher m = p.matcher(text);

            // If the pattern is not found, both indices stay 0 and the span covers the empty range
            // 0 to 0; for "see LINK here" with key "LINK", find() gives start 4 and end 8.
            int startIndex = 0;
            int endIndex = 0;
            if (m.find()) {
                startIndex = m.start();
                endIndex = m.end();
            }

            spannableString.setSpan(
                    new ClickableSpan() {
                        @Override
                        public void onClick(@NotNull View v) {
                            // Tapping the span opens the map value as a URI with ACTION_VIEW.
                            Uri uri = Uri.parse(entry.getValue());
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                        }
                    },
                    startIndex,
                    endIndex,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        return spannableString;
    }

    /**
     * 各ウィジェットの初期化
     *
     * @param rootView インフレートされたlayout
     */
    private void initView(View rootView) {
        // Must run before any click handler or callback, since they all dereference these fields.
        passwordEditText = rootView.findViewById(R.id.password_edittext);
        passwordVisibleButton = rootView.findViewById(R.id.visible_button);
        autoLoginCheckBox = rootView.findViewById(R.id.chat_auto_login_checkbox);
        errorText = rootView.findViewById(R.id.error_text);
        loaderView = rootView.findViewById(R.id.password_setting_loading_layout);
        Button chatStartButton = rootView.findViewById(R.id.chat_start_button);

        // 各ListenerのSet
        passwordVisibleButton.setOnClickListener(btnVisibleListener);
        chatStartButton.setOnClickListener(btnChatStartListener);
    }

    /**
     * newInstance 処理
     *
     * @return ChatPasswordSettingFragment
     */
    public static ChatPasswordSettingFragment newInstance() {
        return new ChatPasswordSettingFragment();
    }

    /**
     * パスワード表示切り替えボタンクリック処理
     */
    private void passwordVisibleButtonClick() {
        // The icon's selected state tracks whether the password is shown: each tap flips it and
        // switches the input type between the hidden and visible password variations.
        if (passwordVisibleButton.isSelected()) {
            // アイコンをクリックしたら非表示にする
            passwordVisibleButton.setSelected(false);
            // 選択されていない状態にしたら、入力内容を非表示にする
            passwordEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
            // アイコンをクリックしたら表示にする
            passwordVisibleButton.setSelected(true);
            // 選択された状態にしたら、入力内容を表示する
            passwordEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        }
    }

    /**
     * SpannableString作成
     *
     * @param rootView インフレートされたlayout
     */
    private void setSpannableString(View rootView) {
        String supportText = getResources().getString(R.string.password_setting_support_text);

        Map<String, String> replaceWordMap = new HashMap<>();
        // The link text resource is the regex key and the chat caution URL is the target opened on
        // tap.
        replaceWordMap.put(getResources().getString(R.string.support_link_text), UrlConstants.OtherUrlLink.URL_CHAT_CAUTION.getStringUrl(getActivity()));

        SpannableString supportStr = createSpannableString(supportText, replaceWordMap);

        TextView supportTextView = rootView.findViewById(R.id.support_text_view);
        supportTextView.setText(supportStr);
        // LinkMovementMethod is needed for taps on the ClickableSpan to reach its onClick.
        supportTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * パスワード登録済みダイアログの表示
     */
    private void showAlreadyPasswordDialog() {
        showChatGenericDialog(getString(R.string.password_setting_already_title), getString(R.string.password_setting_already_text), getString(R.string.dialog_ok_button));
    }

    /**
     * プチチャット失敗ダイアログの表示
     */
    private void showChatErrorDialog() {
        showChatGenericDialog(getString(R.string.chappie_failure), getString(R.string.chappie_failure_text), getString(R.string.dialog_ok_button));
    }

    /**
     * 共通ダイアログの表示処理
     *
     * @param title    Titleに表示する内容
     * @param message  Messageに表示する内容
     * @param okButton OKボタンの内容
     */
    private void showChatGenericDialog(String title, String message, String okButton) {
        try {
            FragmentManager fragmentManager = getParentFragmentManager();

            // The target fragment set below routes the dialog's OK and cancel buttons back to
            // okClickChatGenericDialog and cancelClickChatGenericDialog.
            ChatGenericDialogFragment dialogFragment = ChatGenericDialogFragment.getInstance("", title, message, okButton, null);

            dialogFragment.setTargetFragment(this, 0);
            dialogFragment.show(fragmentManager, "ChatGenericDialogFragment");
        } catch (IllegalStateException e) {
            LogUtil.e("TOWN", e);
        }
    }

    /**
     * エラーダイアログの表示
     */
    private void showErrorDialog() {
        try {
            FragmentManager fragmentManager = getParentFragmentManager();

            NetErrorDialog.newInstance(
                    new NetErrorDialog.DialogListener() {
                        @Override
                        public void doPositiveClick() {
                            // 再度リクエストを行う
                            postPasswordRegister();
                        }

                        @Override
                        public void doNegativeClick() {
                        }
                    }).show(fragmentManager, "NetErrorDialog");
        } catch (IllegalStateException e) {
            LogUtil.e("TOWN", e);
        }
    }

    /**
     * ローディングの切り替え処理
     */
    private void switchLoadingView() {
        // A toggle rather than a setter, so it stays correct only while each request is followed
        // by exactly one callback that calls it once.
        if (View.VISIBLE != loaderView.getVisibility()) {
            loaderView.setVisibility(View.VISIBLE);
        } else {
            loaderView.setVisibility(View.GONE);
        }
    }

    /**
     * バリデーションエラー表示
     */
    private void validationErrorView() {
        // Marks the field with the error background and shows the error text.
        passwordEditText.setBackgroundResource(R.drawable.shape_apply_edit_text_error);
        errorText.setVisibility(View.VISIBLE);
    }

    /**
     * 成功時
     *
     * @param results サーバーから取得した内容。TOKENが入っている
     */
    @Override
    public void onSuccess(ChatPasswordRegResponseDto.Results results) {
        // When the fragment is no longer attached, the result is ignored entirely, including the
        // loader toggle.
        if (getActivity() != null) {
            switchLoadingView();
            ChatRoomInfoDao dao = new ChatRoomInfoDao(getActivity());

            // 自動ログインの場合のみTOKENを登録
            if (autoLoginCheckBox.isChecked()) {
                dao.updateToken(mChatRoomInfoDto.roomId, results.jwt);
            }
            // The password flag is set whether or not auto-login is on.
            dao.updatePasswordFlg(mChatRoomInfoDto.roomId);

            mChatRoomInfoDto = dao.findByRoomId(mChatRoomInfoDto.roomId);

            // 呼び出し元にTOKENを結果として返す
            Intent intent = new Intent();
            intent.putExtra("chat_room_info", mChatRoomInfoDto);
            intent.putExtra("submitted", mSubmittedDto);
            intent.putExtra("token", results.jwt);
            intent.putExtra("intent_key_chat_transition_source", source.getFromChat());
            // -1 is Activity.RESULT_OK.
            getActivity().setResult(-1, intent);
            getActivity().finish();
        }
    }

    /**
     * エラー時処理
     *
     * @param errorInfo エラーコードリスト
     */
    @Override
    public void onError(List<ChatPasswordRegResponseDto.ErrorInfo> errorInfo) {
        // The loader is hidden first, whatever the outcome.
        switchLoadingView();
        // A null list is treated as a network failure and offers a retry.
        if (errorInfo == null) {
            // ネットワークエラーダイアログの表示
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    showErrorDialog();
                }
            });
        } else {
            ChatRoomInfoDao dao = new ChatRoomInfoDao(getActivity());
            // Only the first error's code decides the branch; these three codes show the
            // validation styling and send a tracking event, with no dialog and the screen left
            // open.
            if ("E10001".equals(errorInfo.get(0).code)
                    || "E10018".equals(errorInfo.get(0).code)
                    || "E10016".equals(errorInfo.get(0).code)) {

                // バリデーションエラー
                validationErrorView();

                // KPIタグ(バリデーションエラー)送信
                SiteCatalystUtil.trackEventError(getContext(), "初回パスワード設定画面起動", "バリデーションエラー");

            } else if ("E90004".equals(errorInfo.get(0).code)) {
                // This code shows the chat failure dialog, whose OK closes the activity.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {

                        // プチチャット失敗ダイアログの表示
                        showChatErrorDialog();
                    }
                });
            } else if ("E90007".equals(errorInfo.get(0).code)) {

                // すでにパスワードが登録されているため、登録済みフラグを更新する
                dao.updatePasswordFlg(mChatRoomInfoDto.roomId);
                // パスワード登録済みダイアログの表示
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        showAlreadyPasswordDialog();
                    }
                });
            } else {
                // Any other code is recorded with the page name and the code, then handled like a
                // network failure with a retry dialog.
                FirebaseCrashlytics.getInstance().recordException(
                        new IllegalStateException(getString(R.string.password_setting_page_name) + " " + errorInfo.get(0).code));

                // ネットワークエラーダイアログの表示
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        showErrorDialog();
                    }
                });
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // KPIタグ送信
        SiteCatalystUtil.trackPageViewChatPasswordSettingToSp(getContext());
    }

    /**
     * 共通ダイアログOK押下時処理
     *
     * @param bundle ダイアログのBundle
     */
    @Override
    public void okClickChatGenericDialog(Bundle bundle) {
        // Activityを閉じる
        Activity activity = getActivity();
        // Every generic dialog this fragment shows (expired, chat failure, already registered)
        // ends here, closing the activity without setting a result.
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * 共通ダイアログキャンセル押下時処理
     *
     * @param bundle ダイアログのBundle
     */
    @Override
    public void cancelClickChatGenericDialog(Bundle bundle) {
    }
}
