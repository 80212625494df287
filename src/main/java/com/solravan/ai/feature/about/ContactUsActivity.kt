/*
 * Shows a contact screen: loadData asks the view model for the chat group resource, and the
 * observer registered in observeLiveData loads its url into the image view with Glide. The email
 * and Telegram rows hand their H5UrlManager values to helper calls, and the back icon calls
 * onBackPressed.
 */
package com.solravan.ai.feature.about

import androidx.activity.viewModels
import com.bumptech.glide.Glide
import com.common.foundation.livedata.observerNonSticky
import com.common.foundation.utils.expand.openUrlViaSystemBrowser
import com.common.foundation.utils.expand.sendEmailNew
import com.common.foundation.web.H5UrlManager
import com.solravan.ai.databinding.ActivityContactUsBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ContactUsActivity : Hilt_ContactUsActivity<ActivityContactUsBinding>() {

    private val mViewModel: ContactUsViewModel by viewModels()

    override fun observeLiveData() {
        super.observeLiveData()
        // The image changes only when the view model publishes a result, which happens only on
        // success.
        observerNonSticky(mViewModel.chatGroupResLiveData, this) {
            Glide.with(binding.ivWechatGroup)
                .load(it.url)
                .into(binding.ivWechatGroup)
        }
    }

    override fun initViews() {
        super.initViews()
        binding.flEmail.setOnClickListener {
            sendEmailNew(this, H5UrlManager.EMAIL)
        }
        binding.flTelegram.setOnClickListener {
            openUrlViaSystemBrowser(H5UrlManager.TELEGRAM_SHARE_URL)
        }
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
    }

    override fun loadData() {
        super.loadData()
        // The result arrives through chatGroupResLiveData and is handled by the observer above.
        mViewModel.getChatGroupRes()
    }
}
