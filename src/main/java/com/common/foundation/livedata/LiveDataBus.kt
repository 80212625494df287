package com.common.foundation.livedata

import androidx.lifecycle.MutableLiveData

/**
 * One MutableLiveData per event class, shared by everyone who posts or observes that class.
 */
object LiveDataBus {
    private val liveDataMap = HashMap<Class<*>, MutableLiveData<*>>()

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun <T> getLiveData(clazz: Class<T>): MutableLiveData<T> {
        return liveDataMap.getOrPut(clazz) { MutableLiveData<T>() } as MutableLiveData<T>
    }
}
