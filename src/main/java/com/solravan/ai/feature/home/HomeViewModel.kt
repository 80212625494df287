/*
 * Fetches data from HomeRepository inside launch coroutines and exposes the results to observers.
 * Talk-time counts and the exploration list are converted from BaseResponse by
 * Result2.baseResponse2Result2 and held in private MutableStateFlows, which are exposed as
 * read-only StateFlows. Scene topics and logout responses go unchanged into LiveData. Selected
 * roles are read synchronously from CacheManager.
 */
package com.solravan.ai.feature.home

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.common.foundation.mvvm.BaseViewModel
import com.common.foundation.mvvm.launch
import com.common.foundation.net.BaseResponse
import com.solravan.ai.Result2
import com.solravan.ai.ResultType
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.Roles
import com.solravan.ai.data.bean.SceneTopic
import com.solravan.ai.data.bean.UserTalkTimes
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@HiltViewModel
class HomeViewModel @Inject constructor(
    private val repository: HomeRepository
) : BaseViewModel() {

    val sceneTopicLiveData: MutableLiveData<BaseResponse<Array<SceneTopic>>> = MutableLiveData()

    val logoutLiveData: MutableLiveData<BaseResponse<Unit>> = MutableLiveData()

    /**
     * Starts at ResultType.Init with null data, so collectors see a defined state before
     * getUserTalkTimes has run; only this class writes to it.
     */
    private val userTalkTimesInternal =
        MutableStateFlow<Result2<UserTalkTimes>>(Result2(ResultType.Init, null))

    val userTalkTimes: StateFlow<Result2<UserTalkTimes>>
        get() = userTalkTimesInternal

    private val explorationListInternal =
        MutableStateFlow<Result2<List<Explore>>>(Result2(ResultType.Init, null))

    val explorationList: StateFlow<Result2<List<Explore>>>
        get() = explorationListInternal

    fun getUserTalkTimes() {
        launch(
            {
                Log.d("BaseViewModel", "getUserTalkTimes: ${Thread.currentThread().id}")
                userTalkTimesInternal.value = Result2.baseResponse2Result2(repository.getUserTalkTimes())
            })
    }

    fun getExplorationList() {
        launch(
            {
                showLoading()
                Log.d("BaseViewModel", "getExplorationList: ${Thread.currentThread().id}")
                explorationListInternal.value = Result2.baseResponse2Result2(repository.getExplorationList())
            }, { }, {
                // Passed as launch's third block, paired with the showLoading call at the start of
                // the first block.
                hideLoading()
            })
    }

    fun getSceneTopic() {
        launch(
            {
                showLoading()
                val sceneTopic = repository.getSceneTopic()
                // postValue may be called from any thread; the new value reaches observers on the
                // main thread.
                sceneTopicLiveData.postValue(sceneTopic)
            }, { }, {
                hideLoading()
            }
        )
    }

    fun getSelectedRoles(): Roles? {
        return CacheManager.getSelectedRoles()
    }

    fun logout() {
        launch({
            // Setting value directly requires this block to run on the main thread, unlike
            // postValue in getSceneTopic.
            logoutLiveData.value = repository.logout()
        }, { })
    }
}
