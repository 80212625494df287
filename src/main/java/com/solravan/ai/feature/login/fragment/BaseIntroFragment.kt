/*
 * Base class for intro step pages hosted in Intro2Activity, each carrying its IntroProcess step in
 * its arguments. It reports that step to the host when it is created and whenever it is shown
 * again. switchToNextFragment either ends the flow or hides this page and adds the next step's
 * fragment on the back stack. onBackPressed pops that stack while more than one page is present.
 */
package com.solravan.ai.feature.login.fragment

import android.os.Bundle
import android.util.Log

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import com.bumptech.glide.manager.SupportRequestManagerFragment
import com.common.foundation.ui.BaseFragment
import com.common.foundation.ui.BaseFragmentActivity
import com.solravan.ai.feature.login.Intro2Activity
import com.solravan.ai.feature.login.IntroProcess

abstract class BaseIntroFragment<VB : ViewBinding> : BaseFragment<VB>() {

    /**
     * The arguments must hold EXTRA_INTRO_PROCESS; if they are null, this property is never set,
     * and the read just below throws.
     */
    lateinit var introProcess: IntroProcess

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            introProcess = it.getSerializable(Intro2Activity.EXTRA_INTRO_PROCESS) as IntroProcess
        }
        if (activity is Intro2Activity) {
            (activity as Intro2Activity).onIntroStarted(introProcess)
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // A page hidden by switchToNextFragment is shown again when the back stack pops, so the
        // host learns the current step at that point as well.
        if (!hidden) {
            if (activity is Intro2Activity) {
                (activity as Intro2Activity).onIntroStarted(introProcess)
            }
        }
    }

    // 处理下一步
    fun switchToNextFragment() {
        if (activity is Intro2Activity) {
            val introActivity = (activity as Intro2Activity)
            // When the host has a target process, this page ends the flow through onPreFinish and
            // adds no further page.
            if (introActivity.hasTargetIntroProcess()) {
                onPreFinish()
            } else {
                onPreSwitchFragment()
                // 跳转到页面
                val nextProcess = IntroProcess.from(introProcess.value + 1) ?: return
                val ft = introActivity.supportFragmentManager.beginTransaction()
                // Hiding keeps this page and its state alive, so popping the back stack can show
                // it again.
                ft.hide(this@BaseIntroFragment)
                val nextFragment = Fragment.instantiate(
                    introActivity, IntroProcess.getFragmentClazz(introProcess.value + 1).name, null
                )
                val args = Bundle()
                args.putSerializable(Intro2Activity.EXTRA_INTRO_PROCESS, nextProcess)
                nextFragment.arguments = args
                ft.add(introActivity.getFragmentContainerId(), nextFragment)
                ft.addToBackStack(null)
                // This commits even after the activity's state has been saved; in that case the
                // transaction may be lost if the state is restored.
                ft.commitAllowingStateLoss()
            }
        }
    }

    /**
     * Empty hooks that subclasses override to act before finishing or before switching pages.
     */
    open fun onPreFinish() {

    }

    open fun onPreSwitchFragment() {

    }

    /**
     * Example: with fragments [step1, Glide helper, step2], the count reaches 2 at step2, so one
     * page is popped and back is consumed. With a single page it returns false, and the caller
     * handles back.
     */
    override fun onBackPressed(): Boolean {
        activity?.let { a ->
            Log.d("BaseFragment", "onBackPressed: ${a.supportFragmentManager.fragments.size}")
            var count = 0
            // Glide's helper fragments are not pages and are not counted
            for (f in a.supportFragmentManager.fragments) {
                if (f !is SupportRequestManagerFragment) {
                    count++
                    if (count > 1) {
                        a.supportFragmentManager.popBackStack()
                        return true
                    }
                }
            }
        }
        return false
    }

    override fun isNeedSetStatusBarColor(): Boolean {
        return false
    }
}
