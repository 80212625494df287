/*
 * A bottom-sheet dialog where the user types text to translate or records a voice message. The
 * dialog does no translation or audio generation itself: each request goes to
 * ChatTranslateListener, and the callback it is given updates the result area (clDisplay, tvMsg,
 * progress, ivPlay). currentAudioUrl caches the speech audio for the result on screen and is
 * cleared whenever a new result is shown. Recording swaps the bottom controls between input mode
 * and record mode, and dismissing the dialog always cancels any recording in progress.
 */
package com.solravan.ai.feature.chat.dialog

import android.app.Activity
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import com.common.foundation.dialog.BaseBottomSheetDialog
import com.common.foundation.keyboard.KeyboardUtils
import com.common.foundation.permission.PermissionManager
import com.common.foundation.utils.expand.getContent
import com.common.foundation.utils.expand.toast
import com.solravan.ai.R
import com.solravan.ai.data.bean.TextToAudioRes
import com.solravan.ai.databinding.DialogChatTranslateBinding
import com.solravan.ai.feature.animation.FrameAnimationHelper
import com.solravan.ai.feature.audio.AudioPlayManager
import com.solravan.ai.feature.audio.AudioRecordManager
import com.solravan.ai.feature.audio.RecordResult
import java.io.File

/* 翻译弹窗：
* - 底部有输入框、翻译按钮。
* - 支持语音录制
* - 支持文字翻译
* - 通过 ChatTranslateListener 把请求交给外部
* */
class TranslateDialog(context: Context, private val chatTranslateListener: ChatTranslateListener? = null) : BaseBottomSheetDialog<DialogChatTranslateBinding>(context, cancelable = true, themeResId = R.style.TranslateDialogStyle) {
    /**
     * Every callback passed in here touches views, so the listener should call it on the main
     * thread.
     */
    interface ChatTranslateListener {
        //录音文件，录音时长
        fun onAudioChat(audioFile :File? , duration :Int)

        //点击翻译按钮后，请求该方法。
        //translateResult，返回翻译结果。
        fun onTranslate(hint: String, translateResult : (Boolean,String)->Unit)

        //将文字生成音频
        fun textToAudio(hint: String ,textToAudioResult :(Boolean ,TextToAudioRes)->Unit)
    }

    //翻译结果对应的音频地址，为空时需重新生成
    private var currentAudioUrl :String =""
    /**
     * Wires every click, text and editor listener once. The play icon's animation drawable is set
     * here, before any playback can look for it.
     */
    override fun initViews() {
        binding.tvTranslate.setOnClickListener {
            doTranslate()
            KeyboardUtils.hideKeyBoard(binding.etInput)
        }
        binding.etInput.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                //输入内容长度则可用
                binding.tvTranslate.isEnabled = s?.toString()?.length?:0 > 0
            }

        })
        //监听回车键
        binding.etInput.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // 处理完成按钮点击事件, only with text, like the button
                if (binding.tvTranslate.isEnabled) doTranslate()
                // The keyboard is hidden even when the field is empty and nothing is translated.
                KeyboardUtils.hideKeyBoard(v)
                // Returning true consumes the Done action. Any other action returns false and gets
                // the IME's default handling.
                return@setOnEditorActionListener true
            }
            false
        }
        FrameAnimationHelper.setVoiceAnimBlueRight(binding.ivPlay)//右边的《声音的动画效果》
        binding.ivPlay.setOnClickListener {
            // A cached URL is replayed directly. When it is empty, the audio is first generated
            // from the text currently shown in tvMsg.
            if(currentAudioUrl.isNotEmpty()){
                playAudio(currentAudioUrl,binding.ivPlay)
            }else{
                //请求生成新的音频
                chatTranslateListener?.textToAudio(binding.tvMsg.getContent()){ isSuccess,audioTextRes->
                    if (!isSuccess) return@textToAudio
                    // A null fileUrl is stored as "", so the next tap asks for generation again.
                    currentAudioUrl = audioTextRes.fileUrl ?: ""
                    //播放
                    playAudio(currentAudioUrl,binding.ivPlay)
                }
            }


        }

        //关闭翻译窗口
        binding.ivCloseDialog.setOnClickListener {
            dismiss()
        }
        binding.ivClose.setOnClickListener {
            //取消录音
            AudioRecordManager.finishRecord(true)
        }
        binding.lavSendVoice.setOnClickListener {
            //结束录音
            AudioRecordManager.finishRecord(false)
        }
        binding.ivRecord.setOnClickListener {
            //开始录音
            startRecording()
        }
        setOnDismissListener {
            // Dismissing by any route, including the dismiss() after a successful recording,
            // cancels recording the same way ivClose does.
            AudioRecordManager.finishRecord(true)
        }

    }

    /**
     * Both the button and the keyboard Done action call this, neither with empty text.
     */
    private fun doTranslate() {
        val input = binding.etInput.getContent()
        // The progress bar is shown before the request, so it stays visible while the listener
        // works.
        showTranslateLoading()

        // On failure the loading state is taken away again.
        chatTranslateListener?.onTranslate(input){success,content->
            if(success.not()){
                 // Hiding the whole display area also hides the progress bar that
                 // showTranslateLoading made visible.
                 binding.clDisplay.visibility = View.GONE
                 return@onTranslate
            }
            //请求翻译的结果
            showTranslate(content)
        }
    }

    /*显示翻译中的加载状态*/
    private fun showTranslateLoading(){
        binding.clDisplay.visibility = View.VISIBLE
        //翻译的进度条
        binding.tvMsg.visibility = View.GONE
        binding.progress.visibility = View.VISIBLE
        //播放动画
        binding.ivPlay.visibility = View.GONE
    }

    /*播放音频，并随播放状态切换图标动画*/
    private fun playAudio(url: String, iv: ImageView) {
        // Only the icon's animation reacts to play state; the cached URL is left as it is.
        AudioPlayManager.playAudio(url, object : AudioPlayManager.PlayListener {
            override fun onPlayStart() {
                val drawable = iv.drawable
                if (drawable is AnimationDrawable) {
                    // Turning one-shot off and restarting with stop/start makes the animation loop
                    // from its first frame on every new start.
                    drawable.isOneShot = false
                    drawable.stop()
                    drawable.start()
                }
            }

            override fun onPlayStop() {
                val drawable = iv.drawable
                if (drawable is AnimationDrawable) {
                    // With one-shot on, start() plays the frames once and holds the last one, so
                    // the icon settles instead of looping.
                    drawable.isOneShot = true
                    drawable.start()
                }
            }

            override fun onPlayPause() {
                onPlayStop()
            }
        })
    }

    private fun showTranslate(content :String){
        //显示翻译的结果
        binding.clDisplay.visibility = View.VISIBLE
        //翻译的进度条
        binding.tvMsg.visibility = View.VISIBLE
        binding.progress.visibility = View.GONE
        //播放动画
        binding.ivPlay.visibility = View.VISIBLE

        //显示翻译结果
        binding.tvMsg.text = content
        // Clearing the cache makes the next ivPlay tap generate audio for this new text instead of
        // replaying the previous result's audio.
        currentAudioUrl ="" //清空音频。
    }

    /*开始录音。需要考虑权限，没有权限则申请权限*/
    private fun startRecording(){
        // Requires the dialog to have been built with an Activity context; any other Context fails
        // this cast. When permission is denied, nothing changes.
        PermissionManager.getInstance().checkAudioPermission(mContext as Activity) {audioSuccess->
            if(audioSuccess.not()){
                //不响应操作
                return@checkAudioPermission
            }
            //切换到录音界面
            switchAudioRecordUi()
            // The first lambda receives the final outcome, and the second receives volume levels
            // while recording runs.
            AudioRecordManager.startRecordAudio({ recordResult: RecordResult, file: File?, duration: Int ->
                when(recordResult){
                    RecordResult.OK->{
                        // A successful recording is handed over with its file and duration, then
                        // the dialog closes.
                        chatTranslateListener?.onAudioChat(file,duration)
                        //录音文件回调之后立即退出
                        dismiss()
                    }
                    RecordResult.ERROR_TOO_SHORT -> {
                        //时间太短了
                        toast(R.string.record_too_short_hint)
                    }
                    else -> {}
                }
                // Runs after every outcome, including cancel and other errors, so the controls
                // always return to input mode.
                switchAudioModeUi()
            },{ volume: Int ->
                //将音量显示到界面上
                binding.voiceWaveView.addVoiceSize(volume)
            })
        }

    }

    /*切换输入模式下的UI*/
    private fun switchAudioModeUi(){
        binding.ivRecord.visibility = View.VISIBLE
        binding.ivClose.visibility = View.GONE
        binding.lavSendVoice.visibility = View.GONE
        binding.voiceWaveView.visibility = View.GONE
        //结束播放动画
        binding.voiceWaveView.quit()
    }
    /*切换到录音模式的UI*/
    private fun switchAudioRecordUi(){
        binding.ivRecord.visibility = View.GONE
        binding.ivClose.visibility = View.VISIBLE
        binding.lavSendVoice.visibility = View.VISIBLE
        binding.voiceWaveView.visibility = View.VISIBLE
        //播放动画
        binding.voiceWaveView.startLoop()
    }
}
