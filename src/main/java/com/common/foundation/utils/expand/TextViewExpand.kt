/*
 * Extensions that set compound drawables, HTML text, auto-size ranges and copy/paste blocking on
 * text views. Most return early on a null receiver or resource id. Each drawable setter that runs
 * replaces all four compound drawables, so drawables on the other sides are cleared.
 */
package com.common.foundation.utils.expand

import android.graphics.drawable.Drawable
import android.os.Build
import android.util.TypedValue
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.widget.EditText
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY
import androidx.core.widget.TextViewCompat

import java.lang.reflect.Field

fun TextView?.setLeftDrawable(@DrawableRes iconId: Int?) {
    if (this == null) return
    // A null iconId still makes the call, which clears the left drawable along with the others.
    setCompoundDrawablesWithIntrinsicBounds(iconId?.let {
        ContextCompat.getDrawable(context, iconId)
    }, null, null, null)
}

/**
 * A null drawable leaves the drawables untouched. Padding is applied only when paddingDrawable is
 * 0 or more, so the default -1 keeps the current padding.
 */
fun TextView?.setTopDrawable(drawable: Drawable?, paddingDrawable: Int = -1) {
    if (drawable != null) this?.setCompoundDrawablesWithIntrinsicBounds(
        null,
        drawable,
        null,
        null
    )
    if (paddingDrawable > -1) this?.compoundDrawablePadding = paddingDrawable
}

fun TextView?.setTopDrawable(@DrawableRes iconId: Int?, paddingDrawable: Int = -1) {
    if (this == null) return
    if (iconId == null) return
    // Resolves the resource and delegates; if the drawable comes back null, the overload above
    // changes nothing.
    setTopDrawable(ContextCompat.getDrawable(context, iconId), paddingDrawable)
}

fun TextView?.setRightDrawable(@DrawableRes iconId: Int?) {
    if (this == null) return
    if (iconId == null) return
    setCompoundDrawablesWithIntrinsicBounds(
        null,
        null,
        ContextCompat.getDrawable(context, iconId),
        null
    )
}

/**
 * 以 HTML 格式解析并显示文字，内容为空时不处理
 */
fun TextView?.setHtmlText(text: String?) {
    if (this == null) return
    // Blank or null text returns early, so the previous text stays shown.
    if (text.isNullOrBlank()) return
    this.text = HtmlCompat.fromHtml(text, FROM_HTML_MODE_LEGACY)
}

/**
 * 设置自动缩放字体大小
 */
fun TextView.autoZoomTextSize(minPx: Int = sp2px(20f, context).toInt(), maxPx: Int = sp2px(24f, context).toInt()) {
    // The default range of 20 sp to 24 sp is converted to pixels, so sizes are passed as
    // COMPLEX_UNIT_PX with a step of 1 px.
    TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this, minPx, maxPx, 1, TypedValue.COMPLEX_UNIT_PX)
}

/**
 * 禁止 EditText 复制粘贴等操作
 */
@JvmOverloads
fun EditText.disableCopy(disablePaste: Boolean = true) {
    // From API 23 on, action-mode callbacks suppress the menus; older versions switch off hidden
    // Editor flags by reflection instead.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        val callback: ActionMode.Callback = object : ActionMode.Callback {
            // Returning false from create and prepare keeps the action mode from starting, so no
            // copy or paste menu appears.
            override fun onCreateActionMode(p0: ActionMode?, p1: Menu?): Boolean {
                return false
            }

            override fun onPrepareActionMode(p0: ActionMode?, p1: Menu?): Boolean {
                return false
            }

            override fun onActionItemClicked(p0: ActionMode?, p1: MenuItem?): Boolean {
                return true
            }

            override fun onDestroyActionMode(p0: ActionMode?) {
            }
        }
        customSelectionActionModeCallback = callback
        // The insertion callback drives the menu shown at the cursor, so it is replaced only when
        // pasting is also blocked.
        if (disablePaste) customInsertionActionModeCallback = callback
    } else {
        disableCopyAndPasteByReflect(disablePaste)
    }
}

@Suppress("SAFE_CALL_WILL_CHANGE_NULLABILITY", "UNNECESSARY_SAFE_CALL")
private fun EditText.disableCopyAndPasteByReflect(disablePaste: Boolean) {
    // Any Exception from a missing field or denied access is swallowed, so this call does not
    // throw for those cases.
    try { // 反射获取 mEditor 对象
        val editor: Field? = TextView::class.java.getDeclaredField("mEditor")
        editor?.isAccessible = true
        val editorObject: Any? = editor?.get(this)
        // 反射获取 mEditor 对象中的 mSelectionControllerEnabled 值
        val editorClass: Class<*> = Class.forName("android.widget.Editor")
        val state: Field = editorClass.getDeclaredField("mSelectionControllerEnabled")
        state.isAccessible = true
        // Turning off the selection controller stops text selection, on which copying depends.
        state[editorObject] = false
        if (disablePaste) {
            val insertionState: Field = editorClass.getDeclaredField("mInsertionControllerEnabled")
            insertionState.isAccessible = true
            // Turning off the insertion controller removes the cursor handle used to paste.
            insertionState[editorObject] = false
        }
    } catch (ignore: Exception) {
    }
}
