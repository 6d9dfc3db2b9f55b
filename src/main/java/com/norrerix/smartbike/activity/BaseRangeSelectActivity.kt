/*
 * Lets the user name a region and draw a polygon on a map, then passes the name and an encoded
 * point string to a subclass. onCreate sets up the toolbar, creates the map through the flavor's
 * map factory, attaches the polygon delegate to it, and wires buttons that add the map's target
 * point, delete a point or clear all points. When the map reports it has loaded, existing data's
 * points are drawn and framed; with no data, the camera moves to the user's location. Saving goes
 * through an inner presenter, which checks the name and the point count before calling the
 * abstract save(name, points).
 */
package com.norrerix.smartbike.activity

import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar

import com.norrerix.maintenance.factory.IAppMapFactory
import com.norrerix.smartbike.Glob
import com.norrerix.smartbike.R
import com.norrerix.smartbike.base.BaseActivity
import com.norrerix.smartbike.config.FlavorConfig
import com.norrerix.smartbike.delegate.EditablePolygonMapDelegate
import com.norrerix.smartbike.fragment.LocationCheckFragment
import com.norrerix.smartbike.map.base.IBaseMap
import com.norrerix.smartbike.map.bean.LatLng
import com.norrerix.smartbike.map.bean.Location
import com.norrerix.smartbike.map.listener.OnMapLoadedCallback
import com.norrerix.smartbike.mvp.model.LocationModel
import com.norrerix.smartbike.utils.InputFilterUtil
import com.norrerix.smartbike.utils.PointUtil

abstract class BaseRangeSelectActivity : BaseActivity(), OnMapLoadedCallback {
    protected var map: IBaseMap? = null
    /**
     * Lazy because fillColor, strokeColor and strokeWidth are abstract: reading them while the
     * base class is still being constructed could see subclass fields before they are set. The
     * first access is setMap in onCreate.
     */
    private val polygonMapDelegate: EditablePolygonMapDelegate by lazy {
        EditablePolygonMapDelegate(fillColor, strokeColor, strokeWidth)
    }
    private val polygonInnerPresenter = PolygonInnerPresenter()

    /**
     * save() always goes through this field, and the polygon presenter is the only implementation
     * assigned to it.
     */
    private var innerPresenter: InnerPresenter = polygonInnerPresenter

    protected val curMachineNo: String?
        get() = Glob.curMachineNo

    @get:LayoutRes
    protected abstract val layoutRes: Int
    @get:StringRes
    protected abstract val titleRes: Int
    @get:StringRes
    protected abstract val nameEmptyHintRes: Int
    @get:ColorInt
    protected abstract val fillColor: Int

    @get:ColorInt
    protected abstract val strokeColor: Int

    protected abstract val strokeWidth: Float

    /**
     * Null means a new region: the name field stays empty and onMapLoaded centers on the user's
     * location instead of drawing points.
     */
    protected abstract val data: Data?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutRes)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setTitle(null)
        (findViewById<View>(R.id.toolbar_title) as TextView).text = getString(titleRes)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.setNavigationIcon(R.drawable.icon_back)
        toolbar.setNavigationOnClickListener { onBackPressed() }
        val factory: IAppMapFactory = FlavorConfig.mapFactory
        val map = factory.createMap(findViewById(R.id.fl_map), savedInstanceState)
        this.map = map
        map.setOnMapLoadedCallback(this)
        polygonMapDelegate.setMap(map)
        findViewById<View>(R.id.btn_save).setOnClickListener { save() }
        (findViewById<View>(R.id.edit_name) as EditText).filters = arrayOf<InputFilter>(
            InputFilterUtil.inputFilterProhibitEmoji,
            InputFilterUtil.inputFilterProhibitSP
        )
        // polygon
        (findViewById<View>(R.id.text_add_point) as TextView).setOnClickListener { v ->
            val latLng: LatLng? =
                map.getTargetLocation()
            // If the map has no target point yet, the tap adds nothing.
            if (latLng != null) {
                polygonMapDelegate.addPoint(latLng)
            }
        }
        (findViewById<View>(R.id.text_del_point) as TextView).setOnClickListener { v ->
            polygonMapDelegate.delPoint()
        }
        (findViewById<View>(R.id.text_clear_point) as TextView).setOnClickListener { v ->
            polygonMapDelegate.clearPoint()
        }
        (findViewById<View>(R.id.image_center) as ImageView).setOnClickListener { v ->
            val fragment: LocationCheckFragment =
                supportFragmentManager.findFragmentById(R.id.fragment_location_check) as LocationCheckFragment
            // The block runs through LocationCheckFragment.check and reads the location getter
            // below, which can still yield null; in that case the camera does not move.
            fragment.check {
                val location: Location? =
                    location
                if (location != null) {
                    map.showCurrentLocate(location)
                }
            }
        }
        // Fills the name field only when data is non-null.
        updateUIByData()
    }

    private fun updateUIByData() {
        val data: Data = data ?: return
        updateUIByData(data)
    }

    private fun updateUIByData(data: Data) {
        (findViewById<View>(R.id.edit_name) as EditText).setText(data.name)
    }

    protected val location: Location?
        protected get() {
            // Prefers the map's current fix and falls back to LocationModel.lastLocation, so the
            // result is null only when both are missing.
            var location = if (map != null) {
                map!!.getCurrentLocate()
            } else {
                null
            }
            if (location == null) {
                location = LocationModel.lastLocation
            }
            return location
        }

    private fun showCurrentLocate() {
        val location: Location? =
            location
        if (location != null) {
            map?.showCurrentLocate(location)
        }
    }

    override fun onMapLoaded() {
        val dataLocal: Data? = data
        if (dataLocal == null) {
            showCurrentLocate()
        } else {
            // Existing points are drawn first, so fitMapView can frame the whole polygon.
            polygonMapDelegate.setPoints(dataLocal.points)
            polygonMapDelegate.fitMapView()
        }
    }

    private fun save() {
        innerPresenter.save()
    }

    protected abstract fun save(name: String, points: String)

    private inner class PolygonInnerPresenter : InnerPresenter {
        // A polygon needs at least three vertices, so two points are rejected.
        private val MIN_POINT_SIZE: Int = 3

        override fun save() {
            val name: String =
                (findViewById<View>(R.id.edit_name) as EditText).text.toString()
            val array: List<LatLng> = polygonMapDelegate.getPoints()
            if (!checkStationParams(name, array)) {
                return
            }
            // The dialog is shown only after validation passes, so a rejected save never leaves a
            // dialog open.
            loadingDialogHelper?.show()
            // The qualified call targets the outer abstract save(name, points); an unqualified
            // save would resolve to this presenter's own save().
            this@BaseRangeSelectActivity.save(
                name,
                PointUtil.latLng2PointsString(array)
            )
        }

        // The name is checked first, so the point-count hint appears only once a name is entered.
        // For example, name "A" with 2 points shows polygon_type_hint and returns false.
        private fun checkStationParams(name: String, points: List<LatLng>): Boolean {
            if (TextUtils.isEmpty(name)) {
                Toast.makeText(this@BaseRangeSelectActivity, nameEmptyHintRes, Toast.LENGTH_SHORT).show()
                return false
            }
            if (points.size < MIN_POINT_SIZE) {
                Toast.makeText(this@BaseRangeSelectActivity, R.string.polygon_type_hint, Toast.LENGTH_SHORT)
                    .show()
                return false
            }
            return true
        }
    }

    private interface InnerPresenter {
        fun save()
    }

    /**
     * The name may be null, which leaves the EditText empty. The points seed the delegate when the
     * map loads.
     */
    class Data(val name: String?, val points: List<LatLng>)
}
