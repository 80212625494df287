package com.common.foundation.utils.expand

import android.view.View

/**
 * The listener may receive a null view here, unlike the lambda overload below.
 */
fun View.setDebounceListener(listener: View.OnClickListener) {
    setOnClickListener(object : DebounceListener() {
        override fun onValidClick(view: View?) {
            val onClickListener: View.OnClickListener = listener
            onClickListener.onClick(view)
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
