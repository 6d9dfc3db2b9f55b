/*
 * The email version of the account change screen: it supplies its title and passes only mail and
 * authCode to the fragment's emailStyle, ignoring phone and country code.
 */
package com.norrerix.smartbike.activity

import com.norrerix.smartbike.R
import com.norrerix.smartbike.fragment.ChangeAccountFragment

class ChangeEmailAccountActivity : AbsChangeAccountActivity() {
    override val title: String get() = getString(R.string.change_email)

    override fun setAccount(
            fragment: ChangeAccountFragment,
            phone: String?,
            countryCode: String?,
            mail: String?,
            authCode: String
    ) = fragment.emailStyle(mail, authCode)
}
