/*
 * Bottom sheet that lists chat hints in a full-height list and also lets the user record a voice
 * message instead. loading() hides the list and audio bar behind a progress view until
 * updateData() receives a non-null list for ChatHintsAdapter. The same ChatHintListener is handed
 * to the adapter and is called here with the recorded file and its duration. Recording goes
 * through AudioRecordManager: the record button swaps in the recording controls, and each result
 * from the manager's callback swaps them back.
 */
package com.solravan.ai.feature.chat.dialog

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.foundation.dialog.BaseBottomSheetDialog
import com.common.foundation.permission.PermissionManager
import com.common.foundation.utils.expand.toast
import com.solravan.ai.R
import com.solravan.ai.data.bean.HintMsg
import com.solravan.ai.data.bean.TextToAudioRes
import com.solravan.ai.databinding.DialogChatHintsBinding
import com.solravan.ai.feature.audio.AudioRecordManager
import com.solravan.ai.feature.audio.RecordResult
import com.solravan.ai.feature.chat.adapter.ChatHintsAdapter
import java.io.File

/**
 *   Function   :输入框hint提示
 */
class HintsDialog(context: Context, private val chatHintListener: ChatHintListener? = null) :
    BaseBottomSheetDialog<DialogChatHintsBinding>(
        context,
        true,
        false,
        R.style.like_toast_dialog_style
    ) {

    /**
     * Lazy, so the adapter is first built in initViews with an empty list that refreshData later
     * replaces.
     */
    private val chatHintAdapter by lazy {
        ChatHintsAdapter(context, arrayListOf(), chatHintListener)
    }

    /**
     * Stretches the sheet to full height and clears the window background, so only the layout's
     * own background shows.
     */
    override fun setLayoutParams(lp: WindowManager.LayoutParams) {
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT
        window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    override fun initViews() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = chatHintAdapter

        binding.ivCloseDialog.setOnClickListener {
            dismiss()
        }

        // Close passes true and send passes false to finishRecord; the outcome arrives in the
        // callback given to startRecordAudio in startRecording.
        binding.ivClose.setOnClickListener {
            AudioRecordManager.finishRecord(true)
        }
        binding.lavSendVoice.setOnClickListener {
            AudioRecordManager.finishRecord(false)
        }
        binding.ivRecord.setOnClickListener {
            startRecording();
        }
        // Dismissing the sheet calls finishRecord with true, the same value the close button uses.
        this.setOnDismissListener {
            AudioRecordManager.finishRecord(true)
        }
    }

    private fun startRecording() {
        // Recording starts only when audio permission is granted; mContext is cast to Activity, so
        // the dialog must be built with an Activity context.
        PermissionManager.getInstance().checkAudioPermission(mContext as Activity) {
            if (it) {
                // The recording controls are shown before the recorder is started.
                switchAudioRecordUi()
                AudioRecordManager.startRecordAudio({ recordRet, file, duration ->
                    when (recordRet) {
                        RecordResult.OK -> {
                            chatHintListener?.onAudioChat(file, duration)
                            dismiss()
                        }
                        RecordResult.ERROR_TOO_SHORT -> toast(R.string.record_too_short_hint)
                        else -> {}
                    }
                    // Runs for every result, including errors other than too short, so the record
                    // button comes back and the wave animation stops.
                    switchAudioModeUi()
                },{
                    // The second callback feeds each reported voice level to the wave view while
                    // recording.
                    binding.voiceWaveView.addVoiceSize(it)
                })
            }
        }
    }


    private fun switchAudioModeUi() {
        binding.ivRecord.visibility = View.VISIBLE
        binding.ivClose.visibility = View.GONE
        binding.lavSendVoice.visibility = View.GONE
        binding.voiceWaveView.visibility = View.GONE
        binding.voiceWaveView.quit()
    }

    private fun switchAudioRecordUi() {
        binding.ivRecord.visibility = View.GONE
        binding.ivClose.visibility = View.VISIBLE
        binding.lavSendVoice.visibility = View.VISIBLE
        binding.voiceWaveView.visibility = View.VISIBLE
        binding.voiceWaveView.startLoop()
    }

    fun updateData(hints: ArrayList<HintMsg>?) {
        // A null list returns early and leaves the current state showing, such as the spinner from
        // loading().
        if (hints == null) return
        chatHintAdapter.refreshData(hints)
        binding.recyclerView.visibility = View.VISIBLE
        binding.clAudio.visibility = View.VISIBLE
        binding.progress.visibility = View.GONE
    }

    fun loading() {
        binding.recyclerView.visibility = View.GONE
        binding.clAudio.visibility = View.GONE
        binding.progress.visibility = View.VISIBLE
    }

    /**
     * Callbacks for hint actions; this dialog itself only calls onAudioChat and passes the
     * listener on to ChatHintsAdapter.
     */
    interface ChatHintListener {
        fun textToAudio(
            hint: String,
            textToAudioResult: (success: Boolean, res: TextToAudioRes) -> Unit
        )

        fun onTranslate(hint: String, translateResult: (success: Boolean, res: String) -> Unit)

        fun onSend(hint: String)

        fun onAudioChat(audioFile: File?, duration: Int)
    }

}
