/*
 * Lets the user bind a bike by typing a machine number or by scanning a QR code. The scan button
 * first asks for camera permission through a fragment in the layout, and only then opens
 * ScanActivity. The scanned text is tried first as a bike QR code, which binds at once through the
 * presenter. Otherwise a machine number is taken from it and put in the edit field for the user to
 * submit. Each presenter call shows the loading dialog, and both result callbacks close it through
 * showErrMsg.
 */
package com.norrerix.smartbike.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import com.norrerix.smartbike.R
import com.norrerix.smartbike.base.BaseActivity
import com.norrerix.smartbike.fragment.CameraPermissionFragment
import com.norrerix.smartbike.mvp.contract.BindBikeContract
import com.norrerix.smartbike.mvp.presenter.BindBikePresenter
import com.norrerix.smartbike.utils.MachineUtil
import com.norrerix.smartbike.utils.UrlUtil
import org.jetbrains.anko.startActivityForResult

class BindBikeActivity: BaseActivity(), BindBikeContract.View {
    /**
     * Registered as a lifecycle observer in onCreate, so the presenter follows this activity's
     * lifecycle.
     */
    private val presenter = BindBikePresenter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bind_bike)

        findViewById<TextView>(R.id.toolbar_title).text = getText(R.string.title_bind_bike)
        findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.drawable.icon_back)
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            finish()
        }

        lifecycle.addObserver(presenter)

        findViewById<ImageView>(R.id.iv_scan).setOnClickListener {
            // The cast requires the layout to hold a CameraPermissionFragment under this id;
            // ScanActivity starts only from the callback handed to requestPermission.
            val permissionFragment = supportFragmentManager.findFragmentById(R.id.fragment_camera_permission) as CameraPermissionFragment
            permissionFragment.requestPermission {
                startActivityForResult<ScanActivity>(SCAN_REQUEST)
            }
        }

        findViewById<Button>(R.id.btn_bind_bike).setOnClickListener {
            bindBike()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == SCAN_REQUEST && resultCode == Activity.RESULT_OK) {
            val qrcode = ScanActivity.getResult(data)
            // handleAsMachineNoQRCode always returns true, so a code that isn't a bike QR code
            // only fills the machine number field; the user must still press the bind button.
            if (!handleAsBindBikeQRCode(qrcode)) {
                handleAsMachineNoQRCode(qrcode)
            }
        }
    }

    private fun handleAsBindBikeQRCode(qrcode: String?): Boolean {
        // A null scan result skips parsing, and a null uuid means the text isn't a bike QR code,
        // so the caller falls back.
        val uuid = qrcode?.let { UrlUtil.parseBikeQRCodeText(it) }
        if (uuid != null) {
            bindChildByQRCode(uuid)
            return true
        }
        return false
    }

    private fun handleAsMachineNoQRCode(qrcode: String?): Boolean {
        val machineNo = MachineUtil.getMachineNOFromQrCode(qrcode)
        findViewById<EditText>(R.id.edit_machine_no).setText(machineNo)
        return true
    }

    private fun bindChildByQRCode(uuid: String) {
        loadingDialogHelper.show()
        presenter.bindChildByQRCode(uuid)
    }

    private fun bindBike() {
        // The text is trimmed, so input made only of spaces counts as empty in checkBind and is
        // rejected with a toast.
        val machineNo = findViewById<EditText>(R.id.edit_machine_no).text.trim().toString()
        if (checkBind(machineNo)) {
            loadingDialogHelper.show()
            presenter.bindBike(machineNo)
        }
    }

    private fun checkBind(machineNo: String): Boolean {
        if (machineNo.isEmpty()) {
            Toast.makeText(this, R.string.machine_no_nonnull, Toast.LENGTH_SHORT).show()
            return false
        }

        return true
    }

    override fun onBindBikeSuccess() {
        // Reuses showErrMsg for the success message because it also dismisses the loading dialog
        // shown before the presenter call.
        showErrMsg(getString(R.string.bind_success))
        // RESULT_OK tells BindBikeListActivity to reload its list without the cache.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onBindBikeFailed(desc: String) {
        showErrMsg(desc)
    }

    override fun showErrMsg(message: String) {
        loadingDialogHelper.dismiss()
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    companion object {
        /**
         * Matched in onActivityResult so that only results coming back from ScanActivity are
         * handled.
         */
        private const val SCAN_REQUEST = 1
    }
}
