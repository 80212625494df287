/*
 * Hilt view model for the preferences activity; it holds the repository and the origin value that
 * PreferencesActivity sets from its intent.
 */
package com.solravan.ai.feature.preferences

import com.common.foundation.mvvm.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class PreferencesViewModel @Inject constructor(
    val repository: PreferencesRepository
) : BaseViewModel() {

    /**
     * from
     */
    var mFrom = PreferencesActivity.FROM_INIT_SET

}
