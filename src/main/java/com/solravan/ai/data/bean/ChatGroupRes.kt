package com.solravan.ai.data.bean

/**
 * A server-side configuration entry fetched by key; url is the image shown for it.
 */
data class ChatGroupRes(val url: String)
