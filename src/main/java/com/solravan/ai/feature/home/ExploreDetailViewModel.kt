/*
 * Holds the result of the topic-detail request for ExploreDetailActivity as a StateFlow that
 * starts in the Init state with no data. getExploreDetail runs the request through the imported
 * launch helper, which shows loading before the call and hides it in the finally block.
 */
package com.solravan.ai.feature.home

import android.util.Log
import com.common.foundation.mvvm.BaseViewModel
import com.common.foundation.mvvm.launch
import com.common.foundation.net.ApiManager
import com.solravan.ai.Result2
import com.solravan.ai.ResultType
import com.solravan.ai.data.bean.TopicDetail
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class ExploreDetailViewModel : BaseViewModel() {
    private val _topicDetail: MutableStateFlow<Result2<TopicDetail>> =
        MutableStateFlow(Result2(ResultType.Init, null))
    val topicDetail: StateFlow<Result2<TopicDetail>> = _topicDetail
    fun getExploreDetail(id: Int) {
        launch(block = {
            showLoading()
            Log.d("BaseViewModel", "getExploreDetail: ${Thread.currentThread().id}")
            val res = ApiManager.instance.apiDefaultService.getTopicDetail(id)
            _topicDetail.value = Result2.baseResponse2Result2(res)

        }, error = {

        }, finally = {
            hideLoading()
        })
    }
}
