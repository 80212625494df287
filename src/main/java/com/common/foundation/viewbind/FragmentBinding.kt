package com.common.foundation.viewbind

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

interface FragmentBinding<VB : ViewBinding> {
    val binding: VB

    /**
     * Inflates the binding that the fragment's class names into [container] and returns its root.
     */
    fun Fragment.createViewWithBinding(inflater: LayoutInflater, container: ViewGroup?): View?
}

class FragmentBindingDelegate<VB : ViewBinding> {
    private var mBinding: VB? = null

    val binding: VB
        get() = mBinding ?: throw IllegalStateException("binding is read before the fragment's view is created")

    fun createViewWithBinding(fragment: Fragment, inflater: LayoutInflater, container: ViewGroup?): View? {
        val viewBinding: VB = inflateBinding(fragment.javaClass, inflater, container)
        mBinding = viewBinding
        return viewBinding.root
    }
}
