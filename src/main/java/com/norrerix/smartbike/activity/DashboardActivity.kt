/*
 * Shows a full-screen dashboard built from Glob.realTimeStatus. onRealTimeStatusUpdate redraws
 * every view: onCreate calls it once, and it also runs through the "REAL_TIME_STATUS_UPDATE"
 * @Receive annotation. While the screen is started, RealTimeStatusModel gets period 1, and once
 * stopped it gets period 15. Any missing status field shows the null_value string as text and 0 on
 * its progress bar.
 */
package com.norrerix.smartbike.activity

import android.os.Bundle
import com.lorsalix.apollo.core.annotations.Receive
import com.norrerix.smartbike.Glob
import com.norrerix.smartbike.R
import com.norrerix.smartbike.base.BaseActivity
import com.norrerix.smartbike.bean.RealTimeStatus
import com.norrerix.smartbike.databinding.ActivityDashboardBinding
import com.norrerix.smartbike.mvp.model.RealTimeStatusModel
import com.norrerix.smartbike.utils.fullScreen

class DashboardActivity : BaseActivity(){

    private lateinit var binding: ActivityDashboardBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDashboardBinding.inflate(layoutInflater)
        this.fullScreen()
        setContentView(binding.root)
        binding.layoutToolbar.toolbarTitle.text = getString(R.string.dashboard_title)
        binding.layoutToolbar.toolbar.setNavigationIcon(R.drawable.icon_back)
        binding.layoutToolbar.toolbar.setNavigationOnClickListener { finish() }
        // Runs after binding is assigned, so the views show the stored status before any update
        // event arrives.
        onRealTimeStatusUpdate()
        lifecycle.addObserver(RealTimeStatusModel)
    }

    override fun onStart() {
        super.onStart()
        // Shorter period while the dashboard is visible; onStop sets it back to 15.
        RealTimeStatusModel.setPeriod(1)
    }

    override fun onStop() {
        super.onStop()
        RealTimeStatusModel.setPeriod(15)
    }


    @Receive("REAL_TIME_STATUS_UPDATE")
    fun onRealTimeStatusUpdate() {
        val status = Glob.realTimeStatus
        binding.dashboard.progress = status?.speed?.toInt() ?: 0
        binding.progressBattery.progress = status?.powerRemain ?: 0
        binding.progressGear.progress = getRearLevel(status) ?: 0
        binding.tvVoltage.text = status?.voltage?.toString() ?: getString(R.string.null_value)
        binding.tvSpeed.text = status?.speed?.toString() ?: getString(R.string.null_value)
        binding.tvGear.text = getRear(status)
        binding.tvBattery.text = status?.powerRemain?.toString() ?: getString(R.string.null_value)
        // Integer division with +59 rounds up to whole multiples of 60: 0 gives 0, 60 gives 1, 61
        // gives 2.
        binding.tvRideTime.text = (status?.rideTime?.let { ((it + 59) / 60).toString() }
            ?: getString(R.string.null_value))
        binding.tvSingleMileage.text =
            status?.singleMileage?.toString() ?: getString(R.string.null_value)
        binding.tvTotalMileage.text =
            status?.totalMileage?.toString() ?: getString(R.string.null_value)
        binding.tvAverageSpeed.text =
            status?.averageSpeed?.toString() ?: getString(R.string.null_value)
        binding.tvMaxSpeed.text = status?.maxSpeed?.toString() ?: getString(R.string.null_value)
    }

    // Gear 254 is park (P), 255 is drive (D)
    private fun getRearLevel(status: RealTimeStatus?): Int? {
        // Park (254) puts the gear bar at 0 and drive (255) at 255. Other gears pass through
        // unchanged, and a null status or gear returns null, which the caller turns into 0.
        return when (val gear = status?.gear) {
            254 -> 0
            255 -> 255
            else -> gear
        }
    }

    private fun getRear(status: RealTimeStatus?): String {
        // Text form of the gear: "P" for 254, "D" for 255, null_value when there is no gear,
        // otherwise the number itself.
        return when (val gear = status?.gear) {
            254 -> "P"
            255 -> "D"
            null -> getString(R.string.null_value)
            else -> gear.toString()
        }
    }
}
