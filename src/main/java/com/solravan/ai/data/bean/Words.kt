/*
 * A Letters subclass that adds nothing and passes all three arguments straight to Letters.
 */
package com.solravan.ai.data.bean

class Words(content: String, translateContent: String, isCollect: Boolean) :
    Letters(content, translateContent, isCollect)
