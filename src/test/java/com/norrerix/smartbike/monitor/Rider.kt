package com.norrerix.smartbike.monitor

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norrerix.smartbike.AppRun
import com.norrerix.smartbike.Glob
import com.norrerix.smartbike.R
import com.norrerix.smartbike.Screen
import com.norrerix.smartbike.mvp.model.AccountModel
import com.norrerix.smartbike.service.AutoLockService
import com.norrerix.tbitblesdk.Bike.TbitBle
import com.norrerix.tbitblesdk.device.FakeBike
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.map.PlainMapView

/**
 * A rider with one bound bike (the server's machine with [functions], the device stand-in with the
 * same key) on a phone with Bluetooth and GPS on and the permissions given.
 */
class Rider(val machineNo: String, vararg functions: String) {
    val app = RuntimeEnvironment.getApplication()!!
    val state = AppRun.backend()
    val user = state.addUser(phone = "13800000002", password = "secret2")
    val bike = state.addMachine(machineNo).apply {
        secret = KEY
        advertHidden = true
        this.functions += functions
        state.bind(user, this)
    }
    val fake = FakeBike(machineNo, KEY)

    /** Starts the app as a first run, signs in and returns the main screen once the bike's state is in. */
    fun signIn(): Activity {
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        Glob.agreePrivacy = false
        AccountModel.token = null
        val main = AppRun.startAgreed()
        AppRun.signIn("13800000002", "secret2")
        until { Glob.curMachineNo == machineNo && Glob.vehicleState?.machineNO == machineNo }
        return main
    }

    /** Runs the BLE service the app started for the current bike and waits for its link to the device stand-in. */
    fun connect() {
        val intent = generateSequence { shadowOf(app).nextStartedService }.last { it.component?.className == AutoLockService::class.java.name }
        Robolectric.buildService(AutoLockService::class.java, intent).create().startCommand(0, 1)
        until { TbitBle.isConnected() }
    }

    fun close() {
        TbitBle.disConnect()
        fake.leaveRange()
        AppRun.stop()
    }

    companion object {
        const val KEY = "0A1B2C3D4E5F6071"

        /** Lets the main looper ([idle]) and the app's network threads run until [done] holds. */
        fun until(idle: () -> Unit = { Screen.idle() }, done: () -> Boolean) {
            repeat(300) { idle(); if (done()) return; Thread.sleep(50) }
            error("timed out; last toast: ${ShadowToast.getTextOfLatestToast()}")
        }

        /** Lays [root] out on a tall screen, so that every row of its lists is bound. */
        fun layOut(root: View) {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST))
            root.layout(0, 0, 1080, root.measuredHeight)
        }

        /** The views under [root] that pass [test]. */
        fun <T : View> find(root: View, type: Class<T>, test: (T) -> Boolean = { true }): List<T> {
            val found = mutableListOf<T>()
            fun walk(v: View) {
                if (type.isInstance(v) && test(type.cast(v))) found += type.cast(v)
                if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
            }
            walk(root)
            return found
        }

        fun text(root: View, id: Int): String = root.findViewById<TextView>(id).text.toString()

        /** Opens the settings of bike [machineNo] from its row on the Me tab of [main] (Settings) and returns them. */
        fun bikeSettings(main: Activity, machineNo: String): Activity {
            Screen.click(R.id.radio_button_me)
            val list = main.findViewById<RecyclerView>(R.id.rcv_bind_bike)
            val row = { layOut(list); (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { machineNo in text(it, R.id.text_machine) } }
            Screen.idleUntil { row() != null }
            row()!!.findViewById<View>(R.id.layout_modify).performClick()
            return AppRun.next(main)
        }

        /** The points of the lines the map stand-ins under [root] draw. */
        fun lines(root: View): List<List<Any>> = find(root, PlainMapView::class.java).flatMap { map ->
            map.items.filter { it.kind == PlainMapView.Item.LINE && it.shown }.map { it.points<Any>() } }
    }
}
