/*
 * Entry screen of the intro. Continue opens Intro2Activity without a step, so the flow starts at
 * its first step, and Sign in hands off to Launch.skipLoginActivity. The screen closes itself when
 * a LoginEvent is posted on LiveDataBus, which it observes non-sticky.
 */
package com.solravan.ai.feature.login

import android.os.Bundle
import com.common.foundation.livedata.LiveDataBus
import com.common.foundation.livedata.observerNonSticky
import com.common.foundation.ui.BaseActivity
import com.solravan.ai.data.livedata.LoginEvent
import com.solravan.ai.databinding.ActivityIntroBinding
import com.solravan.ai.feature.router.Launch

class IntroActivity : BaseActivity<ActivityIntroBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initViews() {
        super.initViews()
        binding.btnContinue.setOnClickListener {
            Intro2Activity.start(this)
        }
        binding.tvSignin.setOnClickListener {
            Launch.skipLoginActivity(this)
        }
    }

    override fun observeLiveData() {
        super.observeLiveData()
        LiveDataBus.getLiveData(LoginEvent::class.java).observerNonSticky(this) {
            finish()
        }
    }
}
