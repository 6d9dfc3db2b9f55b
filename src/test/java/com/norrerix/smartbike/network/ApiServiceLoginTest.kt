/*
 * Checks how the network layer handles a token the server no longer knows. The test signs in
 * normally, then swaps the token for one the server has never issued, and calls getUser through an
 * RxJava test observer. ErrHandler must classify the resulting error as not signed in, and the app
 * must then clear Glob.isLogin.
 */
package com.norrerix.smartbike.network

import com.norrerix.smartbike.AppRun
import com.norrerix.smartbike.Glob
import com.norrerix.smartbike.Screen
import com.norrerix.smartbike.mvp.model.AccountModel
import com.norrerix.stubs.server.Backend
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The network layer as the app builds it after its start (RetrofitClient), against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class ApiServiceLoginTest {

    @Before
    fun setUp() {
        // Clears privacy consent and sets up the backend before startAgreed, so the app starts
        // through the agreement.
        Glob.agreePrivacy = false
        AppRun.backend()
        AppRun.startAgreed()
    }

    @After
    fun tearDown() = AppRun.stop()

    @Test
    fun aTokenTheServerNoLongerKnowsIsTheNotSignedInErrorAndSignsTheRiderOut() {
        Backend.state.addUser(phone = "13800138000", password = "secret88")
        AppRun.signIn("13800138000", "secret88")

        // Replaces the token only after a real sign-in, so the rest of the signed-in state stays
        // in place.
        AccountModel.token = "no-such-token"
        val stale = AccountModel.getUser().test()
        Screen.idleUntil { stale.isTerminated }
        assertTrue(ErrHandler.isUnLoginError(stale.errors().single()))
        Screen.idleUntil { !Glob.isLogin }
    }
}
