/*
 * Screen where the user enters a verification code sent by email or to a phone, before going on to
 * change the password. setAccount stores the account, picks an email or phone InnerPresenter and
 * queues onSetAccount through eventDispatcher. onSetAccount clears the code field, shows where the
 * code was sent and asks for the last send time. onGetAuthCodeSendTime then resumes the 60-second
 * resend countdown or sends a new code at once. The presenter answers through the contract
 * callbacks, which update the countdown text, the resend link and the loading dialog.
 */
package com.norrerix.smartbike.fragment

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import com.norrerix.smartbike.R
import com.norrerix.smartbike.base.BaseFragment
import com.norrerix.smartbike.custom.SeparatedEditText
import com.norrerix.smartbike.mvp.contract.AuthCodeModifyPasswordContract
import com.norrerix.smartbike.mvp.presenter.AuthCodeModifyPasswordPresenter
import com.norrerix.smartbike.utils.LifecycleEventDispatcher
import com.yankaibang.plugin.ClickAntiShakeHelper

class AuthCodeModifyPasswordFragment : BaseFragment(), AuthCodeModifyPasswordContract.View,
    SeparatedEditText.TextChangedListener {
  private val presenter by lazy { AuthCodeModifyPasswordPresenter(this) }
  /**
   * Seconds the user must wait between code sends; used for both fresh and resumed countdowns.
   */
  private val sendAuthCountDown = 60L


  private var phone: String? = null

  private var countryCode: String? = null

  private var mail: String? = null
  private var innerPresenter: InnerPresenter? = null


  /**
   * Receives phone, country code, mail and the typed code; the default does nothing.
   */
  var toModifyPasswordViewListener: (String?, String?, String?, String) -> Unit = { _, _, _, _ -> }

  private val eventDispatcher = LifecycleEventDispatcher()

  private val onSetAccountEvent = 0x001

  private val onSetAccountRunnable = Runnable { onSetAccount() }


  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {

    return inflater.inflate(R.layout.fragment_auth_code_modify_password, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Each click listener owns its own ClickAntiShakeHelper, and clicks that its check rejects are
    // dropped.
    view.findViewById<TextView>(R.id.text_send_again).setOnClickListener(object : View.OnClickListener {
      private val clickHelper = ClickAntiShakeHelper()

      override fun onClick(v: View) {
        if (!clickHelper.check(v)) {
          return
        }
        sendAuthCode()
      }
    })
    view.findViewById<SeparatedEditText>(R.id.edit_serial_number).setTextChangedListener(this)
    view.findViewById<Button>(R.id.btn_next_step).setOnClickListener(object : View.OnClickListener {
      private val clickHelper = ClickAntiShakeHelper()

      override fun onClick(v: View) {
        if (!clickHelper.check(v)) {
          return
        }
        toModifyPasswordActivity()
      }
    })

    lifecycle.addObserver(presenter)
    lifecycle.addObserver(eventDispatcher)
  }

  override fun textCompleted(s: CharSequence?) {
    // The next button stays enabled only while the code field reports complete text.
    view!!.findViewById<Button>(R.id.btn_next_step).isEnabled = true
  }

  override fun textChanged(s: CharSequence?) {
    view!!.findViewById<Button>(R.id.btn_next_step).isEnabled = false
  }


  private fun toModifyPasswordActivity() {
    toModifyPasswordViewListener(
      phone,
      countryCode,
      mail,
      view!!.findViewById<SeparatedEditText>(R.id.edit_serial_number).text.toString()
    )
  }

  fun setAccount(phone: String?, countryCode: String?, mail: String?) {
    this.phone = phone
    this.countryCode = countryCode
    this.mail = mail
    // Mail wins when both are given; if there is neither a mail nor a full phone and country pair,
    // innerPresenter keeps its previous value, which may be null, so the later calls do nothing.
    if (mail != null) {
      innerPresenter = EmailInnerPresenter(mail)
    } else if (phone != null && countryCode != null) {
      innerPresenter = PhoneInnerPresenter(phone, countryCode)
    }
    // The event uses a fixed id and one shared Runnable; onSetAccount dereferences view!!, so it
    // must run while the view exists.
    eventDispatcher.putEvent(onSetAccountEvent, onSetAccountRunnable)
  }

  private fun onSetAccount() {
    view!!.findViewById<SeparatedEditText>(R.id.edit_serial_number).setText(null)
    innerPresenter?.updateSendMessage()
    getAuthCodeSendTime()
  }

  private fun getAuthCodeSendTime() {
    innerPresenter?.getAuthCodeSendTime()
  }

  override fun onGetAuthCodeSendTime(sendTime: Long) {
    // sendTime must be on the elapsedRealtime clock in milliseconds. Example: a send 20,500 ms ago
    // gives 20 s elapsed (integer division) and a 40 s countdown; at 60 s or more, a new code is
    // sent at once.
    val elapsedTime = (SystemClock.elapsedRealtime() - sendTime) / 1000
    val countDownTime = sendAuthCountDown - elapsedTime
    if (countDownTime > 0) {
      presenter.startCountdown(countDownTime)
    } else {
      sendAuthCode()
    }
  }

  private fun sendAuthCode() {
    innerPresenter?.sendAuthCode()

  }

  override fun onSendAutoCodeSuccess() {
    loadingDialogHelper?.dismiss()
    // A successful send always restarts the full countdown, even if one was running.
    presenter.startCountdown(sendAuthCountDown)
  }

  override fun onCountDown(time: Long) {
    // A positive time shows the remaining seconds and disables resend; zero or less clears the
    // text and enables resend again.
    view!!.findViewById<TextView>(R.id.text_countdown).text =
      if (time > 0) getString(R.string.time_with_second_unit, time) else null
    view!!.findViewById<TextView>(R.id.text_send_again).isEnabled = time <= 0
  }

  override fun showErrMsg(message: String) {
    // This also closes the loading dialog that sendAuthCode opened, so a failed send doesn't leave
    // it showing.
    loadingDialogHelper?.dismiss()
    activity?.let {
      Toast.makeText(it, message, Toast.LENGTH_SHORT).show()
    }

  }


  private inner class PhoneInnerPresenter(private val phone: String, private val countryCode: String) :
    InnerPresenter {

    override fun updateSendMessage() {
      // Shows the destination as the country code and phone number formatted together.
      view!!.findViewById<TextView>(R.id.text_send_message).text = getString(
        R.string.send_auth_code_to,
        getString(R.string.phone_with_country_code, countryCode, phone)
      )
    }

    override fun getAuthCodeSendTime() {
      presenter.getPhoneAuthCodeSendTime(phone, countryCode)
    }

    override fun sendAuthCode() {
      // The dialog opened here is closed in onSendAutoCodeSuccess or showErrMsg.
      loadingDialogHelper?.show(false)
      presenter.sendPhoneAuthCode(phone, countryCode)
    }
  }

  private inner class EmailInnerPresenter(private val mail: String) : InnerPresenter {
    override fun updateSendMessage() {
      view!!.findViewById<TextView>(R.id.text_send_message).text =
        getString(
          R.string.send_auth_code_to,
          mail
        )
    }

    override fun getAuthCodeSendTime() {
      presenter.getEmailAuthCodeSendTime(mail)
    }

    override fun sendAuthCode() {
      loadingDialogHelper?.show(false)
      presenter.sendEmailAuthCode(mail)
    }

  }

  /**
   * These are the three account-specific steps, called in order by onSetAccount and again by each
   * resend.
   */
  private interface InnerPresenter {
    fun updateSendMessage()
    fun getAuthCodeSendTime()
    fun sendAuthCode()
  }

}
