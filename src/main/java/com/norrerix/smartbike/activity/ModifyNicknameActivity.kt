/*
 * Lets the user rename a bound machine, starting from the BindInfo passed in under
 * EXTRA_BIND_INFO. The trimmed text is checked, then sent with the machine id to
 * ModifyNicknamePresenter. On success the activity returns RESULT_OK and closes.
 */
package com.norrerix.smartbike.activity

import android.app.Activity
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import com.norrerix.smartbike.R
import com.norrerix.smartbike.base.BaseActivity
import com.norrerix.smartbike.bean.BindInfo
import com.norrerix.smartbike.mvp.contract.ModifyNicknameContract
import com.norrerix.smartbike.mvp.presenter.ModifyNicknamePresenter
import com.norrerix.smartbike.utils.bindExtra

/**
 * 修改昵称
 */
class ModifyNicknameActivity : BaseActivity(), ModifyNicknameContract.View {

    private val presenter = ModifyNicknamePresenter(this)

    /**
     * Read through bindExtra with the EXTRA_BIND_INFO key; onCreate uses it to prefill the field,
     * and modifyNickname uses its machineId.
     */
    private val bindInfo: BindInfo by bindExtra(EXTRA_BIND_INFO)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_modify_nickname)

        findViewById<TextView>(R.id.toolbar_title).text = getText(R.string.title_modify_nickname)
        findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)
            .setNavigationIcon(R.drawable.icon_back)
        findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            finish()
        }

        lifecycle.addObserver(presenter)

        findViewById<EditText>(R.id.edit_nickname).setText(bindInfo.nickname)
        findViewById<Button>(R.id.btn_modify).setOnClickListener {
            modifyNickname()
        }

    }

    private fun modifyNickname() {
        // Trimming means input like "   " becomes empty and is rejected by check before any
        // request is sent.
        val nickname = findViewById<EditText>(R.id.edit_nickname).text.toString().trim()
        if (check(nickname)) {
            // The dialog stays up until showErrMsg dismisses it, and both the success path and the
            // error path call showErrMsg.
            loadingDialogHelper.show()
            presenter.updateNickName(bindInfo.machineId, nickname)
        }
    }

    private fun check(nickname: String): Boolean {
        if (nickname.isEmpty()) {
            Toast.makeText(this, R.string.nickname_nonnull, Toast.LENGTH_SHORT).show()
            return false
        }
        return true
    }


    override fun onUpdateNickNameSuccess() {
        val msg = getString(R.string.modify_success)
        // Goes through showErrMsg to dismiss the loading dialog and show the success text as a
        // toast.
        showErrMsg(msg)
        // RESULT_OK tells the starting screen that the name changed; it is set before finish so
        // that it is delivered.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun showErrMsg(message: String) {
        loadingDialogHelper.dismiss()
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    companion object {

        const val EXTRA_BIND_INFO = "EXTRA_BIND_INFO"

    }

}
