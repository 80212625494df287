/*
 * Fetches the chat group resource under a fixed key through the repository and publishes it on
 * chatGroupResLiveData for the activity to observe.
 */
package com.solravan.ai.feature.about

import androidx.lifecycle.MutableLiveData
import com.common.foundation.mvvm.BaseViewModel
import com.common.foundation.mvvm.launch
import com.solravan.ai.data.bean.ChatGroupRes
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ContactUsViewModel @Inject constructor(private val repository: ContactUsRepository) : BaseViewModel() {

    val chatGroupResLiveData = MutableLiveData<ChatGroupRes>()

    fun getChatGroupRes() {
        launch({
            val chatGroupRes = repository.getChatGroupRes("wechat_group_qrcode")
            // A failed or empty response leaves the LiveData unchanged, so observers receive
            // nothing.
            if (chatGroupRes.isSuccess() && chatGroupRes.data != null) {
                chatGroupResLiveData.value = chatGroupRes.data!!
            }
        }, {
        })
    }
}
