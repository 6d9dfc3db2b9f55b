/*
 * Two Robolectric tests of how the app picks a sign-in path at start. The first grants
 * READ_PHONE_STATE, sets a Chinese default locale and a ready SIM, and gives QuickLogin a number.
 * It then expects the app to sign in as that number's backend user and to open MainActivity. The
 * second grants nothing and expects the account button to open InputAccountActivity. Each test
 * builds its backend with AppRun.backend() before starting and calls AppRun.stop() after.
 */
package com.norrerix.smartbike.account

import android.Manifest
import android.content.Context
import android.telephony.TelephonyManager
import com.netease.nis.quicklogin.QuickLogin
import com.norrerix.smartbike.AppRun
import com.norrerix.smartbike.Glob
import com.norrerix.smartbike.R
import com.norrerix.smartbike.Screen
import com.norrerix.smartbike.activity.InputAccountActivity
import com.norrerix.smartbike.activity.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Locale

/** One-pass sign-in, offered in Chinese with a SIM in the phone and the phone-state permission. */
@RunWith(RobolectricTestRunner::class)
class OnePassSignInTest {
    @After
    fun tearDown() = AppRun.stop()

    @Test
    fun theSimsNumberSignsInAtTheStart() {
        val state = AppRun.backend()
        val app = RuntimeEnvironment.getApplication()
        Locale.setDefault(Locale.CHINA)
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        shadowOf(app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).setSimState(TelephonyManager.SIM_STATE_READY)
        QuickLogin.setPhoneNumber("13700000000")

        AppRun.startAgreed()
        Screen.idleUntil { Glob.isLogin }
        // Glob.token must be a key in the backend's token table that maps to the id of the user
        // found by this number.
        assertEquals(state.userByAccount("13700000000")!!.userId, state.tokens[Glob.token])
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}

/** Without the phone-state permission the main screen asks how to sign in. */
@RunWith(RobolectricTestRunner::class)
class SelectLoginWayTest {
    @After
    fun tearDown() = AppRun.stop()

    @Test
    fun theAccountWayOpensTheAccountPage() {
        AppRun.backend()
        Locale.setDefault(Locale.CHINA)
        val main = AppRun.startAgreed()
        Screen.click(R.id.btn_account_login)
        assertTrue(AppRun.next(main) is InputAccountActivity)
    }
}
