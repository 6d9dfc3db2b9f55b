/*
 * Shows battery management data for the current machine number. When the view is created, the
 * fragment attaches three adapters to their lists, registers the presenter as a lifecycle observer
 * and asks it for data behind a loading dialog. The presenter answers through one of two
 * callbacks. onGetBmsInfoSuccess turns scaled raw values into text and pushes status flags, cell
 * voltages and temperatures into the adapters. showErrMsg shows a toast instead. The status grid
 * can fold down to its first four entries, and the arrow button's rotation is the only record of
 * that fold state, so it can only be read while the view exists.
 */
package com.norrerix.smartbike.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norrerix.smartbike.Glob
import com.norrerix.smartbike.R
import com.norrerix.smartbike.adapter.BmsStatusAdapter
import com.norrerix.smartbike.adapter.CellVoltageAdapter
import com.norrerix.smartbike.adapter.TemperatureAdapter
import com.norrerix.smartbike.base.BaseFragment
import com.norrerix.smartbike.bean.BmsInfo
import com.norrerix.smartbike.mvp.contract.BmsInfoContract
import com.norrerix.smartbike.mvp.presenter.BmsInfoPresenter
import com.norrerix.smartbike.utils.TimeFormatUtil
import java.util.Date

class BmsInfoFragment: BaseFragment(), BmsInfoContract.View {

    /**
     * The presenter is given this fragment as its view, and its results come back through the two
     * contract callbacks below.
     */
    private val presenter = BmsInfoPresenter(this)
    private val statusAdapter = BmsStatusAdapter()
    private val cellVoltageAdapter = CellVoltageAdapter()
    private val temperatureAdapter = TemperatureAdapter()

    /**
     * 车辆编号
     */
    private val machineNo
        get() = Glob.curMachineNo

    /**
     * Lazy, so getString runs on first use, which is in onViewCreated after the fragment is
     * attached. The same Data objects are updated on every success, so their checked flags survive
     * fold toggles.
     */
    private val statusData by lazy {
        createStatusData()
    }
    /**
     * Holds the same Data objects as the first four entries of statusData, so flags set through
     * statusData also show here. This needs statusData to have at least four entries; it has 32.
     */
    private val shortStatusData by lazy {
        statusData.subList(0, 4)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_bms_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registers the presenter so it receives this fragment's lifecycle events; this happens
        // before the first request is sent.
        lifecycle.addObserver(presenter)

        // Picks the initial source from the arrow's rotation in the layout: 0 shows all entries,
        // and any other value shows the short list.
        updateStatusSource()
        requireView().findViewById<ImageButton>(R.id.image_status_arrow).setOnClickListener {
            changeStatusFoldState()
        }
        requireView().findViewById<RecyclerView>(R.id.rcv_status).apply {
            adapter = statusAdapter
            // The status flags are laid out two per row.
            layoutManager = GridLayoutManager(view.context, 2)
        }
        requireView().findViewById<RecyclerView>(R.id.rcv_cell_voltage).apply {
            adapter = cellVoltageAdapter
            // Cell voltages are laid out five per row.
            layoutManager = GridLayoutManager(view.context, 5)
        }
        requireView().findViewById<RecyclerView>(R.id.rcv_temperature).apply {
            adapter = temperatureAdapter
            layoutManager = LinearLayoutManager(view.context)
        }

        getBmsInfo()
    }

    /**
     * 获取电池信息
     */
    private fun getBmsInfo() {
        // Both callbacks dismiss this dialog; if the helper is null, both show and dismiss are
        // skipped.
        loadingDialogHelper?.show()
        presenter.getBmsInfo(machineNo)
    }

    override fun onGetBmsInfoSuccess(bmsInfo: BmsInfo) {
        loadingDialogHelper?.dismiss()

        // The machine number is read from Glob again at response time, so it is whatever Glob
        // holds now, not necessarily the number that was requested.
        requireView().findViewById<TextView>(R.id.text_machine_no).text = machineNo
        // If dt is null, the current time is shown instead.
        requireView().findViewById<TextView>(R.id.text_update_time).text = TimeFormatUtil.formatDateTime(Date(bmsInfo.dt ?: System.currentTimeMillis()))
        // soc is in tenths, so soc 857 shows as "85.7" followed by the unit string. The next line
        // shows the same value.
        requireView().findViewById<TextView>(R.id.text_battery).text = "${"%.1f".format(bmsInfo.soc * 0.1f)}${getString(R.string.battery_unit)}"
        requireView().findViewById<TextView>(R.id.text_remaining_battery).text = "${"%.1f".format(bmsInfo.soc * 0.1f)}${getString(R.string.battery_unit)}"
        requireView().findViewById<TextView>(R.id.text_remaining_capacity).text = getString(R.string.remaining_capacity_with_unit, bmsInfo.remainMah)
        // Voltages and currents are in hundredths, so overallEU 5234 becomes "52.34V".
        requireView().findViewById<TextView>(R.id.text_total_voltage).text = "%.2fV".format(bmsInfo.overallEU * 0.01f)
        requireView().findViewById<TextView>(R.id.text_total_current).text = "%.2fA".format(bmsInfo.overallEI * 0.01f)
        // Power multiplies the two raw values and then applies both 0.01 scales at once: EU 5234
        // and EI 150 give 785100 × 0.0001 = 78.51, shown as "78.5W".
        requireView().findViewById<TextView>(R.id.text_total_power).text = "%.1f".format(bmsInfo.overallEI * bmsInfo.overallEU * 0.0001) + "W"
        requireView().findViewById<TextView>(R.id.text_output_voltage).text = "%.2fV".format(bmsInfo.outputEU * 0.01f)
        requireView().findViewById<TextView>(R.id.text_output_current).text = "%.2fA".format(bmsInfo.outputEI * 0.01f)
        requireView().findViewById<TextView>(R.id.text_battery_cycle_count).text = bmsInfo.recycleTime.toString()

        // Flag i pairs with status1List[i]. Only the value 1 sets checked; any other value, or an
        // index past the end of the list, clears it.
        statusData.forEachIndexed { index, data ->
            data.checked = bmsInfo.status1List.getOrNull(index) == 1
        }
        // Passes a payload over the adapter's current itemCount, which is 4 when folded. The
        // hidden rows already hold the new flags and are redrawn when unfolding calls
        // notifyDataSetChanged.
        statusAdapter.notifyItemRangeChanged(0, statusAdapter.itemCount, Unit)
        // Cell voltages and temperatures are replaced as whole lists, so a full refresh is used
        // for them.
        cellVoltageAdapter.source = bmsInfo.cellVoltageList
        cellVoltageAdapter.notifyDataSetChanged()
        temperatureAdapter.source = bmsInfo.temperatureList
        temperatureAdapter.notifyDataSetChanged()
    }

    /**
     * The dialog is dismissed even when no toast can be shown; the toast only appears while the
     * fragment has an activity.
     */
    override fun showErrMsg(message: String) {
        loadingDialogHelper?.dismiss()
        activity?.let {
            Toast.makeText(it, message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * 切换状态图标的折叠状态
     */
    private fun changeStatusFoldState() {
        requireView().findViewById<ImageButton>(R.id.image_status_arrow).apply {
            // Toggles between 0 and 180 degrees; any other starting angle goes to 0, which means
            // unfolded.
            rotation = if (rotation == 0.0f) 180.0f else 0.0f
        }
        updateStatusSource()
    }

    private fun updateStatusSource() {
        // A non-zero rotation means folded, so only the first four entries are shown.
        statusAdapter.source = if (requireView().findViewById<ImageButton>(R.id.image_status_arrow).rotation != 0.0f)
            shortStatusData
        else
            statusData
        statusAdapter.notifyDataSetChanged()
    }

    /**
     * The order of entries sets which status1List index each flag reads, so inserting or moving an
     * entry shifts every later flag. Each entry gives a label, the text shown when flagged, and
     * the text shown when not.
     */
    private fun createStatusData(): List<BmsStatusAdapter.Data> {
        return listOf(
            createStatusData(R.string.discharging, R.string.yes, R.string.no),
            createStatusData(R.string.charging, R.string.yes, R.string.no),
            createStatusData(R.string.charging_connection, R.string.connected2, R.string.not_connected2),
            createStatusData(R.string.load_access, R.string.connected1, R.string.not_connected1),
            createStatusData(R.string.mos_temperature, R.string.have, R.string.have_not),
            createStatusData(R.string.ambient_temperature, R.string.have, R.string.have_not),
            createStatusData(R.string.cell_over_voltage, R.string.yes, R.string.no),
            createStatusData(R.string.total_pressure_overpressure, R.string.yes, R.string.no),
            createStatusData(R.string.fully_charged_protection, R.string.open, R.string.unopened),
            createStatusData(R.string.battery_under_voltage, R.string.yes, R.string.no),
            createStatusData(R.string.total_pressure_under_voltage, R.string.yes, R.string.no),
            createStatusData(R.string.charging_high_temperature_protection, R.string.open, R.string.unopened),
            createStatusData(R.string.charging_low_temperature_protection, R.string.open, R.string.unopened),
            createStatusData(R.string.mos_high_temperature_protection, R.string.open, R.string.unopened),
            createStatusData(R.string.discharge_high_temperature_protection, R.string.open, R.string.unopened),
            createStatusData(R.string.discharge_low_temperature_protection, R.string.open, R.string.unopened),
            createStatusData(R.string.discharge_short_circuit_protection, R.string.open, R.string.unopened),
            createStatusData(R.string.discharge_over_current_protection, R.string.open, R.string.unopened),
            createStatusData(R.string.charging_over_current_protection, R.string.open, R.string.unopened),
            createStatusData(R.string.environmental_high_temperature_protection, R.string.open, R.string.unopened),
            createStatusData(R.string.environmental_low_temperature_protection, R.string.open, R.string.unopened),
            createStatusData(R.string.discharge_mos_on, R.string.open, R.string.unopened),
            createStatusData(R.string.charging_mos_on, R.string.open, R.string.unopened),
            createStatusData(R.string.large_battery_pack_pressure_difference, R.string.yes, R.string.no),
            createStatusData(R.string.voltage_collection_failure, R.string.open, R.string.unopened),
            createStatusData(R.string.temperature_collection_failure, R.string.yes, R.string.no),
            createStatusData(R.string.discharge_mos_failure, R.string.yes, R.string.no),
            createStatusData(R.string.charging_mos_failure, R.string.yes, R.string.no),
            createStatusData(R.string.heating, R.string.yes, R.string.no),
            createStatusData(R.string.hardware_malfunction, R.string.have, R.string.have_not),
            createStatusData(R.string.charger_temperature, R.string.abnormal, R.string.normal),
            createStatusData(R.string.input_voltage, R.string.abnormal, R.string.normal)
        )
    }

    private fun createStatusData(nameRes: Int, checkedRes: Int, uncheckedRes: Int): BmsStatusAdapter.Data {
        // Every flag starts unchecked until the first successful response.
        return BmsStatusAdapter.Data(getString(nameRes), getString(checkedRes), getString(uncheckedRes), false)
    }
}
