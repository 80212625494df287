package com.common.foundation.web

import com.common.foundation.mvvm.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * The H5 page's view model, registered with Hilt as App_HiltComponents lists it.
 */
@HiltViewModel
class WebViewViewModel @Inject constructor() : BaseViewModel()
