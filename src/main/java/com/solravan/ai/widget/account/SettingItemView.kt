/*
 * A settings row that reads its title, description and icon from XML attributes, inflates its row
 * layout into itself and applies those values. Every public setter returns the same view so calls
 * can be chained, and each writes through the binding that init assigns.
 */
package com.solravan.ai.widget.account

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.solravan.ai.R
import com.solravan.ai.databinding.LayoutSettingItemviewBinding

class SettingItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0

) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned in initView during init, so the setters can use it as soon as construction
     * finishes.
     */
    private lateinit var binding: LayoutSettingItemviewBinding
    private var mTitle: String = ""
    private var mDesc: String = ""
    /**
     * -1 marks "no icon attribute" and keeps the layout's default image.
     */
    private var mIconRes = -1

    init {
        val obtainStyledAttributes = context.obtainStyledAttributes(attrs, R.styleable.SettingItemView)
        // Styleable indexes: 0 = description, 1 = icon resource, 2 = title
        mTitle = obtainStyledAttributes.getString(R.styleable.SettingItemView_sivTitle)?:""
        // A missing attribute becomes an empty string, so setDesc always receives a non-null
        // value.
        mDesc = obtainStyledAttributes.getString(R.styleable.SettingItemView_sivDesc)?:""
        mIconRes = obtainStyledAttributes.getResourceId(R.styleable.SettingItemView_sivIcon, -1)

        // Recycled once all three attributes are read, before initView applies them from the
        // fields.
        obtainStyledAttributes.recycle()

        initView(context)
    }

    private fun initView(context: Context) {
        // Passing this as the parent attaches the inflated children directly to this
        // ConstraintLayout.
        binding = LayoutSettingItemviewBinding.inflate(LayoutInflater.from(context), this)
        setText(mTitle)
        setDesc(mDesc)
        if (mIconRes != -1) {
            setIcon(mIconRes)
        }

    }

    fun setBackground(colorRes: Int): SettingItemView {
        // Takes a color resource id such as R.color.x, not a packed color value, and resolves it
        // through Resources.
        setBackgroundColor(getResources().getColor(colorRes))
        return this
    }

    /**
     * With no argument the arrow shows; false uses GONE, so the arrow also gives up its space.
     */
    fun isShowArrow(isShow: Boolean = true): SettingItemView {
        binding.ivArrow.visibility = if (isShow) View.VISIBLE else View.GONE
        return this
    }

    fun setText(resId: Int): SettingItemView {
        binding.tvTitle.setText(resId)
        return this
    }

    fun setText(content: String): SettingItemView {
        binding.tvTitle.text = content
        return this
    }

    fun setDesc(resId: Int): SettingItemView {
        binding.tvDesc.setText(resId)
        return this
    }

    fun setDesc(content: String): SettingItemView {
        binding.tvDesc.text = content
        return this
    }

    fun setIcon(resId: Int): SettingItemView {
        binding.ivIcon.setImageResource(resId)
        return this
    }

}
