package com.norrerix.smartbike.network

import com.norrerix.smartbike.AppRun
import com.norrerix.smartbike.Glob
import com.norrerix.smartbike.Screen
import com.norrerix.smartbike.mvp.model.AccountModel
import com.norrerix.stubs.server.Backend
import org.junit.After
import org.junit.Assert.assertEquals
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
        Glob.agreePrivacy = false
        AppRun.backend()
        AppRun.startAgreed()
    }

    @After
    fun tearDown() = AppRun.stop()

    @Test
    fun signInWithPasswordThenWrongPassword() {
        val user = Backend.state.addUser(phone = "13800138000", password = "secret88")

        AppRun.signIn("13800138000", "secret88")
        val token = AccountModel.token
        assertEquals(user.userId, Backend.state.tokens[token])

        val wrong = AccountModel.login(phone = "13800138000", countryCode = "86", password = "secret99", loginType = 11).test()
        Screen.idleUntil { wrong.isTerminated }
        assertEquals("Wrong account or password", ErrHandler.getErrMsg(wrong.errors().single()))
        assertEquals(token, AccountModel.token)

        AccountModel.token = "no-such-token"
        val stale = AccountModel.getUser().test()
        Screen.idleUntil { stale.isTerminated }
        assertTrue(ErrHandler.isUnLoginError(stale.errors().single()))
    }

    @Test
    fun versionFilesReadAsXml() {
        Backend.state.appVersion.apply { v = 7; name = "1.0.7" }
        Backend.state.updateNotes["v1"]!!["en"] = listOf("Faster sign-in", "Fixes")

        val update = RetrofitClient.client.getVersion().blockingFirst()
        assertEquals(7, update.version)
        assertEquals("1.0.7", update.versionName)
        val language = RetrofitClient.client.upgradeDesc().blockingFirst().desc!!.single()
        assertEquals("en", language.language)
        assertEquals(listOf("Faster sign-in", "Fixes"), language.desc)
    }
}
