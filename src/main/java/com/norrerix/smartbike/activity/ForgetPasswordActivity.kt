/*
 * Runs a two-step password reset in a view pager: page 0 takes the verification code and page 1
 * takes the new password. The phone, country code and email come from the launching intent and are
 * handed to each fragment through the init callbacks given to the pager adapter, which also store
 * the fragment references. When the code page reports its next step, the code is passed to the
 * password fragment and the pager jumps to page 1. Back moves one page back before it leaves the
 * screen.
 */
package com.norrerix.smartbike.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.norrerix.maintenance.viewpager.FragmentInfo
import com.norrerix.maintenance.viewpager.MyFragmentPagerAdapter
import com.norrerix.smartbike.R
import com.norrerix.smartbike.base.BaseActivity
import com.norrerix.smartbike.databinding.ActivityModifyPasswordBinding
import com.norrerix.smartbike.fragment.InputModifyPasswordAuthCodeFragment
import com.norrerix.smartbike.fragment.ModifyPasswordFragment
import com.norrerix.smartbike.utils.bindExtra
import org.jetbrains.anko.internals.AnkoInternals

class ForgetPasswordActivity : BaseActivity() {

    companion object {
        private const val EXTRA_PHONE = "EXTRA_PHONE"
        private const val EXTRA_COUNTRY_CODE = "EXTRA_COUNTRY_CODE"
        private const val EXTRA_EMAIL = "EXTRA_EMAIL"
        private const val AUTH_CODE_POS = 0
        private const val PASSWORD_POS = 1

        /**
         * Builds the launch intent with the three account extras that the bindExtra properties
         * below read back under the same keys.
         */
        fun getIntent(context: Context, phone: String?, countryCode: String?, mail: String?): Intent {
            return AnkoInternals.createIntent(
                context,
                ForgetPasswordActivity::class.java,
                arrayOf(
                    EXTRA_PHONE to phone,
                    EXTRA_COUNTRY_CODE to countryCode,
                    EXTRA_EMAIL to mail
                )
            )
        }
    }

    private val phone: String by bindExtra(EXTRA_PHONE)
    private val countryCode: String by bindExtra(EXTRA_COUNTRY_CODE)
    private val mail: String by bindExtra(EXTRA_EMAIL)

    private lateinit var binding: ActivityModifyPasswordBinding
    private var inputModifyPasswordAuthCodeFragment: InputModifyPasswordAuthCodeFragment? =
        null
    private var modifyPasswordFragment: ModifyPasswordFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityModifyPasswordBinding.inflate(this.layoutInflater)
        setContentView(binding.root)
        binding.layoutToolbar.toolbarTitle.text = getString(R.string.modify_password)
        binding.layoutToolbar.toolbar.setNavigationIcon(R.drawable.icon_back)
        binding.layoutToolbar.toolbar.setNavigationOnClickListener { onBackPressed() }
        // With only two pages, a limit of 1 keeps both fragments alive, so the password fragment
        // reference stays valid while the code page is shown.
        binding.viewPager.offscreenPageLimit = 1
        binding.viewPager.adapter =
            MyFragmentPagerAdapter(supportFragmentManager, createFragmentInfo())
    }

    override fun onBackPressed() {
        // On page 1, back animates to page 0; on page 0, the activity closes normally.
        if (binding.viewPager.currentItem != AUTH_CODE_POS) {
            binding.viewPager.setCurrentItem(binding.viewPager.currentItem - 1)
        } else {
            super.onBackPressed()
        }
    }

    private fun showPasswordView() {
        // Passing false switches to the password page without the scroll animation.
        binding.viewPager.setCurrentItem(PASSWORD_POS, false)
    }

    private fun createFragmentInfo(): List<FragmentInfo> {
        return listOf(
            FragmentInfo(
                InputModifyPasswordAuthCodeFragment()
            ) { initAuthCodeModifyPasswordFragment(it) },
            FragmentInfo(
                ModifyPasswordFragment()
            ) { initModifyPasswordFragment(it) }
        )
    }

    private fun initAuthCodeModifyPasswordFragment(fragment: Fragment) {
        // The cast throws for any other fragment type; createFragmentInfo pairs each init callback
        // only with its matching fragment.
        val fragment = fragment as InputModifyPasswordAuthCodeFragment
        fragment.setAccount(phone, countryCode, mail)
        // The lambda's phone, country and email parameters are ignored, and only authCode is used.
        // If the password fragment has not been initialised yet, the ?. call drops the code, but
        // the page still switches.
        fragment.onNextStepClickListener = { phone, countryCode, email, authCode ->
            // 通知修改密码的fragment输入的验证码
            modifyPasswordFragment?.authCode = authCode
            showPasswordView()
        }
        inputModifyPasswordAuthCodeFragment = fragment
    }

    private fun initModifyPasswordFragment(fragment: Fragment) {
        val fragment = fragment as ModifyPasswordFragment
        fragment.setAccount(phone, countryCode, mail)
        modifyPasswordFragment = fragment
    }
}
