/*
 * Wraps the default MMKV store in a process-wide singleton with typed get and set pairs, a batch
 * update and key removal. Each setter writes at once and then logs the key and value when DEBUG is
 * set. updateKeyValues dispatches each map entry to the matching typed setter by its runtime type.
 */
package com.common.foundation.cache

import android.util.Log
import com.tencent.mmkv.MMKV

object KVCache {
    private val mmkv: MMKV

    // Common Data
    const val TAG = "KVCache"
    const val DEBUG = true

    init {
        // Runs on first access of KVCache; a null default instance fails here with a
        // NullPointerException, so MMKV must be ready before any call.
        mmkv = MMKV.defaultMMKV()!!
    }


    fun setString(key: String, value: String?) {
        // A null value is stored as "", so getString cannot later tell a stored null from a stored
        // empty string.
        mmkv.encode(key, value ?: "")
        if (DEBUG) Log.d(TAG, "setString>>key:$key,value:$value")
    }

    fun getString(key: String, defaultValue: String?): String {
        // A null default becomes "", so the result is never null.
        return mmkv.decodeString(key, defaultValue ?: "") ?: ""
    }


    fun setBoolean(key: String, value: Boolean) {
        mmkv.encode(key, value)
        if (DEBUG) Log.d(TAG, "setBoolean>>key:$key,value:$value")
    }

    fun getBoolean(key: String, defValue: Boolean): Boolean {
        return mmkv.decodeBool(key, defValue)
    }

    fun setInt(key: String, value: Int) {
        mmkv.encode(key, value)
        if (DEBUG) Log.d(TAG, "setInt>>key:$key,value:$value")
    }

    fun getInt(key: String, defValue: Int): Int= mmkv.decodeInt(key, defValue)

    fun setLong(key: String, value: Long) {
        mmkv.encode(key, value)
        if (DEBUG) Log.d(TAG, "setLong>>key:$key,value:$value")
    }

    fun getLong(key: String, defValue: Long): Long{
        return mmkv.decodeLong(key, defValue)
    }


    fun setFloat(key: String, value: Float) {
        mmkv.encode(key, value)
        if (DEBUG) Log.d(TAG, "setFloat>>key:$key,value:$value")
    }

    fun getFloat(key: String, defValue: Float): Float {
        return mmkv.decodeFloat(key, defValue)
    }

    fun removeValueForKey(key: String) {
        mmkv.removeValueForKey(key)
    }

    fun removeValueForKeys(keys: Array<String>) {
        mmkv.removeValuesForKeys(keys)
    }

    /**
     * Only calls to this method are serialized; the single setters called elsewhere take no lock.
     */
    @Synchronized
    fun updateKeyValues(keyValue: Map<String, Any?>) {
        if (keyValue.isEmpty()) return
        for ((key, value) in keyValue) {
            // A null value deletes the key instead of storing anything.
            if (value == null) {
                if (mmkv.containsKey(key)) mmkv.remove(key)
            } else if (value is Boolean) {
                setBoolean(key, value)
            } else if (value is Int) {
                setInt(key, value)
            } else if (value is Long) {
                setLong(key, value)
            } else if (value is Float) {
                setFloat(key, value)
            } else if (value is String) {
                setString(key, value)
            } else {
                // Entries already handled stay written; for mapOf("a" to 1, "b" to 2.0), "a" is
                // saved and then this throws on "b".
                throw IllegalArgumentException("can't parse the value type " + value.javaClass)
            }
        }
    }

}
