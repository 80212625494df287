/*
 * Robolectric tests of HomeActivity's tabs, run against the stub API through the app's own
 * ApiManager service. Before each test a new email is signed up and logged in, cacheLogin stores
 * the session, and HomeActivity is built and resumed. Tests click tabs and rows, then check
 * navigation by taking the next started Intent from the shadow application, and sometimes launch
 * that Intent with open to continue in the new screen. Saved changes are checked by logging in
 * again or by reading view models, and TestStub.waitFor waits for loaded content.
 */
package com.solravan.ai.feature.home

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.viewpager2.widget.ViewPager2
import com.common.foundation.net.ApiManager
import com.common.foundation.utils.md5
import com.solravan.ai.R
import com.solravan.ai.ResultType
import com.solravan.ai.TestStub
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.LoginReq
import com.solravan.ai.data.bean.RegisterReq
import com.solravan.ai.feature.SavedActivity
import com.solravan.ai.feature.about.ContactUsActivity
import com.solravan.ai.feature.account.AccountsActivity
import com.solravan.ai.feature.account.cacheLogin
import com.solravan.ai.feature.chat.ChatActivity
import com.solravan.ai.feature.login.Intro2Activity
import com.solravan.ai.feature.login.LoginActivity
import com.solravan.ai.feature.login.LoginViewModel
import com.solravan.ai.feature.about.ContactUsViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The Home, Explore and Account tabs of HomeActivity, logged in against the stub API. */
@RunWith(AndroidJUnit4::class)
class HomeActivityTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * TestStub.server is evaluated first, though only the default API service is kept.
     */
    private val api = TestStub.server.let { ApiManager.instance.apiDefaultService }
    /**
     * nanoTime gives each test instance its own email.
     */
    private val email = "home${System.nanoTime()}@test.org"
    /**
     * The password goes out as its md5, both at signup and at every login.
     */
    private val login = LoginReq(email, md5("secret1"))
    private lateinit var home: HomeActivity

    @Before
    fun logIn() = runBlocking {
        api.sendEmailVerifyCode(login)
        api.signup(RegisterReq(email, login.password!!, TestStub.server.sentCode(email)))
        cacheLogin(api.login(login).data)
        home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
    }

    private fun tab(id: Int) = home.findViewById<View>(id).performClick()

    private fun click(activity: Activity, id: Int) = activity.findViewById<View>(id).performClick()

    /**
     * Waits until at least one row is attached, then returns only the laid-out rows rather than
     * the whole adapter.
     */
    private fun rows(list: RecyclerView): List<View> {
        TestStub.waitFor("rows") { list.childCount > 0 }
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * Pops the next started Intent and fails unless it targets the given type; each call consumes
     * one Intent, so calls must follow the order of starts.
     */
    private fun started(type: Class<*>): Intent = shadowOf(app).nextStartedActivity.also {
        assertEquals(type.name, it.component!!.className)
    }

    /**
     * Launches the activity with the very Intent the app started, so its extras reach it.
     */
    private fun <A : Activity> open(type: Class<A>): A = Robolectric.buildActivity(type, started(type)).setup().get()

    @Test
    fun topicsOpenTheirChatAndFreeTalkOpensTopicZero() {
        val tabs = home.findViewById<android.view.ViewGroup>(R.id.llTabs)
        // There are two scene tabs, and the second holds the work topics, whose first card must be
        // Job interview.
        TestStub.waitFor("scene tabs") { tabs.childCount == 2 }
        tabs.getChildAt(1).performClick()
        val grid = home.findViewById<RecyclerView>(R.id.recyclerView)
        TestStub.waitFor("work topics") { grid.getChildAt(0)?.findViewById<TextView>(R.id.tvTopicName)?.text?.toString() == "Job interview" }
        val card = grid.getChildAt(0)
        card.findViewById<View>(R.id.cvContainer).performClick()
        // The card must pass topic id 201 and free talk 0; -1 would mean the extra is missing.
        assertEquals(201, started(ChatActivity::class.java).getIntExtra("key_topic_id", -1))
        click(home, R.id.free_talk_panel_action)
        assertEquals(0, started(ChatActivity::class.java).getIntExtra("key_topic_id", -1))
    }

    @Test
    fun explorationOpensItsDetailAndChat() {
        tab(R.id.rb_explore)
        rows(home.findViewById(R.id.recycler_view)).first().performClick()
        val detail = open(ExploreDetailActivity::class.java)
        val introduction = detail.findViewById<TextView>(R.id.introduction)
        TestStub.waitFor("detail") { introduction.text.startsWith("You arrive at your hotel") }
        click(detail, R.id.btn_start)
        assertEquals(301, started(ChatActivity::class.java).getIntExtra("key_topic_id", -1))
        // Starting the chat also finishes the detail screen.
        assertTrue(detail.isFinishing)
    }

    @Test
    fun nativeLanguageChangeIsSavedAndShown() {
        tab(R.id.rb_account)
        click(home, R.id.siv_native_language)
        val intro = open(Intro2Activity::class.java)
        // Picks the Spanish row by its title, and rows without a title view fail the nullable
        // lookup and are skipped.
        rows(intro.findViewById(R.id.recyclerView))
            .first { it.findViewById<TextView?>(R.id.title)?.text == "Spanish" }.performClick()
        TestStub.waitFor("saved") { intro.isFinishing }
        TestStub.waitFor("shown") {
            home.findViewById<View>(R.id.siv_native_language).findViewById<TextView>(R.id.tv_desc).text == "Spanish"
        }
        // A fresh login proves the server stored the native language, not only the screen.
        assertEquals("Spanish", runBlocking { api.login(login) }.data!!.user!!.nativeLanguage)
    }

    @Test
    fun nicknameEditIsSaved() {
        tab(R.id.rb_account)
        click(home, R.id.edit_img)
        val title = home.findViewById<EditText>(R.id.title)
        title.setText("Robin")
        // Done ends editing: the field is disabled and the cache updated at once, while the server
        // update is awaited through the activity's LoginViewModel.
        title.onEditorAction(EditorInfo.IME_ACTION_DONE)
        assertFalse(title.isEnabled)
        assertEquals("Robin", CacheManager.nickName)
        val viewModel = ViewModelProvider(home)[LoginViewModel::class.java]
        TestStub.waitFor("saved") { viewModel.updateUserInfo.value.type == ResultType.OK }
    }

    @Test
    fun logOutReturnsToLogIn() {
        tab(R.id.rb_account)
        click(home, R.id.sivLogout)
        // btn_right confirms the logout dialog.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_right).performClick()
        TestStub.waitFor("home closed") { home.isFinishing }
        started(LoginActivity::class.java)
        // Logging out must clear the cached token.
        assertEquals("", CacheManager.token)
    }

    @Test
    fun accountDeletionLogsOut() {
        tab(R.id.rb_account)
        click(home, R.id.siv_accounts)
        val accounts = open(AccountsActivity::class.java)
        assertEquals(email, accounts.findViewById<TextView>(R.id.email_content).text.toString())
        click(accounts, R.id.bottom_panel)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.delete).performClick()
        TestStub.waitFor("logged out") { accounts.isFinishing && home.isFinishing }
        started(LoginActivity::class.java)
        // After deletion the same credentials must fail to log in.
        assertFalse(runBlocking { api.login(login) }.isSuccess())
    }

    @Test
    fun theAccountTabCollectsTalkCountsOnceAfterARecreation() {
        // This controller is separate from home, so the test can drive recreate on it.
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        click(controller.get(), R.id.rb_account)
        controller.recreate()
        click(controller.get(), R.id.rb_account)
        val viewModel = ViewModelProvider(controller.get())[HomeViewModel::class.java]
        // After a recreation and a second visit to the account tab, the flow must have exactly one
        // collector; one left over from the first instance would make the count 2.
        assertEquals(1, (viewModel.userTalkTimes as MutableStateFlow).subscriptionCount.value)
        controller.pause().stop().destroy()  // its fragments' broadcast receivers go with it
    }

    @Test
    fun savedLinesRowOpensSavedOnItsPage() {
        tab(R.id.rb_account)
        click(home, R.id.saved_lines_tv)
        val saved = open(SavedActivity::class.java)
        assertEquals(1, saved.findViewById<ViewPager2>(R.id.body_viewpager).currentItem)  // Words, Lines
    }

    @Test
    fun contactUsShowsTheGroupCode() {
        tab(R.id.rb_account)
        click(home, R.id.sivContactUs)
        val contact = open(ContactUsActivity::class.java)
        val viewModel = ViewModelProvider(contact)[ContactUsViewModel::class.java]
        TestStub.waitFor("code") { viewModel.chatGroupResLiveData.value != null }
        // The group code URL must end with the stub's image path, and the image view must then
        // receive a drawable.
        assertTrue(viewModel.chatGroupResLiveData.value!!.url.endsWith("/img/wechat-group-qrcode.png"))
        TestStub.waitFor("code shown") { contact.findViewById<ImageView>(R.id.ivWechatGroup).drawable != null }
    }
}
