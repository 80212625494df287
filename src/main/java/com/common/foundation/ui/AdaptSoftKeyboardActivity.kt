/*
 * Keeps an input area above the soft keyboard by animating a NestedScrollView on every window
 * layout change. initViews registers a global-layout listener that measures how much of the decor
 * view lies below the visible frame and how far the target view's bottom, plus a margin,
 * overshoots the visible height. It then posts a scroll through scrollToPos. lastSoftHeight and
 * lastScrollDistance carry state between passes, and onKeyBoardShow/onKeyBoardHide fire once per
 * crossing of 250 px. onDestroy removes the listener.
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
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 自适应软键盘的Activity
 */
abstract class AdaptSoftKeyboardActivity<VB : ViewBinding> : BaseDotActivity<VB>() {

    /**
     * ScrollView的最上一级页面的bottom
     */
    abstract fun getTargetView(): View

    /**
     * 用来做高度计算.
     */
    abstract fun getScrollView(): NestedScrollView?

    /**
     * 获取Target与输入键盘之间的Margin值
     */
    open fun getMarginBottom(): Float {
        // This value is in dp; the listener converts it with dip2px.
        return 10f
    }

    /**
     * 是否拥有固定的标题栏.
     */
    open fun isFixedTitleBar(): Boolean {
        return false
    }

    private val onGlobalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val rect = Rect()
        window.decorView.getWindowVisibleDisplayFrame(rect)
        // The decor height below the visible frame is taken as the keyboard height. For example, a
        // decor of 2000 with a visible bottom of 1200 gives 800.
        val rootInvisibleHeight = window.decorView.height - rect.bottom
        // This is the scroll that brings the target's bottom plus the margin to the bottom of the
        // visible frame. For example, a target bottom of 1500, a 30 px margin and a visible height
        // of 1100 give 430.
        var scrollHeight = getTargetViewBottom() + dip2px(this, getMarginBottom()) - rect.height()
        if (isFixedTitleBar()) {
            scrollHeight += SysUtils.getActionBarHeight()
        }
        
        Log.d("BaseActivity","onGlobalLayout>>softHeight:${rootInvisibleHeight},scrollDistance${scrollHeight}")

        MainHandler.post() {

            getScrollView()?.let {
                // A negative value means the target is already visible, so the scroll is clamped
                // to 0 rather than moving upward.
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
                lastSoftHeight = rootInvisibleHeight
                // compareAndSet fires each callback only when the state flips, not on every layout
                // pass that stays on the same side of 250.
                if (lastSoftHeight > 250) {
                    //显示了输入框
                    if (isShowingSoftKeyBoard.compareAndSet(false, true)) {
                        onKeyBoardShow()
                    }

                } else {
                    //隐藏了输入框
                    if (isShowingSoftKeyBoard.compareAndSet(true, false)) {
                        onKeyBoardHide()
                    }

                }
            }

        }
    }


    /**
     * Holds the target offset of the last scrollToPos call, which is the start point of the next
     * animation.
     */
    internal var lastScrollDistance = 0

    /**
     * Holds the keyboard height from the previous pass. While it is 0, the next positive height
     * counts as a fresh opening and scrolls from 0.
     */
    internal var lastSoftHeight = 0

    internal var isShowingSoftKeyBoard = AtomicBoolean(false)

    //计算最后一个view到顶部的距离
    private fun getTargetViewBottom() = getTargetView().bottom


    override fun initViews() {
        super.initViews()
        getScrollView()?.viewTreeObserver?.addOnGlobalLayoutListener(onGlobalLayoutListener)

    }

    override fun onDestroy() {
        super.onDestroy()
        getScrollView()?.viewTreeObserver?.removeOnGlobalLayoutListener(onGlobalLayoutListener)
    }

    private var animator: ValueAnimator? = null
    /**
     * Cancels any running animation, then animates scrollY from start to end. lastScrollDistance
     * records end at once, so it holds the target offset rather than the current one.
     */
    internal fun scrollToPos(start: Int, end: Int, durationTime: Long = 300) {
        // Equal positions start no animation and leave lastScrollDistance unchanged.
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
                getScrollView()?.scrollTo(0, it.animatedValue as Int)
            }
            start()
        }

    }

    /**
     * 键盘弹出
     */
    open fun onKeyBoardShow() {

    }

    /**
     * 键盘隐藏
     */
    open fun onKeyBoardHide() {

    }
}
