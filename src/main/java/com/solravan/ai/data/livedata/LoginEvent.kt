package com.solravan.ai.data.livedata

/**
 * Posted on LiveDataBus after a successful log-in.
 */
class LoginEvent
