/*
 * Extends BaseActivity with overridable hooks for custom entry, stay and back event names, all
 * null by default, plus a page event id.
 */
package com.common.foundation.ui

import androidx.viewbinding.ViewBinding

/**
 *  自定义事件 : 进入-留存-返回
 *
 */

abstract class BaseDotActivity <VB : ViewBinding>: BaseActivity<VB>() {

    /**
     * 自定义 进入事件
     */
    open fun getCustomEntryEvent(): String? {
        return null
    }
    /**
     * 自定义 留存事件
     */
    open fun getCustomStayEvent(): String? {
        return null
    }
    /**
     * 自定义 返回事件
     */
    open fun getCustomBackEvent(): String? {
        return null
    }

    open fun getPageEventId(): String {
        return ""
    }
}
