package com.common.foundation.ui

import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

/**
 * Compile-time constant, so anything guarded by it cannot be switched at runtime.
 */
const val DEBUG = true
const val TAG = "FragmentHelper"

/**
 * Fragment transactions for one container. A fragment is tagged with its own tag or, when it has
 * none yet, its class name. Switching and pushing go on the back stack once the container holds a
 * fragment, so pop returns to the one before; the first fragment of a container is its root, and
 * pop at the root returns false.
 */
object FragmentHelper {

    fun switchFragment(
        fm: FragmentManager,
        containerId: Int,
        fragment: Fragment,
        currFragmentTag: String? = null,
        withAnim: Boolean = false,
    ): String {
        val tag = tagOf(fragment)
        val shown = fm.findFragmentById(containerId)
        if (shown === fragment) return tag
        val transaction = fm.beginTransaction()
        setAnimations(transaction, withAnim, false)
        // The fragment named by currFragmentTag stays, hidden under the new one; without it, the
        // fragments in the container are replaced.
        val currFragment = currFragmentTag?.let { fm.findFragmentByTag(it) }
        if (currFragment != null && currFragment !== fragment) {
            transaction.hide(currFragment)
            if (fragment.isAdded) transaction.show(fragment) else transaction.add(containerId, fragment, tag)
        } else {
            transaction.replace(containerId, fragment, tag)
        }
        if (shown != null) transaction.addToBackStack(tag)
        transaction.commitAllowingStateLoss()
        return tag
    }

    /**
     * Replaces the container's fragments with [fragment], with no way back to them.
     */
    fun replaceFragment(fm: FragmentManager, containerId: Int, fragment: Fragment, withAnim: Boolean, verticalAnim: Boolean) {
        val transaction = fm.beginTransaction()
        setAnimations(transaction, withAnim, verticalAnim)
        transaction.replace(containerId, fragment, tagOf(fragment))
        transaction.commitAllowingStateLoss()
    }

    /**
     * Pushes [fragment] over the shown one, which stays hidden until pop.
     */
    fun showToFragment(fm: FragmentManager, containerId: Int, fragment: Fragment) {
        val tag = tagOf(fragment)
        val shown = fm.findFragmentById(containerId)
        if (shown === fragment) return
        val transaction = fm.beginTransaction()
        shown?.let { transaction.hide(it) }
        if (fragment.isAdded) transaction.show(fragment) else transaction.add(containerId, fragment, tag)
        if (shown != null) transaction.addToBackStack(tag)
        transaction.commitAllowingStateLoss()
    }

    /**
     * Drops the whole back stack and makes [fragment] the container's root.
     */
    fun reloadRootFragment(fm: FragmentManager, containerId: Int, fragment: Fragment) {
        if (fm.backStackEntryCount > 0) {
            fm.popBackStackImmediate(fm.getBackStackEntryAt(0).id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
        replaceFragment(fm, containerId, fragment, withAnim = false, verticalAnim = false)
    }

    /**
     * Goes back to the fragment before the shown one; false when there is none.
     */
    fun pop(fm: FragmentManager, withAnim: Boolean): Boolean {
        if (fm.backStackEntryCount == 0 || fm.isStateSaved) return false
        if (DEBUG) Log.d(TAG, "pop>>withAnim:$withAnim, entries:${fm.backStackEntryCount}")
        return fm.popBackStackImmediate()
    }

    private fun tagOf(fragment: Fragment): String = fragment.tag ?: fragment.javaClass.name

    private fun setAnimations(transaction: FragmentTransaction, withAnim: Boolean, verticalAnim: Boolean) {
        if (!withAnim) return
        if (verticalAnim) {
            transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out, android.R.anim.fade_in, android.R.anim.fade_out)
        } else {
            transaction.setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right, android.R.anim.slide_in_left, android.R.anim.slide_out_right)
        }
    }
}
