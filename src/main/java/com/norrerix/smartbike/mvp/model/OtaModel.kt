/*
 * Checks firmware updates and reports OTA progress to a signed HTTP service. The BLE_STATE_CHANGE
 * handler reads the connected bike's firmware version through the BLE OTA model. It then posts
 * that version for an update check. A successful check stores its time, which holds off new checks
 * for an interval. Check and progress upload requests carry headers holding a seconds timestamp,
 * the app id and an MD5 sign over timestamp, secret and JSON body. init forwards to the Apollo
 * lifecycle observer's onCreate.
 */
package com.norrerix.smartbike.mvp.model

import com.lorsalix.apollo.core.annotations.Receive
import com.norrerix.smartbike.Glob
import com.norrerix.smartbike.R
import com.norrerix.smartbike.bean.Firmware
import com.norrerix.smartbike.bean.OtaInfo
import com.norrerix.smartbike.bean.OtaProgress
import com.norrerix.smartbike.mvp.model.factory.ModelFactoryFactory
import com.norrerix.smartbike.network.RetrofitClient
import com.norrerix.smartbike.network.UResponse
import com.norrerix.smartbike.utils.ApolloLifecycleObserver
import com.norrerix.smartbike.utils.EncryptUtils
import com.norrerix.smartbike.utils.ResUtil
import com.norrerix.smartbike.utils.RxUtil
import com.norrerix.smartbike.utils.gson
import com.norrerix.tbitblesdk.Bike.TbitBle
import io.reactivex.Observable
import io.reactivex.rxkotlin.subscribeBy
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONArray
import org.json.JSONObject

object OtaModel {
    /**
     * 20 hours in milliseconds: 20 × 60 × 60 × 1000 = 72,000,000, which still fits in an Int.
     */
    private const val UPDATE_FIRMWARE_VERSION_INTERVAL = 20 * 60 * 60 * 1000
    private var apolloObserver = ApolloLifecycleObserver(this)

    private val otaAppId = ResUtil.getString(R.string.ota_appid)
    private val otaSecret = ResUtil.getString(R.string.ota_secret)

    /**
     * Declared as a getter, so the factory is called again on every access, including once for the
     * type check and once for the version read.
     */
    private val bleOtaModel get() = ModelFactoryFactory.createBleOtaModel()

    fun init() = apolloObserver.onCreate()

    @Receive("BLE_STATE_CHANGE")
    fun updateFirmwareVersionIfNeed(machineNO: String) {
        if (!TbitBle.isConnected()) return
        if (bleOtaModel is UnsupportOtaModel) return

        val lastCheckMillis = CacheModel.getFirmwareCheckTime(machineNO)
        val offset = System.currentTimeMillis() - lastCheckMillis
        // A check one hour ago gives an offset of 3,600,000, which is within the interval, so it
        // returns. A negative offset, such as after the clock moved back, does not return and
        // forces a new check.
        if (offset >= 0 && offset <= UPDATE_FIRMWARE_VERSION_INTERVAL) return

        bleOtaModel.getFirmwareVersion(machineNO)
                .flatMap { firmwareUpdateCheck(machineNO, listOf(Firmware(it))) }
                .subscribeBy(onError = {})
    }

    /**
     * 仪表版本检查更新
     */
    fun firmwareUpdateCheck(machineNO: String, firmwares: List<Firmware>): Observable<OtaInfo> {
        // The sign is computed over a separate build of the same body, so both builds must give
        // identical text for the sign to match the body sent.
        return RxUtil.requestNetwork(RetrofitClient.client
                .firmwareUpdateCheck(createHeaderMap(createFirmwareUpdateCheckBody(machineNO, firmwares)),
                        createRequestBody(createFirmwareUpdateCheckBody(machineNO, firmwares))))
                .compose(RxUtil.applySchedulers())
                .doOnNext {
                    CacheModel.saveFirmwareCheckTime(machineNO, System.currentTimeMillis())
                }

    }

    private fun createFirmwareUpdateCheckBody(machineNO: String, firmwares: List<Firmware>): String {
        val json = JSONObject()
        json.put("mno", machineNO)
        // The list is serialized by Gson and parsed back, so firmList nests as a JSON array rather
        // than a quoted string.
        json.put("firmList", JSONArray(gson.toJson(firmwares)))
        return json.toString()
    }

    /**
     * 上传ota进度
     */
    fun uploadOtaProgress(machineNO: String?, updateCode: String?, progress: Int): Observable<Unit> {
        return RxUtil.requestNetwork(RetrofitClient.client
                .uploadOtaProgress(createHeaderMap(createUploadOtaProgressBody(machineNO, updateCode, progress)),
                        createRequestBody(createUploadOtaProgressBody(machineNO, updateCode, progress))))
                .compose(RxUtil.applySchedulers())
    }

    private fun createUploadOtaProgressBody(machineNO: String?, updateCode: String?, progress: Int): String {
        val json = JSONObject()
        // org.json drops a key when put with null, so a null machineNO or updateCode leaves that
        // field out.
        json.put("mno", machineNO)
        json.put("updateCode", updateCode)
        json.put("updateProgress", progress)
        return json.toString()
    }

    private fun createHeaderMap(body: String): Map<String, String> {
        val ts = System.currentTimeMillis() / 1000
        val sign = createSign(ts, body)
        return mapOf("ts" to ts.toString(), "sign" to sign, "appid" to otaAppId)
    }

    /**
     * With ts 1000 and body "{}", the MD5 input is "1000", then the secret, then "{}".
     */
    private fun createSign(ts: Long, body: String) = EncryptUtils.encryptMD5ToString("$ts$otaSecret$body".toByteArray())

    private fun createRequestBody(body: String): RequestBody {
        return RequestBody.create(MediaType.parse("application/json"), body.toByteArray())
    }


    /**
     * 获取ota升级进度
     */
    fun getOtaProgress(machineNO: String?): Observable<List<OtaProgress>> {
        return RxUtil.requestNetwork(RetrofitClient.client.getOtaProgress(Glob.token, machineNO)
                .map { UResponse(if (it.errCode == 200) 1 else -1, it.message, it.errCode, it.data) })
                .compose(RxUtil.applySchedulers())
    }
}
