/*
 * An abstract activity base that runs a fixed setup sequence in onCreate. It only runs when
 * initVariables returns true: orientation lock, optional transparent window, view binding, status
 * bar, views, LiveData observers, then loadData. Subclasses change behaviour by overriding hooks
 * that return flags, resource ids or optional views (toolbar, skeleton, empty and failed pages).
 * onNewIntent reruns initVariables and then only loadData. The loading state of every view model
 * from getViewModels drives one shared LoadingDialog. getResources applies AutoSize density
 * conversion on each call while needUiAdapter is true.
 */
package com.common.foundation.ui

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Resources
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.common.foundation.dialog.LoadingDialog
import com.common.foundation.livedata.observerNonSticky
import com.common.foundation.mvvm.BaseViewModel
import com.common.foundation.utils.MainHandler
import com.common.foundation.utils.StatusBarUtils
import com.common.foundation.utils.expand.editGetFocus
import com.common.foundation.utils.expand.executeIntent
import com.common.foundation.utils.expand.showIf
import com.common.foundation.viewbind.ActivityBinding
import com.common.foundation.viewbind.ActivityBindingDelegate
import com.solravan.ai.R
import me.jessyan.autosize.AutoSizeCompat

/**
 * ActivityBinding calls are forwarded to an ActivityBindingDelegate created per instance, which
 * supplies setContentViewWithBinding used in onCreate.
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity(),
    ILoading,
    ActivityBinding<VB> by ActivityBindingDelegate<VB>() {
    companion object {
        const val TAG = "BaseActivity"
        const val DEBUG = true
    }

    /**
     * Built on first use by showLoading or hideLoading, with this activity as its context, and
     * then shared by every loading observer.
     */
    private val mLoadingDialog: LoadingDialog by lazy { LoadingDialog(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When initVariables returns false, every step below is skipped, so no content view is
        // bound and loadData is not called.
        if (initVariables(savedInstanceState, false)) {
            if (isNeedPortraitScreen()) {
                // This assignment goes through the overridden setRequestedOrientation below, which
                // logs and swallows any failure.
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
            if (isSetWindowFullyTransparent()) {
                setWindowFullyTransparent()
            }
            if (isNeedLayoutRes()) {
                // Binding happens before initStatusBar and initViews so that the views they touch
                // already exist.
                setContentViewWithBinding(this)
            }
            initStatusBar()
            initViews()
            // Observers are attached before loadData so that loading changes started by loadData
            // reach the dialog.
            observeLiveData()
            loadData()
        }
    }

    /**
     * 初始化状态栏（可重写）
     */
    open fun initStatusBar() {
        // The default makes the status bar full screen; override it to keep the standard bar.
        StatusBarUtils.fullScreen(this)
    }

    /**
     * 初始化变量，运行在 onCreate 方法中。
     *
     * @param savedInstanceState 先前保存的状态，可用于恢复变量。
     * @param isFromOnNewIntent  表示方法是在 onNewIntent 方法中被调用的。
     *                           如果为 `true`，则表示从 onNewIntent 调用；
     *                           如果为 `false`，则表示在 onCreate 中调用。
     * @return 变量初始化是否成功。如果初始化失败，则返回 `false`。
     *
     */
    open fun initVariables(savedInstanceState: Bundle?, isFromOnNewIntent: Boolean): Boolean {
        return true
    }

    /**
     * 设置屏幕方向为竖屏（可重写）
     */
    protected open fun isNeedPortraitScreen(): Boolean {
        return true
    }

    /**
     * 防止崩溃
     *
     * @param requestedOrientation 界面方向
     */
    override fun setRequestedOrientation(requestedOrientation: Int) {
        // Any Throwable from the platform call is logged under TAG and dropped, so the caller
        // (including onCreate) continues.
        try {
            super.setRequestedOrientation(requestedOrientation)
        } catch (e: Throwable) {
            Log.e(TAG, "setRequestedOrientation failed", e)
        }
    }

    override fun getResources(): Resources {
        if (needUiAdapter()) {
            try {
                // This runs on every resources lookup, adjusting the global density before the
                // same Resources object is returned.
                AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources())
            } catch (e: IllegalArgumentException) {
                throw e
            }
        }
        return super.getResources()
    }

    open fun isSetWindowFullyTransparent(): Boolean {
        return false
    }

    /**
     * 是否适配ui
     *
     * @return 返回true则自适应尺寸
     */
    open fun needUiAdapter(): Boolean {
        return true
    }

    /**
     * 当Activity已被实例化并再次启动时，调用此方法。<br></br>
     * 例如，通常情况下通过Intent跳转到已存在的Activity时，会调用此方法
     *
     * @param intent 接收到的Intent，用于新的启动
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent lets initVariables and loadData read the new extras through
        // getIntent; no saved state is passed.
        setIntent(intent)
        if (initVariables(null, true)) {
            // do not init view like onCreate(), but only init data.
            loadData()
        }

    }

    /**
     * 初始化控件
     */
    open fun initViews() {
        // If a subclass supplies a failed layout, its root is shown or hidden according to
        // shouldShowDefaultFailed, which defaults to false.
        getFailedLayoutBind()?.root?.let {
            it.showIf(shouldShowDefaultFailed())
        }
        refreshCustomToolbarLayout()
    }

    /**
     * 页面加载数据
     */
    open fun loadData() {

    }

    /**
     * 显示骨架图
     */
    fun showSkeletonLayout() {
        getSkeletonLayout()?.visibility = View.VISIBLE
    }

    /**
     * 关闭骨架图
     */
    fun hideSkeletonLayout() {
        getSkeletonLayout()?.visibility = View.GONE
    }

    /**
     * 是否需要使用默认的错误页面
     */
    protected open fun shouldShowDefaultFailed(): Boolean {
        return false
    }

    /**
     * 绑定视图和布局
     */
    open fun isNeedLayoutRes(): Boolean {
        return true
    }

    /**
     * 重新加载数据
     */
    open fun onRetryLoadData() {
        // The default only hides the failed page; overrides that reload should call super to keep
        // that step.
        hideFailedPage()
    }

    /**
     * 隐藏错误页面
     */
    open fun hideFailedPage() {
        val initFailedView = getFailedLayoutBind()?.root
        if (initFailedView != null) {
            initFailedView.visibility = View.GONE
        }
    }

    /**
     * 显示错误页面
     */
    open fun showFailedPage() {

    }

    /**
     * 隐藏空页面
     */
    open fun hideEmptyPage() {
        getEmptyLayout()?.visibility = View.GONE
    }

    /**
     * 展示空页面
     */
    open fun showEmptyPage() {
        getEmptyLayout()?.visibility = View.VISIBLE
    }

    /**
     * toolbar基类来自定义，可以重写
     */
    open fun getCustomToolbarLayout(): CustomToolbarLayout? {
        return null
    }

    /**
     * 刷新toolbar
     */
    fun refreshCustomToolbarLayout() {
        // Nothing is styled unless a subclass returns a toolbar; colours and icon follow
        // isDarkerStatusBar through the getters below.
        getCustomToolbarLayout()?.let {
            it.setToolbarBgColor(getToolBarBgColorRes())
            it.setNavigationIcon(getNavigationIcon())
            it.setTitleTextColor(getTitleTextColorId())
            // Only a positive id is applied, so the default 0 leaves the toolbar title unchanged.
            if (getTitleResId() > 0) {
                it.setTitle(getTitleResId())
            }
            it.setNavigationOnClickListener {
                onBackPressed()
            }
        }
    }


    /**
     * toolbar暗色字体适配
     */
    open fun isDarkerStatusBar(): Boolean {
        return true
    }

    open fun getTitleResId(): Int {
        return 0
    }

    open fun getNavigationIcon(): Int {
        // With isDarkerStatusBar true you get the white back icon, white title and
        // colorPrimaryDark background; with false you get the plain back icon,
        // toolbar_title_text_color title and white background.
        return if (isDarkerStatusBar()) {
            R.drawable.svg_back_white
        } else {
            R.drawable.svg_back
        }
    }

    open fun getTitleTextColorId(): Int {
        return if (isDarkerStatusBar()) {
            R.color.white
        } else {
            R.color.toolbar_title_text_color
        }
    }

    open fun getToolBarBgColorRes(): Int {
        return if (isDarkerStatusBar()) {
            R.color.colorPrimaryDark
        } else {
            R.color.white
        }
    }

    override fun showLoading(cancelable: Boolean) {
        mLoadingDialog.apply {
            // Cancelable is updated on every call, even while the dialog is showing; show runs
            // only when it is hidden, so repeated calls don't stack dialogs.
            this.setCancelable(cancelable)
            if (!this.isShowing) show()
        }
    }

    override fun hideLoading() {
        mLoadingDialog.dismiss()
    }


    /**
     * 统一管理ViewModel，主要是loading状态统一处理
     */
    open fun getViewModels(): ArrayList<BaseViewModel>? {
        return null
    }

    /**
     * 打开系统定位界面
     */
    fun startLocationSettingUI() {
        try {
            startActivity(
                Intent(
                    Settings.ACTION_LOCATION_SOURCE_SETTINGS
                )
            )
        } catch (ignored: Exception) {
        }
    }

    /**
     * 仅在Activity未结束且未销毁时执行body
     */
    fun runSafely(body: () -> Unit) {
        // body runs only while the activity is neither finishing nor destroyed; otherwise it is
        // dropped with a debug log.
        if (!isFinishing && !isDestroyed) {
            body()
        } else {
            Log.d(TAG, "not safe stop>>")
        }
    }

    /**
     * This is the negation of the runSafely guard and is true once finishing has started.
     */
    val isUIDestroyed: Boolean
        /**
         * Activity是否销毁
         *
         * @return true已经结束或销毁
         */
        get() = isFinishing || isDestroyed

    /**
     * 观察viewModel
     */
    open fun observeLiveData() {
        getViewModels()?.let {
            for (viewModel in it) {
                // All view models share one dialog, so any one reporting false hides it even if
                // another is still loading.
                viewModel.loading.observerNonSticky(this) { isLoading ->
                    if (isLoading) {
                        showLoading()
                    } else {
                        hideLoading()
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * 是否需要设置状态栏颜色
     */
    open fun isNeedSetStatusBarColor(): Boolean {
        return true
    }

    /**
     * 获取状态栏颜色
     */
    open fun getStatusBarColorResId(): Int {
        return R.color.white
    }

    /**
     * 获取骨架图根视图
     */
    open fun getSkeletonLayout(): View? {
        return null
    }

    /**
     * 获取失败视图
     */
    open fun getFailedLayoutBind(): ViewBinding? {
        return null
    }

    /**
     * 获取空页面的根视图
     */
    open fun getEmptyLayout(): ConstraintLayout? {
        return null
    }

    /**
     * 背景变为全透明
     */
    fun setWindowFullyTransparent() {
        // Setting alpha to 0 only takes effect once the modified attributes are assigned back to
        // the window.
        val lp = window.attributes
        lp.alpha = 0f
        window.attributes = lp
    }

    fun showEditSoftInput(editor: EditText?) {
        if (null == editor) {
            return
        }
        // A null editor is ignored; focus is requested 300 ms later on the main handler rather
        // than immediately.
        MainHandler.postDelay({ editGetFocus(editor) }, 300)
    }

    fun onClickHome() {
        // This intent opens the launcher home screen; FLAG_ACTIVITY_NEW_TASK is required because
        // it is started from the application context.
        val intent = Intent(Intent.ACTION_MAIN)
        intent.addCategory(Intent.CATEGORY_HOME)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
        executeIntent(applicationContext, intent)
    }
}
