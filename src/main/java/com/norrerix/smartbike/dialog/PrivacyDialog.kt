/*
 * Asks the user to accept the privacy terms in a dialog that touches outside it cannot close.
 * Agree and disagree both report to the hosting activity through Callback and then dismiss. A host
 * that does not implement Callback gets no result, only the dismissal.
 */
package com.norrerix.smartbike.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.norrerix.smartbike.R
import com.norrerix.smartbike.databinding.DialogPrivacyBinding
import com.norrerix.smartbike.utils.PrivacyHelper

class PrivacyDialog : DialogFragment() {

    private var _binding: DialogPrivacyBinding? = null

    private val binding get() = _binding!!


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Clears the window background so only the inflated layout shows.
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        _binding = DialogPrivacyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        PrivacyHelper.initPrivacyTextView(
            binding.textLookAgreement,
            getString(R.string.look_agreement)
        )
        // Fills the welcome text's placeholder with the app name.
        binding.textWelcomeApp.text =
            getString(R.string.welcome_app, getString(R.string.app_name))
        // The safe cast makes the click only dismiss when the activity is not a Callback.
        binding.textAgree.setOnClickListener {
            (activity as? Callback)?.onPrivacyResult(true)
            dismissAllowingStateLoss()
        }

        binding.textDisagree.setOnClickListener {
            (activity as? Callback)?.onPrivacyResult(false)
            dismissAllowingStateLoss()
        }
        // 禁止dialog以外的地方触摸
        isCancelable = false
    }

    /**
     * Implemented by the host activity; receives true for agree and false for disagree.
     */
    interface Callback {
        fun onPrivacyResult(agree: Boolean)
    }
}
