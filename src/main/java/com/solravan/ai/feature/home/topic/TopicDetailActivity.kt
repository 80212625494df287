/*
 * initViews reads the topic id, loadData asks TopicDetailViewModel for that topic, and the
 * LiveData observer fills the title, goals and sentence list when the answer arrives. loadData
 * uses mTopicId, so it depends on initViews having read the extra first.
 */
package com.solravan.ai.feature.home.topic

import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.foundation.mvvm.BaseViewModel
import com.drakeet.multitype.MultiTypeAdapter
import com.solravan.ai.data.bean.Letters
import com.solravan.ai.databinding.ActivityTopicDetailBinding
import com.solravan.ai.feature.router.Launch
import dagger.hilt.android.AndroidEntryPoint

/**
 * One scene topic's detail: its title, goals, and suggested words and lines (SentenceBinder rows),
 * opened by Launch.skipTopicDetailActivity with the topic id; Start opens the chat on that topic.
 */
@AndroidEntryPoint
class TopicDetailActivity : Hilt_TopicDetailActivity<ActivityTopicDetailBinding>() {

    private val mViewModel: TopicDetailViewModel by viewModels()

    private var mTopicId = 0

    /**
     * Both SentenceBinder callbacks do nothing, so the rows on this screen only display content.
     */
    private val mAdapter = MultiTypeAdapter().apply {
        register(Letters::class.java, SentenceBinder({ _, _ -> }, { _, _ -> }))
    }

    override fun getViewModels() = arrayListOf<BaseViewModel>(mViewModel)

    override fun initViews() {
        super.initViews()
        // If the extra is missing the id stays 0, and that 0 is what both getTopicDetail and
        // skipChatActivity receive.
        mTopicId = intent.getIntExtra("key_topic_id", 0)
        binding.back.setOnClickListener { finish() }
        binding.sentenceList.layoutManager = LinearLayoutManager(this)
        binding.sentenceList.adapter = mAdapter
        binding.btnStart.setOnClickListener {
            Launch.skipChatActivity(this, mTopicId)
            // The detail screen closes once the chat is launched, so going back from the chat does
            // not return here.
            finish()
        }
    }

    override fun observeLiveData() {
        super.observeLiveData()
        mViewModel.topicDetailLiveData.observe(this) { response ->
            val detail = response.data
            // A failed response or missing data leaves the views unchanged.
            if (response.isSuccess() && detail != null) {
                binding.title.text = detail.title
                binding.goals.text = detail.goals
                // Words come first and lines after them in one list; assigning items does not
                // refresh the list, so the next line notifies the adapter.
                mAdapter.items = detail.words + detail.lines
                mAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun loadData() {
        super.loadData()
        mViewModel.getTopicDetail(mTopicId)
    }
}
