/*
 * Hosts the auth-code login fragment and hands it the account the user is signing in with. Callers
 * build the launch intent with getIntent, which stores the phone, country code, mail and account
 * flags as extras. onCreate inflates the layout that declares the fragment, then passes those
 * extras to it through setAccount.
 */
package com.norrerix.smartbike.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.norrerix.smartbike.R
import com.norrerix.smartbike.base.BaseActivity
import com.norrerix.smartbike.bean.AccountFlags
import com.norrerix.smartbike.databinding.ActivityAuthCodeLoginBinding
import com.norrerix.smartbike.fragment.AuthCodeLoginFragment
import com.norrerix.smartbike.utils.bindExtra
import org.jetbrains.anko.intentFor

class AuthCodeLoginActivity : BaseActivity() {

    /**
     * These delegates read their extras lazily, when onCreate first passes them to the fragment.
     */
    private val phone: String by bindExtra(EXTRA_PHONE)

    private val countryCode: String by bindExtra(EXTRA_COUNTRY_CODE)

    private val mail: String by bindExtra(EXTRA_EMAIL)

    private val accountFlags: AccountFlags by bindExtra(EXTRA_ACCOUNT_FLAG)

    private lateinit var binding: ActivityAuthCodeLoginBinding

    companion object {

        private const val EXTRA_PHONE = "EXTRA_PHONE"

        private const val EXTRA_COUNTRY_CODE = "EXTRA_COUNTRY_CODE"

        private const val EXTRA_EMAIL = "EXTRA_EMAIL"

        private const val EXTRA_ACCOUNT_FLAG = "EXTRA_ACCOUNT_FLAG"

        /**
         * Packs the values into extras under the private keys below, so the bindExtra delegates of
         * this class can read them back.
         */
        fun getIntent(
            context: Context,
            phone: String?,
            countryCode: String?,
            mail: String?,
            accountFlags: AccountFlags
        ): Intent {
            return context.intentFor<AuthCodeLoginActivity>(
                EXTRA_PHONE to phone,
                EXTRA_COUNTRY_CODE to countryCode,
                EXTRA_EMAIL to mail,
                EXTRA_ACCOUNT_FLAG to accountFlags
            )
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityAuthCodeLoginBinding.inflate(layoutInflater)

        setContentView(binding.root)

        // The lookup must follow setContentView, because the fragment is created from the inflated
        // layout. With the safe cast, a missing or different fragment silently skips setAccount.
        val fragment =
            supportFragmentManager.findFragmentById(R.id.fragment_auth_code_login) as? AuthCodeLoginFragment

        fragment?.setAccount(phone, countryCode, mail, accountFlags)
    }
}
