package com.solravan.ai.data.bean

/**
 * The no-argument form, with no fileUrl, stands for a failed conversion.
 */
data class TextToAudioRes(val fileUrl: String? = null)
