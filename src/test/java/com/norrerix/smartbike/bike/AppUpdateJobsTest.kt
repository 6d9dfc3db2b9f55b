package com.norrerix.smartbike.bike

import android.content.Intent
import android.os.Environment
import android.os.Looper
import com.norrerix.smartbike.AppRun
import com.norrerix.smartbike.Glob
import com.norrerix.smartbike.R
import com.norrerix.smartbike.Screen
import com.norrerix.smartbike.config.Constant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The main screen's update check on start: a new app from the server's XML files, downloaded and
 * handed to the installer. A class of its own: the app fixes its download folders once per run, and
 * the installer only takes files from this test's folders.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DownloadService::class])
class AppUpdateJobsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val state = AppRun.backend()

    @After
    fun tearDown() = AppRun.stop()

    @Test
    fun mainScreenOffersTheNewAppAndInstallsItsDownload() {
        Glob.agreePrivacy = false
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        val apk = ByteArray(300) { it.toByte() }
        state.files["api.example/files/app-2.1.5.apk"] = apk
        state.appVersion.apply { v = 20105; name = "2.1.5"; u = "https://api.example/files/app-2.1.5.apk" }
        state.updateNotes["v1"]!!["en"] = listOf("Faster unlock")
        AppRun.startAgreed()
        // the dialog's list fills its rows as the screen draws its frames
        Screen.idleUntil { shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS); Screen.texts().contains("Faster unlock") }
        assertTrue(Screen.texts().contains(app.getString(R.string.download_title, "2.1.5")))

        Screen.click(R.id.text_update)
        assertEquals(listOf("https://api.example/files/app-2.1.5.apk"), Downloads.finish())
        Screen.idleUntil { shadowOf(app).peekNextStartedActivity()?.action == Intent.ACTION_VIEW }
        assertEquals("application/vnd.android.package-archive", shadowOf(app).nextStartedActivity.type)
        assertTrue(File(Constant.DIR.UPDATE, "v_20105.apk").readBytes().contentEquals(apk))
    }
}
