/*
 * Displays the bound bike's number and a QR code for it. Once the image view is laid out,
 * BikeQRCodePresenter builds the code from the machine number, the view's measured width and the
 * launcher icon as a logo. The presenter, registered as a lifecycle observer, answers with the
 * bitmap or an error message, and both callbacks dismiss the loading dialog.
 */
package com.norrerix.smartbike.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import com.norrerix.smartbike.R
import com.norrerix.smartbike.base.BaseActivity
import com.norrerix.smartbike.bean.BindInfo
import com.norrerix.smartbike.mvp.contract.BikeQRCodeContract
import com.norrerix.smartbike.mvp.presenter.BikeQRCodePresenter
import com.norrerix.smartbike.utils.bindExtra
import kotlinx.android.synthetic.main.activity_bike_qrcode.*
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.toast

class BikeQRCodeActivity : BaseActivity(), BikeQRCodeContract.View {


    companion object {
        private const val EXTRA_BIND_INFO = "EXTRA_BIND_INFO"
        /**
         * Callers start this screen through this intent, so the BindInfo travels under the private
         * key that bindExtra reads.
         */
        fun createIntent(context: Context, bindInfo: BindInfo): Intent {
            return context.intentFor<BikeQRCodeActivity>(EXTRA_BIND_INFO to bindInfo)
        }
    }

    private val bindInfo by bindExtra<BindInfo>(EXTRA_BIND_INFO)
    private val presenter = BikeQRCodePresenter(this)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bike_qrcode)

        toolbar_title.text = getString(R.string.bike_qrcode)
        toolbar.setNavigationIcon(R.drawable.icon_back)
        toolbar.setNavigationOnClickListener {
            finish()
        }
        lifecycle.addObserver(presenter)
        text_bike_no.text = bindInfo.machineNo

        // Posting defers the call until the view has been measured. Run directly in onCreate,
        // measuredWidth would still be 0.
        image_qrcode.post { createBikeQRCode() }

    }

    private fun createBikeQRCode() {
        loadingDialogHelper.show()
        val logoBitmap = (resources.getDrawable(R.mipmap.ic_launcher) as BitmapDrawable).bitmap
        // The view's measured width is passed as the size for the code.
        presenter.createBikeQRCode(bindInfo.machineNo, image_qrcode.measuredWidth, logoBitmap)

    }

    override fun onCreateBikeQRCodeSuccess(bitmap: Bitmap) {
        loadingDialogHelper.dismiss()
        image_qrcode.setImageBitmap(bitmap)
    }

    override fun showErrMsg(message: String) {
        loadingDialogHelper.dismiss()
        toast(message)
    }
}
