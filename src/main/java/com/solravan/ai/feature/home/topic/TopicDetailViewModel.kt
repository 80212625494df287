/*
 * Fetches one topic's detail from the repository inside a launch block and publishes the raw
 * response through topicDetailLiveData. showLoading runs before the request, and hideLoading is
 * passed as the launch call's finish block.
 */
package com.solravan.ai.feature.home.topic

import androidx.lifecycle.MutableLiveData
import com.common.foundation.mvvm.BaseViewModel
import com.common.foundation.mvvm.launch
import com.common.foundation.net.BaseResponse
import com.solravan.ai.data.bean.TopicDetail
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class TopicDetailViewModel @Inject constructor(val repository: TopicDetailRepository) :
    BaseViewModel() {
    val topicDetailLiveData = MutableLiveData<BaseResponse<TopicDetail>>()

    fun getTopicDetail(id: Int) {
        launch({
            showLoading()
            val response = repository.getTopicDetail(id)
            topicDetailLiveData.setValue(response)
        }, finish = {
            hideLoading()
        })
    }
}
