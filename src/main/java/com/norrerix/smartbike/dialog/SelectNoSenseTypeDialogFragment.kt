/*
 * Offers two ways for the keyless unlock to sense the rider and passes the chosen code to a
 * listener set by the caller. Tapping either option closes the dialog first and then reports 1 or
 * 2.
 */
package com.norrerix.smartbike.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.norrerix.smartbike.databinding.FragmentSelectNoSenseTypeBinding

/**
 * Picks how the no-sense (keyless) unlock senses the rider: 1 by distance, 2 by vibration.
 */
class SelectNoSenseTypeDialogFragment : DialogFragment() {

    private var _binding: FragmentSelectNoSenseTypeBinding? = null

    private val binding get() = _binding!!

    /**
     * Held only in a field, not in saved state, so an instance the system recreates has no
     * listener and a tap only closes it.
     */
    private var onNoSenseTypeClickListener: ((Int) -> Unit)? = null

    fun setOnNoSenseTypeClickListener(listener: (Int) -> Unit) {
        onNoSenseTypeClickListener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSelectNoSenseTypeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener receives the numeric code, not the view that was tapped.
        binding.textNoSenseByDistance.setOnClickListener { select(1) }
        binding.textNoSenseByVibration.setOnClickListener { select(2) }
    }

    private fun select(type: Int) {
        dismissAllowingStateLoss()
        // With no listener set, the safe call skips it and the tap only dismisses.
        onNoSenseTypeClickListener?.invoke(type)
    }
}
