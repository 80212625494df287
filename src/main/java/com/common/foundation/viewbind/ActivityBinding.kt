package com.common.foundation.viewbind

import android.app.Activity
import androidx.viewbinding.ViewBinding

interface ActivityBinding<VB : ViewBinding> {
    val binding: VB

    /**
     * Inflates the binding that the activity's class names and makes its root the content view.
     */
    fun setContentViewWithBinding(activity: Activity)
}

class ActivityBindingDelegate<VB : ViewBinding> : ActivityBinding<VB> {
    private var mBinding: VB? = null

    override val binding: VB
        get() = mBinding ?: throw IllegalStateException("binding is read before setContentViewWithBinding")

    override fun setContentViewWithBinding(activity: Activity) {
        val viewBinding: VB = inflateBinding(activity.javaClass, activity.layoutInflater)
        mBinding = viewBinding
        activity.setContentView(viewBinding.root)
    }
}
