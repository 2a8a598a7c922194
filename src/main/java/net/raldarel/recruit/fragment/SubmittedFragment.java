/*
 * Shows the list of the user's submitted applications and opens chat, chat login or job detail
 * screens from it. startSubmittedLoading shows a progress view, waits 250 ms on a worker thread
 * and posts back to the UI thread. With an API update, it then runs a chain of callbacks:
 * apply-history reload, then the chat room connect task, then MyJobRepository, then the DB loader.
 * Without one, it goes straight to the DB loader. mSubmittedLoadCallback copies the results into
 * lists the adapter shares, then readJobListAfterProcessing sets up the header, the zero-count
 * guide and the push notice. The isLoading flag gates every step of the chain, and onPause or a
 * finished load clears it. onActivityResult writes redisplay flags back to a parent
 * MyListWebFragment.
 */
package net.raldarel.recruit.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.loader.app.LoaderManager;

import com.google.android.gms.common.util.CollectionUtils;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.List;

import net.raldarel.recruit.R;
import net.raldarel.recruit.UrlConstants;
import net.raldarel.recruit.activity.HatWebViewActivity;
import net.raldarel.recruit.activity.MainActivity;
import net.raldarel.recruit.activity.PushSettingActivity;
import net.raldarel.recruit.activity.chat.ChatActivity;
import net.raldarel.recruit.activity.chat.ChatLoginActivity;
import net.raldarel.recruit.api.repository.MyJobRepository;
import net.raldarel.recruit.api.repository.MyJobStatus;
import net.raldarel.recruit.api.response.MyJobIndeedPlusOrPPP;
import net.raldarel.recruit.ds.appdata.dao.SubmittedDao;
import net.raldarel.recruit.ds.chat.dao.ChatRoomInfoDao;
import net.raldarel.recruit.dto.api.SubmittedDto;
import net.raldarel.recruit.dto.chat.ChatRoomInfoDto;
import net.raldarel.recruit.fragment.adapter.SubmittedListAdapter;
import net.raldarel.recruit.fragment.dialog.ChatGenericDialogFragment;
import net.raldarel.recruit.fragment.dialog.SimpleDialog;
import net.raldarel.recruit.main.viewmodel.MainActivityViewModel;
import net.raldarel.recruit.main.webview.DetailWebActivity;
import net.raldarel.recruit.main.webview.MyListWebFragment;
import net.raldarel.recruit.main.webview.config.TwnWebResourceRequest;
import net.raldarel.recruit.main.webview.config.ViewJobWebViewConfig;
import net.raldarel.recruit.main.webview.config.WebViewConfig;
import net.raldarel.recruit.main.webview.config.indeed.ViewJobForAdnetWebViewConfig;
import net.raldarel.recruit.util.ClickUtil;
import net.raldarel.recruit.util.DisplayUtil;
import net.raldarel.recruit.util.FadeAnimationHelper;
import net.raldarel.recruit.util.FormatUtil;
import net.raldarel.recruit.util.HatalikeUtil;
import net.raldarel.recruit.util.LogUtil;
import net.raldarel.recruit.util.SaveInstanceStateUtil;
import net.raldarel.recruit.util.SiteCatalystUtil;
import net.raldarel.recruit.util.StartActivityUtil;
import net.raldarel.recruit.util.chat.ChatRoomConnectTask;

import calvizo.pusna.rs.PusnaRs;

/**
 * 応募履歴リストを表示するFragment
 */
public class SubmittedFragment extends BaseFragment implements AdapterView.OnItemClickListener, SimpleDialog.DialogListener, ChatGenericDialogFragment.ChatGenericDialogListener {

    /**
     * Used as the tag argument when the chat-expired dialog is created in showChatUseExpired.
     */
    private static final String TAG = SubmittedFragment.class.getSimpleName();

    // 応募チャットログイン画面から遷移
    private static final int REQUEST_CODE_CHAT_LOGIN = 10;
    // 応募チャットルーム画面から遷移
    private static final int REQUEST_CODE_CHAT_ROOM = 11;
    // 選考状況詳細画面から遷移
    public static final int REQUEST_CODE_RETURN_DETAIL = 300;
    // HAT詳細画面から遷移
    private static final int REQUEST_CODE_RETURN_DETAIL_HAT = 301;
    /**
     * Request code for the DB query error dialog; its positive button calls moveToTop on the
     * hosting MainActivity in doPositiveClick.
     */
    private static final int REQUEST_CODE_DB_ERROR = 900;
    /**
     * Request code for the dialog shown when a tapped item cannot open its detail page; its
     * positive button only dismisses the dialog.
     */
    public static final int REQUEST_CODE_TAP_CASSETTE_ERROR = 901;
    /**
     * ProgressBar表示状態からListViewへ切り替え時の待ち時間
     */
    private static final int WAIT_COUNT_SLEEPING = 250;

    /**
     * 応募履歴リストのアダプタ
     */
    private SubmittedListAdapter mAdapter;
    /**
     * Chat and mail entries from the last DB load. Their sizes are summed for the header count,
     * and chat-list emptiness drives the header rows and the push notice. Both stay null until
     * onCreateView creates them.
     */
    private ArrayList<SubmittedDto> mChatSubmittedList = null;
    private ArrayList<SubmittedDto> mMailSubmittedList = null;
    /**
     * リストに表示する応募履歴
     */
    private ArrayList<SubmittedCassetteDto> mSubmittedCassetteDtoList = null;
    /**
     * ヘッダーView
     */
    private LinearLayout mHeaderView;
    /**
     * 「{n}件の応募履歴」表示部分
     */
    private TextView mDispCountTextView;
    /**
     * Fades the loading image in and out; it is created without a callback.
     */
    private FadeAnimationHelper mFadeForLoadingImageView;
    /**
     * Fades the list view; its callback sets the list to GONE once a fade-out ends.
     */
    private FadeAnimationHelper mFadeForListView;
    /**
     * Shown only when the loaded list is empty and the last MyJobStatus is not an Error.
     */
    private View mZeroCountGuideView;
    private ListView mListView;
    private View mRootView;

    /**
     * PUSH設定のお知らせ領域
     */
    private FrameLayout mPromoNoticeView;

    /**
     * 応募履歴をDBから取得する機能
     */
    private SubmittedDbLoaderHelper mLoaderHelper;
    /**
     * チャットの応募が失敗した履歴をDBから取得して再配信APIを呼ぶ処理部分
     */
    private SubmittedApplyHistoryHelper mApplyHistoryHelper;
    /**
     * Activity-scoped view model, used here only to cancel the unread-chat check in onResume.
     */
    private MainActivityViewModel mainActivityViewModel;

    /**
     * Header error line, shown whenever the last MyJobStatus is an Error.
     */
    private TextView myJobErrorText;

    /**
     * Secondary error line, visible only in the empty-list Error case; setHeaderView always hides
     * it.
     */
    private TextView myJobErrorSubText;

    /**
     * Scoped to the activity, so every fragment of that activity shares its nowhere list. That
     * list is passed to each DB load.
     */
    private SubmittedViewModel submittedViewModel;
    /**
     * Last result from MyJobRepository. It stays null until the first callback, and the header
     * code treats null like success.
     */
    private MyJobStatus myJobStatus;

    /**
     * Source of the last chat or login launch. onActivityResult compares it with
     * CHAT_APPLY_COMPLETE to decide whether the parent should redisplay.
     */
    private ChatTransitionSource chatTransitionSource;

    /**
     * 横幅320dp以下の小さい画面かどうか
     */
    private boolean isSmallScreenSize = false;
    // 通信または処理中かのフラグ
    private boolean isLoading = false;

    /**
     * 応募履歴リストの1項目
     */
    public static class SubmittedCassetteDto implements Parcelable {
        /**
         * The application row. isNowhere dereferences it, so it must be non-null for that call.
         */
        public SubmittedDto submittedDto;
        /**
         * Chat room info for the row; when it is null, isChat returns false.
         */
        public ChatRoomInfoDto roomInfoDto;
        /**
         * セクション行であるかのフラグ
         */
        public boolean isSection;

        /**
         * A row counts as chat only when room info is attached; submittedDto alone says nothing
         * about it.
         */
        public boolean isChat() {
            return (roomInfoDto != null);
        }

        /**
         * True for an entry with no rqmtId but with an update time. It throws if submittedDto is
         * null.
         */
        public boolean isNowhere() {
            return submittedDto.rqmtId == null && submittedDto.updateTime != null;
        }

        public SubmittedCassetteDto() {
        }

        public SubmittedCassetteDto(SubmittedDto submittedDto,
                             ChatRoomInfoDto roomInfoDto,
                             boolean isSection) {
            this.submittedDto = submittedDto;
            this.roomInfoDto = roomInfoDto;
            this.isSection = isSection;
        }

        // Parcelable
        protected SubmittedCassetteDto(Parcel in) {
            // Fields are read in the same order writeToParcel writes them: submittedDto, then
            // roomInfoDto, then the isSection byte. Changing one side without the other corrupts
            // restored rows.
            submittedDto = in.readParcelable(SubmittedDto.class.getClassLoader());
            roomInfoDto = in.readParcelable(ChatRoomInfoDto.class.getClassLoader());
            isSection = in.readByte() != 0;
        }

        /**
         * Required by Parcelable so rows can be rebuilt from a Parcel or an array of them.
         */
        public static final Creator<SubmittedCassetteDto> CREATOR = new Creator<SubmittedCassetteDto>() {
            @Override
            public SubmittedCassetteDto createFromParcel(Parcel in) {
                return new SubmittedCassetteDto(in);
            }

            @Override
            public SubmittedCassetteDto[] newArray(int size) {
                return new SubmittedCassetteDto[size];
            }
        };

        @Override
        public int describeContents() {
            // No special objects such as file descriptors are flattened, so 0 is returned.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Write order must mirror the Parcel constructor above.
            dest.writeParcelable(submittedDto, flags);
            dest.writeParcelable(roomInfoDto, flags);
            // The boolean is stored as byte 1 or 0 and read back with != 0, so any nonzero byte
            // restores true.
            dest.writeByte((byte) (isSection ? 1 : 0));
        }
    }

    /**
     * 再配信履歴読み込み時のコールバック
     */
    private SubmittedApplyHistoryHelper.ApplyHistoryLoadCallback mApplyHistoryLoadCallback = new SubmittedApplyHistoryHelper.ApplyHistoryLoadCallback() {
        @Override
        public void onLoadFinish() {
            // Continues the chain only while a load is active. If onPause has cleared isLoading
            // before the reload finishes, the chat connect step and everything after it are
            // skipped.
            if (isLoading) {
                startChatRoomConnectTask();
            }
        }
    };

    /**
     * {@link ChatRoomConnectTask}の接続完了コールバック
     */
    private ChatRoomConnectTask.ChatRoomConnectCallback mChatRoomConnectCallback = new ChatRoomConnectTask.ChatRoomConnectCallback() {
        @Override
        public void onLoadFinish() {
            // The same gate as the previous step; it also needs the loader helper, because
            // myJobCallBack calls it directly.
            if (isLoading && mLoaderHelper != null) {
                // Fetches the job list from the API. The result arrives in myJobCallBack, which
                // always ends by starting the DB load.
                new MyJobRepository(requireContext(), myJobCallBack).getMyJob();
            }
        }
    };

    private final MyJobRepository.MyJobCallBack myJobCallBack = new MyJobRepository.MyJobCallBack() {
        @Override
        public void onLoadFinished(@NonNull MyJobStatus value) {
            // The status is stored even when it is not a Success, so the header can later show the
            // API error text.
            myJobStatus = value;
            // Only a Success adds new nowhere entries. On an Error the DB load still runs, using
            // whatever nowhere list the view model already holds.
            if (value instanceof MyJobStatus.Success) {
                // 文中一覧にセットする。
                submittedViewModel.addNowhereList(((MyJobStatus.Success) value).getNowhere());
            }
            // 非同期でDBロード
            mLoaderHelper.forceLoadSubmittedList(submittedViewModel.getNowhereDataList());
        }
    };

    /**
     * DB検索したComponentが渡されるコールバック
     */
    private SubmittedDbLoaderHelper.SubmittedLoadCallback mSubmittedLoadCallback = new SubmittedDbLoaderHelper.SubmittedLoadCallback() {

        @Override
        public void onLoadFinish(ArrayList<SubmittedDto> chatList, ArrayList<SubmittedDto> mailList, ArrayList<SubmittedCassetteDto> chatCassetList) {
            // The lists are cleared and refilled in place rather than replaced, because the
            // adapter was built with the mSubmittedCassetteDtoList instance. A new list would not
            // reach it.
            mChatSubmittedList.clear();
            mMailSubmittedList.clear();
            mSubmittedCassetteDtoList.clear();

            mChatSubmittedList.addAll(chatList);
            mMailSubmittedList.addAll(mailList);
            mSubmittedCassetteDtoList.addAll(chatCassetList);
            // View updates are posted to the UI thread. If the fragment has no activity, the lists
            // are still updated but the adapter, header and progress view are not.
            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The adapter is notified before the header logic runs, so the list
                        // contents match the counts set right after.
                        mAdapter.notifyDataSetChanged();
                        readJobListAfterProcessing();
                        hideProgress();
                    }
                });
            }
        }

        // Error id 1 is a DB query failure and shows a dialog. Every error id ends loading and
        // hides the progress view.
        @Override
        public void onLoadError(int errorId) {
            // 1: DB検索エラー
            if (errorId == 1) {
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showQueryErrorDialog();
                        }
                    });
                }
            }
            // Clearing the flag lets the next startSubmittedLoading call proceed.
            isLoading = false;
            hideProgress();
        }
    };

    private FadeAnimationHelper.FadeAnimationHelperCallback mFadeListViewCallback = new FadeAnimationHelper.FadeAnimationHelperCallback() {
        @Override
        public void fadeoutEnd() {
            // The list is made GONE only after its fade-out animation ends, not when the fade
            // starts.
            mListView.setVisibility(View.GONE);
        }
    };

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The loader helper is created here, after onCreateView. Until then, a posted load in
        // startSubmittedLoading returns early because mLoaderHelper is null.
        super.onActivityCreated(savedInstanceState);
        // 応募先Componentの検索クラス
        mLoaderHelper = new SubmittedDbLoaderHelper(requireContext(), LoaderManager.getInstance(this), mSubmittedLoadCallback);
    }

    /**
     * 遷移先画面からの戻り判定
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are handled only when a MyListWebFragment hosts this fragment, because each case
        // writes flags onto that parent.
        if (getParentFragment() == null || !(getParentFragment() instanceof MyListWebFragment)) {
            return;
        }
        MyListWebFragment fragment = (MyListWebFragment) getParentFragment();
        switch (requestCode) {
            case REQUEST_CODE_CHAT_LOGIN:
                // The parent redisplays unless the last launch came from apply completion and did
                // not continue. For example, a CHAT_APPLY_COMPLETE login that returns RESULT_OK
                // with extras moves on to the chat room and sets mIsRedisplay true, while a
                // cancelled one sets it false.
                boolean isApplyComplete = (chatTransitionSource == ChatTransitionSource.CHAT_APPLY_COMPLETE);
                if (resultCode == Activity.RESULT_OK && data != null) {
                    Bundle extra = data.getExtras();
                    if (extra != null) {
                        SubmittedDto submittedDto = extra.getParcelable("submitted");
                        ChatRoomInfoDto chatRoomInfoDto = extra.getParcelable("chat_room_info");
                        // チャットのトークン
                        String token = extra.getString("token");
                        // チャットの配信元
                        String fromChat = extra.getString("intent_key_chat_transition_source");

                        // Set on the parent before the chat room is launched from the returned
                        // login data.
                        fragment.mIsNotSendPvLog = true;
                        // isChatUseExpired is passed as false, so this either opens ChatActivity
                        // or records an exception when the token or DTOs are missing.
                        this.moveToChatRoom(submittedDto, chatRoomInfoDto, token, false, ChatTransitionSource.of(fromChat));
                        isApplyComplete = false;
                    }
                }
                fragment.mIsRedisplay = !isApplyComplete;
                isLoading = false;
                break;
            case REQUEST_CODE_CHAT_ROOM:
                isApplyComplete = (chatTransitionSource == ChatTransitionSource.CHAT_APPLY_COMPLETE);
                if (resultCode == Activity.RESULT_OK && data != null) {
                    Bundle extra = data.getExtras();
                    // The chat room result triggers a return to login only when it reports the
                    // password period as out. Any other OK result just falls through to the
                    // redisplay flag.
                    if (extra != null && data.getBooleanExtra("intent_key_is_password_period_out", false)) {
                        SubmittedDto submittedDto = extra.getParcelable("submitted");
                        ChatRoomInfoDto chatRoomInfoDto = extra.getParcelable("chat_room_info");
                        // チャットの配信元
                        String fromChat = extra.getString("intent_key_chat_transition_source");

                        fragment.mIsNotSendPvLog = true;
                        this.moveToLogin(submittedDto, chatRoomInfoDto, false, ChatTransitionSource.of(fromChat));
                        isApplyComplete = false;
                    }
                }
                fragment.mIsRedisplay = !isApplyComplete;
                isLoading = false;
                break;
            case REQUEST_CODE_RETURN_DETAIL:
            case REQUEST_CODE_RETURN_DETAIL_HAT:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // Only an OK result with data changes the redisplay flag or clears isLoading;
                    // a cancelled detail screen leaves both as they were.
                    fragment.mIsRedisplay = data.getBooleanExtra("intent_key_is_from_detail", false);
                    isLoading = false;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are looked up from this root. startSubmittedLoading also posts to it and does
        // nothing while it is null.
        mRootView = inflater.inflate(R.layout.submitted_fragment, container, false);
        mZeroCountGuideView = mRootView.findViewById(R.id.submitted_zero_count_guide_layout);
        mListView = mRootView.findViewById(R.id.submitted_listview);
        // 横幅320dp以下の小さい画面かチェックする
        Context context = getContext();
        if (context != null) {
            int width = DisplayUtil.getDisplayWidth(context);
            // The screen width is converted to dp and compared with 320. A width of exactly 320 dp
            // counts as small, and the flag is passed to the adapter.
            if (DisplayUtil.conversionPxToDp(width, context) <= 320) {
                isSmallScreenSize = true;
            }
        }
        // The lists must exist before the adapter, which holds the cassette list for its whole
        // life.
        mChatSubmittedList = new ArrayList<SubmittedDto>();
        mMailSubmittedList = new ArrayList<SubmittedDto>();
        mSubmittedCassetteDtoList = new ArrayList<SubmittedCassetteDto>();
        LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The adapter also receives this fragment and the small-screen flag, so isSmallScreenSize
        // must be computed before this line.
        mAdapter = new SubmittedListAdapter(getActivity().getApplicationContext(), mSubmittedCassetteDtoList, layoutInflater, this, isSmallScreenSize);
        mListView.setOnItemClickListener(this);

        // Both headers are prepared before setAdapter, which older ListView versions require for
        // addHeaderView.
        prepareHeaderView();
        preparePromoNoticeView();
        mListView.setAdapter(mAdapter);

        // The zero-count guide stays hidden until a load finishes and readJobListAfterProcessing
        // decides whether to show it.
        mFadeForListView = new FadeAnimationHelper(mListView, mFadeListViewCallback);
        // 最初は消しておく。読み込み完了後フェードイン
        mZeroCountGuideView.setVisibility(View.GONE);

        View loadingView = mRootView.findViewById(R.id.submitted_fragment_loading_imageview);
        // No callback is passed, so the loading image keeps whatever visibility the helper leaves
        // after fading out.
        mFadeForLoadingImageView = new FadeAnimationHelper(loadingView, null);

        Bundle bundle = getArguments();
        // When opened from the chat apply-complete screen, the fragment goes straight to chat
        // login for the given application. The argument flag is then reset to false so that
        // recreating the view does not launch login again.
        if (bundle != null && bundle.getBoolean("intent_key_from_chat_complete_fragment")) {
            // 応募完了画面から遷移時はチャットログインへ
            String rqmtId = bundle.getString("intent_key_rqmt_id");
            // チャットの配信元
            String fromChat = bundle.getString("intent_key_chat_transition_source");

            // Stored so that the later REQUEST_CODE_CHAT_LOGIN result can tell whether this launch
            // came from apply completion.
            chatTransitionSource = ChatTransitionSource.of(fromChat);
            this.moveToLogin(rqmtId, chatTransitionSource);
            bundle.putBoolean("intent_key_from_chat_complete_fragment", false);
        }

        // 再配信をセッティング
        mApplyHistoryHelper = new SubmittedApplyHistoryHelper();

        // Both view models come from the activity's provider, so they outlive this fragment's
        // view.
        mainActivityViewModel = new ViewModelProvider(requireActivity()).get(MainActivityViewModel.class);
        submittedViewModel = new ViewModelProvider(requireActivity()).get(SubmittedViewModel.class);

        return mRootView;
    }

    /**
     * ヘッダービューの準備
     */
    private void prepareHeaderView() {
        // View取得（onCreateView内）
        mHeaderView = (LinearLayout) View.inflate(getContext(), R.layout.submitted_list_header, null);
        // Receives the "{n} applications" count in readJobListAfterProcessing.
        mDispCountTextView = mHeaderView.findViewById(R.id.submitted_header_num_textview);

        // チャット利用上の注意の部分
        TextView mCautionTextView = mHeaderView.findViewById(R.id.submitted_header_caution_textview);

        myJobErrorText = mHeaderView.findViewById(R.id.submitted_header_api_error_text);
        myJobErrorSubText = mHeaderView.findViewById(R.id.submitted_header_api_error_subtext);

        mCautionTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Context context = getContext();
                String url = UrlConstants.OtherUrlLink.URL_CHAT_CAUTION.getStringUrl(context);
                Uri uri = Uri.parse(url);
                // The caution URL opens only if some app can handle it; otherwise the tap does
                // nothing.
                if (StartActivityUtil.isExistReceiveApplications(context, uri)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    context.startActivity(intent);
                }
            }
        });
        // 選考状況一覧のListViewにヘッダーを追加する
        mListView.addHeaderView(mHeaderView);
        // The header stays hidden until a load result decides what to show.
        mHeaderView.setVisibility(View.GONE);
    }

    /**
     * PUSH設定のお知らせViewを生成する
     */
    private void preparePromoNoticeView() {
        // Inflated here but not attached. setPromoNoticeView adds it as a list header only when
        // its conditions hold.
        mPromoNoticeView = (FrameLayout) View.inflate(getContext(), R.layout.submitted_promo_notice_cassete, null);
        LinearLayout promoNoticeLayout = mPromoNoticeView.findViewById(R.id.submitted_header_cassette_notice_setting_layout);
        promoNoticeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), PushSettingActivity.class);
                // Opens the push settings screen and records the banner tap for tracking.
                startActivity(intent);
                SiteCatalystUtil.trackEventTapPushOnBanner(getContext());
            }
        });

        mPromoNoticeView.setVisibility(View.GONE);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Taps are ignored whenever ClickUtil.isClickEvent returns false.
        if (!ClickUtil.isClickEvent()) {
            return;
        }

        // アダプタから検索して使うDTO
        SubmittedDto selectDto = null;
        // Header rows return null from getItemAtPosition, so a tap on either header leaves
        // selectDto null and no branch runs.
        if (parent.getItemAtPosition(position) != null) {
            SubmittedCassetteDto dto = (SubmittedCassetteDto) parent.getItemAtPosition(position);
            selectDto = dto.submittedDto;
        }

        final Context context = getContext();
        // 掲載元の種別に応じて詳細ページへ遷移する
        final boolean isParamFilled = (selectDto != null) && context != null && selectDto.indeedPlusOrPPP != null;
        // The hat-like media check comes first, so such rows open HatWebViewActivity whatever
        // their source type.
        if (isParamFilled && HatalikeUtil.isHatalike(selectDto.mediaCtgryCd)) {
            // When isPeriodEnd30days returns false for the listing end date, an error dialog is
            // shown instead of the detail page; the PPP branch below follows the same rule.
            if (!FormatUtil.isPeriodEnd30days(selectDto.pubmtEndDt)) {
                showItemClickErrorDialog();
            } else {
                Intent intent = HatWebViewActivity.newHatIntent(context, selectDto);
                startActivityForResult(intent, REQUEST_CODE_RETURN_DETAIL_HAT);
            }
        } else if (isParamFilled && MyJobIndeedPlusOrPPP.getSourceType(selectDto.indeedPlusOrPPP) == MyJobIndeedPlusOrPPP.INDEED_PLUS) {
            // Indeed Plus rows depend only on having a detail URL, with no date check.
            if (TextUtils.isEmpty(selectDto.detailInfoUrl)) {
                // 詳細URLがない場合はエラーメッセージ表示
                showItemClickErrorDialog();
            } else {
                // Indeed Plus rows use the ad-network view-job config, while PPP rows use the
                // plain view-job config.
                ViewJobForAdnetWebViewConfig webViewConfig = new ViewJobForAdnetWebViewConfig(new TwnWebResourceRequest(Uri.parse(selectDto.detailInfoUrl), false, false, false, "", null));
                startActivityDetail(context, webViewConfig);
            }
        } else if (isParamFilled && MyJobIndeedPlusOrPPP.getSourceType(selectDto.indeedPlusOrPPP) == MyJobIndeedPlusOrPPP.PPP) {
            if (!FormatUtil.isPeriodEnd30days(selectDto.pubmtEndDt)) {
                showItemClickErrorDialog();
            } else {
                ViewJobWebViewConfig webViewConfig = new ViewJobWebViewConfig(new TwnWebResourceRequest(Uri.parse(selectDto.detailInfoUrl), false, false, false, "", null));
                startActivityDetail(context, webViewConfig);
            }
        }
    }

    private void startActivityDetail(Context context, WebViewConfig webViewConfig) {
        // The detail result comes back under REQUEST_CODE_RETURN_DETAIL, where the returned flag
        // decides whether the parent redisplays.
        Intent intent = new Intent(context, DetailWebActivity.class);
        intent.putExtra("TWN_WEBVIEW_CONFIG", webViewConfig);
        intent.putExtra("intent_key_from_submitted_fragment", true);
        startActivityForResult(intent, REQUEST_CODE_RETURN_DETAIL);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing isLoading on pause stops any callback chain that is still running at its next
        // gate.
        isLoading = false;
        saveScrollPosition();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The push notice is rebuilt on every resume, because push settings may have changed while
        // another screen was open.
        setPromoNoticeView();
        // チャット未読チェックを停止
        stopChatUnreadCheckService();
    }


    /**
     * スクロール位置を保存する
     */
    public void saveScrollPosition() {
        // A fresh Bundle is stored in MainActivity under index 2, and loadScrollPosition reads the
        // same index. The two must stay in step.
        Bundle savedInstanceState = new Bundle();

        if (mListView != null) {
            SaveInstanceStateUtil.saveListViewScrollPosition(savedInstanceState, mListView);

            if (getActivity() instanceof MainActivity) {
                MainActivity activity = (MainActivity) getActivity();
                activity.savedMyListInstanceState(2, savedInstanceState);
            }
            // The list is faded out on pause; hideProgress fades it back in after the next load.
            mFadeForListView.setVisibility(View.GONE);
            mFadeForListView.setVisibility(View.GONE);
        }
    }

    /**
     * スクロール位置を復元する
     */
    private void loadScrollPosition() {
        // Nothing is restored unless the host is MainActivity and it holds a saved bundle.
        if (getActivity() instanceof MainActivity) {
            MainActivity activity = (MainActivity) getActivity();
            Bundle savedInstanceState = activity.getMyListInstanceState(2);
            if (savedInstanceState != null) {
                SaveInstanceStateUtil.loadListViewScrollPosition(savedInstanceState, mListView);
            }
        }
    }

    /**
     * ウェイトを設けスレッドからLoaderを開始させる
     *
     * @param isUpdateSubmittedWithApi APIで応募履歴を更新してから読み込む場合はtrue
     */
    public void startSubmittedLoading(final boolean isUpdateSubmittedWithApi) {
        // Calls made before the view exists are dropped and no progress is shown.
        if (mRootView == null) {
            return;
        }
        // The progress view appears at once, before the 250 ms wait.
        showProgress();

        // ウェイトを設けスレッドからLoaderを開始させる
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // An interrupt is only logged, and the load still proceeds.
                    Thread.sleep(WAIT_COUNT_SLEEPING);
                } catch (InterruptedException e) {
                    LogUtil.e("TOWN", e);
                }
                // Posting to the root view brings the rest of the work back to the UI thread.
                mRootView.post(new Runnable() {
                    @Override
                    public void run() {
                        // Skips the load when the fragment is detached, the helper is missing or
                        // not started, or a load is already running. A duplicate call is dropped,
                        // while the earlier load's callbacks hide the progress view.
                        if (!isAdded() || mLoaderHelper == null ||
                                !mLoaderHelper.isLoadStarted() || isLoading) {
                            return;
                        }

                        // チャット再配信のApiを実行
                        if (isUpdateSubmittedWithApi) {
                            // The API path starts the chain at the apply-history reload. Its
                            // callback continues with the chat connect task, then MyJobRepository,
                            // then the DB load.
                            mApplyHistoryHelper.exeApplyFailLoad(getActivity(), getContext(), mApplyHistoryLoadCallback);
                        } else {
                            // 非同期でDBロード
                            mLoaderHelper.forceLoadSubmittedList(submittedViewModel.getNowhereDataList());
                        }
                        // Set after the first step starts; each callback in the chain checks it
                        // before continuing.
                        isLoading = true;
                    }
                });
            }
        }).start();

    }

    /**
     * DB読み込み完了後の処理
     */
    private void readJobListAfterProcessing() {
        // An empty result either shows the API error lines in the header or the zero-count guide,
        // depending on whether the last status is an Error.
        if (mSubmittedCassetteDtoList.size() == 0) {
            View headerNoticeView = mHeaderView.findViewById(R.id.submitted_header_num_area);

            if (myJobStatus instanceof MyJobStatus.Error) {
                headerNoticeView.setVisibility(View.GONE);
                myJobErrorText.setVisibility(View.VISIBLE);
                myJobErrorSubText.setVisibility(View.VISIBLE);
                mZeroCountGuideView.setVisibility(View.GONE);
                mHeaderView.setVisibility(View.VISIBLE);
            } else {
                headerNoticeView.setVisibility(View.VISIBLE);
                myJobErrorText.setVisibility(View.GONE);
                myJobErrorSubText.setVisibility(View.GONE);
                mZeroCountGuideView.setVisibility(View.VISIBLE);
                mHeaderView.setVisibility(View.GONE);
            }

            // The list is hidden in both empty cases, and the push notice is dropped.
            mListView.setVisibility(View.GONE);

            // チャット始めた人のみ表示なので消す
            mPromoNoticeView.setVisibility(View.GONE);

        } else {
            // A non-empty result shows the header, refreshes its rows and the push notice, and
            // restores the saved scroll position.
            mZeroCountGuideView.setVisibility(View.GONE);
            mHeaderView.setVisibility(View.VISIBLE);
            // ヘッダーのViewのセット
            setHeaderView();
            // PUSH設定のお知らせのViewをセット
            mPromoNoticeView.setVisibility(View.VISIBLE);
            setPromoNoticeView();

            // 対応チャット一覧に戻った時に表示位置をセット
            loadScrollPosition();
        }

        // {n件の応募履歴の表記}
        mDispCountTextView.setText(getContext().getString(R.string.submitted_header_num_text, mChatSubmittedList.size() + mMailSubmittedList.size()));

        // By this point the count text shows chat plus mail entries, for example 3 chat and 2 mail
        // gives 5. The badge update and the isLoading reset happen only under a MyListWebFragment
        // parent.
        if (getParentFragment() != null && getParentFragment() instanceof MyListWebFragment) {
            MyListWebFragment fragment = (MyListWebFragment) getParentFragment();
            fragment.setMyListBadgeAndBottomBadge();
            fragment.mIsUpdateSubmitted = Boolean.FALSE;
            isLoading = false;
        }
    }


    /**
     * ヘッダーViewの表示を判定してセットする
     */
    private void setHeaderView() {
        TextView textView = mHeaderView.findViewById(R.id.submitted_header_chat_punctuation_textview);
        TextView headerTextView = mHeaderView.findViewById(R.id.submitted_header_caution_textview);
        View margin = mHeaderView.findViewById(R.id.submitted_header_chat_margin);
        // Chat and mail together show all three header rows, chat only hides the punctuation row,
        // and mail only hides all three. When both lists are empty, no branch matches and the rows
        // keep their earlier visibility.
        if (!CollectionUtils.isEmpty(mChatSubmittedList) && !CollectionUtils.isEmpty(mMailSubmittedList)) {
            // チャット応募分も、メール応募分もchatで区切る必要あり、表示する
            textView.setVisibility(View.VISIBLE);
            headerTextView.setVisibility(View.VISIBLE);
            margin.setVisibility(View.VISIBLE);
        } else if (!CollectionUtils.isEmpty(mChatSubmittedList) && CollectionUtils.isEmpty(mMailSubmittedList)) {
            // チャットのみなので会社名行：区切り行を非表示にする
            textView.setVisibility(View.GONE);
            headerTextView.setVisibility(View.VISIBLE);
            margin.setVisibility(View.VISIBLE);
        } else if (CollectionUtils.isEmpty(mChatSubmittedList) && !CollectionUtils.isEmpty(mMailSubmittedList)) {
            // メールのみなので会社名行：区切り行を非表示にする
            textView.setVisibility(View.GONE);
            headerTextView.setVisibility(View.GONE);
            margin.setVisibility(View.GONE);
        }

        // With a non-empty list, only the main error line reflects an API error, and the sub-text
        // is always hidden.
        if (myJobStatus instanceof MyJobStatus.Error) {
            myJobErrorText.setVisibility(View.VISIBLE);
        } else {
            myJobErrorText.setVisibility(View.GONE);
        }
        myJobErrorSubText.setVisibility(View.GONE);
    }

    /**
     * PUSHのお知らせ領域ビュー
     * 表示制御を行う
     * mPromoNoticeViewについて、リストに残っていると消えないので一旦リストから消す。
     * チャット応募件数が1件以上、且つPUSHオフの場合に限り、リストに追加。
     */
    private void setPromoNoticeView() {
        if (mPromoNoticeView != null) {
            // The view is removed first so that it is never added twice. It then comes back only
            // when there is at least one chat entry and push is off.
            mListView.removeHeaderView(mPromoNoticeView);
            if (!CollectionUtils.isEmpty(mChatSubmittedList) && !checkPushEnable()) {
                mListView.addHeaderView(mPromoNoticeView);
            }
        }
    }

    private boolean checkPushEnable() {
        // アプリのPUSH設定チェック
        boolean isEnablePushApp = PusnaRs.from(getActivity()).isEnabled();
        // 端末のPUSH設定チェック
        boolean isEnablePushDevice = NotificationManagerCompat.from(getContext()).areNotificationsEnabled();

        // Push counts as enabled only when both the app-level setting and the device notification
        // setting are on. If either is off, the notice is shown.
        return isEnablePushApp && isEnablePushDevice;
    }

    /**
     * チャットルームへ遷移する
     *
     * @param submittedDto 選考状況
     * @param roomInfoDto  選考状況対応のチャットルーム情報、無ければチャットルームへ遷移できない
     * @param token チャットのトークン
     * @param isChatUseExpired チャットの利用期限切れかどうか
     * @param source チャットの遷移元
     */
    public void moveToChatRoom(SubmittedDto submittedDto, ChatRoomInfoDto roomInfoDto, String token, boolean isChatUseExpired, ChatTransitionSource source) {
        // チャットの利用期限切れの場合はダイアログを表示する
        if (isChatUseExpired) {
            // An expired chat shows the dialog instead. Its OK button reloads the list from the DB
            // through okClickChatGenericDialog.
            showChatUseExpired();
            return;
        }

        // All three values are required. If any is missing, nothing is launched and an exception
        // is recorded to Crashlytics.
        if (submittedDto != null && roomInfoDto != null && !TextUtils.isEmpty(token)) {
            Intent intent = new Intent(getActivity().getApplicationContext(), ChatActivity.class);
            intent.putExtra("submitted", submittedDto);
            intent.putExtra("chat_room_info", roomInfoDto);
            intent.putExtra("token", token);

            // source must be non-null, because getFromChat is called on it.
            // ChatTransitionSource.of never returns null.
            chatTransitionSource = source;
            intent.putExtra("intent_key_chat_transition_source", source.getFromChat());
            startActivityForResult(intent, REQUEST_CODE_CHAT_ROOM);
            return;
        }

        // パラメータが揃っていない場合は記録する
        FirebaseCrashlytics.getInstance().recordException(new IllegalStateException(getString(R.string.chat_parameter_fail)));
    }

    /**
     * チャットログインへ遷移する
     *
     * @param submittedDto 選考状況
     * @param roomInfoDto  選考状況対応のチャットルーム情報、無ければチャットルームへ遷移できない
     * @param isChatUseExpired チャットの利用期限切れかどうか
     * @param source チャットの遷移元
     */
    public void moveToLogin(SubmittedDto submittedDto, ChatRoomInfoDto roomInfoDto, boolean isChatUseExpired, ChatTransitionSource source) {
        // チャットの利用期限切れの場合はダイアログを表示する
        if (isChatUseExpired) {
            showChatUseExpired();
            return;
        }

        // Unlike moveToChatRoom, login needs no token.
        if (submittedDto != null && roomInfoDto != null) {
            Intent intent = new Intent(getActivity().getApplicationContext(), ChatLoginActivity.class);
            intent.putExtra("submitted", submittedDto);
            intent.putExtra("chat_room_info", roomInfoDto);

            chatTransitionSource = source;
            intent.putExtra("intent_key_chat_transition_source", source.getFromChat());
            startActivityForResult(intent, REQUEST_CODE_CHAT_LOGIN);
        } else {
            // パラメータが揃っていない場合は記録する
            FirebaseCrashlytics.getInstance().recordException(new IllegalStateException(getString(R.string.chat_parameter_fail)));
        }

    }


    /**
     * 応募IDからチャットログインへ遷移する
     *
     * @param rqmtId 応募ID
     * @param source チャットの遷移元
     */
    private void moveToLogin(String rqmtId, ChatTransitionSource source) {
        // An empty rqmtId or a missing DB row leaves the DTOs null. The call below then records an
        // exception instead of opening login.
        SubmittedDto submittedDto = null;
        if (!TextUtils.isEmpty(rqmtId)) {
            SubmittedDao submit = new SubmittedDao(getContext());
            submittedDto = submit.findByRqmtId(rqmtId);
        }

        ChatRoomInfoDto roomInfoDto = null;
        // Room info is looked up only when the application has a room id.
        if (submittedDto != null && !TextUtils.isEmpty(submittedDto.roomId)) {
            ChatRoomInfoDao chatRoomInfo = new ChatRoomInfoDao(getContext());
            roomInfoDto = chatRoomInfo.findByRoomId(submittedDto.roomId);
        }

        moveToLogin(submittedDto, roomInfoDto, false, source);
    }

    @Override
    public void cancelClickChatGenericDialog(Bundle bundle) {
        //nop
    }

    @Override
    public void okClickChatGenericDialog(Bundle bundle) {
        // The list is reloaded from the DB only, without the API chain.
        startSubmittedLoading(false);
    }

    private void showChatUseExpired() {
        try {
            FragmentManager manager = getParentFragmentManager();
            ChatGenericDialogFragment dialogFragment = ChatGenericDialogFragment.getInstance(
                    TAG, getString(R.string.label_chat_dialog_expired), null, getString(R.string.ok), null);
            // Setting the target fragment routes the dialog's OK and cancel clicks back to this
            // fragment's ChatGenericDialogListener methods.
            dialogFragment.setTargetFragment(this, 0);
            dialogFragment.show(manager, "ChatGenericDialogFragment");
        } catch (IllegalStateException e) {
            LogUtil.e("TOWN", e);
        }
    }

    @Override
    public void doPositiveClick(int requestCode, SimpleDialog dialog) {
        switch (requestCode) {
            case REQUEST_CODE_DB_ERROR:
                // DB検索系エラーダイアログ（リスト更新が失敗した場合に表示）
                MainActivity activity = (MainActivity) getActivity();
                activity.moveToTop();
                break;
            case REQUEST_CODE_TAP_CASSETTE_ERROR:
                // データ取得失敗ダイアログ（詳細情報が取得できない状態で詳細ボタンを押した場合に表示）
                dialog.dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void doNegativeClick(int requestCode, SimpleDialog dialog) {
        // ここは処理なし
    }

    @Override
    public void onDismiss(int requestCode, SimpleDialog dialog) {
        // ここは処理なし
    }

    private void showProgress() {
        if (mFadeForLoadingImageView == null) {
            return;
        }
        // The list is disabled during loading so taps cannot reach rows that are being replaced.
        mListView.setEnabled(false);
        mFadeForListView.setVisibility(View.GONE);
        mFadeForLoadingImageView.showView();

        // The guide is hidden while loading; readJobListAfterProcessing decides whether to show it
        // again.
        mZeroCountGuideView.setVisibility(View.GONE);
    }

    private void hideProgress() {
        // Does nothing before onCreateView has created the fade helpers.
        if (mFadeForLoadingImageView == null) {
            return;
        }
        mFadeForLoadingImageView.hideView();
        mFadeForListView.showView();
        mListView.setEnabled(true);
    }

    /**
     * データベース検索失敗時のエラーダイアログ
     */
    private void showQueryErrorDialog() {
        try {
            FragmentManager manager = getParentFragmentManager();
            SimpleDialog dialog;
            // This fragment is passed as the listener, so the OK button arrives in doPositiveClick
            // with REQUEST_CODE_DB_ERROR.
            dialog = SimpleDialog.getInstance(SubmittedFragment.this, REQUEST_CODE_DB_ERROR, 0, R.string.label_mylist_error_dialog_for_search_db, R.string.dialog_ok_button, 0);
            dialog.show(manager, "SimpleDialog");
        } catch (IllegalStateException e) {
            LogUtil.e("TOWN", e);
        }
    }

    /**
     * アイテムタップ時のエラーダイアログ
     */
    private void showItemClickErrorDialog() {
        try {
            FragmentManager manager = getParentFragmentManager();
            SimpleDialog dialog;
            // The same dialog type as above, but its request code makes doPositiveClick only
            // dismiss it.
            dialog = SimpleDialog.getInstance(SubmittedFragment.this, REQUEST_CODE_TAP_CASSETTE_ERROR, 0, R.string.submitted_cassette_tap_error_text, R.string.dialog_ok_button, 0);
            dialog.show(manager, "SimpleDialog");
        } catch (IllegalStateException e) {
            LogUtil.e("TOWN", e);
        }
    }


    /**
     * チャット未読チェックを停止
     */
    private void stopChatUnreadCheckService() {
        // Runs on every resume, so the activity's unread-chat check stays stopped while this list
        // is shown.
        mainActivityViewModel.cancelCheckChatUnread();
    }

    /**
     * ChatRoom接続処理を実行
     */
    private void startChatRoomConnectTask() {
        ChatRoomInfoDao roomDao = new ChatRoomInfoDao(getContext());
        SubmittedDao submitDao = new SubmittedDao(getContext());
        // Takes the room ids that SubmittedDao reports as chat-enabled and loads their room info
        // for the connect task.
        List<String> joinCheckRoomIds = submitDao.findEnableChatRoomId();


        List<ChatRoomInfoDto> roomInfoDtoList = roomDao.findByRoomIds(joinCheckRoomIds);
        // 非同期でチャットルーム接続処理を実行
        ChatRoomConnectTask task = new ChatRoomConnectTask(getContext(), roomInfoDtoList, mChatRoomConnectCallback);
        // The task runs asynchronously; mChatRoomConnectCallback continues with the
        // MyJobRepository step only if isLoading is still true.
        task.execute();
    }

    /**
     * Each value carries the string sent in the intent_key_chat_transition_source extra, and of
     * maps that string back to a value.
     */
    public enum ChatTransitionSource {
        CHAT_APPLY_COMPLETE("chatApplyComplete"),
        CHAT_CASSETTE("chatCassette"),
        UNKNOWN("unknown");

        private final String fromChat;

        ChatTransitionSource(String fromChat) {
            this.fromChat = fromChat;
        }

        public String getFromChat() {
            return fromChat;
        }

        /**
         * Compares with TextUtils.equals, so a null or unrecognised string, for example "other",
         * returns UNKNOWN rather than null.
         */
        public static ChatTransitionSource of(String source) {
            for (ChatTransitionSource value : values()) {
                if (TextUtils.equals(value.fromChat, source)) {
                    return value;
                }
            }
            return UNKNOWN;
        }
    }
}
