package com.solravan.ai.data.livedata

/**
 * Posted on LiveDataBus when the chat history of the current topic is cleared.
 */
object ClearLogEvent
