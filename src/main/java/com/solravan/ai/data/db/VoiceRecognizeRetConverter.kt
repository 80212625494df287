/*
 * Room converters that store VoiceRecognizeRet as Gson JSON text and read it back; a null object
 * is written as the JSON text null, which reads back as null.
 */
package com.solravan.ai.data.db

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.solravan.ai.data.bean.VoiceRecognizeRet

/**
 * 声音识别结果类型转换器
 */
class VoiceRecognizeRetConverter {
    @TypeConverter
    fun objectToString(voiceRecognizeRet: VoiceRecognizeRet?): String {

        val gson = Gson()
        return gson.toJson(voiceRecognizeRet)
    }

    @TypeConverter
    fun stringToObject(value: String): VoiceRecognizeRet? {
        val gson = Gson()
        return gson.fromJson(value, VoiceRecognizeRet::class.java)
    }
}
