/*
 * Robolectric tests that BaseActivity and BaseFragment, given only a binding type as their type
 * argument, inflate that binding and use its root as the page's view.
 */
package com.common.foundation.viewbind

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.common.foundation.ui.BaseActivity
import com.common.foundation.ui.BaseFragment
import com.solravan.ai.databinding.ActivitySplashBinding
import com.solravan.ai.databinding.FragmentWebviewBinding
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class BindingDelegateTest {

    /**
     * Declares nothing beyond the binding type, so the layout shown must come from BaseActivity.
     */
    class SplashPage : BaseActivity<ActivitySplashBinding>()

    class WebPage : BaseFragment<FragmentWebviewBinding>()

    @Test
    fun anActivityShowsTheBindingItNames() {
        val activity = Robolectric.buildActivity(SplashPage::class.java).setup().get()
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
        /**
         * The binding's root is the first child of the content view, so the activity set it as its
         * content.
         */
        assertSame(activity.binding.root, content.getChildAt(0))
    }

    @Test
    fun aFragmentsViewIsTheBindingItNames() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val container = FrameLayout(activity).apply { id = View.generateViewId() }
        activity.setContentView(container)
        val page = WebPage()
        // commitNow runs the transaction at once, so the fragment's view exists for the checks
        // below.
        activity.supportFragmentManager.beginTransaction().add(container.id, page).commitNow()
        assertSame(page.binding.root, page.view)
        // Binding fields point at the same views that lookup by ID finds in the fragment's view.
        assertSame(page.binding.flWebViewContainer, page.view!!.findViewById(com.solravan.ai.R.id.fl_web_view_container))
    }
}
