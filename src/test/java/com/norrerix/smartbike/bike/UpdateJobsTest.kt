/*
 * Drives the About screen in Robolectric against the in-memory backend from AppRun: the test
 * installs an older mini-program package, seeds a newer version, its notes and its package bytes
 * on the backend, then checks for updates and presses update. The test expects exactly one
 * download of the package URL, the stale file on disk to be replaced with the served bytes, and
 * DCUniMPSDK to report the new version code. DownloadService is swapped for a shadow through
 * @Config. Consent is reset before each test and AppRun.stop() runs after it, so every test
 * launches the app anew.
 */
package com.norrerix.smartbike.bike

import android.os.Environment
import android.os.Looper
import com.norrerix.smartbike.AppRun
import com.norrerix.smartbike.Glob
import com.norrerix.smartbike.R
import com.norrerix.smartbike.Screen
import com.norrerix.smartbike.activity.AboutActivity
import com.norrerix.smartbike.config.Constant
import io.dcloud.feature.sdk.DCUniMPSDK
import io.dcloud.feature.unimp.config.UniMPReleaseConfiguration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.concurrent.TimeUnit
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** The About screen's update check against the server's XML version files; the mini-program package. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DownloadService::class])
class UpdateJobsTest {
    /**
     * Application context, used here only for its cacheDir.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Handle on the backend's data; the test writes the served files, the advertised version and
     * the update notes into it before the screen asks.
     */
    private val state = AppRun.backend()

    @Before
    fun fresh() {
        // Consent is cleared so the splash screen asks again; the test answers it by clicking
        // text_agree.
        Glob.agreePrivacy = false
        // Robolectric's external storage state is set to mounted before each test, so code that
        // checks it sees storage as available.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
    }

    @After
    fun tearDown() = AppRun.stop()

    /** A mini-program package whose manifest carries version [code]. */
    private fun wgt(code: Int): ByteArray = ByteArrayOutputStream().also { bytes ->
        ZipOutputStream(bytes).use {
            // The package is a zip with a single manifest.json entry.
            it.putNextEntry(ZipEntry("manifest.json"))
            it.write("""{"version":{"name":"1.0.$code","code":"$code"}}""".toByteArray())
        }
    }.toByteArray()

    /** Lets the screen draw its frames (lists fill their rows) until [text] shows. */
    private fun shows(text: String) = Screen.idleUntil { shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS); Screen.texts().contains(text) }

    /**
     * setup() runs the activity to resumed, and the idle lets its first frames and layout finish
     * before any click.
     */
    private fun about() = Robolectric.buildActivity(AboutActivity::class.java).setup().get().also { Screen.idle() }

    @Test
    fun aboutDownloadsAndReleasesTheNewMiniProgram() {
        // Agreed on the splash screen, which readies the mini-program host; no main screen.
        AppRun.launch()
        Screen.click(R.id.text_agree)
        // Version 100 is released to the run path first, so there is an installed package older
        // than the advertised 101; the release callback is ignored.
        val installed = File(app.cacheDir, "old.wgt").apply { writeBytes(wgt(100)) }
        DCUniMPSDK.getInstance().releaseWgtToRunPath("__UNI__EDBADB2", UniMPReleaseConfiguration().apply { wgtPath = installed.path }) { _, _ -> }
        val update = wgt(101).also { state.files["api.example/files/uni-101.wgt"] = it }
        // uniV 101 is above the installed 100, and uniU is the URL whose bytes were stored just
        // above.
        state.appVersion.apply { v = 20104; uniV = 101; uniName = "1.0.101"; uniU = "https://api.example/files/uni-101.wgt" }
        state.updateNotes["uni"]!!["en"] = listOf("New battery page")
        // A package left from an earlier download is not trusted.
        val stale = File(Constant.DIR.UNI, "__UNI__EDBADB2.wgt").apply { parentFile!!.mkdirs(); writeBytes(wgt(99)) }
        val about = about()

        Screen.click(R.id.text_check_version)
        shows("New battery page")
        assertTrue(Screen.texts().contains(about.getString(R.string.str_uni_update_tips)))
        Screen.click(R.id.text_update)
        // Exactly one download was made, and it was of uniU.
        assertEquals(listOf("https://api.example/files/uni-101.wgt"), Downloads.finish())
        // The stale version-99 file now holds the served bytes, so the old file was overwritten
        // rather than reused.
        assertTrue(stale.readBytes().contentEquals(update))
        // Release runs after the download; the safe call covers the SDK having no version info yet
        // while waiting.
        Screen.idleUntil { DCUniMPSDK.getInstance().getAppVersionInfo("__UNI__EDBADB2")?.optString("code") == "101" }
    }
}
