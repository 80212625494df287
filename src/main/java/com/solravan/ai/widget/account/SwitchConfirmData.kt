package com.solravan.ai.widget.account

/**
 * What a SwitchConfirmDialog shows: its title, as a string resource or, when titleResId is -1, as
 * titleStr, and its two buttons, cancel on the left and confirm on the right.
 */
class SwitchConfirmData(var titleResId: Int) {
    var titleStr: String? = null
    val leftBtnResId: Int = android.R.string.cancel
    val rightBtnResId: Int = android.R.string.ok
}
