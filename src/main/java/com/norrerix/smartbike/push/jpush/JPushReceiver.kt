/*
 * Handles JPush broadcast callbacks. Registration stores the id in Glob.clientId, and an arriving
 * notification is only logged. Tapping a notification parses its extras JSON into a PushMsg and
 * dispatches on its type to open a matching screen, falling back to SplashActivity when nothing
 * handles it. Each typed handler parses PushMsg.params into its own bean. It opens its screen only
 * if that bean's machineNo belongs to a device that CacheModel lists as bound to the logged-in
 * user; otherwise it returns false, which triggers the fallback.
 */
package com.norrerix.smartbike.push.jpush

import android.content.Context
import android.content.Intent
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver
import com.google.gson.reflect.TypeToken
import com.norrerix.smartbike.Glob
import com.norrerix.smartbike.activity.AlarmActivity
import com.norrerix.smartbike.activity.MainActivity
import com.norrerix.smartbike.activity.RideRecordMapActivity
import com.norrerix.smartbike.activity.SettingsActivity
import com.norrerix.smartbike.activity.SimPackageActivity
import com.norrerix.smartbike.activity.SplashActivity
import com.norrerix.smartbike.bean.AlarmMsg
import com.norrerix.smartbike.bean.BindInfo
import com.norrerix.smartbike.bean.PushMsg
import com.norrerix.smartbike.bean.RideRecord
import com.norrerix.smartbike.bean.SimInfo
import com.norrerix.smartbike.log.Logger
import com.norrerix.smartbike.mvp.model.CacheModel
import com.norrerix.smartbike.utils.gson
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.newTask

/**
 * JPush 信息接收器
 */
class JPushReceiver : JPushMessageReceiver(){

    companion object{
        private const val TAG = "JPushReceiver"
    }

    override fun onRegister(context: Context, clientId: String?) {
        super.onRegister(context, clientId)
        Logger.i(TAG, "JPush 用户注册成功 " + clientId)
        // A null registration id leaves the previous Glob.clientId unchanged.
        if(clientId != null)
            Glob.clientId = clientId
    }

    override fun onNotifyMessageArrived(context: Context, notificationMessage: NotificationMessage?) {
        super.onNotifyMessageArrived(context, notificationMessage)
        receivingNotification(context, notificationMessage)
    }

    /**
     * A tap always leads to starting an activity, either a typed screen or the splash fallback.
     */
    override fun onNotifyMessageOpened(context: Context, notificationMessage: NotificationMessage?) {
        Logger.d(TAG , "用户点击打开了通知")
        openNotification(context, notificationMessage)
    }

    /**
     * Only logs; the extras JSON is parsed later, when the notification is opened.
     */
    private fun receivingNotification(context: Context, notificationMessage: NotificationMessage?) {
        val title:String? = notificationMessage?.notificationTitle
        Logger.d(TAG , " title : " + title)
        val message:String? = notificationMessage?.notificationContent
        Logger.d(TAG , "message : " + message)
        //这里取到的extras 是一个Json
        val extras :String? = notificationMessage?.notificationExtras
        Logger.d(TAG , "extras : " + extras)
    }

    private fun openNotification(context: Context, notificationMessage: NotificationMessage?) {
        // A null message or null extras gives a null pushMsg, which handlePushMsg treats as
        // unhandled, so the splash screen opens.
        val pushMsg:PushMsg? = notificationMessage?.notificationExtras?.run{
            gson.fromJson(this, object : TypeToken<PushMsg>(){}.type) as PushMsg?
        }
        if (!handlePushMsg(context, pushMsg))
            context.startActivity(getLaunchIntent(context))
    }

    /**
     * A null or unrecognised type returns false. For example, type 3 whose params carry a
     * machineNo bound to the current user opens SimPackageActivity and returns true.
     */
    private fun handlePushMsg(context: Context, pushMsg:PushMsg?):Boolean{
        return when(pushMsg?.type){
            1 -> handleAlarmPushMsg(context, pushMsg)
            2 -> handleRideRecordPushMsg(context, pushMsg)
            3 -> handleSimExpirePushMsg(context, pushMsg)
            4 -> handleOtaUpgradePushMsg(context, pushMsg)
            5 -> handleCommonNotificationMsg(context)
            else -> false
        }
    }

    /**
     * Type 5 needs no params or account check and always counts as handled.
     */
    private fun handleCommonNotificationMsg(context: Context):Boolean{
        MainActivity.showMonitorPage(context)
        return true
    }

    private fun handleAlarmPushMsg(context: Context, pushMsg: PushMsg?):Boolean{
        // Gson returns null for null params, so a missing payload ends in the splash fallback.
        val msg:AlarmMsg? = gson.fromJson(pushMsg?.params, object : TypeToken<AlarmMsg>(){}.type)
        if(msg != null && isCurAccountMsg(msg.machineNo)){
            AlarmActivity.start(context, msg)
            return true
        }
        return false
    }

    private fun handleRideRecordPushMsg(context: Context, pushMsg: PushMsg?):Boolean{
        val record:RideRecord? = gson.fromJson(pushMsg?.params, object : TypeToken<RideRecord>(){}.type)
        if(record != null && isCurAccountMsg(record.machineNo)){
            // newTask() is required because the receiver context is not an Activity, and Android
            // refuses to start an activity from such a context without FLAG_ACTIVITY_NEW_TASK.
            context.startActivity(context.intentFor<RideRecordMapActivity>("EXTRA_RIDE_RECORD" to record).newTask())
            return true
        }
        return false
    }

    private fun handleSimExpirePushMsg(context: Context, pushMsg: PushMsg?):Boolean{
        val simInfo:SimInfo? = gson.fromJson(pushMsg?.params, object : TypeToken<SimInfo>(){}.type)
        if(simInfo != null && isCurAccountMsg(simInfo.machineNo)){
            context.startActivity(SimPackageActivity.createIntent(context, simInfo.machineNo).newTask())
            return true
        }
        return false
    }

    private fun handleOtaUpgradePushMsg(context: Context, pushMsg: PushMsg?):Boolean{
        val bindInfo:BindInfo? = gson.fromJson(pushMsg?.params, object : TypeToken<BindInfo>(){}.type)
        if(bindInfo != null && isCurAccountMsg(bindInfo.machineNo)){
            context.startActivity(context.intentFor<SettingsActivity>("EXTRA_BIND_INFO" to bindInfo).newTask())
            return true
        }

        return false
    }

    /**
     * 获取自己的app的默认入口Activity信息
     */
    private fun getLaunchIntent(context: Context):Intent{
        val launcherIntent = Intent(context, SplashActivity::class.java)
        launcherIntent.action = Intent.ACTION_MAIN
        launcherIntent.addCategory(Intent.CATEGORY_LAUNCHER)
        // Assigning flags replaces any set earlier; NEW_TASK is needed for the same non-Activity
        // context reason.
        launcherIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        return launcherIntent
    }

    /**
     * Example: if the user's cached bindings hold machines "A" and "B", then "B" gives true and
     * "C" gives false. A missing accountHelper, a missing userId or no cached bindings also gives
     * false.
     */
    private fun isCurAccountMsg(machineNO:String?):Boolean{
        // The receiver here is the nullable userId, so the null check guards the cache lookup.
        with(Glob.accountHelper?.userId){
            if(this != null){
                val bindInfo = CacheModel.getBindInfo(this)

                if(bindInfo == null)
                    return false

                val info = bindInfo.find {it.machineNo == machineNO}
                return info != null
            }
        }
        return false
    }
}
