/*
 * Shows one web page in a WebView, described by the ROTWNWebViewConfig read from the argument
 * TWN_WEBVIEW_CONFIG. The config decides when the URL loads, whether pull-to-refresh works, the
 * header, the right menu button, the SDS list and back behaviour. Link taps pass through
 * TwnWebViewClient.shouldOverrideUrlLoading: apply-input pages go to ApplyInputRouter, other URLs
 * get a next config from WebViewConfigFactory for WebViewRouter, and URLs with no config load in
 * place. The page start, finish and error callbacks switch the progress bar, error view and
 * WebView visibility between them through the isError flag. Nested in a parent fragment, it leaves
 * toolbar, menu and bottom bar to the parent.
 */
package net.raldarel.recruit.main.webview

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AlphaAnimation
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ShareCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import net.raldarel.recruit.R
import net.raldarel.recruit.activity.MainActivity
import net.raldarel.recruit.activity.TotalSearchLargeAreaActivity
import net.raldarel.recruit.databinding.TwnWebviewFragmentBinding
import net.raldarel.recruit.ds.master.dao.LargeAreaDao
import net.raldarel.recruit.dto.SearchConditionDto
import net.raldarel.recruit.dto.master.LargeAreaDto
import net.raldarel.recruit.fragment.BaseFragment
import net.raldarel.recruit.main.webview.config.ROTWNWebViewConfig
import net.raldarel.recruit.main.webview.config.ScreenDisplayType
import net.raldarel.recruit.main.webview.config.TwnWebResourceRequest
import net.raldarel.recruit.main.webview.config.WebViewHeaderType
import net.raldarel.recruit.main.webview.config.WebViewLeftButtonType
import net.raldarel.recruit.main.webview.config.WebViewLoadTiming
import net.raldarel.recruit.main.webview.config.WebViewRefreshable
import net.raldarel.recruit.main.webview.config.WebViewRightButtonType
import net.raldarel.recruit.main.webview.config.WebViewSdsNewsType
import net.raldarel.recruit.main.webview.config.WebViewUrlReloadType
import net.raldarel.recruit.main.webview.router.ApplyInputRouter
import net.raldarel.recruit.main.webview.router.ApplyViewConfigFactory
import net.raldarel.recruit.main.webview.router.WebViewConfigFactory
import net.raldarel.recruit.main.webview.router.WebViewRouter
import net.raldarel.recruit.main.webview.router.WebViewTransitionFactory
import net.raldarel.recruit.main.webview.url.TwnWebUrl
import net.raldarel.recruit.ui.listener.BackPressedListener
import net.raldarel.recruit.ui.listener.TwnNotificationListener
import net.raldarel.recruit.util.PreferenceUtil
import net.raldarel.recruit.util.TwnNotificationInfo
import net.raldarel.recruit.util.TwnNotificationUtil

/**
 * TOWN WORK の Web ページ（ROTWNWebViewConfig）を表示する Fragment
 */
class TwnWebViewFragment : BaseFragment(), BackPressedListener {

    /**
     * USER_AGENT is added to the end of the WebView's default agent string in onViewCreated, not
     * used as a replacement.
     */
    companion object {
        /**
         * User Agent に連結する文字列
         */
        const val USER_AGENT = "TWNApp Android 7.19.0"

        /**
         * Lエリア更新ボタンのメニューID
         */
        private const val MENU_ID_LAREA = 1
    }

    /**
     * Set in onCreateView and cleared in onDestroyView; code that may run outside that window
     * reads this field and stops when it is null.
     */
    private var _binding: TwnWebviewFragmentBinding? = null

    /**
     * Throws unless called between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * 共有データの生成に利用する
     */
    private val viewModel: TwnWebViewViewModel by viewModels()

    /**
     * Null when the arguments lack the config; then no URL loads, initHeader stops, no menu items
     * are added and every link loads inside the WebView.
     */
    private var config: ROTWNWebViewConfig? = null
    /**
     * Built in onCreateView because it needs a context; shouldOverrideUrlLoading uses it to turn a
     * tapped URL into the next config.
     */
    private lateinit var configFactory: WebViewConfigFactory
    /**
     * Bound to the host activity in onCreateView and used for every link transition except apply
     * input.
     */
    private lateinit var router: WebViewRouter
    /**
     * Both launchers are registered in onCreate, because registerForActivityResult must be called
     * before the fragment is started.
     */
    private lateinit var activityLauncher: ActivityResultLauncher<Intent>
    private lateinit var largeAreaLauncher: ActivityResultLauncher<Intent>
    /**
     * Set to true on the first clean page finish of a SHARE config and never reset here, so the
     * share item stays for later loads.
     */
    private var isDisplayShareButton = false

    /**
     * True inside MyListWebFragment. The parent then owns the toolbar, menu and bottom bar, and
     * transitions are handed to it.
     */
    private val isChildFragment get() = parentFragment != null

    /**
     * Pull-to-refresh is enabled only while the WebView is scrolled to the very top.
     */
    private val listener = ViewTreeObserver.OnScrollChangedListener {
        // Scroll events outside the resumed state change nothing.
        if (isResumed) {
            // For example a scrollY of 0 allows a pull, while 120 turns it off until the page is
            // back at the top.
            binding.twnSwipeRefreshLayout.isEnabled = binding.twnWebview.scrollY == 0
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // MainActivity.showSearchTab stores the config under this key.
        config = arguments?.getParcelable("TWN_WEBVIEW_CONFIG")

        activityLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result?.resultCode == Activity.RESULT_OK) {
                // Only an OK result whose data holds intent_key_from_update_dialog set to true
                // reloads; missing data counts as false.
                val isFromUpdate = result.data?.getBooleanExtra("intent_key_from_update_dialog", false) ?: false
                // refresh itself stops when the view is already gone.
                if (isFromUpdate) refresh()
            }
        }

        // Lエリア選択の結果を保存する. The top page reads it again on the next resume.
        largeAreaLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result?.resultCode == Activity.RESULT_OK) {
                // Nothing is saved when the result has no search_condition.
                result.data?.getParcelableExtra<SearchConditionDto>("search_condition")?.let {
                    PreferenceUtil.setSearchConditionDto(requireContext(), it)
                }
            }
        }

        // A nested instance adds no menu items, so the parent's menu is left alone.
        setHasOptionsMenu(!isChildFragment)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Not attached here; the container adds the view after this method returns.
        _binding = TwnWebviewFragmentBinding.inflate(inflater, container, false)
        configFactory = WebViewConfigFactory(requireContext())
        // Throws unless the host activity is an AppCompatActivity.
        router = WebViewRouter(requireActivity() as AppCompatActivity)
        // The observer is tied to viewLifecycleOwner, so it stops with each view and is added
        // again for the next one.
        setupShareAction()
        return binding.root
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Inner classes, so both clients read this fragment's current config and binding.
        binding.twnWebview.webViewClient = TwnWebViewClient()
        binding.twnWebview.webChromeClient = TwnWebChromeClient()
        // Pages can call this object from JavaScript under the name TWNAndroid.
        binding.twnWebview.addJavascriptInterface(TwnWebViewLogInterface(context), "TWNAndroid")
        binding.twnWebview.settings.apply {
            javaScriptEnabled = true
            // Lets page scripts open windows without a user tap; such calls then reach
            // onCreateWindow.
            javaScriptCanOpenWindowsAutomatically = true
            // DOM storage is on for pages that keep data in web storage.
            domStorageEnabled = true
            // webviewの User-Agent を連結
            userAgentString += USER_AGENT
            // window.open and target=_blank links go to onCreateWindow.
            setSupportMultipleWindows(true)
        }

        // The error view starts hidden; onReceivedError shows it and the retry button hides it
        // again through refresh.
        binding.twnWebViewError.webViewErrorContainer.visibility = View.GONE
        binding.twnWebViewError.twnWebViewRefresh.setOnClickListener {
            refresh()
        }

        // プルで更新を許可するかの設定
        if (config?.canPullToRefresh == WebViewRefreshable.POSSIBLE) {
            // A pull reloads the current page, and onPageFinished stops the spinner.
            binding.twnSwipeRefreshLayout.setOnRefreshListener {
                binding.twnWebview.reload()
            }
            // Removed again in onDestroyView, because the listener reads binding.
            binding.twnSwipeRefreshLayout.viewTreeObserver.addOnScrollChangedListener(listener)
        } else {
            // For configs that forbid refresh the listener is never added, so the layout stays
            // disabled.
            binding.twnSwipeRefreshLayout.isEnabled = false
        }

        if (config?.urlLoadTiming == WebViewLoadTiming.ON_VIEW_CREATED) {
            // Runs once per view, so a recreated view loads the URL again.
            urlLoading()
        }
    }

    override fun onResume() {
        super.onResume()
        if (!isChildFragment) {
            // A nested instance skips this; its parent sets the header and bottom bar.
            initHeader()
            (activity as? MainActivity)?.setBottomNavigationVisible(config?.hideBottomBar != true)
        }
        // Loaded again on every resume, so the top page follows a changed area and the lists are
        // current.
        if (config?.urlLoadTiming == WebViewLoadTiming.ON_RESUME) {
            // ON_VIEW_CREATED configs skip this and keep the page they already loaded.
            urlLoading()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removed before the binding is dropped, since the listener reads it.
        binding.twnSwipeRefreshLayout.viewTreeObserver.removeOnScrollChangedListener(listener)
        // The WebView must not be used after destroy; the binding is cleared right after.
        binding.twnWebview.destroy()
        // From here on the binding getter throws, so later callbacks use _binding.
        _binding = null
    }

    /**
     * お知らせ（SDS）を表示する画面では、お知らせ一覧をこの画面のリストに描画する
     */
    override fun checkSds() {
        // Copied to locals so the null checks hold for the whole block.
        val activity = activity
        val binding = _binding
        // Only SHOW configs with a live activity and view draw notices into twnWebviewSdsList;
        // every other case uses BaseFragment's behaviour.
        if (config?.sdsNewsType == WebViewSdsNewsType.SHOW && activity != null && binding != null) {
            TwnNotificationUtil.check(
                activity,
                TwnNotificationListener(activity, object : TwnNotificationListener.TwnNofiticationCallback {
                    override fun onNotificationEmpty() {
                        // The listener draws the list itself.
                    }

                    override fun onNotification(twnNotificationInfo: TwnNotificationInfo) {
                        // The listener draws the list itself.
                    }
                }, binding.twnWebviewSdsList)
            )
        } else {
            // Also reached when the view or activity is already gone.
            super.checkSds()
        }
    }

    /**
     * ヘッダーの設定
     */
    private fun initHeader() {
        // Without a config the header is left as the host set it.
        val config = config ?: return
        val isNavigationEnabled = config.leftHeaderButton != WebViewLeftButtonType.NONE
        // MainActivity and DetailWebActivity both provide initToolbar; the DetailWebActivity
        // branch also sets the returned toolbar as action bar here. Any other host, or a missing
        // toolbar, ends setup.
        val toolbar: Toolbar = when (val activity = activity) {
            is MainActivity -> activity.initToolbar(isNavigationEnabled)
            is DetailWebActivity -> activity.initToolbar(isNavigationEnabled)?.also { activity.setSupportActionBar(it) }
            else -> null
        } ?: return
        // Setup stops when the host has no action bar.
        val actionBar = (activity as AppCompatActivity).supportActionBar ?: return

        // ロゴかタイトル文字列のどちらかを表示する
        val logo = toolbar.findViewById<ImageView>(R.id.toolbar_raldarel_image)
        // Logo shows the toolbar image and hides the title, Text shows the title resource, and any
        // other header type shows neither.
        when (val headerType = config.headerType) {
            is WebViewHeaderType.Logo -> {
                logo?.visibility = View.VISIBLE
                actionBar.setDisplayShowTitleEnabled(false)
            }
            is WebViewHeaderType.Text -> {
                logo?.visibility = View.GONE
                actionBar.setDisplayShowTitleEnabled(true)
                // The title comes from a string resource id carried by the header type.
                actionBar.setTitle(headerType.headerTitleResId)
            }
            else -> {
                logo?.visibility = View.GONE
                actionBar.setDisplayShowTitleEnabled(false)
            }
        }

        when (config.leftHeaderButton) {
            WebViewLeftButtonType.NONE -> {
                actionBar.setDisplayHomeAsUpEnabled(false)
            }
            // Passing null puts back the theme's default up arrow, in case an XMARK screen set the
            // close icon before.
            WebViewLeftButtonType.BACK -> {
                actionBar.setDisplayHomeAsUpEnabled(true)
                actionBar.setHomeAsUpIndicator(null)
            }
            WebViewLeftButtonType.XMARK -> {
                actionBar.setDisplayHomeAsUpEnabled(true)
                // The up button shows a close icon in place of the arrow.
                actionBar.setHomeAsUpIndicator(R.drawable.icon_tool_bar_close_white)
            }
        }
        // Rebuilds the menu so onCreateOptionsMenu adds the right button for this config.
        activity?.invalidateOptionsMenu()
    }

    /**
     * 設定のURLを読み込む
     */
    private fun urlLoading() {
        // Stops when the fragment is detached or has no config.
        val context = context ?: return
        val config = config ?: return
        // Only the URL of the request built from initUrlTWN is passed to loadUrl.
        binding.twnWebview.loadUrl(config.initUrlTWN.getRequest(context).url.toString())
    }

    /**
     * 表示中のページを再読み込みする（まだ読み込んでいない場合は設定のURLを読み込む）
     */
    fun refresh() {
        // Stops quietly when the view is gone, for example when a result arrives after
        // onDestroyView.
        val binding = _binding ?: return
        binding.twnWebViewError.webViewErrorContainer.visibility = View.GONE
        // A WebView that never loaded has a null url and nothing to reload, so the configured URL
        // loads instead.
        if (binding.twnWebview.url == null) {
            urlLoading()
        } else {
            binding.twnWebview.reload()
        }
    }

    /**
     * WebViewを非表示にする. 次の読み込み完了時に再表示される.
     */
    fun setWebViewVisibilityGone() {
        // onPageFinished shows it again and fades it in for FADE_IN configs.
        _binding?.twnWebview?.visibility = View.GONE
    }

    /**
     * Back steps back through the WebView history of pages whose URL is not fixed; otherwise the
     * host handles it.
     */
    override fun onBackPressed(): Boolean {
        val binding = _binding ?: return false
        // Fixed-URL pages, meaning any reloadType but UNFIXED, never step back inside the WebView.
        if (config?.reloadType == WebViewUrlReloadType.UNFIXED && binding.twnWebview.canGoBack()) {
            binding.twnWebview.goBack()
            return true
        }
        // false lets the host run its own back handling.
        return false
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // A null config matches the else branch and adds nothing.
        when (config?.rightHeaderButton) {
            // The share item is added only after a page has finished once; onPageFinished
            // invalidates the menu so this runs again.
            WebViewRightButtonType.SHARE ->
                if (isDisplayShareButton) {
                    inflater.inflate(R.menu.menu_detail_share, menu)
                    menu.findItem(R.id.detail_header_share)?.isVisible = true
                }
            WebViewRightButtonType.LAREA -> {
                // 現在のLエリア名を表示し、タップでLエリア選択へ
                val areaName = LargeAreaDto.getObjectFromString(
                    PreferenceUtil.getString(requireContext(), PreferenceUtil.PREF_KEY_LAREA_CODE_FOR_WEBVIEW)
                )?.lAreaNm ?: ""
                // The title is the area name from the JSON saved under
                // PREF_KEY_LAREA_CODE_FOR_WEBVIEW, which doUpdateVisitedHistory rewrites; a null
                // result gives an empty title.
                menu.add(Menu.NONE, MENU_ID_LAREA, Menu.NONE, areaName)
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            }
            else -> {}
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.detail_header_share -> {
                // Page title and current URL go to the view model; the text it posts to
                // openChooser is shared by setupShareAction.
                viewModel.createShareData(
                    requireContext(),
                    binding.twnWebview.title,
                    Uri.parse(binding.twnWebview.url)
                )
                true
            }
            MENU_ID_LAREA -> {
                // Area selection starts from the saved search condition, and largeAreaLauncher
                // stores the chosen one.
                val intent = Intent(requireContext(), TotalSearchLargeAreaActivity::class.java)
                intent.putExtra("search_condition", PreferenceUtil.getSearchConditionDto(requireContext()))
                largeAreaLauncher.launch(intent)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * 共有Intent
     */
    private fun setupShareAction() {
        // Each share text the view model posts opens a plain-text chooser.
        viewModel.openChooser.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let { shareData ->
                ShareCompat.IntentBuilder(requireActivity()).run {
                    setText(shareData)
                    setType("text/plain")
                    startChooser()
                }
            }
        }
    }

    /**
     * WebViewClient
     */
    inner class TwnWebViewClient : WebViewClient() {
        /**
         * Set by a main-frame error and reset when the next page finishes.
         */
        private var isError = false

        /**
         * Returning true tells the WebView the app handled the URL and it must not load it; false
         * lets it load the URL in place.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            // Without a config every link loads inside the WebView.
            val nowConfig = config ?: return false
            // Nested inside MyListWebFragment, the parent performs the transition.
            val fragment = parentFragment ?: this@TwnWebViewFragment

            // 応募入力画面へ遷移
            if (TwnWebUrl(request?.url).isApplyInputPage()) {
                // An apply-input URL for which no apply config can be built loads in place.
                val applyConfig = ApplyViewConfigFactory().generate(
                    nowConfig,
                    TwnWebResourceRequest.convertToTwnWebResourceRequest(request)
                ) ?: return false
                // The transition runs in a coroutine on the default dispatcher in the fragment's
                // lifecycle scope, which cancels it when the fragment is destroyed; true is
                // returned at once.
                lifecycleScope.launch {
                    withContext(Dispatchers.Default) {
                        ApplyInputRouter(context, applyConfig).transition(fragment, activityLauncher)
                    }
                }
                return true
            }

            // A URL with no config returns false, so the WebView loads it in place.
            val nextConfig = configFactory.generate(
                nowConfig,
                TwnWebResourceRequest.convertToTwnWebResourceRequest(request)
            ) ?: return false
            // The transition type depends on both the current and the next config.
            val transitionType = WebViewTransitionFactory.generate(nowConfig, nextConfig)
            // The router's answer is passed back, so when it returns false the WebView loads the
            // URL itself.
            return router.transition(nextConfig, transitionType, fragment)
        }

        override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
            // Called for every history entry, reloads included, but only shouldLAreaUpdate configs
            // act on it.
            super.doUpdateVisitedHistory(view, url, isReload)
            // 検索結果のURLからLエリアを更新する
            val context = context ?: return
            if (config?.shouldLAreaUpdate == true) {
                // A path without an area code, or a code LargeAreaDao does not know, leaves the
                // saved area unchanged.
                TwnWebUrl(Uri.parse(url)).getLAreaCodeFromPath(context)?.let { lAreaCd ->
                    LargeAreaDao(context).findByLAreaCd(lAreaCd)?.let {
                        // Saved as JSON under the key the LAREA menu item reads for its title.
                        PreferenceUtil.setString(
                            context,
                            PreferenceUtil.PREF_KEY_LAREA_CODE_FOR_WEBVIEW,
                            LargeAreaDto.getJSONString(it)
                        )
                    }
                }
            }
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // onProgressChanged fills the bar while the page loads, and onPageFinished hides it.
            binding.twnWebviewProgressBar.visibility = View.VISIBLE
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // A finish may arrive after the view is gone.
            val binding = _binding ?: return

            // 指定のDomをJSで除去
            config?.deleteDoms?.forEach {
                // Every deleteDoms script runs after each finish, error pages included.
                view?.evaluateJavascript(it.script, null)
            }

            binding.twnWebviewProgressBar.visibility = View.GONE
            // For example, an error sets isError, hides the WebView and shows the error view; this
            // finish clears the flag and keeps the error view; after retry, the next clean finish
            // hides it and shows the WebView again.
            if (isError) {
                isError = false
            } else {
                binding.twnWebViewError.webViewErrorContainer.visibility = View.GONE
                // Only a hidden WebView is shown again, after an error or
                // setWebViewVisibilityGone, so the fade runs only then and not on every page.
                if (binding.twnWebview.visibility != View.VISIBLE) {
                    binding.twnWebview.visibility = View.VISIBLE
                    if (config?.screenDisplayType == ScreenDisplayType.FADE_IN) {
                        // The page fades in over 300 ms.
                        binding.twnWebview.startAnimation(AlphaAnimation(0.0f, 1.0f).apply { duration = 300 })
                    }
                }
                // 共有ボタンの表示
                if (config?.rightHeaderButton == WebViewRightButtonType.SHARE && !isDisplayShareButton) {
                    // The flag goes true once, and invalidating the menu makes onCreateOptionsMenu
                    // add the share item.
                    isDisplayShareButton = true
                    activity?.invalidateOptionsMenu()
                }
            }
            // Stops the pull-to-refresh spinner on every finish, with or without an error.
            binding.twnSwipeRefreshLayout.isRefreshing = false
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            // Only main-frame or redirect failures show the error page.
            if (request != null && (request.isForMainFrame || request.isRedirect)) {
                // The flag tells the next onPageFinished to keep the error view; failures of
                // images and other subresources are ignored.
                isError = true
                // The WebView stays hidden until a later clean finish.
                binding.twnWebview.visibility = View.GONE
                binding.twnWebViewError.webViewErrorContainer.visibility = View.VISIBLE
            }
            super.onReceivedError(view, request, error)
        }
    }

    /**
     * WebChromeClient
     */
    inner class TwnWebChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            // The WebView reports 0 to 100; nothing is set once the view is gone.
            _binding?.twnWebviewProgressBar?.progress = newProgress
        }

        override fun onCreateWindow(
            view: WebView?,
            isDialog: Boolean,
            isUserGesture: Boolean,
            resultMsg: Message?
        ): Boolean {
            // The focused link opens outside the app; no new WebView is created.
            val href = view?.handler?.obtainMessage() ?: return false
            // The focused link's URL is written into the message's data bundle under "url", which
            // is read right after.
            view.requestFocusNodeHref(href)
            // When no link URL is found, false is returned and no window is opened.
            val url = href.data.getString("url") ?: return false
            // Stops the current load in the source WebView before the link opens outside.
            view.stopLoading()

            val activity = activity ?: return false
            // The link opens with ACTION_VIEW in whatever app handles it; resultMsg is never sent,
            // so no WebView is attached to the new window.
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            return true
        }
    }
}
