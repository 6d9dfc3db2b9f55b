package com.norrerix.smartbike.account

import android.app.Activity
import android.widget.CheckBox
import android.widget.EditText
import com.norrerix.smartbike.AppRun
import com.norrerix.smartbike.Glob
import com.norrerix.smartbike.R
import com.norrerix.smartbike.Screen
import com.norrerix.smartbike.activity.AuthCodeLoginActivity
import com.norrerix.smartbike.activity.InputAccountActivity
import com.norrerix.smartbike.activity.MainActivity
import com.norrerix.smartbike.activity.PasswordLoginActivity
import com.norrerix.smartbike.mvp.model.AccountModel
import com.norrerix.stubs.server.Backend
import com.norrerix.stubs.server.BackendState
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    private val phone = "13912345678"
    private lateinit var state: BackendState

    /** The app keeps consent and token in memory across tests of one run: each test starts afresh. */
    @Before
    fun fresh() {
        Glob.agreePrivacy = false
        AccountModel.logout()
    }

    @After
    fun tearDown() = Backend.stop()

    /** Server answers come on Rx's threads: idles the main looper until [done] holds. */
    private fun waitFor(done: () -> Boolean) {
        repeat(100) { if (done()) return; Thread.sleep(50); Screen.idle() }
        error("timed out")
    }

    private fun nextOf(from: Activity): Activity {
        waitFor { shadowOf(from).peekNextStartedActivity() != null }
        return AppRun.next(from)
    }

    private fun type(activity: Activity, id: Int, text: String) {
        activity.findViewById<EditText>(id).setText(text)
        Screen.idle()
    }

    /** Starts the app, which offers the account page, and moves on from it with the phone typed. */
    private fun inputPhone(password: String? = "secret1"): Activity {
        state = AppRun.backend().also { it.addUser(phone = phone, password = password) }
        val input = AppRun.next(AppRun.startAgreed())
        assertTrue(input is InputAccountActivity)
        type(input, R.id.edit_phone_account, phone)
        input.findViewById<CheckBox>(R.id.cb_register_agree).performClick()
        Screen.click(R.id.btn_next)
        return input
    }

    private fun assertSignedIn(from: Activity) {
        waitFor { shadowOf(from).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(from).peekNextStartedActivity().component!!.className)
        assertTrue(Glob.isLogin)
        assertEquals(state.userByAccount(phone)!!.userId, state.tokens[Glob.token])
    }

    @Test
    fun notSignedInTheMainScreenOffersTheAccountPage() {
        AppRun.backend()
        val main = AppRun.startAgreed()
        assertTrue(main is MainActivity)
        assertEquals(4, main.findViewById<android.widget.RadioGroup>(R.id.radioGroup_bottom).childCount)
        assertTrue(AppRun.next(main) is InputAccountActivity)
    }

    @Test
    fun signInWithPassword() {
        val login = nextOf(inputPhone())
        assertTrue(login is PasswordLoginActivity)
        type(login, R.id.edit_password, "secret1")
        Screen.click(R.id.btn_login)
        assertSignedIn(login)
    }

    @Test
    fun theMeTabShowsTheNameFromTheServer() {
        AppRun.backend().addUser(phone = phone, password = "secret1").name = "Ann Rider"
        AppRun.signIn(phone, "secret1")
        val main = AppRun.startAgreed()
        assertTrue(main is MainActivity)
        waitFor { Screen.texts().contains("Ann Rider") }
    }
}
