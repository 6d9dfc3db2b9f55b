/*
 * A shared base and the jobs of the Service and Web tabs, push, messages, message paging, bike
 * choice and feedback. SignedInRun creates a backend with one user bound to one machine in its
 * field initialisers, so each test adds its data to state, user or machine before calling start(),
 * which signs in, launches the splash, accepts the agreement when shown and returns the activity
 * the splash opens. Server answers arrive on other threads, so waitFor keeps driving the main
 * looper until a condition holds, and openPush builds the extras of an opened JPush notification
 * from a type and params.
 */
package com.norrerix.smartbike.service

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import cn.jpush.android.api.JPushInterface
import cn.jpush.android.api.NotificationMessage
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.norrerix.preview.ImagePreviewActivity
import com.norrerix.smartbike.AppRun
import com.norrerix.smartbike.R
import com.norrerix.smartbike.Screen
import com.norrerix.smartbike.activity.AlarmActivity
import com.norrerix.smartbike.activity.FeedbackActivity
import com.norrerix.smartbike.activity.MessageActivity
import com.norrerix.smartbike.activity.WebActivity
import com.norrerix.smartbike.bean.AlarmMsg
import com.norrerix.smartbike.fragment.ServiceFragment
import com.norrerix.smartbike.monitor.Rider
import com.norrerix.smartbike.mvp.model.BindInfoModel
import com.norrerix.stubs.server.Alarm
import com.norrerix.stubs.server.Backend
import com.norrerix.stubs.server.BackendState
import com.norrerix.stubs.server.Machine
import com.norrerix.stubs.server.Message
import com.norrerix.stubs.server.PushMsg
import io.dcloud.feature.sdk.DCUniMPSDK
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/**
 * The app from its start, signed in with one bound bike, for the jobs of the Service and Web tabs,
 * push, SIM renewal and messages. Kotlin objects of the app keep their state within a JVM, so each
 * job is its own class.
 */
abstract class SignedInRun {
    /**
     * JUnit makes a new instance for each test method, so these initialisers run again for each
     * method.
     */
    val state: BackendState = AppRun.backend()
    val user = state.addUser(phone = "13900000001", password = "secret1")
    val machine: Machine = state.addMachine("862000000000001").also { state.bind(user, it) }
    val app get() = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = AppRun.stop()

    fun start(): FragmentActivity {
        AppRun.signIn("13900000001", "secret1")
        val splash = AppRun.launch()
        // Any failure of this click is swallowed, so start() goes on whether or not the agreement
        // is on screen.
        runCatching { Screen.click(R.id.text_agree) }
        // The splash has to queue its next activity first; AppRun.next then builds it, and the
        // cast fails if it is not a FragmentActivity.
        waitFor { shadowOf(splash).peekNextStartedActivity() != null }
        return AppRun.next(splash) as FragmentActivity
    }

    /** Runs the main looper until [done] holds; answers come from the server on other threads. */
    fun waitFor(done: () -> Boolean) {
        // Up to 200 rounds of 100 ms looper time plus a 50 ms real sleep, about 20 s of looper
        // time and 10 s of wall time, before error() throws IllegalStateException.
        repeat(200) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); if (done()) return; Thread.sleep(50) }
        error("timed out")
    }

    /**
     * Reads a declared field by reflection; type defaults to the object's own class, so a field
     * declared in a superclass needs its class passed, and the unchecked cast only fails where the
     * value is used.
     */
    fun <T> field(of: Any, name: String, type: Class<*> = of.javaClass): T =
        @Suppress("UNCHECKED_CAST") (type.getDeclaredField(name).apply { isAccessible = true }.get(of) as T)

    fun openPush(type: Int, params: Any) {
        // params is turned into JSON first and then nested as a string, giving extras such as
        // {"type":1,"params":"{...}"} with the params as escaped JSON inside.
        val extras = Backend.gson.toJson(mapOf("type" to type, "params" to Backend.gson.toJson(params)))
        JPushInterface.deliverNotification(app, NotificationMessage().apply { notificationExtras = extras }, true)
        // Idling lets the app act on the opened notification before callers read the activity it
        // started.
        Screen.idle()
    }

}

@RunWith(RobolectricTestRunner::class)
class ServiceTabTest : SignedInRun() {
    @Test
    fun serviceTabShowsTheUnreadCountAndOpensTheNoticePage() {
        // Two alarms are what make the badge read "2".
        repeat(2) { machine.alarms += Alarm(machine.machineNo, 1, "moved", 30.0, 120.0) }
        val main = start()
        main.findViewById<View>(R.id.radio_button_service).performClick()
        val service = main.supportFragmentManager.fragments.filterIsInstance<ServiceFragment>().single()
        val badge = field<View>(service, "notifyMsgBadge")
        waitFor { badge.visibility == View.VISIBLE }
        assertEquals("2", field<String>(badge, "badgeText"))

        Screen.click(R.id.cl_msg_notify)
        // openedUniMP holds the most recently opened mini-program, so each path check must
        // directly follow its own click.
        assertEquals("pages/messageNotification/messageNotification", DCUniMPSDK.getInstance().openedUniMP!!.path)
        Screen.click(R.id.cl_sim_renewal)
        assertEquals("pages/renew/renew", DCUniMPSDK.getInstance().openedUniMP!!.path)
        Screen.click(R.id.cl_service_outlet)
        assertEquals("pages/serviceNetwork/serviceNetwork", DCUniMPSDK.getInstance().openedUniMP!!.path)
        // The banner turns to its second page after its delay, and the texts under it follow.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(app.getString(R.string.using_help_title), service.requireView().findViewById<TextView>(R.id.text_icon_title).text.toString())
    }
}

@RunWith(RobolectricTestRunner::class)
class WebTabTest : SignedInRun() {
    @Test
    fun webTabShowsTheVehicleMenuAndHelpOpensInAWebPage() {
        // The one customH5 entry sets the Web tab: its buttonName becomes the tab's text and its
        // url is loaded into the tab's WebView.
        machine.menuCfg = mapOf("customH5" to listOf(mapOf("buttonName" to "Mall", "url" to "https://shop.example/")))
        val main = start()
        val tab = main.findViewById<RadioButton>(R.id.radio_button_web)
        waitFor { tab.visibility == View.VISIBLE && tab.text.isNotEmpty() }
        assertEquals("Mall", tab.text)
        val web = main.findViewById<View>(R.id.noSlideViewPager).findViewById<WebView>(R.id.webView)
        waitFor { shadowOf(web).lastLoadedUrl != null }
        assertEquals("https://shop.example/", shadowOf(web).lastLoadedUrl)

        main.findViewById<View>(R.id.radio_button_service).performClick()
        Screen.click(R.id.cl_help)
        val page = AppRun.next(main)
        assertEquals(WebActivity::class.java, page.javaClass)
        assert(shadowOf(page.findViewById<WebView>(R.id.webView)).lastLoadedUrl.startsWith("http"))
    }
}

@RunWith(RobolectricTestRunner::class)
class PushTest : SignedInRun() {
    @Test
    fun pushRegistersTheDeviceAndAnOpenedAlarmOpensItsScreen() {
        start()
        JPushInterface.register(app, "reg-0001")
        waitFor { "reg-0001" in user.registrationIds }

        val alarm = Alarm(machine.machineNo, 1, "Vibration alarm", 30.0, 120.0)
        // Type 1 with an Alarm as params opens AlarmActivity, which gets the alarm as an AlarmMsg
        // serializable extra.
        openPush(1, alarm)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(AlarmActivity::class.java.name, intent.component!!.className)
        assertEquals("Vibration alarm", (intent.getSerializableExtra("extra_alarm_msg") as AlarmMsg).message)
    }
}

@RunWith(RobolectricTestRunner::class)
class MessagesTest : SignedInRun() {
    @Test
    fun unreadNoticesShowInADialogAndDeviceMessagesListByDay() {
        // The unread notice has to appear on the main screen and be marked read on the server; the
        // device message is listed later by MessageActivity.
        state.pushMsgs += PushMsg(user.userId, "Notice", "Service window on Sunday")
        machine.messages += Message(machine.machineNo, 1, "Battery low")
        start()
        waitFor { "Service window on Sunday" in Screen.texts() }
        assert(state.pushMsgs.single().read)

        Robolectric.buildActivity(MessageActivity::class.java).setup()
        waitFor { "Battery low" in Screen.texts() }
    }
}

@RunWith(RobolectricTestRunner::class)
class MessagesLoadMoreTest : SignedInRun() {
    @Test
    fun reachingTheListsEndLoadsTheNextPageIntoTheSameDay() {
        // The adapter first counts 2 items and then 1 once page 2 is in, as all 12 messages fall
        // on the same day and page 1 holds 10 of them.
        repeat(12) { machine.messages += Message(machine.machineNo, 1, "Message ${it + 1}") }
        start()
        val screen = Robolectric.buildActivity(MessageActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.rcv_message)
        waitFor { list.adapter!!.itemCount == 2 }
        // Laid out whole, the list shows its load-more row, which asks for page 2 (10 a page).
        waitFor { Rider.layOut(list); list.adapter!!.itemCount == 1 }
        Rider.layOut(list)
        // Collects the "Message N" labels from the screen's lines; set equality plus a count of 12
        // means each message shows once, so page 2 neither lost nor repeated rows.
        val shown = Screen.texts().lines().mapNotNull { Regex("^(Message \\d+) ").find(it)?.groupValues?.get(1) }
        assertEquals((1..12).map { "Message $it" }.toSet(), shown.toSet())
        assertEquals(12, shown.size)
    }
}

@RunWith(RobolectricTestRunner::class)
class MessagesBikeChoiceTest : SignedInRun() {
    @Test
    fun choosingAnotherBikeListsItsMessages() {
        val other = state.addMachine("862000000000002").also { state.bind(user, it) }
        machine.messages += Message(machine.machineNo, 1, "Battery low")
        other.messages += Message(other.machineNo, 1, "Tyre pressure low")
        start()
        val screen = Robolectric.buildActivity(MessageActivity::class.java).setup().get()
        waitFor { "Battery low" in Screen.texts() }
        Screen.click(R.id.text_machine)
        // The chooser is the last window, opened by text_machine; the click goes to the parent
        // view of the matching radio button, not the button itself.
        Rider.find(Screen.windows().last(), RadioButton::class.java).first { it.text == BindInfoModel.getBindName(other.machineNo) }
                .let { (it.parent as View).performClick() }
        waitFor { "Tyre pressure low" in Screen.texts() }
        assertFalse("Battery low" in Screen.texts())
        assertEquals(BindInfoModel.getBindName(other.machineNo), screen.findViewById<TextView>(R.id.text_machine).text.toString())
    }
}

@RunWith(RobolectricTestRunner::class)
class FeedbackTest : SignedInRun() {
    @Test
    fun feedbackIsSubmittedWithTheChosenReasonAndPicture() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        val main = start()
        main.findViewById<View>(R.id.radio_button_me).performClick()
        Screen.click(R.id.ll_feedback)
        val feedback = AppRun.next(main)
        assertEquals(FeedbackActivity::class.java, feedback.javaClass)
        val grid = feedback.findViewById<RecyclerView>(R.id.rcv_image)
        Rider.layOut(grid)
        // Before a picture is chosen this first cell starts the picker for a result; once a
        // picture is back, the same cell opens its preview instead.
        grid.getChildAt(0).performClick()
        // A 4×4 PNG written to the cache, so the uploaded image can be compared byte for byte
        // after submitting.
        val picture = File(feedback.cacheDir, "squeak.png").apply {
            outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val request = shadowOf(feedback).nextStartedActivityForResult
        // The picker's answer goes back to the pending request in PictureSelector's own result
        // format, carrying one LocalMedia with the picture's path.
        shadowOf(feedback).receiveResult(request.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(arrayListOf(LocalMedia().apply { path = picture.path })))
        Screen.idle()
        Rider.layOut(grid)
        grid.getChildAt(0).performClick()
        assertEquals(ImagePreviewActivity::class.java.name, shadowOf(feedback).nextStartedActivity.component!!.className)

        feedback.findViewById<EditText>(R.id.edit_addition).setText("Saddle squeaks")
        Screen.click(R.id.btn_submit)
        waitFor { state.feedback.isNotEmpty() }
        assertEquals("Saddle squeaks", state.feedback.single()["content"])
        // The feedback's images list holds one key, and state.images maps that key to the uploaded
        // bytes, which must equal the file written above.
        assertArrayEquals(picture.readBytes(), state.images[(state.feedback.single()["images"] as List<*>).single()])
        waitFor { feedback.isFinishing }
    }
}
