/*
 * Subclass of Letters that only passes its three values to the base class.
 */
package com.solravan.ai.data.bean

class Lines(content: String, translateContent: String, isCollect: Boolean) : Letters(content, translateContent, isCollect)
