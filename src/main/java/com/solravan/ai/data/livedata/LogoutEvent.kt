package com.solravan.ai.data.livedata

/**
 * Posted on LiveDataBus when the user logs out.
 */
class LogoutEvent
