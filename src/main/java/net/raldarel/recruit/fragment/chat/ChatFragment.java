/*
 * Shows one chat room's messages and posts the user's text messages to it. On view creation it
 * reads the room info, submitted dto and token from the arguments. It then pages older messages
 * from the server 50 at a time, replaces the room's DB rows with them, and fetches the room to
 * apply other members' read times; only then does it set up and start the WebSocket. Each socket
 * connect pages forward from mMessageNewStartId and merges the results into the DB, while pushed
 * MESSAGE and ROOM_MEMBER payloads update the DB directly. The visible list is filled only from
 * the DB. Each Call field serves as an in-flight guard, and callback UI work is posted to a
 * main-thread Handler.
 */
package net.raldarel.recruit.fragment.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import okhttp3.Call;

import java.util.ArrayList;
import java.util.List;

import jp.co.prilelor.chappie.ChatRequester;
import jp.co.prilelor.chappie.ChatWebSocketManager;
import jp.co.prilelor.chappie.entity.param.PostCustomMessageParams;
import jp.co.prilelor.chappie.entity.response.LastReadTime;
import jp.co.prilelor.chappie.entity.response.MessageAttachment;
import jp.co.prilelor.chappie.entity.response.Messages;
import jp.co.prilelor.chappie.entity.response.RestError;
import jp.co.prilelor.chappie.entity.response.RoomMember;
import jp.co.prilelor.chappie.entity.util.EntityType;
import jp.co.prilelor.chappie.entity.value.Id;
import jp.co.prilelor.chappie.entity.ws.WebSocketPayload;

import net.raldarel.recruit.R;
import net.raldarel.recruit.activity.TelConfirmationActivity;
import net.raldarel.recruit.activity.chat.ChatActivity;
import net.raldarel.recruit.ds.chat.dao.ChatMessageDao;
import net.raldarel.recruit.ds.chat.dao.ChatRoomInfoDao;
import net.raldarel.recruit.dto.api.JobDetailDto;
import net.raldarel.recruit.dto.api.SubmittedDto;
import net.raldarel.recruit.dto.chat.ChatMessageDto;
import net.raldarel.recruit.dto.chat.ChatRoomInfoDto;
import net.raldarel.recruit.dto.chat.entity.AppCustomObjectMessage;
import net.raldarel.recruit.dto.chat.entity.AppRoom;
import net.raldarel.recruit.dto.chat.entity.AppRoomMember;
import net.raldarel.recruit.dto.chat.entity.AppUser;
import net.raldarel.recruit.dto.chat.entity.messages.AppMessagesConstants;
import net.raldarel.recruit.fragment.BaseFragment;
import net.raldarel.recruit.fragment.SubmittedFragment;
import net.raldarel.recruit.fragment.adapter.ChatAdapter;
import net.raldarel.recruit.fragment.dialog.ChatGenericDialogFragment;
import net.raldarel.recruit.main.webview.DetailWebActivity;
import net.raldarel.recruit.main.webview.config.TwnWebResourceRequest;
import net.raldarel.recruit.main.webview.config.ViewJobWebViewConfig;
import net.raldarel.recruit.service.TownMessagingService;
import net.raldarel.recruit.ui.listener.BackPressedListener;
import net.raldarel.recruit.util.ClickUtil;
import net.raldarel.recruit.util.FormatUtil;
import net.raldarel.recruit.util.LogUtil;
import net.raldarel.recruit.util.SiteCatalystUtil;
import net.raldarel.recruit.util.chat.ChatApiCallback;
import net.raldarel.recruit.ws.NetworkConnectionMonitor;

import org.jetbrains.annotations.NotNull;

/**
 * Acts as its own TextWatcher for the input field. It also receives button taps from the
 * ChatGenericDialogFragment instances it targets, and handles back presses by saving the draft
 * before leaving.
 */
public class ChatFragment extends BaseFragment implements TextWatcher, ChatGenericDialogFragment.ChatGenericDialogListener, BackPressedListener{

    public static final String TAG = "ChatFragment";

    /**
     * Compared with error.error.errorCode only when posting fails with HTTP 403. A match shows the
     * block dialog; any other 403 only hides the progress bar.
     */
    public static final String ERROR_CODE_ROOM_BLOCKED = "ROOM_BLOCKED";

    /**
     * Message type string given as the first argument of PostCustomMessageParams for every post
     * made from this screen.
     */
    private static final String MESSAGE_TYPE = "TEXT";

    /**
     * Accumulates pages from the older-message load across its chained requests. It is reset
     * before a full reload and written to the DB in one deleteByRoomIdAndInsert when paging stops.
     */
    private List<ChatMessageDto> mChatMessageDtos;
    /**
     * Accumulates pages from the newer-message load. It is reset on every WebSocket connect and
     * merged into the DB with bulkInsert when paging stops.
     */
    private List<ChatMessageDto> mChatMessageNewDtos = new ArrayList<>();

    /**
     * Each Call field is non-null while its request runs and is set back to null at the start of
     * its callback. The older, newer and read-time requests return early while their field is set,
     * and cancelTasks cancels all five.
     */
    private Call mChatRoomCall;
    private Call mChatMessagesOldCall;
    private Call mChatMessagesNewCall;
    private Call mChatPostMessageCall;
    private Call mChatUpdateReadTimeCall;

    /**
     * Start id for the next older page. It is null on the first request of a load, and each page
     * then sets it to the id of that page's element 0.
     */
    private Id mMessageOldStartId = null;
    /**
     * Start id for paging with the direction flag true. It is set from the last element of the
     * first older page while still null, advanced to each newer page's last element, and reset
     * from the last DB row after each pushed message.
     */
    private Id mMessageNewStartId = null;
    
    private ChatAdapter mAdapter;
    private AppRoom mChatRoom;
    private ChatWebSocketManager mChatWebSocketManger;
    private ListView mListView;
    private EditText editText;

    /**
     * True from onCreateView or onResume until onPause. startWebSocketTask does nothing while it
     * is false, so a callback arriving after onPause cannot restart the socket.
     */
    private boolean mIsThisFragmentActive = false;

    private AppChatWsEventListener mAppChatWsEventListener;
    /**
     * Bound to the main looper. API and WebSocket callbacks post their view and list work through
     * it, and the posted blocks that touch views first check isDetached and getActivity.
     */
    private Handler mHandler;

    /**
     * Hold the last in and out animations loaded. Every show or hide loads a fresh one, so these
     * keep only the most recent.
     */
    private Animation mBannerInAnimation;
    private Animation mBannerOutAnimation;

    private View bannerChappieFailurePhoneExistLinearLayout;
    private View bannerChappieFailurePhoneNoneLinearLayout;
    private View bannerTimeoutSendLinearLayout;
    private View bannerTimeoutReceptionLinearLayout;

    private View bannerOfflineLinearLayout;
    private View loading;

    /**
     * Registered in onCreateView and unregistered in onDestroyView; it drives only the offline
     * banner.
     */
    private NetworkConnectionMonitor networkConnectionMonitor;

    //画面遷移のソース
    private SubmittedFragment.ChatTransitionSource source;

    /*=======================================================================
        Thread Control
    =======================================================================*/

    /**
     * キャンセル
     * @param calls 実行中のApiコールオブジェクト
     */
    public static void cancelCall(Call... calls){
        // Skips null entries and calls already canceled, so it can be handed every Call field
        // whether or not its request was ever started.
        for (Call call: calls){
            if(call != null && !call.isCanceled()) call.cancel();
        }
    }
    /**
     * Page size for both message loads. A page of exactly this size means more may follow, so
     * another page is requested. For example, 120 messages load as 50, 50, 20 and stop on the
     * third page. Exactly 100 load as 50, 50 and then an empty page, which ends paging through the
     * empty-result branch.
     */
    private static int MESSAGE_COUNT = 50;

    private void cancelTasks() {
        // Cancels every pending request, then detaches the listener and stops the socket. onResume
        // re-registers the listener and restarts the socket through startWebSocketTask.
        cancelCall(mChatRoomCall, mChatMessagesOldCall, mChatMessagesNewCall, mChatPostMessageCall, mChatUpdateReadTimeCall);

        // Null until webSocketSetup has run once, which on the first display happens only at the
        // end of the initial load.
        if(mChatWebSocketManger != null){
            mChatWebSocketManger.clearListeners();
            mChatWebSocketManger.stop();
        }
    }

    /*=======================================================================
        LifeCycle
    =======================================================================*/
    public static ChatFragment getInstance(final Bundle args) {
        // Bundle's copy constructor copies the mappings, so later changes to the caller's bundle
        // do not alter these arguments.
        Bundle bundle = new Bundle(args);

        ChatFragment fragment = new ChatFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    
    /**
     * Order matters here. initView must assign editText, sendButton and the banners before they
     * are used, and the arguments must be read before mChatRoomInfoDto and mSubmittedDto are
     * dereferenced below.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Needed for onCreateOptionsMenu to be called and add the logout and job-detail items.
        setHasOptionsMenu(true);

        View v = inflater.inflate(R.layout.chat_fragment, container, false);

        initView(v);

        //メッセージ送信で必要な項目を取得
        Bundle bundle = getArguments();
        // Falls back to any token already in mJwtToken. When arguments exist, the "token" entry
        // replaces it, and that entry is null if the key is absent.
        String jwtToken = mJwtToken;

        if(bundle != null){
            mSubmittedDto = bundle.getParcelable("submitted");
            mChatRoomInfoDto = bundle.getParcelable("chat_room_info");
            jwtToken = bundle.getString("token");
            source = SubmittedFragment.ChatTransitionSource.of(bundle.getString("intent_key_chat_transition_source"));
        }

        // Must exist before the draft handling below erases the stored input.
        mChatRoomInfoDao = new ChatRoomInfoDao(getActivity());

        // Registered before the draft is restored, so restoring it with setText also runs
        // onTextChanged.
        editText.addTextChangedListener(this);

        //前回入力値があれば、前回入力値を表示し、DBのメッセージをクリアにする
        if(!TextUtils.isEmpty(mChatRoomInfoDto.inputMessage)){
            editText.setText(mChatRoomInfoDto.inputMessage);
            mChatRoomInfoDao.updateEmptyInputMessage(mChatRoomInfoDto.roomId);
        }

        //Buttonの活性非活性コントロール
        sendButton.setEnabled(((editText.getText().toString().length() > 0) && ((FormatUtil.trimSpace(editText.getText().toString()).length()) > 0)));

        // Stored only after the arguments are read, so every request below uses the argument
        // token.
        mJwtToken = jwtToken;

        mChatMessageDao = new ChatMessageDao(getActivity());
        // The list shown by the adapter. It is never reassigned afterwards, only cleared and
        // refilled from the DB, followed by notifyDataSetChanged.
        mChatMessageDtoList = new ArrayList<>();


        View headerView = inflater.inflate(R.layout.chat_header_item, mListView, false);
        //ヘッダーを追加
        mListView = v.findViewById(R.id.chat_listview);
        // The header is not selectable and takes list position 0, so adapter rows start at
        // position 1.
        mListView.addHeaderView(headerView, null, false);
        // mSubmittedDto.userId is given to the adapter; the same id is used elsewhere here to tell
        // the current user apart from other room members.
        mAdapter = new ChatAdapter(getActivity(), mChatMessageDtoList, mSubmittedDto.userId);
        mListView.setAdapter(mAdapter);

        //ネットワーク接続監視起動
        networkConnectionMonitor = new NetworkConnectionMonitor(requireContext(), new ChatNetworkConnectionObserver());
        networkConnectionMonitor.register();

        mHandler = new Handler(Looper.getMainLooper());
        mAppChatWsEventListener = new AppChatWsEventListener();
        // Left null so that onResume, which runs after this, cannot start the socket on the first
        // display. The manager is created once the initial load finishes, or at once when the
        // device is offline.
        mChatWebSocketManger = null;

        // The spinner stays until the load chain ends in the room callback, an older-message error
        // or the offline branch. A 401 leaves it shown beneath the logout dialog.
        loading.setVisibility(View.VISIBLE);
        mIsThisFragmentActive = true;
        mChatMessageDtos = new ArrayList<>();
        // Starts the chain: older pages, then the DB replace, then the room fetch, then the
        // socket.
        requestChatMessagesOld();

        return v;
    }

    @Override
    public void onCreateOptionsMenu(@NotNull Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.chat, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(@NotNull MenuItem item) {

        // Click Debounce
        if (!ClickUtil.isClickEvent()){
            return false;
        }

        switch(item.getItemId()){
            case R.id.nav_logout:
                showDialogLogoutConfirm();
                break;
            case R.id.nav_job_detail:

                //求人詳細概要に遷移
                toDetailActivity();
                break;
            default:
                break;
        }
        // Handled items still reach the superclass here, since the switch only breaks.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with register in onCreateView, so the observer stops together with the view.
        networkConnectionMonitor.unregister();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared before cancelTasks, so callbacks already posted cannot restart the socket.
        mIsThisFragmentActive = false;
        cancelTasks();
    }

    @Override
    public void onResume() {
        super.onResume();

        mIsThisFragmentActive = true;

        // startWebSocketTask runs on a new thread. On the first display it finds no manager and
        // does nothing; on later resumes it re-registers the listener and starts the socket with
        // the current token.
        new Thread(new Runnable() {
            @Override
            public void run() {
                startWebSocketTask();
            }
        }).start();

        // SCタグ送信
        SiteCatalystUtil.trackPageViewChatToSp(getContext());
    }
    
    /*=======================================================================
        Click
    =======================================================================*/
    private final View.OnClickListener onClickedSend = (v) -> ChatFragment.this.onClickSend(v);
    /**
     * Listener fields wired in initView; each forwards the click to the matching handler method.
     */
    private final View.OnClickListener onClickedBannerChappieFailurePhoneExistTextView = (v) -> ChatFragment.this.onClickBannerChappieFailurePhoneExistTextView(v);
    private final View.OnClickListener onClickedBannerChappieFailurePhonNoneTextView = (v) -> ChatFragment.this.onClickBannerChappieFailurePhonNoneTextView(v);
    private final View.OnClickListener onClickedBannerTimeoutSendLinearLayout = (v) -> ChatFragment.this.onClickBannerTimeoutSendLinearLayout(v);
    private final View.OnClickListener onClickedBannerTimeoutReceptionLinearLayout = (v) -> ChatFragment.this.onClickBannerTimeoutReceptionLinearLayout(v);

    /**
     * This banner variant is shown only when the submitted job has no telInfo entries, so the
     * contact route is the job detail page.
     */
    private void onClickBannerChappieFailurePhonNoneTextView(View v) {
        if (!ClickUtil.isClickEvent()){
            return;
        }
        toDetailActivity();
    }

    private void onClickBannerChappieFailurePhoneExistTextView(View v) {

        if (!ClickUtil.isClickEvent()){
            return;
        }
        // Only the first telInfo entry is used. The phone-exist banner is shown only when telInfo
        // has at least one entry, so get(0) has an element here.
        JobDetailDto.TelInfo info = mSubmittedDto.telInfo.get(0);

        // Joins up to three parts with "-", skipping empty ones. For example, parts "03", "" and
        // "5678" give "03-5678", and three empty parts give "".
        StringBuilder telNo = new StringBuilder();
        if (!TextUtils.isEmpty(info.telNoSgiTelExchNo)) {
            telNo.append(info.telNoSgiTelExchNo);
        }
        if (!TextUtils.isEmpty(info.telNoSniTelExchNo)) {
            if (telNo.length() > 0) telNo.append("-");
            telNo.append(info.telNoSniTelExchNo);
        }
        if (!TextUtils.isEmpty(info.telNoMbrNo)) {
            if (telNo.length() > 0) telNo.append("-");
            telNo.append(info.telNoMbrNo);
        }
        // An IllegalStateException from showing the dialog is logged, and the tap is otherwise
        // ignored.
        try {
            TelConfirmationActivity.showStarterDialog(getParentFragmentManager(), mSubmittedDto, null, false, false, false, telNo.toString(),null, false, true);
        }catch (IllegalStateException e){
            LogUtil.e("TOWN", e);
        }
    }


    private void onClickBannerTimeoutSendLinearLayout(View v) {
        // Retrying a failed send repeats onClickSend with all its guards. It posts the text still
        // in the input, since the field is cleared only after a successful post.
        onClickSend(v);
    }

    private void onClickBannerTimeoutReceptionLinearLayout(View v) {

        if (!ClickUtil.isClickEvent()){
            return;
        }

        // The spinner is shown even when a load is already running; that load's own callbacks hide
        // it.
        loading.setVisibility(View.VISIBLE);
        if(mChatMessagesOldCall != null) return;
        // Clearing the start id and the accumulator turns this into a full reload whose result
        // replaces the room's DB rows. mMessageNewStartId is kept as it is.
        mMessageOldStartId = null;
        //メッセージリスト初期化
        mChatMessageDtos = new ArrayList<>();
        requestChatMessagesOld();
    }

    /**
     * Guards run in order: debounce, disabled button, post in flight, expired chat. Only then is
     * the text posted and the progress bar shown, which blocks further sends until a callback
     * hides it.
     */
    private void onClickSend(View v) {

        if (!ClickUtil.isClickEvent()){
            return;
        }
        //send buttonがdisableの場合なにもしない
        if (!sendButton.isEnabled()) return;

        //progress bar表示のときはなにもしない
        if (sendButtonProgressbar.getVisibility() == View.VISIBLE) return;
        //チャット期限切れの場合
        if (FormatUtil.isChatPeriodEnd(mSubmittedDto.pubmtEndDt)){
            showDialogExpired();
            return;
        }

        //Send Message
        requestChatPostMessage(editText.getText().toString());
        //Progress bar表示
        setSendButtonProgressbar(true);
    }

    /*=======================================================================
        Initialize
    =======================================================================*/
    private View sendButton;
    /**
     * Visible only while a post is in flight; onClickSend ignores taps while it is shown.
     */
    private View sendButtonProgressbar;
    /**
     * Hidden while a post is in flight; onTextChanged uses its visibility to decide whether it may
     * change the button state.
     */
    private View sendButtonTextview;
    /**
     * Must run before any field it assigns is used. Only the send button and the four banner text
     * views get click listeners here.
     */
    private void initView(View v) {
        //Resource取得
        editText = v.findViewById(R.id.chat_edit_text);
        sendButton = v.findViewById(R.id.chat_fragment_send_button_framelayout);
        sendButtonProgressbar = v.findViewById(R.id.chat_fragment_send_button_progressbar);
        sendButtonTextview =  v.findViewById(R.id.chat_fragment_send_button_textview);
        bannerChappieFailurePhoneExistLinearLayout = v.findViewById(R.id.chat_fragment_banner_chappie_failure_phone_exist);
        bannerChappieFailurePhoneNoneLinearLayout = v.findViewById(R.id.chat_fragment_banner_chappie_failure_phone_none);
        bannerTimeoutSendLinearLayout = v.findViewById(R.id.chat_fragment_banner_chat_banner_timeout_send);
        bannerTimeoutReceptionLinearLayout = v.findViewById(R.id.chat_fragment_banner_chat_banner_timeout_reception);
        bannerOfflineLinearLayout = v.findViewById(R.id.chat_fragment_banner_chat_banner_offline);
        loading = v.findViewById(R.id.chat_fragment_loading);
        TextView chappieFailurePhoneExistTextView = v.findViewById(R.id.chat_fragment_banner_chappie_failure_phone_exist_textview);
        TextView chappieFailurePhoneNoneTextView = v.findViewById(R.id.chat_fragment_banner_chappie_failure_phone_none_textview);
        TextView timeoutSenderTextView = v.findViewById(R.id.chat_fragment_banner_chat_banner_timeout_send_textview);
        TextView timeoutReceptionTextView = v.findViewById(R.id.chat_fragment_banner_chat_banner_timeout_reception_textview);

        //Add listener
        sendButton.setOnClickListener(onClickedSend);
        chappieFailurePhoneExistTextView.setOnClickListener(onClickedBannerChappieFailurePhoneExistTextView);
        chappieFailurePhoneNoneTextView.setOnClickListener(onClickedBannerChappieFailurePhonNoneTextView);
        timeoutSenderTextView.setOnClickListener(onClickedBannerTimeoutSendLinearLayout);
        timeoutReceptionTextView.setOnClickListener(onClickedBannerTimeoutReceptionLinearLayout);
    }

    /*=======================================================================
        Text Watcher
    =======================================================================*/
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        //No Action
    }

    /**
     * Enables send only when the text still has characters after FormatUtil.trimSpace, so "   "
     * leaves it disabled. While a post is in flight the state is left alone. The success handler's
     * setText("") fires this method while the progress bar is still shown, which is why that
     * handler disables the button itself.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        String message = editText.getText().toString();

        //sendButtonが表示のとき
        if(sendButtonTextview.getVisibility() == View.VISIBLE) {

            //メッセージが存在すれば活性にする
            sendButton.setEnabled((message.length() > 0) && ((FormatUtil.trimSpace(message).length()) > 0));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        //No Action
    }

    /*=======================================================================
        DETAIL
    =======================================================================*/
    public void toDetailActivity(){

        // Returns without action when the fragment is not attached to an activity.
        FragmentActivity activity = getActivity();
        if (activity == null) return;

        // When FormatUtil.isPeriodEnd30days returns false, the detail error dialog is shown
        // instead of the page. That dialog uses TAG_NAV_EXPIRED, so its OK clears the stored token
        // and closes the activity.
        if (!FormatUtil.isPeriodEnd30days(mSubmittedDto.pubmtEndDt)){
            showDialogDetailError();
        }else {
            Intent intent = new Intent(activity, DetailWebActivity.class);

            // The page URL is parsed from mSubmittedDto.detailInfoUrl and handed to
            // DetailWebActivity inside the config extra.
            ViewJobWebViewConfig config = new ViewJobWebViewConfig(new TwnWebResourceRequest(Uri.parse(mSubmittedDto.detailInfoUrl), false, false, false, "", null));
            intent.putExtra("TWN_WEBVIEW_CONFIG", config);
            
            startActivityForResult(intent, DetailWebActivity.REQUEST_CODE_FROM_CHAT);
        }
    }
    
    /*=======================================================================
        API Call
    =======================================================================*/

    //Chat Datas
    private void requestChatRoom() {
        // Called when either message paging chain ends. Its callback reloads the list from the DB
        // and starts the socket.
        mChatRoomCall = new ChatRequester(getActivity())
                .getRoom(mJwtToken, Id.newInstance(mChatRoomInfoDto.roomId), new ChatRoomCallback(), AppRoom.responseType);
    }

    private void requestChatMessagesOld(){

        //他にAPIコール中の場合は何もしない
        if(mChatMessagesOldCall != null) return;

        // When offline, the DB copy is shown as it is and no request is made. webSocketSetup
        // creates the manager, so when this runs from onCreateView the following onResume starts
        // the socket.
        if (!isOnline(getContext())){
            mChatMessageDtoList.clear();
            mChatMessageDtoList.addAll(mChatMessageDao.findByRoomId(mChatRoomInfoDto.roomId));
            mAdapter.notifyDataSetChanged();
            listViewScrollMoveToTheBottom();
            loading.setVisibility(View.GONE);

            webSocketSetup();
            return;
        }

        // Direction flag false pages from mMessageOldStartId; responseTypeMap tells the requester
        // how to parse each message type.
        mChatMessagesOldCall = new ChatRequester(getActivity())
                .getMessages(mJwtToken, Id.newInstance(mChatRoomInfoDto.roomId), mMessageOldStartId, false, MESSAGE_COUNT, new ChatMessagesOldCallback(), AppMessagesConstants.responseTypeMap);

    }

    private void requestChatMessagesNew(){

        //他にAPIコール中の場合は何もしない
        if(mChatMessagesNewCall != null) return;


        // Direction flag true pages from mMessageNewStartId, with the same page size and parsing
        // as the older load.
        mChatMessagesNewCall = new ChatRequester(getActivity())
                .getMessages(mJwtToken, Id.newInstance(mChatRoomInfoDto.roomId), mMessageNewStartId, true, MESSAGE_COUNT, new ChatMessagesNewCallback(), AppMessagesConstants.responseTypeMap);

    }

    private void requestChatPostMessage(String message) {

        // Only the type and the text are set, and the text is sent untrimmed.
        PostCustomMessageParams srcppmsgparams = new PostCustomMessageParams(MESSAGE_TYPE, null, message, null);

        // This request has no Call-field guard; the progress-bar check in onClickSend keeps one
        // post in flight.
        mChatPostMessageCall = new ChatRequester(getActivity())
                .postMessage(mJwtToken, Id.newInstance(mChatRoomInfoDto.roomId), srcppmsgparams, new ChatPostMessageCallback(), new EntityType<AppCustomObjectMessage>() {});
    }

    private void requestChatUpdateReadTime(){
        //他にAPIコール中の場合は何もしない
        if(mChatUpdateReadTimeCall != null) return;

        // The room id and mSubmittedDto.userId identify whose last read time is updated.
        mChatUpdateReadTimeCall = new ChatRequester(getActivity())
                .updateCurrentUserLastReadTime(mJwtToken, Id.newInstance(mChatRoomInfoDto.roomId), Id.newInstance(mSubmittedDto.userId), new ChatUpdateReadTimeCallback());
    }
    /*=======================================================================
        Util
    =======================================================================*/
    private static boolean isOnline(Context c) {
        // Uses the active network only: no active network gives false, and so does one that is not
        // connected.
        ConnectivityManager cm = (ConnectivityManager)c.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        return ((ni != null) && ni.isConnected());
    }
    
    private void listViewScrollMoveToTheBottom(){

        // Deferred by 100 ms on the list's message queue. Position mAdapter.getCount() accounts
        // for the header at position 0. If the adapter reports one row per message, 3 rows sit at
        // positions 1 to 3, so position 3 is the last one.
        mListView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mListView.setSelectionFromTop(mAdapter.getCount(), 0);
            }
        }, 100);
    }

    /**
     * INVISIBLE rather than GONE keeps both views in the layout, so the button keeps its size
     * while the progress bar replaces its label.
     */
    private void setSendButtonProgressbar(boolean isVisible){

        if(isVisible){//送信ボタンを非表示にし、Progressbarを表示
            sendButtonTextview.setVisibility(View.INVISIBLE);
            sendButtonProgressbar.setVisibility(View.VISIBLE);
        }else {//送信ボタンを表示し、Progressbarを非表示
            sendButtonTextview.setVisibility(View.VISIBLE);
            sendButtonProgressbar.setVisibility(View.INVISIBLE);
        }
    }

    /*=======================================================================
        Callback
    =======================================================================*/
    public static final int STATUS_MISSING_JWT_TOKEN = 401;
    /**
     * HTTP 401 leads to the logout-after dialog in every callback that checks it. HTTP 403 is
     * acted on only when posting, and only with ROOM_BLOCKED.
     */
    public static final int STATUS_MISSING_ACCESS_BAN = 403;

    /**
     * Loads the room record. This is the last step of each message load and the point where the
     * socket starts.
     */
    private class ChatRoomCallback extends ChatApiCallback<AppRoom>{

        @Override
        public void onApiSuccess(AppRoom result) {
            // Cleared on the callback thread before posting, so a new room request can start at
            // once.
            mChatRoomCall = null;
            mChatRoom = result;

            mHandler.post(new Runnable() {
                @Override
                public void run() {

                    if (!isDetached() && getActivity() != null){

                        //自分以外のメンバーの既読を反映する
                        if (mChatRoom.members != null){
                            for (RoomMember roomMember: mChatRoom.members){
                                if (!mSubmittedDto.userId.equals(roomMember.userId.toString())) {
                                    mChatMessageDao.updateReadFlg(roomMember.lastAccessTime);
                                }
                            }
                        }

                        //画面を更新
                        mChatMessageDtoList.clear();
                        mChatMessageDtoList.addAll(mChatMessageDao.findByRoomId(mChatRoomInfoDto.roomId));

                        loading.setVisibility(View.GONE);

                        //websocket setup
                        webSocketSetup();
                        startWebSocketTask();

                        // Records the current user's read time once the room has loaded.
                        requestChatUpdateReadTime();

                        mAdapter.notifyDataSetChanged();
                        listViewScrollMoveToTheBottom();

                        // 通知一覧からこのルームのプッシュ通知を削除
                        TownMessagingService.deletePush(mChatRoom.roomId.toString(),getContext());

                    }
                }
            });

        }

        @Override
        public void onApiError(int errorReason, int httpStatusCode, RestError error) {

            // On 401 only the logout-after dialog appears. Any other failure still hides the
            // spinner and starts the socket, keeping the list as it is.
            mChatRoomCall = null;
            mHandler.post(new Runnable() {
                @Override
                public void run() {

                    if (!isDetached() && getActivity() != null){
                        //不正ユーザの場合
                        if (httpStatusCode == STATUS_MISSING_JWT_TOKEN){
                            showDialogLogoutAfter();
                        }else {
                            //画面を更新
                            loading.setVisibility(View.GONE);

                            //websocket setup
                            webSocketSetup();
                            startWebSocketTask();

                            mAdapter.notifyDataSetChanged();
                            listViewScrollMoveToTheBottom();
                        }
                    }
                }
            });
        }
    }

    /**
     * Pages backwards through the room. Once paging stops, it replaces the room's DB rows with
     * everything gathered.
     */
    private class ChatMessagesOldCallback extends ChatApiCallback<Messages> {

        @Override
        public void onApiSuccess(final Messages result) {

            // Cleared before the recursive call below, which would otherwise be dropped by the
            // in-flight check.
            mChatMessagesOldCall = null;

            mHandler.post(new Runnable() {
                @Override
                public void run() {

                    if (isDetached() || getActivity() == null) return;
                    
                    if (result.messages != null && !result.messages.isEmpty()) {
                        // Element 0 of this page is where the next older page starts.
                        mMessageOldStartId = result.messages.get(0).messageId;

                        //new start id が存在しない場合は、セットアップ
                        if(mMessageNewStartId == null) mMessageNewStartId = result.messages.get(result.messages.size() - 1).messageId;

                        for(int i = 0; i < result.messages.size(); i++){
                            AppCustomObjectMessage message = (AppCustomObjectMessage)result.messages.get(i);
                            ChatMessageDto chatMessageDto = new ChatMessageDto(message);

                            //メッセージ格納
                            mChatMessageDtos.add(chatMessageDto);
                        }

                        // With 50 results another page is fetched and this branch ends; the DB
                        // write waits for a short page.
                        if(result.messages.size() == MESSAGE_COUNT){
                            requestChatMessagesOld();
                        }else {
                            //DBに巻き戻し
                            if(mChatMessageDtos.size() > 0) mChatMessageDao.deleteByRoomIdAndInsert(mChatRoomInfoDto.roomId, mChatMessageDtos);

                            //未読
                            mChatRoomInfoDao.updateUnreadReset(mChatRoomInfoDto.roomId);

                            //表示更新
                            requestChatRoom();

                            //Banner
                            showChappieFailureBanner(false);
                            showTimeoutReceptionBanner(false);
                        }

                    }else {
                        //DBに巻き戻し
                        if(mChatMessageDtos.size() > 0) mChatMessageDao.deleteByRoomIdAndInsert(mChatRoomInfoDto.roomId, mChatMessageDtos);

                        //未読
                        mChatRoomInfoDao.updateUnreadReset(mChatRoomInfoDto.roomId);

                        //表示更新
                        requestChatRoom();

                        //Banner
                        showChappieFailureBanner(false);
                        showTimeoutReceptionBanner(false);
                    }
                }
            });
        }

        @Override
        public void onApiError(int errorReason, int httpStatusCode, RestError error) {

            // Cleared before posting, so the retry banner can start a new load.
            mChatMessagesOldCall = null;

            //JWTトークンが期限切れ
            if (httpStatusCode == STATUS_MISSING_JWT_TOKEN){

                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!isDetached() && getActivity() != null){
                            showDialogLogoutAfter();
                        }
                    }
                });

            }else {

                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (isDetached() || getActivity() == null) return;

                        //Chatエラーの場合
                        if(isChatError(httpStatusCode)) showChappieFailureBanner(true);
                        else showTimeoutReceptionBanner(true);

                        //DBの内容で表示を更新
                        mChatMessageDtoList.clear();
                        mChatMessageDtoList.addAll(mChatMessageDao.findByRoomId(mChatRoomInfoDto.roomId));

                        loading.setVisibility(View.GONE);

                        webSocketSetup();
                        startWebSocketTask();

                        mAdapter.notifyDataSetChanged();
                        listViewScrollMoveToTheBottom();
                    }
                });
            }
        }
    }

    /**
     * Pages forward from mMessageNewStartId after each connect and merges the results into the DB
     * without deleting existing rows.
     */
    private class ChatMessagesNewCallback extends ChatApiCallback<Messages> {

        @Override
        public void onApiSuccess(final Messages result) {

            mChatMessagesNewCall = null;

            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (isDetached() || getActivity() == null) return;

                    if (result.messages != null && !result.messages.isEmpty()) {
                        // The last element of each page becomes the start of the next request in
                        // the chain.
                        mMessageNewStartId = result.messages.get(result.messages.size() - 1).messageId;

                        for(int i = 0; i < result.messages.size(); i++){
                            AppCustomObjectMessage message = (AppCustomObjectMessage)result.messages.get(i);
                            ChatMessageDto chatMessageDto = new ChatMessageDto(message);

                            //メッセージ格納
                            mChatMessageNewDtos.add(chatMessageDto);
                        }

                        if(result.messages.size() == MESSAGE_COUNT){ //ページング処理
                            requestChatMessagesNew();
                        }else {//一回り終わったら、DBにマージ
                            //DBにマージ
                            if(mChatMessageNewDtos.size() > 0) mChatMessageDao.bulkInsert(mChatMessageNewDtos);

                            //未読
                            mChatRoomInfoDao.updateUnreadReset(mChatRoomInfoDto.roomId);

                            //表示更新
                            requestChatRoom();

                            //Banner
                            showChappieFailureBanner(false);
                            showTimeoutReceptionBanner(false);
                        }

                    }else {
                        //DBにマージ
                        if(mChatMessageNewDtos.size() > 0) mChatMessageDao.bulkInsert(mChatMessageNewDtos);

                        //未読
                        mChatRoomInfoDao.updateUnreadReset(mChatRoomInfoDto.roomId);

                        //表示更新
                        requestChatRoom();

                        //Banner
                        showChappieFailureBanner(false);
                        showTimeoutReceptionBanner(false);
                    }
                }
            });
        }

        @Override
        public void onApiError(int errorReason, int httpStatusCode, RestError error) {

            // Unlike the older load, errors here keep the current list and the socket; only a
            // banner or the logout dialog appears.
            mChatMessagesNewCall = null;


            //JWTトークンが期限切れ
            if (httpStatusCode == STATUS_MISSING_JWT_TOKEN){

                mHandler.post(new Runnable() {
                    @Override
                    public void run() {

                        if (!isDetached() && getActivity() != null){
                            showDialogLogoutAfter();
                        }
                    }
                });
            }else {

                mHandler.post(new Runnable() {
                    @Override
                    public void run() {

                        if (!isDetached() && getActivity() != null){
                            //Chatエラーの場合
                            if(isChatError(httpStatusCode)) showChappieFailureBanner(true);
                            else showTimeoutReceptionBanner(true);
                        }
                    }
                });

            }
        }
    }

    /**
     * Handles the post result. The sent message is not added to the list here; the list changes
     * only through a paging load or a pushed MESSAGE payload.
     */
    private class ChatPostMessageCallback extends ChatApiCallback<AppCustomObjectMessage>{

        @Override
        public void onApiSuccess(AppCustomObjectMessage result) {
            mChatPostMessageCall = null;

            mHandler.post(new Runnable() {
                @Override
                public void run() {

                    if (!isDetached() && getActivity() != null){

                        // setText("") triggers onTextChanged while the progress bar is still
                        // shown, so the watcher leaves the button alone and the next line disables
                        // it.
                        editText.setText("");

                        sendButton.setEnabled(false);

                        //progress barを非表示
                        setSendButtonProgressbar(false);
                        //メッセージ送信タイムアウトバナーを非表示にする
                        showTimeoutSendBanner(false);
                    }

                }
            });

        }

        @Override
        public void onApiError(int errorReason, int httpStatusCode, RestError error) {

            // The progress bar is hidden for every failure before the specific handling below, and
            // the input text stays for a retry.
            mChatPostMessageCall = null;

            //Progress barを非表示
            mHandler.post(new Runnable() {
                @Override
                public void run() {

                    if (!isDetached() && getActivity() != null){
                        setSendButtonProgressbar(false);
                    }
                }
            });

            //Chatエラーの場合
            if(isChatError(httpStatusCode)){
                //お問い合わせBannerを表示
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {

                        if (!isDetached() && getActivity() != null){
                            showChappieFailureBanner(true);
                        }
                    }
                });

            }else {
                switch (httpStatusCode) {
                    case STATUS_MISSING_JWT_TOKEN:
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {

                                if (!isDetached() && getActivity() != null) {
                                    showDialogLogoutAfter();
                                }
                            }
                        });
                        break;
                    case STATUS_MISSING_ACCESS_BAN:
                        // Every level of the nested error is null-checked, and only the
                        // ROOM_BLOCKED code shows the block dialog.
                        if (error != null && error.error != null && ERROR_CODE_ROOM_BLOCKED.equals(error.error.errorCode)) {
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {

                                    if (!isDetached() && getActivity() != null) {
                                        showDialogBlock();
                                    }
                                }
                            });
                        }
                        break;
                    default:

                        // Error reasons -1 and -9 are not recorded. Any other reason records the
                        // page name string, a space and the status code.
                        if (-1 != errorReason && -9 != errorReason) {
                            FirebaseCrashlytics.getInstance().recordException(new IllegalStateException(getString(R.string.chat_room_page_name) + " " + httpStatusCode));
                        }

                        //メッセージ送信タイムアウトバナーを表示する
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {

                                if (!isDetached() && getActivity() != null){
                                    showTimeoutSendBanner(true);
                                }
                            }
                        });
                        break;
                }
            }
        }
    }

    /**
     * Only clears the guard; the returned time and any error are not used.
     */
    private class ChatUpdateReadTimeCallback extends ChatApiCallback<LastReadTime>{

        @Override
        public void onApiSuccess(LastReadTime result) {
            mChatUpdateReadTimeCall = null;
        }

        @Override
        public void onApiError(int errorReason, int httpStatusCode, RestError error) {

            mChatUpdateReadTimeCall = null;
        }
    }

    /*=======================================================================
        ChatWebSocket
    =======================================================================*/
    private void webSocketSetup() {
        // Creates the manager and its payload parser configuration once. Later calls do nothing,
        // which lets every load path call this method.
        if(mChatWebSocketManger == null) {
            mChatWebSocketManger = ChatWebSocketManager.getInstance(getActivity());
            mChatWebSocketManger.setPayloadHandler(ChatWebSocketManager.PayloadHandler.builder()
                    .setMessageParser(AppMessagesConstants.getMessageParser())
                    .setAttachimentResourceEntityType(new EntityType<MessageAttachment>() {})
                    .setRoomMemberResourceEntityType(AppRoomMember.responseType)
                    .setRoomResourceEntityType(AppRoom.responseType)
                    .setUserResourceEntityType(AppUser.responseType)
                    .build());
        }
    }

    /**
     * Both conditions matter. A missing manager means the initial load has not finished, and an
     * inactive fragment must not reconnect after onPause.
     */
    private void startWebSocketTask() {
        if (mChatWebSocketManger != null && mIsThisFragmentActive) {
            // Registered before start so that events from the new connection reach this listener.
            mChatWebSocketManger.registerListener(mAppChatWsEventListener);
            mChatWebSocketManger.start(mJwtToken);
        }
    }
    
    /**
     * Receives socket events; each handler posts its work to mHandler so it runs on the main
     * thread.
     */
    private class AppChatWsEventListener implements ChatWebSocketManager.ChatWsEventListener {

        @Override
        public void onConnected() {

            // On each connect, the accumulator is reset and messages after mMessageNewStartId are
            // requested, so messages posted while disconnected get merged into the DB.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    //メッセージリスト初期化
                    mChatMessageNewDtos = new ArrayList<>();
                    requestChatMessagesNew();
                }
            });
        }

        @Override
        public void onDisconnect() {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                }
            });
        }

        @Override
        public void onReceivePayload(final WebSocketPayload payload) {

            mHandler.post(new Runnable() {
                @Override
                public void run() {

                    if (isDetached() || getActivity() == null) return;
                    
                    // Only MESSAGE and ROOM_MEMBER payloads are handled; other types fall through
                    // with no action.
                    if ("MESSAGE".equals(payload.type)) {
                        AppCustomObjectMessage message = (AppCustomObjectMessage) payload.payload;
                        if (message == null) return;

                        ChatMessageDto chatMessageDto = new ChatMessageDto(message);
                        // Messages for other rooms are dropped, compared by room id string.
                        if(!(mChatRoomInfoDto.roomId.equals(chatMessageDto.roomId))) return;

                        List<ChatMessageDto> tempChatMessageDtos = new ArrayList<>();

                        // A one-item list lets the single message go through the same bulkInsert
                        // used for paging.
                        tempChatMessageDtos.add(chatMessageDto);
                        //DB更新
                        mChatMessageDao.bulkInsert(tempChatMessageDtos);

                        //現在の状態の最終lastReadTime を更新
                        requestChatUpdateReadTime();

                        //エラーバナーを非表示にする
                        showChappieFailureBanner(false);
                        showTimeoutReceptionBanner(false);

                        // The list is rebuilt from the DB rather than appended to, so row order
                        // and read flags come from the DB query.
                        mChatMessageDtoList.clear();
                        mChatMessageDtoList.addAll(mChatMessageDao.findByRoomId(mChatRoomInfoDto.roomId));
                        // The last row returned by findByRoomId becomes the start id for forward
                        // paging after the next connect.
                        mMessageNewStartId = Id.newInstance(mChatMessageDtoList.get(mChatMessageDtoList.size() - 1).messageId);
                        mAdapter.notifyDataSetChanged();
                        listViewScrollMoveToTheBottom();
                    }
                    else if ("ROOM_MEMBER".equals(payload.type)) {
                        AppRoomMember roomMember = (AppRoomMember) payload.payload;
                        // Member updates for other rooms are dropped.
                        if(!(mChatRoomInfoDto.roomId.equals(roomMember.roomId.toString()))) return;

                        //ログインユーザが送信したものは除外する
                        if (!mSubmittedDto.userId.equals(roomMember.userId.toString())) {
                            mChatMessageDao.updateReadFlg(roomMember.lastAccessTime);

                            //Adapterに変更を通知する
                            mChatMessageDtoList.clear();
                            mChatMessageDtoList.addAll(mChatMessageDao.findByRoomId(mChatRoomInfoDto.roomId));

                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }
            });

        }

        @Override
        public void onReceiveUnknownPayload(final String type, final String messageType,final String rawPayload) {
        }
    }
    
    /*=======================================================================
        Animation
    =======================================================================*/
    private void showChappieFailureBanner(boolean isError){

        //Show
        if (isError){

            // Both variants are gated on the phone-exist banner being GONE. Which variant slides
            // in depends on whether mSubmittedDto.telInfo has at least one entry, which the
            // phone-exist tap handler needs for telInfo.get(0).
            if (bannerChappieFailurePhoneExistLinearLayout.getVisibility() == View.GONE) {

                //電話番号がある場合
                if (mSubmittedDto.telInfo != null && mSubmittedDto.telInfo.size() > 0){

                    mBannerInAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.chat_banner_in_animation);

                    bannerChappieFailurePhoneExistLinearLayout.startAnimation(mBannerInAnimation);
                    bannerChappieFailurePhoneExistLinearLayout.setVisibility(View.VISIBLE);
                }else {//電話番号がない場合

                    mBannerInAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.chat_banner_in_animation);

                    bannerChappieFailurePhoneNoneLinearLayout.startAnimation(mBannerInAnimation);
                    bannerChappieFailurePhoneNoneLinearLayout.setVisibility(View.VISIBLE);
                }
            }
        }else {//Hide

            // The view stays VISIBLE until the out animation ends, so a show call during that time
            // sees it as not GONE and does nothing. Each variant is checked on its own, so
            // whichever one is visible gets hidden.
            if(bannerChappieFailurePhoneExistLinearLayout.getVisibility() == View.VISIBLE){
                mBannerOutAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.chat_banner_out_animation);
                mBannerOutAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        //no action
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                        bannerChappieFailurePhoneExistLinearLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                        //no action
                    }
                });

                bannerChappieFailurePhoneExistLinearLayout.startAnimation(mBannerOutAnimation);
            }

            if(bannerChappieFailurePhoneNoneLinearLayout.getVisibility() == View.VISIBLE){
                mBannerOutAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.chat_banner_out_animation);
                mBannerOutAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        //no action
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                        bannerChappieFailurePhoneNoneLinearLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                        //no action
                    }
                });

                bannerChappieFailurePhoneNoneLinearLayout.startAnimation(mBannerOutAnimation);
            }
        }
    }

    private void showTimeoutSendBanner(boolean isError){

        //Show
        if (isError){
            // Same pattern as the failure banner: the in animation runs only when the banner
            // starts from GONE.
            if (bannerTimeoutSendLinearLayout.getVisibility() == View.GONE) {

                //Show Animation
                mBannerInAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.chat_banner_in_animation);

                bannerTimeoutSendLinearLayout.startAnimation(mBannerInAnimation);
                bannerTimeoutSendLinearLayout.setVisibility(View.VISIBLE);
            }
        }else {//Hide

            // The banner is set to GONE when the out animation ends, not when it starts.
            if(bannerTimeoutSendLinearLayout.getVisibility() == View.VISIBLE){
                mBannerOutAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.chat_banner_out_animation);
                mBannerOutAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        //no action
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                        bannerTimeoutSendLinearLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                        //no action
                    }
                });

                bannerTimeoutSendLinearLayout.startAnimation(mBannerOutAnimation);

            }
        }
    }

    private void showTimeoutReceptionBanner(boolean isError){

        //Show
        if (isError){
            // Shown with the in animation only from GONE, so repeated errors do not replay it.
            if (bannerTimeoutReceptionLinearLayout.getVisibility() == View.GONE) {

                //Show Animation
                mBannerInAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.chat_banner_in_animation);

                bannerTimeoutReceptionLinearLayout.startAnimation(mBannerInAnimation);
                bannerTimeoutReceptionLinearLayout.setVisibility(View.VISIBLE);
            }
        }else {//Hide

            // The banner becomes GONE only when the out animation ends; until then a show call
            // does nothing.
            if(bannerTimeoutReceptionLinearLayout.getVisibility() == View.VISIBLE){
                mBannerOutAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.chat_banner_out_animation);
                mBannerOutAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        //no action
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                        bannerTimeoutReceptionLinearLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                        //no action
                    }
                });

                bannerTimeoutReceptionLinearLayout.startAnimation(mBannerOutAnimation);
            }
        }
    }

    /*=======================================================================
        Dialog
    =======================================================================*/
    //チャット期限切れダイアログ
    private void showDialogExpired() {

        // Each dialog targets this fragment, so its button taps come back to
        // okClickChatGenericDialog or cancelClickChatGenericDialog. An IllegalStateException while
        // showing is logged and recorded rather than thrown.
        try{
            FragmentManager manager = getParentFragmentManager();
            ChatGenericDialogFragment dialogFragment = ChatGenericDialogFragment.getInstance(TAG_NAV_EXPIRED
                    , getString(R.string.label_chat_dialog_expired), null, getString(R.string.dialog_ok_button), null);


            dialogFragment.setTargetFragment(this, 0);
            dialogFragment.show(manager, "ChatGenericDialogFragment");
        }catch (IllegalStateException e){
            LogUtil.e("TOWN", e);

            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }

    //求人詳細を表示できない場合のダイアログ
    private void showDialogDetailError() {

        try{
            FragmentManager manager = getParentFragmentManager();
            // Reuses TAG_NAV_EXPIRED, so OK takes the same path as the expired dialog.
            ChatGenericDialogFragment dialogFragment = ChatGenericDialogFragment.getInstance(TAG_NAV_EXPIRED
                    , getString(R.string.submitted_cassette_tap_error_text), null, getString(R.string.dialog_ok_button), null);

            dialogFragment.setTargetFragment(this, 0);
            dialogFragment.show(manager, "ChatGenericDialogFragment");
        }catch (IllegalStateException e){
            LogUtil.e("TOWN", e);

            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }
    
    private void showDialogBlock() {

        try{
            FragmentManager manager = getParentFragmentManager();
            // TAG_NAV_BLOCK maps to 4, which has no case in okClickChatGenericDialog, so OK leaves
            // the screen as it is.
            ChatGenericDialogFragment dialogFragment = ChatGenericDialogFragment.getInstance(TAG_NAV_BLOCK
                    , getString(R.string.label_chat_dialog_client_block), null, getString(R.string.dialog_ok_button), null);

            dialogFragment.setTargetFragment(this, 0);
            dialogFragment.show(manager, "ChatGenericDialogFragment");
        }catch (IllegalStateException e){
            LogUtil.e("TOWN", e);

            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    //50日経過
    private void showDialogLogoutAfter() {

        // The stored token is cleared before showing, so it is gone even when showing the dialog
        // throws.
        mChatRoomInfoDao.updateEmptyToken(mChatRoomInfoDto.roomId);
        try{
            FragmentManager manager = getParentFragmentManager();
            ChatGenericDialogFragment dialogFragment = ChatGenericDialogFragment.getInstance(TAG_NAV_LOGOUT_AFTER
                    , getString(R.string.label_chat_dialog_50_day_after), null, getString(R.string.dialog_ok_button), null);
            // Not cancelable, so OK is the only way out. OK returns RESULT_OK with the period-out
            // flag and the current dtos.
            dialogFragment.setCancelable(false);
            dialogFragment.setTargetFragment(this, 0);
            dialogFragment.show(manager, "ChatGenericDialogFragment");
        }catch (IllegalStateException e){
            LogUtil.e("TOWN", e);

            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    private void showDialogLogoutConfirm() {

        try{
            FragmentManager manager = getParentFragmentManager();
            // Two-button dialog: OK logs out, and the negative button reaches
            // cancelClickChatGenericDialog, which does nothing.
            ChatGenericDialogFragment dialogFragment = ChatGenericDialogFragment.getInstance(TAG_NAV_LOGOUT_CONFIRM
                    , getString(R.string.label_chat_dialog_logout_title), getString(R.string.label_chat_dialog_logout_main)
                    , getString(R.string.label_chat_logout), getString(R.string.label_call_confirmation_dialog_negative));

            dialogFragment.setTargetFragment(this, 0);
            dialogFragment.show(manager, "ChatGenericDialogFragment");
        }catch (IllegalStateException e){
            LogUtil.e("TOWN", e);

            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }

    /*=======================================================================
        Susspend Backbutton
    =======================================================================*/
    ChatMessageDao mChatMessageDao;
    /**
     * Package-private state: the adapter's backing list, the DAOs, and the dtos and token read
     * from the arguments.
     */
    List<ChatMessageDto> mChatMessageDtoList;
    ChatRoomInfoDao mChatRoomInfoDao;
    ChatRoomInfoDto mChatRoomInfoDto;
    SubmittedDto mSubmittedDto;
    String mJwtToken;

    @Override
    public boolean onBackPressed() {

        // An empty token in the argument copy of the room info makes back show the logout
        // confirmation instead of leaving.
        if (TextUtils.isEmpty(mChatRoomInfoDto.token)){
            showDialogLogoutConfirm();
        }else {

            //前回入力値がある場合には、更新する

            if (FormatUtil.trimSpace(editText.getText().toString()).length() > 0) {
                // Drafts with non-space text are saved untrimmed, so " hi " stays " hi "; blank
                // text clears the stored draft.
                mChatRoomInfoDao.updateInputMessage(mChatRoomInfoDto.roomId, editText.getText().toString());
            }else {
                mChatRoomInfoDao.updateEmptyInputMessage(mChatRoomInfoDto.roomId);
            }

            FragmentActivity activity = getActivity();
            //リスト一覧に戻る
            if (activity instanceof ChatActivity) {
                ((ChatActivity) activity).doBackPressed();
            }
        }
        // Returns false on both paths; leaving the screen is done here through
        // ChatActivity.doBackPressed.
        return false;
    }

    /*===============================================================
        Genegic Dialog Buinder
    ===============================================================*/
    public static final String TAG_NAV_LOGOUT_CONFIRM = "TAG_NAV_LOGOUT_CONFIRM";
    /**
     * Tags passed to ChatGenericDialogFragment.getInstance and read back from "arg_key_tag" in
     * okClickChatGenericDialog.
     */
    public static final String TAG_NAV_LOGOUT_AFTER = "TAG_NAV_LOGOUT_AFTER";
    public static final String TAG_NAV_TEL = "TAG_NAV_TEL";
    public static final String TAG_NAV_EXPIRED = "TAG_NAV_EXPIRED";
    public static final String TAG_NAV_BLOCK = "TAG_NAV_BLOCK";
    public static final String TAG_NAV_CHAPPIE_APPLY = "TAG_NAV_CHAPPIE_APPLY";

    @Override
    public void okClickChatGenericDialog(Bundle args) {
        // Null arguments are ignored.
        if(args != null){
            //ダイアログのタグを取得する
            int tag = -1;
            String stringTag = args.getString("arg_key_tag");
            // Maps the tag string to a number; unknown tags keep -1 and match no case below.
            switch (stringTag){
                case TAG_NAV_LOGOUT_CONFIRM:
                    tag = 0;
                    break;
                case TAG_NAV_LOGOUT_AFTER:
                    tag = 1;
                    break;
                case TAG_NAV_TEL:
                    tag = 2;
                    break;
                case TAG_NAV_EXPIRED:
                    tag = 3;
                    break;
                case TAG_NAV_BLOCK:
                    tag = 4;
                    break;
                case TAG_NAV_CHAPPIE_APPLY:
                    tag = 5;
                    break;
            }
            switch (tag){
                case 0://ログアウトの場合
                    // Clearing the input and the stored token and then finishing the activity logs
                    // the user out of this room.
                    editText.setText("");
                    mChatRoomInfoDao.updateEmptyToken(mChatRoomInfoDto.roomId);
                    if (getActivity() != null){
                        getActivity().finish();
                    }
                  break;
                case 1://50 days
                    // Tells the caller, through RESULT_OK and "intent_key_is_password_period_out",
                    // that the token has lapsed, and passes back the dtos and the transition
                    // source.
                    Intent intent = new Intent();
                    intent.putExtra("intent_key_is_password_period_out", true);
                    intent.putExtra("submitted", mSubmittedDto);
                    intent.putExtra("chat_room_info", mChatRoomInfoDto);
                    intent.putExtra("intent_key_chat_transition_source", source.getFromChat());
                    
                    if (getActivity() != null){
                        getActivity().setResult(Activity.RESULT_OK, intent);
                        getActivity().finish();
                    }
                    break;
                case 3://期限切れ
                    // Same as logout, except the input is not cleared.
                    mChatRoomInfoDao.updateEmptyToken(mChatRoomInfoDto.roomId);
                    if (getActivity() != null){
                        getActivity().finish();
                    }
                    break;
            }
        }
    }

    @Override
    public void cancelClickChatGenericDialog(Bundle args) {

    }

    /*=======================================================================
       NetworkConnectionListner
   =======================================================================*/

    class ChatNetworkConnectionObserver implements NetworkConnectionMonitor.Observer {
        /**
         * Only animates the offline banner away; reloading after reconnection is left to the
         * WebSocket listener's onConnected.
         */
        @Override
        public void onConnect() {
            FragmentActivity activity = getActivity();
            if (activity == null) return;

            if(bannerOfflineLinearLayout.getVisibility() == View.VISIBLE){
                //Hide Animation
                mBannerOutAnimation = AnimationUtils.loadAnimation(activity, R.anim.chat_banner_out_animation);
                mBannerOutAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                        bannerOfflineLinearLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

                bannerOfflineLinearLayout.startAnimation(mBannerOutAnimation);
            }
        }

        @Override
        public void onDisconnect() {
            FragmentActivity activity = getActivity();
            // Skips when there is no activity, and shows the offline banner only when it starts
            // from GONE.
            if (activity == null) return;

            if(bannerOfflineLinearLayout.getVisibility() == View.GONE){
                //Show Animation
                mBannerInAnimation = AnimationUtils.loadAnimation(activity, R.anim.chat_banner_in_animation);

                bannerOfflineLinearLayout.startAnimation(mBannerInAnimation);
                bannerOfflineLinearLayout.setVisibility(View.VISIBLE);
            }
        }
    }
}
