/*
 * Runs a firmware upgrade over Bluetooth for one machine, from the version check through download
 * and transfer to the device. The device's current version is read through bleOtaModel and sent to
 * the server, which answers with an OtaInfo describing the available package.
 * enterOtaModeSubscribe and ota take that OtaInfo: the first asks the device to switch to upgrade
 * mode, the second downloads the package and sends it to the device. Every result reaches the view
 * through callbacks, and every subscription is held in one CompositeDisposable that onDestroy
 * releases.
 */
package com.norrerix.smartbike.mvp.presenter

import android.net.Uri
import com.norrerix.smartbike.R
import com.norrerix.smartbike.bean.Firmware
import com.norrerix.smartbike.bean.OtaInfo
import com.norrerix.smartbike.config.Constant
import com.norrerix.smartbike.mvp.contract.BleOtaContract
import com.norrerix.smartbike.mvp.model.DownloadModel
import com.norrerix.smartbike.mvp.model.IOtaModel
import com.norrerix.smartbike.mvp.model.OtaModel
import com.norrerix.smartbike.mvp.model.factory.ModelFactoryFactory
import com.norrerix.smartbike.network.ErrHandler
import com.norrerix.smartbike.utils.ResUtil
import com.norrerix.smartbike.utils.addToComposite
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * 蓝牙升级presenter
 */
class BleOtaPresenter(override val view: BleOtaContract.View) : BleOtaContract.Presenter {

    private val compositeDisposable = CompositeDisposable()
    private val bleOtaModel: IOtaModel = ModelFactoryFactory.createBleOtaModel()

    override fun onCreate() {
    }

    /**
     * A disposed CompositeDisposable also disposes anything added to it later, so streams started
     * after onDestroy are cancelled.
     */
    override fun onDestroy() {
        if (!compositeDisposable.isDisposed){
            compositeDisposable.dispose()
        }
    }

    override fun firmwareUpdateCheck(machineNO: String) {
        // The version goes to the view before the server check, and flatMap sends it as a
        // single-element Firmware list. An error at either stage ends in
        // onFirmwareUpdateCheckFailed.
        bleOtaModel.getFirmwareVersion(machineNO)
                .doOnNext { version ->
                    view.onGetFirmwareVersionSuccess(version)
                }
                .flatMap {version->
                    OtaModel.firmwareUpdateCheck(machineNO, listOf(Firmware(version)))
                }
                .addToComposite(compositeDisposable)
                .subscribeBy(onError = {
                    val errMsg = ErrHandler.getErrMsg(it)
                    view.onFirmwareUpdateCheckFailed(errMsg)
                }, onNext = {otaInfo->
                    view.onFirmwareUpdateCheckSuccess(otaInfo)
                })
    }

    override fun enterOtaModeSubscribe(machineNO: String, otaInfo: OtaInfo) {
        // Nothing the device stream emits is used. After a fixed 25-second timer, the view is told
        // on the main thread that the device is in upgrade mode, whether or not the device has
        // answered.
        bleOtaModel.enterOtaModeSubscribe(machineNO)
                .addToComposite(compositeDisposable)
                .subscribeBy(onNext = {

                })
        // 等待设备进入升级模式
        Observable.timer(25, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .addToComposite(compositeDisposable)
                .subscribeBy(onComplete = {
                    view.onEnterOtaModeComplete(otaInfo)
                })
    }

    /**
     * Progress comes from the server through OtaModel, not from the Bluetooth link. Each emission
     * is passed to the view.
     */
    override fun getOtaProgress(machineNO: String?) {
        OtaModel.getOtaProgress(machineNO)
                .addToComposite(compositeDisposable)
                .subscribeBy(onError = {
                    val errMsg = ErrHandler.getErrMsg(it)
                    view.showErrMsg(errMsg)
                }, onNext = {
                    view.onGetOtaProgress(it)
                })
    }

    /**
     * A successful upload is silent; only an error reaches the view.
     */
    override fun uploadOtaProgress(machineNO: String?, updateCode: String?, progress: Int) {
        OtaModel.uploadOtaProgress(machineNO, updateCode, progress)
                .addToComposite(compositeDisposable)
                .subscribeBy(onError = {
                    val errMsg = ErrHandler.getErrMsg(it)
                    view.showErrMsg(errMsg)
                })
    }

    /**
     * The transfer to the device starts only after the download completes, and it gets the
     * downloaded file.
     */
    override fun ota(machineNO: String, otaInfo: OtaInfo) {
        downloadOtaFile(otaInfo) {
            otaImpl(machineNO, it, otaInfo)
        }
    }

    /**
     * 下载升级包
     */
    private fun downloadOtaFile(otaInfo: OtaInfo, onSuccess: (File) -> Unit) {
        val request = createDownloadRequest(otaInfo)
        // No download starts when the url or its last path segment is missing; the view gets a
        // generic invalid-config message instead.
        if (request == null) {
            view.showErrMsg(ResUtil.getString(R.string.invalid_ota_config))
            return
        }
        // onSuccess runs only on completion, with a File built from the same path the request
        // saved to.
        DownloadModel.download(request)
                .addToComposite(compositeDisposable)
                .subscribeBy(onError = {
                    val errMsg = ErrHandler.getErrMsg(it)
                    view.onOtaFailed(otaInfo, errMsg)
                }, onComplete = {
                    onSuccess.invoke(File(request.path))
                })
    }

    private fun createDownloadRequest(otaInfo: OtaInfo): DownloadModel.DownloadRequest? {
        // For a url ending in /fw/app.bin, lastPathSegment is app.bin, so the package is stored as
        // app.bin under Constant.DIR.OTA. A url with no path segments gives null and no request.
        val url = otaInfo.url ?: return null
        val uri = Uri.parse(url)
        val fileName = uri.lastPathSegment ?: return null
        val path = File(Constant.DIR.OTA, fileName).absolutePath
        return DownloadModel.DownloadRequest(
                url,
                ResUtil.getString(R.string.app_name),
                ResUtil.getString(R.string.download_ota_file),
                path
        )
    }

    private fun otaImpl(machineNO: String, otaFile: File, otaInfo: OtaInfo) {
        // bleVer must be non-null here, or !! throws before anything is subscribed. It is passed
        // as the platform-default encoding of the string. Each onNext value is shown as progress,
        // and completion marks success.
        bleOtaModel.ota(machineNO, otaFile, otaInfo.bleVer!!.toByteArray(), otaInfo.firmwareCrc)
                .addToComposite(compositeDisposable)
                .subscribeBy(onError = {
                    val errMsg = ErrHandler.getErrMsg(it)
                    view.onOtaFailed(otaInfo, errMsg)
                }, onNext = {
                    view.onOtaProgressChange(otaInfo, it)
                }, onComplete = {
                    view.onOtaSuccess(otaInfo)
                })
    }
}
