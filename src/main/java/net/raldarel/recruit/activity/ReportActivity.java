/*
 * Collects one piece of user feedback in one of three categories and sends it. The category, held
 * in mReportType, comes from the launching intent or from saved state, and every change goes
 * through switchReportType, which redraws the three category buttons and the input hint. Tapping
 * send checks the text length and shows either an error dialog or a confirmation dialog, and the
 * dialog callbacks tell these apart by request code. A positive answer to the confirmation sends
 * the text with context values through FeedbackManager, records a preference flag and shows the
 * finished dialog. A dialog dismissed with REQ_CODE_DONE closes the screen.
 */
package net.raldarel.recruit.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;

import java.util.HashMap;
import java.util.Map;

import net.raldarel.recruit.R;
import net.raldarel.recruit.UrlConstants;
import net.raldarel.recruit.ds.appdata.dao.KeepDao;
import net.raldarel.recruit.ds.appdata.dao.SubmittedDao;
import net.raldarel.recruit.dto.SearchConditionDto;
import net.raldarel.recruit.fragment.dialog.ReportFinishedDialog;
import net.raldarel.recruit.fragment.dialog.SimpleDialog;
import net.raldarel.recruit.util.PreferenceUtil;
import net.raldarel.recruit.util.SiteCatalystUtil;
import net.raldarel.recruit.util.SoftKeyboardDetector;
import net.raldarel.recruit.util.StartActivityUtil;

import org.jetbrains.annotations.NotNull;

import calvizo.sds.util.FeedbackManager;

/**
 * 報告画面Activityクラス
 */
public class ReportActivity extends BaseActivity
        implements View.OnClickListener, SimpleDialog.DialogListener, TextWatcher {

    /**
     * ボタンエリアリニアレイアウト
     */
    private View mButtonAreaLinearLayout;

    /**
     * 担当者とのクレムボタンTextView
     */
    private TextView mClaimButtonTextView;

    /**
     * 要望/改善の希望を伝えるボタンTextView
     */
    private TextView mRequestButtonTextView;

    /**
     * ご意見を伝えるボタンTextView
     */
    private TextView mOpinionButtonTextView;

    /**
     * ユーザーが選択中の意見の種類
     */
    private int mReportType;

    /**
     * 意見入力領域のEditText
     */
    private EditText mEditText;

    /**
     * 文字数が足りない時のTextView
     */
    private View mHintLength;

    /**
     * ご意見(担当者とのクレム)
     * {@value}=0
     */
    public static final int REPORT_TYPE_BUG_REPORT = 0;

    /**
     * ご意見(要望/改善希望)
     * {@value}=1
     */
    public static final int REPORT_TYPE_REQUEST_FOR_IMPROVEMENT = 1;

    /**
     * ご意見(ご意見)
     * {@value}=2
     */
    public static final int REPORT_TYPE_OTHER = 2;

    /**
     * 意見の種類指定キー
     */
    private static final String ARG_KEY_REPORT_TYPE = "arg_key_report_type";

    /**
     * 選択中の意見の種類のデータ受け取り用キー
     */
    private static final String REPORT_TYPE = "report_type";

    /**
     * 入力最小文字数
     */
    private static final int MIN_LENGTH = 10;

    /**
     * 入力最大文字数
     */
    private static final int MAX_LENGTH = 1000;

    /**
     * 確認ポップアップ : リクエストコード
     */
    private static final int REQ_CODE_CONFIRMATION = 1;

    /**
     * 感謝ポップアップ : リクエストコード
     */
    private static final int REQ_CODE_DONE = 2;

    /**
     * エラーポップアップ : リクエストコード
     */
    private static final int REQ_CODE_ERROR = 3;

    /**
     * 本画面のインテントを取得する。
     *
     * @param context コンテキスト
     * @param reportType 意見の種類
     * @return Intent インテント
     */
    public static Intent getIntentForStartActivity(Context context, int reportType) {
        // onCreate reads the type from this int extra only on a fresh start. Pass one of the
        // REPORT_TYPE constants: any other value leaves no category button highlighted and sends
        // no report_type entry.
        Intent intent = new Intent(context, ReportActivity.class);
        intent.putExtra(ARG_KEY_REPORT_TYPE, reportType);
        return intent;
    }

    // ------------------------------------------------------------
    /**
     * [Activity Lifecycle]アクティビティ生成時処理
     * 初期化等の処理を実施する
     * @param savedInstanceState インスタンス状態保持用Bundle
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 本Activity用のViewを生成する
        setContentView(R.layout.report_activity);

        // アクションバー設定
        final ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar returns null when the theme provides no action bar, so the title is
        // set only when one exists.
        if (actionBar != null) {
            actionBar.setTitle(R.string.title_claim_and_request);
        }

        // 画面の初期設定
        initView();

        //画面回転時の復帰処理
        if (savedInstanceState != null) {
            // After recreation, the category saved by onSaveInstanceState wins over the intent
            // extra, so a category the user switched to survives rotation. Both paths fall back to
            // REPORT_TYPE_BUG_REPORT when their key is absent.
            mReportType = savedInstanceState.getInt(REPORT_TYPE,
                    REPORT_TYPE_BUG_REPORT);
            // switchReportType must run after initView, because it writes to the button views and
            // the EditText that initView assigns.
            switchReportType();
        } else {
            mReportType = getIntent().getIntExtra(ARG_KEY_REPORT_TYPE, REPORT_TYPE_BUG_REPORT);
            switchReportType();
        }
    }

    //------------------------------------------------------------
    // override
    //------------------------------------------------------------
    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, not only the first. Coming back from the inquiry page or
        // another screen therefore logs the page view again.
        SiteCatalystUtil.trackPageViewDefault(this, "ご意見ご要望表示画面起動", null);
    }

    // ------------------------------------------------------------
    /**
     * [SimpleDialog.DialogListenerインターフェース実装]正ボタンが押下された場合の処理を行う。
     *
     * @param requestCode もとになったリクエストを特定するためのコード
     * @param dialog SimpleDialogインターフェース
     *
     * <ul>
     * <li>ReportActivity.REQ_CODE_CONFIRMATION : 完了画面の表示を行う</li>
     * <li>上記以外                              : 何もしない</li>
     * </ul>
     */
    @Override
    public void doPositiveClick(int requestCode, SimpleDialog dialog) {
        //requestCode別に処理を行う。
        switch (requestCode) {
            // Only the confirmation dialog's positive button sends. The text is read from the
            // EditText at this moment, and onClick checked its length before it showed this
            // dialog.
            case REQ_CODE_CONFIRMATION:
                String opinionMessage = mEditText.getText().toString();
                SearchConditionDto searchConditionDto = PreferenceUtil.getSearchConditionDto(ReportActivity.this);
                Map<String, String> extra = new HashMap<>();
                // The area name is attached only when the saved search condition has a large area
                // with a non-empty name. Otherwise the l_area key is left out, not sent empty.
                if (searchConditionDto.lArea != null && !TextUtils.isEmpty(searchConditionDto.lArea.lAreaNm)) {
                    extra.put("l_area", searchConditionDto.lArea.lAreaNm);
                }
                String reportTypeLabel = getReportType(mReportType);
                // getReportType returns null for a type outside the three constants, and then
                // report_type is omitted.
                if (!TextUtils.isEmpty(reportTypeLabel)) {
                    extra.put("report_type", reportTypeLabel);
                }
                // R2ログにkeep件数を送信
                extra.put("keep", String.valueOf(new KeepDao(ReportActivity.this).findAll().size()));
                // R2ログにapply件数を送信
                extra.put("apply", String.valueOf(new SubmittedDao(ReportActivity.this).findAll().size()));
                // The extra map holds up to four keys. l_area and report_type are added when
                // available, and keep and apply are always added as the row counts from KeepDao
                // and SubmittedDao. For example, 3 kept and 1 submitted give keep="3" and
                // apply="1".
                FeedbackManager.sendOpinion(getApplication(), opinionMessage, null, extra);
                // PreferenceUtilに送信を行ったことを保持する
                PreferenceUtil.setBoolean(ReportActivity.this, "pref_key_has_report_2", true);
                // ReportFinishedDialog を表示する
                ReportFinishedDialog.getInstance(mReportType)
                        .show(getSupportFragmentManager(), ReportFinishedDialog.TAG);
                // The confirmation dialog is dismissed only after the finished dialog has been
                // handed to the fragment manager.
                dialog.dismiss();
                break;
            default:
                break;
        }
    }

    // ------------------------------------------------------------
    /**
     * [SimpleDialog.DialogListenerインターフェース実装]負ボタンが押下された場合の処理を行う。
     *
     * @param requestCode    もとになったリクエストを特定するためのコード
     * @param dialog         SimpleDialogインターフェース
     * <ul>
     * <li>ReportActivity.REQ_CODE_DONE : 常に dismiss() を 呼び出す (実際は何もしない)</li>
     * <li>ReportActivity.REQ_CODE_ERROR: 常に dismiss() を 呼び出す (実際は何もしない)</li>
     * </ul>
     */
    @Override
    public void doNegativeClick(int requestCode, SimpleDialog dialog) {
        // Only the done and error dialogs are closed here. A negative answer on the confirmation
        // dialog falls to default, and this listener does nothing for it.
        switch (requestCode) {
            case REQ_CODE_DONE:
            case REQ_CODE_ERROR:
                dialog.dismiss();
                break;
            default:
                break;
        }
    }

    // ------------------------------------------------------------
    /**
     * [SimpleDialog.DialogListenerインターフェース実装] ダイアログ終了時処理
     * @param requestCode もとになったリクエストを特定するためのコード
     * @param dialog SimpleDialogインターフェース
     */
    @Override
    public void onDismiss(int requestCode, SimpleDialog dialog) {
        // Only a dismissal with REQ_CODE_DONE leaves the screen. Dismissing an error dialog keeps
        // the activity open so the user can correct the text.
        switch (requestCode) {
            case REQ_CODE_DONE:
                finish();
                break;
            default:
                break;
        }
    }

    //------------------------------------------------------------
    // override View.OnClickListenerインターフェース
    //------------------------------------------------------------
    @Override
    public void onClick(View v) {
        // Each category button sets mReportType and redraws through switchReportType. The value
        // then feeds onSaveInstanceState and, on send, both the report_type label and the finished
        // dialog.
        switch (v.getId()) {
            case R.id.report_activity_claim_button:
                mReportType = REPORT_TYPE_BUG_REPORT;
                switchReportType();
                break;
            case R.id.report_activity_inquiry_textview:
            {
                // The inquiry page opens in another app only when StartActivityUtil finds one that
                // can handle the URI. If none is found, the tap does nothing and startActivity is
                // never called.
                Uri uri = Uri.parse(UrlConstants.OtherUrlLink.URL_INQUIRY.getStringUrl(this));
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                if (StartActivityUtil.isExistReceiveApplications(getApplicationContext(), uri)) {
                    startActivity(intent);
                }
                break;
            }
            case R.id.report_activity_request_button:
                mReportType = REPORT_TYPE_REQUEST_FOR_IMPROVEMENT;
                switchReportType();
                break;
            case R.id.report_activity_opinion_button:
                mReportType = REPORT_TYPE_OTHER;
                switchReportType();
                break;
            case R.id.report_activity_send_button:
            {
                String opinionMessage = mEditText.getText().toString();
                // Checks run in order: empty, too short, too long, each with its own message under
                // REQ_CODE_ERROR. String.length counts UTF-16 units including whitespace, so ten
                // spaces pass. Nine characters fail the minimum and 1001 fail the maximum, while
                // 10 and 1000 are accepted.
                if (TextUtils.isEmpty(opinionMessage)) {
                    SimpleDialog.getInstance(
                            REQ_CODE_ERROR,
                            R.string.label_report_activity_error_dialog_title,
                            R.string.label_report_activity_error_dialog_message,
                            0,
                            R.string.label_report_activity_error_dialog_negative
                    ).show(getSupportFragmentManager(), "SimpleDialog");
                } else if (opinionMessage.length() < MIN_LENGTH) {
                    SimpleDialog.getInstance(
                            REQ_CODE_ERROR,
                            R.string.label_report_activity_error_dialog_title,
                            R.string.label_report_activity_minimum_limit_error_dialog_message,
                            0,
                            R.string.label_report_activity_error_dialog_negative
                    ).show(getSupportFragmentManager(), "SimpleDialog");
                } else if (opinionMessage.length() > MAX_LENGTH) {
                    SimpleDialog.getInstance(
                            REQ_CODE_ERROR,
                            R.string.label_report_activity_error_dialog_title,
                            R.string.label_report_activity_maximum_limit_error_dialog_message,
                            0,
                            R.string.label_report_activity_error_dialog_negative
                    ).show(getSupportFragmentManager(), "SimpleDialog");
                } else {
                    // Only text between MIN_LENGTH and MAX_LENGTH inclusive reaches this dialog.
                    // Its positive button leads to doPositiveClick and the actual send.
                    SimpleDialog.getInstance(
                            REQ_CODE_CONFIRMATION,
                            R.string.label_report_activity_confirmation_title,
                            R.string.label_report_activity_confirmation_message,
                            R.string.label_report_activity_confirmation_positive,
                            R.string.label_report_activity_confirmation_negative
                    ).show(getSupportFragmentManager(), "SimpleDialog");
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * ボタンエリアの表示
     */
    private View mReportActivityButtonArea;

    /**
     * 画面の初期設定を行う。
     */
    private void initView() {
        //画面全体
        mButtonAreaLinearLayout = findViewById(R.id.report_activity_button_area_linearlayout);
        mReportActivityButtonArea = findViewById(R.id.report_activity_button_area);
        final View descriptionText = findViewById(R.id.report_activity_description);

        // When the soft keyboard opens, the button area, its container and the description are
        // hidden to leave room for typing, and they return when it closes. These callbacks read
        // mEditText and mHintLength, which are assigned further down in this method.
        SoftKeyboardDetector.setListener(this, new SoftKeyboardDetector.OnKeyboardDetectListener() {

            @Override
            public void onKeyboardAppear() {
                mButtonAreaLinearLayout.setVisibility(View.GONE);
                descriptionText.setVisibility(View.GONE);
                mReportActivityButtonArea.setVisibility(View.GONE);
            }

            @Override
            public void onKeyboardHide() {
                mButtonAreaLinearLayout.setVisibility(View.VISIBLE);
                // The length hint is re-shown here only for an empty field. Hiding it once text
                // exists is left to onTextChanged.
                if (mEditText.getText().length() == 0) {
                    mHintLength.setVisibility(View.VISIBLE);
                }
                mReportActivityButtonArea.setVisibility(View.VISIBLE);
                descriptionText.setVisibility(View.VISIBLE);
            }

        });
        //各ボタン
        mClaimButtonTextView = findViewById(R.id.report_activity_claim_button);
        mClaimButtonTextView.setOnClickListener(this);
        mRequestButtonTextView = findViewById(R.id.report_activity_request_button);
        mRequestButtonTextView.setOnClickListener(this);
        mOpinionButtonTextView = findViewById(R.id.report_activity_opinion_button);
        mOpinionButtonTextView.setOnClickListener(this);
        Button sendButton = findViewById(R.id.report_activity_send_button);
        TextView mInquiryWebTextView = findViewById(R.id.report_activity_inquiry_textview);
        mHintLength = findViewById(R.id.report_activity_report_hint_length);
        sendButton.setOnClickListener(this);
        mInquiryWebTextView.setOnClickListener(this);
        // EditText
        mEditText = findViewById(R.id.report_activity_edittext);
        // The activity itself is the TextWatcher, so every edit calls onTextChanged, which toggles
        // the length hint.
        mEditText.addTextChangedListener(this);

    }

    /**
     * 報告タイプを判定し、表示を切り替える。
     */
    private void switchReportType() {
        // The selected category gets its on icon on top, the nozzle drawable below and the accent
        // colour. The other two get their off icon, no bottom drawable and dark gray. The EditText
        // hint switches to match. An unknown type changes nothing.
        switch (mReportType) {
            case REPORT_TYPE_BUG_REPORT:
                mClaimButtonTextView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.claim_on, 0, R.drawable.report_edittext_nozzle);
                mClaimButtonTextView.setTextColor(ContextCompat.getColor(this, R.color.raldarel_theme_color_accent));
                mRequestButtonTextView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.request_off, 0, 0);
                mRequestButtonTextView.setTextColor(ContextCompat.getColor(this, R.color.dark_gray));
                mOpinionButtonTextView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.opinion_off, 0, 0);
                mOpinionButtonTextView.setTextColor(ContextCompat.getColor(this, R.color.dark_gray));
                mEditText.setHint(R.string.label_report_activity_edittext_hint_claim);
                break;
            case REPORT_TYPE_REQUEST_FOR_IMPROVEMENT:
                mClaimButtonTextView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.claim_off, 0, 0);
                mClaimButtonTextView.setTextColor(ContextCompat.getColor(this, R.color.dark_gray));
                mRequestButtonTextView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.request_on, 0, R.drawable.report_edittext_nozzle);
                mRequestButtonTextView.setTextColor(ContextCompat.getColor(this, R.color.raldarel_theme_color_accent));
                mOpinionButtonTextView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.opinion_off, 0, 0);
                mOpinionButtonTextView.setTextColor(ContextCompat.getColor(this, R.color.dark_gray));
                mEditText.setHint(R.string.label_report_activity_edittext_hint_request);
                break;
            case REPORT_TYPE_OTHER:
                mClaimButtonTextView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.claim_off, 0, 0);
                mClaimButtonTextView.setTextColor(ContextCompat.getColor(this, R.color.dark_gray));
                mRequestButtonTextView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.request_off, 0, 0);
                mRequestButtonTextView.setTextColor(ContextCompat.getColor(this, R.color.dark_gray));
                mOpinionButtonTextView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.opinion_on, 0, R.drawable.report_edittext_nozzle);
                mOpinionButtonTextView.setTextColor(ContextCompat.getColor(this, R.color.raldarel_theme_color_accent));
                mEditText.setHint(R.string.label_report_activity_edittext_hint_opinion);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onSaveInstanceState(@NotNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under REPORT_TYPE and read back in onCreate, which prefers it over the intent
        // extra.
        outState.putInt(REPORT_TYPE, mReportType);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // 実装なし
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Uses the whole EditText length, not the changed range. The length hint shows only while
        // the field is empty, so deleting the last character brings it back.
        if (mEditText.getText().length() > 0) {
            mHintLength.setVisibility(View.GONE);
        } else {
            mHintLength.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // 実装なし
    }

    /**
     * Stringに対応するjson上での項目
     *
     * @param reportType 意見の種類
     * @return 意見の種類の表示文字列
     */
    private String getReportType(int reportType) {
        // Maps a category constant to its display label, which doPositiveClick sends as the
        // report_type value. Any other int gives null.
        switch (reportType) {
            case REPORT_TYPE_BUG_REPORT:
                return getString(R.string.label_report_activity_report_type_claim);
            case REPORT_TYPE_REQUEST_FOR_IMPROVEMENT:
                return getString(R.string.label_report_activity_report_type_request);
            case REPORT_TYPE_OTHER:
                return getString(R.string.label_report_activity_report_type_opinion);
            default:
                return null;
        }

    }

}
