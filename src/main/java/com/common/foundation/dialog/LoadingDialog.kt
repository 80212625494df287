/*
 * Non-cancelable AppDialog using the loading style and DialogLoadingBinding, whose initViews only
 * logs the window.
 */
package com.common.foundation.dialog

import android.content.Context
import android.util.Log
import com.solravan.ai.R
import com.solravan.ai.databinding.DialogLoadingBinding

class LoadingDialog(context: Context) :
    AppDialog<DialogLoadingBinding>(context, false, styleId = R.style.App_LoadingDialog) {

    override fun initViews() {
        Log.d("LoadingDialog", "initViews: ${this.window}")
    }


}
