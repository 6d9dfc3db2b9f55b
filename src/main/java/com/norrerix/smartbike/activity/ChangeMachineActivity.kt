/*
 * Runs the four-step flow for replacing the machine in the given BindInfo, with one ViewPager page
 * per step: send an auth code, enter it, scan or type the old machine, then confirm the change.
 * Each page's initializer sets its fragment's listener to hand data to the next fragment and jump
 * to that page, and it also stores the fragment in a field. Calls through those fields do nothing
 * until the matching initializer has run. The auth code entered on the second page is kept in
 * authCode. The last page then receives the bound machine id, the old machine number or null, and
 * that code.
 */
package com.norrerix.smartbike.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.norrerix.maintenance.viewpager.FragmentInfo
import com.norrerix.maintenance.viewpager.MyFragmentPagerAdapter
import com.norrerix.smartbike.R
import com.norrerix.smartbike.base.BaseActivity
import com.norrerix.smartbike.bean.BindInfo
import com.norrerix.smartbike.fragment.ChangeMachineFragment
import com.norrerix.smartbike.fragment.InputChangeMachineAuthCodeFragment
import com.norrerix.smartbike.fragment.ScanFragment
import com.norrerix.smartbike.fragment.SendChangeMachineAuthCodeFragment
import com.norrerix.smartbike.utils.MachineUtil
import com.norrerix.smartbike.utils.bindExtra
import kotlinx.android.synthetic.main.activity_change_machine.*
import org.jetbrains.anko.intentFor

class ChangeMachineActivity : BaseActivity(), ViewPager.OnPageChangeListener {

    companion object {
        /**
         * intent extra: bind info
         */
        private const val EXTRA_BIND_INFO = "EXTRA_BIND_INFO"

        /**
         * Page indexes must match the order of the list built in createFragmentInfo, because
         * navigation and scan control go by these numbers.
         */
        private const val SEND_AUTH_CODE_POS = 0
        private const val INPUT_AUTH_CODE_POS = 1
        private const val SCAN_POS = 2
        private const val CHANGE_MACHINE_POS = 3

        /**
         * Stores the given bind info under EXTRA_BIND_INFO, the key the bindInfo property is bound
         * to.
         */
        fun createIntent(context: Context, bindInfo: BindInfo): Intent {
            return context.intentFor<ChangeMachineActivity>(
                    EXTRA_BIND_INFO to bindInfo
            )
        }
    }

    private val bindInfo: BindInfo by bindExtra(EXTRA_BIND_INFO)
    private var sendAuthCodeFragment: SendChangeMachineAuthCodeFragment? = null
    private var inputAuthCodeFragment: InputChangeMachineAuthCodeFragment? = null
    private var scanFragment: ScanFragment? = null
    private var changeMachineFragment: ChangeMachineFragment? = null
    private var authCode: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_machine)
        toolbar_title.text = getString(R.string.change_machine)
        toolbar.setNavigationIcon(R.drawable.icon_back)
        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        // With four pages, a limit of 3 keeps every page alive whichever one is shown, so the
        // stored fragments and what was typed in earlier steps survive moving between pages.
        view_pager.offscreenPageLimit = 3
        view_pager.addOnPageChangeListener(this)
        view_pager.adapter = MyFragmentPagerAdapter(supportFragmentManager, createFragmentInfo())
    }

    /**
     * Back steps to the previous page, for example from scan (2) to code entry (1), which also
     * stops the camera through onPageSelected. Only on the first page does it leave the screen.
     */
    override fun onBackPressed() {
        if (view_pager.currentItem != 0) {
            view_pager.currentItem = view_pager.currentItem - 1
        }else {
            super.onBackPressed()
        }
    }

    /**
     * Jumps straight to the page without the scroll animation; the three show methods are called
     * only from the step listeners.
     */
    private fun showAuthCodeView() {
        view_pager.setCurrentItem(INPUT_AUTH_CODE_POS, false)
    }

    private fun showScanView() {
        view_pager.setCurrentItem(SCAN_POS, false)
    }

    private fun showChangeMachineView() {
        view_pager.setCurrentItem(CHANGE_MACHINE_POS, false)
    }


    private fun createFragmentInfo(): List<FragmentInfo> {
        return listOf(
                FragmentInfo(SendChangeMachineAuthCodeFragment()) { initSendAuthCodeFragment(it) },
                FragmentInfo(InputChangeMachineAuthCodeFragment()) { initAuthCodeFragment(it) },
                FragmentInfo(ScanFragment()) { initScanFragment(it) },
                FragmentInfo(ChangeMachineFragment()) { initChangeMachineFragment(it) })
    }

    fun initSendAuthCodeFragment(fragment: Fragment) {
        (fragment as SendChangeMachineAuthCodeFragment).apply {
            // After a code is sent, the account it went to is passed to the code-entry fragment,
            // if that fragment has been initialized, before switching pages.
            onSendAutoCodeListener = { phone, countryCode, mail ->
                inputAuthCodeFragment?.setAccount(phone, countryCode, mail)
                showAuthCodeView()
            }
            sendAuthCodeFragment = this
        }
    }

    fun initAuthCodeFragment(fragment: Fragment) {
        (fragment as InputChangeMachineAuthCodeFragment).apply {
            // Only the fourth argument, the auth code, is kept, because the change page needs it
            // later.
            onNextStepClickListener = { _, _, _, authCode ->
                this@ChangeMachineActivity.authCode = authCode
                showScanView()
            }
            inputAuthCodeFragment = this
        }
    }

    fun initScanFragment(fragment: Fragment) {
        (fragment as ScanFragment).apply {
            // Manual input reads no number, so the old machine number is passed as null.
            onInputClickListener = {
                changeMachineFragment?.setData(bindInfo.machineId, null, authCode)
                showChangeMachineView()
            }
            // On a successful scan, the old machine number is whatever MachineUtil extracts from
            // the scanned text.
            onScanSuccessListener = {
                val oldMachineNo = MachineUtil.getMachineNOFromQrCode(it)
                changeMachineFragment?.setData(bindInfo.machineId, oldMachineNo, authCode)
                showChangeMachineView()
            }
            // The scanner stays stopped here; onPageSelected starts it only when the scan page is
            // selected.
            stopScan()
            scanFragment = this@apply
        }
    }

    fun initChangeMachineFragment(fragment: Fragment) {
        changeMachineFragment = fragment as ChangeMachineFragment
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        // the camera only scans while the scan page is shown
        if (position == SCAN_POS) {
            scanFragment?.startScan()
        }else {
            scanFragment?.stopScan()
        }
    }
}
