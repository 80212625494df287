package com.common.foundation.ui

/**
 * Plain interface, not fun interface, so Kotlin lambdas cannot implement it directly.
 */
interface OnFragmentVisibilityChangedListener {
    // current fragment is visible or invisible
    fun onFragmentVisibilityChanged(visible: Boolean)
}
