/*
 * Runs the sign-in screen, which offers email/password login and Google sign-in and hands the
 * credentials to the activity-scoped LoginViewModel. The Google path builds a GoogleSignInClient
 * the first time it is needed, starts the sign-in intent with request code SIGN_LOGIN, and
 * forwards the server auth code from onActivityResult to googleAuthLogin. Both login paths end in
 * onLoginSucc, which either opens Intro2Activity or asks the view model to submit the vote and
 * refresh user info. The updateUserInfo result then opens the home screen, posts a LoginEvent and
 * finishes. The login button stays enabled only while both text fields hold text.
 */
package com.solravan.ai.feature.login.fragment

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.common.foundation.livedata.LiveDataBus
import com.common.foundation.livedata.observerNonSticky
import com.common.foundation.ui.BaseFragment
import com.common.foundation.utils.expand.getContent
import com.common.foundation.utils.expand.toast
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Scope
import com.solravan.ai.R
import com.solravan.ai.ResultType
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.livedata.LoginEvent
import com.solravan.ai.databinding.FragmentLoginBinding
import com.solravan.ai.feature.login.Intro2Activity
import com.solravan.ai.feature.login.LoginViewModel
import com.solravan.ai.feature.router.Launch
import kotlinx.coroutines.launch

class LoginFragment: BaseFragment<FragmentLoginBinding>() {
    companion object {
        const val TAG  = "LoginFragment"
        private const val SERVER_CLIENT_ID  = "YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com"
        private const val SIGN_LOGIN = 901
    }
    /**
     * Scoped to the host activity rather than this fragment, so its state outlives this fragment
     * being switched out.
     */
    private val mViewModel: LoginViewModel by activityViewModels()
    /**
     * Stays null until the Google button is first pressed, and that one instance is reused after
     * that.
     */
    private var mGoogleSignInClient: GoogleSignInClient? = null

    private fun signInClient(){
        if (mGoogleSignInClient == null) {
            // The options ask for the email, a server auth code for SERVER_CLIENT_ID, and the
            // drive.appdata scope.
            val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestServerAuthCode(SERVER_CLIENT_ID)
                .requestScopes(Scope("https://www.googleapis.com/auth/drive.appdata"))
                .build()
            mGoogleSignInClient = GoogleSignIn.getClient(requireActivity(), gso)
        }
    }

    private fun getGoogleIntent(): Intent {
        // signInClient has just run when the button is pressed, so this check only matters for
        // other callers; either way the !! below reads a client built by signInClient.
        if (mGoogleSignInClient == null) {
            signInClient()
        }
        return mGoogleSignInClient!!.signInIntent
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.d(TAG, "onActivityResult: $requestCode $resultCode $data" )
        // Results with any other request code are left to super only.
        if (requestCode == SIGN_LOGIN){
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                // getResult throws ApiException when sign-in fails or is cancelled; the catch
                // below only prints it, so the user sees no message.
                val account = task.getResult(ApiException::class.java)
                Log.i(TAG, "Id Token:${account.serverAuthCode != null} ${account.email}")
                // Login goes ahead only when an auth code came back; the email can still be null
                // and is passed unchanged.
                if (account != null && account.serverAuthCode != null) {
                    account.serverAuthCode?.let { mViewModel.googleAuthLogin(it, account.email) }

                }
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }
    }

    override fun initViews() {
        super.initViews()
        binding.googleSignInBtn.setOnClickListener {
            signInClient()
            startActivityForResult(getGoogleIntent(), SIGN_LOGIN)
        }
        binding.btnLogin.setOnClickListener {
            val email = binding.etEmail.getContent()
            val password = binding.etPassword.getContent()
            // This repeats the check that enables the button, so an empty field never reaches
            // login.
            if (email.isNotEmpty() && password.isNotEmpty()) {
                mViewModel.login(email, password)
            }
        }
        // Both watchers react only after an edit is finished, and each one re-checks the two
        // fields together.
        binding.etEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                checkBtnEnable()
            }
            
        })
        binding.etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                checkBtnEnable()
            }

        })
        binding.ivBack.setOnClickListener {
            // When pop() returns false, the whole host is finished instead.
            if (!pop()) {
                finish()
            }
        }
        binding.tvForgotPassword.setOnClickListener {

            switchFragment(instantiate(supportContext, ForgotPasswordFragment::class.java.name) as ForgotPasswordFragment)
        }
        binding.tvSignup.setOnClickListener {
            switchFragment(instantiate(supportContext, RegisterFragment::class.java.name) as RegisterFragment)
        }
    }

    /**
     * For example, email "a@b" with an empty password disables the button; typing any password
     * character enables it.
     */
    private fun checkBtnEnable() {
        val email = binding.etEmail.getContent()
        val password = binding.etPassword.getContent()
        binding.btnLogin.isEnabled = email.isNotEmpty() && password.isNotEmpty()
    }

    fun onLoginSucc() {
        // A null CacheManager.introStep leads to the intro and ends this host. Otherwise the flow
        // moves on to the updateUserInfo collector below.
        if (CacheManager.introStep == null) {
            context?.let { Intro2Activity.start(it) }
            finish()
        } else {
            mViewModel.submitVote()
            mViewModel.updateUserInfoFromLocal()
        }

    }

    override fun observeLiveData() {
        super.observeLiveData()
        mViewModel.loginResLiveData.observerNonSticky(this) {
            Log.d(TAG, "login ret: ${it.errCode}")
            // Any failure shows the password-error toast, whatever errCode holds.
            if (it.isSuccess()) {
                onLoginSucc()
            } else {
                toast(R.string.password_err)
            }
        }
        // These collectors end with this fragment's view; a recreated view starts its own.
        viewLifecycleOwner.lifecycleScope.launch {
            mViewModel.googleAuthLogin.collect {
                when(it.type){
                    // Only OK with a non-null payload counts as success; every other result type
                    // is ignored without feedback.
                    ResultType.OK -> {
                        it.t?.let { loginRes ->
                            Log.d(TAG, "googleAuthLogin: $loginRes")
                            onLoginSucc()
                        }

                    }
                    else -> {}
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            mViewModel.updateUserInfo.collect {
                when(it.type){
                    ResultType.OK -> {
                        // The home activity is launched and the LoginEvent posted before this host
                        // finishes, so listeners still get the event.
                        it.t?.let { _ ->
                            Launch.skipHomeActivity(supportContext)
                            LiveDataBus.getLiveData(
                                LoginEvent::class.java
                            ).postValue(LoginEvent())
                            finish()
                        }

                    }
                    else -> {}
                }
            }
        }
    }

}
