/*
 * A RadioButton that resizes its compound drawables to a square given by the drawableSize
 * attribute. The constructor reads drawables right after super has inflated them. It sets each
 * non-null drawable's bounds to size by size and reapplies them, because setCompoundDrawables uses
 * bounds as given. Drawables assigned after construction keep their own bounds.
 */
package com.solravan.ai.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRadioButton
import com.solravan.ai.R

class CustomizedDrawableSizeRadioButton : AppCompatRadioButton{

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomizedDrawableRadioButton)
        // indexCount counts only the attributes actually set, so when drawableSize is absent the
        // loop body never runs.
        val n = typedArray.indexCount
        for(i in 0 until n){
            val index = typedArray.getIndex(i)
            when (index) {
                R.styleable.CustomizedDrawableRadioButton_drawableSize -> {
                    // Resize every compound drawable to the configured square size
                    val size = typedArray.getDimensionPixelSize(R.styleable.CustomizedDrawableRadioButton_drawableSize, -1)
                    var drawables = super.getCompoundDrawables()
                    for (drawable in drawables) {
                        drawable?.setBounds(0, 0, size, size)
                    }
                    setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3])
                }
            }
        }
        // Recycling must come after every read from typedArray, because the array cannot be used
        // once it is released.
        typedArray.recycle()

    }
}
