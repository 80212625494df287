package com.solravan.ai.feature.home.topic

/**
 * The answer to a like toggle: result is whether the item is saved now.
 */
class Result(val result: Boolean)
