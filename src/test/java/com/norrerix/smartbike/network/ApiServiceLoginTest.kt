package com.norrerix.smartbike.network

import com.google.gson.Gson
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import com.norrerix.smartbike.network.converter.CompositeConverterFactory
import com.norrerix.smartbike.network.converter.UqConverterAdapter
import com.norrerix.smartbike.utils.ContextUtil
import com.norrerix.stubs.server.Backend
import com.norrerix.stubs.server.BackendState
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit

/**
 * ApiService as RetrofitClient builds it (its base URL, converters, call adapter and cookie jar)
 * against the server stand-in, until RetrofitClient and AccountModel come into the build.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ApiServiceLoginTest {

    private lateinit var api: ApiService

    @Before
    fun setUp() {
        ContextUtil.init(RuntimeEnvironment.getApplication())
        Backend.start().state = BackendState()
        api = Retrofit.Builder()
            .baseUrl(ApiService.BASE_URL)
            .client(OkHttpClient.Builder().cookieJar(SaveTokenCookieJar()).build())
            .addConverterFactory(CompositeConverterFactory.create(UqConverterAdapter(Gson())))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(ApiService::class.java)
    }

    @Test
    fun signInWithPasswordThenWrongPassword() {
        val user = Backend.state.addUser(phone = "13800138000", password = "secret88")

        val ok = api.signIn("2", "13800138000", "86", null, "secret88", null, null, null, 11).blockingFirst()
        assertFalse(ok.isError)
        assertEquals(user.userId, ok.data?.userId)
        assertEquals(user.userId, Backend.state.tokens[ok.data?.token])
        assertEquals(user.userId, api.getUser(ok.data?.token).blockingFirst().data?.userId)

        val wrong = api.signIn("2", "13800138000", "86", null, "secret99", null, null, null, 11).blockingFirst()
        assertTrue(wrong.isError)
        assertEquals("Wrong account or password", ErrHandler.getErrMsg(NetworkErr(wrong.errCode, wrong.message)))
        val stale = api.getUser("no-such-token").blockingFirst()
        assertTrue(ErrHandler.isUnLoginError(NetworkErr(stale.errCode, stale.message)))
    }

    @Test
    fun versionFilesReadAsXml() {
        Backend.state.appVersion.apply { v = 7; name = "1.0.7" }
        Backend.state.updateNotes["v1"]!!["en"] = listOf("Faster sign-in", "Fixes")

        val update = api.getVersion().blockingFirst()
        assertEquals(7, update.version)
        assertEquals("1.0.7", update.versionName)
        val language = api.upgradeDesc().blockingFirst().desc!!.single()
        assertEquals("en", language.language)
        assertEquals(listOf("Faster sign-in", "Fixes"), language.desc)
    }
}
