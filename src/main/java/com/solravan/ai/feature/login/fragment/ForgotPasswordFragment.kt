/*
 * Runs a four-step password reset in one screen: enter an email, enter a six-box verification
 * code, enter a new password, then see a success view. Each step's views sit in their own array,
 * and the show functions make one array visible and hide the other three. Button clicks call the
 * shared LoginViewModel, and the three result flows collected in loadData move the screen to the
 * next step or show an error. The email and code fields keep each step's input for later requests,
 * so they must be filled in step order. A main-thread Handler drives the 60-second resend
 * countdown while the code step is shown.
 */
package com.solravan.ai.feature.login.fragment

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.util.Patterns
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.common.foundation.keyboard.KeyboardUtils
import com.common.foundation.ui.BaseFragment
import com.common.foundation.utils.expand.content
import com.common.foundation.utils.expand.toast
import com.solravan.ai.R
import com.solravan.ai.ResultType
import com.solravan.ai.databinding.FragmentForgotPasswordBinding
import com.solravan.ai.feature.login.LoginViewModel
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch

/**
 * 忘记密码页面
 */
class ForgotPasswordFragment : BaseFragment<FragmentForgotPasswordBinding>() {
    companion object{
        /**
         * Message what value used both to post the countdown ticks and to cancel them with
         * removeMessages.
         */
        const val MSG_COUNT_DOWN = 1
    }

    /**
     * Scoped to the activity, so this fragment shares its state and result flows with the
     * activity's other fragments.
     */
    private val mViewModel by activityViewModels<LoginViewModel>()

    /**
     * Set only by the email button and read by the code and password steps; reading it before that
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var email: String
    /**
     * Set by the confirm button from the six boxes and sent again with the new password in
     * resetPassword.
     */
    private lateinit var code: String

    /** 输入邮箱界面相关控件 */
    private lateinit var enterEmailArr : Array<View>

    /** 输入验证码界面相关控件 */
    private lateinit var validationCodeArr: Array<View>

    /** 输入新密码界面相关控件 */
    private lateinit var enterPasswordArr: Array<View>

    /** 成功界面相关控件 */
    private lateinit var succArr: Array<View>
    /**
     * Each tick works out the time left from a fixed end time in msg.obj rather than counting
     * ticks, so late delivery never stretches the countdown. Integer division floors the seconds:
     * 59999 ms left shows 59.
     */
    private val handler = object : Handler(Looper.getMainLooper()){
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                MSG_COUNT_DOWN -> {
                    val endTime = msg.obj as Long
                    val leftMillSecond =endTime -System.currentTimeMillis()
                    if (leftMillSecond>0) {
                        val leftInS=leftMillSecond/1000
                        Log.d("BaseFragment", "leftInS: $leftInS")
                        binding.sendAgainTv.text = resource.getString(R.string.send_again_time,leftInS.toString())
                        binding.sendAgainTv.setTextColor(resource.getColor(R.color.color_FF999999))
                        binding.sendAgainTv.isClickable = false
                    } else {
                        binding.sendAgainTv.setText(R.string.send_again)
                        binding.sendAgainTv.setTextColor(resource.getColor(R.color.color_FF3656FF))
                        binding.sendAgainTv.isClickable = true
                    }

                    binding.sendAgainTv.visibility= View.VISIBLE
                    // This re-posts the same end time every second, and it keeps doing so after
                    // the countdown reaches zero. The what value is MSG_COUNT_DOWN, so
                    // removeMessages(MSG_COUNT_DOWN) stops the loop, as onDestroyView does.
                    sendMessageDelayed(Message.obtain(this,MSG_COUNT_DOWN, msg.obj),1000)
                }
            }
        }
    }
    /**
     * Lazy because binding is only ready after the view is created. The tag holds each box's
     * position, which the delete key listener reads to find the previous box.
     */
    private val codeEditTextArr by lazy {
        arrayOf(
            binding.code0,
            binding.code1,
            binding.code2,
            binding.code3,
            binding.code4,
            binding.code5,
        ).apply {
            this.forEachIndexed { index, editText ->
                editText.tag = index
            }
        }
    }

    private val focusChangeListener by lazy {
        // Runs only on gaining focus. The post delays setSelection until after the focus change is
        // handled, so the cursor lands after the first character of a filled box.
        View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                val editText = v as EditText
                Log.d("RegisterFragment","focusChangeListener: ${editText.tag} ${editText.text.length}")
                if (editText.length() > 0) {
                    editText.handler.post {
                        editText.setSelection(1)
                    }

                }
            }
        }
    }

    private val onKeyListener by lazy {
        object : View.OnKeyListener {
            override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
                if (event != null) {
                    // Handles only the key release of delete. It clears the box, moves focus one
                    // box back, and returns true so the key is consumed. The first box (index 0)
                    // keeps focus.
                    if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_DEL) {
                        val editText = v as EditText
                        editText.setText("")
                        val index = editText.tag as Int
                        Log.d("RegisterFragment","dele: $index")
                        if (index > 0) {
                            codeEditTextArr[index - 1].requestFocus()
                        }
                        // setText("") has already triggered the box's doAfterTextChanged, which
                        // also calls updateConfirm.
                        updateConfirm()
                        return true
                    }
                }
                return false
            }


        }
    }

    /**
     * Toggles between VISIBLE and GONE, so hidden views take no space in the layout.
     */
    private fun displayLayout(arr:Array<View>,show:Boolean){
        arr.forEach {
            it.visibility= if (show) View.VISIBLE else View.GONE
        }
    }

    private fun showEnterEmailLayout(){
        displayLayout(enterEmailArr,true)
        displayLayout(validationCodeArr,false)
        displayLayout(enterPasswordArr,false)
        displayLayout(succArr,false)

        context?.resources?.let {
            binding.title.text=it.getString(R.string.reset_password)
        }
    }


    private fun showVerifyCodeLayout(){
        displayLayout(enterEmailArr,false)
        displayLayout(validationCodeArr,true)
        displayLayout(enterPasswordArr,false)
        displayLayout(succArr,false)

        context?.resources?.let {
            // forTitle belongs to enterPasswordArr. Its text is set here, but it only becomes
            // visible at the password step.
            binding.forTitle.text=it.getString(R.string.for_title,email)
        }
        binding.invalidCodeTv.visibility= View.GONE

        // Called on every entry to this step, including after a resend, so a new code always
        // starts from empty boxes.
        clearVerifyCode()

        // Removing any earlier tick first keeps a resend from running two countdown loops at once,
        // since each loop re-posts itself.
        handler.removeMessages(MSG_COUNT_DOWN)
        val endTime = System.currentTimeMillis()+60000
        // The first tick comes one second later. It shows 59 because (60000 - 1000) / 1000 = 59.
        handler.sendMessageDelayed(Message.obtain(handler,MSG_COUNT_DOWN,endTime),1000)
    }

    private fun showEnterPasswordLayout(){
        // The code is accepted, so the resend countdown ends.
        handler.removeMessages(MSG_COUNT_DOWN)
        displayLayout(enterEmailArr,false)
        displayLayout(validationCodeArr,false)
        displayLayout(enterPasswordArr,true)
        displayLayout(succArr,false)
    }

    private fun showSuccLayout(){
        displayLayout(enterEmailArr,false)
        displayLayout(validationCodeArr,false)
        displayLayout(enterPasswordArr,false)
        displayLayout(succArr,true)

        context?.resources?.let {
            binding.title.text=it.getString(R.string.forgot_password_succ_title)
        }
    }

    /**
     * Confirm is enabled only when all six boxes hold text. The loop stops at the first empty box.
     */
    private fun updateConfirm(){
        for (item in codeEditTextArr){
            if (item.text.toString().isEmpty()) {
                binding.validationConfirm.isEnabled = false
                return
            }
        }
        binding.validationConfirm.isEnabled=true
    }

    private fun clearVerifyCode(){
        // Each setText("") fires that box's doAfterTextChanged. With empty text it moves no focus
        // and only calls updateConfirm.
        for (item in codeEditTextArr){
            item.setText("")
        }
        binding.code0.requestFocus()
        binding.validationConfirm.isEnabled=false
        KeyboardUtils.showKeyboard(binding.code0)
    }



    override fun initViews() {
        super.initViews()

        // The four arrays must be filled before showEnterEmailLayout runs at the end of initViews,
        // because displayLayout reads all of them.
        enterEmailArr= arrayOf(
            binding.llEmail,binding.emailActionTv
        )
        validationCodeArr= arrayOf(
            binding.code0,
            binding.code1,
            binding.code2,
            binding.code3,
            binding.code4,
            binding.code5,
            binding.sendAgainTv,
            binding.validationConfirm,
            binding.invalidCodeTv,
            binding.codeHintTv,
        )
        enterPasswordArr= arrayOf(
            binding.forTitle,
            binding.llPassword,
            binding.llPasswordConfirm,
            binding.passwordActionTv,
        )
        succArr= arrayOf(
            binding.forgotPasswordSuccContent,
            binding.signInActionTv,
        )


        binding.backImg.setOnClickListener {
            finish()
        }
        binding.etEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The send button is enabled only while the text matches Android's email pattern.
                binding.emailActionTv.isEnabled = Patterns.EMAIL_ADDRESS.matcher(s.toString()).matches()
            }

        })
        binding.emailActionTv.setOnClickListener {
             // The loading view stays up until the sendEmailVerifyCode collector in loadData
             // receives a result.
             email = binding.etEmail.content
            binding.loadingView.visibility=View.VISIBLE
            mViewModel.sendEmailVerifyCode(email)
        }

        binding.validationConfirm.setOnClickListener {
            // The countdown goes on while the code is checked, so a rejected code can still be resent.
            val b = StringBuilder()
            // Joins the boxes in index order, so code0 becomes the first character of the code.
            codeEditTextArr.forEach {
                b.append(it.text.toString())
            }
            code=b.toString()
            binding.loadingView.visibility=View.VISIBLE
            mViewModel.checkEmailVerifyCode(email,code)
        }

        binding.passwordActionTv.setOnClickListener {
            val password = binding.etPassword.content
            val confirmPassword = binding.etPasswordConfirm.content
            // Both fields are checked for empty text before they are compared, so two empty fields
            // show the empty-field error, not the mismatch one.
            if (password.isEmpty() || confirmPassword.isEmpty()) {
                toast(R.string.err_password_null)
            } else if (password != confirmPassword) {
                toast(R.string.err_password_not_same)
            } else {
                binding.loadingView.visibility = View.VISIBLE
                // Sends the email and code kept from the earlier steps along with the new
                // password.
                mViewModel.resetPassword(email, password, code)
            }
        }

        binding.signInActionTv.setOnClickListener {
            pop()
        }

        Log.d("RegisterFragment","keyCode0: ${codeEditTextArr.indices}")
        for (index in 0 until codeEditTextArr.size) {
            Log.d("RegisterFragment","keyCode1: $index")
            // The loop variable index is captured per box. Only a non-empty change on a box before
            // the last one moves focus forward.
            codeEditTextArr[index].doAfterTextChanged {
                // move on to the next digit once this one is filled
                if (!it.isNullOrEmpty() && index < codeEditTextArr.size - 1) {
                    codeEditTextArr[index + 1].requestFocus()
                }
                updateConfirm()
            }
            // The same focus and key listener objects are shared by all six boxes. They tell the
            // boxes apart by the view passed in and its tag.
            codeEditTextArr[index].onFocusChangeListener=focusChangeListener
            codeEditTextArr[index].setOnKeyListener(onKeyListener)
        }

        showEnterEmailLayout()


    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The handler outlives the view, so its ticks are removed here; otherwise a tick would
        // reach a binding that is no longer valid.
        handler.removeMessages(MSG_COUNT_DOWN)
    }

    override fun loadData() {
        super.loadData()

        // drop(1) skips the last result held by the activity's view model: it belongs to an earlier screen.
        lifecycleScope.launch {
            // Every result hides the loading view. Only OK moves on to the code step, and result
            // types other than OK and IOException change nothing else.
            mViewModel.sendEmailVerifyCode.drop(1).collect {
                binding.loadingView.visibility=View.GONE
                when (it.type) {
                    ResultType.OK -> showVerifyCodeLayout()
                    ResultType.IOException -> toast(R.string.network_error)
                    else -> {

                    }
                }
            }
        }



        lifecycleScope.launch {
            // Collected in the fragment's lifecycleScope, which is tied to the fragment rather
            // than its view.
            mViewModel.checkEmailVerifyCode.drop(1).collect {
                binding.loadingView.visibility=View.GONE
                when (it.type) {
                    ResultType.OK -> showEnterPasswordLayout()
                    ResultType.IOException -> toast(R.string.network_error)
                    ResultType.Exception -> {
                         if (it.errorCode == 80820020) {
                             // invalid email verify code
                             binding.invalidCodeTv.visibility = View.VISIBLE
                         }
                         // Every Exception result clears the boxes and disables confirm. Only the
                         // error code checked above also shows the invalid-code text.
                         clearVerifyCode()
                    }
                    ResultType.GenericException -> {
                        // GenericException always shows the invalid-code text and clears the
                        // boxes.
                        binding.invalidCodeTv.visibility = View.VISIBLE
                        clearVerifyCode()
                    }
                    else -> {

                    }
                }
            }
        }



        lifecycleScope.launch {
            // On OK the success view replaces the password form. Its sign-in button pops this
            // fragment.
            mViewModel.resetPassword.drop(1).collect {
                binding.loadingView.visibility=View.GONE
                when (it.type) {
                    ResultType.OK -> showSuccLayout()
                    ResultType.IOException -> toast(R.string.network_error)
                    else -> {

                    }
                }
            }
        }
    }
}
