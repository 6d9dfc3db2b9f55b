/*
 * Robolectric tests of the account screens reached after sign-in. Each test signs in through the
 * account model against fresh server state, builds the screen directly, drives it and checks the
 * server's user object. Several screens first send a code to the current phone or mail and must
 * have it checked before the pager shows the change form; passCodePages walks those steps. Picked
 * photos are returned as a picker result. The Me tab tests open MainActivity and confirm with the
 * dialog's positive button.
 */
package com.norrerix.smartbike.account

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.widget.Switch
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.norrerix.smartbike.AppRun
import com.norrerix.smartbike.Glob
import com.norrerix.smartbike.R
import com.norrerix.smartbike.Screen
import com.norrerix.smartbike.activity.ChangeEmailAccountActivity
import com.norrerix.smartbike.activity.ChangePhoneAccountActivity
import com.norrerix.smartbike.activity.ModifyPasswordActivity
import com.norrerix.smartbike.activity.UserImageActivity
import com.norrerix.smartbike.activity.UserInfoActivity
import com.norrerix.smartbike.activity.UserSettingsActivity
import com.norrerix.stubs.server.User
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** The other-version account screens, started directly while signed in, and the Me tab's foot. */
@RunWith(RobolectricTestRunner::class)
class AccountScreensTest : AccountRun() {
    private val mail = "ann@rider.example"
    /**
     * Kept from signIn so tests can watch the server's user change in place.
     */
    private lateinit var user: User

    private fun signIn() {
        state = AppRun.backend()
        // One user with both a phone and a mail, so the phone and mail screens each find an
        // account to verify.
        user = state.addUser(phone = phone, mail = mail, password = "secret1")
        AppRun.signIn(phone, "secret1")
        // no code sent yet: the screens compare the send time with the clock since boot
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
    }

    private fun <T : Activity> start(type: Class<T>, intent: Intent? = null): T {
        signIn()
        // Signing in comes before the build, so the screen starts with a token.
        return Robolectric.buildActivity(type, intent).setup().get().also { Screen.idle() }
    }

    /**
     * The newest code sent to this number or address.
     */
    private fun code(to: String) = state.sentCodes.last { it.to == to }.code

    /**
     * The pager index: sending a code moves it to 1, and passing the check moves it to 2.
     */
    private fun page(activity: Activity) = activity.findViewById<ViewPager>(R.id.view_pager).currentItem

    /** Sends a code to the account shown in [shown] and passes the server's check of it. */
    private fun passCodePages(activity: Activity, shown: Int, send: Int, to: String) {
        // Waits until the screen shows the current account before pressing send.
        waitFor { activity.findViewById<TextView>(shown).text.isNotEmpty() }
        Screen.click(send)
        // Both the page change and the server's record of the send must have happened before the
        // code is read.
        waitFor { page(activity) == 1 && state.sentCodes.any { it.to == to } }
        type(activity, R.id.edit_serial_number, code(to))
        Screen.click(R.id.btn_next_step)
        waitFor { page(activity) == 2 }
    }

    /** Answers the picture picker [activity] opened with one picture, as the picker returns it. */
    private fun pick(activity: Activity): ByteArray {
        val file = File(activity.cacheDir, "photo.png")
        // A 4x4 PNG in the cache is enough for a picker result. Its bytes are what the server must
        // end up storing.
        file.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val media = LocalMedia().apply { path = file.path }
        // Takes the picker request so the result is delivered for that same request.
        val request = shadowOf(activity).nextStartedActivityForResult
        // putIntentResult packs the media list into a result intent in the form the picker library
        // returns.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(arrayListOf(media)))
        Screen.idle()
        return file.readBytes()
    }

    @Test
    fun modifyPasswordSetsTheNewOneWithTheCodeSentToThePhone() {
        val screen = start(ModifyPasswordActivity::class.java)
        passCodePages(screen, R.id.text_phone, R.id.btn_send_to_phone, phone)
        type(screen, R.id.edit_new_password, "newpass1")
        type(screen, R.id.edit_confirm_password, "newpass1")
        Screen.click(R.id.btn_confirm)
        waitFor { user.password == "newpass1" && screen.isFinishing }
    }

    @Test
    fun changePhoneMovesTheAccountToTheNewNumber() {
        val screen = start(ChangePhoneAccountActivity::class.java)
        passCodePages(screen, R.id.text_phone, R.id.btn_send_to_phone, phone)
        type(screen, R.id.edit_phone_account, "13700000001")
        Screen.click(R.id.text_get_auth_code)
        // The new number gets its own code, looked up under that number.
        waitFor { state.sentCodes.any { it.to == "13700000001" } }
        type(screen, R.id.edit_auth_code, code("13700000001"))
        Screen.click(R.id.btn_confirm)
        // The same user object on the server now carries the new number.
        waitFor { user.phone == "13700000001" }
    }

    @Test
    fun changeEmailMovesTheAccountToTheNewAddress() {
        val screen = start(ChangeEmailAccountActivity::class.java)
        passCodePages(screen, R.id.text_email, R.id.btn_send_to_email, mail)
        type(screen, R.id.edit_email_account, "new@rider.example")
        Screen.click(R.id.text_get_auth_code)
        waitFor { state.sentCodes.any { it.to == "new@rider.example" } }
        type(screen, R.id.edit_auth_code, code("new@rider.example"))
        Screen.click(R.id.btn_confirm)
        waitFor { user.mail == "new@rider.example" }
    }

    @Test
    fun userInfoSendsTheNicknameAndThePickedPhoto() {
        // Granted beforehand, so no permission request stands between the click and the picker.
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val screen = start(UserInfoActivity::class.java, UserInfoActivity.createIntent(RuntimeEnvironment.getApplication(), true, false))
        Screen.click(R.id.image_profile_photo)
        val photo = pick(screen)
        type(screen, R.id.edit_nickname, "Ann Rider")
        Screen.click(R.id.btn_submit)
        // Submit sends both the nickname and the photo, so the wait needs the name and an image
        // id.
        waitFor { user.name == "Ann Rider" && user.userImageId != null }
        // The bytes stored under the new image id must equal the picked file.
        assertArrayEquals(photo, state.images[user.userImageId])
    }

    @Test
    fun userImageUploadsThePickedPicture() {
        val screen = start(UserImageActivity::class.java)
        Screen.click(R.id.btn_modify)
        val picture = pick(screen)
        waitFor { user.userImageId != null }
        assertArrayEquals(picture, state.images[user.userImageId])
    }

    @Test
    fun userSettingsTurnTheAlarmPushOffAndTheChargeNoticeOn() {
        val screen = start(UserSettingsActivity::class.java)
        // Waits until the alarm switch shows on before clicking to turn it off.
        waitFor { screen.findViewById<Switch>(R.id.switch_platform_alarm).isChecked }
        Screen.click(R.id.layout_platform_alarm)
        // Each row click is checked only through the value the server stores.
        waitFor { user.pushSwitches[1] == false }
        Screen.click(R.id.layout_charge_state_notification)
        waitFor { user.userSwitches[3] == 1 }
    }

    /** Signs in, starts the app and opens the Me tab. */
    private fun meTab() {
        signIn()
        AppRun.startAgreed()
        Screen.click(R.id.radio_button_me)
    }

    @Test
    fun logOutOnTheMeTabDropsTheToken() {
        meTab()
        Screen.click(R.id.ll_logout)
        // button1 is the positive button of the confirmation dialog.
        Screen.click(android.R.id.button1)
        // Logging out is checked locally right away, without waiting on the server.
        assertEquals(null, Glob.token)
        assertFalse(Glob.isLogin)
    }

    @Test
    fun cancelAccountOnTheMeTabDeletesItOnTheServer() {
        meTab()
        Screen.click(R.id.ll_account_cancellation)
        Screen.click(android.R.id.button1)
        // The server drops the user and its tokens, and the toast is expected after that.
        waitFor { state.users.isEmpty() && state.tokens.isEmpty() }
        waitFor { ShadowToast.getTextOfLatestToast() == "Account deleted" }
        assertFalse(Glob.isLogin)
    }
}
