/*
 * Button callbacks with empty defaults, so implementers override only what they need.
 */
package com.solravan.ai.widget.account

interface SwitchConfirmListener {
    fun onClickLeftBtn() {}
    fun onClickRightBtn() {}
}
