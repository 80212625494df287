/*
 * Shows the account screen with a back button, a bottom panel that opens a delete-account dialog,
 * and either the cached email rows or the connect rows, depending on CacheManager.isNormalLogin().
 * The dialog's callback calls viewModel.disableUser(). loadData collects viewModel.disableUser
 * into a DisableUserCollector for this activity.
 */
package com.solravan.ai.feature.account

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.databinding.ActivityAccountsBinding
import com.solravan.ai.feature.chat.dialog.DeleteAccountDialog
import com.solravan.ai.feature.login.LoginViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AccountsActivity : Hilt_AccountsActivity<ActivityAccountsBinding>() {
    private val viewModel: LoginViewModel by viewModels()
    companion object {
        // Starts the screen with a plain Intent carrying no extras; the screen reads what it shows
        // from CacheManager.
        fun start(context: Context) {
            val starter = Intent(context, AccountsActivity::class.java)
            context.startActivity(starter)
        }
    }


    /**
     * A new dialog is built on each panel click, and each one calls disableUser on the same
     * activity-scoped view model.
     */
    private fun getDeleteAccountDialog(): DeleteAccountDialog {
        return DeleteAccountDialog(context = this) {
            viewModel.disableUser()
        }
    }

    override fun initViews() {
        super.initViews()
        binding.backImg.setOnClickListener {
            finish()
        }
        // Each branch sets all four row visibilities, so the layout's defaults never decide which
        // pair shows; if getUser() returns null, emailContent keeps its layout text.
        if (CacheManager.isNormalLogin()) {
            binding.emailTitle.visibility = View.VISIBLE
            binding.emailContent.visibility = View.VISIBLE

            binding.connectTitle.visibility = View.GONE
            binding.connectContent.visibility = View.GONE

            CacheManager.getUser()?.apply {
                binding.emailContent.text = email
            }
        } else {
            binding.emailTitle.visibility = View.GONE
            binding.emailContent.visibility = View.GONE

            binding.connectTitle.visibility = View.VISIBLE
            binding.connectContent.visibility = View.VISIBLE
        }


        binding.bottomPanel.setOnClickListener {
            getDeleteAccountDialog().show()
        }
    }

    override fun loadData() {
        super.loadData()
        // lifecycleScope cancels this collection when the activity is destroyed.
        this.lifecycleScope.launch {
            viewModel.disableUser
                .collect(DisableUserCollector(this@AccountsActivity))
        }
    }
}
