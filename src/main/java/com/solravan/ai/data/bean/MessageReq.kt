package com.solravan.ai.data.bean

data class MessageReq (var messageId: Int)
