package com.common.foundation.ui

/**
 * Compile-time constant, so anything guarded by it cannot be switched at runtime.
 */
const val DEBUG = true
const val TAG = "FragmentHelper"
