/*
 * Connects the native app with an embedded uni mini program. When the object is first used, it
 * registers an event handler with the SDK. That handler routes each event name from the mini
 * program to a native action: device selection, the camera permission, sharing, settings switches,
 * navigation, system settings or battery plans. It then answers through the JS callback or by
 * sending an event back. Settings switches reported by the mini program are held in funcCache
 * until the mini program closes, and are written to FunSettingModel only if they differ. Device
 * and battery events start Rx chains that check global state once a second and report an ok or
 * fail response as JSON.
 */
package com.norrerix.smartbike.uniMP

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.provider.Settings
import android.util.Log
import android.widget.Toast
import com.alibaba.fastjson.JSONObject
import com.google.gson.reflect.TypeToken
import com.lorsalix.apollo.core.Apollo
import com.norrerix.smartbike.Glob
import com.norrerix.smartbike.R
import com.norrerix.smartbike.activity.InputAccountActivity
import com.norrerix.smartbike.bean.BatteryPlanInfo
import com.norrerix.smartbike.bean.UniEventResponse
import com.norrerix.smartbike.mvp.model.AccountModel
import com.norrerix.smartbike.mvp.model.FunSettingModel
import com.norrerix.smartbike.mvp.model.BindInfoModel
import com.norrerix.smartbike.mvp.model.factory.ModelFactoryFactory
import com.norrerix.smartbike.network.ErrHandler
import com.norrerix.smartbike.network.NetworkErr
import com.norrerix.smartbike.utils.ContextUtil
import com.norrerix.smartbike.utils.PhoneUtil
import com.norrerix.smartbike.utils.ResUtil
import com.norrerix.smartbike.utils.ShareUtils
import com.norrerix.smartbike.utils.UrlUtil
import com.norrerix.smartbike.utils.gson
import com.norrerix.smartbike.utils.onUnsupported
import com.norrerix.tbitblesdk.Bike.TbitBle
import com.vanniktech.rxpermission.Permission
import com.vanniktech.rxpermission.RealRxPermission
import io.dcloud.feature.sdk.DCUniMPSDK
import io.dcloud.feature.sdk.Interface.IUniMP
import io.dcloud.feature.unimp.DCUniMPJSCallback
import io.dcloud.feature.unimp.config.UniMPOpenConfiguration
import io.dcloud.feature.unimp.config.UniMPReleaseConfiguration
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Predicate
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit

/**
 * The Disposables returned by the Rx subscribe calls in this object are not kept, so the lint
 * check for unused results is silenced.
 */
@SuppressLint("CheckResult")
object UniMpManager {

  private const val UNI_MP_ID = UniConstant.UNI_APP_ID

  /**
   * Holds the last switch states sent by unimp-updateSettingInfo under the keys "SADDLELOCK" and
   * "INDUCTION"; they are applied only in the close callback.
   */
  private val funcCache = mutableMapOf<String, Boolean>()

  /**
   * Set by open; until then every iUniMP?. call, such as sendUniMPEvent or closeUniMP, does
   * nothing.
   */
  var iUniMP: IUniMP? = null

  /**
   * A Kotlin object initializer runs on first access, so a first call to open registers both
   * callbacks before the mini program starts.
   */
  init {
    DCUniMPSDK.getInstance().apply {

      setOnUniMPEventCallBack { uniMPInstance, event, data, callback ->
        Log.d("dd", "==========收到uni回调信息，event=$event, data=$data")
        // Every branch acknowledges through callback except unimp-updateDeviceInfo, which replies
        // later from the polling chain; when that event has null data, no reply is sent at all.
        when (event) {

          "unimp-updateDeviceInfo" -> {
            data?.let {
              // The cast expects a JSONObject; any other data type throws a ClassCastException
              // inside the callback.
              val machineNo = (it as JSONObject).getString("machineNo")
              Apollo.emit("UNI_UPDATE_DEVICE_INFO", machineNo)
              // The reply comes only once Glob.curMachineNo equals this machineNo, or after the
              // timeout.
              updateBindDeviceSetCurMachine(event, machineNo, callback)
            }
          }

          "unimp-cameraPermissionRequest" -> {
            // cameraPermissionRequestSuccess is sent only when the permission is granted; a denial
            // sends nothing. The acknowledgement below is sent at once, before the user answers.
            RealRxPermission.getInstance(ContextUtil.getContext()).request(Manifest.permission.CAMERA).subscribe { it ->
              if (it.state() == Permission.State.GRANTED) {
                iUniMP?.sendUniMPEvent("cameraPermissionRequestSuccess", "")
              }
            }
            callback?.invoke("原生收到回调，event=$event")
          }

          "unimp-wechatShareBindMachine" -> {
            data?.let {
              val jo = it as JSONObject
              val uuid = jo.getString("uuid")
              val machineNo = jo.getString("machineNo")
              // The share link is built from machineNo and uuid; a missing key gives null to
              // getBindShareUrl.
              val url = UrlUtil.getBindShareUrl(ContextUtil.getContext(), machineNo, uuid)
              ShareUtils.createSharer().apply {
                setTitle(ResUtil.getString(R.string.bind_share_title))
                setText(ResUtil.getString(R.string.bind_share_message))
                setUrl(url)
              }.show()
            }
            callback?.invoke("原生收到回调，event=$event")
          }

          //设置信息更新
          "unimp-updateSettingInfo" -> {
            data?.let {
              val jo = it as JSONObject
              // getBooleanValue yields false for a missing key, so an absent switch is cached as
              // off.
              val saddleLock = jo.getBooleanValue("saddleLock")
              val induction = jo.getBooleanValue("induction")

              // The switches are only cached here; they are applied when the mini program closes.
              funcCache["SADDLELOCK"] = saddleLock
              funcCache["INDUCTION"] = induction
            }
            callback?.invoke("原生收到回调，event=$event")

          }

          "unimp-updateUserInfo" -> {
            Apollo.emit("UNI_UPDATE_USER_INFO")
            callback?.invoke("原生收到回调，event=$event")

          }

          "unimp-goNativePage" -> {
            // The mini program is closed for every goNativePage event; only page "login" also logs
            // out and opens the account input screen.
            iUniMP?.closeUniMP()
            if (data != null) {
              if ((data as JSONObject).getString("page") == "login") {
                AccountModel.logout()
                InputAccountActivity.start(ContextUtil.getContext())
              }
            }

            callback?.invoke("原生收到回调，event=$event")

          }

          "unimp-goSystemSettings" -> {
            data?.let {
              val jo = it as JSONObject
              // Unknown settingType values are ignored but still acknowledged below.
              when (jo.getString("settingType")) {
                "call" -> {
                  val phone = jo.getJSONObject("params").getString("phone")
                  PhoneUtil.call(phone)
                }

                "location" -> {
                  val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS).apply {
                    // NEW_TASK is needed because the activity is started from a context that may
                    // not be an Activity.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                  }
                  ContextUtil.getContext().startActivity(intent)
                }

                "bluetooth" -> {
                  val intent = Intent(Settings.ACTION_BLUETOOTH_SETTINGS).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                  }
                  ContextUtil.getContext().startActivity(intent)
                }
              }
            }

            callback?.invoke("原生收到回调，event=$event")

          }

          "unimp-updateBatteryPlanInfo" -> {
            data?.let {
              val jo = it as JSONObject
              val machineNo = jo.getString("machineNo")
              val batteryPlanInfoStr = jo.getString("batteryPlanInfo")
              // Gson returns null for a null or empty string, which leads to the toast instead of
              // an update.
              gson.fromJson<BatteryPlanInfo?>(batteryPlanInfoStr,
                object : TypeToken<BatteryPlanInfo>() {}.type)
                ?.run {
                  // The result of the update arrives later as the updateBatteryPlanInfo-callback
                  // event; the callback below only confirms receipt.
                  setBatteryPlanInfo(machineNo, this)
                }
                ?: run {
                  Toast.makeText(ContextUtil.getContext(), R.string.battery_plan_hint, Toast.LENGTH_SHORT).show()
                }
            }

            callback?.invoke("原生收到回调，event=$event")
          }

          else -> {
            callback?.invoke("原生收到回调，event=$event")
          }
        }
      }

      setUniMPOnCloseCallBack {
        // Resets the flag that open sets.
        Glob.isUniOpen = false
        Log.d("dd", "==========小程序关闭")
        val saddleLock = funcCache["SADDLELOCK"]
        val induction = funcCache["INDUCTION"]
        // If no settings event arrived during this session, nothing is written.
        if (saddleLock == null || induction == null) {
          return@setUniMPOnCloseCallBack
        }

        val saddleLockEnable = FunSettingModel.isFunEnable("SADDLELOCK")
        val inductionEnable = FunSettingModel.isFunEnable("INDUCTION")
        // Example: cached saddleLock true and stored value false means both switches are written
        // and one update notification goes out, even if induction is unchanged.
        if (saddleLock != saddleLockEnable || induction != inductionEnable) {
          FunSettingModel.setFunEnable("SADDLELOCK", saddleLock)
          FunSettingModel.setFunEnable("INDUCTION", induction)
          FunSettingModel.notifySettingUpdate()
          Log.d("dd", "============功能开关改变")
        }
      }
    }
  }

  private fun updateBindDeviceSetCurMachine(
    event: String,
    machineNo: String,
    callback: DCUniMPJSCallback?
  ) {
    // Ticks are 0, 1, 2 and so on, the first one immediately. doOnNext runs before takeUntil, so
    // tick 11, about 11 seconds in, throws and ends in onError. A match at tick 3 completes after
    // about 3 seconds.
    Observable.interval(0, 1, TimeUnit.SECONDS)
      .doOnNext {
        if (it > 10) {
          throw NetworkErr(2, ResUtil.getString(R.string.op_timeout))
        }
      }
      .takeUntil(Predicate { Glob.curMachineNo == machineNo })
      .observeOn(AndroidSchedulers.mainThread())
      .subscribeBy(
        onComplete = {
          Log.d("dd", "=========curMachineNo设置完成")
          BindInfoModel.bindInfoList
            .find { it.machineNo == machineNo }
            ?.run {
              // Bluetooth-only devices also wait for a BLE connection before replying ok.
              if (isOnlyBlue) {//是否是只能蓝牙模式
                updateBindDeviceConnectBle(event, callback)
              } else {
                UniEventResponse("ok", "", "", event).run {
                  callback?.invoke(gson.toJson(this))
                }
              }
            }
        },
        onError = {
          Log.d("dd", "=========curMachineNo设置onError")
          UniEventResponse(
            "fail",
            "",
            ResUtil.getString(R.string.op_timeout),
            event
          ).run {
            callback?.invoke(gson.toJson(this))
          }
        }

      )
  }

  internal fun updateBindDeviceConnectBle(event: String, callback: DCUniMPJSCallback?) {
    // The first tick comes after 1 second. Ticks 0 to 15 are allowed, and tick 16, about 17
    // seconds in, throws the Bluetooth timeout error.
    Observable.interval(1, 1, TimeUnit.SECONDS)
      .doOnNext {
        if (it > 15) {
          throw NetworkErr(
            2,
            ResUtil.getString(R.string.str_bluetooth_connect_timeout)
          )
        }
      }
      .takeUntil(Predicate { TbitBle.isConnected() })
      .observeOn(AndroidSchedulers.mainThread())
      .subscribeBy(
        onComplete = {
          Log.d("dd", "=========updateBindDeviceConnectBle蓝牙连接完成")
          UniEventResponse("ok", "", "", event).run {
            callback?.invoke(gson.toJson(this))
          }

        },
        onError = {
          Log.d("dd", "=========updateBindDeviceConnectBle蓝牙连接onError")
          UniEventResponse("fail", "", ErrHandler.getErrMsg(it), event).run {
            callback?.invoke(gson.toJson(this))
          }
        }

      )
  }

  private fun setBatteryPlanInfo(machineNo: String, batteryPlanInfo: BatteryPlanInfo) {
    // A mismatch is reported through the callback event, and nothing is written.
    if (machineNo != Glob.curMachineNo) {
      UniEventResponse("fail", "", "machineNo与当前选中车辆不一致").run {
        iUniMP?.sendUniMPEvent("updateBatteryPlanInfo-callback", gson.toJson(this))
      }
      return
    }

    // The network model is created once and used both after a BLE success and as the onUnsupported
    // alternative.
    val commonModel = ModelFactoryFactory.createNetModelFactory().createBatteryPlanModel()
    // The Bluetooth write comes first. The network write started in doOnComplete is subscribed on
    // its own with errors ignored, so its failure never changes the reply below.
    ModelFactoryFactory.createBleModelFactory().createBatteryPlanModel()
      .setBatteryPlanInfo(machineNo, batteryPlanInfo)
      .doOnComplete {
        commonModel.setBatteryPlanInfo(machineNo, batteryPlanInfo)
          .subscribeBy(onError = {})
      }.onUnsupported(
        commonModel.setBatteryPlanInfo(machineNo, batteryPlanInfo)
      )
      .subscribeBy(
        onComplete = {
          UniEventResponse("ok", "", "").run {
            iUniMP?.sendUniMPEvent("updateBatteryPlanInfo-callback", gson.toJson(this))
          }

          Apollo.emit("UNI_UPDATE_BATTERY_PLAN")
        },
        onError = {
          UniEventResponse("fail", "", ErrHandler.getErrMsg(it)).run {
            iUniMP?.sendUniMPEvent("updateBatteryPlanInfo-callback", gson.toJson(this))
          }
        }
      )
  }

  /**
   * 打开uniMP 小程序
   */
  fun open(path: String, params: Map<String, Any?>?) {
    // Returns silently; isUniOpen and iUniMP keep their previous values.
    if (!DCUniMPSDK.getInstance().isInitialize) {
      Log.d("dd", "=========uni sdk没有初始化")
      return
    }
    Glob.isUniOpen = true
    val context = ContextUtil.getContext()
    val configuration = UniMPOpenConfiguration().apply {
      this.path = path
      params?.let {
        // Each parameter is copied into extraData; null params add nothing.
        params.forEach { extraData.put(it.key, it.value) }
      }
    }

    // Replaces any earlier handle, so later events go to the latest opened instance.
    iUniMP = DCUniMPSDK.getInstance().openUniMP(context, UNI_MP_ID, configuration)
  }

  // 在需要更新uniMPX小程序的时候调用
  fun releaseWgtToRunPath(path: String, callback: (String) -> Unit) {
    // 准备更新配置
    val configuration: UniMPReleaseConfiguration = UniMPReleaseConfiguration().apply {
      // Path of the downloaded wgt package to release into the run path.
      wgtPath = path
    }
    Log.d("dd", "========uni下载文件路径=$path")
    // 执行wgt资源释放更新
    DCUniMPSDK.getInstance().releaseWgtToRunPath(
      UNI_MP_ID, configuration
    ) { code, _ ->
      Log.d("dd", "========uni下载完成之后code=$code")
      // code == 1 表示更新成功
      if (code == 1) {
        // Only code 1 counts as success; any other code reports the release error hint.
        callback.invoke(ResUtil.getString(R.string.uni_update_complete_hint))
      } else {
        callback.invoke(ResUtil.getString(R.string.uni_release_wgt_error))
      }
    }

  }

}
