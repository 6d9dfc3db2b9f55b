/*
 * Lets the user replace the phone number or email on an account, with each change confirmed by a
 * code. A caller first picks the mode with phoneStyle or emailStyle. That call stores the current
 * account and the earlier code, installs a phone or email InnerPresenter, and hands a UI-setup
 * runnable to a LifecycleEventDispatcher that observes this fragment's lifecycle. Text edits ask
 * SendAuthCodePresenter when a code was last sent so the resend countdown can resume. The get-code
 * link sends a new code, and confirm validates the input and passes old and new values to
 * ChangeAccountPresenter, whose success ends in a toast and OnePassLoginModel.onePassLogin().
 */
package com.norrerix.smartbike.fragment

import android.os.Bundle
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import com.norrerix.smartbike.R
import com.norrerix.smartbike.base.BaseFragment
import com.norrerix.smartbike.bean.Attribute
import com.norrerix.smartbike.mvp.contract.ChangeAccountContract
import com.norrerix.smartbike.mvp.contract.SendAuthCodeContract
import com.norrerix.smartbike.mvp.model.AttributeModel
import com.norrerix.smartbike.mvp.model.OnePassLoginModel
import com.norrerix.smartbike.mvp.presenter.ChangeAccountPresenter
import com.norrerix.smartbike.mvp.presenter.SendAuthCodePresenter
import com.norrerix.smartbike.utils.LifecycleEventDispatcher
import com.norrerix.smartbike.utils.LoadingDialogHelper
import com.norrerix.smartbike.utils.ResUtil

/**
 * Acts as the view for both presenters and as the TextWatcher shared by the phone and email
 * fields. Mode-specific work is delegated to whichever InnerPresenter is installed.
 */
class ChangeAccountFragment : BaseFragment(), SendAuthCodeContract.View,
    ChangeAccountContract.View, TextWatcher {
    /**
     * phone, countryCode, mail and authCode come from phoneStyle or emailStyle, not from the edit
     * fields. changeAccount sends them as the first value of each old/new pair.
     */
    private var phone: String? = null
    private var countryCode: String? = null
    private var mail: String? = null
    private var authCode: String? = null
    /**
     * Sends codes, looks up the last send time and runs the countdown. It reports back through
     * onGetAuthCodeSendTime, onSendAutoCodeSuccess, onCountDown and showErrMsg.
     */
    private val presenter: SendAuthCodePresenter = SendAuthCodePresenter(
        this,
        14,
        24
    )
    private val changeAccountPresenter: ChangeAccountPresenter = ChangeAccountPresenter(this)
    /**
     * Stays null until phoneStyle or emailStyle succeeds. While it is null, edits, the get-code
     * link and confirm all do nothing.
     */
    private var innerPresenter: InnerPresenter? = null

    /**
     * Length of the resend countdown in seconds; onGetAuthCodeSendTime subtracts whole elapsed
     * seconds from it.
     */
    private val sendAuthCountDown: Long = SEND_AUTH_COUNTDOWN

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_change_account, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both edit fields share this TextWatcher, so an edit in either one triggers a send-time
        // lookup for the active mode.
        requireView().findViewById<TextView>(R.id.text_get_auth_code).setOnClickListener { v -> sendAuthCode() }
        requireView().findViewById<EditText>(R.id.edit_phone_account).addTextChangedListener(this)
        requireView().findViewById<EditText>(R.id.edit_email_account).addTextChangedListener(this)
        requireView().findViewById<Button>(R.id.btn_confirm).setOnClickListener { v -> onConfirmClick() }
        // Registering the dispatcher as an observer is what lets the runnable queued by phoneStyle
        // or emailStyle react to lifecycle events.
        lifecycle.addObserver(presenter)
        lifecycle.addObserver(changeAccountPresenter)
        lifecycle.addObserver(eventDispatcher)
    }

    /**
     * If phone or countryCode is null, it returns without touching state, so the previous mode, if
     * any, stays active. Otherwise it replaces any earlier strategy with a phone one bound to this
     * country code.
     */
    fun phoneStyle(phone: String?, countryCode: String?, authCode: String) {
        if (phone == null || countryCode == null) {
            return
        }
        this.phone = phone
        this.countryCode = countryCode
        this.authCode = authCode
        innerPresenter = PhoneInnerPresenter(countryCode)
        // The runnable calls onSetAccount, which reads innerPresenter when it runs, so the
        // strategy installed last decides the UI.
        eventDispatcher.putEvent(onSetAccountEvent, onSetAccountRunnable)
    }

    /**
     * If mail is null it returns without changing anything. The stored phone and countryCode are
     * left as they were.
     */
    fun emailStyle(mail: String?, authCode: String) {
        if (mail == null) {
            return
        }
        this.mail = mail
        this.authCode = authCode
        innerPresenter = EmailInnerPresenter()
        eventDispatcher.putEvent(onSetAccountEvent, onSetAccountRunnable)
    }

    /**
     * Shows the edit field for the active mode and hides the other; does nothing if no mode has
     * been chosen.
     */
    private fun onSetAccount() {
        val innerPresenter = this.innerPresenter
        if (innerPresenter == null) {
            return
        }
        innerPresenter.initUI()
    }

    override fun afterTextChanged(s: Editable?) {
        getAuthCodeSendTime()
    }

    private fun getAuthCodeSendTime() {
        val innerPresenter = this.innerPresenter
        if (innerPresenter != null) {
            innerPresenter.getAuthCodeSendTime()
        }
    }

    /**
     * sendTime must be on the SystemClock.elapsedRealtime clock in milliseconds, because it is
     * subtracted from that value. Integer division truncates: a code sent 15,500 ms ago gives
     * timePass 15 and countdown 60 - 15 = 45. A code sent more than 60 s ago gives a negative
     * countdown.
     */
    override fun onGetAuthCodeSendTime(sendTime: Long) {
        val elapsedRealtime: Long = SystemClock.elapsedRealtime()
        val timePass: Long = (elapsedRealtime - sendTime) / 1000
        val countdown: Long = sendAuthCountDown - timePass
        presenter.startCountdown(countdown)
    }

    private fun sendAuthCode() {
        val innerPresenter = this.innerPresenter
        if (innerPresenter != null) {
            innerPresenter.sendAuthCode()
        }
    }

    /**
     * A fresh send restarts the full 60-second countdown and closes the loading dialog opened by
     * sendAuthCode.
     */
    override fun onSendAutoCodeSuccess() {
        val loadingDialogHelper: LoadingDialogHelper? = this.loadingDialogHelper
        loadingDialogHelper?.dismiss()
        presenter.startCountdown(sendAuthCountDown)
    }

    override fun onCountDown(time: Long) {
        // For any positive time the link shows the remaining seconds and is disabled. At zero or
        // below it shows the get-code text and is clickable again.
        requireView().findViewById<TextView>(R.id.text_get_auth_code).text = if (time > 0) getString(
            R.string.time_with_second_unit,
            time
        ) else getString(R.string.get_auth_code)
        requireView().findViewById<TextView>(R.id.text_get_auth_code).isEnabled = time <= 0
    }

    private fun onConfirmClick() {
        val innerPresenter = this.innerPresenter
        if (innerPresenter != null) {
            innerPresenter.changeAccount()
        }
    }

    /**
     * The toast text comes from the active strategy, so phone and email changes show different
     * messages. The toast is skipped when there is no strategy or the fragment is detached, but
     * the dialog is still dismissed and one-pass login still runs.
     */
    override fun onChangeAccountSuccess() {
        val message: String? = innerPresenter?.changeAccountSuccessMessage
        val activity = getActivity()
        if (message != null && activity != null) {
            val toast: Toast =
                Toast.makeText(activity, message, Toast.LENGTH_SHORT)
            toast.show()
        }
        val loadingDialogHelper: LoadingDialogHelper? = this.loadingDialogHelper
        loadingDialogHelper?.dismiss()
        OnePassLoginModel.onePassLogin()
    }

    /**
     * Shared error path for both presenters, so it closes whichever loading dialog a send or
     * change request opened.
     */
    override fun showErrMsg(message: String) {
        val loadingDialogHelper: LoadingDialogHelper? = this.loadingDialogHelper
        loadingDialogHelper?.dismiss()
        val activity = getActivity()
        if (activity != null) {
            val toast: Toast =
                Toast.makeText(activity, message, Toast.LENGTH_SHORT)
            toast.show()
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    /**
     * Forwards to the default implementation in SendAuthCodeContract.View.
     */
    override fun onCheckAuthCodeSuccess() {
        super<SendAuthCodeContract.View>.onCheckAuthCodeSuccess()
    }

    /**
     * Strategy for one account kind: which field is shown, how it is validated, and which
     * presenter calls it makes.
     */
    private interface InnerPresenter {
        fun initUI()
        fun getAuthCodeSendTime()
        fun sendAuthCode()
        fun changeAccount()
        val changeAccountSuccessMessage: String?
    }

    /**
     * Reads the new number from the phone field and pairs it with the country code fixed at
     * construction.
     */
    private inner class PhoneInnerPresenter internal constructor(countryCode: String) : InnerPresenter {
        override val changeAccountSuccessMessage: String
        val countryCode: String

        init {
            this.countryCode = countryCode
            changeAccountSuccessMessage = ResUtil.getString(R.string.change_phone_success)
        }

        override fun initUI() {
            // INVISIBLE, unlike GONE, keeps the hidden field's layout space.
            requireView().findViewById<EditText>(R.id.edit_phone_account).setVisibility(View.VISIBLE)
            requireView().findViewById<EditText>(R.id.edit_email_account).setVisibility(View.INVISIBLE)
        }

        override fun getAuthCodeSendTime() {
            val phone: String = requireView().findViewById<EditText>(R.id.edit_phone_account).getText().toString()
            presenter.getPhoneAuthCodeSendTime(phone, countryCode)
        }

        /**
         * An empty number shows a hint and returns before the loading dialog opens, so no dialog
         * is left waiting for a callback.
         */
        override fun sendAuthCode() {
            val phone: String = requireView().findViewById<EditText>(R.id.edit_phone_account).getText().toString()
            if (phone.isEmpty()) {
                val activity = getActivity()
                if (activity != null) {
                    val toast: Toast = Toast.makeText(
                        activity,
                        R.string.phone_number_hint,
                        Toast.LENGTH_SHORT
                    )
                    toast.show()
                }
                return
            }
            val helper: LoadingDialogHelper? = loadingDialogHelper
            helper?.show(false)
            presenter.sendPhoneAuthCode(phone, countryCode)
        }

        /**
         * Checks run in order, number first and then code, so only the first problem is reported.
         */
        override fun changeAccount() {
            val phone: String = requireView().findViewById<EditText>(R.id.edit_phone_account).getText().toString()
            if (phone.isEmpty()) {
                val activity = getActivity()
                if (activity != null) {
                    val toast: Toast = Toast.makeText(
                        activity,
                        R.string.phone_number_hint,
                        Toast.LENGTH_SHORT
                    )
                    toast.show()
                }
                return
            }
            val authCode: String = requireView().findViewById<EditText>(R.id.edit_auth_code).getText().toString()
            if (authCode.isEmpty()) {
                val activity = getActivity()
                if (activity != null) {
                    val toast: Toast = Toast.makeText(
                        activity,
                        R.string.auth_code_hint,
                        Toast.LENGTH_SHORT
                    )
                    toast.show()
                }
                return
            }
            val helper: LoadingDialogHelper? = loadingDialogHelper
            helper?.show()
            // Arguments are the stored phone, the entered phone, null for both email slots, the
            // stored code and the entered code.
            changeAccountPresenter.changeAccount(
                this@ChangeAccountFragment.phone,
                phone, null, null,
                this@ChangeAccountFragment.authCode, authCode
            )
        }
    }

    /**
     * Takes its format rule from the SMS_REX attribute. If that attribute or its value is missing,
     * regex is null and only emptiness is checked.
     */
    private inner class EmailInnerPresenter internal constructor() : InnerPresenter {
        override val changeAccountSuccessMessage: String
        private val regex: Regex?

        init {
            changeAccountSuccessMessage = ResUtil.getString(R.string.change_email_success)
            val smsRexAttribute: Attribute? = AttributeModel.getAttribute("SMS_REX")
            regex = smsRexAttribute?.value?.toRegex()
        }

        override fun initUI() {
            requireView().findViewById<EditText>(R.id.edit_phone_account).setVisibility(View.INVISIBLE)
            requireView().findViewById<EditText>(R.id.edit_email_account).setVisibility(View.VISIBLE)
        }

        override fun getAuthCodeSendTime() {
            val email: String = requireView().findViewById<EditText>(R.id.edit_email_account).getText().toString()
            presenter.getEmailAuthCodeSendTime(email)
        }

        override fun sendAuthCode() {
            val email: String = requireView().findViewById<EditText>(R.id.edit_email_account).getText().toString()
            if (email.isEmpty()) {
                val activity = getActivity()
                if (activity != null) {
                    val toast: Toast =
                        Toast.makeText(activity, R.string.email_hint, Toast.LENGTH_SHORT)
                    toast.show()
                }
                return
            }
            // Regex.matches needs the whole input to match, so an address with extra text around a
            // valid part is rejected.
            if (regex != null && !regex.matches(email)) {
                val activity = getActivity()
                if (activity != null) {
                    val toast: Toast = Toast.makeText(
                        activity,
                        R.string.invalid_email_address_hint,
                        Toast.LENGTH_SHORT
                    )
                    toast.show()
                }
                return
            }
            val helper: LoadingDialogHelper? = loadingDialogHelper
            helper?.show(false)
            presenter.sendEmailAuthCode(email)
        }

        /**
         * Validation order is: empty address, then address format, then empty code. The first
         * failure shows its hint and stops.
         */
        override fun changeAccount() {
            val mail: String = requireView().findViewById<EditText>(R.id.edit_email_account).getText().toString()
            if (mail.isEmpty()) {
                val activity = getActivity()
                if (activity != null) {
                    val toast: Toast =
                        Toast.makeText(activity, R.string.email_hint, Toast.LENGTH_SHORT)
                    toast.show()
                }
                return
            }
            if (regex != null && !regex.matches(mail)) {
                val activity = getActivity()
                if (activity != null) {
                    val toast: Toast = Toast.makeText(
                        activity,
                        R.string.invalid_email_address_hint,
                        Toast.LENGTH_SHORT
                    )
                    toast.show()
                }
                return
            }
            val authCode: String = requireView().findViewById<EditText>(R.id.edit_auth_code).getText().toString()
            if (authCode.isEmpty()) {
                val activity = getActivity()
                if (activity != null) {
                    val toast: Toast = Toast.makeText(
                        activity,
                        R.string.auth_code_hint,
                        Toast.LENGTH_SHORT
                    )
                    toast.show()
                }
                return
            }
            val helper: LoadingDialogHelper? = loadingDialogHelper
            helper?.show()
            // Mirrors the phone call: null for both phone slots, then the stored mail, the entered
            // mail, the stored code and the entered code.
            changeAccountPresenter.changeAccount(
                null, null, this@ChangeAccountFragment.mail,
                mail, this@ChangeAccountFragment.authCode, authCode
            )
        }
    }

    companion object {
        private const val SEND_AUTH_COUNTDOWN: Long = 60

        /**
         * Key under which the UI-setup runnable is queued; phoneStyle and emailStyle both use it.
         */
        private const val onSetAccountEvent: Int = 1
    }

    /**
     * Property initializers run at construction, so the dispatcher and runnable exist before
     * onViewCreated, phoneStyle or emailStyle can use them.
     */
    private val eventDispatcher: LifecycleEventDispatcher = LifecycleEventDispatcher()
    private val onSetAccountRunnable: Runnable = Runnable(fun() {
        onSetAccount()
    })
}
