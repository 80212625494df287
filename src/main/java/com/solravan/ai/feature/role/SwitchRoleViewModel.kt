/*
 * Shows loading, runs the repository fetch inside launch and posts the whole response, success
 * flag included, to allRolesLiveData. Loading is hidden in the third callback; the screen checks
 * isSuccess itself.
 */
package com.solravan.ai.feature.role

import androidx.lifecycle.MutableLiveData
import com.common.foundation.mvvm.BaseViewModel
import com.common.foundation.mvvm.launch
import com.common.foundation.net.BaseResponse
import com.solravan.ai.data.bean.Roles
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SwitchRoleViewModel @Inject constructor(private val repository: SwitchRoleRepository): BaseViewModel() {

    val allRolesLiveData = MutableLiveData<BaseResponse<Array<Roles>>>()
    fun getAllVoiceRoles(){
        launch({showLoading(); allRolesLiveData.postValue(repository.getAllVoiceRoles())},{

        },  {
            hideLoading()
        })
    }
}
