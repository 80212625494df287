/*
 * Gift code screen injected by Hilt. Its back button closes it, and the companion start helper
 * opens it from any Context.
 */
package com.solravan.ai.feature.billing

import android.content.Context
import android.content.Intent
import com.common.foundation.ui.BaseActivity
import com.solravan.ai.databinding.ActivityGiftCodeBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GiftCodeActivity : Hilt_GiftCodeActivity<ActivityGiftCodeBinding>() {

    override fun initViews() {
        super.initViews()
        binding.backImg.setOnClickListener {
            finish()
        }
        binding.action.setOnClickListener {

        }
    }
    companion object {
        /**
         * Builds a plain Intent with no extras, so the caller passes nothing to the screen.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, GiftCodeActivity::class.java))
        }
    }
}
