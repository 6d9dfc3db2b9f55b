/*
 * Offers two ways to sign in, and only a button tap can close the dialog. One-pass sign-in first
 * finds or adds a headless PhoneStatePermissionFragment as a child and asks it for the permission.
 * When the answer comes back, the dialog closes and runs either the one-pass login or, if the
 * permission was refused, the account-entry screen. Account sign-in closes the dialog and opens
 * that screen directly.
 */
package com.norrerix.smartbike.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.norrerix.smartbike.activity.InputAccountActivity
import com.norrerix.smartbike.databinding.DialogSelectLoginWayBinding
import com.norrerix.smartbike.fragment.PhoneStatePermissionFragment
import com.norrerix.smartbike.mvp.model.OnePassLoginModel

/**
 * 选择登录方式: one-pass sign-in needs the phone-state permission; without it the account is
 * typed in.
 */
class SelectLoginWayDialog : DialogFragment() {

    private var _binding: DialogSelectLoginWayBinding? = null

    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Back presses and outside taps do nothing, so the user must pick one of the two ways.
        isCancelable = false
        _binding = DialogSelectLoginWayBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnOneLogin.setOnClickListener {
            // Taken before the request so the callback, which runs after dismissAllowingStateLoss,
            // does not call requireContext on a closing fragment.
            val context = requireContext()
            getPermissionFragment().requestPermission { granted ->
                dismissAllowingStateLoss()
                if (granted) OnePassLoginModel.onePassLogin() else InputAccountActivity.start(context)
            }
        }
        binding.btnAccountLogin.setOnClickListener {
            dismissAllowingStateLoss()
            InputAccountActivity.start(requireContext())
        }
    }

    private fun getPermissionFragment(): PhoneStatePermissionFragment {
        // A child already under the tag is reused, so repeated taps do not stack permission
        // fragments.
        return childFragmentManager.findFragmentByTag(PERMISSION_TAG) as? PhoneStatePermissionFragment
            ?: PhoneStatePermissionFragment().also {
                // commitNow adds the fragment synchronously, so it is already added when
                // requestPermission is called on it.
                childFragmentManager.beginTransaction().add(it, PERMISSION_TAG).commitNow()
            }
    }

    companion object {
        private const val PERMISSION_TAG = "phone_state_permission"
    }
}
