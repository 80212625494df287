/*
 * Clears IME_FLAG_NO_ENTER_ACTION after the base class fills the EditorInfo, so the keyboard's
 * enter key carries the configured editor action instead of only inserting a newline.
 */
package com.solravan.ai.widget.account

import android.content.Context
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection

import androidx.appcompat.widget.AppCompatEditText

class ImeOptionsEditText : AppCompatEditText {

    constructor(context: Context): super(context)
    constructor(context: Context, attrs: AttributeSet?): super(context, attrs)

    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection? {
        val connection = super.onCreateInputConnection(outAttrs)
        if (connection != null) {
            // Multi-line input types get this flag from the framework, so this step is what makes
            // the action key appear for them.
            outAttrs.imeOptions = outAttrs.imeOptions and EditorInfo.IME_FLAG_NO_ENTER_ACTION.inv()
        }
        return connection
    }
}
