/*
 * Shows pairing help that fills its text with the current machine number from Glob and closes when
 * the confirm text is tapped.
 */
package com.norrerix.smartbike.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.norrerix.smartbike.Glob
import com.norrerix.smartbike.databinding.FragmentBlePairHelpBinding

/**
 * After the no-sense bond: tells which machine to pick in the system's pairing request.
 */
class BlePairHelpDialogFragment : DialogFragment() {

    private var _binding: FragmentBlePairHelpBinding? = null

    /**
     * Throws NullPointerException if used before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBlePairHelpBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read once when the view is built; later changes to Glob.curMachineNo do not update the
        // text.
        binding.textMachineNo.text = Glob.curMachineNo
        binding.textConfirm.setOnClickListener { dismissAllowingStateLoss() }
    }
}
