/*
 * Hosts a PasswordLoginFragment declared in the layout and passes it the account details received
 * as intent extras. The companion getIntent builds an intent carrying the phone, country code,
 * email and account flags. onCreate reads these back through bindExtra delegates and hands them to
 * the fragment in one setAccount call. The fragment can only be found after setContentView has
 * inflated it.
 */
package com.norrerix.smartbike.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.norrerix.smartbike.R
import com.norrerix.smartbike.base.BaseActivity
import com.norrerix.smartbike.bean.AccountFlags
import com.norrerix.smartbike.databinding.ActivityPasswordLoginBinding
import com.norrerix.smartbike.fragment.PasswordLoginFragment
import com.norrerix.smartbike.utils.bindExtra

import org.jetbrains.anko.intentFor

class PasswordLoginActivity : BaseActivity() {

    companion object {

        /**
         * The keys are private, so callers must build the intent through getIntent for the extras
         * to match what the delegates below read.
         */
        private const val EXTRA_PHONE = "EXTRA_PHONE"
        private const val EXTRA_COUNTRY_CODE = "EXTRA_COUNTRY_CODE"
        private const val EXTRA_EMAIL = "EXTRA_EMAIL"
        private const val EXTRA_ACCOUNT_FLAG = "EXTRA_ACCOUNT_FLAG"

        fun getIntent(
            context: Context,
            phone: String?,
            countryCode: String?,
            mail: String?,
            accountFlags: AccountFlags,
        ): Intent = context.intentFor<PasswordLoginActivity>(
            EXTRA_PHONE to phone,
            EXTRA_COUNTRY_CODE to countryCode,
            EXTRA_EMAIL to mail,
            EXTRA_ACCOUNT_FLAG to accountFlags,
        )
    }

    private lateinit var binding: ActivityPasswordLoginBinding

    private val phone: String? by bindExtra(EXTRA_PHONE)
    private val countryCode: String? by bindExtra(EXTRA_COUNTRY_CODE)
    private val mail: String? by bindExtra(EXTRA_EMAIL)
    /**
     * Unlike phone, countryCode and mail, this is non-null, so getIntent always supplies it.
     */
    private val accountFlags: AccountFlags by bindExtra(EXTRA_ACCOUNT_FLAG)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPasswordLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The safe cast gives null if the fragment is absent or of another type, and setAccount is
        // then skipped without an error.
        val passwordLoginFragment =
            supportFragmentManager.findFragmentById(R.id.fragment_password_login) as? PasswordLoginFragment
        passwordLoginFragment?.setAccount(phone, countryCode, mail, accountFlags)
    }
}
