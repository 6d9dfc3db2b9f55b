/*
 * Runs the password change as a three-page flow in a NoSlideViewPager: sending an auth code,
 * entering it, then setting the new password. createFragmentInfo pairs each page's fragment with
 * an init function. Each init function casts its fragment, keeps it in a field and sets listeners
 * on it. Those listeners pass the account details and the auth code on to later pages and move the
 * pager forward. Going back steps the pager back one page at a time, and the activity's normal
 * back handling applies only on the first page.
 */
package com.norrerix.smartbike.activity

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.norrerix.maintenance.viewpager.FragmentInfo
import com.norrerix.maintenance.viewpager.MyFragmentPagerAdapter
import com.norrerix.smartbike.R
import com.norrerix.smartbike.base.BaseActivity
import com.norrerix.smartbike.custom.NoSlideViewPager
import com.norrerix.smartbike.fragment.InputModifyPasswordAuthCodeFragment
import com.norrerix.smartbike.fragment.ModifyPasswordFragment
import com.norrerix.smartbike.fragment.SendModifyPasswordAuthCodeFragment

class ModifyPasswordActivity : BaseActivity() {
    /**
     * Page indexes in the order createFragmentInfo lists the fragments; the back logic and the
     * show functions depend on that order.
     */
    companion object {
        private const val SEND_POS = 0
        private const val AUTH_CODE_POS = 1
        private const val PASSWORD_POS = 2
    }

    /**
     * These stay null until the matching init function runs, so the safe calls in the listeners do
     * nothing for a page not yet stored.
     */
    private var sendModifyPasswordAuthCodeFragment: SendModifyPasswordAuthCodeFragment? = null
    private var inputModifyPasswordAuthCodeFragment: InputModifyPasswordAuthCodeFragment? = null
    private var modifyPasswordFragment: ModifyPasswordFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_modify_password)
        findViewById<TextView>(R.id.toolbar_title).text = getString(R.string.modify_password)
        findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.drawable.icon_back)
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { onBackPressed() }
        // Three pages with a limit of 2 means the pager's limit covers every other page from any
        // position.
        findViewById<NoSlideViewPager>(R.id.view_pager).offscreenPageLimit = 2
        findViewById<NoSlideViewPager>(R.id.view_pager)
            .setAdapter(
                MyFragmentPagerAdapter(
                    supportFragmentManager,
                    createFragmentInfo()
                )
            )
    }

    override fun onBackPressed() {
        // Steps back one page instead of leaving, e.g. page 2 goes to 1, then 0, and only a press
        // on page 0 reaches super.
        if (findViewById<NoSlideViewPager>(R.id.view_pager).currentItem != SEND_POS) {
            findViewById<NoSlideViewPager>(R.id.view_pager).currentItem =
                findViewById<NoSlideViewPager>(R.id.view_pager).currentItem - 1
            return
        }
        super.onBackPressed()
    }

    private fun showAuthCodeView() {
        // Passing false switches pages without the smooth-scroll animation.
        findViewById<NoSlideViewPager>(R.id.view_pager).setCurrentItem(AUTH_CODE_POS, false)
    }

    private fun showPasswordView() {
        findViewById<NoSlideViewPager>(R.id.view_pager).setCurrentItem(PASSWORD_POS, false)
    }

    /**
     * Each fragment is created here once, and its init function is passed by reference for the
     * pager adapter to receive.
     */
    private fun createFragmentInfo(): List<FragmentInfo> {
        return listOf(
            FragmentInfo(
                SendModifyPasswordAuthCodeFragment(),
                null,
                ::initSendModifyPasswordAuthCodeFragment
            ),
            FragmentInfo(
                InputModifyPasswordAuthCodeFragment(),
                null,
                ::initAuthCodeModifyPasswordFragment
            ),
            FragmentInfo(ModifyPasswordFragment(), null, ::initModifyPasswordFragment)
        )
    }

    fun initSendModifyPasswordAuthCodeFragment(fragment: Fragment) {
        val f = fragment as SendModifyPasswordAuthCodeFragment
        // Gives the password page the account, authId and password as soon as the first page
        // reports them.
        f.onGetAddressListener = { account, authId, password ->
            modifyPasswordFragment?.setAccount(account, authId, password)
        }
        // After a code is sent, the code page gets the same account data and the pager moves to
        // page 1.
        f.onSendAutoCodeListener = { account, authId, password ->
            inputModifyPasswordAuthCodeFragment?.setAccount(account, authId, password)
            showAuthCodeView()
        }
        sendModifyPasswordAuthCodeFragment = f
    }

    fun initAuthCodeModifyPasswordFragment(fragment: Fragment) {
        val f = fragment as InputModifyPasswordAuthCodeFragment
        // Only the auth code is handed on to the password page before the pager moves to page 2.
        f.onNextStepClickListener = { curMobilePhoneNum, lastMobilePhoneNum, lastEmailAddress, authCode ->
            modifyPasswordFragment?.authCode = authCode
            showPasswordView()
        }
        inputModifyPasswordAuthCodeFragment = f
    }

    fun initModifyPasswordFragment(fragment: Fragment) {
        modifyPasswordFragment = fragment as ModifyPasswordFragment
    }
}
