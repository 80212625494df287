/*
 * Runs the account screen, showing profile, language and practice settings read from CacheManager
 * and linking each row to the screen that edits it. Shown values stay current through a local
 * broadcast receiver: it is registered in onCreate and removed in onDestroy, and it rereads
 * CacheManager when one of three actions arrives. Logout goes from a confirm dialog to
 * mViewModel.logout(), and its success in logoutLiveData triggers a re-login with the LOGOUT
 * cause. Talk counts are requested at the end of initViews and written to the view when the
 * userTalkTimes flow, collected in observeLiveData, emits an OK result.
 */
package com.solravan.ai.feature.home.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.common.foundation.keyboard.KeyboardUtils
import com.common.foundation.livedata.observerNonSticky
import com.common.foundation.ui.BaseFragment
import com.common.foundation.utils.UIHelper
import com.solravan.ai.R
import com.solravan.ai.ResultType
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.WordType
import com.solravan.ai.databinding.FragmentAccountBinding
import com.solravan.ai.feature.SavedActivity
import com.solravan.ai.feature.account.AccountsActivity
import com.solravan.ai.feature.billing.GiftCodeActivity
import com.solravan.ai.feature.billing.PremiumPlanActivity
import com.solravan.ai.feature.billing.PremiumPurchaseActivity
import com.solravan.ai.feature.home.HomeViewModel
import com.solravan.ai.feature.login.Intro2Activity
import com.solravan.ai.feature.login.IntroProcess
import com.solravan.ai.feature.login.LoginManager
import com.solravan.ai.feature.login.LoginViewModel
import com.solravan.ai.feature.login.ReLoginCause
import com.solravan.ai.feature.router.Launch
import com.solravan.ai.widget.BgDrawable
import com.solravan.ai.widget.account.SwitchConfirmData
import com.solravan.ai.widget.account.SwitchConfirmDialog
import com.solravan.ai.widget.account.SwitchConfirmListener
import kotlinx.coroutines.launch

class AccountFragment : BaseFragment<FragmentAccountBinding>() {

    /**
     * Both view models are scoped to the host activity, so this fragment shares the same instances
     * with anything else in that activity.
     */
    protected val mViewModel: HomeViewModel by activityViewModels()
    val loginViewModel: LoginViewModel by activityViewModels()
    /**
     * Created on the first logout click and reused on later clicks.
     */
    private var logoutDialog: SwitchConfirmDialog? = null

    /**
     * Lazy so that registration and unregistration use one receiver instance. Each branch ignores
     * the intent extras and rereads the new value from CacheManager.
     */
    private val changeReceiver by lazy {
        object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                if (context == null || intent == null) return
                when (intent.action) {

                    "native_language2_change" -> {
                        binding.sivNativeLanguage.setDesc(CacheManager.nativeLanguage2?.name ?: "")
                    }
                    "learn_language_change" -> {
                        binding.sivLanguageStudying.setDesc(CacheManager.learnLanguage?.name ?: "")
                    }

                    "learn_level_change" -> {
                        // The formatting must match the level block in initViews: a level of 3
                        // becomes level_n formatted with 3, and any negative level shows a blank
                        // description.
                        val level = CacheManager.learnLevel
                        // When the fragment is detached, activity is null and the update is
                        // skipped.
                        activity?.run {
                            binding.sivPracticeDifficulty.setDesc(
                                if (level >= 0) {
                                    resource.getString(R.string.level_n, level)
                                } else {
                                    ""
                                }
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Only the right button is handled, and it just starts the logout request. The outcome comes
     * back through logoutLiveData.
     */
    private val logoutListener = object : SwitchConfirmListener {
        override fun onClickRightBtn() {
            mViewModel.logout()
        }
    }

    override fun observeLiveData() {
        super.observeLiveData()
        // A failed logout does nothing here, so the user stays on this screen still logged in.
        mViewModel.logoutLiveData.observerNonSticky(this) {
            if (it.isSuccess()) {
                LoginManager.instance.reLogin(ReLoginCause.LOGOUT)
            }
        }

        // Collection is tied to the view's lifecycle, so it stops when the view is destroyed.
        // Non-OK results and a null payload leave the previous counts on screen.
        viewLifecycleOwner.lifecycleScope.launch {
            mViewModel.userTalkTimes.collect { result ->
                when (result.type) {
                    ResultType.OK -> {
                        result.t?.run {
                            binding.todayTimesContent.text = this.times.toString()
                            binding.totalTimesContent.text = this.totalTimes.toString()
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.run {
            // Registered in onCreate and unregistered in onDestroy, so setting changes made in
            // Intro2Activity reach this fragment for its whole life, not only while its view is
            // visible.
            LocalBroadcastManager.getInstance(this).registerReceiver(changeReceiver, IntentFilter().apply {
                addAction("native_language2_change")

                addAction("learn_language_change")

                // user level
                addAction("learn_level_change")
            })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        activity?.run {
            // Must pass the same changeReceiver instance that was registered in onCreate.
            LocalBroadcastManager.getInstance(this).unregisterReceiver(changeReceiver)
        }
    }

    override fun initViews() {
        super.initViews()
        // BgDrawable receives a 16dp value, three colours and their positions at 0, 0.46 and 1.
        binding.getPremiumLayout.background = BgDrawable(
            UIHelper.dp2pxF(16),
            intArrayOf(Color.parseColor("#FF4F97FF"), Color.parseColor("#FF3478F6"), Color.parseColor("#FF5177FF")),
            floatArrayOf(0f, .46f, 1.0f)
        )
            binding.premiumLayout.setOnClickListener {
                activity?.run {
                    PremiumPlanActivity.start(this)
                }
            }
            binding.getPremiumAction.setOnClickListener {
                activity?.run {
                    PremiumPurchaseActivity.start(this)
                }
            }
            binding.sivLanguageStudying.setDesc(CacheManager.learnLanguage?.name ?: "")
            binding.sivLanguageStudying.setOnClickListener {
                activity?.run {
                    Intro2Activity.start(this, IntroProcess.LEARN_LANGUAGE)
                }
            }
            binding.sivNativeLanguage.setDesc(CacheManager.nativeLanguage2?.name ?: "")
            binding.sivNativeLanguage.setOnClickListener {
                activity?.run {
                    Intro2Activity.start(this, IntroProcess.NATIVE_LANGUAGE)
                }
            }
            // Gives the initial value of the difficulty row, using the same rule as the
            // learn_level_change broadcast branch. Keep the two in sync.
            run {
                val level = CacheManager.learnLevel
                activity?.run {
                    binding.sivPracticeDifficulty.setDesc(
                        if (level >= 0) {
                            resource.getString(R.string.level_n, level)
                        } else {
                            ""
                        }
                    )
                }
            }
            binding.sivPracticeDifficulty.setOnClickListener {
                activity?.run {
                    Intro2Activity.start(this, IntroProcess.LEARN_LEVEL)
                }
            }
            binding.sivContactUs.setOnClickListener {
                Launch.skipContactUsActivity(supportContext)
            }
            // The nickname field starts disabled, and only the edit icon enables it for typing.
            binding.title.setText(CacheManager.nickName)
            binding.title.isEnabled = false
            binding.editImg.setOnClickListener {
                binding.title.isEnabled = true
                binding.title.requestFocus()
                // Places the cursor after the last character. Null text gives position 0.
                binding.title.setSelection(binding.title.text?.length ?: 0)
                KeyboardUtils.showKeyboard(binding.title)
            }
            // Only IME_ACTION_DONE is acted on, and it always disables the field again. Empty
            // input restores the cached nickname and returns false, so the default editor action
            // still runs. Non-empty input is saved to CacheManager, then sent through
            // updateUserInfo with only the name argument set, and the event is reported as
            // consumed.
            binding.title.setOnEditorActionListener { v, actionId, _ ->
                var handled = false
                Log.d("BaseFragment", "EditorInfo: $actionId 4")
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    binding.title.isEnabled = false

                    if (v.text.isNullOrEmpty()) {
                        binding.title.setText(CacheManager.nickName)

                    } else {
                        val name = v.text.toString()
                        CacheManager.nickName = name
                        loginViewModel.updateUserInfo(null, null, null, name)
                        handled = true
                    }
                }
                handled
            }
            binding.sivGiftCode.setOnClickListener {
                activity?.run {
                    GiftCodeActivity.start(this)
                }
            }
            binding.sivAccounts.setOnClickListener {
                activity?.run {
                    AccountsActivity.start(this)
                }
            }
            binding.sivLogout.setOnClickListener {
                showLogoutDialog()
            }
            binding.savedWordsTv.setOnClickListener {
                activity?.run {
                    SavedActivity.start(this, WordType.Word)
                }
            }
            binding.savedLinesTv.setOnClickListener {
                activity?.run {
                    SavedActivity.start(this, WordType.Line)
                }
            }
            // The version shown comes from the literal passed here.
            binding.version.text = resource.getString(R.string.version, "1.3.6")
        // Starts the request whose results reach the userTalkTimes flow collected in
        // observeLiveData.
        mViewModel.getUserTalkTimes()
    }

    private fun showLogoutDialog() {
        // Builds the dialog only once, so later clicks show the same instance with the same
        // listener and message.
        if (logoutDialog == null) {
            logoutDialog =
                SwitchConfirmDialog(supportContext, logoutListener, SwitchConfirmData(R.string.are_you_sure_to_log_out))

        }
        logoutDialog?.show()
    }
}
