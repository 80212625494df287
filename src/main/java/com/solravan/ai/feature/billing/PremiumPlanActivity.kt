/*
 * Premium plan screen that paints its main panel with a rounded, gradient-framed BgDrawable and
 * closes on the back button. The companion start helper opens it from any Context.
 */
package com.solravan.ai.feature.billing

import android.content.Context
import android.content.Intent
import com.common.foundation.ui.BaseActivity
import com.common.foundation.utils.UIHelper
import com.solravan.ai.databinding.ActivityPremiumPlanBinding
import com.solravan.ai.widget.BgDrawable
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PremiumPlanActivity : Hilt_PremiumPlanActivity<ActivityPremiumPlanBinding>() {

    override fun initViews() {
        super.initViews()
        // The 16 dp radius is converted to pixels, and the three colors pair with gradient stops
        // at 0, 0.46 and 1.
        binding.premiumLayout.background =
            BgDrawable(
                frameRadius = UIHelper.dp2pxF(16),
                frameColors = intArrayOf(0xFF4F97FF.toInt(), 0xFF3478F6.toInt(), 0xFF5177FF.toInt()),
                frameGradientStops = floatArrayOf(0.0f, 0.46f, 1.0f)
            )
        binding.backImg.setOnClickListener {
            finish()
        }
    }
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, PremiumPlanActivity::class.java))
        }
    }
}
