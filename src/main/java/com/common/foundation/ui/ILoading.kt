/*
 * Lets callers show and hide a loading indicator; showLoading defaults to non-cancelable.
 */
package com.common.foundation.ui

interface ILoading {
    /**
     * 显示弹框
     */
    fun showLoading(cancelable: Boolean = false)

    /**
     * 隐藏弹框
     */
    fun hideLoading()

}
