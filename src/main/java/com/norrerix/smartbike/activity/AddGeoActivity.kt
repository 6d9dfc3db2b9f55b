/*
 * Screen for adding a geofence to the current machine, built on BaseRangeSelectActivity, which
 * supplies the map and calls save and onMapLoaded. After the map loads, it asks the presenter for
 * the machine's existing fences and draws them through GeoMapDelegate. save sends the name, points
 * and enter/leave notification flags to the presenter. Each request shows the loading dialog, and
 * either the success callback or showErrMsg dismisses it. A successful add shows a toast and
 * closes the screen.
 */
package com.norrerix.smartbike.activity

import android.widget.Toast
import com.norrerix.smartbike.Glob
import com.norrerix.smartbike.R
import com.norrerix.smartbike.bean.Geo
import com.norrerix.smartbike.delegate.GeoMapDelegate
import com.norrerix.smartbike.mvp.contract.AddGeoContract
import com.norrerix.smartbike.mvp.presenter.AddGeoPresenter
import com.norrerix.smartbike.utils.ContextUtil
import android.os.Bundle
import kotlinx.android.synthetic.main.activity_modify_geo.*

/**
 * 添加围栏
 */
class AddGeoActivity : BaseRangeSelectActivity(), AddGeoContract.View {

    // The presenter reports back through onGetGeoSuccess, onAddGeoSuccess and showErrMsg.
    private val presenter = AddGeoPresenter(this)

    private val geoMapDelegate = GeoMapDelegate()

    override val layoutRes: Int
        get() = R.layout.activity_modify_geo

    override val titleRes: Int
        get() = R.string.geo

    override val nameEmptyHintRes: Int
        get() = R.string.input_geo_name_hint

    // 描边宽度
    override val strokeWidth: Float

    // 描边颜色
    override val strokeColor: Int

    // 填充颜色
    override val fillColor: Int

    // Read from Glob on every access, so each request uses the current machine; a null value shows
    // as "SN:null".
    private val machineNo: String?
        get() = Glob.curMachineNo

    override val data: Data? = null

    // Runs at construction, before onCreate, so it reads the values once through
    // ContextUtil.getContext().
    init {
        strokeWidth = ContextUtil.getContext().resources.getDimension(R.dimen.stroke_width)
        strokeColor = ContextUtil.getContext().resources.getColor(R.color.geoColorStroke)
        fillColor = ContextUtil.getContext().resources.getColor(R.color.geoColorFill)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The delegate must hold the map before onGetGeoSuccess passes it fence data to draw.
        geoMapDelegate.setMap(map)
        text_machine_no.text = "SN:$machineNo"
    }

    override fun onMapLoaded() {
        super.onMapLoaded()
        // 在地图加载成功之后, 请求围栏信息
        getGeo()
    }

    private fun getGeo() {
        loadingDialogHelper.show()
        presenter.getGeo(machineNo)
    }

    override fun onGetGeoSuccess(geoList: List<Geo>) {
        loadingDialogHelper.dismiss()
        // 在地图上绘制围栏信息
        geoMapDelegate.setData(geoList)
    }

    override fun save(name: String, points: String) {
        loadingDialogHelper?.show()
        // The two checkbox states become the enter and leave notification flags of the new fence.
        val checkEnterNotify = check_enter_notify.isChecked
        val isCheckLeaveNotify = check_leave_notify.isChecked
        presenter.addGeo(machineNo, name, checkEnterNotify, isCheckLeaveNotify, points, null)
    }

    override fun onAddGeoSuccess() {
        // The success text goes through showErrMsg so that the loading dialog is dismissed before
        // finish closes the screen.
        showErrMsg(getString(R.string.add_geo_success))
        finish()
    }

    override fun showErrMsg(message: String) {
        // Dismissing here ends the loading dialog on both the error path and the add-success path.
        loadingDialogHelper.dismiss()
        val toast = Toast.makeText(this, message, Toast.LENGTH_SHORT)
        toast.show()
    }
}
