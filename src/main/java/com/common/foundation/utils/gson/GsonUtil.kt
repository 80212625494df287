package com.common.foundation.utils.gson

import com.google.gson.Gson
import com.google.gson.JsonParseException

object GsonUtil {
    private val gson = Gson()

    fun toJson(any: Any?): String = gson.toJson(any)

    /**
     * Null when [json] is not a valid [clazz].
     */
    fun <T> fromJson(json: String, clazz: Class<T>): T? {
        return try {
            gson.fromJson(json, clazz)
        } catch (e: JsonParseException) {
            null
        }
    }
}
