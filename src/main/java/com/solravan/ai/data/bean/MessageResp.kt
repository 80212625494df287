/*
 * Message record with its own and previous message ids, text, file URL, sequence and uuid.
 */
package com.solravan.ai.data.bean

data class MessageResp (val messageId: Int, val previousMessageId: Int, val text: String, val fileUrl: String, val sequence: Int, val uuid: String)
