package com.common.foundation.viewbind

import android.view.View
import androidx.viewbinding.ViewBinding

fun <VB: ViewBinding> View.getBinding(bind: (View) -> VB): VB {
    // The first call binds and stores the result in the view's tag, so later calls reuse it.
    val binding = (bindingCache as? ViewBinding) ?: bind(this).also { bindingCache = it }

    @Suppress("UNCHECKED_CAST")
    return binding as VB
}

// Binding is cached in the view's tag under a reserved key
private var View.bindingCache: Any?
    get() = getTag(Int.MIN_VALUE)
    set(value) = setTag(Int.MIN_VALUE, value)
