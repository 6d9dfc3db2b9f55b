/*
 * Shows one alarm message on a map screen. The activity is launched with a serialized AlarmMsg,
 * sets the toolbar title from bind info and builds the map from FlavorConfig's factory. Drawing
 * the bike marker and info window, and marking the message read, are handed to eventDispatcher as
 * runnables: first when the map reports it has loaded, and again for each new intent. The
 * runnables read the alarmMsg field when they run, so they use the latest message. Rx
 * subscriptions are collected in compositeDisposable and disposed in onDestroy.
 */
package com.norrerix.smartbike.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.LifecycleObserver
import com.lorsalix.apollo.core.Apollo
import com.norrerix.maintenance.factory.GAppMapFactory
import com.norrerix.smartbike.R
import com.norrerix.smartbike.base.BaseActivity
import com.norrerix.smartbike.bean.AlarmMsg
import com.norrerix.smartbike.config.FlavorConfig
import com.norrerix.smartbike.databinding.ActivityAlarmBinding
import com.norrerix.smartbike.map.base.IBaseMap
import com.norrerix.smartbike.map.base.MarkerWrapper
import com.norrerix.smartbike.map.bean.InfoWindowOption
import com.norrerix.smartbike.map.bean.LatLng
import com.norrerix.smartbike.map.listener.OnMapLoadedCallback
import com.norrerix.smartbike.mvp.model.BindInfoModel
import com.norrerix.smartbike.utils.LifecycleEventDispatcher
import com.norrerix.smartbike.utils.TimeFormatUtil
import com.norrerix.smartbike.utils.addToComposite
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import java.util.Date
import org.jetbrains.anko.dip

class AlarmActivity:BaseActivity() {

    companion object {
        private const val EXTRA_ALARM_MSG = "extra_alarm_msg"
        /**
         * NEW_TASK lets a non-activity context launch this screen. SINGLE_TOP makes an instance
         * already on top receive onNewIntent instead of a second instance being created.
         */
        fun start(context: Context, alarmMsg: AlarmMsg){
            val intent = Intent(context,AlarmActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.putExtra(EXTRA_ALARM_MSG,alarmMsg)
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityAlarmBinding

    private val compositeDisposable = CompositeDisposable()

    private lateinit var map: IBaseMap//地图
    private var bikeMarker: MarkerWrapper? = null//车辆标记
    private val infoWindowView: TextView by lazy {
        layoutInflater.inflate(R.layout.layout_info_window, null) as TextView
    }

    private lateinit var alarmMsg: AlarmMsg

    //生命周期事件分发器
    private val eventDispatcher = LifecycleEventDispatcher()
    /**
     * Keys under which the two runnables are passed to eventDispatcher.
     */
    private val drawToMapEvent = 0x01
    private val notifyReadAlarmMsgEvent = 0x02
    /**
     * The lambda reads the alarmMsg field at run time, not at construction, so a message replaced
     * in onNewIntent is the one drawn.
     */
    private val drawToMapRunnable = Runnable { drawToMap(alarmMsg) }
    private val notifyReadAlarmMsgRunnable = Runnable { notifyReadAlarmMsg(alarmMsg) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAlarmBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The extra is required; a missing value or one of another type makes this cast throw.
        val alarmMsg = intent.getSerializableExtra(EXTRA_ALARM_MSG) as AlarmMsg
        this.alarmMsg = alarmMsg
        getBindInfo(alarmMsg)

        binding.layoutToolbar.toolbar.setNavigationIcon(R.drawable.icon_back)
        binding.layoutToolbar.toolbar.setNavigationOnClickListener { finish() }

        // The cast requires the factory's map implementation to also be a LifecycleObserver, so it
        // follows this activity's lifecycle.
        map = FlavorConfig.mapFactory.createMap(binding.flMap, savedInstanceState).also {
            lifecycle.addObserver(it as LifecycleObserver)
        }
        // 切换普通 (1) / 卫星 (2) 地图
        binding.imageMapType.setOnClickListener {
            // Any map type other than 1 or 2 is left unchanged.
            when (map.getMapType()) {
                1 -> map.setMapType(2)
                2 -> map.setMapType(1)
            }
        }
        map.setOnMapLoadedCallback(object : OnMapLoadedCallback {
            override fun onMapLoaded() {
                // The dispatcher is started here, after the map has loaded, and only then given
                // the two events.
                eventDispatcher.onStart()
                eventDispatcher.putEvent(drawToMapEvent, drawToMapRunnable)
                eventDispatcher.putEvent(notifyReadAlarmMsgEvent, notifyReadAlarmMsgRunnable)
            }
        })
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val alarmMsg = intent.getSerializableExtra(EXTRA_ALARM_MSG) as AlarmMsg
        this.alarmMsg = alarmMsg
        getBindInfo(alarmMsg)
        // Queues the same two events again, so the screen is redrawn for the replacing message.
        eventDispatcher.putEvent(drawToMapEvent, drawToMapRunnable)
        eventDispatcher.putEvent(notifyReadAlarmMsgEvent, notifyReadAlarmMsgRunnable)
    }

    private fun getBindInfo(alarmMsg: AlarmMsg){
        // The title is set from getBindName on both success and error, so a failed refresh still
        // shows a name.
        BindInfoModel.getBindInfoNow(true)
            .addToComposite(compositeDisposable)
            .subscribeBy(onError={
                binding.layoutToolbar.toolbarTitle.text = BindInfoModel.getBindName(alarmMsg.machineNo)
            },onNext = {
                binding.layoutToolbar.toolbarTitle.text = BindInfoModel.getBindName(alarmMsg.machineNo)
            })
    }

    private fun notifyReadAlarmMsg(alarmMsg: AlarmMsg){
        // The flag is set before emitting, so READ_ALARM_MSG is emitted at most once per message
        // object, even if the runnable runs again.
        if (!alarmMsg.isRead){
            alarmMsg.isRead = true
            Apollo.emit("READ_ALARM_MSG",alarmMsg)
        }
    }

    private fun drawToMap(alarmMsg: AlarmMsg){
        moveToVehicle(alarmMsg)
        binding.tvAddress.text = alarmMsg.address
    }

    //移动到车辆位置
    private fun moveToVehicle(alarmMsg: AlarmMsg) {
        // Uses latC/lonC by default and switches to the raw lat/lon only when the map factory is a
        // GAppMapFactory.
        var latLng = LatLng(alarmMsg.latC,alarmMsg.lonC)
        if (FlavorConfig.mapFactory is GAppMapFactory){
            latLng = LatLng(alarmMsg.lat, alarmMsg.lon)
        }
        getBikeMarker().isVisible = true
        getBikeMarker().position = latLng
        // createTimeST is taken as epoch milliseconds for Date.
        val time = alarmMsg.createTimeST?.let { TimeFormatUtil.formatDateTime(Date(it)) }
        infoWindowView.text = "${alarmMsg.message}\n$time"
        // The info window is placed with a -33 dp offset relative to the bike marker.
        map.showInfoWindow(InfoWindowOption(infoWindowView, getBikeMarker(), dip(-33f)))
        map.moveToWithZoom(latLng, 16f, 0)
    }

    /**
     * Creates the marker on first use at (0, 0) with a centered anchor and caches it in the field.
     * Later calls reuse it, and moveToVehicle moves it into place.
     */
    private fun getBikeMarker(): MarkerWrapper {
        var bikeMarker = this.bikeMarker
        if (bikeMarker == null){
            bikeMarker = map.createMarker(FlavorConfig.mapFactory.createMarkerOption()
                .icon(FlavorConfig.mapFactory.createResDescriptor(R.drawable.icon_map_bike))
                .position(LatLng(0.0, 0.0))
                .anchor(0.5f, 0.5f))
            this.bikeMarker = bikeMarker
        }
        return bikeMarker
    }

    override fun onDestroy() {
        super.onDestroy()
        if (!compositeDisposable.isDisposed){
            compositeDisposable.dispose()
        }
    }

}
