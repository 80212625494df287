package com.common.foundation.livedata

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * Like observe, but a value set before this call is not delivered: only values set afterwards
 * reach [observer], while [owner] is at least started. Must be called on the main thread.
 */
fun <T> LiveData<T>.observerNonSticky(owner: LifecycleOwner, observer: (T) -> Unit) {
    if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) return
    // An always-active observer sees every new value as it is set, even while the owner is
    // stopped. It receives the old value at once inside observeForever, before subscribed is set.
    var subscribed = false
    var hasNewValue = false
    val tracker = Observer<T> { if (subscribed) hasNewValue = true }
    observeForever(tracker)
    subscribed = true
    observe(owner) {
        if (hasNewValue) {
            hasNewValue = false
            observer(it)
        }
    }
    owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) removeObserver(tracker)
    })
}

@JvmName("observeNonSticky")
fun <T> observerNonSticky(liveData: LiveData<T>, owner: LifecycleOwner, observer: (T) -> Unit) {
    liveData.observerNonSticky(owner, observer)
}
