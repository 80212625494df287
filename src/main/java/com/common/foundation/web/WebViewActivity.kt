/*
 * Hosts a single WebViewFragment. It reads a url and a from code from the launching intent, passes
 * both to the fragment as arguments and places the fragment in the container view. Back presses
 * are offered to that fragment first. A failure during creation is reported to Crashlytics and the
 * activity closes.
 */
package com.common.foundation.web

import android.os.Bundle
import com.common.foundation.ui.BaseActivity
import com.common.foundation.ui.BaseFragment
import com.common.foundation.ui.FragmentHelper
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.solravan.ai.R
import com.solravan.ai.databinding.ActivityWebviewBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WebViewActivity : Hilt_WebViewActivity<ActivityWebviewBinding>() {
    private var mUrl: String = ""
    /**
     * Stays 1 when the intent has no "from" extra.
     */
    private var mFrom: Int = 1

    private var mCurrTag: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Any throwable from base setup is recorded, and the activity finishes instead of
        // crashing.
        try{
            super.onCreate(savedInstanceState)
        }catch (throwable: Throwable){
            FirebaseCrashlytics.getInstance().recordException(Exception("WebViewActivity  Init Error:", throwable))
            finish()
        }

    }

    override fun initVariables(savedInstanceState: Bundle?, isFromOnNewIntent: Boolean): Boolean {
        val intent = intent
        if (intent != null) {
            // A missing url extra becomes an empty string.
            mUrl = intent.getStringExtra("url").orEmpty()
            mFrom = intent.getIntExtra("from", mFrom)
        }
        return super.initVariables(savedInstanceState, isFromOnNewIntent)
    }

    override fun initViews() {
        super.initViews()
        val target = WebViewFragment()
        val args = Bundle()
        args.putString("url", mUrl)
        args.putInt("from", mFrom)
        target.arguments = args
        // mCurrTag is never assigned, so null is passed as the current tag.
        FragmentHelper.switchFragment(supportFragmentManager, R.id.fl_webview_container, target, mCurrTag)
    }

    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(R.id.fl_webview_container)
        if (fragment is BaseFragment<*>) {
            // The default back handling runs only when the fragment reports that it did not
            // consume the press. If the container holds no BaseFragment, the press is ignored.
            if (!fragment.onFragmentBackPressed()) {
                super.onBackPressed()
            }
        }
    }
}
