/*
 * Shows which of the user's phone and email can receive a verification code and starts sending one
 * on the chosen channel. Once the view exists, the fetched address decides which channel rows
 * appear and builds a helper object for each usable channel. A click stores the chosen helper in
 * innerPresenter, which routes every later step. The presenter then reports the last send time,
 * and the code is either reused or sent fresh. onSendAutoCodeListener hears about the result
 * either way. Subclasses provide the SendAuthCodePresenter that does the network work.
 */
package com.norrerix.smartbike.fragment

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.norrerix.smartbike.R
import com.norrerix.smartbike.base.BaseFragment
import com.norrerix.smartbike.mvp.contract.GetSendAddressContract
import com.norrerix.smartbike.mvp.contract.SendAuthCodeContract
import com.norrerix.smartbike.mvp.presenter.GetSendAddressPresenter
import com.norrerix.smartbike.mvp.presenter.SendAuthCodePresenter

abstract class AbsSendAuthCodeFragment : BaseFragment(), SendAuthCodeContract.View, GetSendAddressContract.View {
    private var phone: String? = null
    private var countryCode: String? = null
    private var mail: String? = null
    private var innerPresenter: InnerPresenter? = null
    private var phoneInnerPresenter: PhoneInnerPresenter? = null
    private var emailInnerPresenter: EmailInnerPresenter? = null
    private val getSendAddressPresenter = GetSendAddressPresenter(this)
    /**
     * Measured in seconds, because onGetAuthCodeSendTime divides the elapsed milliseconds by 1000
     * before comparing.
     */
    private val sendAuthCountDown = 60L
    /**
     * Gets (phone, countryCode, null) for the phone channel or (null, null, mail) for email, so a
     * listener can tell the channel by which values are null. The default does nothing.
     */
    var onSendAutoCodeListener: (String?, String?, String?) -> Unit =
        { _, _, _ -> }

    /**
     * Called after the address fetch with the raw values, even when they are null or empty.
     */
    var onGetAddressListener: (String?, String?, String?) -> Unit =
        { _, _, _ -> }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_send_modify_password_auth_code, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<Button>(R.id.btn_send_to_phone).setOnClickListener {
            onSendToPhoneClick()
        }

        requireView().findViewById<Button>(R.id.btn_send_to_email).setOnClickListener {
            onSendToEmailClick()
        }

        // The subclass presenter and the address presenter are registered as lifecycle observers
        // before the first request goes out.
        lifecycle.addObserver(getPresenter())
        lifecycle.addObserver(getSendAddressPresenter)
        getSendAddress()
    }

    private fun getSendAddress() {
        loadingDialogHelper?.show(false)
        getSendAddressPresenter.getSendAddress()
    }

    override fun onGetSendAddressSuccess(phone: String?, countryCode: String?, mail: String?) {
        loadingDialogHelper?.dismiss()
        this.phone = phone
        this.countryCode = countryCode
        this.mail = mail
        // A channel helper is created only when its data is complete; phone needs both number and
        // country code.
        if (!mail.isNullOrEmpty()) {
            emailInnerPresenter = EmailInnerPresenter(mail)
            requireView().findViewById<TextView>(R.id.text_email).text = mail
            requireView().findViewById<LinearLayout>(R.id.ll_email).visibility = View.VISIBLE
        }

        if (!phone.isNullOrEmpty() && !countryCode.isNullOrEmpty()) {
            phoneInnerPresenter = PhoneInnerPresenter(phone, countryCode)
            requireView().findViewById<TextView>(R.id.text_phone).text = "+$countryCode $phone"
            requireView().findViewById<LinearLayout>(R.id.ll_phone).visibility = View.VISIBLE
        }

        // The divider only shows when both channel rows are visible.
        requireView().findViewById<View>(R.id.view_divider).visibility =
                if (emailInnerPresenter != null && phoneInnerPresenter != null) View.VISIBLE
            else View.GONE
        onGetAddressListener(phone, countryCode, mail)
    }

    private fun onSendToPhoneClick() {
        // If the address had no usable phone, this sets innerPresenter to null and the later safe
        // calls do nothing.
        innerPresenter = phoneInnerPresenter
        getAuthCodeSendTime()
    }

    private fun onSendToEmailClick() {
        innerPresenter = emailInnerPresenter
        getAuthCodeSendTime()
    }

    private fun getAuthCodeSendTime() {
        innerPresenter?.getAuthCodeSendTime()
    }

    override fun onGetAuthCodeSendTime(sendTime: Long) {
        // sendTime must come from the same elapsedRealtime clock. If the code was sent 20,000 ms
        // ago, diffTime is 20 and 60 - 20 = 40 > 0, so it is reused; at 60,000 ms or more, a new
        // code is sent.
        val diffTime = (SystemClock.elapsedRealtime() - sendTime) / 1000
        // A code sent within the countdown is reused instead of sending a new one
        if (sendAuthCountDown - diffTime > 0) {
            dispatchAuthCodeSend()
        } else {
            sendAuthCode()
        }
    }

    override fun onCountDown(time: Long) {
    }

    private fun sendAuthCode() {
        innerPresenter?.sendAuthCode()
    }

    /**
     * Closes the loading dialog opened in the helper's sendAuthCode, then notifies the listener
     * exactly as the reuse path does.
     */
    override fun onSendAutoCodeSuccess() {
        loadingDialogHelper?.dismiss()
        dispatchAuthCodeSend()
    }

    private fun dispatchAuthCodeSend() {
        innerPresenter?.dispatchSendAuthCode()
    }

    /**
     * Errors from the address fetch and the send presenter both end here, so the loading dialog is
     * closed whichever request failed.
     */
    override fun showErrMsg(message: String) {
        loadingDialogHelper?.dismiss()
        activity?.let {
            Toast.makeText(it, message, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onCheckAuthCodeSuccess() {
        super.onCheckAuthCodeSuccess()
    }

    protected abstract fun getPresenter(): SendAuthCodePresenter


    private interface InnerPresenter {
        fun getAuthCodeSendTime()
        fun sendAuthCode()
        fun dispatchSendAuthCode()
    }

    /**
     * Binds the generic steps to the phone-specific presenter calls, using the number captured
     * when the address arrived.
     */
    private inner class PhoneInnerPresenter(val phone: String, val countryCode: String) :
        InnerPresenter {
        override fun getAuthCodeSendTime() {
            getPresenter().getPhoneAuthCodeSendTime(phone, countryCode)
        }

        override fun sendAuthCode() {
            loadingDialogHelper?.show(false)
            getPresenter().sendPhoneAuthCode(phone, countryCode)
        }

        override fun dispatchSendAuthCode() {
            onSendAutoCodeListener(phone, countryCode, null)
        }
    }

    /**
     * Same steps as the phone helper, but sent to the email address.
     */
    private inner class EmailInnerPresenter(val mail: String) : InnerPresenter {
        override fun getAuthCodeSendTime() {
            getPresenter().getEmailAuthCodeSendTime(mail)
        }

        override fun sendAuthCode() {
            loadingDialogHelper?.show(false)
            getPresenter().sendEmailAuthCode(mail)
        }

        override fun dispatchSendAuthCode() {
            onSendAutoCodeListener(null, null, mail)
        }
    }
}
