/*
 * Open ViewModel base with a loading flag that showLoading and hideLoading set through postValue,
 * so either may be called off the main thread and observers see the value later on it.
 */
package com.common.foundation.mvvm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * 功能：BaseViewModel
 */
open class BaseViewModel : ViewModel() {
    companion object {
        const val TAG = "BaseViewModel"
    }

    /** 是否加载中 */
    val loading = MutableLiveData<Boolean>()

    fun showLoading() {
        loading.postValue(true)
    }

    fun hideLoading() {
        loading.postValue(false)
    }

    override fun onCleared() {
        super.onCleared()
    }
}
