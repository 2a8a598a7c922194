/*
 * Hosts a WebView whose behaviour is driven by an AdnetWebViewConfig kept in the shared view
 * model's LiveData: the config comes from the fragment arguments in onCreate, is regenerated for
 * each new URL in doUpdateVisitedHistory, and each posted value rebuilds the toolbar through
 * onCreateObserve. Link taps go through shouldOverrideUrlLoading to ApplyInputRouter or
 * WebViewRouter, while new-window requests are split in onCreateWindow into repository downloads,
 * blob conversion in a hidden WebView, or an external browser. Blob data comes back through
 * FileDownloadJavaScriptInterface as base64, is written to the cache and opened in
 * PDFRenderActivity. The call order matters: onCreate registers the launcher and config,
 * onCreateView builds router, configFactory and binding, onViewCreated installs the clients and
 * loads the first URL, and onDestroyView destroys every WebView before the binding is cleared.
 */
package net.raldarel.recruit.main.webview

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.webkit.DownloadListener
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ShareCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.io.File
import java.io.FileOutputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import net.raldarel.recruit.R
import net.raldarel.recruit.activity.PDFRenderActivity
import net.raldarel.recruit.api.repository.FileDownloadFromIndeedRepository
import net.raldarel.recruit.api.repository.FileDownloadStatus
import net.raldarel.recruit.databinding.IndeedWebviewFragmentBinding
import net.raldarel.recruit.extension.go
import net.raldarel.recruit.main.webview.config.TwnWebResourceRequest
import net.raldarel.recruit.main.webview.config.WebViewHeaderType
import net.raldarel.recruit.main.webview.config.WebViewLeftButtonType
import net.raldarel.recruit.main.webview.config.WebViewRefreshable
import net.raldarel.recruit.main.webview.config.WebViewRightButtonType
import net.raldarel.recruit.main.webview.config.indeed.AdnetWebViewConfig
import net.raldarel.recruit.main.webview.config.indeed.AdnetWebViewLeftButtonAction
import net.raldarel.recruit.main.webview.config.indeed.ViewJobForAdnetWebViewConfig
import net.raldarel.recruit.main.webview.router.AdnetWebViewConfigFactory
import net.raldarel.recruit.main.webview.router.ApplyInputRouter
import net.raldarel.recruit.main.webview.router.ApplyViewConfigFactory
import net.raldarel.recruit.main.webview.router.ApplyViewTransitionFactory
import net.raldarel.recruit.main.webview.router.WebViewRouter
import net.raldarel.recruit.main.webview.router.WebViewTransitionFactory
import net.raldarel.recruit.main.webview.url.TwnWebUrl
import net.raldarel.recruit.notification.FirstExitPushManager

class IndeedWebViewFragment : Fragment() {

    companion object {
        /**
         * Request code for the document picker started from
         * IndeedWebChromeClient.onShowFileChooser; its result comes back in onActivityResult.
         */
        const val FILE_UPLOAD_REQUEST = 110000
        /**
         * User Agent に連結する文字列
         */
        const val USER_AGENT = "TWNApp Android 7.19.0"
    }

    /**
     * Set in onCreateView and cleared at the end of onDestroyView; the binding getter throws
     * outside that window, so WebView callbacks and the scroll listener must only run while the
     * view exists.
     */
    private var _binding: IndeedWebviewFragmentBinding? = null

    /**
     * 共有したい時などにViewModelを利用する
     */
    private val viewModel: IndeedWebViewViewModel by viewModels()
    private val binding get() = _binding!!

    /**
     * Both lateinit fields are created in onCreateView, before onViewCreated installs the
     * IndeedWebViewClient that reads them, so they are initialised before any navigation callback
     * uses them.
     */
    private lateinit var configFactory: AdnetWebViewConfigFactory
    private lateinit var router: WebViewRouter
    /**
     * Pending file-chooser callback from the page; onActivityResult answers it once, with the
     * picked Uri or with null, and then clears it so the next chooser starts fresh.
     */
    private var upload: ValueCallback<Array<Uri>>? = null
    private var toolbar: Toolbar? = null
    /**
     * Starts false and is set to true only in onPageFinished after a load with no main-frame
     * error; nothing in this class sets it back to false.
     */
    private var isDisplayShareButton = false
    /**
     * Every hidden WebView made for a blob download is kept here so that onDestroyView can destroy
     * it along with the visible one.
     */
    private val downloadWebViews = mutableListOf<WebView>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The callback is enabled from the start and tied to this fragment's lifecycle, so system
        // back presses go to tapBackButton while the fragment is active.
        requireActivity().onBackPressedDispatcher.addCallback(this, BackButtonPressed())

        // The value is set synchronously, so config.value can already be read in onCreateView and
        // onViewCreated; if the argument is missing, null is stored.
        arguments?.getParcelable<AdnetWebViewConfig>("TWN_WEBVIEW_CONFIG")
            .also {
                viewModel.config.value = it
            }

        // This flag is read only by tapBackButton, where it decides whether the activity finishes
        // with a result.
        fromSubmittedFragment = arguments?.getBoolean("intent_key_from_submitted_fragment") ?: false

        // registerForActivityResult has to run before the fragment reaches STARTED, which is why
        // it is called in onCreate; the launcher is later handed to ApplyInputRouter.
        activityLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result -> onActivityResultLauncher(result) }

        // The observer is tied to the fragment rather than to the view, and it runs again for
        // every config posted from doUpdateVisitedHistory, so the toolbar follows the current
        // page.
        viewModel.config.observe(this) { config -> onCreateObserve(config) }

        // Needed for onCreateOptionsMenu to be called; onPageFinished calls invalidateOptionsMenu
        // to rebuild the share item.
        setHasOptionsMenu(true)
    }

    /**
     * The WebView reloads only when the result is RESULT_OK and carries the update-dialog flag; a
     * cancelled result or a missing flag leaves the page as it is.
     */
    private fun onActivityResultLauncher(result: ActivityResult?) {
        if (result?.resultCode == Activity.RESULT_OK) {
            val isFromUpdate = result.data?.getBooleanExtra(
                "intent_key_from_update_dialog",
                false
            ) ?: false
            if (isFromUpdate) binding.indeedWebview.reload()
        }
    }

    /**
     * Does nothing unless the host is a DetailWebActivity; the config's headerType must be
     * WebViewHeaderType.Text, because both title assignments cast to it.
     */
    private fun onCreateObserve(config: AdnetWebViewConfig) {
        val activity = this.activity as? DetailWebActivity ?: return
        toolbar = activity.initToolbar(false).also { activity.setSupportActionBar(it) }
        activity.supportActionBar?.let {
            it.title = resources.getString(
                (config.headerType as WebViewHeaderType.Text).headerTitleResId
            )
        }

        // BACK passes false to initToolbar and restores the default up indicator with null, while
        // XMARK passes true and uses the white close icon; any other value keeps the toolbar
        // created just above.
        when (config.leftHeaderButton) {
            WebViewLeftButtonType.BACK -> {
                toolbar =  activity.initToolbar(false).also {
                    activity.supportActionBar?.run {
                        setIcon(null)
                        setHomeButtonEnabled(false)
                        setDisplayHomeAsUpEnabled(true)
                        setHomeAsUpIndicator(null)
                    }
                }
            }
            WebViewLeftButtonType.XMARK -> {
                toolbar = activity.initToolbar(true).also {
                    activity.supportActionBar?.run {
                        setIcon(null)
                        setHomeButtonEnabled(false)
                        setDisplayHomeAsUpEnabled(true)
                        setHomeAsUpIndicator(R.drawable.icon_tool_bar_close_white)
                    }
                }
            }
            else -> {
                // 戻るボタン、×ボタン以外は存在しないので無視する
            }
        }
        // The action bar is bound again to whichever toolbar the when block left in the field, and
        // the title is set once more on that bar.
        activity.setSupportActionBar(toolbar)

        activity.supportActionBar?.let {
            it.title = resources.getString(
                (config.headerType as WebViewHeaderType.Text).headerTitleResId
            )
        }

        // Repeats the work of setIndeedApplyBackButton so the bottom button follows each newly
        // posted config, not only the one present at view creation.
        binding.indeedApplyBackButton.visibility =
            if (config.shouldShowBottomCloseButton) View.VISIBLE else View.GONE

        // When the config does not control visibility, the WebView is shown here for good;
        // otherwise hideWebView and the client's showWebView toggle it around each page load.
        if (!config.shouldControlWebViewVisibility) {
            binding.indeedWebview.visibility = View.VISIBLE
        }
        // The refresh button in the error view is shown only for job-view configs; for every other
        // config an error page offers no reload.
        binding.indeedWebviewError.twnWebViewRefresh.visibility =
            if (config is ViewJobForAdnetWebViewConfig) View.VISIBLE else View.GONE

        // Runs on each observed config that asks for it, not only the first one.
        if (config.shouldUnregisterFirstExitPush) {
            // 初回起動時の離脱PUSHを無効化
            FirstExitPushManager.unregist(context)
        }
    }

    /**
     * Hides the error container until a main-frame error occurs; its refresh button reloads the
     * current config's initial URL, not the failed one, and hides the error view again.
     */
    private fun initViews() {
        binding.indeedWebviewError.webViewErrorContainer.visibility = View.GONE
        binding.indeedWebviewError.twnWebViewRefresh.setOnClickListener {
            binding.indeedWebview.loadUrl(
                viewModel.config.value?.initUrl?.urlRequest?.uri.toString()
            )
            binding.indeedWebviewError.webViewErrorContainer.visibility = View.GONE
        }

        setIndeedApplyBackButton()
    }

    private fun setIndeedApplyBackButton() {
        viewModel.config.value?.let {
            binding.indeedApplyBackButton.visibility =
                if (it.shouldShowBottomCloseButton) View.VISIBLE else View.GONE
        }
    }

    /**
     * 通信エラーダイアログ
     */
    private fun showNetWorkErrorDialog(context: Context, res: Int) {
        // The dialog is built with requireContext() while the message comes from the passed
        // context; callers switch to Dispatchers.Main first because the dialog must be shown on
        // the UI thread.
        AlertDialog.Builder(requireContext())
            .setMessage(context.resources.getString(res))
            .setPositiveButton(R.string.ok) { _: DialogInterface?, _: Int -> }
            .setCancelable(false)
            .create()
            .show()
    }

    /**
     * blob以外を解析します
     */
    private fun callDownloadFileRepository(context: Context, url: String?) {
        // Runs in lifecycleScope on Dispatchers.Default, so the work is cancelled with the
        // fragment; a null url does nothing, and the outcome arrives through
        // FileDownloadFinished.downloadFinished.
        lifecycleScope.launch {
            withContext(Dispatchers.Default) {
                if (url != null) {
                    FileDownloadFromIndeedRepository(
                        context,
                        FileDownloadFinished(context),
                    ).also {
                        it.getFileFromIndeed(url)
                    }
                }
            }
        }
    }

    /**
     * blobの解析に利用します
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun callDownloadFileWebView(context: Context, url: String?) {
        // The WebView is built offscreen and never added to the layout; JavaScript and the
        // TWNAndroidIA interface let page scripts hand data back, and the download listener
        // receives the blob URL once it is loaded.
        WebView(context).run {
            downloadWebViews.add(this)
            settings.javaScriptEnabled = true
            settings.allowFileAccess = true
            settings.userAgentString += USER_AGENT
            addJavascriptInterface(FileDownloadJavaScriptInterface(context), "TWNAndroidIA")
            setDownloadListener(IndeedApplyDownloadListener(this))

            url?.let {
                loadUrl(it)
            }
        }
    }

    /**
     * Callers run on IO or Default dispatchers, so startActivity is moved to the main thread here.
     */
    private suspend fun startPDFRenderActivity(context: Context, file: File) {
        withContext(Dispatchers.Main) {
            startActivity(
                PDFRenderActivity.getIntent(
                    context,
                    file.path
                )
            )
        }
    }

    inner class FileDownloadJavaScriptInterface(val context: Context) {

        @JavascriptInterface
        fun processBase64Data(base64data: String) {
            // The output path is fixed, so each conversion replaces the previous resume.pdf in
            // cacheDir/download.
            val outputFile = File("${context.cacheDir.path}/download/resume.pdf")
            lifecycleScope.launch() {
                withContext(Dispatchers.IO) {

                    try {
                        if (outputFile.exists()) {
                            outputFile.delete()
                        }
                        // Creates only the single download directory, because cacheDir itself
                        // already exists.
                        outputFile.parentFile?.mkdir()

                        // Removes a data-URL prefix, so "data:application/pdf;base64,AAAA" becomes
                        // "AAAA"; Base64.decode throws IllegalArgumentException on malformed
                        // input, and the catch below records it.
                        val nonBase64 = base64data.replace("^data:.+;base64,".toRegex(), "")
                        val bytes = android.util.Base64.decode(
                            nonBase64,
                            android.util.Base64.DEFAULT
                        )
                        // Opening with append set to false truncates the file, so bytes from an
                        // earlier download never remain at its end.
                        FileOutputStream(outputFile, false).use { fos ->
                            fos.write(bytes)
                            fos.flush()
                        }
                    } catch (e: Exception) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                    } finally {
                        // Runs whether or not decoding succeeded: the viewer opens whenever a file
                        // exists at the path, and otherwise only a Crashlytics report is made.
                        if (outputFile.exists()) {
                            startPDFRenderActivity(context, outputFile)
                        } else {
                            FirebaseCrashlytics.getInstance()
                                .recordException(IllegalStateException("ファイルが存在しない"))
                        }
                    }
                }
            }
        }

        @JavascriptInterface
        fun onErrorBlobUrl() {
            val message = R.string.blob_error_message

            lifecycleScope.launch(Dispatchers.Main) {
                showNetWorkErrorDialog(context, message)
            }
            FirebaseCrashlytics.getInstance().recordException(
                IllegalStateException("XMLHttpRequest Error")
            )
        }
    }

    /**
     * The isError and isErrorShare flags carry error state from the error callbacks to the
     * onPageFinished of the same load.
     */
    inner class IndeedWebViewClient : WebViewClient() {
        private var isError = false
        private var isErrorShare = false

        /**
         * Apply-input URLs are handed to ApplyInputRouter and return true so the WebView does not
         * load them; if there is no current config, false lets the WebView load the URL itself.
         * Other URLs return whatever WebViewRouter.transition decides, or false when configFactory
         * yields no config.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            if (TwnWebUrl(request?.url).isApplyInputPage()) {
                val config = viewModel.config.value?.let {
                    ApplyViewConfigFactory().generate(
                        it,
                        TwnWebResourceRequest.convertToTwnWebResourceRequest(request)
                    )
                } ?: return false

                ApplyViewTransitionFactory.generate(viewModel.config.value!!, config)

                lifecycleScope.launch() {
                    withContext(Dispatchers.Default) {
                        // Transitions are made from the parent fragment when one exists, so a
                        // nested instance navigates on behalf of its container.
                        val parentFragment = parentFragment ?: this@IndeedWebViewFragment

                        // 応募入力画面へ遷移
                        ApplyInputRouter(context, config).transition(parentFragment, activityLauncher)
                    }
                }

                return true
            } else {
                val config = configFactory
                    .generate(viewModel.config.value, TwnWebResourceRequest.convertToTwnWebResourceRequest(request))
                    ?: return false

                val transitionType = WebViewTransitionFactory.generate(viewModel.config.value, config)
                return router
                    .transition(config, transitionType, parentFragment ?: this@IndeedWebViewFragment)
            }
        }

        /**
         * Each history entry creates a config for the new URL; a result that is not an
         * AdnetWebViewConfig is ignored. postValue delivers later, so viewModel.config.value still
         * holds the old config for the rest of this call.
         */
        override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
            super.doUpdateVisitedHistory(view, url, isReload)
            // 初期化
            val nowConfig = configFactory
            val config = viewModel.config.value
            val uri = Uri.parse(url)
            val newConfig = nowConfig.generate(config, TwnWebResourceRequest(uri)) as? AdnetWebViewConfig
            newConfig?.let {
                viewModel.config.postValue(it)
                binding.run {
                    // プルで更新を許可するかの設定
                    indeedSwipeRefreshLayout.apply {
                        // Pull-to-refresh is switched off and the listener removed first, so a
                        // page that does not allow refreshing never inherits it and the same
                        // listener is never registered twice.
                        isEnabled = false
                        viewTreeObserver.removeOnScrollChangedListener(listener)
                    }

                    if (it.canPullToRefresh == WebViewRefreshable.POSSIBLE) {
                        indeedSwipeRefreshLayout.apply {
                            isEnabled = true
                            setOnRefreshListener {
                                indeedWebview.reload()
                            }
                            viewTreeObserver.addOnScrollChangedListener(listener)
                        }
                    }
                }
            }
        }

        /**
         * Every deleteDoms script runs again on each finished page, because a new document brings
         * the removed elements back.
         */
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)

            // 指定のDomをJSで除去
            viewModel.config.value?.deleteDoms?.forEach {
                view?.evaluateJavascript(it.script, null)
            }

            // This call resolves to IndeedWebViewClient.showWebView, not the fragment's method of
            // the same name, so after a main-frame error it keeps the error view up once.
            showWebView()

            // Clearing history on the job page means BROWSER_BACK finishes the activity there
            // instead of returning to earlier pages.
            if (TwnWebUrl(Uri.parse(url)).isViewJobForAdnetPage()) {
                // 求人ページでは履歴をクリアする
                binding.indeedWebview.clearHistory()
            }
            binding.indeedWebviewProgressBar.visibility = View.GONE

            // Stops the refresh spinner only where pull-to-refresh was allowed, because only then
            // could it have been started.
            viewModel.config.value?.run {
                if (canPullToRefresh == WebViewRefreshable.POSSIBLE) {
                    binding.indeedSwipeRefreshLayout.isRefreshing = false
                }
            }
            // 共有ボタンの表示
            if (!isErrorShare) {
                isDisplayShareButton = true
                activity?.invalidateOptionsMenu()
            }
            isErrorShare = false
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // hideWebView only hides the view when the config asks for it, so the page is not seen
            // half-drawn while the progress bar is up.
            hideWebView()
            binding.indeedWebviewProgressBar.visibility = View.VISIBLE
        }

        /**
         * Webページのエラーはカスタマイズされたエラーページを表示します。
         *
         */
        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?,
        ) {
            // Main-frame requests and redirects count as page errors, while failing subresources
            // such as images are ignored; a page error shows the error view, hides the share
            // button and makes the next showWebView skip once.
            var isMainFrameError = false
            if (request != null) {
                if (request.isForMainFrame || request.isRedirect) {
                    isMainFrameError = true
                }
            }
            if (isMainFrameError) {
                isError = true

                onWebViewError()
                isErrorShare = true
            }
            super.onReceivedError(view, request, error)
        }

        /**
         * メインフレームのHttpエラー時は共有ボタンを表示しません。
         */
        override fun onReceivedHttpError(
            view: WebView?,
            request: WebResourceRequest?,
            errorResponse: WebResourceResponse?,
        ) {
            // An HTTP error status on the main frame only withholds the share button; unlike
            // onReceivedError, it leaves the server's page visible.
            if (errorResponse != null && request != null) {
                var isMainFrameError = false
                if (request.isForMainFrame || request.isRedirect) {
                    isMainFrameError = true
                }
                if (isMainFrameError) {
                    isErrorShare = true
                }
                super.onReceivedHttpError(view, request, errorResponse)
            }
        }

        private fun onWebViewError() {
            // The bottom close button is hidden with the page, and showWebView restores it through
            // setIndeedApplyBackButton after a successful load.
            binding.indeedWebview.visibility = View.GONE
            binding.indeedWebviewError.webViewErrorContainer.visibility = View.VISIBLE
            binding.indeedApplyBackButton.visibility = View.GONE
        }

        /**
         * isError is used up by the first onPageFinished after an error, which keeps the error
         * view visible; the next finished load shows the WebView again.
         */
        private fun showWebView() {
            if (isError) {
                isError = false
            } else {
                binding.indeedWebview.visibility = View.VISIBLE
                binding.indeedWebviewError.webViewErrorContainer.visibility = View.GONE
                setIndeedApplyBackButton()
            }
        }
    }

    inner class IndeedWebChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            // WebView reports progress from 0 to 100, which is written straight into the progress
            // bar.
            binding.indeedWebviewProgressBar.progress = newProgress
        }

        /**
         * Multiple-window support in onViewCreated sends target-blank links and window.open here;
         * resultMsg is never sent, so no child WebView is created and the target URL is taken from
         * the focused link instead.
         */
        override fun onCreateWindow(
            view: WebView?,
            isDialog: Boolean,
            isUserGesture: Boolean,
            resultMsg: Message?
        ): Boolean {
            // requestFocusNodeHref fills the message's data bundle with the focused link under
            // "url"; without a handler or a url, false declines the new window.
            val handler = (view ?: return false).handler
            val message = handler?.obtainMessage() ?: return false
            view.requestFocusNodeHref(message)
            val url = message.data.getString("url") ?: return false

            // indeedのファイルダウンロードリンク
            if (TwnWebUrl(Uri.parse(url)).isIndeedFileDownloadLink()) {
                val activity = activity ?: return false
                callDownloadFileRepository(activity, url)
                return true
            }

            // blob処理ガチャガチャ
            val uri = Uri.parse(url)
            if (uri.scheme == "blob") {
                // If the activity is null, control falls through to the external-browser branch,
                // which also returns false when there is no activity.
                activity?.let {
                    view.stopLoading()
                    callDownloadFileWebView(it, url)
                    return false
                }
            }
            // 外部ブラウザ表示
            view.stopLoading()
            // Adding CATEGORY_BROWSABLE and clearing component and selector means the intent
            // resolves only through its URL, so a browser or a link-handling app receives it.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                addCategory(Intent.CATEGORY_BROWSABLE)
                component = null
                selector = null
            }
            val activity = activity ?: return false
            activity.startActivity(intent)
            return true
        }

        override fun onShowFileChooser(
            webView: WebView?,
            filePathCallback: ValueCallback<Array<Uri>>?,
            fileChooserParams: FileChooserParams?
        ): Boolean {
            // The picker allows any MIME type and a single result; the callback is kept in upload
            // until onActivityResult answers it.
            upload = filePathCallback
            val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
                addCategory(Intent.CATEGORY_OPENABLE)
                type = "*/*"
            }
            // Uses the Fragment's own startActivityForResult, so the result comes back to
            // onActivityResult with FILE_UPLOAD_REQUEST.
            startActivityForResult(intent, FILE_UPLOAD_REQUEST)
            return true
        }
    }

    /**
     * Callback from FileDownloadFromIndeedRepository: PDFs open in the in-app viewer, other files
     * go to a share chooser, an Error status shows a dialog on the main thread, and any other
     * status is ignored.
     */
    inner class FileDownloadFinished(val context: Context) : FileDownloadFromIndeedRepository.FileDownloadCallback{

        override suspend fun downloadFinished(status: FileDownloadStatus) {
            when(status) {
                is FileDownloadStatus.Success -> {
                    if (status.mimeType == "application/pdf") {
                        startPDFRenderActivity(context, status.downloadFile)
                    } else {
                        // The file is exposed through this FileProvider authority, and
                        // FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read it without
                        // storage permissions.
                        val contentUri = FileProvider.getUriForFile(
                            context,
                            "net.raldarel.recruit.provider",
                            status.downloadFile
                        )

                        try {
                            val shareIntent = Intent(Intent.ACTION_SEND)
                            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri)
                            shareIntent.type = status.mimeType
                            context.startActivity(Intent.createChooser(shareIntent, null))
                        } catch (e: ActivityNotFoundException) {

                        }
                    }
                }
                is FileDownloadStatus.Error -> {
                    withContext(Dispatchers.Main) {
                        val message = R.string.net_error_message
                        showNetWorkErrorDialog(context, message)
                    }
                }

                else -> {

                }
            }
        }
    }

    inner class BackButtonPressed : OnBackPressedCallback(true) {
        /**
         * Delegates every back press to tapBackButton, which decides between finishing, going back
         * in history and calling go.
         */
        override fun handleOnBackPressed() = tapBackButton()
    }

    /**
     * Indeed特有のDLリスナー
     * blob部分の処理は
     *
     * [FileDownloadJavaScriptInterface]に任せます
     */
    private inner class IndeedApplyDownloadListener(val webView: WebView) : DownloadListener {
        /**
         * Only blob URLs are handled, by running the conversion script inside the same hidden
         * WebView whose page owns the blob; other URLs are only reported, and a null url does
         * nothing.
         */
        override fun onDownloadStart(
            url: String?,
            userAgent: String?,
            contentDisposition: String?,
            mimetype: String?,
            contentLength: Long,
        ) {
            url?.let { urlString ->
                if (urlString.startsWith("blob")) {
                    webView.evaluateJavascript(
                        FileDownloadFromIndeedRepository.getBase64StringFromBlobUrl(urlString),
                        null)
                } else {
                    FirebaseCrashlytics.getInstance().recordException(
                        IllegalStateException("blob以外のURLがWebViewに読み込まれた")
                    )
                }
                return
            }
        }
    }

    /**
     * 端末の戻るボタン押下
     */
    private fun tapBackButton() {
        // POP finishes the activity, first setting RESULT_OK with intent_key_is_from_detail when
        // it was opened from a submitted fragment; BROWSER_BACK walks history until none is left
        // and then finishes; with no config, nothing happens.
        when (viewModel.config.value?.leftHeaderButtonAction) {
            AdnetWebViewLeftButtonAction.POP -> {
                if (fromSubmittedFragment) {
                    val intent = Intent().apply {
                        putExtra("intent_key_is_from_detail", true)
                    }
                    activity?.setResult(Activity.RESULT_OK, intent)
                    activity?.finish()
                } else {
                    activity?.finish()
                }
            }
            AdnetWebViewLeftButtonAction.BROWSER_BACK -> {
                if (binding.indeedWebview.canGoBack()) {
                    binding.indeedWebview.goBack()
                } else {
                    activity?.finish()
                }
            }
            AdnetWebViewLeftButtonAction.POP_TO_DETAIL -> {
                /**
                 * 一番始めのページまで戻る。
                 */
                binding.indeedWebview.go(0)
            }
            // わからない値が来たときは何もしない
            else -> {
            }
        }
    }

    /**
     * Declared here but assigned in onCreate, before any back press or activity result can arrive.
     */
    private var fromSubmittedFragment = false
    private lateinit var activityLauncher: ActivityResultLauncher<Intent>

    /**
     * ファイル選択画面から戻ってきたときに呼ばれます。
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A picked file turns into a one-element array, so a chosen document gives [uri] while a
        // cancelled picker with no data gives null; either way the page's callback is answered
        // exactly once and then dropped.
        super.onActivityResult(requestCode, resultCode, data)
        val result: Uri? = data?.dataString?.let { Uri.parse(it) }
        var param: Array<Uri>? = null
        result?.run {
            param = arrayOf(this)
        }

        // パラメータがない場合はnullを通知する
        upload
            ?.takeIf { param != null }
            ?.run { onReceiveValue(param) }
            ?: upload?.onReceiveValue(null)
        upload = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Creating the binding first is required, because initViews and setupShareAction both use
        // it; the activity must be an AppCompatActivity or the cast throws.
        _binding = IndeedWebviewFragmentBinding.inflate(inflater, container, false)
        val activity = (requireActivity() as AppCompatActivity)
        router = WebViewRouter(activity)
        configFactory = AdnetWebViewConfigFactory(requireContext())
        initViews()
        setupShareAction()
        return binding.root
    }

    /**
     * The listener is removed and every WebView destroyed while the binding is still set, because
     * the binding getter throws once _binding is null.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding.indeedSwipeRefreshLayout.viewTreeObserver.removeOnScrollChangedListener(listener)
        binding.indeedWebview.destroy()
        downloadWebViews.forEach { it.destroy() }
        downloadWebViews.clear()
        _binding = null
    }

    /**
     * All menu items, including home, share a 500 ms lock; a second tap within that time returns
     * false and is dropped, and a main-looper post releases the lock.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // 連打防止（0.5秒以内の多重遷移はロック）
        if (isOptionItemClickEvent) {
            return false
        }
        isOptionItemClickEvent = true
        Handler(Looper.getMainLooper()).postDelayed({
            isOptionItemClickEvent = false
        }, 500)

        return when (item.itemId) {
            R.id.detail_header_share -> {
                // The page title and current URL go to the view model; the finished text comes
                // back through openChooser, which setupShareAction observes.
                viewModel.createShareData(
                    requireContext(),
                    binding.indeedWebview.title,
                    Uri.parse(binding.indeedWebview.url))
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * The share item is inflated only when the config's right button is SHARE and a page has
     * finished without a main-frame error; otherwise the menu stays empty.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        val viewConfig = viewModel.config.value ?: return
        when (viewConfig.rightHeaderButton) {
            WebViewRightButtonType.SHARE ->
                if (isDisplayShareButton) {
                    inflater.inflate(R.menu.menu_detail_share, menu)
                    menu.findItem(R.id.detail_header_share)?.isVisible = true
                }
            else -> {}
        }
    }

    /**
     * INVISIBLE keeps the WebView's layout space, so the page does not jump when it is shown again
     * after loading.
     */
    private fun hideWebView() {
        viewModel.config.value?.let {
            if (it.shouldControlWebViewVisibility) {
                binding.indeedWebview.visibility = View.INVISIBLE
            }
        }
    }

    private fun showWebView() {
        viewModel.config.value?.let {
            if (it.shouldControlWebViewVisibility) {
                binding.indeedWebview.visibility = View.VISIBLE
            }
        }
    }

    /**
     * JavaScript window opening and multiple-window support together route new windows to
     * IndeedWebChromeClient.onCreateWindow; the user agent suffix is appended with no separator,
     * and the logging interface is exposed to pages as TWNAndroid.
     */
    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        @Suppress("DEPRECATION")
        binding.indeedWebview.run {
            webViewClient = IndeedWebViewClient()
            webChromeClient = IndeedWebChromeClient()
            addJavascriptInterface(TwnWebViewLogInterface(this@IndeedWebViewFragment.context), "TWNAndroid")
            settings.run {
                javaScriptEnabled = true
                javaScriptCanOpenWindowsAutomatically = true
                setSupportMultipleWindows(true)
                allowFileAccess = true
                allowContentAccess = true
                cacheMode = WebSettings.LOAD_DEFAULT
                domStorageEnabled = true
                // webviewの User-Agent を連結
                userAgentString += USER_AGENT
            }
        }

        binding.indeedApplyBackButton.setOnClickListener {
            // The bottom close button calls the go extension with 0, the same call as the
            // POP_TO_DETAIL back action.
            binding.indeedWebview.go(0)
        }

        // The config was set synchronously in onCreate, so its initial URL is available here.
        binding.indeedWebview.loadUrl(viewModel.config.value?.initUrl?.urlRequest?.uri.toString())

        // プルで更新を許可するかの設定
        viewModel.config.value?.run {
            // Registers the scroll listener only for the first config; doUpdateVisitedHistory
            // later removes or re-adds it as each page's setting changes.
            if (canPullToRefresh == WebViewRefreshable.POSSIBLE) {
                binding.indeedSwipeRefreshLayout.viewTreeObserver.addOnScrollChangedListener(listener)
            }
        }
    }

    /**
     * Pull-to-refresh is allowed only while the page is scrolled to the top: at scrollY 0 it is
     * enabled, and at scrollY 120 it is disabled so a downward drag scrolls the page instead;
     * events are ignored while the fragment is not resumed.
     */
    private val listener: ViewTreeObserver.OnScrollChangedListener = ViewTreeObserver.OnScrollChangedListener {
        if (!isResumed) {
            return@OnScrollChangedListener
        }
        binding.indeedSwipeRefreshLayout.isEnabled = binding.indeedWebview.scrollY == 0
    }

    /**
     * Lock flag for onOptionsItemSelected, set on a tap and cleared 500 ms later on the main
     * looper.
     */
    private var isOptionItemClickEvent = false

    /**
     * 共有Intent
     */
    private fun setupShareAction() {
            // Observed with viewLifecycleOwner, so the observer goes away with the view; a chooser
            // opens only when getContentIfNotHandled returns content.
            viewModel.openChooser.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let { intentAction ->
                openChooserToShareThisApp(intentAction)
            }
        }
    }

    /**
     * Shares the text as text/plain; startChooser itself builds and starts the chooser, using the
     * fragment's activity.
     */
    private fun openChooserToShareThisApp(shareData: String) {
        ShareCompat.IntentBuilder(requireActivity()).run {
            setText(shareData)
            setType("text/plain")
            createChooserIntent()
            startChooser()
        }
    }

    /**
     * Does the same work as the private overload, but with a caller-supplied context, so it can be
     * called without requireActivity.
     */
    fun openChooserToShareThisApp(context: Context, shareData: String) {
        ShareCompat.IntentBuilder(context).run {
            setText(shareData)
            setType("text/plain")
            createChooserIntent()
            startChooser()
        }
    }
}
