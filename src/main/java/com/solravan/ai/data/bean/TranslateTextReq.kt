/*
 * Pairs a text with the target language for its translation.
 */
package com.solravan.ai.data.bean

data class TranslateTextReq(val text: String, val targetLang: String)
