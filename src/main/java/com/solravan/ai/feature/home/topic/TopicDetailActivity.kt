package com.solravan.ai.feature.home.topic

import android.view.View
import androidx.activity.viewModels
import com.bumptech.glide.Glide
import com.common.foundation.mvvm.BaseViewModel
import com.solravan.ai.databinding.ActivityExploreDetailBinding
import com.solravan.ai.feature.router.Launch
import dagger.hilt.android.AndroidEntryPoint

/**
 * One scene topic's detail (the same item ExploreDetailActivity shows), opened by
 * Launch.skipTopicDetailActivity with the topic id; Start opens the chat on that topic.
 */
@AndroidEntryPoint
class TopicDetailActivity : Hilt_TopicDetailActivity<ActivityExploreDetailBinding>() {

    private val mViewModel: TopicDetailViewModel by viewModels()

    private var mTopicId = 0

    override fun getViewModels() = arrayListOf<BaseViewModel>(mViewModel)

    override fun initViews() {
        super.initViews()
        mTopicId = intent.getIntExtra("key_topic_id", 0)
        binding.back.setOnClickListener { finish() }
        binding.btnStart.setOnClickListener {
            Launch.skipChatActivity(this, mTopicId)
            finish()
        }
    }

    override fun observeLiveData() {
        super.observeLiveData()
        mViewModel.topicDetailLiveData.observe(this) { response ->
            val detail = response.data
            if (response.isSuccess() && detail != null) {
                binding.title.text = detail.title
                binding.introductionLayout.visibility = View.VISIBLE
                binding.introduction.text = detail.sceneDesc
                binding.nativeIntroduction.text = detail.sceneDescZh
                Glide.with(binding.foregroundImg).load(detail.icon).into(binding.foregroundImg)
            }
        }
    }

    override fun loadData() {
        super.loadData()
        mViewModel.getTopicDetail(mTopicId)
    }
}
