/*
 * Shows the ride history screen: a toolbar whose back icon finishes the activity and a help menu
 * item that opens a tip dialog.
 */
package com.norrerix.smartbike.activity

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import com.norrerix.smartbike.R
import com.norrerix.smartbike.base.BaseActivity

class RideRecordListActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ride_record_list)
        // The toolbar must be the support action bar so that the menu inflated in
        // onCreateOptionsMenu appears on it.
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        // The default title is hidden so that only the toolbar_title text view shows the screen
        // title.
        supportActionBar?.setDisplayShowTitleEnabled(false)
        findViewById<TextView>(R.id.toolbar_title).text = getString(R.string.history_title)
        findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.drawable.icon_back)
        findViewById<Toolbar>(R.id.toolbar)
            .setNavigationOnClickListener { this@RideRecordListActivity.finish() }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_help, menu)
        // Returning true is what makes the inflated menu visible.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_help -> {
                showHelpDialog()
                // True marks the click as handled, so super is not consulted for the help item.
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun showHelpDialog() {
        AlertDialog.Builder(this, R.style.MyDialog)
            .setTitle(R.string.dialog_tip)
            .setNegativeButton(getString(R.string.ok), { dialog, which -> })
            .setMessage(getString(R.string.history_help))
            .show()
    }
}
