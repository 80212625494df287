/*
 * Robolectric tests of two non-sticky observe helpers: the LiveData extension and the function
 * used with a LiveDataBus entry. They check that a value set before subscribing is not delivered,
 * and that later delivery follows the owner's lifecycle.
 */
package com.common.foundation.livedata

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.MutableLiveData
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class LiveDataExpandTest {

    private class Owner(state: Lifecycle.State) : LifecycleOwner {
        /**
         * Starts at the given state; tests can move it later through registry.
         */
        val registry = LifecycleRegistry(this).apply { currentState = state }
        override val lifecycle: Lifecycle get() = registry
    }

    @Test
    fun observerNonStickySkipsTheValueSetBeforeItSubscribed() {
        val liveData = MutableLiveData("set before")
        val received = mutableListOf<String>()
        // A resumed owner is active at once, so a sticky observer would also have received "set
        // before".
        liveData.observerNonSticky(Owner(Lifecycle.State.RESUMED)) { received.add(it) }
        liveData.value = "set after"
        assertEquals(listOf("set after"), received)
    }

    @Test
    fun aValueSetWhileTheOwnerIsStoppedArrivesWhenItStarts() {
        val liveData = LiveDataBus.getLiveData(String::class.java)
        liveData.value = "old event"
        val owner = Owner(Lifecycle.State.CREATED)
        val received = mutableListOf<String>()
        observerNonSticky(liveData, owner) { received.add(it) }
        liveData.value = "new event"
        assertEquals(emptyList<String>(), received)
        // Moving to STARTED makes the owner active, which delivers the latest value.
        owner.registry.currentState = Lifecycle.State.STARTED
        assertEquals(listOf("new event"), received)
    }
}
