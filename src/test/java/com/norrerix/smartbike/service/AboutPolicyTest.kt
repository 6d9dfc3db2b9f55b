/*
 * Tests the About page and the bike's insurance policy form on top of SignedInRun, using its
 * machine, start and waitFor. The About test opens the page from the Me tab, checks the version
 * text and then waits for the no-newer-version toast. The policy tests seed machine.policy, open
 * PolicyActivity with the bind info loaded at sign-in, and check the form. They also check what
 * the save writes back to the server's map.
 */
package com.norrerix.smartbike.service

import android.app.ProgressDialog
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import com.norrerix.smartbike.AppRun
import com.norrerix.smartbike.R
import com.norrerix.smartbike.Screen
import com.norrerix.smartbike.activity.AboutActivity
import com.norrerix.smartbike.activity.PolicyActivity
import com.norrerix.smartbike.mvp.model.BindInfoModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The About page from the Me tab, and the bike's insurance policy read from and saved on the server. */
@RunWith(RobolectricTestRunner::class)
class AboutPolicyTest : SignedInRun() {
    // The methods share the app's objects: a main screen of an earlier method still listens, and its
    // monitor list must not take in the ad card a second time.
    init { machine.advertHidden = true }

    @Test
    fun aboutShowsTheVersionAndFindsNoNewerOne() {
        val main = start()
        main.findViewById<View>(R.id.radio_button_me).performClick()
        Screen.click(R.id.ll_about)
        assertEquals(AboutActivity::class.java, AppRun.next(main).javaClass)
        assert("V2.1.4" in Screen.texts())
        Screen.click(R.id.text_check_version)
        waitFor { ShadowToast.getTextOfLatestToast() == app.getString(R.string.about_version_new) }
    }

    @Test
    fun insurancePolicyIsReadAndSavedOnTheServer() {
        // The map uses the server's keys, and ownerName is expected to fill edit_name.
        machine.policy = mutableMapOf("carBrand" to "Swift", "eleMachine" to "M456", "ownerName" to "Lee",
            "ownerIdCard" to "110101199001011234", "ownerPhone" to "13900000001", "frameNum" to "F123",
            "ownerAddress" to "1 Main St", "carAmount" to 3000.0)
        start()
        val bindInfo = BindInfoModel.bindInfoList.first { it.machineNo == machine.machineNo }
        val policy = Robolectric.buildActivity(PolicyActivity::class.java,
            Intent(app, PolicyActivity::class.java).putExtra(PolicyActivity.EXTRA_BIND_INFO, bindInfo)).setup().get()
        waitFor { policy.findViewById<EditText>(R.id.edit_name).text.toString() == "Lee" }

        // Fires the toolbar's edit action before the frame number is changed and saved.
        policy.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.action_edit, 0)
        policy.findViewById<EditText>(R.id.edit_frame_no).setText("F999")
        Screen.click(R.id.button_confirm)
        waitFor { machine.policy!!["frameNum"] == "F999" }
        // Saving the new frame number must keep the fields that were not touched, such as the
        // owner's name.
        assertEquals("Lee", machine.policy!!["ownerName"])
        waitFor { ShadowToast.getTextOfLatestToast() == app.getString(R.string.driver_info_save_succ) }
    }

    @Test
    fun bikeWithoutAPolicyOpensAnEmptyFormWithoutTheLoadingDialog() {
        // With no policy on the server, the form should open empty and no ProgressDialog should
        // stay showing.
        machine.policy = null
        start()
        val bindInfo = BindInfoModel.bindInfoList.first { it.machineNo == machine.machineNo }
        val policy = Robolectric.buildActivity(PolicyActivity::class.java,
            Intent(app, PolicyActivity::class.java).putExtra(PolicyActivity.EXTRA_BIND_INFO, bindInfo)).setup().get()
        waitFor { ShadowDialog.getShownDialogs().none { it is ProgressDialog && it.isShowing } }
        assertEquals("", policy.findViewById<EditText>(R.id.edit_name).text.toString())
    }
}
