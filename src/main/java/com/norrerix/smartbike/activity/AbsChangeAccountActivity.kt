/*
 * Runs a three-step change-account flow in a ViewPager: send an auth code, enter the code, then
 * change the account. The adapter gets one FragmentInfo per page, and each one's init callback
 * stores the fragment in a field and, for the first two, sets a listener. Those listeners pass the
 * account data forward (send → input → change) and jump to the next page without animation. The
 * Back key steps back one page before leaving. Subclasses supply the toolbar title and decide how
 * the change fragment receives the account and auth code.
 */
package com.norrerix.smartbike.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.norrerix.maintenance.viewpager.FragmentInfo
import com.norrerix.maintenance.viewpager.MyFragmentPagerAdapter
import com.norrerix.smartbike.R
import com.norrerix.smartbike.base.BaseActivity
import com.norrerix.smartbike.fragment.ChangeAccountFragment
import com.norrerix.smartbike.fragment.InputChangeAccountAuthCodeFragment
import com.norrerix.smartbike.fragment.SendChangeAccountAuthCodeFragment
import kotlinx.android.synthetic.main.activity_change_account.*

/**
 * 切换账号基础类
 */
abstract class AbsChangeAccountActivity : BaseActivity() {

    /**
     * 发送验证码Fragment
     */
    private var sendAuthCodeFragment: SendChangeAccountAuthCodeFragment? = null

    /**
     * 输入验证码Fragment
     */
    private var inputAuthCodeFragment: InputChangeAccountAuthCodeFragment? = null

    /**
     * 修改账户Fragment
     */
    private var changeAccountFragment: ChangeAccountFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_account)
        toolbar_title.text = this.title
        toolbar.setNavigationIcon(R.drawable.icon_back)
        toolbar.setNavigationOnClickListener { onBackPressed() }
        // ViewPager keeps up to two pages on each side of the current one, so with three pages
        // none is destroyed while the user moves between steps.
        view_pager.offscreenPageLimit = 2
        view_pager.adapter = MyFragmentPagerAdapter(supportFragmentManager, createFragmentInfo())
    }

    override fun onBackPressed() {
        // From page 2, Back shows page 1, and from page 1 it shows page 0; only on page 0 does the
        // activity close.
        if (view_pager.currentItem != 0) {
            view_pager.currentItem = view_pager.currentItem - 1
        } else {
            super.onBackPressed()
        }
    }

    /**
     * 不带Animal的显示授权界面
     */
    private fun showAuthCodeView() {
        view_pager.setCurrentItem(INPUT_AUTH_CODE_POS, false)
    }

    /**
     * 不带Animal的显示修改账号界面
     */
    private fun showChangeAccountView() {
        view_pager.setCurrentItem(CHANGE_ACCOUNT_POS, false)
    }

    // List order fixes the page positions 0, 1 and 2 that the position constants refer to.
    private fun createFragmentInfo(): List<FragmentInfo> {
        return listOf(
                FragmentInfo(
                        SendChangeAccountAuthCodeFragment(),
                        init = this::initSendAuthCodeFragment
                ),
                FragmentInfo(
                        InputChangeAccountAuthCodeFragment(),
                        init = this::initAuthCodeFragment
                ),
                FragmentInfo(
                        ChangeAccountFragment(),
                        init = this::initChangeAccountFragment
                )
        )
    }

    internal fun initSendAuthCodeFragment(fragment: Fragment) {
        (fragment as SendChangeAccountAuthCodeFragment).apply {
            // If the input fragment's init has not run yet, the safe call skips setAccount but the
            // pager still moves to that page.
            onSendAutoCodeListener = { phone, countryCode, mail ->
                inputAuthCodeFragment?.setAccount(phone, countryCode, mail)
                showAuthCodeView()
            }
            sendAuthCodeFragment = this
        }
    }

    internal fun initAuthCodeFragment(fragment: Fragment) {
        (fragment as InputChangeAccountAuthCodeFragment).apply {
            // Receives the values that initSendAuthCodeFragment's listener passed in through
            // setAccount, plus the code the user entered.
            onNextStepClickListener = { phone, countryCode, mail, authCode ->
                changeAccountFragment?.let {
                    // The qualified this is needed because inside apply an unqualified setAccount
                    // would resolve to the input fragment's own setAccount.
                    this@AbsChangeAccountActivity.setAccount(it, phone, countryCode, mail, authCode)
                }
                showChangeAccountView()
            }
            inputAuthCodeFragment = this
        }
    }

    internal fun initChangeAccountFragment(fragment: Fragment) {
        // Throws ClassCastException if given another type; createFragmentInfo pairs this init only
        // with ChangeAccountFragment.
        changeAccountFragment = fragment as ChangeAccountFragment
    }

    protected abstract val title: String?

    protected abstract fun setAccount(fragment: ChangeAccountFragment, phone: String?, countryCode: String?, mail: String?, authCode: String)

    companion object {
        private const val SEND_AUTH_CODE_POS = 0
        private const val INPUT_AUTH_CODE_POS = 1
        private const val CHANGE_ACCOUNT_POS = 2
    }
}
