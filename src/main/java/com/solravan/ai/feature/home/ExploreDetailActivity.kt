/*
 * Shows one Explore entry passed in the Intent by start and loads its topic detail by id. onCreate
 * fills the header from the Explore at once, asks ExploreDetailViewModel for the detail, and
 * collects its topicDetail state on lifecycleScope to fill the introduction section. The start
 * button opens the chat screen for the same id and closes this one.
 */
package com.solravan.ai.feature.home

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.common.foundation.ui.BaseActivity
import com.solravan.ai.R
import com.solravan.ai.ResultType
import com.solravan.ai.databinding.ActivityExploreDetailBinding
import com.solravan.ai.feature.router.Launch
import kotlinx.coroutines.launch

class ExploreDetailActivity : BaseActivity<ActivityExploreDetailBinding>(), View.OnClickListener {
    val viewModel by viewModels<ExploreDetailViewModel>()

    companion object {
        const val EXTRA_EXPLORE = "explore"
        fun start(context: Context, explore: Explore) {
            val intent = Intent(context, ExploreDetailActivity::class.java)
            intent.putExtra(EXTRA_EXPLORE, explore)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.back.setOnClickListener(this)
        // This is null when the screen was opened without the extra; then only the back button
        // works and no request is made.
        val explore: Explore? = intent.getParcelableExtra(EXTRA_EXPLORE)

        // The StateFlow first replays its Init value, which falls to the empty else branch, so the
        // introduction stays hidden until an OK result with a body arrives.
        lifecycleScope.launch {
            viewModel.topicDetail.collect {
                when (it.type) {
                    ResultType.OK -> {
                        val detail=it.t
                        if (detail!=null) {
                            binding.introductionLayout.visibility= View.VISIBLE
                            binding.introduction.text=detail.sceneDesc
                            binding.nativeIntroduction.text=detail.sceneDescZh
                        }
                    }
                    else -> {}
                }
            }
        }

        if (explore != null) {
            viewModel.getExploreDetail(explore.id)
            // Color.parseColor throws IllegalArgumentException if either color string is not in a
            // form it accepts, such as #RRGGBB.
            val gradientDrawable = GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                intArrayOf(Color.parseColor(explore.bgStartColor), Color.parseColor(explore.bgEndColor))
            )
            binding.banner.setBackgroundDrawable(gradientDrawable)
            binding.title.text = explore.title
            binding.nativeTitle.text = explore.nativeTitle
            Glide.with(binding.foregroundImg)
                .asBitmap()
                .load(explore.icon)
                .into(binding.foregroundImg)

            binding.btnStart.setOnClickListener {
                Launch.skipChatActivity(this, explore.id)
                finish()
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.back -> {
                finish()
            }
        }
    }
}
