/*
 * A two-button confirmation dialog whose labels and title come from SwitchConfirmData. Each button
 * calls its listener method and then closes the dialog. The title setters write both to
 * confirmData and to the shown title.
 */
package com.solravan.ai.widget.account

import android.content.Context

import com.common.foundation.dialog.AppDialog
import com.solravan.ai.databinding.DialogSwitchConfirmLayoutBinding

class SwitchConfirmDialog constructor(
    context: Context,
    val listener: SwitchConfirmListener,
    private var confirmData: SwitchConfirmData,
    cancelable: Boolean = true
) : AppDialog<DialogSwitchConfirmLayoutBinding>(context, cancelable) {


    override fun initViews() {
        confirmData.run {
            binding.btnLeft.setText(leftBtnResId)
            binding.btnRight.setText(rightBtnResId)
            // A titleResId of -1 selects the plain titleStr instead of a string resource.
            if (titleResId == -1) {
                binding.tvTitle.text = titleStr
            } else {
                binding.tvTitle.setText(titleResId)
            }
        }

        binding.btnLeft.setOnClickListener {
            // The listener runs before dismiss, so it still sees the dialog in its shown state.
            listener.onClickLeftBtn()
            dismiss()
        }
        binding.btnRight.setOnClickListener {
            listener.onClickRightBtn()
            dismiss()
        }
    }

    fun setSwitchConfirmTitle(resTitleId: Int) {
        // Kept in confirmData as well, so the data object matches what is displayed.
        confirmData.titleResId = resTitleId
        binding.tvTitle.setText(resTitleId)
    }

    fun setSwitchConfirmTitle(resTitle: String) {
        confirmData.titleStr = resTitle
        binding.tvTitle.text = resTitle
    }

}
