/*
 * Two-button dialog that shows the given styled text; each button first dismisses the dialog and
 * then runs its own callback, and the default callbacks do nothing, so an unset button only closes
 * it.
 */
package com.solravan.ai.dialog

import android.content.Context
import android.text.Spanned
import com.common.foundation.dialog.AppDialog
import com.solravan.ai.databinding.DialogPermissionGuideLayoutBinding

class PermissionGuideDialog(
    context: Context,
    val content: Spanned,
    val leftListener: () -> Unit = {},
    val rightListener: () -> Unit = {}
) : AppDialog<DialogPermissionGuideLayoutBinding>(context, false) {

    override fun initViews() {
        binding.tvContent.text = content
        binding.btnLeft.setOnClickListener {
            dismiss()
            leftListener()
        }
        binding.btnRight.setOnClickListener {
            dismiss()
            rightListener()
        }
    }
}
