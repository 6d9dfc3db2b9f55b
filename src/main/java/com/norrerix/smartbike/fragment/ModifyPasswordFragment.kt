/*
 * Lets the user enter a new password twice and submits it with an auth code and account
 * identifiers supplied by the host. The host calls setAccount and sets authCode before confirming.
 * Only authCode survives instance-state saving, and it is restored only when nothing has set it
 * meanwhile; phone, country code and mail are not saved. A text watcher keeps the confirm button
 * enabled only for valid matching input. A click shows a loading dialog and hands off to the
 * presenter, which answers through onSetPasswordSuccess or showErrMsg; both dismiss the dialog.
 */
package com.norrerix.smartbike.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.norrerix.smartbike.R
import com.norrerix.smartbike.base.BaseFragment
import com.norrerix.smartbike.databinding.FragmentModifyPasswordBinding
import com.norrerix.smartbike.mvp.contract.SetPasswordContract
import com.norrerix.smartbike.mvp.presenter.SetPasswordPresenter

import org.jetbrains.anko.toast

class ModifyPasswordFragment : BaseFragment(), SetPasswordContract.View, TextWatcher {

    companion object {
        // 验证码
        private const val EXTRA_AUTH_CODE = "EXTRA_AUTH_CODE"
    }

    /**
     * Public so the host can set it directly; it is also written back from saved state.
     */
    var authCode: String? = null
    private var phone: String? = null
    private var countryCode: String? = null
    private var mail: String? = null

    private var _binding: FragmentModifyPasswordBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Built at construction with this fragment as its view, and attached to the lifecycle in
     * onViewCreated.
     */
    private val presenter = SetPasswordPresenter(this)


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentModifyPasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // One watcher on both fields, so an edit to either field re-evaluates the button.
        binding.editNewPassword.addTextChangedListener(this)
        binding.editConfirmPassword.addTextChangedListener(this)
        // Sets the initial state, so the button starts disabled while both fields are empty.
        updateBtnConfirmEnable()

        binding.btnConfirm.setOnClickListener {
            setPassword()
        }

        lifecycle.addObserver(presenter)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(EXTRA_AUTH_CODE, authCode)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (savedInstanceState != null) {
            // A value the host set before restoration takes precedence over the saved one.
            if (authCode == null) {
                authCode = savedInstanceState.getString(EXTRA_AUTH_CODE)
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        updateBtnConfirmEnable()
    }

    private fun updateBtnConfirmEnable() {
        val newPwd = binding.editNewPassword.text.toString()
        val confirmPwd = binding.editConfirmPassword.text.toString()
        // The password must have 6 to 20 characters and match the confirmation: "abc123" twice
        // enables the button, while "abc123" with "abc124", or 21 matching characters, keep it
        // disabled.
        binding.btnConfirm.isEnabled = 6 <= newPwd.length && newPwd.length < 21 && newPwd == confirmPwd
    }

    fun setAccount(phone: String?, countryCode: String?, mail: String?) {
        this.phone = phone
        this.countryCode = countryCode
        this.mail = mail
    }

    private fun setPassword() {
        val newPwd = binding.editNewPassword.text.toString()
        // The dialog stays up until the presenter calls onSetPasswordSuccess or showErrMsg.
        loadingDialogHelper?.show(false)
        // Only the new password is sent; the match with the confirmation is enforced solely by the
        // button's enabled state.
        presenter.setPassword(phone, countryCode, mail, newPwd, authCode)
    }

    override fun onSetPasswordSuccess() {
        val tip = getString(R.string.modify_password_success)
        // Reuses showErrMsg to dismiss the dialog and toast the success text before the host
        // activity closes.
        showErrMsg(tip)
        activity?.finish()
    }

    override fun showErrMsg(message: String) {
        loadingDialogHelper?.dismiss()
        activity?.toast(message)
    }

}
