/*
 * Activity that hosts fragments in one container and implements IFragmentSwitch by passing each
 * navigation call to FragmentHelper with supportFragmentManager and the container id.
 * BaseFragment's navigation methods end up here when this activity is their host. Only
 * switchFragment passes currFragmentTag on.
 */
package com.common.foundation.ui

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

abstract class BaseFragmentActivity<VB : ViewBinding> : BaseDotActivity<VB>(), IFragmentSwitch {

    override fun switchFragment(fragment: Fragment, currFragmentTag: String?, withAnim: Boolean): String {
        return FragmentHelper.switchFragment(supportFragmentManager, getFragmentContainerId(), fragment, currFragmentTag, withAnim)
    }

    override fun replaceFragment(fragment: Fragment, currFragmentTag: String?, withAnim: Boolean, verticalAnim: Boolean) {
        FragmentHelper.replaceFragment(supportFragmentManager, getFragmentContainerId(), fragment, withAnim, verticalAnim)
    }

    override fun showToFragment(fragment: Fragment, currFragmentTag: String?) {
        FragmentHelper.showToFragment(supportFragmentManager, getFragmentContainerId(), fragment)
    }

    override fun reloadRootFragment(fragment: Fragment, currFragmentTag: String?) {
        FragmentHelper.reloadRootFragment(supportFragmentManager, getFragmentContainerId(), fragment)
    }

    /**
     * Popping needs no container id, only the fragment manager.
     */
    override fun pop(withAnim: Boolean): Boolean {
        return FragmentHelper.pop(supportFragmentManager, withAnim)
    }

    /**
     * Subclasses return the id of the view that holds the fragments; every call except pop uses
     * it.
     */
    abstract fun getFragmentContainerId(): Int

}
