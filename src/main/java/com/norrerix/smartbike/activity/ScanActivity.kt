/*
 * Hosts a ScanFragment and sends its result back to the caller. On success the result string goes
 * into an Intent extra with RESULT_OK, and the activity finishes. Callers read the string back
 * with getResult.
 */
package com.norrerix.smartbike.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import com.norrerix.smartbike.R
import com.norrerix.smartbike.base.BaseActivity
import com.norrerix.smartbike.fragment.ScanFragment

class ScanActivity : BaseActivity() {
    companion object {
        /**
         * One key is shared by onScanSuccess, which writes the extra, and getResult, which reads
         * it.
         */
        private const val BUNDLE_RESULT = "bundle_machineNO"
        fun getResult(data: Intent?): String? {
            // Returns null when the result Intent is null, e.g. after a cancel, or when it lacks
            // the extra.
            return data?.getStringExtra(BUNDLE_RESULT)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scan)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setTitle(getString(R.string.scan))
        findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.drawable.icon_back)
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { onBackPressed() }
        (supportFragmentManager.findFragmentById(R.id.fragment_scan) as ScanFragment).apply {
            onScanSuccessListener = { result -> onScanSuccess(result) }
            hideInput()
        }
    }

    /**
     * Finishing right after setResult delivers the result to the caller.
     */
    fun onScanSuccess(result: String) {
        Intent().apply {
            putExtra(BUNDLE_RESULT, result)
        }.run {
            setResult(Activity.RESULT_OK, this)
            finish()
        }
    }
}
