/*
 * Fragment version of the same keyboard-following scroll. It skips layout passes while hidden,
 * without an activity, or before the target has a bottom. getMarginBottom already returns pixels,
 * and there are no show/hide callbacks. The keyboard is hidden when the fragment is hidden or its
 * view is destroyed, and animation frames are ignored once the view is gone.
 */
package com.common.foundation.ui

import android.animation.ValueAnimator
import android.graphics.Rect
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding
import com.common.foundation.utils.MainHandler
import com.common.foundation.utils.SysUtils
import com.common.foundation.utils.expand.dip2px

abstract class AdaptSoftKeyboardFragment<VB : ViewBinding> : BaseDotFragment<VB>() {

    /**
     * ScrollView的最上一级页面的bottom
     */
    abstract fun getTargetView(): View?

    /**
     * 用来做高度计算.
     */
    abstract fun getScrollView(): NestedScrollView?

    /**
     * 获取Target与输入键盘之间的Margin值
     */
    open fun getMarginBottom(): Int {
        // 10 dp is converted to pixels here, so overrides must return pixels too.
        return dip2px(supportContext, 10f)
    }

    /**
     * 是否拥有固定的标题栏.
     */
    open fun isFixedTitleBar(): Boolean {
        return false
    }

    private val onGlobalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        // Hidden fragments do not scroll, even though their listener stays registered.
        if (isHidden) {
            return@OnGlobalLayoutListener
        }
        val activity = getActivity() ?: return@OnGlobalLayoutListener
        val rect = Rect()
        activity.window.decorView.getWindowVisibleDisplayFrame(rect)
        val rootInvisibleHeight = activity.window.decorView.height - rect.bottom
        // Skips the pass when the target has no layout yet. In that case lastSoftHeight and
        // lastScrollDistance keep their earlier values; no bottom inset takes the close branch below.
        if (getTargetViewBottom() == 0) {
            return@OnGlobalLayoutListener
        }
        // For example, a target bottom of 1400, a 30 px margin and a visible height of 1100 give
        // 330 px to scroll.
        var scrollHeight = getTargetViewBottom() + getMarginBottom() - rect.height()
        if (isFixedTitleBar()) {
            scrollHeight += SysUtils.getActionBarHeight()
        }
        Log.d("BaseFragment", "onGlobalLayout>>softHeight:${rootInvisibleHeight},scrollDistance>> ${scrollHeight}")

        MainHandler.post() {

            getScrollView()?.let {
                // A negative scroll means the target already fits, so the value is clamped to 0.
                if (scrollHeight < 0) {
                    scrollHeight = 0
                }

                if (rootInvisibleHeight > 0) {
                    //软键盘弹出，或者软键盘未关闭
                    if (lastSoftHeight == 0) {
                        //第一次调用，直接滑动
                        scrollToPos(0, scrollHeight)
                    } else if (lastScrollDistance != scrollHeight) {
                        //已弹出，切换其他输入控件
                        scrollToPos(lastScrollDistance, scrollHeight, 100)
                    }

                } else {
                    //软键盘关闭
                    scrollToPos(lastScrollDistance, 0)
                }
                // Stored after the branch, so the next pass can tell a first opening from a switch
                // between inputs.
                lastSoftHeight = rootInvisibleHeight
            }

        }
    }


    /**
     * Holds the offset last requested from scrollToPos; later animations start from here.
     */
    internal var lastScrollDistance = 0

    internal var lastSoftHeight = 0

    //计算最后一个view到顶部的距离
    private fun getTargetViewBottom(): Int {
        // A missing target gives 0, which makes the listener skip the pass.
        return getTargetView()?.bottom ?: 0
    }


    /**
     * Layout passes are ignored while the fragment is hidden, so the keyboard is closed here
     * instead.
     */
    override fun onFragmentVisibilityChanged(hidden: Boolean) {
        if (hidden) {
            hideSoftInput()
        }
    }


    override fun initViews() {
        super.initViews()
        getScrollView()?.viewTreeObserver?.addOnGlobalLayoutListener(onGlobalLayoutListener)

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The keyboard is closed before the listener is removed, so no later pass adjusts this
        // fragment.
        hideSoftInput()
        getScrollView()?.viewTreeObserver?.removeOnGlobalLayoutListener(onGlobalLayoutListener)
    }

    private var animator: ValueAnimator? = null

    /**
     * Cancels any running animation and animates scrollY from start to end. lastScrollDistance
     * takes end at once; equal positions do nothing.
     */
    internal fun scrollToPos(start: Int, end: Int, durationTime: Long = 300) {
        if (start == end) {
            return
        }
        if (animator?.isRunning == true) {
            animator?.cancel()
        }
        lastScrollDistance = end

        animator = ValueAnimator.ofInt(start, end).apply {
            duration = durationTime

            addUpdateListener {
                // The animation can outlive the view, so frames after onDestroyView are dropped.
                if (isDestroyView) {
                    return@addUpdateListener
                }
                getScrollView()?.scrollTo(0, it.animatedValue as Int)
            }
            start()
        }

    }

}
