/*
 * A dialog fragment that shows a tip text and closes when tvKnow is tapped. onCreateDialog builds
 * a plain Theme_Dialog dialog. onCreateView then removes its title bar, background and title
 * divider before inflating the layout, whose text comes from the content argument.
 */
package com.norrerix.smartbike.fragment

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.norrerix.smartbike.databinding.DialogNoSenseSettingTipsBinding

/**
 * content is kept in the arguments, so the framework can make the dialog again after a rotation or
 * a restore.
 */
class NoSenseSettingTipsDialog() : DialogFragment(){

	constructor(content: String) : this() {
		arguments = Bundle().apply { putString("content", content) }
	}

	/**
	 * Throws if the fragment was made without the content argument, for example by the no-argument
	 * constructor alone.
	 */
	val content get() = requireArguments().getString("content")!!

	private var _binding: DialogNoSenseSettingTipsBinding? = null
	private val binding: DialogNoSenseSettingTipsBinding
		get() = _binding!!


	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?): View? {
		// This can run before inflation because the DialogFragment has already created the dialog
		// by now, and window features must be requested before the dialog's content view is set.
		transparentDefaultBackground()
		_binding = DialogNoSenseSettingTipsBinding.inflate(inflater, container, false)
		return binding.root
	}

	override fun onDestroyView() {
		super.onDestroyView()
		_binding = null
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		binding.tvContent.text = content
		// dismissAllowingStateLoss closes the dialog even after the host's state has been saved,
		// instead of throwing.
		binding.tvKnow.setOnClickListener { dismissAllowingStateLoss() }
	}

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		return Dialog(requireActivity(), android.R.style.Theme_Dialog)
	}

	private fun transparentDefaultBackground() {
		if (dialog != null) {
			dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
			// Colour 0 is fully transparent, so only the inflated layout's own background shows.
			dialog!!.window?.setBackgroundDrawable(ColorDrawable(0))
			//去除原生分割线
			try {
				// The divider is looked up by its platform resource name; any exception is caught
				// and printed, so the dialog still shows.
				val dividerId = dialog!!.context.resources.getIdentifier("android:id/titleDivider", null, null)
				val divider: View? = dialog!!.findViewById(dividerId)
				if (divider != null) {
					divider.setBackgroundColor(0)
				}
			} catch (e: java.lang.Exception) {
				e.printStackTrace()
			}
		}
	}
}
