/*
 * Robolectric tests of the splash screen's privacy dialog. Refusing closes the splash and stores
 * no consent. Each link in the agreement text opens WebActivity with an http URL and its title.
 * Consent that is already stored lets the splash go on to MainActivity. Each test runs against the
 * test server with fresh state, and AppRun stops it afterwards.
 */
package com.norrerix.smartbike

import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.norrerix.smartbike.activity.MainActivity
import com.norrerix.smartbike.activity.WebActivity
import com.norrerix.smartbike.dialog.PrivacyDialog
import com.norrerix.smartbike.mvp.model.AccountModel
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashJobsTest {
    /** The app keeps consent and token in memory across tests of one run: each test starts afresh. */
    @Before
    fun fresh() {
        Glob.agreePrivacy = false
        AccountModel.logout()
    }

    @After
    fun tearDown() = AppRun.stop()

    @Test
    fun disagreeingClosesTheSplash() {
        AppRun.backend()
        val splash = AppRun.launch()
        Screen.click(R.id.text_disagree)
        assertTrue(splash.isFinishing)
        assertFalse(Glob.agreePrivacy)
    }

    @Test
    fun theAgreementAndPrivacyLinksOpenTheirPages() {
        AppRun.backend()
        val splash = AppRun.launch() as FragmentActivity
        // single() fails unless exactly one PrivacyDialog fragment is attached, and the dialog is
        // expected to be showing while consent is missing.
        val dialog = splash.supportFragmentManager.fragments.filterIsInstance<PrivacyDialog>().single()
        val text = dialog.requireView().findViewById<TextView>(R.id.text_look_agreement)
        val links = (text.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java) }
        // Clicks each span in order and reads the activity it started. The titles must come out in
        // span order: the user agreement first, then the privacy policy.
        val titles = links.map { link ->
            link.onClick(text)
            val web = AppRun.next(splash)
            assertTrue(web is WebActivity)
            web.intent.getStringExtra(WebActivity.URL)!!.let { assertTrue(it, it.startsWith("http")) }
            web.intent.getStringExtra(WebActivity.TITLE)
        }
        assertEquals(listOf(splash.getString(R.string.user_agreement_book_title), splash.getString(R.string.privacy_policy_book_title)), titles)
    }

    @Test
    fun withConsentStoredTheSplashGoesOnToTheMainScreen() {
        AppRun.backend()
        Glob.agreePrivacy = true
        val splash = AppRun.launch()
        // the splash waits two seconds on Rx's clock before it moves on
        repeat(50) { if (shadowOf(splash).peekNextStartedActivity() == null) { Thread.sleep(100); Screen.idle() } }
        assertTrue(AppRun.next(splash) is MainActivity)
        assertTrue(splash.isFinishing)
    }
}
