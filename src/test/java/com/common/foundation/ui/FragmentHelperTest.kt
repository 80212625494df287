/*
 * Robolectric test that FragmentHelper.switchFragment stacks fragments in one container and that
 * pop reports whether it went back: false at the first fragment, true once a later fragment is on
 * top.
 */
package com.common.foundation.ui

import android.app.Application
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class FragmentHelperTest {

    class LoginPage : Fragment()

    class SignUpPage : Fragment()

    @Test
    fun switchFragmentGoesForwardAndPopGoesBackToTheRoot() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val container = FrameLayout(activity).apply { id = View.generateViewId() }
        activity.setContentView(container)
        val fm = activity.supportFragmentManager
        val login = LoginPage()
        val signUp = SignUpPage()

        FragmentHelper.switchFragment(fm, container.id, login)
        /**
         * Runs the queued transaction now, so the checks that follow see the fragment in place.
         */
        fm.executePendingTransactions()
        assertFalse("the first fragment is the root", FragmentHelper.pop(fm, false))

        FragmentHelper.switchFragment(fm, container.id, signUp)
        fm.executePendingTransactions()
        assertSame(signUp, fm.findFragmentById(container.id))

        /**
         * Popping from the second fragment returns true and shows the first one in the container
         * again.
         */
        assertTrue(FragmentHelper.pop(fm, false))
        assertSame(login, fm.findFragmentById(container.id))
        /**
         * Back at the first fragment, pop declines again, as it did before signUp was added.
         */
        assertFalse(FragmentHelper.pop(fm, false))
    }
}
