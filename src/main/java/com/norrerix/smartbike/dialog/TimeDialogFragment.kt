/*
 * Shows a bottom sheet where the user picks a date, a start time and an end time, writes each pick
 * as text into the sheet, and passes the three strings to a registered listener on confirm. Each
 * picker is built lazily on its first tap. The date picker opens on the date held by calendar, the
 * start picker opens at 00:00 and the end picker opens at 23:59. Picker callbacks reach the view
 * only through binding, so they work only while the view exists. For that reason onDestroyView
 * dismisses any picker still showing before it clears the binding.
 */
package com.norrerix.smartbike.dialog

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norrerix.smartbike.R
import com.norrerix.smartbike.databinding.FragmentTimeSelectBinding
import java.util.Calendar
import org.jetbrains.anko.sdk27.coroutines.onClick

class TimeDialogFragment : BottomSheetDialogFragment() {

    companion object {
        /**
         * TYPE_ST and TYPE_ET tell updateTime which text field to write and which seconds suffix
         * to append.
         */
        const val TYPE_ST = 1
        const val TYPE_ET = 2

        fun newInstance(): TimeDialogFragment {
            return TimeDialogFragment()
        }
    }

    private var _binding: FragmentTimeSelectBinding? = null
    /**
     * The date picks never write back to this calendar; once the date picker exists, it keeps its
     * own selection.
     */
    private val calendar = Calendar.getInstance()
    private var listener: onTimeConfirmListener? = null

    /**
     * Because requireContext is used here, the first access must happen while the fragment is
     * attached, or it throws.
     */
    private val dateDialog: DatePickerDialog by lazy {
        DatePickerDialog(
            requireContext(),
            R.style.DateTimePickerDialogTheme,
            dateListener,
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )
    }

    private val startTimeDialog: TimePickerDialog by lazy {
        TimePickerDialog(
            context,
            R.style.DateTimePickerDialogTheme,
            startTimeListener,
            0,
            0,
            true
        )
    }

    private val endTimeDialog: TimePickerDialog by lazy {
        TimePickerDialog(
            context,
            R.style.DateTimePickerDialogTheme,
            endTimeListener,
            23,
            59,
            true
        )
    }

    private val dateListener: DatePickerDialog.OnDateSetListener by lazy {
        DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
            updateDate(year, month, dayOfMonth)
        }
    }

    /**
     * Shifts the zero-based month up by one and pads month and day to two digits, so month 8 with
     * day 5 gives "09" and "05".
     */
    fun updateDate(year: Int, month: Int, dayOfMonth: Int) {
        val d = "${year}-${if (month+1 < 10) "0${month+1}" else (month+1)
			.toString()}-${if (dayOfMonth < 10) "0${dayOfMonth}" else dayOfMonth.toString()}"
        binding.textDate.text = d
    }

    private val startTimeListener: TimePickerDialog.OnTimeSetListener by lazy {
        TimePickerDialog.OnTimeSetListener { _, hourOfDay, minute ->
            updateTime(hourOfDay, minute, TYPE_ST)
        }
    }

    private val endTimeListener: TimePickerDialog.OnTimeSetListener by lazy {
        TimePickerDialog.OnTimeSetListener { _, hourOfDay, minute ->
            updateTime(hourOfDay, minute, TYPE_ET)
        }
    }

    /**
     * For example, (7, 5, TYPE_ST) gives "07:05:00" and (23, 59, TYPE_ET) gives "23:59:59". Any
     * other type builds the string but writes it to no field.
     */
    private fun updateTime(hourOfDay: Int, minute: Int, type: Int) {
        // Start times begin at second 00, end times run to second 59
        val t =
            "${if (hourOfDay < 10) "0${hourOfDay}" else hourOfDay.toString()}:${if (minute < 10) "0$minute" else minute
				.toString()}${if (type == TYPE_ST) ":00" else ":59"}"
        when (type) {
            TYPE_ST -> {
                binding.textStartTime.text = t
            }
            TYPE_ET -> {
                binding.textEndTime.text = t
            }
        }
    }

    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTimeSelectBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Reading these lazy properties here also creates any picker that was never opened.
        if (dateDialog.isShowing) dateDialog.dismiss()
        if (startTimeDialog.isShowing) startTimeDialog.dismiss()
        if (endTimeDialog.isShowing) endTimeDialog.dismiss()
        super.onDestroyView()
        // Set to null after super so that any later binding access fails at once rather than
        // touching a dead view.
        _binding = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fills the date field with the calendar's date before any pick is made.
        updateDate(
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )

        binding.layoutDate.onClick {
            // The isShowing check stops repeated taps from stacking a second show call on the same
            // picker.
            if (!dateDialog.isShowing) {
                dateDialog.show()
            }
        }

        binding.layoutStartTime.onClick {
            if (!startTimeDialog.isShowing) {
                startTimeDialog.show()
            }
        }

        binding.layoutEndTime.onClick {
            if (!endTimeDialog.isShowing) {
                endTimeDialog.show()
            }
        }

        binding.buttonConfirm.onClick {
            // Sends the texts exactly as displayed. With no listener set, confirm only dismisses
            // the sheet.
            listener?.onTimeConfirm(
                binding.textDate.text.toString(),
                binding.textStartTime.text.toString(),
                binding.textEndTime.text.toString()
            )
            dismissAllowingStateLoss()
        }

        binding.buttonCancel.onClick {
            dismissAllowingStateLoss()
        }
    }

    /**
     * Holds one listener only, so a later call replaces the earlier one.
     */
    fun setOnTimeConfirmListener(listener: onTimeConfirmListener) {
        this.listener = listener
    }

    interface onTimeConfirmListener {
        fun onTimeConfirm(date: String, startTime: String, endTime: String)
    }
}
