/*
 * Shows a bottom sheet that confirms account deletion; cancel only closes it, while delete runs
 * the caller's deleteBlock and then closes it.
 */
package com.solravan.ai.feature.chat.dialog

import android.content.Context
import com.common.foundation.dialog.BaseBottomSheetDialog
import com.solravan.ai.R
import com.solravan.ai.databinding.DialogDeleteAccountBinding

class DeleteAccountDialog(context: Context, private val deleteBlock: () -> Unit) :
    BaseBottomSheetDialog<DialogDeleteAccountBinding>(
        context,
        true,
        false,
        R.style.like_toast_dialog_style
    ) {

    override fun initViews() {
        binding.cancel.setOnClickListener {
            dismiss()
        }

        // deleteBlock runs before dismiss, so the caller's work starts while the sheet is still
        // showing.
        binding.delete.setOnClickListener {
            deleteBlock ()
            dismiss()
        }
    }
}
