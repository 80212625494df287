/*
 * Request carrying a message id, which Gson writes under the key messageId.
 */
package com.solravan.ai.data.bean

import com.google.gson.annotations.SerializedName

data class MessageReq (@SerializedName("messageId") var message_id: Int)
