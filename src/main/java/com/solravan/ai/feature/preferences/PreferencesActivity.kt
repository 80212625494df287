/*
 * Shows one preferences page in a single fragment container, picking the page from an intent
 * extra. initVariables reads the page id and the caller's origin from the launching intent, and
 * initViews then uses that page id to create the matching fragment. The origin is kept on the
 * activity-scoped PreferencesViewModel, not on the activity.
 */
package com.solravan.ai.feature.preferences

import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.common.foundation.ui.BaseActivity
import com.solravan.ai.R
import com.solravan.ai.databinding.ActivitySingleFragmentContainerBinding
import com.solravan.ai.feature.preferences.fragment.EnglishLevelFragment
import com.solravan.ai.feature.preferences.fragment.NativeLanguageFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PreferencesActivity : Hilt_PreferencesActivity<ActivitySingleFragmentContainerBinding>() {

    /**
     * Scoped to this activity by viewModels(), so it outlives configuration changes.
     */
    private val mViewModel: PreferencesViewModel by viewModels()

    /**
     * 要显示的偏好设置页
     */
    @field: PreferencesItemId
    private var mItemId: Int = PreferencesItemId.NATIVE_LANGUAGE

    override fun getFragmentContainerId(): Int = R.id.fragment_container

    override fun initVariables(savedInstanceState: Bundle?, isFromOnNewIntent: Boolean): Boolean {
        // If the intent has no page id, the native language page is shown.
        mItemId = intent.getIntExtra(KEY_ITEM_ID, PreferencesItemId.NATIVE_LANGUAGE)
        // Falls back to FROM_HOME, which replaces the view model's own FROM_INIT_SET default on
        // every launch.
        mViewModel.mFrom = intent.getIntExtra(FROM, FROM_HOME)
        return true
    }

    override fun initViews() {
        super.initViews()
        // Any id other than the two known values adds no fragment, leaving the container empty.
        when (mItemId) {
            PreferencesItemId.NATIVE_LANGUAGE -> {
                switchFragment(
                    Fragment.instantiate(this, NativeLanguageFragment::class.java.name, null)
                            as NativeLanguageFragment
                )
            }

            PreferencesItemId.ENGLISH_LEVEL -> {
                switchFragment(
                    Fragment.instantiate(this, EnglishLevelFragment::class.java.name, null)
                            as EnglishLevelFragment
                )
            }
        }
    }

    /**
     * Intent keys and FROM values that callers put into the launch intent.
     */
    companion object {

        const val KEY_ITEM_ID = "key_item_id"

        /**
         * from
         */
        const val FROM: String = "from"

        /**
         * 首页
         */
        const val FROM_HOME = 1

        /**
         * 初始化配置
         */
        const val FROM_INIT_SET = 2

        /**
         * 初始化配置,登录后
         */
        const val FROM_INIT_SET_AFTER_LOGIN = 3
    }
}
