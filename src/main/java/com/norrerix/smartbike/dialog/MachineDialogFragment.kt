/*
 * Bottom sheet that lists bound machines and reports item clicks to a caller-supplied listener.
 * The selected machine number goes to the adapter so that machine's row can be marked. The list is
 * read from BindInfoModel each time onStart runs, so reopening the sheet shows the current
 * bindings. onCreate applies the sheet style, onViewCreated sets up the RecyclerView, and onStart
 * sizes the window and loads the data.
 */
package com.norrerix.smartbike.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norrerix.smartbike.R
import com.norrerix.smartbike.adapter.MachineAdapter
import com.norrerix.smartbike.bean.BindInfo
import com.norrerix.smartbike.mvp.model.BindInfoModel

class MachineDialogFragment : BottomSheetDialogFragment() {

    /**
     * The adapter exists from construction, so this can be set before the view is created.
     * onStart applies the value again.
     */
    var selectMachineNo: String? = null
        set(value) {
            field = value
            adapter.selectMachineNo = value
            adapter.notifyDataSetChanged()
        }

    private var onItemClickListener: (BindInfo) -> Unit = { _ -> }

    fun setOnItemClickListener(listener: (BindInfo) -> Unit) {
        onItemClickListener = listener
    }

    private val adapter = MachineAdapter()

    /**
     * This is a getter, not a stored copy, so every read returns the model's list as it is at that
     * moment.
     */
    private val sources get() = BindInfoModel.bindInfoList


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyBottomSheetDialog);

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_machine, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The forwarding lambda reads onItemClickListener at click time, so a listener set after
        // the view exists still receives clicks.
        adapter.setOnItemClickListener { bindInfo ->
            onItemClickListener(bindInfo)
        }
        requireView().findViewById<RecyclerView>(R.id.rcv_machine).layoutManager = LinearLayoutManager(view.context)
        requireView().findViewById<RecyclerView>(R.id.rcv_machine).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.rcv_machine).addItemDecoration(DividerItemDecoration(view.context, DividerItemDecoration.VERTICAL))
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog ?: return
        val window: Window = dialog.window ?: return
        val params: WindowManager.LayoutParams = window.attributes
        // A dim amount of zero leaves the screen behind the sheet undimmed.
        params.dimAmount = 0.0f
        window.attributes = params
        // The sheet takes the full width and is only as tall as the list needs.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)

        adapter.selectMachineNo = selectMachineNo
        // The adapter gets both the selection and the list before a single full refresh.
        adapter.sources = sources
        adapter.notifyDataSetChanged()

    }


}
