/*
 * Gson-mapped native language entry; JSON keys "language" and "translationLanguage" fill name and
 * translationName.
 */
package com.solravan.ai.data.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class NativeLanguage2(
    @SerializedName("language")
    val name: String,
    val code: String,
    @SerializedName("translationLanguage")
    val translationName: String,
    val nativeLearn: Int
)
