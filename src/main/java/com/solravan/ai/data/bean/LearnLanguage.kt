/*
 * Language choice whose name Gson reads from the JSON key option.
 */
package com.solravan.ai.data.bean

import com.google.gson.annotations.SerializedName

data class LearnLanguage(val imgUrl: String, val id: Int, @SerializedName("option") val name: String)
