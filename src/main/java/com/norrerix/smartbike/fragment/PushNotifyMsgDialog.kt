/*
 * Modal dialog that lists push message strings and closes only when the tvKnow view is tapped.
 * content must be set before the view is created, because onViewCreated hands it to the adapter
 * once. The binding is valid only between onCreateView and onDestroyView. onCreateView strips the
 * title and background from the dialog built in onCreateDialog.
 */
package com.norrerix.smartbike.fragment

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.norrerix.smartbike.adapter.PushMsgContentAdapter
import com.norrerix.smartbike.databinding.DialogPushNotifyMsgBinding

class PushNotifyMsgDialog : DialogFragment() {
    private var _binding: DialogPushNotifyMsgBinding? = null
    private val binding get() = _binding!!
    private val adapter = PushMsgContentAdapter()
    var content: List<String> = emptyList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Back presses and outside touches do not close the dialog.
        isCancelable = false
        transparentDefaultBackground()
        _binding = DialogPushNotifyMsgBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Assignments to content after this point are not passed to the adapter.
        adapter.source = content
        binding.rcv.layoutManager = LinearLayoutManager(view.context)
        binding.rcv.adapter = adapter
        // Allows dismissal even after the fragment's state has been saved.
        binding.tvKnow.setOnClickListener { dismissAllowingStateLoss() }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireActivity(), android.R.style.Theme_Dialog)
    }

    private fun transparentDefaultBackground() {
        // No dialog exists when the fragment is not shown as one, and nothing is changed then.
        if (dialog != null) {
            val dialog = dialog!!
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            val window = dialog.window

            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // A missing divider gives a null view, which is skipped; any thrown exception is
            // printed so view creation still finishes.
            try {
                /* 设置默认分割线的颜色 */
                val dividerId = dialog.context.resources.getIdentifier("android:id/titleDivider", null, null)
                val divider = dialog.findViewById<View>(dividerId)
                divider?.setBackgroundColor(Color.TRANSPARENT)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
