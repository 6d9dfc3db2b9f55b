/*
 * Collects a new password and sends it to SetPasswordPresenter together with the account fields
 * from setAccount and the authCode the host sets. The confirm button is enabled only while the
 * text is 6 to 20 characters long, and this is checked again on every edit. The presenter observes
 * the lifecycle and reports back through onSetPasswordSuccess or showErrMsg. Both paths dismiss
 * the loading dialog and show a toast, and success also finishes the activity. Only authCode is
 * kept across recreation.
 */
package com.norrerix.smartbike.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import com.norrerix.smartbike.R
import com.norrerix.smartbike.base.BaseFragment
import com.norrerix.smartbike.databinding.FragmentSetPasswordBinding
import com.norrerix.smartbike.mvp.contract.SetPasswordContract
import com.norrerix.smartbike.mvp.presenter.SetPasswordPresenter

class SetPasswordFragment : BaseFragment(), SetPasswordContract.View, TextWatcher {
    private var _binding: FragmentSetPasswordBinding?=null
    private val binding get() = _binding!!
    /**
     * Built at construction with this fragment as its view, and attached as a lifecycle observer
     * in onViewCreated.
     */
    private val presenter = SetPasswordPresenter(this)
    private var phone: String? = null
    private var countryCode: String? = null
    private var mail: String? = null
    /**
     * Public so the host can set it directly. It is also restored from saved state.
     */
    var authCode: String? = null

    companion object {
        private const val EXTRA_AUTH_CODE = "EXTRA_AUTH_CODE"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSetPasswordBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.editPassword.addTextChangedListener(this)
        updateBtnConfirmEnable()
        binding.btnConfirm.setOnClickListener {
            setPassword()
        }
        lifecycle.addObserver(presenter)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only authCode is saved. The host must supply phone, countryCode and mail again through
        // setAccount after recreation.
        outState.putString(EXTRA_AUTH_CODE, authCode)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (savedInstanceState != null) {
            // A value the host has already assigned takes precedence over the saved one.
            if (authCode == null) {
                authCode = savedInstanceState.getString(EXTRA_AUTH_CODE)
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {
        updateBtnConfirmEnable()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    private fun updateBtnConfirmEnable(){
        // The range is inclusive: 5 characters leaves the button disabled, 6 and 20 enable it, and
        // 21 disables it again.
        binding.btnConfirm.isEnabled = binding.editPassword.text.length in 6..20
    }

    fun setAccount(phone: String?,countryCode: String?,mail: String?){
        this.phone = phone
        this.countryCode = countryCode
        this.mail = mail
    }

    private fun setPassword(){
        val newPwd = binding.editPassword.text.toString()
        // The dialog is shown before the request, and showErrMsg dismisses it on both the success
        // and error paths.
        loadingDialogHelper?.show(false)
        // Any of the account fields or authCode may be null here and are passed on as they are.
        presenter.setPassword(phone,countryCode,mail,newPwd,authCode)
    }

    override fun onSetPasswordSuccess() {
        val msg = getString(R.string.set_password_success)
        // Uses showErrMsg to dismiss the loader and show the success text before the activity is
        // closed.
        showErrMsg(msg)
        activity?.finish()
    }

    override fun showErrMsg(message: String) {
        loadingDialogHelper?.dismiss()
        // When the fragment is detached, activity is null and no toast is shown.
        activity?.let {
            Toast.makeText(it,message, Toast.LENGTH_SHORT).show()
        }
    }
}
