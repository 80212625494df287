package com.common.foundation.viewbind

import android.app.Dialog
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding

interface DialogBinding<VB : ViewBinding> {
    val binding: VB

    /**
     * Inflates the binding that the dialog's class names and makes its root the content view.
     */
    fun Dialog.setContentViewWithBinding()
}

class DialogBindingDelegate<VB : ViewBinding> : DialogBinding<VB> {
    private var mBinding: VB? = null

    override val binding: VB
        get() = mBinding ?: throw IllegalStateException("binding is read before setContentViewWithBinding")

    override fun Dialog.setContentViewWithBinding() {
        val viewBinding: VB = inflateBinding(this.javaClass, LayoutInflater.from(context))
        mBinding = viewBinding
        setContentView(viewBinding.root)
    }
}
