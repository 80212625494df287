/*
 * Settings screen: the native-language and English-level rows open the preferences screen with
 * different second arguments, the back icon closes it, and both row descriptions are refilled from
 * CacheManager on every resume.
 */
package com.solravan.ai.feature.home.setting

import com.common.foundation.ui.BaseActivity
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.databinding.ActivitySettingsBinding
import com.solravan.ai.feature.router.Launch

class SettingsActivity : BaseActivity<ActivitySettingsBinding>() {

    override fun initViews() {
        super.initViews()
        binding.clNativeLanguage.setOnClickListener {
            Launch.skipPreferencesActivity(this, 1, 1)
        }

        binding.clEnglishLevel.setOnClickListener {
            Launch.skipPreferencesActivity(this, 2, 1)
        }

        binding.version.text = "1.3.6"

        binding.ivBack.setOnClickListener { finish() }
    }

    /**
     * This also runs when the user comes back from the preferences screen, so changes made there
     * show up here.
     */
    override fun onResume() {
        super.onResume()
        updateUI()
    }

    private fun updateUI() {
        binding.tvEnglishLevelDesc.text = CacheManager.englishLevel?.level ?: ""
        binding.tvNativeLanguageDesc.text = CacheManager.nativeLanguage?.title ?: ""
    }
}
