/*
 * Drives the job application input form. It reads the job, the sheet data, any earlier input and
 * any validation errors from its arguments, builds the views for one of three sheet layouts chosen
 * by a category code, and fills them from one shared AppliedValidationRequestDto. User edits flow
 * back into that DTO through prepareValidationDtoByUserInput, which runs before validation, on
 * save, on pause, on back and when the keyboard hides. Text watchers, radio listeners, focus
 * listeners and picker results report each item as filled or empty to an InputState, whose two
 * checkers push ViewState updates to the keyboard-top and bottom submit observers. Tapping either
 * apply button clears error styling, refreshes the DTO and starts ApplyValidator, whose callbacks
 * either mark failing fields through two parameter-to-view multimaps or open the confirmation
 * dialog.
 */
package net.raldarel.recruit.apply;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.AnimationUtils;
import android.view.autofill.AutofillManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.common.util.CollectionUtils;
import com.google.common.collect.Iterables;
import com.google.common.collect.LinkedListMultimap;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.regex.Pattern;

import net.raldarel.recruit.R;
import net.raldarel.recruit.abtest.issue4676.ApplyFormAddDescriptionStrategyFactory;
import net.raldarel.recruit.activity.ApplyActivityHandler;
import net.raldarel.recruit.analytics.AfLog;
import net.raldarel.recruit.analytics.adobe.LogEvent53;
import net.raldarel.recruit.analytics.adobe.LogOnlyOnceSendManager;
import net.raldarel.recruit.analytics.adobe.LogOnlyOnceSendType;
import net.raldarel.recruit.analytics.adobe.LogProp19;
import net.raldarel.recruit.analytics.firebase.FirebaseAnalyticsSender;
import net.raldarel.recruit.constant.ApplyInputItem;
import net.raldarel.recruit.constant.PurchaseType;
import net.raldarel.recruit.ds.appdata.dao.DoubleTakeRecommendDao;
import net.raldarel.recruit.ds.applydata.dao.ApplyDataDao;
import net.raldarel.recruit.dto.AppliedValidationRequestDto;
import net.raldarel.recruit.dto.AppliedValidationResponseDto;
import net.raldarel.recruit.dto.ApplyJobInfoResponseDto;
import net.raldarel.recruit.dto.api.JobDetailDto;
import net.raldarel.recruit.dto.api.ProfileDto;
import net.raldarel.recruit.fragment.BaseFragment;
import net.raldarel.recruit.fragment.adapter.ApplyWrkPlcAdapter;
import net.raldarel.recruit.fragment.dialog.ApplyCompanyDialogFragment;
import net.raldarel.recruit.fragment.dialog.ApplyInputCloseDialogFragment;
import net.raldarel.recruit.fragment.dialog.ChatExplainDialogFragment;
import net.raldarel.recruit.fragment.dialog.ListPickerDialogFragment;
import net.raldarel.recruit.fragment.dialog.NetErrorDialog;
import net.raldarel.recruit.ui.ScrollDetectableScrollView;
import net.raldarel.recruit.ui.listener.BackPressedListener;
import net.raldarel.recruit.util.ApplyValidator;
import net.raldarel.recruit.util.AppsFlyerUtil;
import net.raldarel.recruit.util.ClickUtil;
import net.raldarel.recruit.util.FocusChangeBridgeListener;
import net.raldarel.recruit.util.LogUtil;
import net.raldarel.recruit.util.NumberResizeFormatter;
import net.raldarel.recruit.util.SiteCatalystUtil;
import net.raldarel.recruit.util.SoftKeyboardDetector;
import net.raldarel.recruit.util.TelephoneUtil;
import net.raldarel.recruit.ws.RaldaRelAppliedService;

import org.jetbrains.annotations.NotNull;

/**
 * 応募情報入力画面
 */
public class ApplyFragment extends BaseFragment implements
		View.OnClickListener,
		NetErrorDialog.DialogListener,
		DialogInterface.OnDismissListener,
		ApplyValidator.OnApplyValidationListener,
		BackPressedListener,
		SoftKeyboardDetector.OnKeyboardDetectListener,
		AdapterView.OnItemClickListener,
		TextView.OnEditorActionListener {

	/**
	 * 下部ボタンエリアのアクティブ時のテキストサイズ
	 */
	private static final float ACTIVE_TEXT_SIZE = 20;

	/**
	 * 下部ボタンエリアの非アクティブ時のテキストサイズ
	 */
	private static final float INACTIVE_TEXT_SIZE = 16;

	/**
	 * 非アクティブ時のテキストPaddingBottom
	 */
	private static final int DISABLE_TEXT_BOTTOM_PADDING = 20;

	/**
	 * 数字以外を表す正規表現
	 */
	private static final String OTHER_THAN_NUMBERS = "[^0-9]";

	/**
	 * Fragmentのタグ
	 */
	public static final String TAG = "ApplyFragment";

	/**
	 * RequestCode 日付選択
	 */
	private static final int REQUEST_CODE_DATE_PICKER = 1;

	/**
	 * RequestCode 現在の職業
	 */
	private static final int REQUEST_CODE_CURRENT_JOB = 2;

	/**
	 * RequestCode 都道府県選択
	 */
	private static final int REQUEST_CODE_STATE_PICKER = 3;

	/**
	 * RequestCode 学年
	 */
	private static final int REQUEST_CODE_GRADE_PICKER = 4;

	/**
	 * RequestCode 勤務期間
	 */
	private static final int REQUEST_CODE_WORKING_HOUR_PICKER = 5;

	/**
	 * RequestCode 応募確認
	 */
	private static final int REQUEST_CODE_APPLY = 6;

	/**
	 * オートスクロールの移動幅の割合
	 */
	private static final float AUTO_SCROLL_RATIO = 0.33f;

	/**
	 * 高速応募かどうかの引数キー
	 */
	private static final String ARG_KEY_IS_FAST_APPLY = "arg_key_is_fast_apply";

	/**
	 * 連絡手段にチャットを選択しているかの引数キー
	 */
	private static final String ARG_KEY_IS_CONTACT_CHAT = "arg_key_is_contact_chat";

	/**
	 * 生年月日（年）の桁数閾値
	 */
	private static final int THRESHOLD_NUM_BIRTH_YEAR_CHARACTER = 4;

	/**
	 * 生年月日（月）の桁数閾値
	 */
	private static final int THRESHOLD_NUM_BIRTH_MONTH_CHARACTER = 2;

	/**
	 * スライドアニメーションの待ち時間
	 */
	private static final int SLIDE_ANIMATION_DURATION = 300;

	/**
	 * 希望勤務地リストの先頭インデックス
	 */
	private static final int FIRST_INDEX_FOR_WRK_PLC = 0;

	/**
	 * アクティビティーハンドラ
	 */
	private ApplyActivityHandler activityHandler;
	
	//----------------------View-------------------------
	/**
	 * Containerビュー
	 */
	private View containerView;

	/**
	 * 入力エリアView
	 */
	private View inputAreaView;

	/**
	 * 最上部のスクロールView
	 */
	private ScrollDetectableScrollView scrollView;

	/**
	 * 自動スクロール可能か
	 */
	private boolean canAutoScroll = true;

	/**
	 * 下部の応募ボタンレイアウト
	 * (キーボード表示時は非表示)
	 */
	private RelativeLayout applyButtonRelativeLayout;

	/**
	 * キーボードが表示されていない時の下部のpadding
	 */
	private View applyButtonPaddingView;

	/**
	 * 下部の応募ボタン
	 */
	private View applyButton;

	/**
	 * 下部の応募ボタンのレイアウト(見た目用)
	 */
	private LinearLayout bottomApplyButtonLayoutForAppearance;

	/**
	 * 下部の応募ボタンのテキストビュー
	 */
	private TextView bottomApplyButtonTextView;

	/**
	 * 下部の応募ボタンのサブテキストビュー
	 */
	private TextView bottomApplyButtonSubTextView;

	/**
	 * 応募先への連絡手段
	 */
	private View contactTheApplicantLayout;

	/**
	 * メール・チャットを切り替えるラジオグループ
	 */
	private RadioGroup contactRadioGroup;

	/**
	 * 応募先への連絡手段 メール
	 */
	private RadioButton mailRadioButton;

	/**
	 * 応募先への連絡手段 チャット
	 */
	private RadioButton chatRadioButton;

	/**
	 * チャット情報テキスト
	 */
	private TextView chatInfoTextView;

	/**
	 * 名前
	 */
	private EditText nameEditText;

	/**
	 * ふりがな
	 */
	private EditText furiganaEditText;

	/**
	 * 性別ラジオグループ
	 */
	private RadioGroup genderRadioGroup;

	/**
	 * 電話番号
	 */
	private EditText telEditText;

	/**
	 * メールアドレス
	 */
	private EditText mailAddressEditText;

	/**
	 * 現在の職業ボタン
	 */
	private Button jobPickerButton;

	/**
	 * 生年月日 年
	 */
	private EditText yearBirthEditText;

	/**
	 * 生年月日 月
	 */
	private EditText monthBirthEditText;

	/**
	 * 生年月日 日
	 */
	private EditText dayBirthEditText;

	/**
	 * 郵便番号(上)
	 */
	private EditText zipNoUpperEditText;

	/**
	 * 郵便番号(下)
	 */
	private EditText zipNoLowerEditText;

	/**
	 * 都道府県ボタン
	 */
	private Button prefecturesPickerButton;

	/**
	 * 都道府県ボタン(スーパー簡易応募)
	 */
	private Button prefecturesPickerButton2;

	/**
	 * 住所
	 */
	private EditText addressEditText;

	/**
	 * 住所(スーパー簡易応募)
	 */
	private EditText addressEditText2;

	/**
	 * 最終学歴/学校名
	 */
	private EditText schoolEditText;

	/**
	 * 最終学歴/学部学科
	 */
	private EditText schoolFacultyEditText;

	/**
	 * 最終学歴/学年
	 */
	private Button schoolGradePickerButton;

	/**
	 * 連絡時間帯
	 */
	private EditText contactTimeEditText;

	/**
	 * 連絡時間帯の入力文字数テキストビュー
	 */
	private TextView contactTimeInputCountText;

	/**
	 * 勤務期間
	 */
	private Button workingHourButton;
	
	/**
	 * 希望勤務地エリア
	 */
	private LinearLayout wrkPlcAreaLinearLayout;

	/**
	 * 希望勤務地のリスト
	 */
	private ListView wrkPlcListView;

	/**
	 * 希望勤務地のサブテキストビュー
	 */
	private TextView wrkPlcSubTextView;

	/**
	 * 企業への質問等
	 */
	private LinearLayout freeReplyLinearLayout;

	/**
	 * 企業への質問等のテキスト
	 */
	private TextView freeReplyTitleTextView;

	/**
	 * 企業への質問等の入力テキストビュー
	 */
	private EditText freeReplyEditText;

	/**
	 * キーボードより上部の領域
	 */
	private RelativeLayout keyboardUpperAreaLayout;

	/**
	 * キーボードより上部のテキスト
	 */
	private TextView keyboardUpperAreaTextView;

	/**
	 * キーボード表示時の下部マージン
	 */
	private View bottomMargin;

	/**
	 * キーボード上部の応募ボタン
	 */
	private LinearLayout smallApplyButtonLayout;

	/**
	 * 求人詳細
	 */
	private JobDetailDto jobDetailDto;

	/**
	 * 応募求人情報
	 */
	private ApplyJobInfoResponseDto applyJobInfoResponseDto;

	/**
	 * バリデーション エラー対象項目
	 */
	private List<AppliedValidationResponseDto.ErrorInfo> errorInfoList;

	/**
	 * 応募フォームタップのログ送信マネージャー
	 */
	private LogSendManagerTapApplyInputForm logSendManagerTapApplyInputForm = new LogSendManagerTapApplyInputForm();

	/**
	 * リクエストパラメータとエラー表示対象Viewの対応
	 */
	private LinkedListMultimap<String, TextView> reflectErrorMap;

	/**
	 * リクエストパラメータとエラーメッセージ表示Viewの対応
	 */
	private LinkedListMultimap<String, TextView> reflectErrorMessageViewMap;

	/**
	 * 希望勤務地のリストアダプタ
	 */
	private ApplyWrkPlcAdapter applyWrkPlcAdapter;

	/**
	 * 希望勤務地情報のモデルリスト
	 */
	private ArrayList<ApplyJobInfoResponseDto.AppWrkPlcList> appWrkPlcLists = new ArrayList<>();

	/**
	 * 希望勤務地がチェックされているかリスト
	 */
	private ArrayList<Boolean> wrkPlcCheckedList = new ArrayList<>();

	/**
	 * 標準応募シートフラグ
	 */
	private boolean isStandardSheet = false;

	/**
	 * 簡易応募シートフラグ
	 */
	private boolean isSimpleSheet = false;

	/**
	 * スーパー簡易応募シートフラグ
	 */
	private boolean isSuperSimpleSheet = false;

	/**
	 * 購入タイプ
	 */
	private PurchaseType purchaseType;

	//----------------------Validation---------------------------
	/**
	 * バリデーションリクエスト
	 */
	private AppliedValidationRequestDto validationRequestDto;
	//----------------------Validation E---------------------------

	/**
	 * 選択中の現在の職業
	 */
	private String currentJobValue = null;

	/**
	 * 選択中の都道府県
	 */
	private String currentAddrValue = null;

	/**
	 * 選択中の学年
	 */
	private String currentGradeValue = null;

	/**
	 * 選択中の勤務期間
	 */
	private String currentWorkTimeValue = null;

	/**
	 * 高速応募か
	 */
	private boolean isFastApply;

	/**
	 * 連絡手段にチャットが選択されていたか
	 */
	private boolean isContactChat = false;

	/**
	 * 入力状態
	 */
	private InputState<ViewState> inputState;

	/**
	 * 下部の応募ボタンの状態を監視するObserver
	 */
	private BottomSubmitObserver bottomSubmitObserver;

	/**
	 * 名前のひらがな入力をふりがなへ反映するTextWatcher
	 */
	private TextWatcherForName textWatcherForName = new TextWatcherForName();

	/**
	 * フォーカス変更リスナー
	 */
	private InputFocusChangeListener inputFocusChangeListener = new InputFocusChangeListener();

	/**
	 * 複数のフォーカス変更リスナーへの橋渡し
	 */
	private FocusChangeBridgeListener focusChangeBridgeListener = new FocusChangeBridgeListener();

	/**
	 * 現在フォーカスされているTextView
	 */
	private TextView currentTextView;

	/**
	 * プロフィールの保存時などに使用
	 */
	private ProfileDataManager profileDataManager = new ProfileDataManager();

	/**
	 * 戻るボタンタップ時の入力中ダイアログ表示するか管理するマネージャー
	 */
	private ApplyInputCloseDialogManager applyInputCloseDialogManager = new ApplyInputCloseDialogManager();

	/**
	 * キーボード表示時のログ(No.614)を一度だけ送信するマネージャー
	 */
	private final LogOnlyOnceSendManager keyboardAppearLogOnlyOnceSendManager
			= new LogOnlyOnceSendManager();

	/**
	 * 1PVにつき一度だけログ(No.719)を送信するマネージャー
	 */
	private final LogOnlyOnceSendManager sendOncePerOnePvLogManager = new LogOnlyOnceSendManager();

	/**
	 * No.614ログの送信を行なうためのRunner
	 */
	private final LogOnlyOnceSendManager.LogSendRunner logNo614SendRunner = context -> {
		// Runner registered under NO_614 in onCreate. onKeyboardAppear asks the manager to send
		// it, and onKeyboardHide resets the manager, so the keyboard-shown event can go out again
		// on the next appearance. The true result is handed back to LogOnlyOnceSendManager.
		SiteCatalystUtil.trackEventShowKeyboard(context);
		return true;
	};

	/**
	 * No.719ログの送信を行なうためのRunner
	 */
	private final LogOnlyOnceSendManager.LogSendRunner logNo719SendRunner = context -> {
		// Runner registered under NO_719. The bottom checker's callback sends it when applying
		// becomes possible, and the cancelled-confirmation path in onActivityResult sends it
		// again. onPause and that same path reset the manager before it is sent again.
		SiteCatalystUtil.trackEventApplyButtonActivated(context);
		return true;
	};

	//--------------------------------------------------------------------------
	//*****************************  Public Action  ******************************
	//--------------------------------------------------------------------------
	/**
	 * getInstance
	 * @param args 引数
	 * @param isFastApply 高速応募か
	 * @param isContactChat true チャットフラグ
	 * @return ApplyFragment
	 */
	public static ApplyFragment getInstance(final Bundle args,
			final boolean isFastApply,
			final boolean isContactChat) {
		// Both flags are written into the caller's Bundle itself, before the copy below is made,
		// so the caller's Bundle also carries both keys afterwards.
		args.putBoolean(ARG_KEY_IS_FAST_APPLY, isFastApply);
		args.putBoolean(ARG_KEY_IS_CONTACT_CHAT, isContactChat);

		// The fragment gets a new Bundle built from args. Later putParcelable calls in
		// onSaveInstanceState, onValidationSuccess and prepareValidationDtoByUserInput change this
		// Bundle rather than the caller's.
		Bundle bundle = new Bundle(args);

		ApplyFragment applyFragment = new ApplyFragment();
		applyFragment.setArguments(bundle);

		return applyFragment;
	}

	// ライフサイクルに従い呼び出される関数群
	// ========================================================================================

	@Override
	public void onAttach(@NonNull final Context context) {
		super.onAttach(context);
		// Only a host activity that implements ApplyActivityHandler is kept. Otherwise
		// activityHandler stays null, and the call sites that check it skip the theme and progress
		// updates.
		FragmentActivity fragmentActivity = requireActivity();
		if (!(fragmentActivity instanceof ApplyActivityHandler)) {
			return;
		}

		activityHandler = (ApplyActivityHandler) fragmentActivity;
		activityHandler.setCurrentFragmentTag(TAG);
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Arguments hold the launch values from getInstance. onSaveInstanceState and
		// prepareValidationDtoByUserInput write the latest job, sheet data, errors and request DTO
		// back into this same Bundle under the same keys, so a recreated fragment reads the user's
		// latest input here rather than the launch values.
		Bundle bundle = getArguments();

		jobDetailDto = bundle.getParcelable("job_detail");
		applyJobInfoResponseDto = bundle.getParcelable("intent_key_apply_job_info_response");
		errorInfoList = bundle.getParcelableArrayList("intent_key_validation_error_info_list");

		AppliedValidationRequestDto dto = bundle.getParcelable("intent_key_validation_request");
		// A new DTO instance is built from the stored one. That new instance is the one the form
		// edits, and later it is written back into the arguments under the same key.
		validationRequestDto = new AppliedValidationRequestDto(dto);

		isFastApply = bundle.getBoolean(ARG_KEY_IS_FAST_APPLY);
		isContactChat = bundle.getBoolean(ARG_KEY_IS_CONTACT_CHAT);

		// PurchaseType is looked up from the job's media category, product and project codes. It
		// later decides whether the mail address is required and which mail notice text is shown.
		purchaseType = PurchaseType.getByCd(jobDetailDto.mediaCtgryCd, jobDetailDto.prdctCd, jobDetailDto.wrkPrjCd);

		// The page-view log, the AppsFlyer and Firebase events and the recommendation store run
		// only on first creation, not when the fragment is recreated from saved state.
		if (savedInstanceState == null) {
			sendSiteCatalyst(validationRequestDto);
			sendAppsFlyerApplyInput();

			sendFirebaseAnalyticsApplyInput();

			// The DAO write runs on a plain background thread. getActivity() is checked on that
			// thread, so nothing is stored if the fragment has already lost its activity.
			new Thread(new Runnable() {
				@Override
				public void run() {
					if (getActivity() != null) {
						//ダブルテイク表示用Daoに応募入力を保存
						DoubleTakeRecommendDao dtDao = new DoubleTakeRecommendDao(getActivity());
						dtDao.storeForApplyInput(jobDetailDto.rqmtId, jobDetailDto.appAccptEndDt);
					}
				}
			}).start();
		}

		Context context = getContext();

		// オートフィル候補表示の検知
		registerAutoFillCallback(context);
		// Both once-only managers get their runners here, before any keyboard or button event can
		// ask them to send.
		keyboardAppearLogOnlyOnceSendManager.addLogSendRunner(LogOnlyOnceSendType.NO_614, logNo614SendRunner);

		sendOncePerOnePvLogManager.addLogSendRunner(LogOnlyOnceSendType.NO_719, logNo719SendRunner);

		// 応募ボタンの状態を更新するCallback
		EnhanceBottomSubmitCheckerCallback bottomSubmitCallback = new EnhanceBottomSubmitCheckerCallback();

		// 入力必須項目の状態を管理するマネージャーの生成
		inputState = new InputState<>(
				// メールアドレスが必須か
				purchaseType.isMailAddressRequired(),
				applyJobInfoResponseDto);
		// The checkers and bottomSubmitObserver are set only when a Context is available.
		// getBottomApplyButtonEnable reads bottomSubmitObserver from onResume, from dialog results
		// and from error handling.
		if (context != null) {

			// The keyboard checker drives the small apply button area above the keyboard through
			// KeyboardUpperAreaObserver.
			InputStateChecker<ViewState> keyboardChecker = new KeyboardSubmitChecker(context);
			keyboardChecker.setObserver(new KeyboardUpperAreaObserver());
			inputState.setKeyboardChecker(keyboardChecker);

			// The bottom checker drives the bottom apply button through BottomSubmitObserver,
			// using the enable-submit text resource. It also calls bottomSubmitCallback, which
			// sends the NO_719 log.
			InputStateChecker<ViewState> enhanceBottomSubmitChecker = new EnhanceBottomSubmitChecker(
					context, R.string.apply_fragment_enable_submit_text, bottomSubmitCallback);
			bottomSubmitObserver = new BottomSubmitObserver();
			// Starts as active, so getBottomApplyButtonEnable passes its argument through until
			// the first observer update says otherwise.
			bottomSubmitObserver.isActiveStateButton = true;
			enhanceBottomSubmitChecker.setObserver(bottomSubmitObserver);
			inputState.setBottomChecker(enhanceBottomSubmitChecker);
		}

		// Adds the input focus listener and the InputState focus listener to the bridge listener
		// that initFirstView and the stub initialisers later set on most edit texts.
		addFocusListener();
	}

	@Override
	public View onCreateView(@NonNull final LayoutInflater inflater,
			final ViewGroup container,
			final Bundle savedInstanceState) {

		// Enables the options menu whose company item is handled in onOptionsItemSelected.
		setHasOptionsMenu(true);
		View view = inflater.inflate(R.layout.apply_fragment, container, false);

		// The sheet category code selects the layout: "04" sets the standard flag, "01" the simple
		// flag and "03" the super simple flag. Any other code leaves all three false, so no second
		// view stub is inflated and the sheet-specific branches are all skipped.
		String appShtCtgryCd = applyJobInfoResponseDto.getAppShtCtgryCd();
		isStandardSheet = TextUtils.equals(appShtCtgryCd, "04");
		isSimpleSheet = TextUtils.equals(appShtCtgryCd, "01");
		isSuperSimpleSheet = TextUtils.equals(appShtCtgryCd, "03");

		// Finds the views shared by all sheets. The stub-based views are inflated later in
		// onActivityCreated, once the flags set above are known.
		initFirstView(view);

		return view;
	}

	@Override
	public void onActivityCreated(final Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		if (activityHandler != null) {
			activityHandler.setDefaultTheme();
		}

		ActionBar actionBar = getActionBar();

		if (getActionBar() != null) {
			// The edit title is used for fast apply, otherwise the normal apply title.
			setActionBarTitle(actionBar, isFastApply ? R.string.label_apply_activity_actionbar_title_edit : R.string.label_apply_activity_actionbar_title, true, true);
		}

		// chatFuncFlg "0" means no chat function. chatFuncFlg "1" with chatFailureFlg "1" means
		// chat is failing. "1" with "0" is the only state in which chat can be chosen, the same
		// state isContactValidationErrorOccurred checks.
		boolean isChatFuncDisabled = TextUtils.equals(applyJobInfoResponseDto.getChatFuncFlg(), "0");
		boolean isChatFailure = TextUtils.equals(applyJobInfoResponseDto.getChatFuncFlg(), "1")
								&& TextUtils.equals(applyJobInfoResponseDto.getChatFailureFlg(), "1");

		// 「応募先への連絡」を非表示にするかどうか判定し、画面に反映する
		if (contactTheApplicantLayout != null) {
			// ApplyFormContactTwoConditions decides from both flags whether the contact section is
			// hidden. A null layout leaves visibility untouched.
			if (new ApplyFormContactTwoConditions().needHidingContactTheApplicant(isChatFuncDisabled, isChatFailure)) {
				contactTheApplicantLayout.setVisibility(View.GONE);
			} else {
				contactTheApplicantLayout.setVisibility(View.VISIBLE);
			}
		}

		//チャット機能なしの場合
		if (isChatFuncDisabled) {
			//メールを選択してチャットを無効化
			if (isContactChat) {
				//応募先への連絡チャットエラー時の表示
				chatInfoTextView.setTextColor(ContextCompat.getColor(getActivity(), R.color.apply_fragment_red));
			} else {
				chatInfoTextView.setTextColor(ContextCompat.getColor(getActivity(), R.color.apply_fragment_wrk_plc_sub_text));
			}
			// With no chat function, mail is forced and chat disabled. The info text is red only
			// when chat had been chosen before (isContactChat) and gray otherwise.
			mailRadioButton.setChecked(true);
			chatRadioButton.setEnabled(false);
			chatInfoTextView.setText(R.string.label_apply_fragment_contact_information);
			chatInfoTextView.setVisibility(View.VISIBLE);
		} else if (isChatFailure) {
			// Chat failing: the same forced-mail state with the failure message, shared with the
			// confirmation-return path in onActivityResult.
			setTextChatFunctionError(mailRadioButton, chatRadioButton, chatInfoTextView);
		} else if (TextUtils.equals(applyJobInfoResponseDto.getChatFuncFlg(), "1")
			&& TextUtils.equals(applyJobInfoResponseDto.getChatFailureFlg(), "0")) {
			// Chat available: the info text is hidden and the user must pick mail or chat. An
			// empty choice then counts as a contact error.
			chatInfoTextView.setVisibility(View.GONE);
		}

		//希望勤務地エリアの準備
		prepareWorkPlaceArea(applyJobInfoResponseDto);

		//企業への質問(freeRply)の準備
		prepareFreeReplyEditArea(applyJobInfoResponseDto);

		// The second part of the form comes from a ViewStub. Standard and simple sheets share one
		// stub and super simple uses another. Fields of the stub that was not inflated stay null,
		// which is why later code null-checks the prefecture, address and picker views.
		if (isStandardSheet || isSimpleSheet) {
			initSecondViews();
		} else if (isSuperSimpleSheet) {
			initSecondViewForSuperSimple();
		}

		//バリデーションリクエストを生成する
		if ((!isFastApply) && (validationRequestDto == null)) {
			validationRequestDto = new AppliedValidationRequestDto();
		}

		//入力済み情報を画面に反映する
		updateViews(validationRequestDto);

		// The input area fades in only after updateViews has filled it, so the restored values
		// appear together with the animation.
		inputAreaView.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.twn_abc_fade_in));
		inputAreaView.setVisibility(View.VISIBLE);

		// Errors passed in from an earlier validation are shown again only if every required item
		// is filled. Before that, the phone field loses every non-digit character, e.g.
		// "090-1234-5678" becomes "09012345678".
		if (hasValidationErrorInfos() && isExistsAllRequiredItems()) {
			//半角数字以外を削除・修正
			telEditText.setText(Pattern.compile(OTHER_THAN_NUMBERS).matcher(telEditText.getText()).replaceAll(""));
			onValidationErrorOccurred(errorInfoList);
		}

		if (activityHandler != null) {
			activityHandler.hideProgress();
		}

		// The DTO is wrapped in a ProfileDto. A restored mail address sends the email-entered
		// event once when the view is set up.
		if (new ProfileDto(validationRequestDto).mail_addr != null) {
			SiteCatalystUtil.trackEventEmailEntered(getContext());
		}

		//updateViewsでテキストの初期値組み込みのあとにリスナーをセットしなければonTextChangedがコールされてしまう
		addInputTextWatcher();

		//連絡時間帯の文字数カウンター
		if (isStandardSheet || isSimpleSheet) {
			// Limit of 50 characters for the contact time. updateViews checks the same 50 when
			// restoring text, so both values must change together.
			CountTextWatcherCallback callback = new CountTextWatcherCallback();
			contactTimeEditText.addTextChangedListener(new CountTextWatcher(callback, 50));

		}

		//入力イベントに関わるボタンの活性非活性設定
		inputState.updateSubmitButton(validationRequestDto, errorInfoList, isContactValidationErrorOccurred(), disableChat());

	}

	@Override
	public void onResume() {
		super.onResume();
		// The bottom button is enabled only if BottomSubmitObserver last saw an active state. The
		// small button above the keyboard is made clickable again after onClickApplyButton
		// disabled it.
		applyButton.setEnabled(getBottomApplyButtonEnable(true));
		smallApplyButtonLayout.setClickable(true);

		//変更前のプロフィールを保持
		profileDataManager.setBeforeProfileDto(validationRequestDto);

		// フォームタップログの送信状態をリセットする
		logSendManagerTapApplyInputForm.reset638();
	}

	@Override
	public void onCreateOptionsMenu(@NotNull final Menu menu, final MenuInflater inflater) {
		inflater.inflate(R.menu.apply, menu);
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public boolean onOptionsItemSelected(@NotNull final MenuItem item) {
		// ClickUtil.isClickEvent filters rapid repeated taps. A rejected tap is still reported as
		// handled by returning true, so the menu item does nothing.
		if (!ClickUtil.isClickEvent()) {
			return true;
		}

		if (item.getItemId() == R.id.apply_fragment_menu_company) {
			try {
				// DialogFragment.show throws IllegalStateException once the fragment manager has
				// saved its state. The exception is logged and the tap is ignored.
				ApplyCompanyDialogFragment.getInstance(jobDetailDto)
						.show(getParentFragmentManager(), "ApplyCompanyDialogFragment");
			} catch (IllegalStateException e) {
				LogUtil.e("TOWN", e);
			}
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		try {
			// Dismisses a list picker that is still showing, so it does not outlive this fragment.
			// getParentFragmentManager throws if the fragment is no longer attached, and that
			// exception is caught.
			ListPickerDialogFragment.dismissIfAdded(getParentFragmentManager());
		} catch (IllegalStateException e) {
			LogUtil.e("TOWN", e);
		}
	}

	@Override
	public void onSaveInstanceState(@NonNull final Bundle outState) {
		super.onSaveInstanceState(outState);
		Bundle bundle = getArguments();

		// Writes into the arguments Bundle rather than outState. Fragment arguments are kept
		// across recreation, and onCreate reads these same keys.
		bundle.putParcelable("job_detail", jobDetailDto);
		bundle.putParcelable("intent_key_apply_job_info_response", applyJobInfoResponseDto);

		// An empty error list is saved as null. hasValidationErrorInfos treats null and empty
		// alike.
		if (CollectionUtils.isEmpty(errorInfoList)) {
			bundle.putParcelableArrayList("intent_key_validation_error_info_list", null);
		} else {
			// putParcelableArrayList needs an ArrayList, while errorInfoList is only typed as
			// List, so it is wrapped in a new ArrayList.
			bundle.putParcelableArrayList("intent_key_validation_error_info_list"
					, new ArrayList<>(errorInfoList));
		}

		// Also stores the current request DTO in the arguments under
		// intent_key_validation_request.
		prepareValidationDtoByUserInput();

	}

	@Override
	public void onPause() {
		super.onPause();
		// Hides the keyboard bound to the last focused text view.
		if (containerView != null && currentTextView != null) {
			closeIme(currentTextView.getWindowToken());
		}

		// Order: the email-entered log first, then saveProfile, which refreshes the DTO and writes
		// it on a background thread, then the NO_719 manager is reset so the next resume counts as
		// a new page view.
		send617Log();
		saveProfile();

		// リセット
		sendOncePerOnePvLogManager.resetAll();
	}

	@Override
	public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
		smallApplyButtonLayout.setClickable(true);
		// Picker results arrive as RESULT_OK with a key and a display value. A "not selected"
		// entry maps both to null, which puts the button back to its hint and marks the item empty
		// in inputState.
		switch (resultCode) {
		case Activity.RESULT_OK:
			switch (requestCode) {
			case REQUEST_CODE_CURRENT_JOB:
				// Each picker case updates the stored display value, inputState and the DTO code.
				// The DTO field gets the key, while the button shows the value.
				currentJobValue = getListValue(data);
				inputState.updateCharacter(ApplyInputItem.JOB, (currentJobValue != null));
				validationRequestDto.cur_jb_cd = getListKey(data);
				jobPickerButton.setText(currentJobValue);
				if (currentJobValue == null) {
					jobPickerButton.setHint(R.string.label_apply_fragment_current_job_hint);
					jobPickerButton.setHintTextColor(
						ContextCompat.getColor(getActivity(), R.color.apply_fragment_gray_hint));
				} else {
					jobPickerButton.setTextColor(
						ContextCompat.getColor(getActivity(), R.color.apply_fragment_black));
				}
				break;
			case REQUEST_CODE_STATE_PICKER:
				currentAddrValue = getListValue(data);
				inputState.updateCharacter(ApplyInputItem.PREFECTURE, currentAddrValue != null);
				validationRequestDto.state_cd = getListKey(data);
				// Only one of the two prefecture buttons exists, depending on which stub was
				// inflated, so both are null-checked and updated the same way.
				if (prefecturesPickerButton != null) {
					prefecturesPickerButton.setText(currentAddrValue);
					if (currentAddrValue == null) {
						prefecturesPickerButton.setHint(R.string.label_apply_fragment_prefectures_hint);
						prefecturesPickerButton.setHintTextColor(
							ContextCompat.getColor(getActivity(), R.color.apply_fragment_gray_hint));
					} else {
						prefecturesPickerButton.setTextColor(
							ContextCompat.getColor(getActivity(), R.color.apply_fragment_black));
					}
				}
				if (prefecturesPickerButton2 != null) {
					prefecturesPickerButton2.setText(currentAddrValue);
					if (currentAddrValue == null) {
						prefecturesPickerButton2.setHint(R.string.label_apply_fragment_prefectures_hint);
						prefecturesPickerButton2.setHintTextColor(
							ContextCompat.getColor(getActivity(), R.color.apply_fragment_gray_hint));
					} else {
						prefecturesPickerButton2.setTextColor(
							ContextCompat.getColor(getActivity(), R.color.apply_fragment_black));
					}
				}
				break;
			case REQUEST_CODE_GRADE_PICKER:
				currentGradeValue = getListValue(data);
				inputState.updateCharacter(ApplyInputItem.SCHOOL_GRADE, (currentGradeValue != null));
				schoolGradePickerButton.setText(currentGradeValue);
				validationRequestDto.edctn_cd = getListKey(data);
				if (currentGradeValue == null) {
					schoolGradePickerButton.setHint(R.string.label_apply_fragment_grade_hint);
					schoolGradePickerButton.setHintTextColor(
						ContextCompat.getColor(getActivity(), R.color.apply_fragment_gray_hint));
				} else {
					schoolGradePickerButton.setTextColor(
						ContextCompat.getColor(getActivity(), R.color.apply_fragment_black));
				}
				break;
			case REQUEST_CODE_WORKING_HOUR_PICKER:
				currentWorkTimeValue = getListValue(data);
				inputState.updateCharacter(ApplyInputItem.WORKING_HOUR, (currentWorkTimeValue != null));
				validationRequestDto.wrk_prd_cd = getListKey(data);
				workingHourButton.setText(currentWorkTimeValue);
				if (currentWorkTimeValue == null) {
					workingHourButton.setHint(R.string.label_apply_fragment_work_duration_hint);
					workingHourButton.setHintTextColor(
						ContextCompat.getColor(getActivity(), R.color.apply_fragment_gray_hint));
				} else {
					workingHourButton.setTextColor(
						ContextCompat.getColor(getActivity(), R.color.apply_fragment_black));
				}
				break;
			default:
				break;
			}
			break;
		case Activity.RESULT_CANCELED:
			switch (requestCode) {
			// Returning from the confirmation without applying. If the extra
			// intent_key_is_chat_operate_normally is false, the form switches to the chat-failure
			// state and forces mail.
			case REQUEST_CODE_APPLY:
				applyButton.setEnabled(getBottomApplyButtonEnable(true));

				if (data != null
						&& !data.getBooleanExtra("intent_key_is_chat_operate_normally", true)) {
					// Setting the flag to "1" makes disableChat true and
					// isContactValidationErrorOccurred false for the rest of this fragment's life.
					applyJobInfoResponseDto.setChatFailureFlg("1");
					setTextChatFunctionError(mailRadioButton, chatRadioButton, chatInfoTextView);
					contactRadioGroup.check(R.id.apply_fragment_contact_mail_radio_button); //ラジオボタンチェック
				}
				// When resumed, the return counts as a new page view: the page log and the
				// Firebase event are sent again, and the NO_719 manager is reset so it can fire
				// once more.
				if (isResumed()) {
					sendSiteCatalyst(validationRequestDto);
					applyButton.setEnabled(getBottomApplyButtonEnable(true));

					sendFirebaseAnalyticsApplyInput();

					// リセット
					sendOncePerOnePvLogManager.resetAll();

					// 応募ボタン活性化ログの送信
					sendOncePerOnePvLogManager.sendLog(requireContext(), LogOnlyOnceSendType.NO_719);
				}
				break;
			case REQUEST_CODE_DATE_PICKER:
				// After the date picker, an unset job code chains straight into the job picker.
				// isClickEvent is cleared and the button enabled first so that performClick gets
				// through onClick's guards. The early return skips the re-enabling below.
				if (TextUtils.isEmpty(validationRequestDto.cur_jb_cd)) {
					//現在の職業が未選択なら続けて職業選択を開く
					isClickEvent = false;
					jobPickerButton.setEnabled(true);
					jobPickerButton.performClick();

					return;
				}
				break;
			default:
				break;
			}
			break;

		default:
			break;
		}
		// Every picker button is re-enabled and isClickEvent cleared whatever the result, undoing
		// what onClick set before opening a picker.
		jobPickerButton.setEnabled(true);
		if (prefecturesPickerButton != null) {
			prefecturesPickerButton.setEnabled(true);
		}
		if (prefecturesPickerButton2 != null) {
			prefecturesPickerButton2.setEnabled(true);
		}
		if (schoolGradePickerButton != null) {
			schoolGradePickerButton.setEnabled(true);
		}
		if (workingHourButton != null) {
			workingHourButton.setEnabled(true);
		}
		isClickEvent = false;
	}

	/**
	 * 端末の戻るボタン処理をハンドルします。
	 * 入力内容がある場合は入力中ダイアログを表示する
	 * 
	 * @return 戻るボタン処理をハンドルした場合はtrue
	 *          戻るボタン処理をハンドルしなかった場合はfalse
	 */
	@Override
	public boolean onBackPressed() {
		// With no Context the back press is left to the host.
		Context context = getContext();
		if (context == null) {
			return false;
		}

		send617Log();

		// The DTO is refreshed first so canShow compares the user's latest input.
		prepareValidationDtoByUserInput();

		// The first back press always shows the abandon dialog. Later ones show it only if the
		// input changed since the previous check.
		boolean canShowAlert = applyInputCloseDialogManager.canShow(validationRequestDto);

		if (canShowAlert) {

			// The counter is raised before show, which moves every later check onto the
			// changed-input rule.
			applyInputCloseDialogManager.countUp();
			SiteCatalystUtil.trackEventShowAbandonAlert(context);
			try {
				FragmentManager fragmentManager = getParentFragmentManager();
				ApplyInputCloseDialogFragment dialogFragment = ApplyInputCloseDialogFragment.getInstance(
						jobDetailDto);
				dialogFragment.show(fragmentManager,
						ApplyInputCloseDialogFragment.TAG);
			} catch (IllegalStateException e) {
				LogUtil.e("TOWN", e);
				// If the dialog cannot be shown, the press is passed on and the screen closes the
				// normal way.
				return false;
			}
			return true;
		} else {
			return false;
		}
	}

	/**
	 * ダイアログが閉じられたら応募ボタンを再度押せるようにする
	 * @param dialog eventDialog
	 */
	@Override
	public void onDismiss(final DialogInterface dialog) {
		// Undoes onClickApplyButton's disabling of both apply buttons. The bottom button stays off
		// if the observer's last state was inactive.
		smallApplyButtonLayout.setClickable(true);
		applyButton.setEnabled(getBottomApplyButtonEnable(true));

	}

	/**
	 * バリデーションエラー時のCallback<br>
	 * (エラー箇所にフォーカスさせる)<br>
	 */
	@Override
	public void onValidationError(final List<AppliedValidationResponseDto.ErrorInfo> errors) {
		// The list is stored before the activity check, so onSaveInstanceState keeps it even when
		// the activity is gone.
		errorInfoList = errors;
		FragmentActivity activity = getActivity();

		if (activity == null) {
			return;
		}
		onValidationErrorOccurred(errors);
		activityHandler.hideProgress();

	}

	/**
	 * 通信エラー時のCallback
	 */
	@Override
	public void onNetworkError() {

		SiteCatalystUtil.trackEventShowError(getContext(), LogProp19.getNetWorkErrorProp19());
        // Clearing the list keeps a recreated fragment from showing stale errors.
        errorInfoList = null;

		// Posted to the main looper, so the dialog is shown from the UI thread whatever thread
		// calls this callback.
		new Handler(Looper.getMainLooper()).post(() -> {
			try {
				FragmentManager fragmentManager = getParentFragmentManager();
				NetErrorDialog.newInstance(this, this).show(fragmentManager, "NetErrorDialog");
			} catch (IllegalStateException e) {
				LogUtil.e("TOWN", e);
			}

		});

		activityHandler.hideProgress();
	}

	/**
	 * バリデーション成功時のCallback
	 */
	@Override
	public void onValidationSuccess() {
		// Passing server validation does not cover the contact choice. An empty choice on a
		// chat-capable job still goes to the error path inside the posted block.
		inputState.updateError(null, isContactValidationErrorOccurred());
		errorInfoList = null;
		new Handler(Looper.getMainLooper()).post(() -> {
			if (isResumed()) {
				if (isContactValidationErrorOccurred()) {
					onValidationErrorOccurred(null);
				} else {
					// The latest job, sheet data and request DTO go into the arguments and are
					// handed to the confirmation dialog with REQUEST_CODE_APPLY. A cancel comes
					// back through onActivityResult.
					Bundle bundle = getArguments();
					bundle.putParcelable("job_detail", jobDetailDto);
					bundle.putParcelable("intent_key_apply_job_info_response", applyJobInfoResponseDto);
					bundle.putParcelable("intent_key_validation_request", validationRequestDto);

					if (activityHandler != null) {
						activityHandler.showOneAlertApplyDialog(this,
							REQUEST_CODE_APPLY, bundle, false, isFastApply, false, isContactChat);
					}
				}
			}
		});
		activityHandler.hideProgress();
	}

	/**
	 * システムエラー時は通信エラーと同様に扱う
	 * @param errors エラー情報
	 */
	@Override
	public void onSystemError(final List<AppliedValidationResponseDto.ErrorInfo> errors) {
		// The errors are not shown. The user gets the same network error dialog and the same retry
		// path.
		onNetworkError();
	}

	/**
	 * IMEのアクション時に呼び出される
	 * @param view view
	 * @param actionId actionId
	 * @param event event
	 * @return 本イベントで処理が終わる場合にtrue
	 */
	@Override
	public boolean onEditorAction(final TextView view, final int actionId, final KeyEvent event) {
		// Only the mail field's action is consumed: focus moves to the gender group and the
		// keyboard closes. Every other field returns false and keeps the default IME behaviour.
		switch (view.getId()) {
			case R.id.apply_fragment_mailaddress_edittext:
				genderRadioGroup.requestFocus();
				closeIme(currentTextView.getWindowToken());

				return true;
			default:
				break;
		}
		return false;

	}

	/**
	 * キーボード表示時の処理
	 */
	@Override
	public void onKeyboardAppear() {

		// While the keyboard is shown, the bottom bar and the action bar are hidden and the area
		// above the keyboard with the small apply button is shown. onKeyboardHide reverses each
		// step.
		keyboardUpperAreaLayout.setVisibility(View.VISIBLE);
		bottomMargin.setVisibility(View.VISIBLE);

		ActionBar actionBar = getActionBar();
		if (actionBar != null) {
			actionBar.hide();
		}

		applyButtonRelativeLayout.setVisibility(View.GONE);
		applyButtonPaddingView.setVisibility(View.GONE);

		// Sends NO_614 through the once-only manager. onKeyboardHide resets it, so it goes out
		// once per showing of the keyboard.
		keyboardAppearLogOnlyOnceSendManager.sendLog(getContext(), LogOnlyOnceSendType.NO_614);

	}

	/**
	 * キーボードを閉じた時の処理
	 */
	@Override
	public void onKeyboardHide() {

		keyboardUpperAreaLayout.setVisibility(View.GONE);
		bottomMargin.setVisibility(View.GONE);

		ActionBar actionBar = getActionBar();
		if (actionBar != null) {
			actionBar.show();
		}

		// Refreshes the DTO and recomputes both submit buttons from it when the keyboard closes.
		if (getActivity() != null) {
			prepareValidationDtoByUserInput();
			inputState.updateSubmitButton(validationRequestDto, disableChat());
		}
		applyButtonRelativeLayout.setVisibility(View.VISIBLE);
		applyButtonPaddingView.setVisibility(View.VISIBLE);

		// リセット
		keyboardAppearLogOnlyOnceSendManager.resetAll();
	}

	@Override
	public void onItemClick(final AdapterView<?> parent,
			final View view,
			final int position,
			final long id) {
		// Standard sheets allow several work places, so a tap toggles one row. Simple sheets allow
		// one, so the tapped row becomes the only true entry, and row 0 is the added "not
		// selected" row. E.g. with four rows, tapping 2 gives [false, false, true, false].
		if (isStandardSheet && position < wrkPlcCheckedList.size()) {
			wrkPlcCheckedList.set(position, !wrkPlcCheckedList.get(position));
		} else if (isSimpleSheet) {
			for (int i = 0; i < wrkPlcCheckedList.size(); i++) {
				wrkPlcCheckedList.set(i, (i == position));
			}
		}
		updateWorkPlace();
		applyWrkPlcAdapter.notifyDataSetChanged();

		logSendManagerTapApplyInputForm.sendLog(getContext());
	}

	@Override
	public void onClick(final View view) {

		// Two guards: ClickUtil rejects rapid taps, and isClickEvent blocks new taps while a
		// picker opened here is still pending.
		if (!ClickUtil.isClickEvent()) {
			return;
		}

		if (isClickEvent) {
			return;
		}
		int id = view.getId();

		// Contact and gender radio buttons only reach this log call, since the switch below has no
		// case for them.
		sendLogFromOnClick(id);

		switch (id) {
		case R.id.apply_fragment_main_notice_linearlayout:

			// The notice body differs for GEKI_RARE_NORMAL purchases.
			AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
					.setTitle(R.string.label_apply_fragment_mail_notice_title)
					.setMessage(
							purchaseType == PurchaseType.GEKI_RARE_NORMAL ?
									R.string.label_apply_fragment_mail_notice_body_for_gekirare :
									R.string.label_apply_fragment_mail_notice_body)
					.setPositiveButton(R.string.label_date_picker_positive_button, null);

			AlertDialog dialog = builder.create();
			dialog.setInverseBackgroundForced(true);
			dialog.show();
			break;
		case R.id.apply_fragment_chat_notice_linearlayout:
			try {
				FragmentManager fragmentManager = getParentFragmentManager();
				ChatExplainDialogFragment chatExplainDialogFragment = ChatExplainDialogFragment.getInstance();
				chatExplainDialogFragment.show(fragmentManager, ChatExplainDialogFragment.TAG);
			} catch (IllegalStateException e) {
				LogUtil.e("TOWN", e);
			}
			break;
		case R.id.apply_fragment_apply_button:
			onClickApplyButton();
			break;
		case R.id.apply_fragment_current_job_picker_button:
			// Each picker case sets isClickEvent and disables its button before showing the
			// dialog. onActivityResult undoes both when a result arrives.
			isClickEvent = true;
			view.setEnabled(false);
			try {
				FragmentManager fragmentManager = getParentFragmentManager();
				// The picker gets this fragment as target, the request code, a title, the code
				// table and the current display value. Its result returns through
				// onActivityResult.
				ListPickerDialogFragment currentJobListDialog =
					ListPickerDialogFragment.getInstanse(this, REQUEST_CODE_CURRENT_JOB,
															R.string.label_apply_fragment_list_current_job,
															RaldaRelAppliedService.getCurrentJobCodes(),
															currentJobValue);
				currentJobListDialog.show(fragmentManager, "ListPickerDialogFragment");
			} catch (IllegalStateException e) {
				LogUtil.e("TOWN", e);
			}
			break;
		case R.id.apply_fragment_prefectures_picker_button:
		// Both prefecture buttons share one request code and one picker, since only one of them
		// exists per sheet.
		case R.id.apply_fragment_prefectures_picker_button2:
			isClickEvent = true;
			view.setEnabled(false);
			try {
				FragmentManager fragmentManager = getParentFragmentManager();
				ListPickerDialogFragment prefecturesListDialog =
					ListPickerDialogFragment.getInstanse(this, REQUEST_CODE_STATE_PICKER,
															R.string.label_apply_fragment_prefectures,
															RaldaRelAppliedService.getPrefectureCodes(getActivity()),
															currentAddrValue);
				prefecturesListDialog.show(fragmentManager, "ListPickerDialogFragment");
			} catch (IllegalStateException e) {
				LogUtil.e("TOWN", e);
			}
			break;
		case R.id.apply_fragment_grade_picker_button:
			isClickEvent = true;
			view.setEnabled(false);
			try {
				FragmentManager fragmentManager = getParentFragmentManager();
				ListPickerDialogFragment schoolGradeDialog =
					ListPickerDialogFragment.getInstanse(this, REQUEST_CODE_GRADE_PICKER,
															R.string.label_apply_fragment_school_grade,
															RaldaRelAppliedService.getEducationCodes(getActivity()),
															currentGradeValue);
				schoolGradeDialog.show(fragmentManager, "ListPickerDialogFragment");
			} catch (IllegalStateException e) {
				LogUtil.e("TOWN", e);
			}
			break;
		case R.id.apply_fragment_working_hour_picker_button:
			isClickEvent = true;
			view.setEnabled(false);
			try {
				FragmentManager fragmentManager = getParentFragmentManager();
				ListPickerDialogFragment workTimeDialog =
					ListPickerDialogFragment.getInstanse(this, REQUEST_CODE_WORKING_HOUR_PICKER,
															R.string.label_apply_fragment_work_duration,
															RaldaRelAppliedService.getKinmuCodes(getActivity()),
															currentWorkTimeValue);
				workTimeDialog.show(fragmentManager, "ListPickerDialogFragment");
			} catch (IllegalStateException e) {
				LogUtil.e("TOWN", e);
			}
			break;
		// The keyboard is closed before validation starts from the button above the keyboard.
		case R.id.apply_fragment_small_apply_button_layout:

			//キーボードを閉じてから応募処理を行なう
			closeIme(currentTextView.getWindowToken());
			
			onClickApplyButton();
			break;
		default:
			break;
		}

	}

	/**
	 * ダイアログで肯定ボタンが押されたら応募処理を再実行する
	 */
	@Override
	public void doPositiveClick() {
		// A retry from the network error dialog reruns the whole apply flow with the current
		// input.
		onClickApplyButton();
	}

	@Override
	public void doNegativeClick() {
	}

	//--------------------------------------------------------------------------
	//***************************  Private Action  *******************************
	//--------------------------------------------------------------------------

	private void send617Log() {
		// Sends the email-entered event whenever the mail field has text. It runs on pause, on
		// back and on each apply tap, so it can be sent several times per visit.
		if (!TextUtils.isEmpty(mailAddressEditText.getText())) {
			SiteCatalystUtil.trackEventEmailEntered(getContext());
		}
	}

	/**
	 * タップログを送信する。
	 */
	private void sendLogFromOnClick(final int id) {
		// Picker and radio button ids share one form-tap log through
		// logSendManagerTapApplyInputForm, which onResume resets. Each of the two apply buttons
		// sends its own tap event.
		switch (id) {
			case R.id.apply_fragment_contact_mail_radio_button:  // 応募先への連絡のラジオボタン：「メール」
			case R.id.apply_fragment_contact_chat_radio_button:  // 応募先への連絡のラジオボタン：「チャット」

			case R.id.apply_fragment_current_job_picker_button:  // 「現在の職業」ボタン

			case R.id.apply_fragment_prefectures_picker_button:  // 都道府県
			case R.id.apply_fragment_prefectures_picker_button2: // 都道府県(スーパー簡易応募)
			case R.id.apply_fragment_grade_picker_button:        // 学年
			case R.id.apply_fragment_working_hour_picker_button: // 勤務期間
			case R.id.apply_fragment_gender_man_radiobutton:
			case R.id.apply_fragment_gender_woman_radiobutton:
				logSendManagerTapApplyInputForm.sendLog(getContext());
				break;
			case R.id.apply_fragment_apply_button: // 下部の応募ボタン
				SiteCatalystUtil.trackEventTapConfirmAtTop(getContext());
				break;
			case R.id.apply_fragment_small_apply_button_layout: // キーボード上部の応募ボタン
				SiteCatalystUtil.trackEventTapConfirmnKeyboard(getContext());
				break;
			default:
				break;
		}
	}

	/**
	 * 必須項目がすべて入力されているかチェックする
	 * @return すべて入力されている場合true
	 */
	private boolean isExistsAllRequiredItems() {
		// Required items are name, furigana, phone, current job and a full birth date, plus the
		// mail address when the purchase type requires it. An unchosen contact on a chat-capable
		// job also counts as missing.
		if (purchaseType.isMailAddressRequired()) {
			return !((TextUtils.isEmpty(nameEditText.getText())
					|| TextUtils.isEmpty(furiganaEditText.getText())
					|| TextUtils.isEmpty(telEditText.getText())
					|| TextUtils.isEmpty(currentJobValue)
					|| TextUtils.isEmpty(mailAddressEditText.getText())
					|| !validationRequestDto.hasBirthDate()

					|| isContactValidationErrorOccurred()));
		} else {
			return !((TextUtils.isEmpty(nameEditText.getText())
					|| TextUtils.isEmpty(furiganaEditText.getText())
					|| TextUtils.isEmpty(telEditText.getText())
					|| TextUtils.isEmpty(currentJobValue)
					|| !validationRequestDto.hasBirthDate()

					|| isContactValidationErrorOccurred()));
		}
	}

	/**
	 * True for a non-null, non-empty error list.
	 */
	private boolean hasValidationErrorInfos() {
		return !CollectionUtils.isEmpty(errorInfoList);
	}

	/**
	 * Initialize FirstView
	 * @param view view
	 */
	private void initFirstView(final View view) {
		containerView = view.findViewById(R.id.apply_fragment_container);

		//キーボード状態の変化を監視し、その変化に対するリスナーを登録
		SoftKeyboardDetector.setListener(getActivity(), this);

		inputAreaView = view.findViewById(R.id.apply_fragment_input_area_linearlayout);

		scrollView = (ScrollDetectableScrollView) view.findViewById(R.id.apply_fragment_scrollview);

		applyButtonRelativeLayout = (RelativeLayout) view.findViewById(R.id.apply_fragment_apply_button_layout);
		applyButtonPaddingView = view.findViewById(R.id.padding_apply_button_view);

		applyButton = view.findViewById(R.id.apply_fragment_apply_button);
		TextView purchaseConditionTexitView = (TextView) view.findViewById(R.id.apply_fragment_mailaddress_input_condition_text);

		// When the mail address is optional, the condition label is replaced by the optional text
		// in gray.
		if (!purchaseType.isMailAddressRequired()) {
			purchaseConditionTexitView.setText(R.string.label_apply_fragment_input_condition_any);
			purchaseConditionTexitView.setTextColor(
					ContextCompat.getColor(getActivity(), R.color.apply_fragment_gray));
		}

		// The top banner image is set by a strategy obtained for this Context, with fast apply
		// passed in.
		ApplyFormAddDescriptionStrategyFactory.getInstance(getContext())
				.setTopDescriptionBanner((ImageView) view.findViewById(R.id.apply_fragment_top_description),
			isFastApply);

		//非表示にするかどうかは onActivityCreated()内で判定する
		contactTheApplicantLayout = view.findViewById(R.id.apply_fragment_contact_layout);

		// Mail and chat buttons get click listeners only for the tap log. Selection changes go
		// through ContactRadioChangeListener.
		contactRadioGroup = (RadioGroup) view.findViewById(R.id.apply_fragment_contact_radio_button_group);
		mailRadioButton = (RadioButton) contactRadioGroup.findViewById(R.id.apply_fragment_contact_mail_radio_button);
		mailRadioButton.setOnClickListener(this);
		chatRadioButton = (RadioButton) contactRadioGroup.findViewById(R.id.apply_fragment_contact_chat_radio_button);
		chatRadioButton.setOnClickListener(this);
		chatInfoTextView = (TextView) containerView.findViewById(R.id.apply_fragment_contact_info_text);

		nameEditText = (EditText) view.findViewById(R.id.apply_fragment_name_edittext);
		furiganaEditText = (EditText) view.findViewById(R.id.apply_fragment_furigana_edittext);

		initFirstViewForBirthday(view);

		genderRadioGroup = (RadioGroup) view.findViewById(R.id.apply_fragment_gender_radiobutton_group);
		telEditText = (EditText) view.findViewById(R.id.apply_fragment_tel_edittext);
		jobPickerButton = (Button) view.findViewById(R.id.apply_fragment_current_job_picker_button);
		mailAddressEditText = (EditText) view.findViewById(R.id.apply_fragment_mailaddress_edittext);

		//希望勤務地エリア
		wrkPlcAreaLinearLayout = (LinearLayout) containerView.findViewById(R.id.apply_fragment_wrkplc);
		wrkPlcListView = (ListView) view.findViewById(R.id.apply_fragment_wrkplc_listview);
		wrkPlcSubTextView = (TextView) containerView.findViewById(R.id.apply_fragment_wrkplc_sub_textview);

		//企業へのフリーテキスト質問エリア
		freeReplyLinearLayout = (LinearLayout) containerView.findViewById(R.id.apply_fragment_free_rply_txt_linearlayout);
		freeReplyTitleTextView = (TextView) containerView.findViewById(R.id.apply_fragment_free_rply_txt_title_edittext);
		freeReplyEditText = (EditText) containerView.findViewById(R.id.apply_fragment_free_rply_txt_edittext);

		// 注意事項エリアのタップ
		View chatNoticeLinearLayout = containerView.findViewById(R.id.apply_fragment_chat_notice_linearlayout);
		View mainNoticeLinearLayout = containerView.findViewById(R.id.apply_fragment_main_notice_linearlayout);
		chatNoticeLinearLayout.setOnClickListener(this);
		mainNoticeLinearLayout.setOnClickListener(this);

		jobPickerButton.setOnClickListener(this);
		jobPickerButton.setOnFocusChangeListener(inputFocusChangeListener);
		applyButton.setOnClickListener(this);
		applyButton.setOnFocusChangeListener(inputFocusChangeListener);

		//警告リフレクション用の各Viewを格納しておくマップを用意しておく
		//タグの値が大きいほど優先してエラー時のフォーカス先になる
		reflectErrorMap = LinkedListMultimap.create();

		// Tags order error focus. cur_jb_cd gets Integer.MAX_VALUE; birth year, month and day get
		// the next three lower values; then tel, name, furigana, mail, gender and free reply each
		// get one lower. onValidationErrorOccurred focuses the failing view with the highest tag.
		// E.g. errors on tel and mail focus tel, since its tag is higher.
		int incementId = Integer.MAX_VALUE;
		jobPickerButton.setTag(incementId);
		reflectErrorMap.put("cur_jb_cd", jobPickerButton);

		int sequenceNumber = initFirstViewForBirthdayImportance(incementId);

		yearBirthEditText.setOnFocusChangeListener(focusChangeBridgeListener);
		monthBirthEditText.setOnFocusChangeListener(focusChangeBridgeListener);
		dayBirthEditText.setOnFocusChangeListener(focusChangeBridgeListener);

		--sequenceNumber;

		telEditText.setTag(sequenceNumber);
		telEditText.setOnFocusChangeListener(focusChangeBridgeListener);

		// All four phone parameters point to the one phone field, since the number is split into
		// parts only in the DTO.
		reflectErrorMap.put("tel", telEditText);
		reflectErrorMap.put("tel_area", telEditText);
		reflectErrorMap.put("tel_local", telEditText);
		reflectErrorMap.put("tel_subscriber", telEditText);

		--sequenceNumber;

		nameEditText.setTag(sequenceNumber);
		nameEditText.addTextChangedListener(textWatcherForName);
		nameEditText.setOnFocusChangeListener(focusChangeBridgeListener);

		reflectErrorMap.put("kanji_smi", nameEditText);

		--sequenceNumber;

		furiganaEditText.setTag(sequenceNumber);
		furiganaEditText.setOnFocusChangeListener(focusChangeBridgeListener);

		reflectErrorMap.put("hrgn_smi", furiganaEditText);

		--sequenceNumber;

		mailAddressEditText.setTag(sequenceNumber);
		mailAddressEditText.setOnFocusChangeListener(focusChangeBridgeListener);

		reflectErrorMap.put("mail_addr", mailAddressEditText);

		TextView genderTextView;

		// Only the woman radio button is registered for sex_cd. The error and clear paths style
		// the man button along with it, found by id.
		genderTextView = (TextView) view.findViewById(R.id.apply_fragment_gender_woman_radiobutton);

		--sequenceNumber;

		genderTextView.setTag(sequenceNumber);
		reflectErrorMap.put("sex_cd", genderTextView);

		--sequenceNumber;

		freeReplyEditText.setTag(sequenceNumber);
		freeReplyEditText.setOnFocusChangeListener(focusChangeBridgeListener);
		reflectErrorMap.put("free_rply_txt1", freeReplyEditText);

		// IME actions from these fields come to onEditorAction, which handles only the mail field.
		furiganaEditText.setOnEditorActionListener(this);
		telEditText.setOnEditorActionListener(this);
		mailAddressEditText.setOnEditorActionListener(this);

		//TextMessageViewもリフレクトさせる
		reflectErrorMessageViewMap = LinkedListMultimap.create();

		// Message views use the same request parameter keys. The four birth-date keys share one
		// message view, as do the four phone keys. showErrorMessage appends rather than duplicates
		// when several errors reach one view.
		TextView errorMessageTextView = (TextView) view.findViewById(R.id.apply_fragment_name_edittext_error_message);
		reflectErrorMessageViewMap.put("kanji_smi", errorMessageTextView);

		errorMessageTextView = (TextView) view.findViewById(R.id.apply_fragment_furigana_edittext_error_message);
		reflectErrorMessageViewMap.put("hrgn_smi", errorMessageTextView);

		errorMessageTextView = (TextView) view.findViewById(R.id.apply_fragment_date_picker_button_error_message);
		reflectErrorMessageViewMap.put("brth_year", errorMessageTextView);
		reflectErrorMessageViewMap.put("brth_mnth", errorMessageTextView);
		reflectErrorMessageViewMap.put("brth_dy", errorMessageTextView);
		reflectErrorMessageViewMap.put("brth_ymd", errorMessageTextView);

		errorMessageTextView = (TextView) view.findViewById(R.id.apply_fragment_gender_error_message);
		reflectErrorMessageViewMap.put("sex_cd", errorMessageTextView);

		errorMessageTextView = (TextView) view.findViewById(R.id.apply_fragment_tel_edittext_error_message);
		reflectErrorMessageViewMap.put("tel", errorMessageTextView);
		reflectErrorMessageViewMap.put("tel_area", errorMessageTextView);
		reflectErrorMessageViewMap.put("tel_local", errorMessageTextView);
		reflectErrorMessageViewMap.put("tel_subscriber", errorMessageTextView);

		errorMessageTextView = (TextView) view.findViewById(R.id.apply_fragment_current_job_picker_button_error_message);
		reflectErrorMessageViewMap.put("cur_jb_cd", errorMessageTextView);

		errorMessageTextView = (TextView) view.findViewById(R.id.apply_fragment_mailaddress_edittext_error_message);
		reflectErrorMessageViewMap.put("mail_addr", errorMessageTextView);

		errorMessageTextView = (TextView) view.findViewById(R.id.apply_fragment_free_rply_txt_edittext_error_message);
		reflectErrorMessageViewMap.put("free_rply_txt1", errorMessageTextView);

		//キーボードより上に応募ボタンがある。
		keyboardUpperAreaLayout = (RelativeLayout) view.findViewById(R.id.apply_fragment_apply_button_keyboard_upper_layout);
		smallApplyButtonLayout = (LinearLayout) view.findViewById(R.id.apply_fragment_small_apply_button_layout);
		// The small button above the keyboard routes through onClick to the same apply flow as the
		// bottom button.
		smallApplyButtonLayout.setOnClickListener(this);
		keyboardUpperAreaTextView = (TextView) view.findViewById(R.id.apply_fragment_keyboard_upper_area_text_view);
		TextView smallApplyButtonTextView = (TextView) view.findViewById(R.id.apply_fragment_small_apply_button_text_view);
		smallApplyButtonTextView.setText(R.string.apply_fragment_enable_submit_text);
		bottomMargin = view.findViewById(R.id.bottom_margin);

		//下部の応募ボタン（見た目用）
		bottomApplyButtonLayoutForAppearance = (LinearLayout) view.findViewById(R.id.button_apply_button_layout);
		bottomApplyButtonTextView = (TextView) view.findViewById(R.id.apply_fragment_confirmation_main_comment_text_view);
		bottomApplyButtonSubTextView = (TextView) view.findViewById(R.id.apply_fragment_confirmation_comment_text_view);

		// Radio group changes report CONTACT and GENDER as filled or empty to inputState.
		contactRadioGroup.setOnCheckedChangeListener(new ContactRadioChangeListener());
		genderRadioGroup.setOnCheckedChangeListener(new GenderRadioChangeListener());

		View manRadioButton = genderRadioGroup.findViewById(R.id.apply_fragment_gender_man_radiobutton);
		View womanRadioButton = genderRadioGroup.findViewById(R.id.apply_fragment_gender_woman_radiobutton);
		manRadioButton.setOnClickListener(this);
		womanRadioButton.setOnClickListener(this);
	}

	/**
	 * 　Birthday EditTextの初期化
	 * @param view
	 */
	private void initFirstViewForBirthday(final View view) {
		yearBirthEditText = (EditText) view.findViewById(R.id.apply_fragment_birth_year_edittext);
		monthBirthEditText = (EditText) view.findViewById(R.id.apply_fragment_birth_month_edittext);
		dayBirthEditText = (EditText) view.findViewById(R.id.apply_fragment_birth_day_edittext);
		// The day field's IME action reaches onEditorAction, which returns false for it.
		dayBirthEditText.setOnEditorActionListener(this);

		// Month and day fields get a key listener that moves focus back one field on delete when
		// the field is empty.
		monthBirthEditText.setOnKeyListener(new BirthdayKeyListener());
		dayBirthEditText.setOnKeyListener(new BirthdayKeyListener());
	}

	/**
	 * 生年月日の入力欄にエラー時のフォーカス優先度(タグ)を付与し、<br>
	 * エラーリフレクション対象に登録する<br>
	 *
	 * @param incementId 直前の項目の優先度
	 * @return 最後に付与した優先度
	 */
	private int initFirstViewForBirthdayImportance(final int incementId) {
		// Takes the previous item's tag and hands the next three lower values to year, month and
		// day, returning the last one. E.g. with Integer.MAX_VALUE in, the fields get MAX-1, MAX-2
		// and MAX-3, and MAX-3 is returned.
		int sequenceNumber;
		sequenceNumber = incementId;
		--sequenceNumber;

		yearBirthEditText.setTag(sequenceNumber);
		--sequenceNumber;

		monthBirthEditText.setTag(sequenceNumber);
		--sequenceNumber;

		dayBirthEditText.setTag(sequenceNumber);

		// brth_ymd maps to all three fields, so an error on the whole date marks each one.
		reflectErrorMap.put("brth_year", yearBirthEditText);
		reflectErrorMap.put("brth_mnth", monthBirthEditText);
		reflectErrorMap.put("brth_dy", dayBirthEditText);
		reflectErrorMap.put("brth_ymd", yearBirthEditText);
		reflectErrorMap.put("brth_ymd", monthBirthEditText);
		reflectErrorMap.put("brth_ymd", dayBirthEditText);
		
		return sequenceNumber;
	}

	/**
	 * SecondViewの初期化(スーパー簡易応募)
	 */
	private void initSecondViewForSuperSimple() {
		// Inflating the stub adds the super simple prefecture and address views to the tree. They
		// can only be looked up from containerView after inflate.
		ViewStub stubView = (ViewStub) containerView.findViewById(R.id.apply_fragment_stub_super_simple);
		stubView.inflate();
		prefecturesPickerButton2 = (Button) containerView.findViewById(R.id.apply_fragment_prefectures_picker_button2);
		addressEditText2 = (EditText) containerView.findViewById(R.id.apply_fragment_address_edittext2);
		prefecturesPickerButton2.setOnClickListener(this);
		prefecturesPickerButton2.setOnFocusChangeListener(inputFocusChangeListener);
		addressEditText2.setOnFocusChangeListener(focusChangeBridgeListener);
		addressEditText2.setOnEditorActionListener(this);

		// Registered under the same keys as the standard stub's views, so error display works the
		// same whichever stub was inflated.
		reflectErrorMap.put("state_cd", prefecturesPickerButton2);
		reflectErrorMap.put("addr_txt", addressEditText2);
		
		//TextMessageViewもリフレクトさせる
		TextView errorMessageTextView;

		errorMessageTextView = (TextView) containerView.findViewById(R.id.apply_fragment_prefectures_picker_button2_error_message);
		reflectErrorMessageViewMap.put("state_cd", errorMessageTextView);

		errorMessageTextView = (TextView) containerView.findViewById(R.id.apply_fragment_address_edittext2_error_message);
		reflectErrorMessageViewMap.put("addr_txt", errorMessageTextView);
	}

	/**
	 * SecondViewの初期化(標準、簡易応募)
	 */
	@SuppressLint("ClickableViewAccessibility")
	private void initSecondViews() {
		// Inflates the standard and simple stub. The views it adds are looked up only after this
		// point.
		ViewStub stubView = (ViewStub) containerView.findViewById(R.id.apply_fragment_stub_simple);
		stubView.inflate();
		zipNoUpperEditText = (EditText) containerView.findViewById(R.id.apply_fragment_zip_no_upper_edittext);
		zipNoLowerEditText = (EditText) containerView.findViewById(R.id.apply_fragment_zip_no_lower_edittext);
		prefecturesPickerButton = (Button) containerView.findViewById(R.id.apply_fragment_prefectures_picker_button);
		addressEditText = (EditText) containerView.findViewById(R.id.apply_fragment_address_edittext);
		schoolEditText = (EditText) containerView.findViewById(R.id.apply_fragment_school_edittext);
		schoolFacultyEditText = (EditText) containerView.findViewById(R.id.apply_fragment_schoolfaculty_edittext);
		schoolGradePickerButton = (Button) containerView.findViewById(R.id.apply_fragment_grade_picker_button);
		contactTimeEditText = (EditText) containerView.findViewById(R.id.apply_fragment_cntct_time_edittext);
		contactTimeInputCountText = (TextView) containerView.findViewById(R.id.apply_fragment_cntct_time_edittext_input_count);
		workingHourButton = (Button) containerView.findViewById(R.id.apply_fragment_working_hour_picker_button);
		prefecturesPickerButton.setOnClickListener(this);
		prefecturesPickerButton.setOnFocusChangeListener(inputFocusChangeListener);
		schoolGradePickerButton.setOnClickListener(this);
		schoolGradePickerButton.setOnFocusChangeListener(inputFocusChangeListener);
		workingHourButton.setOnClickListener(this);
		workingHourButton.setOnFocusChangeListener(inputFocusChangeListener);

		reflectErrorMap.put("zip_no_upper", zipNoUpperEditText);
		reflectErrorMap.put("zip_no_lower", zipNoLowerEditText);
		reflectErrorMap.put("state_cd", prefecturesPickerButton);
		reflectErrorMap.put("addr_txt", addressEditText);
		reflectErrorMap.put("sch_nm", schoolEditText);
		reflectErrorMap.put("dept_nm", schoolFacultyEditText);
		reflectErrorMap.put("edctn_cd", schoolGradePickerButton);
		reflectErrorMap.put("cntct_time", contactTimeEditText);
		reflectErrorMap.put("wrk_prd_cd", workingHourButton);

		zipNoUpperEditText.setOnFocusChangeListener(focusChangeBridgeListener);
		zipNoLowerEditText.setOnFocusChangeListener(focusChangeBridgeListener);
		
		addressEditText.setOnFocusChangeListener(focusChangeBridgeListener);
		
		schoolEditText.setOnFocusChangeListener(focusChangeBridgeListener);
		schoolFacultyEditText.setOnFocusChangeListener(focusChangeBridgeListener);
		contactTimeEditText.setOnFocusChangeListener(focusChangeBridgeListener);
		
		//TextMessageViewもリフレクトさせる
		TextView errorMessageTextView;
		
		errorMessageTextView = (TextView) containerView.findViewById(R.id.apply_fragment_zip_no_error_message);
		reflectErrorMessageViewMap.put("zip_no_upper", errorMessageTextView);
		reflectErrorMessageViewMap.put("zip_no_lower", errorMessageTextView);

		errorMessageTextView = (TextView) containerView.findViewById(R.id.apply_fragment_prefectures_picker_button_error_message);
		reflectErrorMessageViewMap.put("state_cd", errorMessageTextView);

		errorMessageTextView = (TextView) containerView.findViewById(R.id.apply_fragment_address_edittext_error_message);
		reflectErrorMessageViewMap.put("addr_txt", errorMessageTextView);

		errorMessageTextView = (TextView) containerView.findViewById(R.id.apply_fragment_school_edittext_error_message);
		reflectErrorMessageViewMap.put("sch_nm", errorMessageTextView);

		errorMessageTextView = (TextView) containerView.findViewById(R.id.apply_fragment_schoolfaculty_edittext_error_message);
		reflectErrorMessageViewMap.put("dept_nm", errorMessageTextView);

		errorMessageTextView = (TextView) containerView.findViewById(R.id.apply_fragment_grade_picker_button_error_message);
		reflectErrorMessageViewMap.put("edctn_cd", errorMessageTextView);

		errorMessageTextView = (TextView) containerView.findViewById(R.id.apply_fragment_cntct_time_edittext_error_message);
		reflectErrorMessageViewMap.put("cntct_time", errorMessageTextView);

		errorMessageTextView = (TextView) containerView.findViewById(R.id.apply_fragment_working_hour_picker_button_error_message);
		reflectErrorMessageViewMap.put("wrk_prd_cd", errorMessageTextView);

		// The contact time field scrolls inside the outer scroll view. On touch, the parent is
		// told not to intercept events until the finger lifts, so dragging inside the field
		// scrolls the field. Returning false keeps normal touch handling.
		contactTimeEditText.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(final View view, final MotionEvent motionEvent) {
				if (view.getId() == R.id.apply_fragment_cntct_time_edittext) {
					//親のスクロールビューとのスクロール競合を回避する
					view.getParent().requestDisallowInterceptTouchEvent(true);
					if ((motionEvent.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
						view.getParent().requestDisallowInterceptTouchEvent(false);
					}
				}
				return false;
			}
		});
	}


	/**
	 *  ユーザー入力内容を元にValidationDtoのデータ更新
	 */
	@SuppressLint("DefaultLocale")
	private void prepareValidationDtoByUserInput() {
		// Nothing is written without the DTO, the job and the sheet data.
		if (validationRequestDto == null || jobDetailDto == null) {
			return;
		}

		if (applyJobInfoResponseDto == null) {
			return;
		}

		// joid1 is set from the job id. An empty id is only logged as a warning, and joid1 keeps
		// its old value.
		if (!TextUtils.isEmpty(jobDetailDto.rqmtId)) {
			validationRequestDto.joid1 = jobDetailDto.rqmtId;
		} else {
			LogUtil.w(TAG, new IllegalArgumentException("rqmtId empty !"));
		}
		
		// Mail maps to "0", chat to "1" and no selection to null. updateViews reads the same codes
		// back.
		switch (contactRadioGroup.getCheckedRadioButtonId()) {
		case R.id.apply_fragment_contact_mail_radio_button:
			validationRequestDto.apply_contact = "0";
			break;
		case R.id.apply_fragment_contact_chat_radio_button:
			validationRequestDto.apply_contact = "1";
			break;
		default:
			validationRequestDto.apply_contact = null;
			break;
		}

		// Each text field is stored as null when empty, never as an empty string.
		validationRequestDto.kanji_smi = TextUtils.isEmpty(nameEditText.getText()) ? null : nameEditText.getText().toString();
		validationRequestDto.hrgn_smi = TextUtils.isEmpty(furiganaEditText.getText()) ? null : furiganaEditText.getText().toString();

		// sex_cd takes the first or second key of the gender code map, relying on LinkedHashMap
		// insertion order. updateViews maps "1" and "2" back to the buttons.
		LinkedHashMap<String,String> genderCodes = RaldaRelAppliedService.getGenderCodes(getActivity());
		switch (genderRadioGroup.getCheckedRadioButtonId()) {
		case R.id.apply_fragment_gender_man_radiobutton:

			//男性取得
			validationRequestDto.sex_cd = Iterables.get(genderCodes.keySet(), 0);

			break;
		case R.id.apply_fragment_gender_woman_radiobutton:
			//女性取得
			validationRequestDto.sex_cd = Iterables.get(genderCodes.keySet(), 1);

			break;
		default:
			validationRequestDto.sex_cd = null;
			break;
		}

		//電話番号の分割
		onUpdateTelNumber();

		validationRequestDto.mail_addr = TextUtils.isEmpty(mailAddressEditText.getText()) ? null : mailAddressEditText.getText().toString();

		validationRequestDto.brth_year = TextUtils.isEmpty(yearBirthEditText.getText()) ? null : yearBirthEditText.getText().toString();
		// Month and day are parsed and zero-padded to two digits, e.g. "3" becomes "03".
		// updateViewsForBirthday parses them back, so "03" shows as "3".
		validationRequestDto.brth_mnth = TextUtils.isEmpty(monthBirthEditText.getText()) ? null : String.format("%02d", Integer.parseInt(monthBirthEditText.getText().toString()));
		validationRequestDto.brth_dy = TextUtils.isEmpty(dayBirthEditText.getText()) ? null : String.format("%02d", Integer.parseInt(dayBirthEditText.getText().toString()));

		// Standard sheets send the sequence numbers of every checked work place as a list and
		// clear the text field. Simple sheets send the text of the single checked place, skipping
		// row 0, and clear the list. E.g. simple rows [not selected, A, B] with B checked send B's
		// text.
		if (isStandardSheet) {
			ArrayList<String> wrkPlcSeqNos = new ArrayList<>();
			for (int i = 0; i < wrkPlcCheckedList.size(); i++) {
				if (wrkPlcCheckedList.get(i)) {
					wrkPlcSeqNos.add(appWrkPlcLists.get(i).appWrkPlcSeqNo);
				}
			}
			validationRequestDto.app_wrk_plc_no1 = CollectionUtils.isEmpty(wrkPlcSeqNos) ? null : wrkPlcSeqNos;
			validationRequestDto.app_wrk_plc1 = null;
		} else if (isSimpleSheet) {
			String wrkPlcTxt = null;
			for (int i = 1; i < wrkPlcCheckedList.size(); i++) { // 0は「選択しない」
				if (wrkPlcCheckedList.get(i)) {
					wrkPlcTxt = appWrkPlcLists.get(i).appWrkPlcTxt;
					break;
				}
			}

			validationRequestDto.app_wrk_plc1 = TextUtils.isEmpty(wrkPlcTxt) ? null : wrkPlcTxt;
			validationRequestDto.app_wrk_plc_no1 = null;
		}

		// Stub fields are read only for the sheet that inflated them. The super simple sheet has
		// only the second address field.
		if (isStandardSheet || isSimpleSheet) {
			validationRequestDto.free_rply_txt1 = TextUtils.isEmpty(freeReplyEditText.getText()) ? null : freeReplyEditText.getText().toString();
			validationRequestDto.zip_no_upper = TextUtils.isEmpty(zipNoUpperEditText.getText()) ? null : zipNoUpperEditText.getText().toString();
			validationRequestDto.zip_no_lower = TextUtils.isEmpty(zipNoLowerEditText.getText()) ? null : zipNoLowerEditText.getText().toString();
			validationRequestDto.addr_txt = TextUtils.isEmpty(addressEditText.getText()) ? null : addressEditText.getText().toString();
			validationRequestDto.sch_nm = TextUtils.isEmpty(schoolEditText.getText()) ? null : schoolEditText.getText().toString();
			validationRequestDto.dept_nm = TextUtils.isEmpty(schoolFacultyEditText.getText()) ? null : schoolFacultyEditText.getText().toString();
			validationRequestDto.cntct_time = TextUtils.isEmpty(contactTimeEditText.getText()) ? null : contactTimeEditText.getText().toString();

		} else if (isSuperSimpleSheet) {
			validationRequestDto.addr_txt = TextUtils.isEmpty(addressEditText2.getText())
											? null
											: addressEditText2.getText().toString();
		}

		// Stores the DTO in the arguments, so onCreate of a recreated fragment reads this input.
		Bundle bundle = getArguments();
		bundle.putParcelable("intent_key_validation_request", validationRequestDto);
	}

	/**
	 * 入力された電話番号を分割してValidationDtoへ反映する
	 */
	private void onUpdateTelNumber() {
		// TelephoneUtil splits the digits into area, local and subscriber parts. updateViews later
		// joins them back by concatenation.
		String[] number = TelephoneUtil.getSplitTelNumber(telEditText.getText().toString());
		validationRequestDto.tel_area = number[0];
		validationRequestDto.tel_local = number[1];
		validationRequestDto.tel_subscriber = number[2];
	}

	/**
	 * バリデーションエラーのハンドリング処理
	 */
	private void onValidationErrorOccurred(final List<AppliedValidationResponseDto.ErrorInfo> errors) {

		// Order: log the error, make the small apply button clickable again, push the errors to
		// inputState, mark views and move focus, and finally recompute the bottom button.
		SiteCatalystUtil.trackEventShowError(getContext(),
				LogProp19.getProp19(errors, isContactValidationErrorOccurred()));

		smallApplyButtonLayout.setClickable(true);

		//入力状態にエラーを反映
		inputState.updateError(errors, isContactValidationErrorOccurred());

		//エラー時にフォーカスするビュー
		TextView focusView = null;

		if (errors != null) {
			for (AppliedValidationResponseDto.ErrorInfo error : errors) {
				// Each failing parameter can map to several views. The one with the highest tag
				// across all errors gets focus.
				List<TextView> textViews = reflectErrorMap.get(error.requestParameter);

				for (TextView textView : textViews) {
					if (textView != null) {
						//タグの値が大きい項目を優先してフォーカスする
						if (focusView != null) {

							int firstTag = 0;
							int secondTag = 0;

							// Whichever cast fails leaves its value at 0. The exception is logged
							// and the comparison goes on with that value.
							try {
								firstTag = (int) textView.getTag();
								secondTag = (int) focusView.getTag();
							} catch (Exception e) {
								LogUtil.e("TOWN", e);
							}

							if (firstTag > secondTag) {
								focusView = textView;
							}
						} else {
							focusView = textView;
						}

						//エラーメッセージのセット 
						String validationErrorMessage = RaldaRelAppliedService.getValidationErrorMessageByErrorCode(getResources()
																														, error.requestParameter
																														, error.code);

						// A message is shown and the field restyled only when a message exists for
						// this parameter and code. Otherwise the view can still take focus but
						// keeps its normal look.
						if (validationErrorMessage != null) {
							for (TextView errorMessageView : reflectErrorMessageViewMap.get(error.requestParameter)) {

								// Each message view for the parameter gets the text, and the
								// failing view gets its error background. Woman and man radio
								// buttons are both restyled for the gender error.
								showErrorMessage(errorMessageView, validationErrorMessage);
								//エラー対象だったViewにError状態のdrawableを当てる
								if (textView instanceof EditText) {
									textView.setBackgroundResource(R.drawable.shape_apply_edit_text_error);

								} else if (textView instanceof RadioButton) {

									if (textView.getId() == R.id.apply_fragment_gender_woman_radiobutton) {
										textView.setBackgroundResource(R.drawable.selector_apply_radio_button_woman_error);

										//男性側のラジオボタンもエラー表示にする
										if (getView() != null) {
											View manRadioButton = getView().findViewById(R.id.apply_fragment_gender_man_radiobutton);
											if (manRadioButton != null) {
												manRadioButton.setBackgroundResource(R.drawable.selector_apply_radio_button_man_error);
											}
										}
									}
								} else if (textView instanceof Button) {
									// Padding is saved and set again because setBackgroundResource
									// can replace a view's padding with the drawable's.
									int paddingButton = textView.getPaddingBottom();
									int paddingRight = textView.getPaddingRight();
									int paddingTop = textView.getPaddingTop();
									int paddingLeft = textView.getPaddingLeft();

									textView.setBackgroundResource(R.drawable.shape_apply_select_button_error);
									textView.setPadding(paddingLeft, paddingTop, paddingRight, paddingButton);
								}
							}
						}
					}
				}
			}

		}

		// A missing contact choice overrides the focus target with the mail button, marks both
		// contact buttons, hides the info text and shows the fixed message.
		if (isContactValidationErrorOccurred()) {
			focusView = (TextView) contactRadioGroup.findViewById(R.id.apply_fragment_contact_mail_radio_button);
			mailRadioButton.setBackgroundResource(R.drawable.selector_apply_radio_button_contact_mail_error);
			chatRadioButton.setBackgroundResource(R.drawable.selector_apply_radio_button_contact_chat_error);
			chatInfoTextView.setVisibility(View.GONE);
			TextView errorMessageView =
						(TextView) containerView.findViewById(R.id.apply_fragment_contact_error_message);
			errorMessageView.setText(R.string.label_apply_fragment_contact_not_select_error_text);
			errorMessageView.setVisibility(View.VISIBLE);
			SiteCatalystUtil.trackEventError(getContext(),
					SiteCatalystUtil.DetailPage.INPUT.pageName,
					"応募先との連絡未選択");
		}

		if (focusView != null) {

			// Buttons are made focusable in touch mode so requestFocus can land on them.
			// InputFocusChangeListener turns this off again when they lose focus.
			if (focusView instanceof Button) {
				focusView.setFocusableInTouchMode(true);
			}
			focusView.requestFocus();
		}

		// Re-enables the bottom button, but only if the observer's last state was active.
		applyButton.setEnabled(getBottomApplyButtonEnable(true));
	}

	/**
	 * エラー対象項目についてエラーメッセージを表示する
	 * @param textView エラー表示する項目のView
	 * @param errorMessage エラーメッセージ
	 */
	private void showErrorMessage(@NonNull final TextView textView, final String errorMessage) {

		// Appends the message on a new line unless the view already contains it, so a shared
		// message view lists each distinct message once. E.g. "A", then "B", then "A" shows
		// "A\nB".
		CharSequence before = textView.getText();
		if (!TextUtils.isEmpty(before)) {
			String beforeStr = before.toString();
			if (!beforeStr.contains(errorMessage)) {
				beforeStr = before + "\n" + errorMessage;
			}
			textView.setText(beforeStr);
		} else {
			textView.setText(errorMessage);
		}

		textView.setVisibility(View.VISIBLE);
	}

	/**
	 * 希望勤務地の選択状態を入力状態に反映する
	 */
	private void updateWorkPlace() {
		final boolean enable;
		if (isStandardSheet) {
			// Standard: any checked row. Simple: any checked row after row 0, the added "not
			// selected" entry. Super simple: never filled.
			enable = wrkPlcCheckedList.contains(true);

		} else if (isSimpleSheet) {
			enable = wrkPlcCheckedList.subList(1, wrkPlcCheckedList.size()).contains(true);

		} else {
			enable = false;
		}
		inputState.updateCharacter(ApplyInputItem.WORK_PLACE, enable);
	}

	/**
	 * Prepare a free-input question to the company
	 * @param applyJobInfoResponseDto
	 */
	private void prepareFreeReplyEditArea(final ApplyJobInfoResponseDto applyJobInfoResponseDto) {
		String freeQItmInfo = applyJobInfoResponseDto.getFreeQItmInfo();
		// The free question area stays hidden for super simple sheets and when the job has no
		// question text.
		if (!TextUtils.isEmpty(freeQItmInfo) && (isStandardSheet || isSimpleSheet)) {
			freeReplyLinearLayout.setVisibility(View.VISIBLE);
			freeReplyTitleTextView.setText(freeQItmInfo);
		}
	}

	private boolean isFreeReplyScrollTop() {
		String freeQItmInfo = applyJobInfoResponseDto.getFreeQItmInfo();
		return (isSimpleSheet || isStandardSheet)
			   && !TextUtils.isEmpty(freeQItmInfo);
	}

	private boolean isWorkingPlaceScrollTop() {
		return (isSimpleSheet || isStandardSheet)
			   && !CollectionUtils.isEmpty(appWrkPlcLists);
	}

	/**
	 * 入力エリアへ自動スクロールする
	 */
	private void setSmoothScroll() {
		if (canAutoScroll) {
			canAutoScroll = false;
			if (isWorkingPlaceScrollTop()) {
				scrollView.smoothScrollTo(0, wrkPlcAreaLinearLayout.getTop());
				return;
			}
			if (isFreeReplyScrollTop()) {
				scrollView.smoothScrollTo(0, freeReplyLinearLayout.getTop());
				return;
			}
		}
		if (!isFastApply) {
			scrollView.smoothScrollTo(0, (int) (scrollView.getScrollY() + containerView.getHeight() * AUTO_SCROLL_RATIO));
		}
	}

	/**
	 * 希望勤務地エリアの準備を行う
	 * @param applyJobInfoResponseDto モデル
	 */
	private void prepareWorkPlaceArea(final ApplyJobInfoResponseDto applyJobInfoResponseDto) {
		// The list object from the DTO is assigned as it is. The check on the first row's text
		// keeps the "not selected" row from being inserted when the list already starts with it.
		appWrkPlcLists = (ArrayList<ApplyJobInfoResponseDto.AppWrkPlcList>) applyJobInfoResponseDto.getAppWrkPlcList();

		if (!CollectionUtils.isEmpty(appWrkPlcLists)) {
			wrkPlcAreaLinearLayout.setVisibility(View.VISIBLE);

			if (isSimpleSheet) {
				String notSelectAppWrkPlcSeqNo = getResources().getString(R.string.label_apply_fragment_not_select_code);
				String notSelectAppWrkPlcText = getResources().getString(R.string.label_apply_fragment_not_select);

				if (!TextUtils.equals(appWrkPlcLists.get(FIRST_INDEX_FOR_WRK_PLC).appWrkPlcTxt,
									notSelectAppWrkPlcText)) {

					ApplyJobInfoResponseDto.AppWrkPlcList firstList = new ApplyJobInfoResponseDto.AppWrkPlcList(notSelectAppWrkPlcSeqNo,
																notSelectAppWrkPlcText);
					appWrkPlcLists.add(FIRST_INDEX_FOR_WRK_PLC,firstList);
				}
			}

			// wrkPlcCheckedList matches appWrkPlcLists index by index and starts all false. Simple
			// sheets then preselect row 0.
			for (int i = 0; i < appWrkPlcLists.size(); i++) {
				wrkPlcCheckedList.add(false);
			}

			if (isStandardSheet) {
				wrkPlcSubTextView.setText(getString(R.string.label_apply_fragment_work_place_standard_text));
				setWrkPlcListView(R.layout.apply_fragment_stub_standard_wrkplc);
			} else if (isSimpleSheet) {
				wrkPlcCheckedList.set(FIRST_INDEX_FOR_WRK_PLC, true);
				wrkPlcSubTextView.setText(getString(R.string.label_apply_fragment_work_place_simple_text));
				setWrkPlcListView(R.layout.apply_fragment_stub_simple_wrkplc);
			} else if (isSuperSimpleSheet) {
				// Super simple sheets hide the area even when places exist.
				wrkPlcAreaLinearLayout.setVisibility(View.GONE);
			}
		}

	}

	/**
	 * 希望勤務地リストを設定する
	 * @param layoutId 行のレイアウト
	 */
	private void setWrkPlcListView(final int layoutId) {
		// The adapter gets both lists. onItemClick edits the checked list in place and then calls
		// notifyDataSetChanged.
		applyWrkPlcAdapter = new ApplyWrkPlcAdapter(getActivity(), layoutId, appWrkPlcLists, wrkPlcCheckedList);
		wrkPlcListView.setAdapter(applyWrkPlcAdapter);
		wrkPlcListView.setOnItemClickListener(this);
	}

	/**
	 * チャットが利用可能なのに連絡手段が未選択かどうかを返す
	 * 
	 * @return 未選択の場合はtrue
	 */
	private boolean isContactValidationErrorOccurred() {
		// True only when chat can be used (chatFuncFlg "1", chatFailureFlg "0") and no contact
		// code is set.
		return TextUtils.isEmpty(validationRequestDto.apply_contact)
				&& TextUtils.equals(applyJobInfoResponseDto.getChatFuncFlg(), "1")
				&& TextUtils.equals(applyJobInfoResponseDto.getChatFailureFlg(), "0");
	}

	/**
	 * キーボードを閉じる処理
	 * @param context windowToken
	 */
	private void closeIme(final IBinder context) {
		// Does nothing unless the fragment is resumed and a token is given. After hiding the
		// keyboard, focus moves to the container so no field keeps the cursor.
		if (!isResumed()) {
			return;
		}

		if (context != null) {
			InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

			if (inputMethodManager != null) {
				inputMethodManager.hideSoftInputFromWindow(context, 0);
				containerView.requestFocus();
			}
		}
	}

	/**
	 * Apply button pushed
	 */
	private void onClickApplyButton() {

		// Order: buttons disabled against repeated taps, email log, focus cleared, progress shown,
		// old errors cleared, DTO refreshed from the views, then validation started. Its callbacks
		// make the buttons usable again.
		applyButton.setEnabled(getBottomApplyButtonEnable(false));

		smallApplyButtonLayout.setClickable(false);

		send617Log();

		containerView.requestFocus();
		activityHandler.showProgress();
		clearError();
		prepareValidationDtoByUserInput();
		ApplyValidator validator = new ApplyValidator(this, this, validationRequestDto);
		validator.validation(purchaseType);
	}

	/**
	 * エラー表示をクリアする
	 */
	private void clearError() {
		// Resets every registered message view and field view to its normal look, the reverse of
		// the styling in onValidationErrorOccurred.
		List<TextView> errorMessageTextViews = reflectErrorMessageViewMap.values();
		for (TextView textView : errorMessageTextViews) {
			textView.setText("");
			textView.setVisibility(View.GONE);
		}

		List<TextView> textViews = reflectErrorMap.values();
		for (TextView textView : textViews) {

			//通常状態のdrawableに戻す
			if (textView instanceof  EditText) {
				textView.setBackgroundResource(R.drawable.shape_apply_add_state_focused_edit_text);

			} else if (textView instanceof RadioButton) {

				if (textView.getId() == R.id.apply_fragment_gender_woman_radiobutton) {
					textView.setBackgroundResource(R.drawable.selector_apply_radio_button_woman);

					if (getView() != null) {
						View manRadioButton = getView().findViewById(R.id.apply_fragment_gender_man_radiobutton);
						if (manRadioButton != null) {
							manRadioButton.setBackgroundResource(R.drawable.selector_apply_radio_button_man);
						}
					}
				}
			} else if (textView instanceof  Button) {
				int paddingButton = textView.getPaddingBottom();
				int paddingRight = textView.getPaddingRight();
				int paddingTop = textView.getPaddingTop();
				int paddingLeft = textView.getPaddingLeft();

				textView.setBackgroundResource(R.drawable.shape_apply_select_button);
				textView.setPadding(paddingLeft, paddingTop, paddingRight, paddingButton);
			}
		}

		mailRadioButton.setBackgroundResource(R.drawable.selector_apply_radio_button_contact_mail); // 応募先との連絡
		chatRadioButton.setBackgroundResource(R.drawable.selector_apply_radio_button_contact_chat);
		TextView errorMessageView = (TextView) containerView.findViewById(R.id.apply_fragment_contact_error_message);
		errorMessageView.setText("");
		errorMessageView.setVisibility(View.GONE);
	}

	/**
	 * 応募入力画面のPVログを送信
	 *
	 * @param applyValidationRequestDto リクエストDto
	 */
	private void sendSiteCatalyst(final AppliedValidationRequestDto applyValidationRequestDto) {

		// Sends nothing without a job. The argument after jobDetailDto is true when a request DTO
		// exists, and the last one reports whether the profile is empty.
		if (jobDetailDto != null) {
			SiteCatalystUtil.trackApplyForApplyInput(
				getActivity()
				, SiteCatalystUtil.DetailPage.INPUT
				, jobDetailDto
				, applyValidationRequestDto != null
				, isFastApply
				, isContactChat
				, LogEvent53.isProfileEmpty(new ProfileDto(applyValidationRequestDto))
			);
			SiteCatalystUtil.trackApplyForApplyInputToSp(getActivity(), jobDetailDto);
		}
	}

	private void sendAppsFlyerApplyInput() {

		// Project code "3730" selects the rare-job AppsFlyer event; every other code sends the
		// normal one.
		if (TextUtils.equals("3730", jobDetailDto.wrkPrjCd)) {
			AppsFlyerUtil.trackRareArbeitApplyForApplyInput(getContext());

		} else {
			AppsFlyerUtil.trackApplyForApplyInput(getContext());
		}
	}

	/**
	 * Firebase Analyticsに応募入力イベントを送信
	 */
	private void sendFirebaseAnalyticsApplyInput() {
		// The rare event is chosen when the job's project code matches GEKI_RARE_NORMAL's.
		if (jobDetailDto != null) {

			// 対象の案件が激レアだった場合
			if (TextUtils.equals(PurchaseType.GEKI_RARE_NORMAL.getWrkPrjCd(), jobDetailDto.wrkPrjCd)) {
				FirebaseAnalyticsSender.logEvent(getContext(), AfLog.EVENT_NAME_APPLY_INPUT_RARE);
			} else {
				FirebaseAnalyticsSender.logEvent(getContext(), AfLog.EVENT_NAME_APPLY_INPUT);
			}

		}
	}

	/**
	 * オートフィル候補の表示を検知してログを送信するコールバックを登録する
	 * @param context context
	 */
	private void registerAutoFillCallback(final Context context) {
		if (context == null) {
			return;
		}

		// The autofill callback logs whenever an autofill suggestion list is shown.
		AutofillManager autofillManager = context.getSystemService(AutofillManager.class);
		if (autofillManager == null) {
			return;
		}

		autofillManager.registerCallback(new AutofillManager.AutofillCallback() {
			@Override
			public void onAutofillEvent(@NonNull final View view, final int event) {
				super.onAutofillEvent(view, event);
				if (event == AutofillManager.AutofillCallback.EVENT_INPUT_SHOWN) {
					SiteCatalystUtil.trackEventShowEmailCandidate(context);
				}
			}
		});
	}

	/**
	 * 入力内容をプロフィールとして保存する
	 */
	private void saveProfile() {
		FragmentActivity activity = getActivity();
		if (activity == null) {
			return;
		}

		// The DTO is refreshed and handed to a background save. It is then compared with the
		// snapshot taken in onResume to log whether the profile changed.
		prepareValidationDtoByUserInput();
		profileDataManager.updateApplyData(activity, validationRequestDto, applyJobInfoResponseDto);
		if (profileDataManager.checkProfileDataUpdate(validationRequestDto)) {
			SiteCatalystUtil.trackEventTapKeepProfile(activity);
		}
	}

	/**
	 * チャット機能の障害時の表示にする
	 * @param mailButton メールのラジオボタン
	 * @param chatButton チャットのラジオボタン
	 * @param infoTextView チャット情報テキスト
	 */
	private void setTextChatFunctionError(final RadioButton mailButton,
			final RadioButton chatButton,
			final TextView infoTextView) {
		FragmentActivity activity = getActivity();
		if (activity == null) {
			return;
		}

		// Forces mail, disables chat and shows the failure text in red. Nothing changes without an
		// activity.
		mailButton.setChecked(true);
		chatButton.setEnabled(false);
		infoTextView.setText(R.string.label_apply_fragment_contact_chat_function_down_error_text);
		infoTextView.setTextColor(ContextCompat.getColor(activity, R.color.apply_fragment_red));
		infoTextView.setVisibility(View.VISIBLE);
	}
	
	/**
	 * 入力済みの情報を画面に反映する
	 * @param validationRequestDto ユーザーがすでに入力したDto
	 */
	private void updateViews(final AppliedValidationRequestDto validationRequestDto) {
		// Unusable chat forces mail. Otherwise a saved "0" or "1" reselects mail or chat, and any
		// other code leaves the group as it is.
		if (disableChat()) {
			contactRadioGroup.check(R.id.apply_fragment_contact_mail_radio_button);
		} else if (contactRadioGroup != null
			&& !TextUtils.isEmpty(validationRequestDto.apply_contact)) {

			if (TextUtils.equals("0"
								, validationRequestDto.apply_contact)) {
				contactRadioGroup.check(R.id.apply_fragment_contact_mail_radio_button);
			} else if (TextUtils.equals("1"
										, validationRequestDto.apply_contact)) {
				contactRadioGroup.check(R.id.apply_fragment_contact_chat_radio_button);
			}
		}

		// setText skips null views and empty values, so nothing is overwritten with an empty
		// string.
		setText(nameEditText, validationRequestDto.kanji_smi);
		setText(furiganaEditText, validationRequestDto.hrgn_smi);

		updateViewsForBirthday(validationRequestDto);

		if (genderRadioGroup != null
			&& !TextUtils.isEmpty(validationRequestDto.sex_cd)) {

			if (TextUtils.equals("1", validationRequestDto.sex_cd)) {
				genderRadioGroup.check(R.id.apply_fragment_gender_man_radiobutton);
			} else if (TextUtils.equals("2", validationRequestDto.sex_cd)) {
				genderRadioGroup.check(R.id.apply_fragment_gender_woman_radiobutton);
			}
		}

		// 電話番号の更新
		if (telEditText != null
			&& !TextUtils.isEmpty(validationRequestDto.tel_subscriber)) {

			// The phone field is restored only when a subscriber part exists. The parts are joined
			// with no separators, e.g. "03", "1234" and "5678" give "0312345678".
			String phoneNumber = validationRequestDto.tel_area
									+ validationRequestDto.tel_local
									+ validationRequestDto.tel_subscriber;

			telEditText.setText(phoneNumber);
		}

		// 職業の更新
		if (jobPickerButton != null
			&& !TextUtils.isEmpty(validationRequestDto.cur_jb_cd)) {
			// Codes are turned back into display text through the same tables the pickers use. The
			// current-value fields are set so that a reopened picker gets the current value.
			currentJobValue = RaldaRelAppliedService.getCurrentJobCodes().get(validationRequestDto.cur_jb_cd);
			jobPickerButton.setText(currentJobValue);
			jobPickerButton.setTextColor(ContextCompat.getColor(getActivity(), R.color.apply_fragment_black));
		}

		setText(mailAddressEditText, validationRequestDto.mail_addr);

		setText(zipNoUpperEditText, validationRequestDto.zip_no_upper);
		setText(zipNoLowerEditText, validationRequestDto.zip_no_lower);

		if (!TextUtils.isEmpty(validationRequestDto.state_cd)) {
			currentAddrValue = RaldaRelAppliedService.getPrefectureCodes(getActivity()).get(validationRequestDto.state_cd);

			if (prefecturesPickerButton != null) {
				prefecturesPickerButton.setText(currentAddrValue);
				prefecturesPickerButton.setTextColor(ContextCompat.getColor(getActivity(), R.color.apply_fragment_black));
			}
			if (prefecturesPickerButton2 != null) {
				prefecturesPickerButton2.setText(currentAddrValue);
				prefecturesPickerButton2.setTextColor(ContextCompat.getColor(getActivity(), R.color.apply_fragment_black));
			}
		}

		if (!TextUtils.isEmpty(validationRequestDto.addr_txt)) {
			if (addressEditText != null) {
				addressEditText.setText(validationRequestDto.addr_txt);
			}
			if (addressEditText2 != null) {
				addressEditText2.setText(validationRequestDto.addr_txt);
			}
		}

		if (schoolGradePickerButton != null
			&& !TextUtils.isEmpty(validationRequestDto.edctn_cd)) {
			currentGradeValue = RaldaRelAppliedService.getEducationCodes(getActivity())
								.get(validationRequestDto.edctn_cd);

			schoolGradePickerButton.setText(currentGradeValue);
			schoolGradePickerButton.setTextColor(ContextCompat.getColor(getActivity(), R.color.apply_fragment_black));
		}

		setText(schoolEditText, validationRequestDto.sch_nm);
		setText(schoolFacultyEditText, validationRequestDto.dept_nm);

		if (workingHourButton != null
			&& !TextUtils.isEmpty(validationRequestDto.wrk_prd_cd)) {
			currentWorkTimeValue = RaldaRelAppliedService.getKinmuCodes(getActivity())
													.get(validationRequestDto.wrk_prd_cd);
			workingHourButton.setText(currentWorkTimeValue);
			workingHourButton.setTextColor(ContextCompat.getColor(getActivity(), R.color.apply_fragment_black));
		}

		Context context = getContext();
		setText(contactTimeEditText, validationRequestDto.cntct_time);
		// Restored contact time shows its length, and more than 50 characters are marked as an
		// error, matching the limit given to CountTextWatcher.
		String input = validationRequestDto.cntct_time;

		if (input != null && context != null && contactTimeInputCountText != null) {
			contactTimeInputCountText.setText(String.valueOf(input.length()));
			if (validationRequestDto.cntct_time.length() > 50) {
				setContactErrorView(context);
			}
		}
	}

	/**
	 * Birthday項目のViewを更新する
	 * @param reloadDto リロード用のDto
	 */
	private void updateViewsForBirthday(final AppliedValidationRequestDto reloadDto) {
		if (reloadDto == null) {
			return;
		}

		setText(yearBirthEditText, reloadDto.brth_year);

		if (reloadDto.brth_mnth != null) {
			// Integer.valueOf drops leading zeros, e.g. "07" shows as "7".
			String setBtntText = Integer.valueOf(reloadDto.brth_mnth).toString();
			setText(monthBirthEditText, setBtntText);

		}

		if (reloadDto.brth_dy != null) {
			String setBtntText = Integer.valueOf(reloadDto.brth_dy).toString();
			setText(dayBirthEditText, setBtntText);
		}
	}

	/**
	 * ユーザーに対して過去に入力してある情報をセットする
	 * @param editText 編集テキスト項目
	 * @param param 編集
	 */
	private void setText(final EditText editText, final String param) {
		// Null views belong to the stub that was not inflated. They and empty values are skipped.
		if (editText == null
			|| TextUtils.isEmpty(param)) {
			return;
		}
		editText.setText(param);
	}

	/**
	 * リスト選択結果のキーを取得する
	 *
	 * @return キー。「選択しない」の場合はnull
	 */
	private String getListKey(final Intent data) {
		// The "not selected" code maps to null, so the DTO field is cleared.
		String key = ListPickerDialogFragment.getKeyFromResultIntent(data);
		return key.equals(getResources().getString(R.string.label_apply_fragment_not_select_code)) ? null : ListPickerDialogFragment.getKeyFromResultIntent(data);
	}

	/**
	 * リスト選択結果の値を取得する
	 *
	 * @param data 選択結果のIntent
	 * @return 値。「選択しない」の場合はnull
	 */
	private String getListValue(final Intent data) {
		// Compares the display value with the "not selected" label string.
		String value = ListPickerDialogFragment.getValueFromResultIntent(data);
		return value.equals(getResources().getString(R.string.label_apply_fragment_not_select)) ? null : ListPickerDialogFragment.getValueFromResultIntent(data);
	}

	/**
	 * チャットが利用できないかを返す
	 *
	 * @return true : チャット機能なし、またはチャット障害中
	 * 		   false: チャット利用可能
	 */
	private boolean disableChat() {
		// True when chat is off (chatFuncFlg "0") or failing (chatFailureFlg "1"), whichever flag
		// shows it.
		return TextUtils.equals(applyJobInfoResponseDto.getChatFuncFlg(), "0") || TextUtils.equals(applyJobInfoResponseDto.getChatFailureFlg(), "1");
	}

	/**
	 * 名前欄にひらがなが入力された場合、変換確定後にふりがな欄へ追記する
	 */
	private class TextWatcherForName implements TextWatcher {

		/**
		 * 半角スペース
		 */
		static final String SPACE = " ";

		/**
		 * 全角のスペースを表す文字列
		 */
		static final String ZENKAKU_SPACE = "\u3000";

		/**
		 * ふりがなへ追記する入力文字列
		 */
		private String furiganaBuffer;
		@Override
		public void afterTextChanged(final Editable s) {

			// Looks for any span flagged SPAN_COMPOSING. While such a span exists the IME is still
			// composing, and nothing is copied.
			int length = s.length();

			boolean isInputtingEvent = false;

			Object[] spans = (Object[]) s.getSpans(0, length, Object.class);

			if (spans != null) {
				for (Object span : spans) {

					if ((s.getSpanFlags(span) & Spanned.SPAN_COMPOSING) == Spanned.SPAN_COMPOSING) {
						isInputtingEvent = true;
						break;
					}
				}
			}

			//キーボード入力中じゃないなら、フリガナへコピーする
			if (!isInputtingEvent && furiganaBuffer != null) {
				// The buffered input is appended once composition ends and then cleared, so it is
				// not appended twice.
				furiganaEditText.append(furiganaBuffer);
				furiganaBuffer = null;

			}
		}

		@Override
		public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
		}

		@Override
		public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
			// Takes only the newly inserted characters. All-hiragana input is buffered, as is a
			// lone half-width or full-width space; any other input leaves the earlier buffer as it
			// was. E.g. typing "やま" buffers it, typing kanji does not. An empty insertion buffers
			// an empty string.
			CharSequence inputWord = s.subSequence(start, start + count);
			
			int hiragana = 0;
			for (int i = 0; i < inputWord.length(); i++) {
				if (Character.UnicodeBlock.of(inputWord.charAt(i)) != Character.UnicodeBlock.HIRAGANA) {
					hiragana = 1;
					break;
				}
			}
			
			if (hiragana != 1) {
				furiganaBuffer = inputWord.toString();
			} else { // ひらがな以外
				if (TextUtils.equals(SPACE, inputWord)) {
					furiganaBuffer = inputWord.toString();
				} else if (TextUtils.equals(ZENKAKU_SPACE, inputWord)) {
					furiganaBuffer = inputWord.toString();
				}
			}
		}
	}

	/**
	 * 戻るボタン押下時に入力中ダイアログを表示するか判定するManager<br>
	 * 初回は必ず表示し、以降は前回判定時から入力内容が変わった場合のみ表示する。
	 */
	private static class ApplyInputCloseDialogManager {

		/**
		 * まだダイアログを表示していないことを示す値
		 */
		private static final int DEFAULT_COUNT = 0;

		/**
		 * ダイアログを表示した回数
		 */
		private int matchConditionCount = DEFAULT_COUNT;

		/**
		 * 前回判定時の入力内容
		 */
		private ProfileDto beforeDto = new ProfileDto();

		/**
		 * Dialogを表示するかを判定する
		 * @param validationDto 現在の入力内容
		 * @return Dialog表示させる場合true
		 */
		boolean canShow(@NonNull final AppliedValidationRequestDto validationDto) {
			boolean canShowAlert;
			// The snapshot is replaced on every call, so the next check compares with the input at
			// this back press, whether or not the dialog was shown.
			ProfileDto ruledModel = new ProfileDto(validationDto);

			// Until countUp has run once, the answer is true whatever the input.
			canShowAlert = (matchConditionCount == DEFAULT_COUNT)
					? true
					: ruledModel.checkApplyDataUpdate(beforeDto);

			beforeDto = ruledModel;

			return canShowAlert;
		}

		/**
		 * ダイアログの表示回数を加算する
		 */
		void countUp() {
			++matchConditionCount;
		}
	}

	/**
	 * 入力内容のプロフィール保存と変更有無の判定を行なうManager
	 */
	private static class ProfileDataManager {
		
		/**
		 * 変更前のプロフィール情報
		 */
		private ProfileDto beforeChangeDto;

		ProfileDataManager() {

		}

		/**
		 * プロフィール情報が変更前から変更されていた場合は<br>
		 * true, ない場合falseを返す。
		 *
		 * @param after 現在の入力内容
		 * @return true : 修正されている
		 *         false: 修正されていない
		 */
		boolean checkProfileDataUpdate(@NonNull final AppliedValidationRequestDto after) {
			// Compares with the snapshot from setBeforeProfileDto. saveProfile calls this after
			// updateApplyData has started the background write.
			ProfileDto convertedDto = new ProfileDto(after);
			return convertedDto.checkApplyDataUpdate(beforeChangeDto);
		}

		/**
		 * 変更前のプロフィール情報を保持する
		 * @param validationDto 変更前の入力内容
		 */
		void setBeforeProfileDto(@NonNull final AppliedValidationRequestDto validationDto) {
			beforeChangeDto = new ProfileDto(validationDto);
		}

		/**
		 * 応募シートの種類に応じて入力内容を保存する
		 * @param context 必須
		 * @param validation model 必須
		 * @param applyJobInfoDto model 必須
		 */
		void updateApplyData(@NonNull final Context context
				, final AppliedValidationRequestDto validation
				, final ApplyJobInfoResponseDto applyJobInfoDto) {
			// Starts a new thread on each call. The DTO it gets is the fragment's own instance,
			// the same object later edits go into.
			new Thread(new Runnable() {
				@Override
				public void run() {
					ApplyDataDao applyDataDao = new ApplyDataDao(context);
					String appShtCtgryCd = applyJobInfoDto.getAppShtCtgryCd();

					// Chat counts as allowed only with chatFuncFlg "1" and chatFailureFlg "0".
					boolean isChatAllow =
							TextUtils.equals(applyJobInfoDto.getChatFuncFlg(), "1")
								&& TextUtils.equals(applyJobInfoDto.getChatFailureFlg(), "0");

					// Standard and simple sheets share storeSheetData, and super simple uses its
					// own store. Any other code stores nothing.
					if (TextUtils.equals("04", appShtCtgryCd)
							|| TextUtils.equals("01", appShtCtgryCd)) {

						applyDataDao.storeSheetData(validation, isChatAllow);

					} else if (TextUtils.equals("03", appShtCtgryCd)) {
						applyDataDao.storeSuperSimpleSheetData(validation, isChatAllow);

					}
				}
			}).start();
		}
	}

	/**
	 * 上部の応募ボタン(キーボード上部)の状態を更新するObserverクラス
	 */
	private class KeyboardUpperAreaObserver implements InputStateObserver<ViewState> {

		@Override
		public void update(@NonNull final ViewState data) {
			// Updates only when the enabled state or the text changes, taking the views' current
			// state as the previous value. The text is passed through NumberResizeFormatter before
			// it is shown.
			boolean isPrevActiveStateButton = smallApplyButtonLayout.isEnabled();
			String prevText = keyboardUpperAreaTextView.getText().toString();

			boolean isChangeActiveStateButton = data.isActiveStateButton();
			String afterText = data.getText();

			if ((isPrevActiveStateButton != isChangeActiveStateButton)
					|| !TextUtils.equals(prevText, afterText)) {
				smallApplyButtonLayout.setEnabled(isChangeActiveStateButton);
				keyboardUpperAreaTextView.setText(NumberResizeFormatter.increaseFontSizeNumber(afterText));
			}
		}
	}

	/**
	 * 下部の応募ボタンの状態を更新するObserverクラス
	 */
	private class BottomSubmitObserver implements InputStateObserver<ViewState> {

		/**
		 * ボタンの状態が活性状態（Apply可能状態）であるかを保持
		 */
		private boolean isActiveStateButton = true;

		@Override
		public void update(@NonNull final ViewState data) {
			// The previous state is read from the appearance layout and the text view rather than
			// from isActiveStateButton.
			boolean isPrevActiveStateButton = bottomApplyButtonLayoutForAppearance.isEnabled();
			String prevText = bottomApplyButtonTextView.getText().toString();

			boolean isChangeActiveStateButton = data.isActiveStateButton();
			String afterText = data.getText();

			// 変化があった場合だけ更新する
			if ((isPrevActiveStateButton != isChangeActiveStateButton)
					|| !TextUtils.equals(prevText, afterText)) {
				// 状態変化を保持
				isActiveStateButton = isChangeActiveStateButton;

				// 実際のButtonに対しても活性・非活性を変更する
				bottomApplyButtonLayoutForAppearance.setEnabled(isActiveStateButton);
				// getBottomApplyButtonEnable now reads the updated isActiveStateButton, so the
				// real button is enabled only when the new state is active.
				applyButton.setEnabled(getBottomApplyButtonEnable(isChangeActiveStateButton));

				// Text 反映
				bottomApplyButtonTextView.setText(NumberResizeFormatter.increaseFontSizeNumber(afterText));
				// Active: 20sp text, no bottom padding, sub text shown. Inactive: 16sp text, 20 px
				// bottom padding, sub text hidden.
				float textSize = isChangeActiveStateButton ? ACTIVE_TEXT_SIZE : INACTIVE_TEXT_SIZE;
				bottomApplyButtonTextView.setTextSize(textSize);
				if (isChangeActiveStateButton) {
					bottomApplyButtonTextView.setPadding(0, 0, 0, 0);
				} else {
					bottomApplyButtonTextView.setPadding(0, 0, 0, DISABLE_TEXT_BOTTOM_PADDING);
				}

				bottomApplyButtonSubTextView.setVisibility(isChangeActiveStateButton ? View.VISIBLE : View.GONE);
			}
		}

		boolean getIsActiveStateButton() {
			return isActiveStateButton;
		}
	}

	/**
	 * 下部の応募ボタンが活性化した時にログを送信するCallback
	 */
	private class EnhanceBottomSubmitCheckerCallback implements EnhanceBottomSubmitChecker.Callback {

		@Override
		public void onEnableApply() {
			// Sends NO_719 through the once-only manager, which onPause and the
			// confirmation-return path reset.
			sendOncePerOnePvLogManager.sendLog(getContext(), LogOnlyOnceSendType.NO_719);
		}
	}

	/**
	 * 連絡時間帯の入力文字数の判定Callback
	 */
	private class CountTextWatcherCallback implements CountTextWatcher.CountCallback {

		@Override
		public void onCountStatusError(@NonNull final String input, final boolean isStatusChanged) {
			// The count text shows the string CountTextWatcher passes. Colours and background
			// change only when the status flips.
			Context context = getContext();

			if (context == null) {
				return;
			}

			contactTimeInputCountText.setText(input);
			if (isStatusChanged) {
				setContactErrorView(context);
			}
		}

		@Override
		public void onCountStatusOK(@NonNull final String input, final boolean isStatusChanged) {
			Context context = getContext();

			if (context == null) {
				return;
			}

			contactTimeInputCountText.setText(input);
			if (isStatusChanged) {
				// Going back under the limit restores the normal count colour and the normal
				// background.
				contactTimeInputCountText.setTextColor(ContextCompat.getColor(context, R.color.font_hex_66));
				contactTimeEditText.setBackgroundResource(R.drawable.shape_apply_add_state_focused_edit_text);
			}
		}
	}

	/**
	 * 連絡時間帯の入力エラー表示にする
	 */
	private void setContactErrorView(@NonNull final Context context) {
		// Shared by the count callback and by updateViews when restored text is over 50
		// characters.
		contactTimeInputCountText.setTextColor(ContextCompat.getColor(context, R.color.apply_fragment_red));
		contactTimeEditText.setBackgroundResource(R.drawable.shape_apply_edit_text_error);
	}

	private void addFocusListener() {
		// Both listeners receive focus changes from every field that has the bridge set.
		InputStateFocusChangeListener inputStateFocusListener
				= new InputStateFocusChangeListener(getInputStateFocusCallback());
		focusChangeBridgeListener.addOnFocusChangeListene(inputFocusChangeListener);
		focusChangeBridgeListener.addOnFocusChangeListene(inputStateFocusListener);
	}

	private void addInputTextWatcher() {
		InputTextWatcherCallback callback = new InputTextWatcherCallback();
		// Each watcher reports its item as filled or empty. The three birth fields share BIRTHDAY,
		// which InputTextWatcherCallback marks filled only when all three have text.
		nameEditText.addTextChangedListener(new InputTextWatcher(callback, ApplyInputItem.NAME));
		furiganaEditText.addTextChangedListener(new InputTextWatcher(callback, ApplyInputItem.HURIGANA));
		telEditText.addTextChangedListener(new InputTextWatcher(callback, ApplyInputItem.TEL));
		mailAddressEditText.addTextChangedListener(new InputTextWatcher(callback, ApplyInputItem.MAIL_ADDRESS));
		yearBirthEditText.addTextChangedListener(new InputTextWatcher(callback, ApplyInputItem.BIRTHDAY));
		monthBirthEditText.addTextChangedListener(new InputTextWatcher(callback, ApplyInputItem.BIRTHDAY));
		dayBirthEditText.addTextChangedListener(new InputTextWatcher(callback, ApplyInputItem.BIRTHDAY));
		// Year and month fields also get TextWatcherForBirthday with their digit threshold and the
		// next field: 4 with month for year, 2 with day for month.
		yearBirthEditText.addTextChangedListener(new TextWatcherForBirthday(THRESHOLD_NUM_BIRTH_YEAR_CHARACTER, monthBirthEditText));
		monthBirthEditText.addTextChangedListener(new TextWatcherForBirthday(THRESHOLD_NUM_BIRTH_MONTH_CHARACTER, dayBirthEditText));

		freeReplyEditText.addTextChangedListener(new InputTextWatcher(callback, ApplyInputItem.FREE_REPLY));
		if (isStandardSheet || isSimpleSheet) {
			zipNoUpperEditText.addTextChangedListener(new InputTextWatcher(callback, ApplyInputItem.ZIP_NO_UPPER));
			zipNoLowerEditText.addTextChangedListener(new InputTextWatcher(callback, ApplyInputItem.ZIP_NO_LOWER));
			addressEditText.addTextChangedListener(new InputTextWatcher(callback, ApplyInputItem.ADDRESS));
			schoolEditText.addTextChangedListener(new InputTextWatcher(callback, ApplyInputItem.SCHOOL));
			schoolFacultyEditText.addTextChangedListener(new InputTextWatcher(callback, ApplyInputItem.SCHOOL_FACULTY));
			contactTimeEditText.addTextChangedListener(new InputTextWatcher(callback, ApplyInputItem.CONTACT_TIME));
		} else if (isSuperSimpleSheet) {
			addressEditText2.addTextChangedListener(new InputTextWatcher(callback, ApplyInputItem.ADDRESS));
		}
	}

	/**
	 * 入力項目のフォーカス変更リスナー<br>
	 * フォーカス中のTextViewの保持、タップログ送信、キーボード表示、<br>
	 * 電話番号の数字以外の除去を行なう。
	 */
	private class InputFocusChangeListener implements View.OnFocusChangeListener {

		@Override
		public void onFocusChange(final View v, final boolean hasFocus) {
			if (!hasFocus) {

				// Buttons made focusable by onValidationErrorOccurred lose touch-mode focusability
				// again when focus leaves.
				if (v instanceof Button) {
					v.setFocusableInTouchMode(false);
				}

				// Leaving the phone field strips every non-digit, and setText runs the field's
				// watchers.
				if (v.getId() == R.id.apply_fragment_tel_edittext) {

					//半角数字以外を削除・修正
					telEditText.setText(Pattern.compile(OTHER_THAN_NUMBERS).matcher(telEditText.getText()).replaceAll(""));
				}
			} else {
				if (v instanceof TextView) {
					// currentTextView is what closeIme uses from onPause, onEditorAction and the
					// small apply button.
					currentTextView = (TextView) v;

					//EditTextの場合は応募フォームタップのログを送信する
					if (v instanceof EditText) {
						logSendManagerTapApplyInputForm.sendLog(getContext());
					}

					// Mail and phone fields open the keyboard explicitly when focused.
					switch (v.getId()) {
					case R.id.apply_fragment_mailaddress_edittext:
					case R.id.apply_fragment_tel_edittext:
						openIme(currentTextView);
						break;

					default:
						break;
					}
				}
			}
		}

		/**
		 * キーボードを開く処理
		 *
		 * @param view 対象のTextView
		 */
		private void openIme(final TextView view) {
			if (!isResumed() || view == null) {
				return;
			}

			// Posted so it runs after the focus change has finished. toggleSoftInput runs only if
			// the IME is not already active for the view.
			view.post(new Runnable() {
				@Override
				public void run() {

					InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

					if (inputMethodManager != null && !inputMethodManager.isActive(view)) {

						inputMethodManager.toggleSoftInput(0, 0);
					}
				}
			});
		}
	}

	private class InputStateFocusCallback implements InputStateFocusChangeListener.Callback {

		@Override
		public void onHasFocusItem(@NonNull ApplyInputItem item) {
			// Tells inputState which item has focus.
			inputState.setFocusItem(item);
		}

		@Override
		public void onOutFocusItem(@NonNull ApplyInputItem item) {
			// On focus loss, the item's filled state is recomputed from the views. Picker and
			// radio items return false here, since onActivityResult and the radio listeners update
			// them.
			boolean isExist = existCharacter(item);
			inputState.updateCharacter(item, isExist);
		}

		private boolean existCharacter(ApplyInputItem item) {
			switch (item) {
				case NAME:
					return existText(nameEditText);

				case HURIGANA:
					return existText(furiganaEditText);

				case TEL:
					return existText(telEditText);

				case MAIL_ADDRESS:
					return existText(mailAddressEditText);

				case BIRTHDAY:
					// Birthday counts as filled only with text in all three fields.
					return existText(yearBirthEditText)
							&& existText(monthBirthEditText)
							&& existText(dayBirthEditText);

				case ZIP_NO_UPPER:
					return existText(zipNoUpperEditText);

				case ZIP_NO_LOWER:
					return existText(zipNoLowerEditText);

				case ADDRESS:
					if (isStandardSheet || isSimpleSheet) {
						return existText(addressEditText);
					} else if (isSuperSimpleSheet) {
						return existText(addressEditText2);
					}
					return false;

				case SCHOOL:
					return existText(schoolEditText);

				case SCHOOL_FACULTY:
					return existText(schoolFacultyEditText);

				case CONTACT_TIME:
					return existText(contactTimeEditText);

				case FREE_REPLY:
					return existText(freeReplyEditText);

				case JOB:
				case PREFECTURE:
				case SCHOOL_GRADE:
				case GENDER:
				case WORK_PLACE:
				case WORKING_HOUR:
				case CONTACT:
					return false;
			}
			return false;
		}

		private boolean existText(EditText editText) {
			return (editText != null) ? !TextUtils.isEmpty(editText.getText().toString()) : false;
		}
	}

	private class InputTextWatcherCallback implements InputTextWatcher.Callback {
		@Override
		public void onChangeTextEntered(@NonNull ApplyInputItem item) {

			// BIRTHDAY becomes filled only when all three fields have text. onChangeTextEmpty for
			// any one of them marks it empty.
			if (item == ApplyInputItem.BIRTHDAY) {
				// 年月日すべて入力されていたら動作させる
				boolean isExistBirthday = existText(yearBirthEditText)
						&& existText(monthBirthEditText)
						&& existText(dayBirthEditText);
				if (isExistBirthday) {
					inputState.updateCharacter(item, true);
				}
			} else {
				inputState.updateCharacter(item, true);
			}
		}

		@Override
		public void onChangeTextEmpty(@NonNull ApplyInputItem item) {
			inputState.updateCharacter(item, false);
		}

		private boolean existText(EditText editText) {
			return (editText != null) ? !TextUtils.isEmpty(editText.getText().toString()) : false;
		}
	}

	private class ContactRadioChangeListener implements RadioGroup.OnCheckedChangeListener {

		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {

			// Either contact button marks CONTACT filled. Any other id, such as a cleared group,
			// marks it empty.
			switch (checkedId) {
				case R.id.apply_fragment_contact_mail_radio_button:
				case R.id.apply_fragment_contact_chat_radio_button:
					inputState.updateCharacter(ApplyInputItem.CONTACT, true);
					break;
				default:
					inputState.updateCharacter(ApplyInputItem.CONTACT, false);
					break;
			}
		}
	}

	private class GenderRadioChangeListener implements RadioGroup.OnCheckedChangeListener {

		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {

			// Either gender button marks GENDER filled. Any other id marks it empty.
			switch (checkedId) {
				case R.id.apply_fragment_gender_man_radiobutton:
				case R.id.apply_fragment_gender_woman_radiobutton:
					inputState.updateCharacter(ApplyInputItem.GENDER, true);
					break;
				default:
					inputState.updateCharacter(ApplyInputItem.GENDER, false);
			}
		}
	}

	private class BirthdayKeyListener implements View.OnKeyListener {
		@Override
		public boolean onKey(View v, int keyCode, KeyEvent event) {
			// 空のときにDELキーを押すと1つ前の項目へフォーカスを戻す
			if (keyCode == KeyEvent.KEYCODE_DEL
					&& event.getAction() == KeyEvent.ACTION_DOWN
					&& v instanceof TextView) {
				// Delete on an empty day field moves focus to month, and on an empty month field
				// to year. Returning false lets the key be processed as usual.
				TextView delView = (TextView) v;
				if (TextUtils.isEmpty(delView.getText())) {
					switch (v.getId()) {
						case R.id.apply_fragment_birth_day_edittext:
							monthBirthEditText.requestFocus();
							break;
						case R.id.apply_fragment_birth_month_edittext:
							yearBirthEditText.requestFocus();
							break;
					}
				}
			}
			return false;
		}
	}

	/**
	 * 任意入力エリアのリクエストパラメータ
	 */
	private enum OptionalAreaParam {
		ZIP_NO_UPPER("zip_no_upper"),
		ZIP_NO_LOWER("zip_no_lower"),
		STATE_CD("state_cd"),
		ADDR_TXT("addr_txt"),
		SCH_NM("sch_nm"),
		DEPT_NM("dept_nm"),
		EDCTN_CD("edctn_cd"),
		CNTCT_TIME("cntct_time"),
		WRK_PRD_CD("wrk_prd_cd");

		private final String requestParameter;

		OptionalAreaParam(final String requestParameter) {
			this.requestParameter = requestParameter;
		}
	}

	private InputStateFocusChangeListener.Callback getInputStateFocusCallback() {
		return new InputStateFocusCallback();
	}

	private boolean getBottomApplyButtonEnable(boolean isEnableUpdateButton) {
		// Combines the bottom observer's last state with the caller's value, giving true only if
		// both are true. E.g. onClickApplyButton passes false, so the button is disabled whatever
		// the state.
		boolean isEnableBottomObserver = bottomSubmitObserver.getIsActiveStateButton();

		return isEnableBottomObserver ? isEnableUpdateButton : false;
	}

}
