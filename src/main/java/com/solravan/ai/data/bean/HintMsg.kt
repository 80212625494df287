/*
 * Holds a hint with an optional translation and audio URL, both empty by default.
 */
package com.solravan.ai.data.bean

data class HintMsg (var hint: String, var translate: String? = "", var audioUrl: String? = "")
