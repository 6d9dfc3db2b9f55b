/*
 * Drives a password login screen for an account identified either by email or by phone plus
 * country code. setAccount picks one of two inner adapters, and each button action goes through
 * that adapter to the matching PasswordLoginPresenter call; the presenter answers through the View
 * callbacks below. The two auth-code links first ask when the last code was sent. If that was
 * under 60 seconds ago the fragment skips sending and opens the next screen; otherwise it sends a
 * code, after a picture-code dialog for phones, and opens the screen on success. The adapters show
 * a loading dialog before each send or login, and the success callbacks or showErrMsg dismiss it.
 */
package com.norrerix.smartbike.fragment

import android.os.Bundle
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import com.norrerix.smartbike.activity.AuthCodeLoginActivity
import com.norrerix.smartbike.activity.ForgetPasswordActivity
import com.norrerix.smartbike.activity.MainActivity
import com.norrerix.smartbike.base.BaseFragment
import com.norrerix.smartbike.bean.AccountFlags
import com.norrerix.smartbike.databinding.FragmentPasswordLoginBinding
import com.norrerix.smartbike.dialog.PicAuthCodeDialog
import com.norrerix.smartbike.mvp.contract.PasswordLoginContract
import com.norrerix.smartbike.mvp.presenter.PasswordLoginPresenter

class PasswordLoginFragment : BaseFragment(), PasswordLoginContract.View, TextWatcher {
    private var _binding: FragmentPasswordLoginBinding? = null
    /**
     * Throws IllegalStateException when used before onCreateView or after onDestroyView, so
     * setAccount and the click handlers only work while the view exists.
     */
    private val binding get() = checkNotNull(_binding)

    /**
     * Created with the fragment rather than the view, and registered as a lifecycle observer in
     * onViewCreated.
     */
    private val presenter = PasswordLoginPresenter(this)

    /**
     * Seconds during which a previously sent auth code still counts as fresh, so no new code is
     * requested.
     */
    private val sendAuthCountDown = 60L

    private var phone: String? = null
    private var countryCode: String? = null
    private var accountFlags: AccountFlags? = null
    private var mail: String? = null

    /**
     * Null until setAccount receives either a mail or both phone and countryCode; while null,
     * every action routed through it does nothing.
     */
    private var innerPresenter: InnerPresenter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentPasswordLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the destroyed view hierarchy is not kept; any binding access
        // after this throws.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.textForgetPassword.setOnClickListener { getAuthCodeSendTime() }
        binding.textAuthLogin.setOnClickListener { getLoginAuthCodeSendTime() }
        binding.btnLogin.setOnClickListener { login() }
        binding.imageBack.setOnClickListener { activity?.onBackPressed() }
        // Sets the initial state before any typing, so an empty password field starts with the
        // button disabled.
        updateBtnLoginEnable()
        binding.editPassword.addTextChangedListener(this)
        lifecycle.addObserver(presenter)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        updateBtnLoginEnable()
    }

    private fun updateBtnLoginEnable() {
        // Six characters is the only check, e.g. "abcde" keeps the button disabled and "abcdef"
        // enables it.
        binding.btnLogin.isEnabled = binding.editPassword.text.length >= 6
    }

    /**
     * Must run while the view exists because it touches binding. Mail wins when both mail and
     * phone are given; if neither a mail nor a full phone and country pair arrives, innerPresenter
     * keeps its previous value.
     */
    fun setAccount(phone: String?, countryCode: String?, mail: String?, accountFlags: AccountFlags) {
        this.phone = phone
        this.countryCode = countryCode
        this.mail = mail
        this.accountFlags = accountFlags

        if (mail != null) {
            innerPresenter = EmailInnerPresenter(mail)
        } else if (phone != null && countryCode != null) {
            innerPresenter = PhoneInnerPresenter(phone, countryCode)
        }

        // Both auth-code links are hidden when the account's auth-code flag is false.
        binding.textForgetPassword.visibility = if (accountFlags.authCodeFlag) View.VISIBLE else View.GONE
        binding.textAuthLogin.visibility = if (accountFlags.authCodeFlag) View.VISIBLE else View.GONE
    }

    private fun getAuthCodeSendTime() {
        innerPresenter?.getAuthCodeSendTime()
    }

    override fun onGetAuthCodeSendTime(sendTime: Long) {
        // sendTime is read in the SystemClock.elapsedRealtime millisecond base. Example: sent at
        // 30000 and now 50000 gives span 20 and remind 40, so the existing code is reused and the
        // screen opens at once. At now 100000, span 70 gives remind -10 and a new code is sent.
        // Integer division makes 59999 ms count as 59 s.
        val span = (SystemClock.elapsedRealtime() - sendTime) / 1000
        val remind = sendAuthCountDown - span
        if (remind > 0) {
            toForgetPasswordActivity()
        } else if (innerPresenter is PhoneInnerPresenter) {
            // phone is always set when a PhoneInnerPresenter exists, since setAccount only creates
            // one from a non-null phone.
            val dialog = PicAuthCodeDialog(checkNotNull(phone))
            dialog.onConfirmListener = {
                sendAuthCode(it)
            }
            lifecycleDialogHelper.show(dialog)
        } else {
            // Email sends take no picture code.
            sendAuthCode(null)
        }
    }

    private fun sendAuthCode(picAuthCode: String?) {
        innerPresenter?.sendAuthCode(picAuthCode)
    }

    override fun onSendAutoCodeSuccess() {
        loadingDialogHelper?.dismiss()
        toForgetPasswordActivity()
    }

    private fun getLoginAuthCodeSendTime() {
        innerPresenter?.getLoginAuthCodeSendTime()
    }

    /**
     * Same 60-second rule as onGetAuthCodeSendTime, applied to the login code and the auth-code
     * login screen.
     */
    override fun onGetLoginAuthCodeSendTime(sendTime: Long) {
        val span = (SystemClock.elapsedRealtime() - sendTime) / 1000
        val remind = sendAuthCountDown - span
        if (remind > 0) {
            toAuthCodeLoginActivity()
        } else if (innerPresenter is PhoneInnerPresenter) {
            val dialog = PicAuthCodeDialog(checkNotNull(phone))
            dialog.onConfirmListener = {
                sendLoginAuthCode(it)
            }
            lifecycleDialogHelper.show(dialog)
        } else {
            sendLoginAuthCode(null)
        }
    }

    private fun sendLoginAuthCode(picAuthCode: String?) {
        innerPresenter?.sendLoginAuthCode(picAuthCode)
    }

    override fun onSendLoginAutoCodeSuccess() {
        loadingDialogHelper?.dismiss()
        toAuthCodeLoginActivity()
    }

    private fun toAuthCodeLoginActivity() {
        val context = this.context ?: return
        // Without account flags the navigation does nothing.
        val accountFlags = this.accountFlags ?: return
        startActivity(AuthCodeLoginActivity.getIntent(context, phone, countryCode, mail, accountFlags))
    }

    private fun toForgetPasswordActivity() {
        val context = this.context ?: return
        startActivity(ForgetPasswordActivity.getIntent(context, phone, countryCode, mail))
    }

    private fun login() {
        val password = binding.editPassword.text.toString()
        // The field text is passed unchanged; nothing happens if setAccount never created an
        // innerPresenter.
        innerPresenter?.login(password)
    }

    override fun onLoginSucceed() {
        val context = this.context ?: return
        loadingDialogHelper?.dismiss()
        MainActivity.start(context, true)
    }

    /**
     * Shared failure path for the presenter calls: dismisses any loading dialog and shows a short
     * toast only while attached to an activity.
     */
    override fun showErrMsg(message: String) {
        loadingDialogHelper?.dismiss()
        activity?.let {
            Toast.makeText(it, message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Hides the phone versus email difference from the click handlers; the fragment holds one
     * instance chosen in setAccount.
     */
    private interface InnerPresenter {
        fun getAuthCodeSendTime()
        fun sendAuthCode(picAuthCode: String?)
        fun getLoginAuthCodeSendTime()
        fun sendLoginAuthCode(picAuthCode: String?)
        fun login(authCode: String)
    }

    private inner class PhoneInnerPresenter(val phone: String, val countryCode: String) : InnerPresenter {
        override fun getAuthCodeSendTime() {
            presenter.getPhoneAuthCodeSendTime(phone, countryCode)
        }

        override fun sendAuthCode(picAuthCode: String?) {
            // Only sends and login show the loading dialog; the get-send-time queries show none.
            loadingDialogHelper?.show(false)
            presenter.sendPhoneAuthCode(phone, countryCode, picAuthCode)
        }

        override fun getLoginAuthCodeSendTime() {
            presenter.getPhoneLoginAuthCodeSendTime(phone, countryCode)
        }

        override fun sendLoginAuthCode(picAuthCode: String?) {
            loadingDialogHelper?.show(false)
            presenter.sendPhoneLoginAuthCode(phone, countryCode, picAuthCode)
        }

        override fun login(password: String) {
            loadingDialogHelper?.show(false)
            presenter.phonePasswordLogin(phone, countryCode, password)
        }
    }

    private inner class EmailInnerPresenter(val mail: String) : InnerPresenter {
        override fun getAuthCodeSendTime() {
            presenter.getEmailAuthCodeSendTime(mail)
        }

        /**
         * The picture code is ignored for email, matching the null that onGetAuthCodeSendTime
         * passes on this path.
         */
        override fun sendAuthCode(picAuthCode: String?) {
            loadingDialogHelper?.show(false)
            presenter.sendEmailAuthCode(mail)
        }

        override fun getLoginAuthCodeSendTime() {
            presenter.getEmailLoginAuthCodeSendTime(mail)
        }

        override fun sendLoginAuthCode(picAuthCode: String?) {
            loadingDialogHelper?.show(false)
            presenter.sendEmailLoginAuthCode(mail)
        }

        override fun login(password: String) {
            loadingDialogHelper?.show(false)
            presenter.emailPasswordLogin(mail, password)
        }
    }
}
