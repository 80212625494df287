/*
 * Holds a level's icon, numeric type, level text and detail text.
 */
package com.solravan.ai.data.bean

data class LearnLanguageLevel(val icon: String, val type: Int, val level: String, val detail: String)
