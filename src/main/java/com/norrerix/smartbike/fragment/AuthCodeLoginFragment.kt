/*
 * Runs a verification-code login for either an email address or a phone number with a country
 * code. setAccount stores the account and picks an inner strategy object that sends each request
 * (send-time lookup, sending a code, login) to the matching AuthCodeLoginPresenter method. The
 * presenter answers through the View callbacks (onGetAuthCodeSendTime, onSendAutoCodeSuccess,
 * onCountDown, onLoginSucceed, showErrMsg). Those callbacks drive the countdown, the loading
 * dialog and navigation. setAccount must run while the view exists, because the strategies write
 * to the binding.
 */
package com.norrerix.smartbike.fragment

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.norrerix.smartbike.R
import com.norrerix.smartbike.activity.MainActivity
import com.norrerix.smartbike.activity.SetPasswordActivity
import com.norrerix.smartbike.base.BaseFragment
import com.norrerix.smartbike.bean.AccountFlags
import com.norrerix.smartbike.custom.SeparatedEditText
import com.norrerix.smartbike.databinding.FragmentAuthCodeLoginBinding
import com.norrerix.smartbike.mvp.contract.AuthCodeLoginContract
import com.norrerix.smartbike.mvp.presenter.AuthCodeLoginPresenter

/**
 * 验证码登录界面
 */
class AuthCodeLoginFragment : BaseFragment(), AuthCodeLoginContract.View,
    SeparatedEditText.TextChangedListener {
    private var _binding: FragmentAuthCodeLoginBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * 发送授权码倒计时
     */
    private val sendAuthCountDown = 60L

    private val presenter = AuthCodeLoginPresenter(this)

    private var phone: String? = null
    private var countryCode: String? = null
    private var mail: String? = null

    private var accountFlags: AccountFlags? = null

    /**
     * Stays null until setAccount gets a mail or a phone with a country code; while null, sending,
     * time lookup and login do nothing.
     */
    private var innerPresenter: InnerPresenter? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAuthCodeLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.textSendAgain.setOnClickListener {
            sendAuthCode()
        }

        binding.editSerialNumber.setTextChangedListener(this)

        binding.btnLogin.setOnClickListener {
            login()
        }

        binding.imageBack.setOnClickListener {
            activity?.onBackPressed()
        }

        // Registers the presenter as an observer so it receives this fragment's lifecycle events.
        lifecycle.addObserver(presenter)
    }


    /**
     * The separated input reports a full code here and enables login; textChanged disables it
     * again, so only a complete code is submitted.
     */
    override fun textCompleted(text: CharSequence?) {
        binding.btnLogin.isEnabled = true
    }

    override fun textChanged(text: CharSequence?) {
        binding.btnLogin.isEnabled = false
    }


    /**
     * Mail takes priority: if both mail and phone are given, the email strategy is used.
     */
    fun setAccount(phone: String?, countryCode: String?, mail: String?, accountFlags: AccountFlags) {
        this.phone = phone
        this.countryCode = countryCode
        this.mail = mail
        this.accountFlags = accountFlags

        // 都不满足时保留原有的 innerPresenter
        if (mail != null) innerPresenter = EmailInnerPresenter(mail)
        else if (phone != null && countryCode != null) innerPresenter = PhoneInnerPresenter(phone, countryCode)

        innerPresenter?.updateSendMessage()

        getAuthCodeSendTime()
    }

    // 获得验证码倒计时
    private fun getAuthCodeSendTime() {
        innerPresenter?.getAuthCodeSendTime()
    }

    /**
     * Treats sendTime as an elapsedRealtime millisecond stamp. Example: a code sent 15,400 ms ago
     * gives diffTime 15 (integer division truncates), so the countdown resumes at 45. At 60
     * seconds or more, no countdown starts.
     */
    override fun onGetAuthCodeSendTime(sendTime: Long) {
        val diffTime = (SystemClock.elapsedRealtime() - sendTime) / 1000

        val time = sendAuthCountDown - diffTime

        if (time > 0) {
            presenter.startCountdown(time)
        }
    }


    private fun sendAuthCode() {
        innerPresenter?.sendAuthCode()
    }

    /**
     * Closes the dialog that the strategy's sendAuthCode opened and restarts the full 60-second
     * countdown.
     */
    override fun onSendAutoCodeSuccess() {
        loadingDialogHelper?.dismiss()
        presenter.startCountdown(sendAuthCountDown)
    }

    /**
     * While time is above zero, shows the remaining seconds and keeps resend disabled; at zero it
     * clears the text and enables resend.
     */
    override fun onCountDown(time: Long) {
        binding.textCountdown.text =
            if (time > 0) getString(R.string.time_with_second_unit, time) else null
        binding.textSendAgain.isEnabled = time <= 0
    }

    private fun login() {
        val authCode = binding.editSerialNumber.text.toString()

        innerPresenter?.login(authCode)
    }

    override fun onLoginSucceed() {
        val context = this.context ?: return

        loadingDialogHelper?.dismiss()

        // A null accountFlags counts as having a password, so the user goes straight to
        // MainActivity.
        if (accountFlags?.psdFlag ?: true) {
            // 密码可用
            MainActivity.start(context, true)
        } else {
            toSetPasswordActivity()
        }
    }

    // 去到设置密码界面
    private fun toSetPasswordActivity() {
        val context = this.context ?: return
        val accountFlags = accountFlags ?: return

        startActivity(
            SetPasswordActivity.getIntent(
                context,
                phone,
                countryCode,
                mail,
                accountFlags
            )
        )
    }

    /**
     * Closes any loading dialog left by a send or login request; the toast shows only while the
     * fragment is attached to an activity.
     */
    override fun showErrMsg(message: String) {
        loadingDialogHelper?.dismiss()
        activity?.let {
            Toast.makeText(it, message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Strategy that keeps the email and phone flows apart, so the fragment's callers never branch
     * on the account type.
     */
    private interface InnerPresenter {
        /**
         * 更新发送验证码的提示文本
         */
        fun updateSendMessage()

        /**
         * 获得验证码倒计时
         */
        fun getAuthCodeSendTime()

        /**
         * 发送验证码
         */
        fun sendAuthCode()

        /**
         * 登录
         */
        fun login(authCode: String)
    }

    private inner class EmailInnerPresenter(val mail: String) : InnerPresenter {
        override fun updateSendMessage() {
            binding.textSendMessage.text =
                getString(R.string.send_auth_code_to, mail)
        }

        override fun getAuthCodeSendTime() {
            presenter.getEmailAuthCodeSendTime(mail)
        }

        override fun sendAuthCode() {
            loadingDialogHelper?.show(false)
            presenter.sendEmailAuthCode(mail)
        }

        override fun login(authCode: String) {
            loadingDialogHelper?.show(false)
            presenter.emailAuthCodeLogin(mail, authCode)
        }
    }

    /**
     * Builds the target text from the country code and number through a resource format, then
     * reuses it in the shared send message.
     */
    private inner class PhoneInnerPresenter(
        val phone: String,
        val countryCode: String
    ) : InnerPresenter {
        override fun updateSendMessage() {
            binding.textSendMessage.text = getString(
                R.string.send_auth_code_to,
                getString(R.string.phone_with_country_code, countryCode, phone)
            )
        }

        override fun getAuthCodeSendTime() {
            presenter.getPhoneAuthCodeSendTime(phone, countryCode)
        }

        override fun sendAuthCode() {
            loadingDialogHelper?.show(false)
            presenter.sendPhoneAuthCode(phone, countryCode)
        }

        override fun login(authCode: String) {
            loadingDialogHelper?.show(false)
            presenter.phoneAuthCodeLogin(phone, countryCode, authCode)
        }
    }
}
