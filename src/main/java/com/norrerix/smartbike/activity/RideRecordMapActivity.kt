/*
 * Shows one ride record on a map. The record arrives in the launching intent and is handed to the
 * map fragment declared in the layout. A toolbar gives back navigation, and a menu entry opens the
 * playback screen.
 */
package com.norrerix.smartbike.activity

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.norrerix.smartbike.R
import com.norrerix.smartbike.base.BaseActivity
import com.norrerix.smartbike.bean.RideRecord
import com.norrerix.smartbike.databinding.ActivityRideRecordMapBinding
import com.norrerix.smartbike.fragment.RideRecordMapFragment
import com.norrerix.smartbike.utils.bindExtra
import org.jetbrains.anko.startActivity

class RideRecordMapActivity : BaseActivity() {

    companion object{

        const val EXTRA_RIDE_RECORD = "EXTRA_RIDE_RECORD"

    }

    private lateinit var binding: ActivityRideRecordMapBinding

    /**
     * Delegated property, resolved from the launching intent under EXTRA_RIDE_RECORD, so callers
     * must put a RideRecord under that key.
     */
    private val rideRecord by bindExtra<RideRecord>(EXTRA_RIDE_RECORD)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRideRecordMapBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.layoutToolbar.toolbar)
        // The action bar's own title is hidden so that only the custom toolbarTitle text view
        // shows a title.
        supportActionBar?.setDisplayShowTitleEnabled(false)
        binding.layoutToolbar.toolbarTitle.text = getString(R.string.history_title)
        binding.layoutToolbar.toolbar.setNavigationIcon(R.drawable.icon_back)
        binding.layoutToolbar.toolbar.setNavigationOnClickListener {
            finish()
        }

        // The fragment comes from the layout, so it can only be looked up after setContentView. If
        // the lookup yields no RideRecordMapFragment, the record is silently not passed.
        val fragment = supportFragmentManager.findFragmentById(R.id.fragment_ride_record_map)
        if (fragment is RideRecordMapFragment) {
            fragment.setRideRecord(rideRecord)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_complete_history, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_complete_history -> {
                // PlayBackActivity is started with no extras, so it gets nothing about this
                // record.
                startActivity<PlayBackActivity>()
                return true
            }
            else -> {
                return super.onOptionsItemSelected(item)
            }
        }
    }
}
