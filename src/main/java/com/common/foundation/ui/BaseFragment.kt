/*
 * Base fragment that inflates its view binding through a delegate and runs a fixed setup sequence
 * once the view exists. It tracks whether the fragment is really visible to the user and forwards
 * loading dialogs and fragment navigation to the hosting activity. Start/stop, hide/show and view
 * attach/detach events all feed checkVisibility, which reports only changes through
 * onFragmentVisibilityChanged. Subclasses override hooks (title, toolbar, skeleton, failed layout,
 * view models) that initViews, observeLiveData and the show/hide helpers read. Navigation calls
 * hide the soft keyboard first and do nothing more when the activity does not implement
 * IFragmentSwitch.
 */
package com.common.foundation.ui

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import com.common.foundation.livedata.observerNonSticky
import com.common.foundation.mvvm.BaseViewModel
import com.common.foundation.utils.MainHandler
import com.common.foundation.utils.expand.editGetFocus
import com.common.foundation.utils.expand.hideSoftInput
import com.common.foundation.viewbind.FragmentBinding
import com.common.foundation.viewbind.FragmentBindingDelegate
import com.solravan.ai.App
import com.solravan.ai.R

abstract class BaseFragment<VB : ViewBinding> : Fragment(), OnFragmentVisibilityChangedListener,
    View.OnAttachStateChangeListener, ILoading, IFragmentSwitch, FragmentBinding<VB> {

    companion object {
        const val DEBUG = true
        const val TAG = "BaseFragment"

        inline fun <reified T> getInstance(context: Context, clazz: Class<T>, bundle: Bundle? = null): T {
            // Creates the fragment reflectively by class name, so T needs a public no-argument
            // constructor, and the bundle becomes its arguments.
            return Fragment.instantiate(context, clazz.name, bundle) as T
        }
    }


    /**
     * Set in onDestroyView and cleared in onViewCreated, so it describes the current view, not the
     * fragment instance.
     */
    protected var isDestroyView = false
        private set
    /**
     * Last visibility reported; checkVisibility compares against it so the callback fires only on
     * transitions.
     */
    protected var mVisible = false
    /**
     * True only between onStart and onStop.
     */
    protected var isForeground = false

    /**
     * Holds the binding created in onCreateView; the binding property reads from it.
     */
    private val bindingDelegate = FragmentBindingDelegate<VB>()

    /**
     * 应用级Resources
     */

    val resource: Resources by lazy { App.appContext.resources }

    /**
     * With a darker status bar these three hooks pick the white back icon, white title and
     * colorPrimaryDark background.
     */
    open fun getNavigationIcon() = if (isDarkerStatusBar()) R.drawable.svg_back_white else R.drawable.svg_back
    open fun getTitleTextColorId() = if (isDarkerStatusBar()) R.color.white else R.color.toolbar_title_text_color
    open fun getToolBarBgColorRes() = if (isDarkerStatusBar()) R.color.colorPrimaryDark else R.color.light_theme_color


    /**
     * 显示骨架屏布局
     */
    fun showSkeletonLayout() {
        getSkeletonLayout()?.visibility = View.VISIBLE
    }

    /**
     * 隐藏骨架屏布局
     */
    fun hideSkeletonLayout() {
        getSkeletonLayout()?.visibility = View.GONE
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return createViewWithBinding(inflater, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reset because the same instance can get a new view after an earlier onDestroyView, for
        // example when it returns from the back stack.
        isDestroyView = false
        // The listener is attached to this view, so a later view needs its own registration, which
        // this line does on each onViewCreated.
        view.addOnAttachStateChangeListener(this)
        // Order matters: variables before views, views before observers, and loadData last so
        // loading-state observers exist before any load starts.
        initVariables(savedInstanceState)
        initViews()
        observeLiveData()
        loadData()
    }

    /**
     * 获取状态栏颜色
     */
    open fun getStatusBarColorResId() =
        getToolBarBgColorRes()

    open fun initVariables(savedInstanceState: Bundle?) {
    }

    open fun initViews() {
        refreshCustomToolbarLayout()
    }

    /**
     * 刷新CustomToolbarLayout控件属性
     */
    open fun refreshCustomToolbarLayout() {
        getCustomToolbarLayout()?.apply {
            setToolbarBgColor(getToolBarBgColorRes())
            setNavigationIcon(getNavigationIcon())
            setTitleTextColor(getTitleTextColorId())
            // The default 0 leaves the toolbar title untouched.
            if (getTitleResId() > 0) {
                setTitle(getTitleResId())
            }
            // The default onBackPressed returns false and does nothing, so subclasses must
            // override it for the toolbar back button to act.
            setNavigationOnClickListener { onBackPressed() }
        }
    }

    /**
     * 是否需要设置状态栏颜色
     */
    open fun isNeedSetStatusBarColor(): Boolean = true


    /**
     * 上一级Fragment统一处理返回按键
     */
    open fun onFragmentBackPressed(): Boolean {
        return false
    }

    open fun isDarkerStatusBar(): Boolean {
        return false
    }

    open fun onBackPressed(): Boolean {
        return false
    }

    open fun getTitleResId(): Int {
        return 0;
    }

    open fun getCustomToolbarLayout(): CustomToolbarLayout? {
        return null
    }

    open fun getFailedLayoutBind(): ViewBinding? {
        return null
    }

    /**
     * 骨干屏布局
     */
    open fun getSkeletonLayout(): View? {
        return null
    }

    open fun loadData() {

    }

    open fun onRefresh() {

    }

    /**
     * The default only hides the failed page and starts no reload.
     */
    open fun onRetryLoadData() {
        hideFailedPage()
    }

    /**
     * 响应ViewModel的加载状态,显示或隐藏加载框
     */
    open fun observeLiveData() {
        // With a null list no observers are added; each view model's loading flag shows or hides
        // the activity's loading dialog.
        getMoreViewModels()?.forEach { viewModel ->
            viewModel.loading.observerNonSticky(this) { show ->
                if (show) {
                    showLoading()
                } else {
                    hideLoading()
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        isForeground = true
        // Passing true does not make the fragment visible by itself; isVisibleUser must also hold.
        checkVisibility(true)
    }

    override fun onStop() {
        super.onStop()
        isForeground = false
        checkVisibility(false)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Hide/show events after the view is destroyed are ignored.
        if (!isDestroyView) {
            checkVisibility(!hidden)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        isDestroyView = true
    }

    open fun getMoreViewModels(): ArrayList<BaseViewModel>? {
        return null
    }

    fun getSupportContext(): Context {
        // Falls back to the application context when detached, so the result is never null but may
        // not be an Activity.
        return activity ?: App.appContext
    }

    val supportContext: Context
        @JvmName("supportContext") get() = getSupportContext()

    private fun checkVisibility(windowVisible: Boolean) {
        // Example: started (windowVisible true) but hidden gives isVisibleUser false, so
        // nowVisible is false; if mVisible was already false nothing is reported.
        val nowVisible = isVisibleUser() && !isDestroyView && windowVisible
        if (nowVisible != mVisible) {
            mVisible = nowVisible
            onFragmentVisibilityChanged(mVisible)
        }
    }

    open fun isFinish(): Boolean {
        // A null activity alone does not count as finished; detachment or a destroyed view does.
        return activity?.isFinishing == true || isDetached || isDestroyView
    }

    private fun isVisibleUser(): Boolean {
        // A non-null window token means the view is currently attached to a window.
        return isAdded && !isHidden && view != null && view!!.windowToken != null
    }

    open fun hideFailedPage() {
        getFailedLayoutBind()?.root?.visibility = View.GONE
    }

    /**
     * Leaving the window always makes the fragment count as invisible.
     */
    final override fun onViewDetachedFromWindow(v: View) {
        checkVisibility(false)
    }

    final override fun onViewAttachedToWindow(v: View) {
        checkVisibility(true)
    }

    override fun onFragmentVisibilityChanged(visible: Boolean) {
        Log.d(TAG, "${this::class.java.name}-onFragmentVisibilityChanged visible ==== $visible")
    }

    override fun showLoading(cancelable: Boolean) {
        // No-op when the host is not a BaseActivity.
        getBaseActivity()?.showLoading(cancelable)
    }

    override fun hideLoading() {
        getBaseActivity()?.hideLoading()
    }

    fun getBaseActivity(): BaseActivity<*>? {
        return activity as? BaseActivity<*>
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> getCurrentActivity(): T? = activity.takeIf { it?.isFinishing != true } as T?

    fun runSafely(body: (activity: BaseActivity<*>) -> Unit) {
        // The body runs only when a BaseActivity is present and not finishing.
        val currentActivity = activity.takeIf { it?.isFinishing != true } as? BaseActivity<*>
        currentActivity?.let {
            body(it)
        }
    }

    override fun switchFragment(fragment: Fragment, currFragmentTag: String?, withAnim: Boolean): String {
        hideSoftInput()
        // Returns an empty string when the host cannot switch fragments.
        return (activity as? IFragmentSwitch)?.switchFragment(fragment, currFragmentTag, withAnim) ?: ""
    }

    /**
     * currFragmentTag is not passed on here, nor in reloadRootFragment or showToFragment.
     */
    override fun replaceFragment(fragment: Fragment, currFragmentTag: String?, withAnim: Boolean, verticalAnim: Boolean) {
        hideSoftInput()
        (activity as? IFragmentSwitch)?.replaceFragment(fragment, withAnim = withAnim, verticalAnim = verticalAnim)
    }

    override fun reloadRootFragment(fragment: Fragment, currFragmentTag: String?) {
        hideSoftInput()
        (activity as? IFragmentSwitch)?.reloadRootFragment(fragment)
    }

    override fun showToFragment(fragment: Fragment, currFragmentTag: String?) {
        hideSoftInput()
        (activity as? IFragmentSwitch)?.showToFragment(fragment)
    }

    override fun pop(withAnim: Boolean): Boolean {
        hideSoftInput()
        // False when the host does not implement IFragmentSwitch.
        return (activity as? IFragmentSwitch)?.pop(withAnim) == true
    }

    fun hideSoftInput() {
        activity?.let { hideSoftInput(it) }
    }

    fun showEditSoftInput(view: EditText?) {
        view ?: return
        // A null view is ignored; otherwise focusing is posted to the main handler after 300 ms.
        MainHandler.postDelay({ editGetFocus(view) }, 300L)
    }

    open fun finish() {
        activity?.finish()
    }

    /**
     * Reads whatever the delegate created in onCreateView.
     */
    override val binding: VB get() = bindingDelegate.binding

    override fun Fragment.createViewWithBinding(inflater: LayoutInflater, container: ViewGroup?): View? {
        // Hands this fragment to the delegate, which performs the inflation.
        return bindingDelegate.createViewWithBinding(this, inflater, container)
    }
}
