/*
 * Shows a live Bluetooth debug log fed by the listener passed to TbitBle.setDebugListener, newest
 * entry at the top. The listener is installed in onViewCreated and swapped for an empty one in
 * onDestroyView. Entries collect in stringBuilder, which is also what the view shows. The save
 * button hands that text to SaveLogTask on the thread pool and starts a new buffer.
 */
package com.norrerix.smartbike.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.AsyncTask
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import com.norrerix.smartbike.databinding.DialogBleLogBinding
import com.norrerix.smartbike.utils.SaveLogTask
import com.norrerix.tbitblesdk.Bike.TbitBle
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date

class BleLogDialog : DialogFragment() {

    private var _binding: DialogBleLogBinding? = null

    private val binding get() = _binding!!

    /**
     * Holds every entry since the last save, newest first; it is replaced, not cleared, on save.
     */
    private var stringBuilder = StringBuilder()

    /**
     * Produces stamps such as "14:03:07.250" for each entry.
     */
    private val format: DateFormat = SimpleDateFormat("HH:mm:ss.SSS")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Runs before any content is inflated into the dialog, which requestWindowFeature inside
        // the helper needs.
        transparentDefaultBackground()
        _binding = DialogBleLogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Replaces this fragment's listener so later log lines no longer reach a destroyed view.
        TbitBle.setDebugListener { }
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnSave.setOnClickListener {
            // The task gets a snapshot string, so starting the new buffer on the next line does
            // not touch it; the toast shows right after queuing, not after the write ends.
            SaveLogTask(stringBuilder.toString(), null).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
            stringBuilder = StringBuilder()
            Toast.makeText(requireActivity(), "保存成功", Toast.LENGTH_SHORT).show()
        }

        TbitBle.setDebugListener { content ->
            // The view may already be destroyed when a log line arrives
            val textLog = _binding?.textLog
            if (textLog != null) {
                Log.d("dd", "===========蓝牙日志=$content")
                // Inserting at 0 in reverse order puts time, newline, content and a blank line
                // before older text; with time "10:00:00.000" and content "A" the buffer starts
                // "10:00:00.000\nA\n\n".
                stringBuilder.insert(0, "\n\n").insert(0, content).insert(0, "\n")
                    .insert(0, getTime())
                // The whole buffer is set again on each entry, so the cost grows with the log
                // until it is saved.
                textLog.text = stringBuilder.toString()
            }
        }
    }

    private fun getTime(): String {
        return format.format(Date())
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireActivity(), android.R.style.Theme_Dialog)
    }

    /**
     * Removes the title, makes the window background transparent and hides the platform title
     * divider found by name; errors from that lookup are printed and ignored.
     */
    private fun transparentDefaultBackground() {
        val dialog = dialog
        if (dialog != null) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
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
