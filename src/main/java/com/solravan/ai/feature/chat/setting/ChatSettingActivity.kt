/*
 * Chat settings screen that loads switch states and audio speed from CacheManager, writes each
 * change straight back, and tells ChatActivity about auto-blur changes through a local broadcast.
 * initVariables must set the topic id on the view model before the clear-log dialog is confirmed,
 * because confirming posts a ClearLogEvent on LiveDataBus and then asks the view model to delete
 * that topic's chat log.
 */
package com.solravan.ai.feature.chat.setting

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.common.foundation.livedata.LiveDataBus
import com.solravan.ai.R
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.livedata.ClearLogEvent
import com.solravan.ai.databinding.ActivityChatSettingBinding
import com.solravan.ai.feature.chat.ChatActivity
import com.solravan.ai.widget.account.SwitchConfirmData
import com.solravan.ai.widget.account.SwitchConfirmDialog
import com.solravan.ai.widget.account.SwitchConfirmListener
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ChatSettingActivity : Hilt_ChatSettingActivity<ActivityChatSettingBinding>() {

    private val mViewModel: ChatSettingViewModel by viewModels()

    private var clearLogDialog: SwitchConfirmDialog? = null

    override fun initVariables(savedInstanceState: Bundle?, isFromOnNewIntent: Boolean): Boolean {
        // A missing extra yields topic id 0, which is later passed unchanged to the repository
        // clear call.
        mViewModel.mTopicId = intent.getIntExtra(KEY_TOPIC_ID, 0)
        return true
    }

    override fun initViews() {
        super.initViews()
        binding.switchAutoPlay.isChecked = CacheManager.isAutoPlay()
        binding.switchAutoBlur.isChecked = CacheManager.isAutoBlur()
        binding.switchSpeechAssessment.isChecked = CacheManager.isAutoSpeechAssessment()
        // Passing false restores the saved speed on screen without writing it back to the cache.
        onSelectSpeed(CacheManager.getAudioSpeed(), false)
        binding.switchSpeechAssessment.setOnCheckedChangeListener { _, isChecked ->
            CacheManager.setAutoSpeechAssessment(isChecked)
        }
        binding.switchAutoPlay.setOnCheckedChangeListener { _, isChecked ->
            CacheManager.setAutoPlay(isChecked)
        }
        binding.switchAutoBlur.setOnCheckedChangeListener { _, isChecked ->
            CacheManager.setAutoBlur(isChecked)
            // The broadcast carries only the action with no extras, so the receiver has to re-read
            // CacheManager to learn the new value.
            LocalBroadcastManager.getInstance(this@ChatSettingActivity)
                .sendBroadcast(Intent(ChatActivity.ACTION_AUTO_BLUR))
        }
        binding.btnFast.setOnClickListener {
            onSelectSpeed(AudioSpeed.FAST, true)
        }
        binding.btnSlow.setOnClickListener {
            onSelectSpeed(AudioSpeed.SLOW, true)
        }
        binding.btnNormal.setOnClickListener {
            onSelectSpeed(AudioSpeed.NORMAL, true)
        }
        binding.flClearCache.setOnClickListener {
            showClearLogDialog()
        }
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
    }

    private fun showClearLogDialog() {
        // The dialog is created on the first tap and the same instance is reused on later taps.
        if (clearLogDialog == null) {
            clearLogDialog = SwitchConfirmDialog(this, mListener, SwitchConfirmData(R.string.are_you_sure_to_clear_log))
        }
        clearLogDialog?.show()
    }

    /**
     * As a property initializer, this runs during construction, before any click can reach
     * showClearLogDialog.
     */
    private val mListener = object : SwitchConfirmListener {
        override fun onClickLeftBtn() {
            super.onClickLeftBtn()
        }

        override fun onClickRightBtn() {
            // The event is posted before the database clear is started, so observers are notified
            // ahead of the deletion.
            LiveDataBus.getLiveData(ClearLogEvent::class.java).postValue(ClearLogEvent)
            mViewModel.clearChatLogByTopicId()
        }
    }

    /**
     * For example, onSelectSpeed("slow", true) stores "slow" and highlights only btnSlow, while an
     * unknown string highlights btnNormal.
     */
    private fun onSelectSpeed(audioSpeed: String, isNeedCache: Boolean) {
        if (isNeedCache) {
            CacheManager.setAudioSpeed(audioSpeed)
        }
        // All three buttons are cleared first, so exactly one stays selected after the when block.
        binding.btnSlow.isSelected = false
        binding.btnNormal.isSelected = false
        binding.btnFast.isSelected = false
        when (audioSpeed) {
            AudioSpeed.SLOW -> binding.btnSlow.isSelected = true
            AudioSpeed.FAST -> binding.btnFast.isSelected = true
            else -> binding.btnNormal.isSelected = true
        }
    }

    companion object {
        const val TAG = "ChatSettingActivity"
        const val KEY_TOPIC_ID = "key_topic_id"
    }
}
