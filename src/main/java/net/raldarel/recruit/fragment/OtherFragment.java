/*
 * Builds the Other tab: a table of app info links, buttons that launch other apps or their store
 * pages, a my page entry, and a member section shown only while logged in. onClick routes each tap
 * by view id to a view intent, an activity, another app, or MemberActivity with a web view config,
 * and many branches also send an analytics event. Login state comes from OtherFragmentViewModel.
 * onResume sends a session cookie map to getLoginStatus, the LiveData observer passes each status
 * to onLoginStatusChanged to show or hide the member section, and onPause hides it again and
 * cancels the view model job. The my page icons are toggled on every resume from
 * MemberWebViewModel.
 */
package net.raldarel.recruit.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import java.util.HashMap;
import java.util.Map;

import net.raldarel.recruit.R;
import net.raldarel.recruit.UrlConstants;
import net.raldarel.recruit.activity.LicenseActivity;
import net.raldarel.recruit.activity.MainActivity;
import net.raldarel.recruit.activity.PushSettingActivity;
import net.raldarel.recruit.activity.ReportActivity;
import net.raldarel.recruit.api.response.LoginStatus;
import net.raldarel.recruit.main.viewmodel.GetKeepAndApplicativeCount;
import net.raldarel.recruit.main.webview.MemberActivity;
import net.raldarel.recruit.main.webview.config.TWNWebViewInitUrlType;
import net.raldarel.recruit.main.webview.config.TwnWebResourceRequest;
import net.raldarel.recruit.main.webview.config.WebViewConfig;
import net.raldarel.recruit.main.webview.config.member.LogoutWebViewConfig;
import net.raldarel.recruit.main.webview.config.member.MemberInfoWebViewConfig;
import net.raldarel.recruit.main.webview.config.member.StartTwnUnsubscriptionWebViewConfig;
import net.raldarel.recruit.main.webview.manager.WebViewR2SessionIdManager;
import net.raldarel.recruit.main.webview.url.MemberWebViewModel;
import net.raldarel.recruit.util.ClickUtil;
import net.raldarel.recruit.util.IntentUtil;
import net.raldarel.recruit.util.SiteCatalystUtil;
import net.raldarel.recruit.util.StartActivityUtil;

/**
 * 【クラス概要】
 * その他画面
 */
public class OtherFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Held in a field so one observer instance is registered against the view lifecycle each time
     * the view is created. It forwards each status to onLoginStatusChanged.
     */
    private final Observer<LoginStatus> observer = (loginStatus -> onLoginStatusChanged(loginStatus));

    private FrameLayout myPageButtonView;
    /**
     * The new badge and the balloon are always shown or hidden together by controlMyPageIconView.
     */
    private ImageView myPageNewIcon;
    private ImageView myPageBalloonIcon;

    /**
     * Member section with the logout and unsubscription rows. It is visible only after an IS_LOGIN
     * status and is set back to GONE on every pause.
     */
    private View memberInfoContainer;

    /**
     * Created in onCreateView; it must exist before onResume, which reads it.
     */
    private MemberWebViewModel memberWebViewModel;

    /**
     * Obtained through ViewModelProvider scoped to this fragment, so it outlives recreation of the
     * view. It supplies the login status LiveData and the cancellable job.
     */
    private OtherFragmentViewModel viewModel;

    /**
     * IntentUtil turns the URL into a view intent. A null intent means nothing can open the URL,
     * and the tap then does nothing.
     */
    private void startActivityIfNeededWithUrlString(String urlStr) {
        Intent intent = IntentUtil.actionViewIntent(getActivity().getApplicationContext(), urlStr);
        if (intent == null) {
            //開けるIntentがない場合は何もしない
        } else {
            startActivity(intent);
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        Context context = getContext();
        if (getActivity() == null) {
            //アクティビティがない場合はIntentを発行しない
            return;
        }
        // Every tap must pass ClickUtil.isClickEvent; a tap it rejects starts nothing and sends no
        // event.
        if (!ClickUtil.isClickEvent()) {
            return;
        }
        // Dispatch is by view id; an id not listed here falls out of the switch and does nothing.
        switch (v.getId()) {
            case R.id.other_app_info_table_raw_privacy_textview:
                startActivityIfNeededWithUrlString(UrlConstants.OtherUrlLink.URL_PRIVACY_POLICY.getStringUrl(getActivity()));
                break;
            case R.id.other_app_info_table_raw_terms_of_service_textview:
                startActivityIfNeededWithUrlString(UrlConstants.OtherUrlLink.URL_TERMS_OF_SERVICE.getStringUrl(getActivity()));
                break;
            case R.id.other_app_info_table_raw_indeed_textview:
                startActivityIfNeededWithUrlString(UrlConstants.OtherUrlLink.URL_INDEED.getStringUrl(getActivity()));
                break;
            case R.id.other_app_info_table_raw_help_textview:
                startActivityIfNeededWithUrlString(UrlConstants.OtherUrlLink.URL_HELP.getStringUrl(getActivity()));
                break;
            case R.id.other_app_info_table_raw_mistake_textview:
                // Opens the report URL, then sends the hotline event even if no app could open
                // that URL.
                startActivityIfNeededWithUrlString(UrlConstants.OtherUrlLink.URL_MISTAKE.getStringUrl(getActivity()));

                //ユーザホットライン (タグ送信)
                SiteCatalystUtil.trackUserHotlineClick(getContext());
                break;
            case R.id.other_app_info_table_raw_license_textview:
                //OSSライセンス情報
                Intent licenseIntent = new Intent(getActivity(), LicenseActivity.class);
                startActivity(licenseIntent);
                break;
            case R.id.other_member_info_table_raw_twn_unsubscription_textview:
                //Android画面_入り口_Webview遷移_テンワーク会員登録解除
                if (context != null) {
                    // The unsubscription request is wrapped in its config and passed to
                    // MemberActivity as an intent extra. The cast requires getRequest to return a
                    // TwnWebResourceRequest.
                    intent = getIntentForStartMemberActivity(getActivity(), new StartTwnUnsubscriptionWebViewConfig((TwnWebResourceRequest) TWNWebViewInitUrlType.StartTwnUnsubscription.INSTANCE.getRequest(context)));
                    startActivity(intent);
                }
                //タグトラッキング_解約ボタン押下
                SiteCatalystUtil.trackEventTapUnsubscriptionButton(context);
                break;
            case R.id.other_app_review:
                //■アプリレビュー
                SiteCatalystUtil.trackEventTapStoreReview(v.getContext().getApplicationContext(), "その他画面起動");
                // Opens the store listing for this app's own package, after the review event has
                // been sent.
                StartActivityUtil.openPlayStore(getActivity(), "net.raldarel.recruit");
                break;
            case R.id.other_app_bug:
                //▲不具合報告
                Intent switchToReportActivityIntent = ReportActivity.getIntentForStartActivity(getActivity(), 0);
                SiteCatalystUtil.trackEventTapClaimReport(v.getContext().getApplicationContext(), "その他画面起動");
                startActivity(switchToReportActivityIntent);
                break;
            case R.id.other_shiftboard:
                // bootApplication returns false when that package cannot be launched. This branch
                // then opens a fixed web link in a new task instead of a store listing.
                if (!StartActivityUtil.bootApplication(getActivity(), "jp.co.recruit.shiftboard")) {
                    // シフトボードを起動できない場合はadjust経由に遷移
                    intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://app.adjust.com/hu36hg1"));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
                //シフトボード アプリ起動タグ(アプリ)
                SiteCatalystUtil.trackLaunchShiftboardAppClick(getActivity().getApplicationContext());
                break;
            case R.id.other_camera:
                // Same launch-or-fallback pattern as above, except that the fallback is the store
                // listing of the same package. The event is sent in either case.
                if (!StartActivityUtil.bootApplication(getActivity(), "jp.co.recruit.rirekisyocamera.android")) {
                    StartActivityUtil.openPlayStore(getActivity(), "jp.co.recruit.rirekisyocamera.android");
                }
                //履歴書作成カメラアプリ アプリ起動タグ
                SiteCatalystUtil.trackLaunchCameraAppClick(getActivity().getApplicationContext());
                break;
            case R.id.other_notify_settings:
                // プッシュ通知設定画面
                intent = new Intent(getActivity(), PushSettingActivity.class);
                startActivity(intent);
                break;
            case R.id.other_resume:
                // Launches the app if possible, otherwise opens its store listing; tracking
                // follows on both paths.
                if(!StartActivityUtil.bootApplication(getActivity(), "joboob.resume.android")) {
                    StartActivityUtil.openPlayStore(getActivity(), "joboob.resume.android");
                }
                //レジュメン アプリ起動タグ
                SiteCatalystUtil.trackLaunchResumeAppClick(getActivity().getApplicationContext());
                break;
            case R.id.other_town_magazine:
                // Opens the magazine URL and tracks the tap even when no app can open it.
                startActivityIfNeededWithUrlString(UrlConstants.OtherUrlLink.URL_RALDAREL_MAGAZINE.getStringUrl(getActivity()));
                SiteCatalystUtil.trackRaldaRelMagazineClick(getActivity().getApplicationContext());
                break;
            case R.id.other_member_info_table_raw_logout_textview:
                if (context != null) {
                    // Logout is carried out as a web view page inside MemberActivity, configured
                    // through LogoutWebViewConfig.
                    intent = getIntentForStartMemberActivity(getActivity(), new LogoutWebViewConfig((TwnWebResourceRequest) TWNWebViewInitUrlType.Logout.INSTANCE.getRequest(context)));
                    startActivity(intent);
                }
                //タグトラッキング_ログアウトボタン押下
                SiteCatalystUtil.trackEventTapLogOutButton(context);
                break;
            case R.id.other_my_page_balloon_icon:
                //Android画面_入り口_Webview遷移_マイページ
            case R.id.other_my_page:
                // The balloon case has no break, so tapping the balloon falls through and opens my
                // page exactly like the my page button.
                if (context != null) {
                    intent = getIntentForStartMemberActivity(getActivity(), new MemberInfoWebViewConfig((TwnWebResourceRequest) TWNWebViewInitUrlType.Member.INSTANCE.getRequest(context)));
                    startActivity(intent);
                }
                SiteCatalystUtil.trackEventTapMyPage(context);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.other_fragment, container, false);

        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).initToolbar(false);
        }

        //アクションバー
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            setActionBarTitle(actionBar, R.string.title_other, false, false);
            actionBar.setDisplayShowTitleEnabled(true);

            // The status bar takes the theme's dark color while this tab is shown.
            setStatusBar(R.color.raldarel_theme_color_dark);
            actionBar.show();
        }

        v.findViewById(R.id.other_notify_settings).setOnClickListener(this);
        v.findViewById(R.id.other_app_review).setOnClickListener(this);
        v.findViewById(R.id.other_app_bug).setOnClickListener(this);
        v.findViewById(R.id.other_shiftboard).setOnClickListener(this);
        v.findViewById(R.id.other_camera).setOnClickListener(this);
        v.findViewById(R.id.other_resume).setOnClickListener(this);
        v.findViewById(R.id.other_town_magazine).setOnClickListener(this);

        // Sets the text, corner background and click listener of each link row.
        initAppInfo(v);

        this.myPageNewIcon = v.findViewById(R.id.other_my_page_new_icon);
        this.myPageBalloonIcon = v.findViewById(R.id.other_my_page_balloon_icon);
        this.myPageButtonView = v.findViewById(R.id.other_my_page);
        myPageButtonView.setOnClickListener(this);
        myPageBalloonIcon.setOnClickListener(this);

        // The observer is bound to getViewLifecycleOwner, so it stops with the view and the same
        // field is registered again on the next view.
        this.viewModel = new ViewModelProvider(this).get(OtherFragmentViewModel.class);
        viewModel.isLoginStatus().observe(getViewLifecycleOwner(), observer);
        // Must run during view creation, because onPause and onLoginStatusChanged both use
        // memberInfoContainer.
        initMemberInfo(v);
        memberWebViewModel = new MemberWebViewModel();

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        Context context = getContext();
        if (context == null) {
            return;
        }

        // Stays 0 when the host does not implement GetKeepAndApplicativeCount; the value is sent
        // along with the page view.
        int getKeepAndApplicativeCount = 0;
        FragmentActivity activity = getActivity();
        if (activity instanceof GetKeepAndApplicativeCount) {
            getKeepAndApplicativeCount = ((GetKeepAndApplicativeCount) activity).getCount();
        }

        SiteCatalystUtil.trackPageViewOther(context, getKeepAndApplicativeCount);

        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).setBottomNavigationBadge();
        }

        //ログイン状態の取得
        callLoginStatusApi(context);

        //マイページ領域のアイコン表示をコントロールする
        controlMyPageIconView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hidden on pause, so after the next resume the section reappears only when a new IS_LOGIN
        // status arrives. The view model job is cancelled afterwards.
        memberInfoContainer.setVisibility(View.GONE);
        viewModel.cancelJob();
    }

    private void initAppInfo(View rootView) {
        // Every row is looked up inside the app info table. The corner backgrounds make the first
        // two rows the top-left and top-right cells, and the remaining rows get square corners.
        TableLayout appInfoLayout = rootView.findViewById(R.id.other_app_info_layout);
        TextView termsOfServiceTextView = appInfoLayout.findViewById(R.id.other_app_info_table_raw_terms_of_service_textview);
        TextView privacyTextView = appInfoLayout.findViewById(R.id.other_app_info_table_raw_privacy_textview);
        TextView indeedTextView = appInfoLayout.findViewById(R.id.other_app_info_table_raw_indeed_textview);
        TextView helpTextView = appInfoLayout.findViewById(R.id.other_app_info_table_raw_help_textview);
        TextView mistakeTextView = appInfoLayout.findViewById(R.id.other_app_info_table_raw_mistake_textview);
        TextView licenseTextView = appInfoLayout.findViewById(R.id.other_app_info_table_raw_license_textview);

        termsOfServiceTextView.setText(R.string.other_app_info_terms_or_service_text);
        privacyTextView.setText(R.string.other_app_info_privacy_text);
        indeedTextView.setText(R.string.other_app_info_indeed_text);
        helpTextView.setText(R.string.other_app_info_help_text);
        mistakeTextView.setText(R.string.other_app_info_mistake_text);
        licenseTextView.setText(R.string.other_app_info_license_text);

        //背景設定
        termsOfServiceTextView.setBackgroundResource(R.drawable.selector_other_app_info_top_left_corner);
        privacyTextView.setBackgroundResource(R.drawable.selector_other_app_info_top_right_corner);
        indeedTextView.setBackgroundResource(R.drawable.selector_other_app_info_no_corner);
        helpTextView.setBackgroundResource(R.drawable.selector_other_app_info_no_corner);
        mistakeTextView.setBackgroundResource(R.drawable.selector_other_app_info_no_corner);
        licenseTextView.setBackgroundResource(R.drawable.selector_other_app_info_no_corner);
        //リスナー設定
        termsOfServiceTextView.setOnClickListener(this);
        privacyTextView.setOnClickListener(this);
        indeedTextView.setOnClickListener(this);
        helpTextView.setOnClickListener(this);
        mistakeTextView.setOnClickListener(this);
        licenseTextView.setOnClickListener(this);
    }

    private void initMemberInfo(View v) {
        this.memberInfoContainer = v.findViewById(R.id.other_member_info_layout_container);
        TableLayout memberInfoLayout = v.findViewById(R.id.other_member_info_layout);
        // Both member rows live inside the member table. Their left and right corner backgrounds
        // form one row of two cells.
        TextView logoutTextView = memberInfoLayout.findViewById(R.id.other_member_info_table_raw_logout_textview);
        TextView twnUnsubscriptionTextView = memberInfoLayout.findViewById(R.id.other_member_info_table_raw_twn_unsubscription_textview);

        //文言設定
        logoutTextView.setText(R.string.other_member_info_logout_text);
        twnUnsubscriptionTextView.setText(R.string.other_member_info_twn_unsubscription);
        //背景設定
        logoutTextView.setBackgroundResource(R.drawable.selector_other_member_info_left_corner);
        twnUnsubscriptionTextView.setBackgroundResource(R.drawable.selector_other_member_info_right_corner);
        //リスナー設定
        logoutTextView.setOnClickListener(this);
        twnUnsubscriptionTextView.setOnClickListener(this);
    }

    private void onLoginStatusChanged(LoginStatus status) {
        View view = getView();
        // Without a view there is nothing to update, so the status is ignored.
        if (view == null) return;

        // IS_LOGIN shows the member section. IS_NOT_LOGIN and ERROR share one branch that hides
        // it. Both branches send the status to tracking, and any other value changes nothing.
        switch(status) {
            case IS_LOGIN:
                memberInfoContainer.setVisibility(View.VISIBLE);
                SiteCatalystUtil.trackPageViewOtherToSp(getContext(), status);
                break;
            case IS_NOT_LOGIN:
                case ERROR:
                memberInfoContainer.setVisibility(View.GONE);
                SiteCatalystUtil.trackPageViewOtherToSp(getContext(), status);
                break;
        }
    }

    private void callLoginStatusApi(Context context) {
        // The status request carries the session cookie built in getCookieMap.
        Map<String, String> cookieMap = getCookieMap(context);
        viewModel.getLoginStatus(context, cookieMap);
    }

    /**
     * マイページアイコンの表示を制御する
     */
    private void controlMyPageIconView() {
        // The icons show unless getHiddenMyPageIconViews returns true, and they are re-evaluated
        // on every resume.
        if (!memberWebViewModel.getHiddenMyPageIconViews(requireContext())) {
            this.myPageNewIcon.setVisibility(View.VISIBLE);
            this.myPageBalloonIcon.setVisibility(View.VISIBLE);
        } else {
            this.myPageNewIcon.setVisibility(View.GONE);
            this.myPageBalloonIcon.setVisibility(View.GONE);
        }
    }

    private Map<String, String> getCookieMap(Context context) {
        // Builds a new map on each call: the session id from WebViewR2SessionIdManager goes under
        // R2SESSIONID, next to a fixed uacc entry.
        WebViewR2SessionIdManager sessionIdManager = new WebViewR2SessionIdManager(context);
        String sessionId = sessionIdManager.getSessionId();
        Map<String, String> cookieMap = new HashMap<>();
        cookieMap.put("R2SESSIONID", sessionId);
        cookieMap.put("uacc", "03");
        return cookieMap;
    }

    private Intent getIntentForStartMemberActivity(Context context, WebViewConfig config) {
        Intent intent = new Intent(context, MemberActivity.class);
        // The config travels to MemberActivity as an extra under the TWN_WEBVIEW_CONFIG key.
        intent.putExtra("TWN_WEBVIEW_CONFIG", config);
        return intent;
    }
}
