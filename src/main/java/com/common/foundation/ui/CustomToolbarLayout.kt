/*
 * A toolbar view on top of ConstraintLayout that inflates a bound layout with a back icon, a
 * title, up to three right icons and a right text view, then sets them up from XML attributes. The
 * three-argument constructor reads the styleable values into private fields, and initView then
 * inflates the binding and applies the background, title, title color and icons in that order.
 * Callers adjust the toolbar afterwards through setters, most of which return the same instance so
 * calls can be chained. The public methods reach the views through the binding, so the binding
 * must be assigned before any of them runs.
 */
package com.common.foundation.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.common.foundation.utils.expand.setUnderlineAntiAliasStyle
import com.solravan.ai.R
import com.solravan.ai.databinding.CustomToolbarLayoutBinding

class CustomToolbarLayout : ConstraintLayout {

    /**
     * Assigned only in initView. Reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mCustomToolbarLayout: CustomToolbarLayoutBinding

    /**
     * These fields hold the XML values and are read only by initView. No public setter updates
     * them, so they do not reflect later changes.
     */
    private var title: String = ""
    private var isDarkTheme = false
    private var bgColor: Int = 0
    private var navigationIcon: Drawable? = null
    private var rightIcon: Drawable? = null
    private var rightSecondIcon: Drawable? = null
    private var rightThirdIcon: Drawable? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)


    @SuppressLint("CustomViewStyleable")
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Indices into R.styleable.ToolbarLayout
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ToolbarLayout)
        // A missing title becomes an empty string, which setTitle ignores, so the layout's own
        // title text stays.
        title = typedArray.getString(R.styleable.ToolbarLayout_toolbarTitle) ?: ""
        isDarkTheme = typedArray.getBoolean(R.styleable.ToolbarLayout_toolbarDarkTheme, false)
        // If the attribute is absent, the background falls back to the white color resource.
        bgColor = typedArray.getColor(R.styleable.ToolbarLayout_toolbarBgColor, this.resources.getColor(R.color.white))
        navigationIcon = typedArray.getDrawable(R.styleable.ToolbarLayout_toolbarNavigationIcon)
        rightIcon = typedArray.getDrawable(R.styleable.ToolbarLayout_toolbarRightIcon)
        rightSecondIcon = typedArray.getDrawable(R.styleable.ToolbarLayout_toolbarRightSecondIcon)
        rightThirdIcon = typedArray.getDrawable(R.styleable.ToolbarLayout_toolbarRightThirdIcon)
        // The TypedArray is recycled only after every attribute has been read, because values must
        // not be read from it after recycle.
        typedArray.recycle()
        // This must follow the reads above, because initView uses the fields they fill.
        initView(context)
    }

    private fun initView(context: Context) {
        // Passing this as the parent attaches the inflated views directly to this layout.
        mCustomToolbarLayout = CustomToolbarLayoutBinding.inflate(LayoutInflater.from(context), this)
        setBackgroundColor(bgColor)
        setTitle(title)
        // The id picked here is a color resource, which setTitleTextColor resolves itself.
        setTitleTextColor(getTitleTextColorId(isDarkTheme))
        // The themed default back icon is set first. For example, a dark theme with no navigation
        // icon attribute shows svg_back_white.
        setNavigationIcon(getNavigationIcon(isDarkTheme))

        // An icon given in XML is applied after the themed default, so it replaces that default.
        navigationIcon?.let {
            mCustomToolbarLayout.ivBack.setImageDrawable(navigationIcon)
        }
        // Right icons only get an image here. Their visibility stays as the layout defines it.
        rightIcon?.let {
            mCustomToolbarLayout.ivRight.setImageDrawable(rightIcon)
        }
        rightSecondIcon?.let {
            mCustomToolbarLayout.ivRightSecond.setImageDrawable(rightSecondIcon)
        }
        rightThirdIcon?.let {
            mCustomToolbarLayout.ivRightThird.setImageDrawable(rightThirdIcon)
        }
    }


    /**
     * 设置后退点击事件
     */
    fun setNavigationOnClickListener(listener: (View) -> Unit): CustomToolbarLayout {
        // Setting a listener also shows the back icon, even if it was hidden before.
        mCustomToolbarLayout.ivBack.visibility = View.VISIBLE
        mCustomToolbarLayout.ivBack.setOnClickListener { listener.invoke(it) }
        return this
    }

    /**
     * 设置ToolbarBg
     */
    fun setToolbarBgColor(color: Int): CustomToolbarLayout {
        // The argument is a color resource id, such as R.color.white, not a resolved color value,
        // unlike the bgColor used in initView.
        setBackgroundColor(resources.getColor(color))
        return this
    }

    /**
     * 设置后退图标
     */
    fun setNavigationIcon(imageResId: Int = R.drawable.svg_back): CustomToolbarLayout {
        mCustomToolbarLayout.ivBack.setImageResource(imageResId)
        return this
    }

    /**
     * 返回图标可见性
     */
    fun setNavigationIconVisibility(visibility: Int): CustomToolbarLayout {
        mCustomToolbarLayout.ivBack.visibility = visibility
        return this
    }

    /**
     * 设置图标的过滤色
     */
    fun setFilterColor(colorResId: Int) {
        // Applies the same tint to all four icons. The second and third are tinted only if they
        // are visible.
        setNavigationIconFilterColor(colorResId)
        setRightIconFilterColor(colorResId)
        setSecondRightIconFilterColor(colorResId)
        setThirdRightIconFilterColor(colorResId)
    }

    fun setNavigationIconFilterColor(colorResId: Int) {
        val drawable = mCustomToolbarLayout.ivBack.drawable
        // SRC_ATOP paints the color over the icon's opaque pixels and keeps its transparent areas,
        // so the shape stays while the color changes.
        drawable.setColorFilter(ContextCompat.getColor(context, colorResId), PorterDuff.Mode.SRC_ATOP)
        mCustomToolbarLayout.ivBack.setImageDrawable(drawable)
    }

    fun setRightIconFilterColor(colorResId: Int) {
        val drawable = mCustomToolbarLayout.ivRight.drawable
        drawable.setColorFilter(ContextCompat.getColor(context, colorResId), PorterDuff.Mode.SRC_ATOP)
        mCustomToolbarLayout.ivRight.setImageDrawable(drawable)
    }

    fun setSecondRightIconFilterColor(colorResId: Int) {
        // A hidden icon is skipped and keeps whatever tint it had before.
        if (mCustomToolbarLayout.ivRightSecond.visibility == View.VISIBLE) {
            val drawable = mCustomToolbarLayout.ivRightSecond.drawable
            drawable.setColorFilter(ContextCompat.getColor(context, colorResId), PorterDuff.Mode.SRC_ATOP)
            mCustomToolbarLayout.ivRightSecond.setImageDrawable(drawable)
        }
    }

    fun setThirdRightIconFilterColor(colorResId: Int) {
        if (mCustomToolbarLayout.ivRightThird.visibility == View.VISIBLE) {
            val drawable = mCustomToolbarLayout.ivRightThird.drawable
            drawable.setColorFilter(ContextCompat.getColor(context, colorResId), PorterDuff.Mode.SRC_ATOP)
            mCustomToolbarLayout.ivRightThird.setImageDrawable(drawable)
        }
    }


    /**
     * 设置标题左边图片
     *
     */
    fun setTitleLeftDrawable(resId: Int): CustomToolbarLayout {
        val drawable = ContextCompat.getDrawable(context, resId)
        // If the resource gives no drawable, the title is left unchanged. Otherwise the image goes
        // on the start side at its intrinsic size.
        if (drawable != null) {
            mCustomToolbarLayout.toolbarTitle.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
        }
        return this
    }

    /**
     * 设置右边图标及可见性
     */
    fun setRightIcon(imageId: Int, visibility: Int = View.VISIBLE): CustomToolbarLayout {
        // Visibility defaults to VISIBLE, so a plain call both sets and shows the icon.
        mCustomToolbarLayout.ivRight.visibility = visibility
        mCustomToolbarLayout.ivRight.setImageResource(imageId)
        return this
    }

    /**
     * 控制右侧图片显示隐藏
     */
    fun setRightIconVisibility(visibility: Int): CustomToolbarLayout {
        mCustomToolbarLayout.ivRight.visibility = visibility
        return this
    }

    /**
     * 设置右边图标点击事件
     */
    fun setRightOnClickListener(listener: (View) -> Unit): CustomToolbarLayout {
        // Like the back listener, this forces the first right icon to be visible.
        mCustomToolbarLayout.ivRight.visibility = View.VISIBLE
        mCustomToolbarLayout.ivRight.setOnClickListener { listener.invoke(it) }
        return this
    }

    /**
     * 设置右二边图标及可见性
     */
    fun setRightSecondIcon(imageId: Int, visibility: Int = View.VISIBLE): CustomToolbarLayout {
        mCustomToolbarLayout.ivRightSecond.visibility = visibility
        mCustomToolbarLayout.ivRightSecond.setImageResource(imageId)
        return this
    }

    /**
     * 控制右二侧图片显示隐藏
     */
    fun setRightSecondIconVisibility(visibility: Int): CustomToolbarLayout {
        mCustomToolbarLayout.ivRightSecond.visibility = visibility
        return this
    }

    /**
     * 控制右三侧图片显示隐藏
     */
    fun setRightThirdIconVisibility(visibility: Int): CustomToolbarLayout {
        mCustomToolbarLayout.ivRightThird.visibility = visibility
        return this
    }

    /**
     * 设置右二边图标点击事件
     */
    fun setRightSecondOnClickListener(listener: (View) -> Unit): CustomToolbarLayout {
        // Unlike the first right icon, this does not change visibility. The icon must be shown
        // through setRightSecondIcon or its visibility setter.
        mCustomToolbarLayout.ivRightSecond.setOnClickListener { listener.invoke(it) }
        return this
    }

    /**
     * 设置右三边图标点击事件
     */
    fun setRightThirdOnClickListener(listener: (View) -> Unit): CustomToolbarLayout {
        // Visibility is also left unchanged here; only setRightThirdIconVisibility shows this
        // icon.
        mCustomToolbarLayout.ivRightThird.setOnClickListener { listener.invoke(it) }
        return this
    }


    /**
     * 设置右侧图文结合文字及点击事件，可选择隐藏
     */
    fun setRightTextAndDrawableOnClickListener(
        subTitleId: Int,
        imageId: Int,
        textColorId: Int = R.color.white,
        isShow: Boolean = true,
        listener: (View) -> Unit
    ): CustomToolbarLayout {
        // When isShow is false, the text view is hidden and the text, image, color and listener
        // arguments are not applied.
        if (isShow) {
            mCustomToolbarLayout.tvRight.visibility = View.VISIBLE
            mCustomToolbarLayout.tvRight.setText(subTitleId)
            mCustomToolbarLayout.tvRight.setTextColor(resources.getColor(textColorId))
            val drawable = ContextCompat.getDrawable(context, imageId)
            // A missing drawable leaves any compound drawable set earlier on the text view.
            if (drawable != null) {
                mCustomToolbarLayout.tvRight.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
            }
            mCustomToolbarLayout.tvRight.setOnClickListener { listener.invoke(it) }
        } else {
            mCustomToolbarLayout.tvRight.visibility = View.GONE
        }
        return this
    }

    /**
     * 设置右侧文字及点击事件，可选择隐藏
     */
    fun setRightTextOnClickListener(
        subTitleId: Int,
        textColorId: Int = R.color.white,
        isShow: Boolean = true,
        hasBottomLine: Boolean = true,
        listener: (View) -> Unit
    ): CustomToolbarLayout {
        if (isShow) {
            mCustomToolbarLayout.tvRight.visibility = View.VISIBLE
            mCustomToolbarLayout.tvRight.setText(subTitleId)
            if (hasBottomLine) {
                // The underline is only ever added here. Passing false does not remove one applied
                // by an earlier call.
                mCustomToolbarLayout.tvRight.setUnderlineAntiAliasStyle()
            }
            mCustomToolbarLayout.tvRight.setTextColor(resources.getColor(textColorId))
            mCustomToolbarLayout.tvRight.setOnClickListener { listener.invoke(it) }
            // The text takes the place of the first right icon by hiding it. The text-and-drawable
            // variant above leaves that icon as it is.
            mCustomToolbarLayout.ivRight.visibility = View.GONE
        } else {
            mCustomToolbarLayout.tvRight.visibility = View.GONE
        }
        return this
    }

    /**
     * 设置标题
     */
    fun setTitle(resId: Int): CustomToolbarLayout {
        mCustomToolbarLayout.toolbarTitle.setText(resId)
        return this
    }

    /**
     * 设置标题
     */
    fun setTitle(title: CharSequence?): CustomToolbarLayout {
        // Null or empty text is ignored and the current title stays, so this overload cannot clear
        // the title.
        if (!TextUtils.isEmpty(title))
            mCustomToolbarLayout.toolbarTitle.text = title
        return this
    }

    /**
     * 设置标题文字颜色
     */
    fun setTitleTextColor(color: Int): CustomToolbarLayout {
        // Takes a color resource id and resolves it here.
        mCustomToolbarLayout.toolbarTitle.setTextColor(resources.getColor(color))
        return this
    }

    /**
     * 获取标题TextView
     */
    fun getTitleTextView(): TextView {
        // Returns the live view, so changes to it show up directly in the toolbar.
        return mCustomToolbarLayout.toolbarTitle
    }

    private fun getNavigationIcon(isDarkTheme: Boolean): Int {
        // A dark theme picks the white back icon, and a light theme picks the default one.
        return if (isDarkTheme) R.drawable.svg_back_white else R.drawable.svg_back
    }

    private fun getTitleTextColorId(isDarkTheme: Boolean): Int {
        // A dark theme gives white title text. Otherwise the toolbar title color resource is used.
        return if (isDarkTheme) R.color.white else R.color.toolbar_title_text_color
    }
}
