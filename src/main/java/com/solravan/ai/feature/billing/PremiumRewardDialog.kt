/*
 * Dialog that promotes premium with an animated battery GIF and a bottom panel. The panel gets the
 * same gradient-framed background as the plan screen. It offers a close button and an upgrade
 * button, and upgrading opens PremiumPurchaseActivity from the dialog's context before dismissing
 * the dialog.
 */
package com.solravan.ai.feature.billing

import android.content.Context
import android.util.Log
import com.bumptech.glide.Glide
import com.common.foundation.dialog.AppDialog
import com.common.foundation.utils.UIHelper
import com.common.foundation.utils.glide.GlideUtils
import com.solravan.ai.R
import com.solravan.ai.databinding.DialogPremiumRewardBinding
import com.solravan.ai.widget.BgDrawable

class PremiumRewardDialog(context: Context) : AppDialog<DialogPremiumRewardBinding>(context, false, -1, R.style.App_LoadingDialog) {

    override fun show() {
        Log.d("PremiumRewardDialog", "show: " + window)
        super.show()
    }

    override fun initViews() {
        Log.d("LoadingDialog", "initViews: " + window)
        // Loaded as a GIF so the battery drawable animates, using the shared GIF request options.
        Glide.with(binding.batterImg)
            .asGif()
            .load(R.drawable.battery)
            .apply(GlideUtils.gifRequestOptions)
            .into(binding.batterImg)
        binding.bottomPanel.background =
            BgDrawable(
                frameRadius = UIHelper.dp2pxF(16),
                frameColors = intArrayOf(0xFF4F97FF.toInt(), 0xFF3478F6.toInt(), 0xFF5177FF.toInt()),
                frameGradientStops = floatArrayOf(0.0f, 0.46f, 1.0f)
            )
        binding.closeImg.setOnClickListener {
            dismiss()
        }
        // One tap on upgrade both launches the purchase screen and closes the dialog.
        binding.getPremiumAction.setOnClickListener {
            PremiumPurchaseActivity.start(context)
            dismiss()
        }
    }
}
