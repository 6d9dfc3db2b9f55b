/*
 * Robolectric tests of the sign-in journeys. AccountRun clears in-memory state, starts the app
 * against the test server with one user and walks from the account page onward. Tests drive the
 * screens with clicks and typed text, then check the server state or Glob. Server answers arrive
 * on other threads, so waitFor keeps idling the main looper until a condition holds. A sign-in
 * counts as done when MainActivity was started, Glob.isLogin is true and the token maps to the
 * user's id on the server. Refusals are read from the latest toast.
 */
package com.norrerix.smartbike.account

import android.app.Activity
import android.widget.CheckBox
import android.widget.EditText
import com.google.android.material.tabs.TabLayout
import com.norrerix.smartbike.AppRun
import com.norrerix.smartbike.Glob
import com.norrerix.smartbike.R
import com.norrerix.smartbike.Screen
import com.norrerix.smartbike.activity.AuthCodeLoginActivity
import com.norrerix.smartbike.activity.ForgetPasswordActivity
import com.norrerix.smartbike.activity.InputAccountActivity
import com.norrerix.smartbike.activity.MainActivity
import com.norrerix.smartbike.activity.PasswordLoginActivity
import com.norrerix.smartbike.activity.SetPasswordActivity
import com.norrerix.smartbike.mvp.model.AccountModel
import com.norrerix.smartbike.mvp.model.AuthCodeModel
import com.norrerix.stubs.server.BackendState
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The app from its start, not signed in, with one account on the server; helpers move through the account screens. */
abstract class AccountRun {
    /**
     * The one phone that inputPhone registers on the server and that every helper looks up.
     */
    protected val phone = "13912345678"
    /**
     * Set by inputPhone, or by a test itself, before answerPicCode, assertSignedIn or any read of
     * sent codes.
     */
    protected lateinit var state: BackendState

    /** The app keeps consent, token and code send times in memory across tests of one run: each test starts afresh. */
    @Before
    fun fresh() {
        Glob.agreePrivacy = false
        AccountModel.logout()
        listOf(11, 12).forEach { AuthCodeModel.cleanPhoneAuthCodeSendTime(phone, "86", it) }
    }

    @After
    fun tearDown() = AppRun.stop()

    /** Server answers come on Rx's threads: idles the main looper until [done] holds. */
    protected fun waitFor(done: () -> Boolean) {
        // Checks at most 100 times, 50 ms apart, which is about five seconds. The condition is
        // tested before any idling, so one that already holds returns at once.
        repeat(100) { if (done()) return; Thread.sleep(50); Screen.idle() }
        error("timed out")
    }

    protected fun nextOf(from: Activity): Activity {
        // AppRun.next fails if nothing has been started yet, so this waits for the start first.
        waitFor { shadowOf(from).peekNextStartedActivity() != null }
        return AppRun.next(from)
    }

    protected fun type(activity: Activity, id: Int, text: String) {
        // Setting the text runs the field's watchers. Idling then lets main-looper work they
        // queued run before the next check.
        activity.findViewById<EditText>(id).setText(text)
        Screen.idle()
    }

    /** Starts the app, which offers the account page, and moves on from it with the phone typed. */
    protected fun inputPhone(password: String? = "secret1"): Activity {
        // Keeps the server state for later helpers. A null password creates an account that has
        // none.
        state = AppRun.backend().also { it.addUser(phone = phone, password = password) }
        // When not signed in, the MainActivity returned by startAgreed starts the account page,
        // and next creates it.
        val input = AppRun.next(AppRun.startAgreed())
        assertTrue(input is InputAccountActivity)
        type(input, R.id.edit_phone_account, phone)
        input.findViewById<CheckBox>(R.id.cb_register_agree).performClick()
        // no code sent yet: the screens compare the send time with the clock since boot
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(61))
        Screen.click(R.id.btn_next)
        // Returns the account page itself, because what it opens depends on the account. It opens
        // password login when there is a password, and the code path when there is none.
        return input
    }

    /** Types the picture code the server drew into the dialog shown over [on]. */
    protected fun answerPicCode() {
        // The server records a picture code for the phone when it draws one, so its presence shows
        // the dialog has asked.
        waitFor { state.picCodes[phone] != null }
        Screen.idle()
        // Takes the newest window holding the code field, since windows from earlier screens can
        // still be listed.
        val dialog = android.view.WindowManagerGlobal.getInstance().windowViews.last { it.findViewById<EditText>(R.id.et_code) != null }
        dialog.findViewById<EditText>(R.id.et_code).setText(state.picCodes[phone])
        // Screen.click searches the top window first, so it presses the confirm button in the
        // dialog rather than one underneath.
        Screen.click(R.id.btn_confirm)
    }

    protected fun assertSignedIn(from: Activity) {
        waitFor { shadowOf(from).peekNextStartedActivity() != null }
        // Only the intent exists yet, so the class name is compared instead of a created activity.
        assertEquals(MainActivity::class.java.name, shadowOf(from).peekNextStartedActivity().component!!.className)
        assertTrue(Glob.isLogin)
        // The token held in Glob must map on the server to this phone's user id, which shows the
        // app signed in as that user.
        assertEquals(state.userByAccount(phone)!!.userId, state.tokens[Glob.token])
    }

}

@RunWith(RobolectricTestRunner::class)
class AccountJobsTest : AccountRun() {
    @Test
    fun notSignedInTheMainScreenOffersTheAccountPage() {
        AppRun.backend()
        val main = AppRun.startAgreed()
        assertTrue(main is MainActivity)
        assertEquals(4, main.findViewById<android.widget.RadioGroup>(R.id.radioGroup_bottom).childCount)
        // Without a sign-in, the main screen starts the account page on its own.
        assertTrue(AppRun.next(main) is InputAccountActivity)
    }

    @Test
    fun signInWithPassword() {
        // With a password on the account, the account page opens PasswordLoginActivity.
        val login = nextOf(inputPhone())
        assertTrue(login is PasswordLoginActivity)
        type(login, R.id.edit_password, "secret1")
        Screen.click(R.id.btn_login)
        assertSignedIn(login)
    }

    @Test
    fun signInWithTheCodeTheServerSent() {
        val login = nextOf(inputPhone())
        assertTrue(login is PasswordLoginActivity)
        Screen.click(R.id.text_auth_login)
        // Asking for a text code first shows the picture-code dialog, and the code screen opens
        // only after that dialog is answered.
        answerPicCode()
        val codeLogin = nextOf(login)
        assertTrue(codeLogin is AuthCodeLoginActivity)
        // Takes the newest code the server sent to this phone, so codes from earlier sends are
        // passed over.
        type(codeLogin, R.id.edit_serial_number, state.sentCodes.last { it.to == phone }.code)
        Screen.click(R.id.btn_login)
        assertSignedIn(codeLogin)
    }

    @Test
    fun thePictureCodeDialogIsMadeAgainAfterARotation() {
        val login = nextOf(inputPhone())
        Screen.click(R.id.text_auth_login)
        waitFor { state.picCodes[phone] != null }
        // Dropping the recorded code means the next wait can only succeed on a code drawn after
        // recreate.
        state.picCodes.remove(phone)
        login.recreate()
        // the dialog made again asks for a picture code for the same phone
        waitFor { state.picCodes[phone] != null }
    }

    @Test
    fun theMeTabShowsTheNameFromTheServer() {
        // The name exists only on the server's user, so the Me tab can show it only after fetching
        // it.
        AppRun.backend().addUser(phone = phone, password = "secret1").name = "Ann Rider"
        // Signing in through the model first makes startAgreed open MainActivity already signed
        // in.
        AppRun.signIn(phone, "secret1")
        val main = AppRun.startAgreed()
        assertTrue(main is MainActivity)
        waitFor { Screen.texts().contains("Ann Rider") }
    }

    @Test
    fun aForgottenPasswordIsSetAnewWithTheServersCode() {
        val login = nextOf(inputPhone())
        Screen.click(R.id.text_forget_password)
        answerPicCode()
        val forget = nextOf(login)
        assertTrue(forget is ForgetPasswordActivity)
        type(forget, R.id.edit_serial_number, state.sentCodes.last { it.to == phone }.code)
        Screen.click(R.id.btn_next_step)
        // The new-password field appears only after the code has passed.
        waitFor { forget.findViewById<EditText>(R.id.edit_new_password).isShown }
        type(forget, R.id.edit_new_password, "newpass1")
        type(forget, R.id.edit_confirm_password, "newpass1")
        Screen.click(R.id.btn_confirm)
        // The change is proven by the password stored on the server.
        waitFor { state.userByAccount(phone)!!.password == "newpass1" }
    }

    @Test
    fun anEmptyPhoneKeepsNextOff() {
        AppRun.backend()
        val input = AppRun.next(AppRun.startAgreed())
        input.findViewById<CheckBox>(R.id.cb_register_agree).performClick()
        // With the box ticked but the phone empty, Next stays off, and typing the phone alone
        // turns it on.
        assertFalse(input.findViewById<android.view.View>(R.id.btn_next).isEnabled)
        type(input, R.id.edit_phone_account, phone)
        assertTrue(input.findViewById<android.view.View>(R.id.btn_next).isEnabled)
    }

    @Test
    fun aShortPasswordKeepsSignInOffAndAWrongOneIsRefusedWithTheServersMessage() {
        val login = nextOf(inputPhone())
        // A five-character password keeps the button off. The next one is long enough to enable it
        // but does not match.
        type(login, R.id.edit_password, "12345")
        assertFalse(login.findViewById<android.view.View>(R.id.btn_login).isEnabled)
        type(login, R.id.edit_password, "secret2")
        Screen.click(R.id.btn_login)
        waitFor { ShadowToast.getTextOfLatestToast() == "Wrong account or password" }
        assertFalse(Glob.isLogin)
        // The login screen stays open for another attempt.
        assertFalse(login.isFinishing)
    }

    @Test
    fun aWrongCodeIsRefusedWithTheServersMessage() {
        val login = nextOf(inputPhone())
        Screen.click(R.id.text_auth_login)
        answerPicCode()
        val codeLogin = nextOf(login)
        val code = state.sentCodes.last { it.to == phone }.code
        // Raises each digit by one, wrapping 9 to 0, so every digit differs: 1234 becomes 2345 and
        // 9 becomes 0.
        type(codeLogin, R.id.edit_serial_number, code.map { '0' + (it - '0' + 1) % 10 }.joinToString(""))
        Screen.click(R.id.btn_login)
        waitFor { ShadowToast.getTextOfLatestToast() == "Wrong or expired verification code" }
        assertFalse(Glob.isLogin)
        assertFalse(codeLogin.isFinishing)
    }

    @Test
    fun signInByMailWithPassword() {
        val mail = "ann@rider.example"
        state = AppRun.backend().also { it.addUser(mail = mail, password = "secret1") }
        val input = AppRun.next(AppRun.startAgreed())
        assertTrue(input is InputAccountActivity)
        // the account page's second tab is the e-mail page
        input.findViewById<TabLayout>(R.id.tab).getTabAt(1)!!.view.performClick()
        type(input, R.id.edit_email_account, mail)
        input.findViewById<CheckBox>(R.id.cb_register_agree).performClick()
        Screen.click(R.id.btn_next)
        val login = nextOf(input)
        assertTrue(login is PasswordLoginActivity)
        type(login, R.id.edit_password, "secret1")
        Screen.click(R.id.btn_login)
        waitFor { shadowOf(login).peekNextStartedActivity() != null }
        // The same checks as assertSignedIn, applied to the mail account.
        assertEquals(MainActivity::class.java.name, shadowOf(login).peekNextStartedActivity().component!!.className)
        assertTrue(Glob.isLogin)
        assertEquals(state.userByAccount(mail)!!.userId, state.tokens[Glob.token])
        // The app also keeps the mail as the signed-in account.
        assertEquals(mail, Glob.accountHelper?.account)
    }
}

/** Its own JVM: dialogs of the screens of earlier tests stay in the window list. */
@RunWith(RobolectricTestRunner::class)
class SetPasswordTest : AccountRun() {
    @Test
    fun anAccountWithoutPasswordSignsInByCodeThenSetsOne() {
        // With no password on the account, the account page itself asks for the picture code and
        // opens the code screen.
        val input = inputPhone(password = null)
        answerPicCode()
        val codeLogin = nextOf(input)
        assertTrue(codeLogin is AuthCodeLoginActivity)
        type(codeLogin, R.id.edit_serial_number, state.sentCodes.last { it.to == phone }.code)
        Screen.click(R.id.btn_login)
        // For an account without a password, a code sign-in leads to SetPasswordActivity rather
        // than the main screen.
        val setPassword = nextOf(codeLogin)
        assertTrue(setPassword is SetPasswordActivity)
        type(setPassword, R.id.edit_password, "newpass1")
        Screen.click(R.id.btn_confirm)
        waitFor { state.userByAccount(phone)!!.password == "newpass1" }
    }
}
