/*
 * Robolectric tests of the bike jobs reached from the Me tab of the main screen: choosing and
 * unbinding bikes, binding by scanned number, managing co-users, renaming, and showing a share QR
 * code. Each instance gets a new backend holding two users and machines 860000001 and 860000002,
 * and each test makes its bindings there first. signedIn then starts the app signed out, signs the
 * rider in, opens the Me tab and refreshes it. Server calls answer on worker threads, so settle
 * sleeps and idles in rounds before assertions read the backend's bindings.
 */
package com.norrerix.smartbike.bike

import android.Manifest
import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.bingoogolapple.qrcode.zxing.ZXingView
import com.norrerix.smartbike.AppRun
import com.norrerix.smartbike.Glob
import com.norrerix.smartbike.R
import com.norrerix.smartbike.Screen
import com.norrerix.smartbike.activity.BikeQRCodeActivity
import com.norrerix.smartbike.activity.BindBikeActivity
import com.norrerix.smartbike.activity.BindManagerActivity
import com.norrerix.smartbike.activity.ModifyNicknameActivity
import com.norrerix.smartbike.mvp.model.AccountModel
import com.norrerix.smartbike.mvp.model.BindInfoModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The bike jobs of the Me tab and the bike screens, signed in to the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class BikeJobsTest {
    private val state = AppRun.backend()
    private val rider = state.addUser(phone = "13800138000", password = "secret88")
    private val other = state.addUser(phone = "13900139000", password = "secret99")
    private val own = state.addMachine("860000001")
    private val shared = state.addMachine("860000002")

    @After
    fun tearDown() = AppRun.stop()

    /** Starts the app, signs the rider in and returns the main screen on its Me tab. */
    private fun signedIn(): Activity {
        // The app's stores outlive a test in this sandbox: start as a first run, signed out.
        Glob.agreePrivacy = false
        AccountModel.token = null
        val main = AppRun.startAgreed()
        AppRun.signIn("13800138000", "secret88")
        Screen.click(R.id.radio_button_me)
        settle()
        // The refresh reloads the bind list, so bindings made in the backend before sign-in show
        // as rows.
        Screen.click(R.id.btn_refresh)
        settle()
        return main
    }

    /** Lets the server's answers, which come on worker threads, reach the main thread. */
    private fun settle() = repeat(10) { Thread.sleep(100); Screen.idle() }

    /** The laid-out row of [list] whose [textId] view shows [text]. */
    private fun row(list: RecyclerView, textId: Int, text: String): View {
        // Rows exist only after measure and layout; this lays the list out 1080 wide and at most
        // 1920 tall, and first throws if no row shows text.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        return (0 until list.childCount).map { list.getChildAt(it) }
                .first { it.findViewById<TextView>(textId).text.contains(text) }
    }

    /**
     * own must be bound to the rider before signedIn, or first finds no bind-info entry and
     * throws.
     */
    private fun open(type: Class<out Activity>) = Robolectric.buildActivity(type,
            android.content.Intent(RuntimeEnvironment.getApplication(), type)
                    .putExtra("EXTRA_BIND_INFO", BindInfoModel.bindInfoList.first { it.machineNo == own.machineNo }))
            .setup().get().also { Screen.idle() }

    @Test
    fun meTabSelectsTheCurrentBikeThenUnbindsASharedOne() {
        // rider owns own and is a co-user of shared, whose owner is other.
        state.bind(rider, own)
        state.bind(other, shared)
        state.bind(rider, shared, master = false)
        own.advertHidden = true
        shared.advertHidden = true
        val main = signedIn()
        val list = main.findViewById<RecyclerView>(R.id.rcv_bind_bike)
        // a bike with no nickname is listed by its number alone
        assertEquals(shared.machineNo, row(list, R.id.text_machine, shared.machineNo).findViewById<TextView>(R.id.text_machine).text.toString())

        // Clicking the row makes shared current once the answers settle.
        row(list, R.id.text_machine, shared.machineNo).performClick()
        settle()
        assertEquals(shared.machineNo, Glob.curMachineNo)

        row(list, R.id.text_machine, shared.machineNo).findViewById<View>(R.id.layout_unbind).performClick()
        Screen.idle()
        // android.R.id.button1 is the confirm dialog's positive button.
        Screen.click(android.R.id.button1)
        settle()
        // Unbinding a shared bike drops only the rider's co-user binding; other keeps its own.
        assertNull(state.binding(rider, shared))
        assertNotNull(state.binding(other, shared))
    }

    @Test
    fun scannedMachineNumberBindsTheBike() {
        val main = signedIn()
        // CAMERA is granted before the bind screen opens its scanner.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val bind = Robolectric.buildActivity(BindBikeActivity::class.java).setup().get()
        Screen.click(R.id.iv_scan)
        val scan = AppRun.next(bind)
        scan.findViewById<ZXingView>(R.id.zxingview).scan(own.machineNo)
        Screen.idle()
        // The scan screen's result is passed to the bind screen here, since Robolectric does not
        // deliver it by itself.
        shadowOf(bind).receiveResult(shadowOf(bind).nextStartedActivityForResult.intent, shadowOf(scan).resultCode, shadowOf(scan).resultIntent)
        Screen.idle()
        assertEquals(own.machineNo, bind.findViewById<EditText>(R.id.edit_machine_no).text.toString())

        Screen.click(R.id.btn_bind_bike)
        Screen.idleUntil { bind.isFinishing }
        // Binding a free machine makes the rider its master.
        assertEquals(1, state.binding(rider, own)?.isMaster)
        main.finish()
    }

    @Test
    fun ownerUnbindsACoUserThenHandsTheBikeToAnother() {
        // third is made without a password; it only serves as a co-user to unbind.
        val third = state.addUser(phone = "13700137000")
        state.bind(rider, own)
        state.bind(other, own, master = false)
        state.bind(third, own, master = false)
        val main = signedIn()
        row(main.findViewById(R.id.rcv_bind_bike), R.id.text_machine, own.machineNo).findViewById<View>(R.id.layout_manager).performClick()
        val manager = AppRun.next(main)
        assertTrue(manager is BindManagerActivity)
        val users = manager.findViewById<RecyclerView>(R.id.rcv_bind_bike)

        row(users, R.id.text_account, "13700137000").findViewById<View>(R.id.text_unbind).performClick()
        Screen.idle()
        Screen.click(android.R.id.button1)
        // The wait ends when the backend has dropped third's binding.
        Screen.idleUntil { state.binding(third, own) == null }

        row(users, R.id.text_account, "13900139000").findViewById<View>(R.id.text_transfer).performClick()
        Screen.idle()
        Screen.click(android.R.id.button1)
        // Transfer makes other master and keeps the rider on the bike as co-user (isMaster 0).
        Screen.idleUntil { state.binding(other, own)?.isMaster == 1 }
        assertEquals(0, state.binding(rider, own)?.isMaster)
    }

    @Test
    fun nicknameIsSavedOnTheServer() {
        state.bind(rider, own)
        signedIn()
        val modify = open(ModifyNicknameActivity::class.java)
        // The padded name must reach the backend trimmed to "Blue one", and the screen must set
        // RESULT_OK.
        modify.findViewById<EditText>(R.id.edit_nickname).setText("  Blue one ")
        Screen.click(R.id.btn_modify)
        settle()
        assertEquals("Blue one", state.binding(rider, own)?.nickName)
        assertEquals(Activity.RESULT_OK, shadowOf(modify).resultCode)
    }

    @Test
    fun bikeQrCodeShowsTheServersShareLink() {
        state.bind(rider, own)
        signedIn()
        val qr = open(BikeQRCodeActivity::class.java)
        // The image shows after the server answers.
        Screen.idleUntil { qr.findViewById<ImageView>(R.id.image_qrcode).drawable != null }
        val image = qr.findViewById<ImageView>(R.id.image_qrcode).drawable as BitmapDrawable
        assertTrue(image.bitmap.width > 0)
        // The backend's shareUuids must hold exactly one value, own's number, so the QR code came
        // from a share uuid made for this bike.
        assertEquals(listOf(own.machineNo), state.shareUuids.values.toList())
    }
}
