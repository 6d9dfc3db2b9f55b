/*
 * Hosts the account input screen. start clears the locally stored account before opening it, and
 * pressing back also calls MainActivity.exit.
 */
package com.norrerix.smartbike.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.norrerix.smartbike.R
import com.norrerix.smartbike.base.BaseActivity
import com.norrerix.smartbike.mvp.model.AccountModel

class InputAccountActivity : BaseActivity() {
    companion object {

        /**
         * 删除本地账户信息并跳转到输入账号 Activity
         */
        fun start(context: Context) {
            // 删除本地账户信息
            AccountModel.logout()
            // 跳转到输入账号登录页面
            val cleanStackIntent = Intent(context, InputAccountActivity::class.java)
            // NEW_TASK lets a non-Activity context start this activity. SINGLE_TOP reuses the
            // instance if it is already on top instead of stacking another one.
            cleanStackIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            cleanStackIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            context.startActivity(cleanStackIntent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_input_account)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // This runs after the default back handling has finished this screen.
        MainActivity.exit(this)
    }
}
