package com.common.foundation.ui

import androidx.fragment.app.Fragment

/**
 * 在fragment中切换fragment
 */
interface IFragmentSwitch {
    /**
     * fragment切换
     * @param fragment 需要切换的fragment,当fragment已经存在，会显示，不存在，会新增，并显示
     * @param currFragmentTag 当前fragment的tag，[fragment]切换不需要退出的fragment，不传，替换容器内已经有的fragment
     * @param withAnim 切换是否需要动画
     * @return 返回新切换的fragment的tag
     */
    fun switchFragment(
        fragment: Fragment,
        currFragmentTag: String? = null,
        withAnim: Boolean = false,
    ): String

    /**
     * 用[fragment]替换[currFragmentTag]
     * @param fragment 需要切换的fragment,当fragment已经存在，removeFragment currFragmentTag，不存在，新增，并显示
     * @param currFragmentTag  当前显示的fragment
     * @param withAnim 切换是否需要动画
     * @param verticalAnim 是否使用竖直方向的动画
     */
    fun replaceFragment(
        fragment: Fragment,
        currFragmentTag: String? = null,
        withAnim: Boolean = false,
        verticalAnim: Boolean = true,
    )

    /**
     * 出栈
     */
    fun pop(withAnim: Boolean = false): Boolean

    /**
     * 入栈
     */
    fun showToFragment(fragment: Fragment, currFragmentTag: String? = null)


    /**
     * Removes all child fragments below the current [currFragmentTag], replaces it with the specified [fragment].
     */
    fun reloadRootFragment(fragment: Fragment, currFragmentTag: String? = null)
}
