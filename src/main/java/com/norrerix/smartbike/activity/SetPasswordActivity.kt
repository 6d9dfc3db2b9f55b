/*
 * Lets the user set a password for an account given by phone with country code, or by email.
 * Callers build the launch intent with getIntent, the bindExtra delegates read the values back,
 * and onCreate passes them to the fragment from the layout. Every finish reopens MainActivity, and
 * the back key does nothing, so the screen closes only through an explicit finish call.
 */
package com.norrerix.smartbike.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.norrerix.smartbike.R
import com.norrerix.smartbike.base.BaseActivity
import com.norrerix.smartbike.bean.AccountFlags
import com.norrerix.smartbike.databinding.ActivitySetPasswordBinding
import com.norrerix.smartbike.fragment.SetPasswordFragment
import com.norrerix.smartbike.utils.bindExtra
import org.jetbrains.anko.intentFor

class SetPasswordActivity : BaseActivity() {

    private lateinit var binding: ActivitySetPasswordBinding

    companion object{

        private const val EXTRA_PHONE = "EXTRA_PHONE"

        private const val EXTRA_COUNTRY_CODE = "EXTRA_COUNTRY_CODE"

        private const val EXTRA_EMAIL = "EXTRA_EMAIL"

        private const val EXTRA_ACCOUNT_FLAG = "EXTRA_ACCOUNT_FLAG"

        /**
         * The extra keys are private, so this is the only way to build a matching intent. Phone,
         * country code and mail may be null, for example only mail for an email account.
         */
        fun getIntent(context: Context, phone: String?, countryCode: String?, mail: String?,
                      accountFlags: AccountFlags): Intent {
            return context.intentFor<SetPasswordActivity>(EXTRA_PHONE to phone,
                    EXTRA_COUNTRY_CODE to countryCode,
                    EXTRA_EMAIL to mail,
                    EXTRA_ACCOUNT_FLAG to accountFlags)
        }

    }

    private val phone by bindExtra<String>(EXTRA_PHONE)

    private val countryCode by bindExtra<String>(EXTRA_COUNTRY_CODE)

    private val mail by bindExtra<String>(EXTRA_EMAIL)

    private val accountFlags by bindExtra<AccountFlags>(EXTRA_ACCOUNT_FLAG)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySetPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Looked up after setContentView because the fragment is declared in the inflated layout.
        val setPwdFragment = supportFragmentManager.findFragmentById(R.id.fragment_set_password)
        if (setPwdFragment is SetPasswordFragment) {
            setPwdFragment.setAccount(phone, countryCode, mail)
        }


    }

    /**
     * MainActivity.start runs after super.finish on every finish, including calls made from the
     * fragment.
     */
    override fun finish() {
        super.finish()
        MainActivity.start(this, true)
    }

    /**
     * The empty body drops the default back handling, so back presses neither close the screen nor
     * reach MainActivity.
     */
    override fun onBackPressed() {

    }
}
