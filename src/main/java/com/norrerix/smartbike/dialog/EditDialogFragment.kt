/*
 * Bottom sheet with a title, one editable text field and cancel and confirm buttons. Title and
 * message can be set at any time. Each setter stores its value and writes it straight into the
 * view when one exists. Values set before the view is built are copied in by onViewStateRestored,
 * which also wires the two buttons.
 */
package com.norrerix.smartbike.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norrerix.smartbike.R

class EditDialogFragment : BottomSheetDialogFragment() {

    var onConfirmListener = { _: String -> }

    private var init = true

    var title: String = ""
        set(value) {
            field = value
            if (view?.findViewById<TextView>(R.id.text_title) == null) {
                init = true
            } else {
                requireView().findViewById<TextView>(R.id.text_title).text = value
            }
        }

    var message: String = ""
        set(value) {
            field = value
            if (view?.findViewById<TextView>(R.id.text_title) == null) {
                init = true
            } else {
                requireView().findViewById<EditText>(R.id.edit_value)?.setText(value)
            }
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_edit_dialog, container, false)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (!init) return

        requireView().findViewById<TextView>(R.id.text_title).text = title
        requireView().findViewById<EditText>(R.id.edit_value).setText(message)

        requireView().findViewById<TextView>(R.id.text_cancel).setOnClickListener {
            // Allowing state loss keeps cancel from throwing if the host's state has already been
            // saved.
            dismissAllowingStateLoss()
        }

        requireView().findViewById<TextView>(R.id.text_confirm).setOnClickListener {
            // Confirm hands the current text to onConfirmListener but does not close the sheet, so
            // the listener decides whether to dismiss.
            onConfirmListener(requireView().findViewById<EditText>(R.id.edit_value).text.toString())
        }
    }
}
