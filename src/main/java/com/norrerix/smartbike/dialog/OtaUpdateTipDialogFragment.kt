/*
 * Shows a tip that cannot be dismissed by back or outside taps, with one update action. The host
 * sets onUpdateClickListener before showing. A tap runs that callback and then closes the dialog.
 */
package com.norrerix.smartbike.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.norrerix.smartbike.databinding.FragmentOtaTipBinding

class OtaUpdateTipDialogFragment : DialogFragment() {

    private var _binding: FragmentOtaTipBinding? = null

    private val binding get() = _binding!!

    /**
     * Defaults to a no-op; it is a plain property, so a fragment rebuilt by the framework gets the
     * no-op again.
     */
    var onUpdateClickListener: (() -> Unit) = {

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        isCancelable = false
        transparentDefaultBackground()
        _binding = FragmentOtaTipBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.textUpdate.setOnClickListener {
            onUpdateClickListener.invoke()
            // Closes even if the host state is already saved, instead of throwing.
            dismissAllowingStateLoss()
        }


    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireActivity(), android.R.style.Theme_Dialog)
    }

    /**
     * Unlike the other dialogs here, it does not request a title-less window, only the transparent
     * background and hidden divider.
     */
    private fun transparentDefaultBackground() {
        val dialog = dialog
        if (dialog != null) {
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            try {
                val titleDividerId =
                    dialog.context.resources.getIdentifier("android:id/titleDivider", null, null)
                dialog.findViewById<View?>(titleDividerId)
                    ?.setBackgroundColor(Color.TRANSPARENT)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


}
