/*
 * Runs a two-stage registration screen: a form for e-mail and password, then six single-box fields
 * for a verification code. The signup button stores the credentials and asks the shared view model
 * to send a code. An OK result from that request switches to the code stage and starts a 60-second
 * resend countdown, driven by a main-looper Handler that re-posts itself every second. Confirm
 * joins the six boxes and calls signup; its results either pop the fragment or show errors and
 * clear the boxes. showBasicInfo records the stage, so Back first returns from the code stage to
 * the form.
 */
package com.solravan.ai.feature.login.fragment

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.View.OnFocusChangeListener
import android.view.View.OnKeyListener
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.common.foundation.keyboard.KeyboardUtils
import com.common.foundation.ui.BaseFragment
import com.common.foundation.utils.expand.getContent
import com.common.foundation.utils.expand.toast
import com.solravan.ai.R
import com.solravan.ai.ResultType
import com.solravan.ai.databinding.FragmentRegisterBinding
import com.solravan.ai.feature.login.LoginViewModel
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch

class RegisterFragment : BaseFragment<FragmentRegisterBinding>() {
    private val mViewModel by activityViewModels<LoginViewModel>()
    /**
     * True while the form is shown and false on the code stage; onFragmentBackPressed uses it to
     * decide whether Back leaves the screen.
     */
    private var showBasicInfo = true

    /**
     * 邮箱
     */
    private lateinit var email: String

    /**
     * 密码
     */
    private lateinit var password: String

    override fun initViews() {
        super.initViews()
        // The lateinit email and password are assigned only here, and the confirm and resend
        // handlers read them later; those controls only appear after a send request made from here
        // succeeds.
        binding.btnSignup.setOnClickListener { _: View? ->
            val email = binding.etEmail.getContent()
            val pass = binding.etPassword.getContent()
            if (email.isNotEmpty() && pass.isNotEmpty()) {
                Log.d(TAG, "")
                this.email = email
                password = pass
                mViewModel.sendEmailVerifyCode(email, pass)
            }
        }

        // Re-evaluates the signup button's enabled state after every edit, and likewise for the
        // password box below.
        binding.etEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                checkBtnEnable()
            }
        })

        binding.etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                checkBtnEnable()
            }
        })

        binding.ivBack.setOnClickListener {
            onFragmentBackPressed()
        }

        Log.d(TAG, "keyCode0: ${codeEditTextArr.indices}")
        // Wires each code box with its own index i, which the text callback captures to know which
        // box comes next.
        for (i in codeEditTextArr.indices) {
            Log.d(TAG, "keyCode1: $i")
            codeEditTextArr[i].doAfterTextChanged { text ->
                // move on to the next digit once this one is filled
                if (!text.isNullOrEmpty() && i < codeEditTextArr.size - 1) {
                    codeEditTextArr[i + 1].requestFocus()
                }
                // Re-checked after each change, including clears, so confirm tracks whether all
                // six boxes hold text; the last box (i = 5) never advances focus.
                updateConfirm()
            }
            codeEditTextArr[i].onFocusChangeListener = focusChangeListener
            codeEditTextArr[i].setOnKeyListener(onKeyListener)
        }

        // Digits are read in array order code0..code5, so boxes holding 1,2,3,4,5,6 send "123456".
        binding.confirm.setOnClickListener {
            val sb = StringBuilder()
            codeEditTextArr.forEach { editText -> sb.append(editText.text.toString()) }
            mViewModel.signup(email, password, sb.toString())
        }

        // Resends with the stored credentials and hides the link, but every countdown tick sets it
        // visible again, so it reappears within a second while the countdown runs.
        binding.sendAgainTv.setOnClickListener {
            if (email.isNotEmpty() && password.isNotEmpty()) {
                Log.d(TAG, "sendAgainTv: $email")
                mViewModel.sendEmailVerifyCode(email, password)
            }
            it.visibility = View.INVISIBLE
        }

        showBasicInfoLayout()
    }

    /**
     * Lazy, so a single listener instance is shared by all six boxes. On release of the delete key
     * it clears the current box and focuses the previous one by its tag; for example, delete in
     * code3 (tag 3) clears it and moves to code2, while in code0 focus stays put. It returns true
     * to consume delete, and false for other keys so typed digits reach the box normally.
     */
    private val onKeyListener by lazy {
        OnKeyListener { v, keyCode, event ->
            if (event != null && event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_DEL) {
                val editText = v as EditText
                editText.setText("")
                val tag = editText.tag as Int
                Log.d(TAG, "dele: $tag")
                if (tag > 0) {
                    codeEditTextArr[tag - 1].requestFocus()
                }
                updateConfirm()
                return@OnKeyListener true
            } else {
                return@OnKeyListener false
            }
        }
    }

    /**
     * Maps digit keys 1 to 9 to their values; KEYCODE_0 and every other key both yield 0.
     */
    private fun keyCode2Int(keyCode: Int): Int {
        return when (keyCode) {
            KeyEvent.KEYCODE_1 -> 1
            KeyEvent.KEYCODE_2 -> 2
            KeyEvent.KEYCODE_3 -> 3
            KeyEvent.KEYCODE_4 -> 4
            KeyEvent.KEYCODE_5 -> 5
            KeyEvent.KEYCODE_6 -> 6
            KeyEvent.KEYCODE_7 -> 7
            KeyEvent.KEYCODE_8 -> 8
            KeyEvent.KEYCODE_9 -> 9
            else -> 0
        }
    }

    /**
     * When a box that already holds text gains focus, the cursor is moved after its first
     * character; the call is posted so it runs after focus handling finishes, and the length check
     * keeps setSelection(1) within bounds.
     */
    private val focusChangeListener by lazy {
        OnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                val editText = view as EditText
                Log.d(TAG, "focusChangeListener: " + editText.tag.toString() + " " + editText.length())
                if (editText.length() > 0) {
                    editText.handler.post { editText.setSelection(1) }
                }
            }
        }
    }

    /**
     * Stops at the first empty box, so confirm is enabled only when all six have text.
     */
    internal fun updateConfirm() {
        for (editText in codeEditTextArr) {
            if (editText.text.toString().isEmpty()) {
                binding.confirm.isEnabled = false
                return
            }
        }
        binding.confirm.isEnabled = true
    }

    /**
     * Lazy because binding exists only once the view is created; the tags 0..5 set here are the
     * indices onKeyListener reads back.
     */
    internal val codeEditTextArr by lazy {
        val arr = arrayOf(
            binding.code0,
            binding.code1,
            binding.code2,
            binding.code3,
            binding.code4,
            binding.code5
        )

        for (i in arr.indices) {
            arr[i].tag = i
        }
        arr
    }

    /**
     * Clearing fires each box's text callback, so updateConfirm runs too; confirm is still
     * disabled explicitly, and focus plus the keyboard go to the first box.
     */
    internal fun clearVerifyCode() {
        codeEditTextArr.forEach { it.setText("") }
        binding.code0.requestFocus()
        binding.confirm.isEnabled = false
        KeyboardUtils.showKeyboard(binding.code0)
    }

    /**
     * Pending ticks are removed before posting, so repeated successes never run two countdowns.
     * The end time is now + 60000 ms and rides in the message, so each tick measures the time left
     * against the clock; the first tick comes after 1000 ms.
     */
    internal fun showVerifyCodeLayout() {
        showBasicInfo = false
        binding.clContainer.visibility = View.GONE
        binding.sendAgainTv.visibility = View.INVISIBLE
        binding.clSendVerifyCodeContainer.visibility = View.VISIBLE
        clearVerifyCode()
        handler.removeMessages(MSG_COUNT_DOWN)
        val endms = System.currentTimeMillis() + 60 * 1000
        handler.sendMessageDelayed(Message.obtain(handler, MSG_COUNT_DOWN, endms), 1000)
    }

    /**
     * Removing the tick message here stops the countdown whenever the user returns to the form.
     */
    private fun showBasicInfoLayout() {
        showBasicInfo = true
        binding.clContainer.visibility = View.VISIBLE
        binding.clSendVerifyCodeContainer.visibility = View.GONE
        binding.invalidCodeTv.visibility = View.GONE
        handler.removeMessages(MSG_COUNT_DOWN)
    }

    override fun observeLiveData() {
        // drop(1) skips the last result held by the activity's view model: it belongs to an earlier screen.
        lifecycleScope.launch {
            // Only OK, which switches to the code stage, and IOException, which shows a toast,
            // cause a visible response; Init and Exception are ignored.
            mViewModel.sendEmailVerifyCode.drop(1).collect { result ->
                when (result.type) {
                    ResultType.Init -> {

                    }

                    ResultType.OK -> {
                        showVerifyCodeLayout()
                    }

                    ResultType.Exception -> {

                    }

                    ResultType.IOException -> {
                        toast(R.string.network_error)
                    }

                    else -> {}
                }
            }
        }

        lifecycleScope.launch {
            // OK closes the screen; Exception shows a message for the recognised codes; any type
            // not listed marks the code invalid; all of these except IOException clear the boxes.
            mViewModel.signup.drop(1).collect {
                Log.d(TAG, "it.errorCode ${it.type} ${it.errorCode} ${Thread.currentThread().id}")
                when (it.type) {
                    ResultType.Init -> {

                    }

                    ResultType.OK -> {
                        pop()
                    }

                    ResultType.Exception -> {
                        when (it.errorCode) {
                            // e-mail already registered
                            80820019 -> toast(R.string.signup_error_email_used)
                            // verification code does not match
                            80820020 -> binding.invalidCodeTv.visibility = View.VISIBLE
                        }

                        // Runs for every Exception, whether or not its code matched one of the
                        // cases above.
                        clearVerifyCode()
                    }

                    ResultType.IOException -> {
                        toast(R.string.network_error)
                    }

                    else -> {
                        binding.invalidCodeTv.visibility = View.VISIBLE
                        clearVerifyCode()
                    }
                }
            }
        }
    }

    private fun checkBtnEnable() {
        val email = binding.etEmail.getContent()
        val password = binding.etPassword.getContent()
        binding.btnSignup.isEnabled = email.isNotEmpty() && password.isNotEmpty()
    }

    /**
     * Returns true after going back from the code stage to the form; otherwise it returns whatever
     * pop() reports.
     */
    override fun onFragmentBackPressed(): Boolean {
        Log.d(TAG, "onFragmentBackPressed: $showBasicInfo")
        return if (!showBasicInfo) {
            showBasicInfoLayout()
            true
        } else {
            pop()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d(TAG, "onDestroy")
        // Drops the self-repeating countdown so it stops posting and touching binding after the
        // fragment is destroyed.
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * On each tick the time left is end minus now; for example 59400 ms gives 59 s, because
     * integer division truncates. While time remains, the link shows the seconds and is
     * unclickable; afterwards it reads send again and is clickable. Each tick re-posts itself with
     * the same end time until the message is removed.
     */
    private val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                MSG_COUNT_DOWN -> {
                    val endTime = msg.obj as Long
                    val leftTimeMs = endTime - System.currentTimeMillis()
                    if (leftTimeMs > 0) {
                        val leftInS = leftTimeMs / 1000
                        Log.d(TAG, "leftInS: $leftInS")

                        binding.sendAgainTv.text = resource.getString(R.string.send_again_time, leftInS.toString())
                        binding.sendAgainTv.setTextColor(resource.getColor(R.color.color_FF999999))
                        binding.sendAgainTv.isClickable = false
                    } else {

                        binding.sendAgainTv.setText(R.string.send_again)
                        binding.sendAgainTv.setTextColor(resource.getColor(R.color.color_FF3656FF))
                        binding.sendAgainTv.isClickable = true
                    }

                    binding.sendAgainTv.visibility = View.VISIBLE
                    sendMessageDelayed(Message.obtain(this, msg.what, msg.obj), 1000)
                }

                else -> {}
            }
        }
    }

    companion object {
        const val TAG = "RegisterFragment"
        /**
         * The what value that identifies countdown ticks to handleMessage and removeMessages.
         */
        const val MSG_COUNT_DOWN = 1
    }
}
