/*
 * Hosts a web page in a fragment, using the URL and a source code from the fragment arguments,
 * with query parameters of that URL setting the toolbar colour and whether the toolbar and its
 * right icon show. initViews takes a WebView from WebViewPool, attaches the inner client and adds
 * it to the container, and then loadData loads the URL. The client shows the failure layout, which
 * hideLoadFailedUI hides again, and both the retry button and onRetryLoadData reload that same
 * WebView. Back handling first deals with extra WebViews stacked on top in the container, then
 * walks the base WebView's history.
 */
package com.common.foundation.web

import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.viewbinding.ViewBinding

import com.common.foundation.ui.BaseFragment
import com.common.foundation.ui.CustomToolbarLayout
import com.common.foundation.utils.expand.toast
import com.common.foundation.utils.expand.visibility
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.solravan.ai.R
import com.solravan.ai.databinding.FragmentWebviewBinding

import java.util.concurrent.atomic.AtomicBoolean

open class WebViewFragment : BaseFragment<FragmentWebviewBinding>() {

    companion object {
        const val TAG = "WebViewFragment"
        const val EXTRA_URL = "url"
        const val FROM = "from"
        //订阅服务
        const val FROM_SERVICE = 1
        const val FROM_ABOUT_US = 10 //关于我们
        const val FROM_LOGIN_CONTACT = 20 //登录页联系方式
        const val FROM_EMAIL_CONTACT = 21 //邮箱联系方式
        //其他
        const val FROM_OTHER = 101
        const val REQUESTCODE_CONTACT = 1
        const val CAMERA_REQUEST_CODE = 2
        const val ALBUM_REQUEST_CODE = 3
        const val CAMERA_SELECTED_IMAGE = "image/*"
        const val CAMERA_FRONT_CHARACTER = "front/*"
        const val CAMERA_BACK_CHARACTER = "back/*"
        const val BLANK_PAGE = "about:blank"

        const val KEY_THEMECOLOR     = "themecolor"
        const val KEY_HIDE_TITLE_BAR = "hideTitleBar"
        const val KEY_HIDE_MENU      = "hideMenu"
        //title 可用
        const val KEY_TITLE_BAR_AVAILABLE = "isTitleBarAvailable"

    }

    /**
     * true : 加载出错
     */
    private var isLoadError = false
    //耗时统计
    private var startTime = 0L

    /**
     * enableSlowWholeDocumentDraw is process-wide and only takes effect if called before any
     * WebView is created, so it runs as each fragment instance is built; it lets the whole
     * document be drawn, not just the visible part, at some cost in speed.
     */
    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            WebView.enableSlowWholeDocumentDraw()
        }
    }

    //基础WebView
    private var webView: WebView? = null
    /**
     * Set by showH5Loading and cleared by hideH5Loading; the atomic type lets other threads read
     * it.
     */
    val h5LoadingFlag = AtomicBoolean(false)
    /**
     * When false, goBack returns false at once, so toolbar navigation finishes the fragment
     * instead of stepping back through page history.
     */
    var h5CanGoBackOnBackPressed = true
    private var mUrl: String = ""
    //webView当前的url
    private var currentUrl: String = ""
    private var mBarColor: String = ""

    private var hideMenu = false
    private var hideTitleBar = false
    private var titleBarAvailable = true

    /**
     * 页面来源, 默认为 FROM_OTHER
     */
    private var mType = FROM_OTHER

    /**
     * The pooled WebView and any WebViews stacked over it are children of this container; goBack
     * treats the last child as the topmost page.
     */
    protected val webViewContainer: ViewGroup?
        get() = binding.flWebViewContainer

    /**
     * 状态栏是否为深色
     */
    private var isDark = true

    override fun isDarkerStatusBar(): Boolean = isDark

    override fun getCustomToolbarLayout(): CustomToolbarLayout? = binding.customToolbarLayout

    /**
     * ViewBinding has a single getRoot method, so this lambda makes binding.webViewFailed the root
     * whose visibility the error callbacks and hideLoadFailedUI switch.
     */
    override fun getFailedLayoutBind(): ViewBinding? = ViewBinding { binding.webViewFailed }

    override fun onRetryLoadData() {
        super.onRetryLoadData()
        webView?.reload()
    }

    /**
     * True only for the about-us and the two contact source codes.
     */
    fun isCustomTitle() = mType == FROM_ABOUT_US
            || mType == FROM_LOGIN_CONTACT
            || mType == FROM_EMAIL_CONTACT

    override fun initVariables(savedInstanceState: Bundle?) {
        super.initVariables(savedInstanceState)
        arguments?.let {
            mUrl = it.getString(EXTRA_URL) ?: ""
            // Passing the current value as the default keeps FROM_OTHER when the argument is
            // absent.
            mType = it.getInt(FROM, mType)
        }
        // Must run after mUrl is read; with an empty URL every query lookup misses and all flags
        // take their defaults.
        parseParameters()
        Log.d(TAG, "initVariables>>mUrl:$mUrl , mType:$mType , mColor:$mBarColor , hideTitleBar:$hideTitleBar , hideMenu:$hideMenu , titleBarAvailable : $titleBarAvailable")
    }

    /**
     * 从url中解析标题栏颜色及标题栏、菜单的显示参数
     * 示例: https://www.baidu.com/member_rights.html?lang=zh&themecolor=ECC567
     */
    private fun parseParameters() {
        try {
            val uri = Uri.parse(mUrl)
            mBarColor = uri.getQueryParameter(KEY_THEMECOLOR) ?: ""
            // Any value other than exactly "0" counts as true, and a missing value hides the title
            // bar, e.g. hideTitleBar=0 shows it while hideTitleBar=no or no parameter hides it.
            hideTitleBar = (uri.getQueryParameter(KEY_HIDE_TITLE_BAR) ?: "1") != "0"
            // Unlike the title bar, the menu shows unless hideMenu is present with a value other
            // than "0".
            hideMenu = (uri.getQueryParameter(KEY_HIDE_MENU) ?: "0") != "0"
            titleBarAvailable = (uri.getQueryParameter(KEY_TITLE_BAR_AVAILABLE) ?: "1") != "0"
        } catch (e: Throwable) {
            // Fields assigned before the throw keep their parsed values and the rest keep their
            // previous ones.
            FirebaseCrashlytics.getInstance().recordException(Exception("url parseParameters failed url=$mUrl", e))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // If the base inflation throws, the user gets a toast, the error is recorded, the fragment
        // finishes and a bare View is returned so the framework still receives a non-null view.
        return try {
            super.onCreateView(inflater, container, savedInstanceState)
        } catch (e: Throwable) {
            Log.e(TAG, "WebView init failed", e)
            toast(R.string.network_error)
            FirebaseCrashlytics.getInstance().recordException(Exception("WebView init failed!", e))
            finish()
            return View(context)
        }
    }

    override fun initViews() {
        super.initViews()
        initWebView()
        binding.buttonFailReload.setOnClickListener { onRetryLoadData() }

        getCustomToolbarLayout()?.setNavigationOnClickListener {
            // goBack returns true when it consumed the press by stepping back or removing a
            // stacked WebView; otherwise the fragment closes.
            if (!goBack()) {
                finish()
            }
        }

        //自定义了颜色
        if (mBarColor.isNotEmpty()) {
            // The query carries bare hex while Color.parseColor needs a leading '#', e.g.
            // themecolor=ECC567 becomes "#ECC567".
            mBarColor = "#$mBarColor"
            val color = Color.parseColor(mBarColor)
            refreshCustomToolbarLayout()
            getCustomToolbarLayout()?.setBackgroundColor(color)
        }

        //标题栏是否显示
        val hideToolbar = if (!titleBarAvailable) true else hideTitleBar
        getCustomToolbarLayout()?.setVisibility((!hideToolbar).visibility)
        //菜单按钮是否显示
        getCustomToolbarLayout()?.setRightIconVisibility((!hideMenu).visibility)
    }

    private fun initWebView() {
        try {
            // If this throws, the fragment finishes with the same toast and report as
            // onCreateView, and webView stays null so later safe calls on it do nothing.
            webView = WebViewPool.getWebView(supportContext).apply {
                webViewClient = MyWebViewClient()
                webViewContainer?.addView(this)
            }
        } catch (e: Throwable) {
            Log.e(TAG, "WebView init failed", e)
            toast(R.string.network_error)
            FirebaseCrashlytics.getInstance().recordException(Exception("WebView init failed!", e))
            finish()
        }
    }

    override fun loadData() {
        super.loadData()
        //添加需要加载的地址
        Log.d(TAG, "loadData>>mUrl:$mUrl")
        webView?.loadUrl(mUrl)
    }

    private fun goBack(): Boolean {
        if (!h5CanGoBackOnBackPressed) {
            return false
        }
        // With a base WebView plus one stacked on top, a press first steps back inside the top
        // one; once it has no history it is removed, and either way the press counts as handled.
        webViewContainer?.let { container ->
            if (container.childCount > 1) {
                val last = container.getChildAt(container.childCount - 1)
                if (last is WebView) {
                    if (!goBack(last)) {
                        // 顶层WebView无法后退时将其移除
                        container.removeView(last)
                    }
                    // 消费返回事件
                    return true
                }
            }
        }
        return goBack(webView)
    }

    private fun goBack(webView: WebView?): Boolean {
        if (webView == null) {
            return false
        }
        // 对于特定url, 点击后退, 直接返回底层页面, 无需当前页面返回
        if (webView.url == BLANK_PAGE) {
            return false
        }
        if (webView.canGoBack()) {
            // 当前页面就是初始加载的url时, 不消费返回事件
            val originalUrl = webView.copyBackForwardList()?.currentItem?.originalUrl
            // The originalUrl check keeps the press unconsumed when the current entry was
            // requested as mUrl, so the fragment closes instead of stepping back.
            if (originalUrl != mUrl) {
                webView.goBack()
                return true
            }
        }
        return false
    }

    private fun nativeInvokeJsMethod(type: String?, content: String? = null) {
        // Calls the page's nanoClientToWebView with two single-quoted string arguments; a null
        // type or content is sent as an empty string.
        webView?.loadUrl("javascript:nanoClientToWebView('${type.orEmpty().escapeJsString()}','${content.orEmpty().escapeJsString()}')")
    }

    // 转义后可安全放入单引号包裹的JS字符串
    private fun String.escapeJsString(): String =
        replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r")

    /**
     * Compares the two URL strings as given; any difference counts as a resource failure.
     */
    private fun isResourceUrl(
        loadUrl: String?,
        requestUrl: String?,
    ): Boolean {
        // 如果加载的页面和请求不一致, 则可能是对应的资源错误
        return loadUrl != requestUrl
    }

    /**
     * 执行H5的js
     */
    private fun invokeJsMethod(js: String) {
        Log.d(TAG, "invokeJsMethod>>js:$js")
        val sdkInt = Build.VERSION.SDK_INT
        // evaluateJavascript runs the script and accepts a result callback, here ignored; the
        // older fallback hands the string to loadUrl, which runs it only with a javascript:
        // prefix.
        if (sdkInt >= Build.VERSION_CODES.KITKAT) {
            webView?.evaluateJavascript(js) { }
        } else {
            webView?.loadUrl(js)
        }
    }

    /**
     * 隐藏加载失败页面
     */
    fun hideLoadFailedUI() {
        // Clears the error flag and hides the failure layout together so the two stay in step.
        isLoadError = false
        getFailedLayoutBind()?.root?.visibility = View.GONE
    }

    /**
     * 显示加载
     */
    fun showH5Loading() {
        showLoading()
        h5LoadingFlag.set(true)
    }

    /**
     * 关闭加载
     */
    fun hideH5Loading() {
        hideLoading()
        h5LoadingFlag.set(false)
    }

    inner class MyWebViewClient : WebViewClient() {

        /**
         * Both overloads only log and defer to the base class, so the WebView handles every
         * navigation itself.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?, ): Boolean {
            val uri = request?.url
            val hitTestResult = view?.hitTestResult
            Log.d(TAG, "shouldOverrideUrlLoading>>hitTestResult.type:${hitTestResult?.type}, request.url:$uri")
            return super.shouldOverrideUrlLoading(view, request)
        }

        @Suppress("DEPRECATION")
        override fun shouldOverrideUrlLoading(
            view: WebView?,
            url: String?,
        ): Boolean {
            return super.shouldOverrideUrlLoading(view, url)
        }

        override fun onPageStarted(
            view: WebView?,
            url: String?,
            favicon: Bitmap?,
        ) {
            super.onPageStarted(view, url, favicon)
            // Restarted on every page start, including redirects, so the time logged in
            // onPageFinished covers only the latest start.
            startTime = System.currentTimeMillis()
            Log.d(TAG, "onPageStarted>>view.url:${view?.url}, url:$url")
            //H5页面在加载中...
            currentUrl = view?.url ?: ""
            // A reload after an error starts a new page and clears the failure layout here, except
            // when the page is about:blank.
            if (currentUrl != BLANK_PAGE) {
                hideLoadFailedUI()
            }
        }

        override fun onPageFinished(
            view: WebView?,
            url: String?,
        ) {
            super.onPageFinished(view, url)
            //H5页面已结束加载
            val costTime = System.currentTimeMillis() - startTime
            Log.d(TAG, "onPageFinished>>costTime:${costTime},url:$url")
            h5LoadingFlag.get()
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?,
        ) {
            super.onReceivedError(view, request, error)
            Log.d(TAG, "onReceivedError>>view.url:${view?.url}, request.url:${request?.url}, error:${error?.errorCode}，${error?.description}")
            // Runs for every failed request, subresources included, so any error hides the loading
            // indicator.
            hideLoading()
            val loadUrl = view?.url
            val requestUrl = request?.url
            if (isResourceUrl(loadUrl = loadUrl.toString(), requestUrl = requestUrl.toString())) {
                //资源错误， 目前不知道咋整
                request?.isForMainFrame
            }
        }

        @Suppress("DEPRECATION")
        override fun onReceivedError(
            view: WebView?,
            errorCode: Int,
            description: String?,
            failingUrl: String?,
        ) {
            super.onReceivedError(view, errorCode, description, failingUrl)
            Log.d(TAG, "onReceivedError>>url:$mUrl, errorCode:$errorCode, failingUrl:$failingUrl")
            // Main-frame failures reach this method on every API level (the newer overload calls
            // it for them), so the page fails over to the reload button here.
            isLoadError = true
            getFailedLayoutBind()?.root?.visibility = View.VISIBLE
        }

        override fun onReceivedHttpError(
            view: WebView?,
            request: WebResourceRequest?,
            errorResponse: WebResourceResponse?,
        ) {
            super.onReceivedHttpError(view, request, errorResponse)
            Log.d(TAG, "onReceivedHttpError>>view.url:${view?.url}, request.url:${request?.url}, statusCode:${errorResponse?.statusCode}, reasonPhrase:${errorResponse?.reasonPhrase}")
            val statusCode = errorResponse?.statusCode
            val loadUrl = view?.url
            val requestUrl = request?.url
            // Failures for subresources end here, so only main-page HTTP errors reach the status
            // checks below.
            if (isResourceUrl(loadUrl = loadUrl, requestUrl = requestUrl?.toString())) {
                //以下是资源错误，目前不知道咋整
                return
            }
            if (statusCode == 404) {
                //此种情况就是链接失败
            } else if (statusCode != null && statusCode >= 500) {

            }
        }
    }
}
