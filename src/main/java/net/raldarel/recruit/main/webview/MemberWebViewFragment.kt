/*
 * Shows a member-menu web page in a WebView, set up from a MemberWebViewConfig passed in the
 * arguments and kept in MemberWebViewModel.config. onCreate observes that config to rebuild the
 * toolbar and, if needed, start a login check. It also observes memberWebViewStatus to switch
 * between the progress bar, the page and the error view. onViewCreated sets up the WebView and
 * loads the config's initUrl there or in onResume, depending on urlLoadTiming. MemberWebViewClient
 * maps each visited URL to a config through MemberWebViewConfigFactory, posts it back into the
 * view model and passes link taps to WebViewRouter, while MemberWebChromeClient handles new
 * windows and script dialogs.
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
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer

import net.raldarel.recruit.R
import net.raldarel.recruit.api.response.LoginStatus
import net.raldarel.recruit.databinding.MemberWebviewFragmentBinding
import net.raldarel.recruit.fragment.BaseFragment
import net.raldarel.recruit.main.webview.config.OnBoardingLoginWebViewConfig
import net.raldarel.recruit.main.webview.config.TwnWebResourceRequest
import net.raldarel.recruit.main.webview.config.WebViewConfig
import net.raldarel.recruit.main.webview.config.WebViewHeaderType
import net.raldarel.recruit.main.webview.config.WebViewLeftButtonType
import net.raldarel.recruit.main.webview.config.WebViewLoadTiming
import net.raldarel.recruit.main.webview.config.WebViewRefreshable
import net.raldarel.recruit.main.webview.config.member.MemberWebViewConfig
import net.raldarel.recruit.main.webview.manager.WebViewStatus
import net.raldarel.recruit.main.webview.router.MemberWebViewConfigFactory
import net.raldarel.recruit.main.webview.router.WebViewRouter
import net.raldarel.recruit.main.webview.router.WebViewTransitionFactory
import net.raldarel.recruit.main.webview.url.MemberWebViewModel
import net.raldarel.recruit.main.webview.url.TwnWebUrl

/**
 * 会員メニューの Fragment
 */
class MemberWebViewFragment : BaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment does not hold the view
     * hierarchy after the view is gone.
     */
    private var _binding: MemberWebviewFragmentBinding? = null
    /**
     * Throws if read outside the onCreateView to onDestroyView window; the observers and WebView
     * callbacks that read it depend on the view being alive.
     */
    private val binding get() = _binding!!

    /**
     * ViewModel
     */
    private val viewModel by viewModels<MemberWebViewModel>()
    /**
     * Built in onCreateView because it needs a context; only the WebView client callbacks read it,
     * and they run after the view exists.
     */
    private lateinit var configFactory: MemberWebViewConfigFactory

    /**
     * Built from the hosting activity in onCreateView; shouldOverrideUrlLoading uses it to perform
     * page transitions.
     */
    private lateinit var router: WebViewRouter
    private var toolbar: Toolbar? = null
    /**
     * When true, a link to the root page is routed with OnBoardingLoginWebViewConfig instead of
     * the config the factory produced.
     */
    private var isFromOnBoardingLogin = false

    /**
     * Enables pull-to-refresh only while the WebView is scrolled to the very top, so a downward
     * swipe on a scrolled page scrolls the page instead of refreshing it.
     */
    private val listener = ViewTreeObserver.OnScrollChangedListener {
        // The isResumed check keeps scroll events that arrive outside the resumed state from
        // touching the binding.
        if (isResumed) {
            binding.memberSwipeRefreshLayout.isEnabled =  binding.memberWebview.scrollY == 0
        }
    }

    // ログイン済みの場合、マイページアイコンの非表示状態を保存します
    private var webViewObserver: Observer<LoginStatus> = Observer {
        // Other statuses are ignored; once the flag is saved, later configs that set
        // shouldCallLoginCheckAPI skip the login request.
        if (it == LoginStatus.IS_LOGIN) {
            viewModel.setHiddenMyPageIconViews(requireContext())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This becomes the initial config, and it is also put into the view model so onViewCreated
        // and onResume can read urlLoadTiming and canPullToRefresh.
        val config = arguments?.getParcelable<MemberWebViewConfig>("TWN_WEBVIEW_CONFIG")

        //戻るボタン対応
        requireActivity().onBackPressedDispatcher.addCallback(this, BackButtonPressed())

        // The value is set before observing, so the first observation gets the initial config;
        // doUpdateVisitedHistory updates the same LiveData later, which rebuilds the toolbar after
        // each navigation that maps to a member config.
        viewModel.config.value = config
        // headerType is cast to WebViewHeaderType.Text for the title, so any config that reaches
        // this observer must carry a Text header type.
        viewModel.config.observe(this, Observer {
            //App のツールバーを表示します
            toolbar = (activity as? MemberActivity)?.initToolbar()
            (activity as? MemberActivity)?.setSupportActionBar(toolbar)
            (activity as? MemberActivity)?.supportActionBar?.title =
                resources.getString(((it.headerType) as WebViewHeaderType.Text).headerTitleResId)
            actionBar.subtitle = null

            // NONE disables the home button, BACK enables it with the default indicator, and XMARK
            // enables it with a close icon; all three leave home-as-up display off.
            when (it.leftHeaderButton) {
                WebViewLeftButtonType.NONE -> {
                    (activity as? MemberActivity)?.supportActionBar?.setHomeAsUpIndicator(null)
                    (activity as? MemberActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(false)
                    (activity as? MemberActivity)?.supportActionBar?.setHomeButtonEnabled(false)
                }
                WebViewLeftButtonType.BACK -> {
                    (activity as? MemberActivity)?.supportActionBar?.setHomeAsUpIndicator(null)
                    (activity as? MemberActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(false)
                    (activity as? MemberActivity)?.supportActionBar?.setHomeButtonEnabled(true)
                    (activity as? MemberActivity)?.supportActionBar?.subtitle = null
                }
                WebViewLeftButtonType.XMARK -> {
                    (activity as? MemberActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(false)
                    (activity as? MemberActivity)?.supportActionBar?.setHomeButtonEnabled(true)
                    (activity as? MemberActivity)?.supportActionBar?.setHomeAsUpIndicator(R.drawable.icon_tool_bar_close_white)
                }
            }

            // Login status is requested only when the config asks for it and the hidden my-page
            // icon flag has not been saved yet.
            if (it.shouldCallLoginCheckAPI) {
                if (!viewModel.getHiddenMyPageIconViews(requireContext())) {
                    viewModel.isLoginStatus.observe(viewLifecycleOwner, webViewObserver)
                    viewModel.getLoginStatus(requireContext())
                }
            }

            setHasOptionsMenu(true)
        })

        // Loading shows only the progress bar, and Success shows only the page. Error hides the
        // page and shows the error container with its retry button, but does not change the
        // progress bar's visibility.
        viewModel.memberWebViewStatus.observe(this, Observer {

            if (it == WebViewStatus.Loading) {
                binding.memberWebviewProgressBar.visibility = View.VISIBLE
                binding.memberWebview.visibility = View.GONE
                binding.memberWebviewError.webViewErrorContainer.visibility = View.GONE
            } else if (it == WebViewStatus.Success) {
                binding.memberWebviewProgressBar.visibility = View.GONE
                binding.memberWebview.visibility = View.VISIBLE
                binding.memberWebviewError.webViewErrorContainer.visibility = View.GONE
            } else if (it is WebViewStatus.Error) {
                binding.memberWebview.visibility = View.GONE
                binding.memberWebviewError.webViewErrorContainer.visibility = View.VISIBLE
            }
        })

        // Defaults to false when the arguments or the key are missing.
        isFromOnBoardingLogin =
            arguments?.getBoolean("intent_key_from_onboarding_login_fragment") ?: false
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = MemberWebviewFragmentBinding.inflate(inflater, container, false)
        configFactory = MemberWebViewConfigFactory(requireContext())
        router = WebViewRouter(requireActivity() as AppCompatActivity)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The listener is removed before the WebView is destroyed and the binding dropped, because
        // the listener reads the binding.
        binding.memberSwipeRefreshLayout.viewTreeObserver.removeOnScrollChangedListener(listener)
        binding.memberWebview.destroy()
        _binding = null
    }

    override fun onResume() {
        // With ON_RESUME, the initial URL is loaded again each time the fragment resumes, for
        // example when the user returns from another activity.
        if (viewModel.config.value?.urlLoadTiming == WebViewLoadTiming.ON_RESUME) {
            urlLoading()
        }

        super.onResume()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.memberWebview.webViewClient = MemberWebViewClient()
        binding.memberWebview.webChromeClient = MemberWebChromeClient()
        // Exposes TwnWebViewLogInterface to page scripts as the global object "TWNAndroid".
        binding.memberWebview.addJavascriptInterface(TwnWebViewLogInterface(context), "TWNAndroid")

        binding.memberWebview.settings.apply {
            this.javaScriptEnabled = true
            this.javaScriptCanOpenWindowsAutomatically = true
            // USER_AGENT is concatenated directly onto the default user agent string; no separator
            // is added here.
            this.userAgentString = this.userAgentString + USER_AGENT
            // Together with javaScriptCanOpenWindowsAutomatically, this sends window.open calls
            // and target links to onCreateWindow instead of the current page.
            this.setSupportMultipleWindows(true)
        }

        // The retry button on the error view reloads the current config's initial URL.
        binding.memberWebviewError.twnWebViewRefresh.setOnClickListener {
            urlLoading()
        }

        binding.memberWebview.settings.domStorageEnabled = true
        // Registers the scroll listener only for refreshable configs; doUpdateVisitedHistory
        // removes it and adds it again as the config changes.
        if (viewModel.config.value != null && viewModel.config.value?.canPullToRefresh == WebViewRefreshable.POSSIBLE) {
            binding.memberSwipeRefreshLayout.viewTreeObserver.addOnScrollChangedListener(listener)
        }

        if (viewModel.config.value?.urlLoadTiming == WebViewLoadTiming.ON_VIEW_CREATED) {
            urlLoading()
        }
    }

    /**
     * urlLoading
     */
    private fun urlLoading() {
        // Marks the status as Loading after starting the load; because postValue is used, the view
        // switch happens on a later main-thread pass.
        binding.memberWebview.loadUrl(viewModel.config.value?.initUrl?.urlRequest?.uri.toString())
        viewModel.memberWebViewStatus.postValue(WebViewStatus.Loading)
    }


    /**
     * WebViewClient
     */
    inner class MemberWebViewClient : WebViewClient() {
        /**
         * Holds an Error recorded by onReceivedError until onPageFinished publishes it, after
         * which it is cleared so the next page starts clean.
         */
        private var webViewStatus: WebViewStatus? = null
        /**
         * Set only by shouldOverrideUrlLoading and passed to OnBoardingLoginWebViewConfig; nothing
         * in this class resets it, so it stays true for the client's lifetime once set.
         */
        private var isAccessDenied: Boolean? = false
        /**
         * Same life cycle as isAccessDenied: set once its link is seen and never reset here.
         */
        private var isRlsMvAfter: Boolean? = false

        override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
            // Every history change, reloads included, is looked up in the factory; URLs it does
            // not map to a MemberWebViewConfig leave the current config and refresh setup
            // untouched.
            val config: WebViewConfig? = configFactory
                .generate(TwnWebResourceRequest(Uri.parse(url)))

            if (config != null && config is MemberWebViewConfig) {

                viewModel.config.postValue(config)
                // Refresh is turned off and the listener removed first, so the listener is never
                // added twice; both are restored only when the new config is refreshable.
                binding.memberSwipeRefreshLayout.isEnabled = false
                binding.memberSwipeRefreshLayout.viewTreeObserver.removeOnScrollChangedListener(
                    listener
                )

                if (config.canPullToRefresh == WebViewRefreshable.POSSIBLE)  {
                    binding.memberSwipeRefreshLayout.isEnabled = true
                    binding.memberSwipeRefreshLayout.setOnRefreshListener {
                        binding.memberWebview.reload()
                    }
                    binding.memberSwipeRefreshLayout.viewTreeObserver.addOnScrollChangedListener(
                        listener
                    )
                }
            }
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)

            // Runs each deleteDoms script on every finished page and ignores the results.
            viewModel.config.value?.deleteDoms?.forEach {
                view?.evaluateJavascript(it.script, null)
            }

            // For example, a failed main-frame load makes onReceivedError store an Error, so this
            // call posts that Error instead of Success.
            if (webViewStatus is WebViewStatus.Error) {
                viewModel.memberWebViewStatus.postValue(webViewStatus)
            } else {
                viewModel.memberWebViewStatus.postValue(
                    WebViewStatus.Success
                )
            }

            webViewStatus = null

            viewModel.config.value?.let {
                if (it.canPullToRefresh == WebViewRefreshable.POSSIBLE) {
                    // Stops the spinner that a pull-to-refresh started.
                    binding.memberSwipeRefreshLayout.isRefreshing = false
                }
            }

        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            viewModel.memberWebViewStatus.postValue(WebViewStatus.Loading)
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            // Failures of subresources such as images or scripts are ignored; only main-frame or
            // redirect requests mark the page as failed.
            if (request != null && (request.isForMainFrame || request.isRedirect)) {
                webViewStatus = WebViewStatus.Error(
                    TwnWebResourceRequest.convertToTwnWebResourceRequest(request),
                    null
                )
            }
            super.onReceivedError(view, request, error)
        }

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {

            // An apply input page URL is returned to the calling activity as a RESULT_OK extra,
            // and the activity closes; returning true keeps the WebView from loading the URL.
            if (TwnWebUrl(request?.url).isApplyInputPage()) {
                activity?.let {
                    val intent = Intent()
                    intent.putExtra(
                        "apply_input_url_key", request?.url.toString()
                    )
                    it.setResult(Activity.RESULT_OK, intent)
                    it.finish()
                }

                return true
            }

            if (TwnWebUrl(request?.url).isReqponLoginAfter()) {
                isRlsMvAfter = true
            }
            if (TwnWebUrl(request?.url).isAccessDeniedLink()) {
                isAccessDenied = true
            }
            // A URL with no config returns false, so the WebView loads it itself.
            val config: WebViewConfig =
                configFactory.generate(
                    TwnWebResourceRequest.convertToTwnWebResourceRequest(request)
                ) ?: return false

            // After an onboarding login, a link to the root page uses the onboarding config, which
            // carries the two flags collected from earlier links.
            val finalConfig = if (TwnWebUrl(request?.url).isRootPage() && isFromOnBoardingLogin) {
                OnBoardingLoginWebViewConfig(isRlsMvAfter, isAccessDenied)
            } else {
                config
            }

            // The transition type comes from the current and the new config; the router's result
            // tells the WebView whether navigation was handled, and a parent fragment is passed
            // when this one is nested.
            val type = WebViewTransitionFactory.generate(viewModel.config.value, finalConfig)
            val fragment = parentFragment ?: this@MemberWebViewFragment
            return router.transition(finalConfig, type, fragment)
        }
    }

    /**
     * WebChromeClient
     */
    inner class MemberWebChromeClient : WebChromeClient() {
        override fun onCreateWindow(
            view: WebView?,
            isDialog: Boolean,
            isUserGesture: Boolean,
            resultMsg: Message?
        ): Boolean {
            // Asks the WebView for the href of the focused node; the answer arrives in the
            // message's data bundle under "url".
            val href = view?.handler?.obtainMessage() ?: return false
            view.requestFocusNodeHref(href)

            val url = href.data.getString("url") ?: return false
            // Stops the current load and opens the link through ACTION_VIEW; returning false when
            // there is no URL or no activity means no window is created.
            view.stopLoading()

            val urlIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            activity?.let {
                it.startActivity(urlIntent)
                return true
            }
            return false
        }


        override fun onJsAlert(
            view: WebView?,
            url: String?,
            message: String?,
            result: JsResult?
        ): Boolean {
            // The dialog is not cancelable, so the page's alert is resolved only through the OK
            // button.
            AlertDialog.Builder(requireContext()).setMessage(message)
                .setPositiveButton(
                    R.string.ok
                ) { _, _ ->
                    result?.confirm()
                }
                .setCancelable(false)
                .create().show()

            return true
        }

        override fun onJsConfirm(
            view: WebView?,
            url: String?,
            message: String?,
            result: JsResult?
        ): Boolean {
            // Not cancelable, so the script receives exactly one answer: confirm on OK or cancel
            // on Cancel.
            AlertDialog.Builder(requireContext()).setMessage(message)
                .setPositiveButton(
                    R.string.ok
                ) { _, _ ->
                    result?.confirm()
                }
                .setNegativeButton(
                    R.string.cancel
                ) { _, _ ->
                    result?.cancel()
                }
                .setCancelable(false)
                .create().show()

            return true
        }

        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            // Shows the page's load progress, which runs from 0 to 100.
            binding.memberWebviewProgressBar.progress = newProgress
        }
    }

    /**
     * Enabled from creation, so back closes the whole activity instead of going back in the
     * WebView's history.
     */
    inner class BackButtonPressed : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            activity?.finish()
        }
    }

    companion object {
        /**
         * Added to the WebView's default user agent string in onViewCreated.
         */
        const val USER_AGENT = "TWNApp Android 7.19.0"
    }
}
