/*
 * Opens two real activities under Robolectric with the app's own application class. Each test
 * checks that the activity gets Hilt's view-model factory and a view model built through it.
 */
package com.solravan.ai

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.solravan.ai.feature.chat.setting.ChatSettingActivity
import com.solravan.ai.feature.chat.setting.ChatSettingViewModel
import com.solravan.ai.feature.home.HomeActivity
import com.solravan.ai.feature.home.HomeViewModel
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import stub.api.StubApiServer

@RunWith(AndroidJUnit4::class)
class HiltWiringTest {
    /**
     * Companion initialisers run when the class is loaded, before any test method.
     */
    companion object {
        // HomeActivity's tabs load from the API: the stand-in answers, set before ApiManager is first loaded.
        private val server: StubApiServer = TestStub.server
    }

    @Test
    fun chatSettingActivityOpensWithItsViewModelFromHilt() {
        // Unlike the other tests, no @Config swaps in a plain Application, so App itself runs
        // here.
        assertTrue(ApplicationProvider.getApplicationContext<android.content.Context>() is App)
        val intent = Intent(ApplicationProvider.getApplicationContext(), ChatSettingActivity::class.java)
            .putExtra(ChatSettingActivity.KEY_TOPIC_ID, 7)
        // setup() takes the activity through create, start and resume.
        val activity = Robolectric.buildActivity(ChatSettingActivity::class.java, intent).setup().get()

        // Hilt's factory must be the default, or ViewModelProvider(activity) would not build the
        // injected view model.
        assertTrue(activity.defaultViewModelProviderFactory is HiltViewModelFactory)
        // initVariables wrote the topic into the view model that Hilt built for the activity.
        assertEquals(7, ViewModelProvider(activity)[ChatSettingViewModel::class.java].mTopicId)
    }

    @Test
    fun homeActivityOpensWithItsViewModelFromHilt() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()

        assertTrue(activity.defaultViewModelProviderFactory is HiltViewModelFactory)
        val viewModel = ViewModelProvider(activity)[HomeViewModel::class.java]
        // ViewModelProvider returns the instance already in the activity's store, so it is the
        // same one the activity lists.
        assertTrue(activity.getViewModels().contains(viewModel))
    }
}
