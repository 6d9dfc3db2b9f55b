/*
 * Runs the verification-code step for a phone number or an email address. setAccount stores the
 * target, picks a phone or email InnerPresenter, and hands setAccountRunnable to the lifecycle
 * event dispatcher. That runnable clears the input, shows where the code goes, and asks for the
 * last send time. The reply either resumes the 60-second countdown or sends a new code. The next
 * button is enabled only while the separated input is complete. Pressing it either forwards the
 * code at once or, when needCheckAuthCode is true, first waits for onCheckAuthCodeSuccess.
 */
package com.norrerix.smartbike.fragment

import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import com.norrerix.smartbike.R
import com.norrerix.smartbike.base.BaseFragment
import com.norrerix.smartbike.custom.SeparatedEditText
import com.norrerix.smartbike.databinding.FragmentAuthCodeModifyPasswordBinding
import com.norrerix.smartbike.mvp.contract.SendAuthCodeContract
import com.norrerix.smartbike.mvp.presenter.SendAuthCodePresenter
import com.norrerix.smartbike.utils.LifecycleEventDispatcher

private const val SET_ACCOUNT_EVENT = 1

abstract class AbsInputAuthCodeFragment : BaseFragment(), SendAuthCodeContract.View, SeparatedEditText.TextChangedListener {

    private var _binding: FragmentAuthCodeModifyPasswordBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    /**
     * 发验证码间隔 单位：秒
     */
    private val sendAuthCountDown = 60L

    private var phone: String? = null
    private var countryCode: String? = null
    private var mail: String? = null

    /**
     * Subclasses set this to true to have the code checked through the presenter before the
     * listener is called.
     */
    protected open val needCheckAuthCode = false

    /**
     * Stays null until setAccount gets a mail, or both a phone and a country code, so every call
     * made through it until then does nothing.
     */
    private var innerPresenter: InnerPresenter? = null

    private val eventDispatcher = LifecycleEventDispatcher()
    private val setAccountEvent = SET_ACCOUNT_EVENT
    /**
     * Kept as one instance so that every setAccount call passes the same runnable under the same
     * event key.
     */
    private val setAccountRunnable = Runnable {
        onSetAccount()
    }

    /**
     * Receives the stored account fields and the typed code; the default does nothing.
     */
    var onNextStepClickListener: (phone: String?, countryCode: String?, mail: String?, authCode: String) -> Unit = { _, _, _, _ -> }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentAuthCodeModifyPasswordBinding.inflate(inflater, container, false)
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
        binding.btnNextStep.setOnClickListener {
            onNextStepClick()
        }
        // Both observers follow this fragment's lifecycle, so the subclass must supply presenter
        // before the view is created.
        lifecycle.addObserver(presenter)
        lifecycle.addObserver(eventDispatcher)
    }

    override fun textCompleted(text: CharSequence?) {
        // Only a fully entered code enables the button; any later edit disables it again through
        // textChanged.
        binding.btnNextStep.isEnabled = true
    }

    override fun textChanged(text: CharSequence?) {
        binding.btnNextStep.isEnabled = false
    }

    private fun onNextStepClick() {
        hideInput()
        if (needCheckAuthCode) {
            innerPresenter?.checkAuthCode()
        } else {
            // Without server checking, the typed code goes straight to the listener.
            onNextStepClickListener(phone, countryCode, mail, binding.editSerialNumber.text.toString())
        }
    }

    private fun hideInput() {
        // Each lookup returns quietly if the fragment is detached or has no window yet.
        val context = context ?: return
        val inputManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        val currentFocus = activity?.window?.peekDecorView() ?: return
        inputManager.hideSoftInputFromWindow(currentFocus.windowToken, 0)
    }

    override fun onCheckAuthCodeSuccess() {
        loadingDialogHelper?.dismiss()
        // Reached only through the needCheckAuthCode path, after the presenter confirms the code.
        onNextStepClickListener(phone, countryCode, mail, binding.editSerialNumber.text.toString())
    }

    /**
     * 设置验证码发送对象的相关信息
     */
    fun setAccount(phone: String?, countryCode: String?, mail: String?) {
        this.phone = phone
        this.countryCode = countryCode
        this.mail = mail
        // Mail is checked first, so if both mail and phone are given, the email path is used.
        if (mail != null) {
            innerPresenter = EmailInnerPresenter(mail)
        } else if (phone != null && countryCode != null) {
            innerPresenter = PhoneInnerPresenter(phone, countryCode)
        }
        eventDispatcher.putEvent(setAccountEvent, setAccountRunnable)
    }

    private fun onSetAccount() {
        // Clears any code typed for an earlier account before the new target is shown.
        binding.editSerialNumber.setText(null)
        innerPresenter?.updateSendMessage()
        getAuthCodeSendTime()
    }

    private fun getAuthCodeSendTime() {
        innerPresenter?.getAuthCodeSendTime()
    }

    override fun onGetAuthCodeSendTime(sendTime: Long) {
        // Whole seconds since the last send, truncated. For example, 45,800 ms ago gives 45, so
        // leftTime is 15 and the countdown resumes at 15.
        val sendInterval = (SystemClock.elapsedRealtime() - sendTime) / 1000
        val leftTime = sendAuthCountDown - sendInterval
        if (leftTime > 0) {
            // 当尝试重新获取验证码得到上次发送验证码的时间小于60秒，依旧按照剩余的时间开始倒计时
            presenter.startCountdown(leftTime)
        } else {
            // Once the interval has fully passed, a new code is sent at once, without a tap.
            sendAuthCode()
        }
    }

    private fun sendAuthCode() {
        innerPresenter?.sendAuthCode()
    }

    override fun onSendAutoCodeSuccess() {
        loadingDialogHelper?.dismiss()
        presenter.startCountdown(sendAuthCountDown)
    }

    override fun onCountDown(time: Long) {
        // When the count reaches zero, the label is cleared and "send again" is enabled; while
        // counting, it stays disabled.
        binding.textCountdown.text = if (time > 0) getString(R.string.time_with_second_unit, time) else null
        binding.textSendAgain.isEnabled = time <= 0
    }

    override fun showErrMsg(message: String) {
        // Every request shows the loading dialog first, so both the error and success callbacks
        // dismiss it.
        loadingDialogHelper?.dismiss()
        activity?.let { Toast.makeText(it, message, Toast.LENGTH_SHORT).show() }
    }

    protected abstract val presenter: SendAuthCodePresenter

    /**
     * Each method is a per-channel version of one step; the two classes below differ only in which
     * presenter methods and labels they use.
     */
    private interface InnerPresenter {
        fun updateSendMessage()
        fun getAuthCodeSendTime()
        fun sendAuthCode()
        fun checkAuthCode()
    }

    private inner class PhoneInnerPresenter(
        val phone: String,
        val countryCode: String
    ) : InnerPresenter {

        override fun updateSendMessage() {
            // Shows the country code and number together as the target in the message text.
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

        override fun checkAuthCode() {
            loadingDialogHelper?.show(false)
            presenter.checkPhoneAuthCode(phone, binding.editSerialNumber.text.toString())
        }

    }

    private inner class EmailInnerPresenter(
        val mail: String
    ) : InnerPresenter {
        override fun updateSendMessage() {
            binding.textSendMessage.text = getString(R.string.send_auth_code_to, mail)
        }

        override fun getAuthCodeSendTime() {
            presenter.getEmailAuthCodeSendTime(mail)
        }

        override fun sendAuthCode() {
            loadingDialogHelper?.show(false)
            presenter.sendEmailAuthCode(mail)
        }

        override fun checkAuthCode() {
            loadingDialogHelper?.show(false)
            presenter.checkEmailAuthCode(mail, binding.editSerialNumber.text.toString())
        }
    }

}
