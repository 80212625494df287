/*
 * Base for full-width dialogs whose content comes from a delegated view binding. onCreate runs a
 * fixed order: no title, cancel policy, bound content view, subclass initViews, then window
 * sizing. show and dismiss skip calls that would fail and report thrown errors to Crashlytics
 * instead of rethrowing.
 */
package com.common.foundation.dialog

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import androidx.viewbinding.ViewBinding
import com.common.foundation.viewbind.DialogBinding
import com.common.foundation.viewbind.DialogBindingDelegate
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.solravan.ai.R

abstract class AppDialog<VB : ViewBinding>(

    private val mContext: Context,
    private val cancelable: Boolean = true,
    private val dialogHeight: Int = WindowManager.LayoutParams.WRAP_CONTENT,
    styleId: Int = R.style.App_NormalDialog

) : AppCompatDialog(mContext, styleId), DialogBinding<VB> by DialogBindingDelegate<VB>() {

    protected val resource = context.resources
    protected val WRAP_CONTENT = 10f
    protected val MATCH_PARENT = 20f



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A window feature must be requested before the content view is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setCancelable(cancelable)
        setContentViewWithBinding()
        // Runs after the binding is set, so subclasses can touch binding here.
        initViews()
        // Sizing runs last, after the content is in place.
        setDialogSize()
    }


    /**
     * 设置对话框的大小
     */
    private fun setDialogSize() {
        val window = window
        val lp: WindowManager.LayoutParams? = window?.attributes
        lp?.apply {
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = dialogHeight
            // Hook runs after the defaults, so a subclass can overwrite width or height before
            // they are applied.
            setLayoutParams(this)
            window?.attributes = this
        }
    }

    open fun setLayoutParams(lp: WindowManager.LayoutParams) {}




    override fun show() {
        try {
            // With a context that is not an Activity, show does nothing.
            if (mContext is Activity) {
                // Avoids showing on a finishing Activity and ignores a second show while visible.
                if (mContext.isFinishing || this@AppDialog.isShowing) {
                    return
                }
                super.show()
            }
        } catch (t: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(Exception("show dialog error:", t))
        }
    }

    override fun dismiss() {
        try {
            // Dismissing a dialog that is not showing is a no-op.
            if (this@AppDialog.isShowing) {
                super.dismiss()
            }
        } catch (t: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(Exception("dismiss dialog error:", t))
        }
    }

    abstract fun initViews()


}
