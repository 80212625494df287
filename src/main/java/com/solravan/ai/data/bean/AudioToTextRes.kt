/*
 * Pairs an audio resource link with the text recognized from it.
 */
package com.solravan.ai.data.bean

data class AudioToTextRes(
    var fileUrl: String,  // 音频资源链接
    var text: String,  // 识别结果
)
