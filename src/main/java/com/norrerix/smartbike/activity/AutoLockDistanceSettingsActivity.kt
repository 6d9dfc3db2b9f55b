/*
 * Lets the user pick an auto-lock distance level on a seek bar. The slider starts at the level
 * held in Glob. The choice is written back only when the save menu item is tapped, and leaving by
 * the navigation icon discards it. Slider positions map one to one onto the ordinals of
 * AutoLockDistance.Level.
 */
package com.norrerix.smartbike.activity

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.norrerix.smartbike.Glob
import com.norrerix.smartbike.R
import com.norrerix.smartbike.base.BaseActivity
import com.norrerix.smartbike.ble.AutoLockDistance
import com.norrerix.smartbike.databinding.ActivityAutoLockDistanceSettingsBinding

class AutoLockDistanceSettingsActivity : BaseActivity() {

    private lateinit var binding: ActivityAutoLockDistanceSettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityAutoLockDistanceSettingsBinding.inflate(layoutInflater)

        setContentView(binding.root)

        // Installing the toolbar as the action bar places the save menu in it. The default title
        // is hidden because toolbarTitle shows the screen name.
        setSupportActionBar(binding.layoutToolbar.toolbar)

        supportActionBar?.setDisplayShowTitleEnabled(false)

        binding.layoutToolbar.toolbarTitle.text = getText(R.string.auto_lock_distance)

        binding.layoutToolbar.toolbar.setNavigationIcon(R.drawable.icon_back)

        binding.layoutToolbar.toolbar.setNavigationOnClickListener { finish() }

        binding.seekBar.progress = distanceLevel2Progress(Glob.autoLockDistanceLevel)

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_save, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_save) {

            Glob.autoLockDistanceLevel = progress2DistanceLevel(binding.seekBar.progress)

            finish()

            return true

        } else {

            return super.onOptionsItemSelected(item)

        }
    }

    /**
     * Progress is used as an index into Level.values(), so progress 0 gives the first declared
     * level and 2 gives the third.
     */
    private fun progress2DistanceLevel(progress: Int) = AutoLockDistance.Level.values()[progress]

    /**
     * Inverse of progress2DistanceLevel: a level's ordinal is its slider position.
     */
    private fun distanceLevel2Progress(distanceLevel: AutoLockDistance.Level) = distanceLevel.ordinal
}
