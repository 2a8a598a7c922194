/*
 * A confirmation screen that checks whether a job listing is still current before it opens the
 * phone dialer. onCreate reads the intent extras and looks up whether the job was already
 * submitted, then starts a latest-revision check. The task's callbacks decide the outcome:
 * success, a generic error, or any API error other than E20001 dial the number. E20001 shows
 * UpdateAlertDialog instead, and a CANCEL result finishes the screen. okClick and onActivityResult
 * return results to the caller. The chat flag is a static field set by showStarterDialog, so it is
 * shared by every instance.
 */
package net.raldarel.recruit.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import java.util.List;

import net.raldarel.recruit.R;
import net.raldarel.recruit.api.ApiTimeout;
import net.raldarel.recruit.api.param.JoLatestCheckParamDto;
import net.raldarel.recruit.api.response.JoLatestCheckResultsDto;
import net.raldarel.recruit.api.task.JoLatestCheckApiTask;
import net.raldarel.recruit.api.task.TwnApiTask;
import net.raldarel.recruit.ds.appdata.dao.SubmittedDao;
import net.raldarel.recruit.dto.api.JobDetailDto;
import net.raldarel.recruit.dto.ws.ApiErrorDto;
import net.raldarel.recruit.fragment.dialog.CallConfirmationDialog;
import net.raldarel.recruit.fragment.dialog.SimpleDialog;
import net.raldarel.recruit.fragment.dialog.TellApplyReminderDialog;
import net.raldarel.recruit.fragment.dialog.UpdateAlertDialog;
import net.raldarel.recruit.util.LogUtil;
import net.raldarel.recruit.util.SiteCatalystUtil;

/**
 * <p>電話アプリ起動確認Activity</p>
 */
public class TelConfirmationActivity extends BaseActivity
    implements TwnApiTask.RaldaRelApiCallBack<JoLatestCheckResultsDto>,
    SimpleDialog.DialogListener,
    UpdateAlertDialog.DialogListener {

    /**
     * Static rather than an intent extra: showStarterDialog writes it, and callTelephone and
     * onApiError read it later. It keeps the last written value (default false) for every later
     * instance.
     */
    private static boolean mIsFromChat;

    /**
     * 電話を掛けた場合の結果コード
     */
    public static final int RESULT_CODE_FROM_TEL_CONFIRMATION_IS_CALL = 400;

    /**
     * 電話アプリ起動確認画面の引数：JobDetailDto
     */
    public static final String ARG_KEY_JOB_DETAIL_DTO = "arg_key_job_detail_dto";
    /**
     * 電話アプリ起動確認画面の引数：画面名
     */
    public static final String ARG_KEY_PAGE_NAME = "arg_key_page_name";
    /**
     * 電話アプリ起動確認画面の引数：電話番号
     */
    public static final String ARG_KEY_PHONE_NUMBER = "arg_key_phone_number";
    /**
     * 電話アプリ起動確認画面の引数：連絡先
     */
    public static final String ARG_KEY_CONTACT = "arg_key_contact";
    /**
     * 電話アプリ起動確認画面の引数：キープの有無
     */
    public static final String ARG_KEY_HAS_KEPT = "arg_key_has_kept";
    /**
     * 電話アプリ起動確認画面の引数：Webアプライの可否
     */
    public static final String ARG_KEY_IS_WEB_APPLY_AVAILABLE = "arg_key_is_web_apply_available";
    /**
     * 電話アプリ起動確認画面の引数：電話アプライの可否
     */
    public static final String ARG_KEY_IS_TEL_APPLY_AVAILABLE = "arg_key_is_tel_apply_available";
    /**
     * 電話アプリ起動確認画面の引数：電話報告対象可否
     */
    public static final String ARG_KEY_IS_CALL_REPORT_ENABLED = "arg_key_is_call_report_enabled";
    /**
     * 電話アプリ起動確認画面の引数：チャットからの遷移可否
     */
    public static final String ARG_KEY_IS_FROM_CHAT = "arg_key_is_from_chat";

    /**
     * 電話アプリ起動確認画面のIntentキー：JobDetailDto
     */
    private static final String INTENT_KEY_JOB_DETAIL_DTO = "INTENT_KEY_JOB_DETAIL_DTO";
    /**
     * 電話アプリ起動確認画面のIntentキー：画面名
     */
    private static final String INTENT_KEY_PAGE_NAME = "INTENT_KEY_PAGE_NAME";
    /**
     * 電話アプリ起動確認画面のIntentキー：電話番号
     */
    private static final String INTENT_KEY_TEL_NO = "INTENT_KEY_TEL_NO";
    /**
     * 電話アプリ起動確認画面のIntentキー：キープの有無
     */
    private static final String INTENT_KEY_HAS_KEPT = "INTENT_KEY_HAS_KEPT";
    /**
     * 電話アプリ起動確認画面のIntentキー：Webアプライの可否
     */
    private static final String INTENT_KEY_IS_WEB_APPLY_AVAILABLE = "INTENT_KEY_IS_WEB_APPLY_AVAILABLE";
    /**
     * 電話アプリ起動確認画面のIntentキー：電話アプライの可否
     */
    private static final String INTENT_KEY_IS_TEL_APPLY_AVAILABLE = "INTENT_KEY_IS_TEL_APPLY_AVAILABLE";


    /**
     * [JobDetailDto]選択された求人
     */
    private JobDetailDto mJobDetailDto;
    /**
     * [String]表示元画面の画面名
     */
    private String mPageName;
    /**
     * [String]電話番号
     */
    private String mTelNo;

    /**
     * [JoLatestCheckApiTask]最新の更新日をチェックする処理
     */
    private JoLatestCheckApiTask joLatestCheckApiTask = null;

    /**
     * [boolean]キープの有無
     */
    private boolean mHasKept;
    /**
     * [boolean]Webアプライの可否
     */
    private boolean mIsWebApplyAvailable;
    /**
     * [boolean]電話アプライの可否
     */
    private boolean mIsTelApplyAvailable;
    /**
     * [boolean]応募済みか
     */
    private boolean mIsSubmitted;

    /**
     * 電話アプリを発進させる処理
     */
    private void callTelephone() {
        // setResult は、この画面を起動した元の画面とリザルトをやりとりします。
        setResult(RESULT_CODE_FROM_TEL_CONFIRMATION_IS_CALL);

        // お電話リマインド表示
        if (mIsWebApplyAvailable || (mIsTelApplyAvailable && !mHasKept)) {
            // The reminder is shown when web apply is possible, or when phone apply is possible
            // and the job is not kept. For example, web false, tel true, kept false shows it; web
            // false, tel true, kept true finishes instead. The screen stays open while the
            // reminder is up, and the reminder's request code is handled in onActivityResult.
            TellApplyReminderDialog.getInstance(mHasKept, mIsWebApplyAvailable,
                mJobDetailDto).show(getSupportFragmentManager(), "TellApplyReminderDialog");
        } else {
            // finish() does not return early, so the dial intent below is still started after
            // this.
            finish();
        }
        // ACTION_DIAL only opens the dialer with the number filled in; it does not place the call.
        // If no app can handle it, the exception is logged and an error dialog is shown with
        // dialog code 0.
        try {
            // 電話番号を指定したダイヤルIntentを生成
            Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mTelNo));
            // 電話アプリを起動
            startActivity(callIntent);
        } catch (Exception e) {
            LogUtil.e("TOWN", e);
            SimpleDialog.getInstance(0, 0, R.string.label_tell_error_text,
                R.string.label_positive_button, 0).show(getSupportFragmentManager(),
                "SimpleDialog");
        }
        // Tracking runs whether or not the dialer started, and is skipped only for the chat flow.
        if (!mIsFromChat) {
            SiteCatalystUtil.trackEventTelApply(this, mPageName, mJobDetailDto);
        }
    }

    /**
     * 最新の更新日をチェック
     */
    private void checkJobLatest() {
        // The check sends the job's rqmtId and rqmtRevsDt so the server can compare revisions;
        // mJobDetailDto must be non-null here.
        JoLatestCheckParamDto dto = JoLatestCheckParamDto.newInstance(mJobDetailDto.rqmtId, mJobDetailDto.rqmtRevsDt);
        // The task is kept in a field so onStop can cancel it while it is pending. Each result
        // callback sets it back to null.
        joLatestCheckApiTask = new JoLatestCheckApiTask(this, ApiTimeout.TEN_SECOND);
        joLatestCheckApiTask.access(dto, this);
    }

    /**
     * Intentに仕事詳細画面のデータを入力します。
     * @param context　コンテキスト
     * @param jobDetailDto　JobDetailDto
     * @param pageName　画面名
     * @param telNo　電話番号
     * @param hasKept　キープの有無
     * @param isWebApplyAvailable　Webアプライの可否
     * @param isTelApplyAvailable　電話アプライの可否
     * @return Intent
     */
    public static Intent getIntentForStartActivity(Context context, JobDetailDto jobDetailDto,
                                                   String pageName, String telNo, boolean hasKept,
                                                   boolean isWebApplyAvailable, boolean isTelApplyAvailable) {
        // The extra keys are private, so this builder is the only way callers can fill the values
        // onCreate reads. The public ARG_KEY constants are separate names and are not read by
        // onCreate.
        Intent intent = new Intent(context, TelConfirmationActivity.class);
        intent.putExtra(TelConfirmationActivity.INTENT_KEY_JOB_DETAIL_DTO, jobDetailDto);
        intent.putExtra(TelConfirmationActivity.INTENT_KEY_PAGE_NAME, pageName);
        intent.putExtra(TelConfirmationActivity.INTENT_KEY_TEL_NO, telNo);
        intent.putExtra(TelConfirmationActivity.INTENT_KEY_HAS_KEPT, hasKept);
        intent.putExtra(TelConfirmationActivity.INTENT_KEY_IS_WEB_APPLY_AVAILABLE, isWebApplyAvailable);
        intent.putExtra(TelConfirmationActivity.INTENT_KEY_IS_TEL_APPLY_AVAILABLE, isTelApplyAvailable);
        return intent;
    }

    /**
     * 電話スターターダイアログを起動します。
     * @param resultFragMgr ダイアログを表示するFragmentManager
     * @param jobDetailDto JobDetailDto
     * @param pageName 画面名（トラッキングキーとして使用する文字列）
     * @param hasKept キープに保存されているか
     * @param isWebApplyAvailable Webアプライの可否
     * @param isTelApplyAvailable 電話アプライの可否
     * @param telNo 選択された電話番号
     * @param contact 連絡先
     * @param isCallReportEnabled 電話報告対象可否
     * @param isFromChat チャットからの遷移かどうかのフラグ
     */
    public static void showStarterDialog(FragmentManager resultFragMgr, JobDetailDto jobDetailDto,
                                         String pageName, boolean hasKept, boolean isWebApplyAvailable,
                                         boolean isTelApplyAvailable, String telNo, String contact,
                                         boolean isCallReportEnabled, boolean isFromChat) {
        // The flag is stored before the dialog is shown, so a TelConfirmationActivity started
        // afterwards sees this value.
        mIsFromChat = isFromChat;
        CallConfirmationDialog.getInstance(jobDetailDto, pageName, hasKept, isWebApplyAvailable,
            isTelApplyAvailable, telNo, contact, isCallReportEnabled, isFromChat)
            .show(resultFragMgr, "CallConfirmationDialog");
    }

    /**
     * DialogListenerの実装部 OKをクリックした場合
     */
    @Override
    public void okClick() {
        // Returns RESULT_OK with intent_key_from_update_dialog set to true, so the caller can tell
        // this close came from the update alert rather than the reminder.
        Intent intent = new Intent();
        intent.putExtra("intent_key_from_update_dialog", true);
        this.setResult(RESULT_OK, intent);
        // After a 100 ms delay on the main thread, the update dialog is closed if it is still
        // attached, and then the screen finishes.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
                UpdateAlertDialog.closeIfAdded(getSupportFragmentManager(),
                    "UpdateAlertDialog");
                finish();
            },
            100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the reminder dialog's request code passes its data back as RESULT_OK and closes this
        // screen; other codes are ignored.
        if (requestCode == TellApplyReminderDialog.DEFAULT_REQUEST_CODE) {
            // The reminder's data is passed back unchanged as RESULT_OK.
            setResult(RESULT_OK, data);
            finish();
        }
    }
    @Override
    public void onApiError(List<ApiErrorDto> errList) {
        // Only error code E20001 opens the update alert. A null list, an empty list, or codes such
        // as [E10000] fall through to dialing.
        if (errList != null
            && !errList.isEmpty()
            && errList.stream().anyMatch(err -> TextUtils.equals(err.code, "E20001"))) {
            // The alert receives the job, the submitted state read in onCreate, and the static
            // chat flag under the same key used by the dialog arguments.
            Bundle bundle = new Bundle();
            bundle.putParcelable("job_detail", mJobDetailDto);
            bundle.putBoolean("key_is_submitted", mIsSubmitted);
            bundle.putBoolean(ARG_KEY_IS_FROM_CHAT, mIsFromChat);
            UpdateAlertDialog dialogFragment = new UpdateAlertDialog();
            dialogFragment.setArguments(bundle);
            dialogFragment.show(getSupportFragmentManager(), "UpdateAlertDialog");
        } else {
            // 取れなかった時はエラーを表示しない
            callTelephone();
        }
        // Clearing the field means onStop will not cancel a task that has already answered.
        joLatestCheckApiTask = null;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tel_confirmation_activity);

        // Intentから引数を取得
        Intent intent = getIntent();
        // Missing boolean extras default to false, so every apply and keep condition in
        // callTelephone then reads as unavailable.
        this.mJobDetailDto = intent.getParcelableExtra(INTENT_KEY_JOB_DETAIL_DTO);
        this.mPageName = intent.getStringExtra(INTENT_KEY_PAGE_NAME);
        this.mTelNo = intent.getStringExtra(INTENT_KEY_TEL_NO);
        this.mHasKept = intent.getBooleanExtra(INTENT_KEY_HAS_KEPT, false);
        this.mIsWebApplyAvailable = intent.getBooleanExtra(INTENT_KEY_IS_WEB_APPLY_AVAILABLE, false);
        this.mIsTelApplyAvailable = intent.getBooleanExtra(INTENT_KEY_IS_TEL_APPLY_AVAILABLE, false);
        // The job extra is required because rqmtId is read directly. The submitted state is read
        // before the check starts so onApiError can pass it on.
        this.mIsSubmitted = new SubmittedDao(this).isSubmitted(mJobDetailDto.rqmtId);

        // The check runs on every onCreate, including recreation after a configuration change.
        checkJobLatest();
    }
    @Override
    public void onError(String message, @NonNull net.raldarel.recruit.api.response.Error error) {
        // ERROR dials anyway, CANCEL closes the screen, and any other value only clears the task
        // field below.
        switch (error){
            case ERROR:
                // 取れなかった時はエラーを表示しない
                callTelephone();
                break;
            case CANCEL:
                finish();
                break;
        }
        joLatestCheckApiTask = null;
    }

    /**
     * 【インタフェース実装】ダイアログキャンセル時。<br>
     * ダイアログ形式では、バックキーでキャンセルになった場合等にコールされる
     * @param dialogCode [int]ダイアログコード
     * @param dialog 結果を受け渡すSimpleDialog
     */
    @Override
    public void onDismiss(int dialogCode, SimpleDialog dialog) {
        // 処理無し
    }

    /**
     * 【インタフェース実装】否定ボタン押下。
     * @param dialogCode [int]ダイアログコード
     * @param dialog 結果を受け渡すSimpleDialog
     */
    @Override
    public void doNegativeClick(int dialogCode, SimpleDialog dialog) {
        // 処理無し
    }

    /**
     * 【インタフェース実装】肯定ボタン押下。
     * @param dialogCode [int]ダイアログコード
     * @param dialog 結果を受け渡すSimpleDialog
     */
    @Override
    public void doPositiveClick(int dialogCode, SimpleDialog dialog) {
        // 処理無し
    }
    @Override
    public void onStop() {
        super.onStop();
        // A pending check is cancelled whenever the screen stops, for example when the dialer or
        // another app comes to the front.
        if (joLatestCheckApiTask != null) {
            joLatestCheckApiTask.cancel();
        }
    }

    /**
     * The listing is current, so the dialer is opened and the finished task is released.
     */
    @Override
    public void onSuccess(@NonNull JoLatestCheckResultsDto joLatestCheckResultsDto) {
        // 問題ない場合は電話アプリを起動する
        callTelephone();
        joLatestCheckApiTask = null;
    }
}
