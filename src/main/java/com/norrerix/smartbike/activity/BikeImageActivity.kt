/*
 * Fills in AbsImageActivity with a car-image title and a BikeImagePresenter built from the
 * machineNo of the BindInfo intent extra.
 */
package com.norrerix.smartbike.activity

import com.norrerix.smartbike.R
import com.norrerix.smartbike.bean.BindInfo
import com.norrerix.smartbike.mvp.presenter.BikeImagePresenter
import com.norrerix.smartbike.utils.bindExtra

class BikeImageActivity : AbsImageActivity() {
    companion object {
        const val EXTRA_BIND_INFO = "EXTRA_BIND_INFO"
    }

    private val bindInfo:BindInfo by bindExtra(EXTRA_BIND_INFO)
    override val title: String by lazy { getString(R.string.car_image) }
    /**
     * Lazy, so bindInfo is first read when presenter is first used.
     */
    override val presenter: BikeImagePresenter by lazy { BikeImagePresenter(this,bindInfo.machineNo)}
}
