/*
 * Shows the BMS data details screen: it sets the layout and a toolbar with a custom title, and the
 * back icon acts like the back button.
 */
package com.norrerix.smartbike.activity

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.norrerix.smartbike.R
import com.norrerix.smartbike.base.BaseActivity

class BmsManagementActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bms_management)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        // The default title is cleared, so only the toolbar_title TextView shows a title.
        supportActionBar?.title = null
        findViewById<TextView>(R.id.toolbar_title).text = getString(R.string.bms_data_details)
        findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.drawable.icon_back)
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { onBackPressed() }
    }
}
