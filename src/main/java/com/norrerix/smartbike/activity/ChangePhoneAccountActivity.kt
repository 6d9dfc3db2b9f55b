/*
 * Phone variant of the account-change screen: sets its title and fills the fragment with phone,
 * country code and auth code, ignoring mail.
 */
package com.norrerix.smartbike.activity

import com.norrerix.smartbike.R
import com.norrerix.smartbike.fragment.ChangeAccountFragment

class ChangePhoneAccountActivity : AbsChangeAccountActivity() {


    override val title: String
        get() = getString(R.string.change_phone)

    override fun setAccount(fragment: ChangeAccountFragment, phone: String?, countryCode: String?, mail: String?, authCode: String) {
        fragment.phoneStyle(phone, countryCode, authCode)
    }
}
