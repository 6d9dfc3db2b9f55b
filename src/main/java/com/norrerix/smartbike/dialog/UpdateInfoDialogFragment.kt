/*
 * Shows an update prompt as a dialog that the user cannot cancel. It holds a title, an optional
 * close icon, an optional tips line and a list of update notes. The caller sets the public
 * properties before showing it. onStart applies them each time the dialog starts. The update
 * button runs the callback and then dismisses the dialog. The close icon only dismisses it.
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
import androidx.recyclerview.widget.LinearLayoutManager
import com.norrerix.smartbike.R
import com.norrerix.smartbike.adapter.UpdateContentAdapter
import com.norrerix.smartbike.databinding.FragmentUpdateInfoBinding

class UpdateInfoDialogFragment : DialogFragment() {
    private var _binding: FragmentUpdateInfoBinding? = null
    private val binding get() = _binding!!
    /**
     * These settings are read in onStart. By default the tips line is hidden, the version is
     * empty, the notes list is empty, the close icon is shown and the update callback does
     * nothing.
     */
    var showUniTips = false
    var versionName = ""
    var updateContent:List<String> = listOf()
    var showClose = true
    var onUpdateClickListener: (() -> Unit) = {}
    private val adapter = UpdateContentAdapter()
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Back presses and outside touches do not dismiss the dialog, so only the update button
        // and the close icon can close it.
        isCancelable = false
        // Runs before inflation and does nothing if the dialog is still null.
        transparentDefaultBackground()
        _binding = FragmentUpdateInfoBinding.inflate(inflater,container,false)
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
            dismissAllowingStateLoss()
        }
        
        binding.imageClose.setOnClickListener {
            dismissAllowingStateLoss()
        }
        
        binding.rcvUpdateContent.layoutManager = LinearLayoutManager(view.context)
        binding.rcvUpdateContent.adapter = adapter
    }
    
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Builds a plain Dialog with the platform Theme_Dialog style. transparentDefaultBackground
        // then clears that style's background.
        return Dialog(requireActivity(),android.R.style.Theme_Dialog)
    }
    
    override fun onStart() {
        super.onStart()
        // An empty versionName gives a fixed title. Otherwise the download_title resource is
        // formatted with versionName.
        if (versionName.isEmpty()) {
            binding.textTitle.setText("有新版本了")
        }else {
            binding.textTitle.setText(getString(R.string.download_title,versionName))
        }
        binding.imageClose.visibility = if (showClose) View.VISIBLE else View.GONE
        binding.tvUniTips.visibility = if (showUniTips) View.VISIBLE else View.GONE
        // Replaces the whole list and redraws every row.
        adapter.source = updateContent
        adapter.notifyDataSetChanged()
    }
    
    // Clears the default dialog window background and the system title divider
    private fun transparentDefaultBackground() {
        val dialog = dialog
        if (dialog != null) {
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Looks up the divider by its resource name at runtime. Any exception is caught and
            // printed so that it cannot break the dialog's setup.
            try {
                val divierId = dialog.context.resources
                    .getIdentifier("android:id/titleDivider", null, null);
                val divider: View? = dialog.findViewById(divierId);
                divider?.setBackgroundColor(Color.TRANSPARENT);
            } catch (e: java.lang.Exception) {
                e.printStackTrace();
            }
        }
    }
}
