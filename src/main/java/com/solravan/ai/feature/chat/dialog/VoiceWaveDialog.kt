/*
 * A toast-styled recording dialog that shows a voice waveform and a hint line telling the user
 * whether releasing the finger will send or cancel. slideToCancel keeps isCancel, the waveform's
 * cancel look and the hint text in step.
 */
package com.solravan.ai.feature.chat.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.common.foundation.dialog.AppDialog
import com.solravan.ai.R
import com.solravan.ai.databinding.DialogRecordBinding

/* 录音弹窗
* - 显示录音波形
* - 显示上滑取消的状态提示
* */
class VoiceWaveDialog(context: Context) : AppDialog<DialogRecordBinding>(context,true,R.style.like_toast_dialog_style) {
    /*界面状态，手是否滑走了*/
    var isCancel :Boolean =false
    /**
     * The padding and transparent background are applied to the window before super.onCreate runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        //去掉所有内边距
        window?.decorView?.setPadding(0, 0,0,0)
        //window透明背景
        window?.setBackgroundDrawableResource(android.R.color.transparent);
        super.onCreate(savedInstanceState)

    }

    override fun initViews() {
        // Same text as slideToCancel(false), so the dialog opens in the not-cancelling state.
        updateStatus("手指上滑,取消发送")
        setStatusVisible(true)
    }

    /**
     * Only the height is overridden; the other layout fields keep whatever values they already
     * had.
     */
    override fun setLayoutParams(lp: WindowManager.LayoutParams) {
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
    }

    /** 更新当前状态栏的文字
     * @param status 状态
     */
    fun updateStatus(status: String) {
        binding.tvStatus.text = status
    }

    /** 控制状态栏是否显示
     * @param isShow true:显示； false: 隐藏
     */
    fun setStatusVisible(isShow: Boolean) {
        binding.tvStatus.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /*从滑动的状态而言（松开手指后取消）*/
    fun slideToCancel(cancel :Boolean){
        // isCancel always holds the last value passed here, so the send-or-cancel decision can be
        // read without asking the view.
        this.isCancel = cancel
        binding.voiceWaveView.setCancel(cancel)
        updateStatus(if(cancel) "松开手指,取消发送" else "手指上滑,取消发送")
    }

}
