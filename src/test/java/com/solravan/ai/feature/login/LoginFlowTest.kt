/*
 * Drives the log-in, sign-up, password-reset and intro screens under Robolectric with real taps on
 * views, then checks what lands in CacheManager and which activity starts next. Before each test,
 * setUp clears the cached token. Each test then either opens a screen itself or follows the
 * intents the app starts, and next() takes those one at a time from the application's queue of
 * started activities. Asynchronous work is awaited by polling with TestStub.waitFor or by idling
 * the main looper. The verification codes the screens need are read back from the server with
 * TestStub.server.sentCode.
 */
package com.solravan.ai.feature.login

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.common.foundation.net.ApiManager
import com.common.foundation.utils.md5
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.solravan.ai.R
import com.solravan.ai.TestStub
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.LoginReq
import com.solravan.ai.data.bean.RegisterReq
import com.solravan.ai.feature.home.HomeActivity
import com.solravan.ai.feature.login.fragment.BaseIntroFragment
import com.solravan.ai.feature.login.fragment.ForgotPasswordFragment
import com.solravan.ai.feature.login.fragment.LoginFragment
import com.solravan.ai.feature.login.fragment.RegisterFragment
import java.time.Duration
import java.util.logging.Handler
import java.util.logging.LogRecord
import java.util.logging.Logger
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Getting in (issue 7) against the stub API: each test starts from a screen and follows the app's own chain. */
@RunWith(AndroidJUnit4::class)
class LoginFlowTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        // Reading the server property evaluates it before any screen sends a request.
        TestStub.server
        // Each test starts logged out, which the first test relies on to be sent to log-in after
        // the intro.
        CacheManager.removeToken()
    }

    @Test
    fun firstRunThroughTheIntroThenLogInToHome() {
        account("first@solravan.test", "secret1")
        val intro = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
        intro.findViewById<View>(R.id.btnContinue).performClick()
        // next() takes the intent that the continue tap started, and open() builds the activity
        // from that intent, so the steps get the extras the app passed.
        val steps = open(next()) as Intro2Activity
        steps.advance { it.row() }                                           // LEARN_LANGUAGE
        steps.advance { it.findViewById(R.id.btn_continue) }                // TUTOR, once the roles arrived
        steps.advance { it.findViewById<EditText>(R.id.nickname_tv).setText(" Ann "); it.findViewById(R.id.action) }
        repeat(5) { steps.advance { it.row() } }                            // NATIVE_LANGUAGE .. LEARN_CHANNEL
        assertEquals(IntroProcess.INTRO_FINISH, steps.current().introProcess)
        assertEquals("Ann", CacheManager.nickName)
        // The intro must have stored an answer for each of votes 1 to 3, which here means getVote
        // no longer gives -1 for any of them.
        assertTrue((1..3).all { CacheManager.getVote(it) != -1 } && CacheManager.selectedRoles != null)
        assertTrue(CacheManager.learnLanguage != null && CacheManager.nativeLanguage2 != null)
        steps.tapFinish()
        // No token yet: log in, and the finished intro's votes and profile go up on the way to Home.
        val login = loginScreen(next())
        login.logIn("first@solravan.test", "secret1")
        // Home must be the first activity started after the log-in, since next() returns only the
        // oldest started intent.
        assertEquals(HomeActivity::class.java.name, next().component!!.className)
        TestStub.waitFor("LoginEvent to close the intro") { intro.isFinishing }
        // With a token, the finish step submits them itself.
        openFinishStep().tapFinish()
        assertEquals(HomeActivity::class.java.name, next().component!!.className)
    }

    @Test
    fun aWrongPasswordShowsPasswordErr() {
        account("wrong@solravan.test", "secret1")
        val logged = mutableListOf<String>()
        // Collects every message logged under the OkHttpClient logger name while the wrong log-in
        // runs.
        val okHttpLog = Logger.getLogger(OkHttpClient::class.java.name)
        val handler = object : Handler() {
            override fun publish(record: LogRecord) { logged += record.message }
            override fun flush() {}
            override fun close() {}
        }
        okHttpLog.addHandler(handler)
        try {
            loginScreen().logIn("wrong@solravan.test", "secret2")
            TestStub.waitFor("password_err") { ShadowToast.getTextOfLatestToast() == app.getString(R.string.password_err) }
        } finally {
            // Removed in finally so a failed wait cannot leave the handler on the shared logger
            // for later tests.
            okHttpLog.removeHandler(handler)
        }
        // A refused log-in must leave the token empty, as setUp left it.
        assertEquals("", CacheManager.token)
        // a release build (BuildConfig.DEBUG is false) writes no password to the log
        assertTrue(logged.none { md5("secret2") in it })
    }

    @Test
    fun googleSignInLandsOnHome() {
        CacheManager.setIntroStep(IntroProcess.INTRO_FINISH)
        val login = loginScreen()
        login.binding.googleSignInBtn.performClick()
        val request = next()  // Play services' sign-in screen
        // What the sign-in screen hands back: the account, read by GoogleSignIn.getSignedInAccountFromIntent.
        val account = GoogleSignInAccount.zab(
            """{"obfuscatedIdentifier":"g1","email":"g@solravan.test","serverAuthCode":"code-1","expirationTime":"9999999999","grantedScopes":[]}"""
        )
        // Delivers RESULT_OK for exactly the intent the Google button started, so the log-in
        // activity gets the account as if Play services had returned it.
        shadowOf(login.requireActivity()).receiveResult(request, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account))
        assertEquals(HomeActivity::class.java.name, next().component!!.className)
        assertEquals(2, CacheManager.loginType)
    }

    @Test
    fun signUpWithTheMailedCode() {
        val email = "new@solravan.test"
        // Opens sign-up from the log-in link; the cast fails if the tap shows any other screen.
        val register = loginScreen().open { binding.tvSignup } as RegisterFragment
        register.send(email)
        // A code that the server did not send must keep the user on the code step with the
        // invalid-code message.
        register.binding.code("000000")
        TestStub.waitFor("invalid code") { register.binding.invalidCodeTv.isShown }
        val screens = register.parentFragmentManager  // before the right code, which may take the screen away at once
        register.binding.code(TestStub.server.sentCode(email))
        TestStub.waitFor("back to log-in") { screens.findFragmentById(R.id.fragment_container) is LoginFragment }
        // The address is taken now; on the same screen, where nothing of the first sign-up may linger.
        val again = (screens.findFragmentById(R.id.fragment_container) as LoginFragment).open { binding.tvSignup } as RegisterFragment
        // The new sign-up screen must start at its form, not at the code step that the first
        // sign-up reached.
        assertTrue(again.binding.btnSignup.isShown)
        again.send(email)
        again.binding.code(TestStub.server.sentCode(email))
        TestStub.waitFor("email used") { ShadowToast.getTextOfLatestToast() == app.getString(R.string.signup_error_email_used) }
        // Two back taps leave the code step and then sign-up; the cast below fails unless log-in
        // is on screen again.
        again.binding.ivBack.performClick()
        again.binding.ivBack.performClick()
        idle()
        val forgot = (screens.findFragmentById(R.id.fragment_container) as LoginFragment).open { binding.tvForgotPassword }
        val views = (forgot as ForgotPasswordFragment).binding
        assertTrue(views.etEmail.isShown)

        // Leaving the code step ends its resend countdown, and log-in, whose view has come back several times, has
        // one collector per flow.
        views.etEmail.setText(email)
        views.emailActionTv.performClick()
        TestStub.waitFor("the code step") { views.sendAgainTv.isShown }
        val activity = forgot.requireActivity()
        @Suppress("DEPRECATION") activity.onBackPressed()  // the back key
        // The label is read just after leaving the code step. After three seconds of looper time
        // it must be unchanged, which holds only if the countdown stopped.
        val label = views.sendAgainTv.text.toString()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(label, views.sendAgainTv.text.toString())
        val login = ViewModelProvider(activity)[LoginViewModel::class.java]
        // Exactly one subscriber each; a higher count would mean each return of the log-in view
        // added a collector while the old one kept running.
        assertEquals(1, (login.updateUserInfo as MutableStateFlow).subscriptionCount.value)
        assertEquals(1, (login.googleAuthLogin as MutableSharedFlow).subscriptionCount.value)
    }

    @Test
    fun resetAPasswordThenLogInWithIt() {
        val email = "reset@solravan.test"
        account(email, "secret1")
        val forgot = loginScreen().open { binding.tvForgotPassword } as ForgotPasswordFragment
        val views = forgot.binding
        views.etEmail.setText(email)
        views.emailActionTv.performClick()
        TestStub.waitFor("the code step") { views.code0.isShown }
        // Passes validationConfirm in place of the default confirm view.
        views.code(TestStub.server.sentCode(email), views.validationConfirm)
        TestStub.waitFor("the password step") { views.etPassword.isShown }
        views.etPassword.setText("secret2")
        views.etPasswordConfirm.setText("secret3")
        views.passwordActionTv.performClick()
        // Read at once, without waitFor, so the toast must already be shown when the tap returns.
        assertEquals(app.getString(R.string.err_password_not_same), ShadowToast.getTextOfLatestToast())
        views.etPasswordConfirm.setText("secret2")
        views.passwordActionTv.performClick()
        TestStub.waitFor("done") { views.signInActionTv.isShown }
        val screens = forgot.parentFragmentManager
        views.signInActionTv.performClick()
        idle()
        val login = screens.findFragmentById(R.id.fragment_container) as LoginFragment
        login.logIn(email, "secret2")
        // Only a non-empty token shows that the new password was accepted.
        TestStub.waitFor("a token") { CacheManager.token.isNotEmpty() }
    }

    @Test
    fun anExpiredTokenSendsTheUserBackToLogIn() {
        // A value that no log-in returned, so the server finds no user for it.
        CacheManager.token = "expired"
        openFinishStep().tapFinish()
        assertEquals(LoginActivity::class.java.name, next().component!!.className)
        assertEquals("", CacheManager.token)
    }

    /** An account made through the app's repository, with the code that the stub "mailed". */
    private fun account(email: String, password: String) = runBlocking {
        val repository = LoginRepository(ApiManager.instance.apiDefaultService)
        // Sending a password with the code request asks for a sign-up code. Without one, the
        // server treats it as a reset and needs an existing account.
        repository.sendEmailVerifyCode(LoginReq(email, md5(password)))
        // The password goes up as its md5, since the server accepts only a 32-digit hex hash. The
        // code is the one sentCode reports for this address.
        assertTrue(repository.signup(RegisterReq(email, md5(password), TestStub.server.sentCode(email))).isSuccess())
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun open(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        // setup() creates, starts and resumes the activity, and idling the main looper then runs
        // what those steps posted before the caller reads any views.
        return Robolectric.buildActivity(type, intent).setup().get().also { idle() }
    }

    private fun next(): Intent {
        var intent: Intent? = null
        // nextStartedActivity removes the intent it returns, so the elvis keeps the first one
        // found rather than taking another on a later poll.
        TestStub.waitFor("a screen to start") { intent = intent ?: shadowOf(app).nextStartedActivity; intent != null }
        return intent!!
    }

    private fun loginScreen(intent: Intent = Intent(app, LoginActivity::class.java)) =
        (open(intent) as LoginActivity).supportFragmentManager.findFragmentById(R.id.fragment_container) as LoginFragment

    private fun LoginFragment.logIn(email: String, password: String) {
        binding.etEmail.setText(email)
        binding.etPassword.setText(password)
        binding.btnLogin.performClick()
    }

    private fun LoginFragment.open(link: LoginFragment.() -> View) =
        link().performClick().let { idle(); parentFragmentManager.findFragmentById(R.id.fragment_container)!! }

    private fun RegisterFragment.send(email: String) {
        binding.etEmail.setText(email)
        binding.etPassword.setText("secret1")
        binding.btnSignup.performClick()
        // Returns only after the first code box is shown.
        TestStub.waitFor("the code step") { binding.code0.isShown }
    }

    /** Types the code into the six boxes and confirms. */
    private fun androidx.viewbinding.ViewBinding.code(code: String?, confirm: View = root.findViewById(R.id.confirm)) {
        val boxes = listOf(R.id.code0, R.id.code1, R.id.code2, R.id.code3, R.id.code4, R.id.code5).map { root.findViewById<EditText>(it) }
        // Puts one character in each box, so the code needs at least six characters; a null code
        // throws at code!!.
        boxes.forEachIndexed { i, box -> box.setText(code!!.substring(i, i + 1)) }
        confirm.performClick()
    }

    private fun openFinishStep() =
        open(Intent(app, Intro2Activity::class.java).putExtra(Intro2Activity.EXTRA_INTRO_PROCESS, IntroProcess.INTRO_FINISH)) as Intro2Activity

    private fun Intro2Activity.tapFinish() = current().requireView().findViewById<View>(R.id.action).performClick()

    private fun Intro2Activity.current() = supportFragmentManager.findFragmentById(R.id.fragment_container) as BaseIntroFragment<*>

    /** Taps the step's [target] until the flow moves on (lists and roles come from the stub first). */
    private fun Intro2Activity.advance(target: (View) -> View?) {
        val step = current()
        TestStub.waitFor("${step.introProcess} to move on") {
            // Stops as soon as a different step fragment is current. Until then, each poll taps
            // the target again; a null target, as while a list is still loading, is skipped.
            if (current() !== step) true else { target(step.requireView())?.performClick(); false }
        }
    }

    /** The first row of the step's list that holds an item (section titles hold none). */
    private fun View.row(): View? = findViewById<RecyclerView>(R.id.recyclerView).let { list ->
        (0 until list.childCount).map(list::getChildAt).firstOrNull { it.tag != null && it.tag !is String }
    }
}
