/*
 * Shows the splash layout, then after DELAY_MILLIS (2500 ms) opens the home screen if a token is
 * stored, or the intro otherwise, and closes itself. The delayed navigation is posted to the main
 * handler in initViews and removed in onDestroy. The token is checked when the runnable fires, not
 * when it is posted. When an existing task is brought to the front, initVariables finishes the
 * splash and returns false.
 */
package com.solravan.ai.feature.login

import android.content.Intent
import android.os.Bundle
import com.common.foundation.ui.BaseDotActivity
import com.common.foundation.utils.MainHandler
import com.solravan.ai.databinding.ActivitySplashBinding
import com.solravan.ai.feature.account.token
import com.solravan.ai.feature.router.Launch

class SplashActivity : BaseDotActivity<ActivitySplashBinding>() {

    companion object {
        const val DELAY_MILLIS = 2500L
    }

    private val goHomeRunnable = Runnable {
        // The splash finishes after either target is launched, so the back button does not return
        // to it.
        if (token.isNotEmpty()) Launch.skipHomeActivity(this) else Launch.skipIntroActivity(this)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


    override fun initVariables(savedInstanceState: Bundle?, isFromOnNewIntent: Boolean): Boolean {
        // This is a bitwise test. Any other launch flags alongside FLAG_ACTIVITY_BROUGHT_TO_FRONT
        // do not affect the result.
        if (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) {
            //已有任务被带到前台时，直接关闭启动页
            finish()
            return false
        } else {
            return true
        }
    }

    override fun initViews() {
        super.initViews()
        // The main handler holds this runnable, and through it the activity, until it runs or is
        // removed.
        MainHandler.getMainHandler().postDelayed(goHomeRunnable, DELAY_MILLIS)
    }

    override fun onDestroy() {
        super.onDestroy()
        // A closed splash screen navigates nowhere.
        MainHandler.getMainHandler().removeCallbacks(goHomeRunnable)
    }

}
