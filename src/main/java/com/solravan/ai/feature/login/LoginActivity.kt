/*
 * Hosts the login flow in a single fragment container. During view setup it creates LoginFragment
 * and shows it through switchFragment, and back presses go to the current fragment first.
 */
package com.solravan.ai.feature.login

import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.common.foundation.mvvm.BaseViewModel
import com.common.foundation.ui.BaseFragment
import com.solravan.ai.R
import com.solravan.ai.databinding.ActivitySingleFragmentContainerBinding
import com.solravan.ai.feature.login.fragment.LoginFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity<ActivitySingleFragmentContainerBinding>() {

    companion object {
        const val TAG = "LoginActivity"
    }

    /**
     * Activity-scoped and created lazily, so it survives configuration changes. It reaches the
     * base class through getViewModels.
     */
    private val mViewModel: LoginViewModel by viewModels()

    override fun getViewModels(): ArrayList<BaseViewModel> {
        return arrayListOf(mViewModel)
    }

    override fun initViews() {
        super.initViews()
        val fragment = Fragment.instantiate(this, LoginFragment::class.java.name) as LoginFragment
        switchFragment(fragment)
    }

    override fun onBackPressed() {
        val fragment =
            supportFragmentManager.findFragmentById(R.id.fragment_container) as? BaseFragment<*>
        // Default back handling runs only when a BaseFragment is in the container and reports that
        // it did not consume the press.
        if (fragment != null && !fragment.onFragmentBackPressed()) {
            super.onBackPressed()
        }
    }

    override fun getFragmentContainerId(): Int {
        return R.id.fragment_container
    }
}
