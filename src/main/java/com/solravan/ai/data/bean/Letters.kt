/*
 * Open base class holding text, its translation and a mutable collected flag.
 */
package com.solravan.ai.data.bean

open class Letters(val content: String, val translateContent: String, var isCollect: Boolean)
