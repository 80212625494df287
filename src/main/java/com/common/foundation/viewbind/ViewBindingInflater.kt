package com.common.foundation.viewbind

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * Inflates the binding class that [owner] (or the nearest of its superclasses) names as a type
 * argument, through the binding's static inflate(LayoutInflater, ViewGroup, boolean).
 */
@Suppress("UNCHECKED_CAST")
internal fun <VB : ViewBinding> inflateBinding(owner: Class<*>, inflater: LayoutInflater, parent: ViewGroup? = null): VB {
    var type: Class<*>? = owner
    while (type != null) {
        val bindingClass = (type.genericSuperclass as? ParameterizedType)?.actualTypeArguments
            ?.firstOrNull { it is Class<*> && ViewBinding::class.java.isAssignableFrom(it) } as Class<*>?
        if (bindingClass != null) {
            val inflate = bindingClass.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            return inflate.invoke(null, inflater, parent, false) as VB
        }
        type = type.superclass
    }
    throw IllegalArgumentException("${owner.name} names no ViewBinding type argument")
}
