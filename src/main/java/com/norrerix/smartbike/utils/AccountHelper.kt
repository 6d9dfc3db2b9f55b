/*
 * Stores per-account values (current machine number, user image id and user) through LocalLoader,
 * under keys that end with the account's key. The key is the userId when one is given, otherwise
 * the account name.
 */
package com.norrerix.smartbike.utils

import com.norrerix.smartbike.bean.User

class AccountHelper private constructor(key: String, val account: String, val userId: String?) {

    companion object {

        fun newAccountHelper(account: String, userId: String?): AccountHelper {
            val key = userId ?: account
            // With a userId, each value stored under the account-name key is copied to the userId
            // key and the old key is deleted. For example, "CURRENT_MACHINE_NO_<account>" becomes
            // "CURRENT_MACHINE_NO_<userId>".
            if (userId != null) {
                SpUtil.getInstance().let { sp ->
                    sp.copyAndDelete(createCurrentMachineNoKey(account), createCurrentMachineNoKey(key))
                    sp.copyAndDelete(createUserImageIdKey(account), createUserImageIdKey(key))
                    sp.copyAndDelete(createUserKey(account), createUserKey(key))
                }
            }
            return AccountHelper(key, account, userId)
        }

        private fun createCurrentMachineNoKey(key: String): String {
            return "CURRENT_MACHINE_NO_$key"
        }

        private fun createUserImageIdKey(key: String): String {
            return "USER_IMAGE_ID_$key"
        }

        private fun createUserKey(key: String): String {
            return "ACCOUNT_INFO_$key"
        }

    }

    var curMachineNo: String? by LocalLoader(createCurrentMachineNoKey(key), String::class.java)

    var userImageId: String? by LocalLoader(createUserImageIdKey(key), String::class.java)

    var user: User? by LocalLoader(createUserKey(key), User::class.java)

}
