/*
 * Base for bottom sheets built on a delegated view binding. The constructor binds content and sets
 * full width, wrap height and dim. onStart finds the sheet container, clears its background,
 * expands it and applies the drag and hide rules. onCreate applies cancel policy and calls
 * initViews. show and dismiss mirror AppDialog's guards and report thrown errors to Crashlytics.
 */
package com.common.foundation.dialog

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import com.common.foundation.viewbind.DialogBinding
import com.common.foundation.viewbind.DialogBindingDelegate
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.crashlytics.FirebaseCrashlytics

abstract class BaseBottomSheetDialog<VB : ViewBinding>(

    val mContext: Context,
    private val cancelable: Boolean = true,
    private var slideToClose: Boolean = false,
    themeResId: Int = 0,
    private val isDraggable: Boolean = true

) : BottomSheetDialog(mContext, themeResId), DialogBinding<VB> by DialogBindingDelegate<VB>() {

    init {
        // Binding happens in the constructor, so binding exists before onCreate and onStart.
        setContentViewWithBinding()
        val window = window

        val lp = window?.attributes
        lp?.apply {
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
            // getDimAmount and setLayoutParams run during the superclass constructor, so overrides
            // must not read subclass properties, which are not yet set.
            dimAmount = getDimAmount()
            setLayoutParams(this)
            window?.attributes = this
        }
    }

    /**
     * 0.8 means the area behind the sheet is darkened to 80%.
     */
    open fun getDimAmount(): Float {
        return 0.8f
    }

    open fun setLayoutParams(lp: WindowManager.LayoutParams) {}

    override fun onStart() {
        super.onStart()
        // 获取BottomSheetBehavior的父布局
        val parent = binding.root.parent

        // Without a View parent the behavior is left as the library set it.
        if (parent == null || parent !is View) {
            return
        }

        // 设置父布局的背景为transparent
        parent.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val behavior = BottomSheetBehavior.from<View>(parent)
        // Expands again on every onStart, not only the first.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // A sheet that isn't draggable ignores drags on its content altogether.
        behavior.isDraggable = isDraggable
        // Unless slideToClose is set, the sheet cannot be hidden and any drag is snapped back to
        // expanded as soon as it begins.
        if (!slideToClose) {
            behavior.isHideable = false // 禁止不滑动隐藏
            behavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                        behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })
        } else {
            // With slideToClose, a downward drag skips the collapsed state.
            behavior.skipCollapsed = true
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setCancelable(cancelable)
        // One flag controls both back-press and outside-touch cancelling.
        setCanceledOnTouchOutside(cancelable)
        initViews()
    }

    override fun show() {
        try {
            // As in AppDialog, a non-Activity context never shows the sheet.
            if (mContext is Activity) {
                if (mContext.isFinishing || this@BaseBottomSheetDialog.isShowing) {
                    return
                }
                super.show()
            }
        } catch (t: Throwable) {
            FirebaseCrashlytics.getInstance()
                .recordException(Exception("show BottomSheetDialog error:", t))
        }
    }

    override fun dismiss() {
        try {
            if (this@BaseBottomSheetDialog.isShowing) {
                super.dismiss()
            }
        } catch (t: Throwable) {
            FirebaseCrashlytics.getInstance()
                .recordException(Exception("dismiss BottomSheetDialog error:", t))
        }
    }

    abstract fun initViews()

}
