/*
 * Collects a phone number or an email address on two ViewPager pages and routes the user to
 * password login or verification-code login. The Next button calls the active InnerPresenter,
 * which shows a loading dialog and asks InputAccountPresenter for the account's flags; the result
 * returns through the contract callbacks, which dismiss that dialog and choose the next step. On
 * the code path, the last send time decides whether to reuse a recent code or send a new one, with
 * phone sends going through a picture-code dialog first. innerPresenter is swapped whenever the
 * page changes, so every step reads the account from the visible page. accountFlags is stored on
 * success and read later by the navigation methods.
 */
package com.norrerix.smartbike.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.viewpager.widget.ViewPager

import com.norrerix.smartbike.R
import com.norrerix.smartbike.activity.AuthCodeLoginActivity
import com.norrerix.smartbike.activity.PasswordLoginActivity
import com.norrerix.smartbike.activity.WebActivity
import com.norrerix.smartbike.adapter.MyViewAdapter
import com.norrerix.smartbike.base.BaseFragment
import com.norrerix.smartbike.bean.AccountFlags
import com.norrerix.smartbike.bean.CountryCodeInfo
import com.norrerix.smartbike.custom.CountryCodeWindow
import com.norrerix.smartbike.databinding.FragmentInputAccountBinding
import com.norrerix.smartbike.databinding.LayoutInputEmailAccountBinding
import com.norrerix.smartbike.databinding.LayoutInputPhoneAccountBinding
import com.norrerix.smartbike.dialog.PicAuthCodeDialog
import com.norrerix.smartbike.mvp.contract.InputAccountContract
import com.norrerix.smartbike.mvp.model.AttributeModel
import com.norrerix.smartbike.mvp.model.CountryCodeModel
import com.norrerix.smartbike.mvp.presenter.InputAccountPresenter
import com.norrerix.smartbike.utils.PrivacyHelper
import com.norrerix.smartbike.utils.UrlUtil

class InputAccountFragment : BaseFragment(), InputAccountContract.View, ViewPager.OnPageChangeListener,
    TextWatcher {
    private var _binding: FragmentInputAccountBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it at any other time throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    /**
     * Both page bindings are created in getAdapter and cleared in onDestroyView. They are read
     * null-safely because delayed callbacks can run after the view is gone.
     */
    private var inputPhoneBinding: LayoutInputPhoneAccountBinding? = null
    private var inputEmailBinding: LayoutInputEmailAccountBinding? = null
    private val presenter: InputAccountPresenter = InputAccountPresenter(this@InputAccountFragment)
    private val phoneInnerPresenter = PhoneInnerPresenter()
    private val emailInnerPresenter = EmailInnerPresenter()
    /**
     * Starts as the phone helper to match page 0; onPageSelected replaces it.
     */
    private var innerPresenter: InnerPresenter = phoneInnerPresenter
    /**
     * Set by onGetAccountFlagsSuccess. While it is null, the navigation methods return without
     * starting anything.
     */
    private var accountFlags: AccountFlags? = null
    /**
     * Resend cooldown in seconds, compared with whole seconds elapsed in onGetAuthCodeSendTime.
     */
    private val sendAuthCountDown = 60L
    /**
     * Lazy, so requireContext runs only on the first dropdown click, when the fragment is
     * attached. A pick closes the window and then applies the chosen country code.
     */
    private val window by lazy {
        CountryCodeWindow(requireContext(), -2, -2).apply {
            setOnItemClickListener {
                dismiss()
                onCountryCodeClick(it)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentInputAccountBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        inputPhoneBinding = null
        inputEmailBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewPager.defaultSmoothScroll = false
        binding.viewPager.adapter = getAdapter()
        binding.tab.setupWithViewPager(binding.viewPager)
        binding.btnNext.setOnClickListener {
            getAccountFlags()
        }
        binding.textUsingHelp.setOnClickListener {
            showUsingHelp()
        }
        binding.viewPager.addOnPageChangeListener(this)
        // Deferred with post. Calling onPageSelected explicitly makes innerPresenter and the
        // button state match the current page, because adding the page listener does not report
        // the page already shown.
        binding.viewPager.post {
            inputPhoneBinding?.textPhoneCode?.setOnClickListener {
                window.showAsDropDown(it)
            }
            inputPhoneBinding?.editPhoneAccount?.addTextChangedListener(this)
            inputEmailBinding?.editEmailAccount?.addTextChangedListener(this)
            onPageSelected(binding.viewPager.currentItem)
            // Applies the stored country info, which sets the phone regex and code before any
            // input is checked.
            onCountryCodeClick(CountryCodeModel.getCountryCodeInfo())
        }
        // When the SMS_REX attribute is absent, the regex stays null and the email page only
        // requires the agreement box.
        emailInnerPresenter.regex = AttributeModel.getAttribute("SMS_REX")?.value?.toRegex()
        PrivacyHelper.initPrivacyTextView(binding.textRegisterAgree, getString(R.string.register_agree))
        // Toggling the agreement box re-evaluates the button for the active page only.
        binding.cbRegisterAgree.setOnClickListener { innerPresenter.updateBtnNextEnable() }
        // Registers the presenter with this fragment's lifecycle before the two requests below are
        // issued.
        lifecycle.addObserver(presenter)
        presenter.getCountryCodeInfo()
        presenter.getAttributes()
    }

    /**
     * Inflates both pages with the pager as parent but not attached to it. The list order fixes
     * page 0 as phone and page 1 as email, which onPageSelected relies on.
     */
    private fun getAdapter(): MyViewAdapter {
        val context = binding.viewPager.context
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inputPhoneBinding =
            LayoutInputPhoneAccountBinding.inflate(inflater, binding.viewPager, false)
        inputEmailBinding =
            LayoutInputEmailAccountBinding.inflate(inflater, binding.viewPager, false)
        return MyViewAdapter(
            listOf(
                MyViewAdapter.ViewInfo(inputPhoneBinding!!.root, getString(R.string.login_by_phone)),
                MyViewAdapter.ViewInfo(inputEmailBinding!!.root, getString(R.string.login_by_email)),
            )
        )
    }

    /**
     * A null country code becomes an empty string, so the label reads "+". For example, "86" shows
     * "+86". A null regex turns off phone validation, and the button is rechecked against
     * whichever page is active.
     */
    internal fun onCountryCodeClick(countryCodeInfo: CountryCodeInfo) {
        val countryCode = countryCodeInfo.countryCode ?: ""
        inputPhoneBinding?.textPhoneCode?.text = "+$countryCode"
        CountryCodeModel.country = countryCodeInfo.country
        phoneInnerPresenter.countryCode = countryCode
        phoneInnerPresenter.regex = countryCodeInfo.regex?.toRegex()
        innerPresenter.updateBtnNextEnable()
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit

    override fun onPageSelected(page: Int) {
        // Any page index other than 0 selects the email helper.
        innerPresenter = if (page == 0) {
            phoneInnerPresenter
        } else {
            emailInnerPresenter
        }
        innerPresenter.updateBtnNextEnable()
    }

    override fun onPageScrollStateChanged(state: Int) = Unit

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    /**
     * Both input fields share this watcher, but only the active helper re-evaluates. Typing in the
     * other page's field therefore checks the visible page's input.
     */
    override fun afterTextChanged(s: Editable?) {
        innerPresenter.updateBtnNextEnable()
    }

    // 显示使用帮助
    private fun showUsingHelp() {
        val context: Context = this.context ?: return
        val url: String = UrlUtil.getHelpUrl(context, "")
        // FLAG_ACTIVITY_NEW_TASK starts the help page in a new task.
        val intent = Intent(context, WebActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .putExtra(WebActivity.TITLE, context.getString(R.string.using_help_title))
            .putExtra(WebActivity.URL, url)
        context.startActivity(intent)
    }

    // 获取账户信息
    private fun getAccountFlags() {
        innerPresenter.getAccountFlags()
    }

    // 获取账户信息成功
    override fun onGetAccountFlagsSuccess(accountFlags: AccountFlags) {
        loadingDialogHelper?.dismiss()
        this.accountFlags = accountFlags
        // psdFlag is tested first, so an account with both flags goes to password login. An
        // account with neither flag gets a toast, which is skipped if the fragment is detached.
        when {
            accountFlags.psdFlag -> {
                toPasswordLoginActivity()
            }

            accountFlags.authCodeFlag -> {
                getAuthCodeSendTime()
            }

            else -> {
                Toast.makeText(activity ?: return, R.string.unsupport_account, Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    // 获取验证码发送时间
    private fun getAuthCodeSendTime() {
        innerPresenter.getAuthCodeSendTime()
    }

    // 获取验证码发送时间成功
    override fun onGetAuthCodeSendTime(sendTime: Long) {
        loadingDialogHelper?.dismiss()
        // sendTime is compared with elapsedRealtime, so it is treated as milliseconds since boot.
        // If it was 25,000 ms ago, lastSend is 25 and countDown is 35, so the existing code is
        // reused. Integer division truncates, so 59,999 ms still gives countDown 1. At 60,000 ms
        // or more, a new code is sent.
        val lastSend = (SystemClock.elapsedRealtime() - sendTime) / 1000
        val countDown = sendAuthCountDown - lastSend
        if (countDown > 0) {
            toAuthCodeLoginActivity()
        } else {
            // Only phone sends require a picture code, and the dialog receives the raw phone text.
            // The email path sends with null.
            if (innerPresenter is PhoneInnerPresenter) {
                val dialog = PicAuthCodeDialog(inputPhoneBinding?.editPhoneAccount?.text?.toString() ?: "")
                dialog.onConfirmListener = {
                    sendAuthCode(it)
                }
                // The dialog's confirm callback passes the entered picture code to sendAuthCode.
                lifecycleDialogHelper.show(dialog)
            } else {
                sendAuthCode(null)
            }
        }
    }

    // 发送验证码
    private fun sendAuthCode(picAuthCode: String?) {
        innerPresenter.sendAuthCode(picAuthCode)
    }

    // 发送验证码成功
    override fun onSendAutoCodeSuccess() {
        // After a successful send, the flags stored earlier are reused for navigation.
        loadingDialogHelper?.dismiss()
        toAuthCodeLoginActivity()
    }

    // 跳转到密码登录
    private fun toPasswordLoginActivity() {
        innerPresenter.toPasswordLoginActivity()
    }

    // 跳转到验证码登录
    private fun toAuthCodeLoginActivity() {
        innerPresenter.toAuthCodeLoginActivity()
    }

    /**
     * Also closes the loading dialog left by whichever request failed. The toast is skipped when
     * the fragment is detached.
     */
    override fun showErrMsg(message: String) {
        loadingDialogHelper?.dismiss()
        Toast.makeText(activity ?: return, message, Toast.LENGTH_SHORT).show()
    }

    // Presenter
    private interface InnerPresenter {
        fun updateBtnNextEnable()
        fun getAccountFlags()
        fun getAuthCodeSendTime()
        fun sendAuthCode(picAuthCode: String?)
        fun toPasswordLoginActivity()
        fun toAuthCodeLoginActivity()
    }

    private inner class EmailInnerPresenter : InnerPresenter {
        /**
         * Trimmed, unlike the phone value, so surrounding spaces never affect validation or
         * requests.
         */
        private val mail: String
            get() = inputEmailBinding?.editEmailAccount?.text?.toString()?.trim() ?: ""
        var regex: Regex? = null

        override fun updateBtnNextEnable() {
            // The regex must match the whole trimmed text. If the regex is null, the elvis
            // operator yields true and only the checkbox matters.
            binding.btnNext.isEnabled = binding.cbRegisterAgree.isChecked && regex?.let {
                it.matches(mail)
            } ?: true
        }

        override fun getAccountFlags() {
            loadingDialogHelper?.show(false)
            presenter.getEmailAccountFlags(mail)
        }

        override fun getAuthCodeSendTime() {
            loadingDialogHelper?.show(false)
            presenter.getEmailAuthCodeSendTime(mail)
        }

        /**
         * picAuthCode is ignored, because email sends need no picture code.
         */
        override fun sendAuthCode(picAuthCode: String?) {
            loadingDialogHelper?.show(false)
            presenter.sendEmailAuthCode(mail)
        }

        override fun toPasswordLoginActivity() {
            // Passes null for phone and country code and supplies the mail address instead.
            val context = context ?: return
            val accountFlags = accountFlags ?: return
            startActivity(
                PasswordLoginActivity.getIntent(context, null, null, mail, accountFlags)
            )
        }

        override fun toAuthCodeLoginActivity() {
            val context = context ?: return
            val accountFlags = accountFlags ?: return
            startActivity(AuthCodeLoginActivity.getIntent(context, null, null, mail, accountFlags))
        }
    }

    private inner class PhoneInnerPresenter : InnerPresenter {
        private val phone: String
            get() = inputPhoneBinding?.editPhoneAccount?.text?.toString() ?: ""
        var regex: Regex? = null
        /**
         * Stored without the "+" prefix. It is set only by onCountryCodeClick and sent with every
         * phone request.
         */
        var countryCode: String = ""

        override fun updateBtnNextEnable() {
            // Checks the untrimmed phone text against the whole-string regex chosen for the
            // selected country.
            binding.btnNext.isEnabled = binding.cbRegisterAgree.isChecked && regex?.let {
                it.matches(phone)
            } ?: true
        }

        override fun getAccountFlags() {
            loadingDialogHelper?.show(false)
            presenter.getPhoneAccountFlags(phone, countryCode)
        }

        override fun getAuthCodeSendTime() {
            loadingDialogHelper?.show(false)
            presenter.getPhoneAuthCodeSendTime(phone, countryCode)
        }

        /**
         * Forwards the picture code from the dialog, or null if none was entered.
         */
        override fun sendAuthCode(picAuthCode: String?) {
            loadingDialogHelper?.show(false)
            presenter.sendPhoneAuthCode(phone, countryCode, picAuthCode)
        }

        override fun toPasswordLoginActivity() {
            val context = context ?: return
            // The mail argument is null here, the reverse of the email helper.
            val accountFlags = accountFlags ?: return
            startActivity(
                PasswordLoginActivity.getIntent(
                    context,
                    phone,
                    countryCode,
                    null,
                    accountFlags
                )
            )
        }

        override fun toAuthCodeLoginActivity() {
            val context = context ?: return
            val accountFlags = accountFlags ?: return
            startActivity(
                AuthCodeLoginActivity.getIntent(
                    context,
                    phone,
                    countryCode,
                    null,
                    accountFlags
                )
            )
        }
    }
}
