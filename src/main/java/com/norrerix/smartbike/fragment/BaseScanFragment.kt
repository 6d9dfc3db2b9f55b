/*
 * Base fragment for QR scanning on a ZXingView; subclasses supply the view and receive each
 * accepted result. startScan and stopScan set the enabled flag of a Starter built from
 * startScanImpl and stopScanImpl, while onStart and onStop call its start and stop. Scanning is
 * therefore steered through that object rather than by touching the camera directly. The same text
 * seen again within 1.5 seconds is dropped and spotting continues. A new result stops scanning and
 * goes to onAntiShakeScanQRCodeSuccess. The flashlight choice is remembered and reapplied whenever
 * scanning starts.
 */
package com.norrerix.smartbike.fragment

import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.View
import android.widget.Toast
import cn.bingoogolapple.qrcode.core.QRCodeView
import cn.bingoogolapple.qrcode.zxing.ZXingView
import com.norrerix.smartbike.R
import com.norrerix.smartbike.base.BaseFragment
import com.norrerix.smartbike.utils.Starter

abstract class BaseScanFragment : BaseFragment(), QRCodeView.Delegate {

    private val scanStarter = Starter(::startScanImpl, ::stopScanImpl)

    private var preResult: String = ""
    private var preResultTime = 0L

    private val TAG = "BaseScanFragment"

    private var isFlashLightOpen = false

    /**
     * 获得已经添加到视图里的zxingView
     */
    protected abstract fun getZxingView(): ZXingView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Sets the delegate before scanning is enabled, so the first decode already reaches this
        // fragment.
        getZxingView().setDelegate(this)

        startScan()
    }


    override fun onStart() {
        super.onStart()
        scanStarter.start()
    }

    override fun onStop() {
        scanStarter.stop()
        super.onStop()
    }

    override fun onDestroyView() {
        // Turns scanning off before the ZXingView is destroyed.
        scanStarter.enable(false)

        getZxingView().onDestroy()

        super.onDestroyView()
    }


    override fun onScanQRCodeOpenCameraError() {
        Log.e(TAG, getString(R.string.camera_error))

        val text = getString(R.string.camera_error)
        activity?.let {
            Toast.makeText(it, text, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onScanQRCodeSuccess(result: String) {
        Log.i(TAG, "onScanQRCodeSuccess: $result")

        // A dropped duplicate restarts spotting only while scanning is still enabled, so a
        // stopScan issued meanwhile is respected.
        if (antiShake(result)) {
            // 防抖
            if (scanStarter.isEnable()) {
                getZxingView().startSpotAndShowRect() // 如果要循环扫描，就再次调用这个函数
            }
        } else {
            // 非防抖,完成扫描
            stopScan()
            Log.i(TAG, "onAntiShakeScanQRCodeSuccess: $result")
            onAntiShakeScanQRCodeSuccess(result)
        }
    }

    /**
     * 防抖
     * @return true-防抖
     */
    private fun antiShake(result: String): Boolean {
        // Uses elapsedRealtime, which wall-clock changes do not affect. The window counts from the
        // last accepted result, since dropped ones leave preResultTime unchanged. Example: a code
        // is accepted at 0 ms, the same code at 1,000 ms is dropped, and at 1,600 ms it is
        // accepted again.
        val time = SystemClock.elapsedRealtime()
        return if (preResult == result && (time - preResultTime <= ANTI_SHAKE_TIME)) {
            // 防抖
            true
        } else {
            preResult = result
            preResultTime = time
            false
        }
    }

    /**
     * 扫描成功且为非防抖
     */
    protected open fun onAntiShakeScanQRCodeSuccess(result: String) {

    }

    /**
     * 开始扫描
     */
    fun startScan() {
        scanStarter.enable(true)
    }

    /**
     * 结束扫描
     */
    fun stopScan() {
        scanStarter.enable(false)
    }

    private fun startScanImpl() {
        getZxingView().startSpotAndShowRect()

        // Reapplies the remembered flashlight state each time scanning starts.
        if (isFlashLightOpen) getZxingView().openFlashlight()
    }

    private fun stopScanImpl() {
        getZxingView().stopCamera()
    }

    /**
     * 切换闪光灯状态
     */
    fun switchFlashLight() {
        changeFlashLightStatus(!isFlashLightOpen)
    }

    /**
     * 改变手电筒状态
     */
    private fun changeFlashLightStatus(open: Boolean) {
        // Records the state so startScanImpl can restore it, then notifies subclasses through
        // onFlashLightStatusChange.
        isFlashLightOpen = open
        if (open) {
            getZxingView().openFlashlight()
        } else {
            getZxingView().closeFlashlight()
        }

        onFlashLightStatusChange(open)
    }

    /**
     * 直接设置闪光灯开关，不记录状态
     */
    private fun updateFlashLightStatus(open: Boolean) {
        if (open) {
            getZxingView().openFlashlight()
        } else {
            getZxingView().closeFlashlight()
        }
    }

    protected open fun onFlashLightStatusChange(open: Boolean) {

    }

    companion object {
        /**
         * 防抖时间
         */
        private const val ANTI_SHAKE_TIME = 1500
    }
}
