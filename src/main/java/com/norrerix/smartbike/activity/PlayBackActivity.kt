/*
 * Shows the play-back layout and adds no behaviour beyond what BaseActivity provides.
 */
package com.norrerix.smartbike.activity

import android.os.Bundle

import com.norrerix.smartbike.R
import com.norrerix.smartbike.base.BaseActivity

class PlayBackActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_play_back)
    }
}
