/*
 * SIM renewal pay. wechatAnswers packs a WeChat PayResp into a bundle, sends it with MMessageActV2
 * to the app's WXPayEntryActivity and builds that activity from the queued intent. One method
 * orders a plan with WeChat absent and expects the no-WeChat toast and a callback that closes on a
 * cancel; the other lists a paid order in the pay records and renews an expired SIM through the
 * mini-program until the expired list is empty. SimExpiredDialogTest expects the main screen's
 * dialog about one expired SIM, whose button opens the expired list.
 */
package com.norrerix.smartbike.service

import android.content.DialogInterface
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.norrerix.smartbike.R
import com.norrerix.smartbike.Screen
import com.norrerix.smartbike.activity.SimExpireItemActivity
import com.norrerix.smartbike.activity.SimPackageActivity
import com.norrerix.smartbike.activity.TransactionDetailActivity
import com.norrerix.stubs.server.Order
import com.norrerix.stubs.server.SimFee
import com.norrerix.stubs.server.now
import com.norrerix.stubs.server.time
import com.norrerix.znddc.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import io.dcloud.feature.sdk.DCUniMPSDK
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** SIM renewal: WeChat pay of an order, its result coming back, pay records and expired cards. */
@RunWith(RobolectricTestRunner::class)
class SimPayJobsTest : SignedInRun() {
    // The methods share the app's objects: a main screen of an earlier method still listens, and its
    // monitor list must not take in the ad card a second time.
    init { machine.advertHidden = true }

    /** WeChat's answer to a pay request, sent to the app's callback activity as WeChat sends it. */
    private fun wechatAnswers(errCode: Int): WXPayEntryActivity {
        val bundle = Bundle().apply {
            PayResp().also { it.errCode = errCode }.toBundle(this)
            putString("wx_token_key", "com.tencent.mm.openapi.token")
        }
        MMessageActV2.send(app, MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            targetClassName = WXPayEntryActivity::class.java.name
            content = "weixin://sendresp"
            this.bundle = bundle
        })
        // MMessageActV2.send only queues a start intent here, so the callback activity is built
        // from it and handles the answer in its setup.
        val intent = shadowOf(app).nextStartedActivity
        return Robolectric.buildActivity(WXPayEntryActivity::class.java, intent).setup().get()
    }

    @Test
    fun weChatPayOfAnOrderWithoutWeChatSaysSoAndTheCallbackCloses() {
        state.simFees += SimFee("One year", 30.0)
        start()
        val sim = Robolectric.buildActivity(SimPackageActivity::class.java,
                SimPackageActivity.createIntent(app, machine.machineNo)).setup().get()
        waitFor { sim.findViewById<RecyclerView>(R.id.rcv).adapter!!.itemCount == 3 }
        Screen.click(R.id.btn_exchange)
        // The order reaches the server although WeChat is not installed, and the toast then says
        // so, hence both are awaited.
        waitFor { state.orders.isNotEmpty() && ShadowToast.getTextOfLatestToast() != null }
        assertEquals(app.getString(R.string.no_wechat_uninstalled), ShadowToast.getTextOfLatestToast())

        val entry = wechatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL)
        // With ERR_USER_CANCEL the callback is already finishing right after setup.
        assert(entry.isFinishing)
    }

    @Test
    fun payRecordsListAndAnExpiredSimOpensItsRenewalPage() {
        val fee = SimFee("One year", 30.0).also { state.simFees += it }
        state.orders += Order(user.userId, machine.machineNo, fee, 1, 30.0)
        // Paid on the server before start(), so the pay records show it with the machine number in
        // brackets and the sim_charge text.
        state.payOrder(state.orders.single().prepayid)
        val other = state.addMachine("862000000000002").also { state.bind(user, it) }
        // Expired one day (86 400 000 ms) before now, which makes this machine the single card in
        // the expired list.
        other.sim = mutableMapOf("expireTime" to time(now() - 86_400_000L), "iccid" to "8986")
        start()

        Robolectric.buildActivity(TransactionDetailActivity::class.java).setup()
        waitFor { "(${machine.machineNo})" in Screen.texts() }
        assert(app.getString(R.string.sim_charge) in Screen.texts())

        val screen = Robolectric.buildActivity(SimExpireItemActivity::class.java).setup()
        val list = screen.get().findViewById<RecyclerView>(R.id.rcv_item)
        waitFor { list.adapter!!.itemCount == 1 }
        // Idling lays out the row, so its renew button can be found in the list.
        Screen.idle()
        list.findViewById<android.view.View>(R.id.text_renew_now).performClick()
        val page = DCUniMPSDK.getInstance().openedUniMP!!
        assertEquals("pages/renew/renew", page.path)
        assertEquals(other.machineNo, page.extraData.getString("machineNo"))

        // renewed in the mini-program, which closes: the list is read again and the card is gone
        other.sim!!["expireTime"] = time(now() + 86_400_000L)
        page.closeUniMP()
        // Robolectric does not return to the activity by itself, so its lifecycle is walked by
        // hand from pause to resume.
        screen.pause().stop().restart().start().resume()
        waitFor { list.adapter!!.itemCount == 0 }
    }
}

/** Its own JVM: the main screen asks for expired SIM cards at its start, then not again for three days. */
@RunWith(RobolectricTestRunner::class)
class SimExpiredDialogTest : SignedInRun() {
    @Test
    fun theMainScreenTellsOfAnExpiredSimAndOpensTheirList() {
        // One expired SIM gives the count 1 formatted into sim_expire_message, the text the dialog
        // is matched against.
        machine.sim = mutableMapOf("expireTime" to time(now() - 86_400_000L), "iccid" to "8986")
        val main = start()
        val message = app.getString(R.string.sim_expire_message, 1)
        fun dialog() = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>()
            .find { it.isShowing && it.findViewById<TextView>(android.R.id.message)?.text == message }
        waitFor { dialog() != null }
        dialog()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Screen.idle()
        assertEquals(SimExpireItemActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }
}
