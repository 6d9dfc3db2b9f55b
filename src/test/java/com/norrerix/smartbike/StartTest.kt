package com.norrerix.smartbike

import com.norrerix.smartbike.activity.MainActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @After
    fun tearDown() = AppRun.stop()

    @Test
    fun agreeingToThePrivacyTermsOpensTheMainScreen() {
        AppRun.backend()
        val main = AppRun.startAgreed()
        assertTrue(main is MainActivity)
        assertTrue(Glob.agreePrivacy)
        println(Screen.texts())
    }
}
