/*
 * Edits an existing geofence, passed in through the intent, on a map screen whose name and range
 * selection come from BaseRangeSelectActivity. Once the map has loaded, it asks the presenter for
 * the current machine's geofences and draws all but the one being edited through GeoMapDelegate.
 * Saving sends the fence id, the new name and points, and the enter and leave notification choices
 * to the presenter. Success shows a message and closes the screen, while errors close the loading
 * dialog and show a toast.
 */
package com.norrerix.smartbike.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.norrerix.smartbike.Glob
import com.norrerix.smartbike.R
import com.norrerix.smartbike.bean.Geo
import com.norrerix.smartbike.delegate.GeoMapDelegate
import com.norrerix.smartbike.mvp.contract.EditGeoContract
import com.norrerix.smartbike.mvp.presenter.EditGeoPresenter
import com.norrerix.smartbike.utils.ContextUtil.getContext
import com.norrerix.smartbike.utils.bindExtra
import kotlinx.android.synthetic.main.activity_modify_geo.*
import org.jetbrains.anko.intentFor

class EditGeoActivity : BaseRangeSelectActivity(), EditGeoContract.View {

    companion object {
        private const val EXTRA_GEO = "EXTRA_GEO"

        fun createIntent(context: Context, geo: Geo): Intent {
            return context.intentFor<EditGeoActivity>(EXTRA_GEO to geo)
        }
    }

    override val titleRes: Int = R.string.geo

    override val layoutRes: Int
        get() = R.layout.activity_modify_geo

    override val nameEmptyHintRes: Int
        get() = R.string.input_geo_name_hint

    /**
     * These initializers run while the activity is being constructed, before its own resources are
     * available, so they read through ContextUtil.getContext() instead.
     */
    override val strokeWidth = getContext().resources.getDimension(R.dimen.stroke_width)

    override val strokeColor = getContext().resources.getColor(R.color.geoColorStroke)

    override val fillColor = getContext().resources.getColor(R.color.geoColorFill)

    private val presenter = EditGeoPresenter(this)

    private val geo: Geo by bindExtra(EXTRA_GEO)

    /**
     * Read from Glob each time it is used rather than cached with the screen.
     */
    private val machineNo: String?
        get() = Glob.curMachineNo

    private val geoMapDelegate = GeoMapDelegate()

    /**
     * Seeds the base class with the edited fence's name and points, built from the intent extra on
     * first use.
     */
    override val data: Data by lazy {
        Data(geo.name, geo.pointsC)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        geoMapDelegate.map = map
        text_machine_no.text = "SN:" + machineNo
    }

    /**
     * Fences are fetched only after the map is ready, so the delegate, given the map in onCreate,
     * has something to draw on.
     */
    override fun onMapLoaded() {
        super.onMapLoaded()
        loadGeo()
    }

    private fun loadGeo() {
        loadingDialogHelper.show()
        presenter.getGeo(machineNo)
    }

    override fun onGetGeoSuccess(geoList: List<Geo>) {
        loadingDialogHelper.dismiss()
        // show the other geofences, not the one being edited
        geoMapDelegate.setData(geoList.filter {
            it.fenceId != geo.fenceId
        })
    }

    override fun save(name: String, points: String) {
        loadingDialogHelper?.show()
        val enter = check_enter_notify.isChecked
        val leave = check_leave_notify.isChecked
        presenter.editGeo(geo.fenceId, name, enter, leave, points, null)
    }

    override fun onEditGeoSuccess() {
        // showErrMsg also dismisses the loading dialog, so it serves for the success message
        // before the screen closes.
        showErrMsg(getString(R.string.modify_geo_success))
        finish()
    }

    override fun showErrMsg(message: String) {
        loadingDialogHelper.dismiss()
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }
}
