/*
 * Hosts the main screen as three tabs whose fragments swap into one container as the radio group
 * selection changes. Checking the home button at startup, after the listener is attached, fires
 * that listener and shows the first tab. Each switch asks the base class to change fragments and
 * then runs the pending transactions at once, reporting any failure to Crashlytics instead of
 * crashing. A LogoutEvent posted on the LiveDataBus finishes the activity.
 */
package com.solravan.ai.feature.home

import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.common.foundation.livedata.LiveDataBus
import com.common.foundation.livedata.observerNonSticky
import com.common.foundation.mvvm.BaseViewModel
import com.common.foundation.permission.PermissionManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.solravan.ai.R
import com.solravan.ai.data.livedata.LogoutEvent
import com.solravan.ai.databinding.ActivityHomeBinding
import com.solravan.ai.feature.home.fragment.AccountFragment
import com.solravan.ai.feature.home.fragment.ExploreFragment
import com.solravan.ai.feature.home.fragment.HomeFragment
import dagger.hilt.android.AndroidEntryPoint
import android.graphics.drawable.StateListDrawable

@AndroidEntryPoint
class HomeActivity : Hilt_HomeActivity<ActivityHomeBinding>() {
    private val mViewModel: HomeViewModel by viewModels()

    /**
     * Lazy delegates create each fragment on first selection and reuse that same instance on every
     * later switch.
     */
    private val mHomeFragment by lazy { HomeFragment() }
    private val exploreFragment by lazy { ExploreFragment() }
    private val mAccountFragment by lazy { AccountFragment() }

    override fun getViewModels(): ArrayList<BaseViewModel> {
        return arrayListOf(mViewModel)
    }

    override fun initViews() {
        super.initViews()
        initRadioGroup()
        PermissionManager.getInstance().checkAllPermission(this)   // 动态请求权限
    }

    private fun initRadioGroup() {
        binding.rbHome.buttonDrawable = StateListDrawable()//隐藏radioButton的圆点
        binding.rbAccount.buttonDrawable = StateListDrawable()
        // Ids outside the three tab buttons fall through the when and leave the current fragment
        // in place.
        binding.radioGroup.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.rb_home -> {
                    switchFragmentInHome(mHomeFragment)
                }

                R.id.rb_explore -> {
                    switchFragmentInHome(exploreFragment)
                }

                R.id.rb_account -> {
                    switchFragmentInHome(mAccountFragment)
                }
            }
        }

        // This must stay after the listener is attached, or no fragment would be shown until the
        // user taps a tab.
        binding.rbHome.isChecked = true
    }

    private fun switchFragmentInHome(fragment: Fragment) {
        switchFragment(fragment)
        // Running pending transactions now makes the switch take effect synchronously, and a
        // failure is wrapped with the fragment's class name so the report shows which tab broke.
        try {
            supportFragmentManager.executePendingTransactions()
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(
                Throwable("switchFragmentInHome failed:${fragment.javaClass.simpleName}",e)
            )
        }
    }

    override fun observeLiveData() {
        super.observeLiveData()
        // Observing with the activity as owner ties the subscription to its lifecycle.
        observerNonSticky(LiveDataBus.getLiveData(LogoutEvent::class.java), this) {
            finish()
        }
    }

    override fun getFragmentContainerId(): Int {
        return R.id.fl_main_container
    }
}
