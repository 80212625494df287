package com.common.foundation.utils.expand

import android.view.View
import com.common.foundation.utils.FastDoubleClickUtils

/**
 * The listener may receive a null view here, unlike the lambda overload below.
 */
fun View.setDebounceListener(listener: View.OnClickListener) {
    setOnClickListener(object : DebounceListener() {
        override fun onValidClick(view: View?) {
            listener.onClick(view)
        }
    })
}

inline fun View.setDebounceListener(crossinline listener: (v: View) -> Unit) {
    setOnClickListener(object : DebounceListener() {
        override fun onValidClick(view: View?) {
            // Null views are dropped so that the lambda can take a non-null View.
            if (view == null) return
            listener(view)
        }
    })
}

/**
 * A click listener that drops a second click on the same view within 800 ms and passes the
 * others to [onValidClick].
 */
abstract class DebounceListener : View.OnClickListener {

    override fun onClick(v: View?) {
        if (!FastDoubleClickUtils.isFastDoubleClick(v)) {
            onValidClick(v)
        }
    }

    abstract fun onValidClick(view: View?)
}
