/*
 * Plays back a bike's recorded track on a map. After the user picks a date and time range in a
 * dialog, the presenter fetches track points. onGetHistorySuccess passes them to displayPath,
 * which queues the drawing on a lifecycle dispatcher that is started once the map has loaded.
 * Drawing adds start, end and car markers and a polyline, and sizes the seek bar so each step
 * reveals one more point. Playback is an Rx timer that advances the seek bar, and every progress
 * change redraws the partial route, moves the car and refreshes the time, speed and direction
 * labels.
 */
package com.norrerix.smartbike.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.norrerix.smartbike.Glob
import com.norrerix.smartbike.R
import com.norrerix.smartbike.base.BaseFragment
import com.norrerix.smartbike.bean.TrackPoint
import com.norrerix.smartbike.config.FlavorConfig
import com.norrerix.smartbike.databinding.FragmentPlayBackBinding
import com.norrerix.smartbike.dialog.TimeDialogFragment
import com.norrerix.smartbike.map.base.IBaseMap
import com.norrerix.smartbike.map.base.MarkerWrapper
import com.norrerix.smartbike.map.base.PolylineWrapper
import com.norrerix.smartbike.map.bean.LatLng
import com.norrerix.smartbike.map.listener.OnMapLoadedCallback
import com.norrerix.smartbike.mvp.contract.HistoryContract
import com.norrerix.smartbike.mvp.model.BindInfoModel
import com.norrerix.smartbike.mvp.presenter.HistoryPresenter
import com.norrerix.smartbike.utils.LifecycleEventDispatcher
import com.norrerix.smartbike.utils.TimeFormatUtil

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy

import java.util.Date
import java.util.concurrent.TimeUnit

import org.jetbrains.anko.sdk27.coroutines.onClick

class PlayBackFragment : BaseFragment(), HistoryContract.View {
    private var _binding:FragmentPlayBackBinding?=null;

    /**
     * Throws IllegalStateException if read before onCreateView or after onDestroyView, because
     * _binding is null outside the view's lifetime.
     */
    private val binding
        get() = checkNotNull(_binding)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentPlayBackBinding.inflate(inflater, container, false);
        return binding.root;
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null;
    }

    private val dialog:TimeDialogFragment by lazy{
        TimeDialogFragment.newInstance();
    }

    internal val presenter = HistoryPresenter(this);
    protected lateinit var map: IBaseMap
    private var carMarker: MarkerWrapper? = null
    private var lines : PolylineWrapper? = null
    /**
     * Read from Glob.curMachineNo once, on first access; a null value means no history is ever
     * requested.
     */
    private val machineNo by lazy { Glob.curMachineNo }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The toolbar is installed only when the host is an AppCompatActivity; the bind name for
        // machineNo goes into the toolbar's own title view.
        val activity = activity as? AppCompatActivity
        activity?.run {
            setSupportActionBar(binding.layoutToolbar.toolbar)
            supportActionBar?.setDisplayShowTitleEnabled(false)
            binding.layoutToolbar.toolbarTitle.text = BindInfoModel.getBindName(machineNo)
            binding.layoutToolbar.toolbar.setNavigationIcon(R.drawable.icon_back);
            binding.layoutToolbar.toolbar.setNavigationOnClickListener {
               getActivity()?.finish();
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        map = FlavorConfig.mapFactory.createMap(binding.flMap,savedInstanceState);
        // Both progress and max start at 0, so the bar cannot move until a track of at least two
        // points sets max.
        binding.seekBarTrace.progress = 0
        binding.seekBarTrace.max = 0
        map.setOnMapLoadedCallback(object : OnMapLoadedCallback
        {
            override fun onMapLoaded() {
                // displayPath queues drawing on eventDispatcher rather than drawing directly; the
                // dispatcher is started here, once the map reports it has loaded.
                eventDispatcher.onStart()
            }
        });
        binding.imageControl.onClick {
            if(playing) {
                resetPlayStatus()
            }else{
                playing = true;
                binding.imageControl.setImageResource(R.drawable.icon_play)
                playCarPath()
            }
        }
        binding.textTimeReset.onClick {
            // Clearing playing makes a running timer's takeWhile end on its next tick.
            playing = false;
            binding.imageControl.setImageResource(R.drawable.icon_stop)
            // Keeps the same dialog instance from being shown twice while it is already open.
            if(!dialog.isAdded && !dialog.isResumed){
                dialog.setOnTimeConfirmListener(object : TimeDialogFragment.onTimeConfirmListener{
                    override fun onTimeConfirm(date: String, startTime: String, endTime: String) {
                        val machineNo = machineNo ?: return;
                        loadingDialogHelper?.show(false);
                        // Date and time are joined with a space before parsing; both bounds reach
                        // the presenter as epoch milliseconds.
                        val startTimeInDate=TimeFormatUtil.parseDateTime(date+" "+startTime);
                        val endTimeInDate=TimeFormatUtil.parseDateTime(date+" "+endTime);
                        presenter.getHistory(machineNo,startTimeInDate.time,endTimeInDate.time);
                    }
                })
                dialog.show(childFragmentManager,null);
            }
        }
        binding.textPlaySpeed.onClick {
           nextRate();
        }
        binding.imageMapType.onClick {
            // Flips between map types 1 and 2; any other type is left unchanged.
            when(map.getMapType()){
                1 -> map.setMapType(2)
                2 -> map.setMapType(1)
            }
        }
        binding.checkboxFilter.setOnCheckedChangeListener{ _, _ ->
            resetPlayStatus()
            binding.seekBarTrace.progress =  0
            displayPath()
        }
        binding.seekBarTrace.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Runs for drags, playback increments and programmatic resets alike, so every
                // progress change redraws the partial route.
                drawCarPath()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                // Remembers whether playback was running, so releasing the thumb can resume it.
                lastStatus = playing
                resetPlayStatus()
             }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                playing = lastStatus
                if(playing) {
                    binding.imageControl.setImageResource(R.drawable.icon_play)
                    playCarPath()
                }
            }

        })
        if(machineNo!=null){
            // Opens the time dialog at once when a machine is known, so the first request needs no
            // tap.
            binding.textTimeReset.performClick()
        }
    }
    private var disposable: Disposable?=null;
    private fun resetPlayStatus(){
        // Disposing first ensures no further tick advances the bar after playing is cleared.
        disposable?.dispose()
        playing = false
        binding.imageControl.setImageResource(R.drawable.icon_stop)
    }

    /**
     * Progress p reveals points 0 to p+1. With 10 points (max 8), progress 3 draws 5 points and
     * puts the car on the fifth. Progress 0 hides the line and the car. The early returns cover an
     * undrawn path and p above points.size - 2, which keeps subList in bounds.
     */
    private fun drawCarPath() {
        lines ?:return
        if(binding.seekBarTrace.progress > points.size - 2){return}
        if(binding.seekBarTrace.progress == 0) {
            lines?.setVisible(false)
            carMarker?.isVisible = false
            return
        }
        if(!(lines?.isVisible() ?:return)){
            lines?.setVisible(true)
        }
        val list = points.subList(0,binding.seekBarTrace.progress+2)
        lines?.setPoints(list)
        map.moveTo(list.last())
        updateCar(list.last())
        showCurPositionInfo()
    }

    // 下一次播放时间(单位ms)
    @Volatile
    private var speedRate:Long = 800;

    @Volatile
    private var lastStatus:Boolean = false;

    @Volatile
    private var playing:Boolean = false;
    /**
     * Ticks every 100 ms and keeps ticks whose elapsed time is a multiple of speedRate; at 800
     * that is ticks 0, 8, 16 and so on, the first at once. speedRate is reread on each tick, so a
     * speed change applies mid-play. takeUntil tests its predicate after the tick has gone
     * downstream, so the stream completes right after the increment that reaches max.
     */
    private fun playCarPath() {
        disposable =Observable.interval(0, 100,TimeUnit.MILLISECONDS)
            .takeWhile{ playing }
            .filter { (it*100 % speedRate) == 0L }
            .observeOn(AndroidSchedulers.mainThread())
           .takeUntil {
               binding.seekBarTrace.progress >= binding.seekBarTrace.max
           }
           .doOnNext {
               // Reshows the route if progress 0 had hidden it.
               if(!(lines?.isVisible() ?:return@doOnNext)){
                   lines?.setVisible(true)
               }
           }
            .subscribeBy(
                onNext ={
                    binding.seekBarTrace.progress = binding.seekBarTrace.progress + 1

                },
                onComplete = {
                    playing = false;
                    binding.imageControl.setImageResource(R.drawable.icon_stop)
                }
            )
    }

    private var positions: List<TrackPoint> = emptyList()
    private fun showCurPositionInfo() {
        // Index progress + 1 is the last point drawn by drawCarPath, so the labels describe the
        // car's point; progress 3 shows the fifth point.
        positions.getOrNull(binding.seekBarTrace.progress + 1)?.let {
            binding.textTime.text = it.stamp?.let { it1 -> TimeFormatUtil.formatDateTime(Date(it1)) }
            binding.textSpeed.text = "${it.speed}"
            binding.textDirection.text = it.getDisplayDirection()
        }
    }

    /**
     * Exact multiples of 45 get their own label, and values in between get a neighbouring one; for
     * example, 30 gives north-east and 100 gives south-east. Negative values, and values of 360 or
     * more, give an empty string.
     */
    fun TrackPoint.getDisplayDirection(): String {
        return when {
            direction == 0 -> getString(R.string.history_north)
            direction == 45 -> getString(R.string.history_north_east)
            direction == 90 -> getString(R.string.history_east)
            direction == 135 -> getString(R.string.history_south_east)
            direction == 180 -> getString(R.string.history_south)
            direction == 225 -> getString(R.string.history_south_west)
            direction == 270 -> getString(R.string.history_west)
            direction == 315 -> getString(R.string.history_north_west)

            direction > 0 && direction < 45 -> getString(R.string.history_north_east)
            direction > 45 && direction < 90 -> getString(R.string.history_north_east)
            direction > 90 && direction < 135 -> getString(R.string.history_south_east)
            direction > 135 && direction < 180 -> getString(R.string.history_south_east)
            direction > 180 && direction < 225 -> getString(R.string.history_south_west)
            direction > 225 && direction < 270 -> getString(R.string.history_west_south)
            direction > 270 && direction < 315 -> getString(R.string.history_west_north)
            direction > 315 && direction < 360 -> getString(R.string.history_north_west)

            else -> ""
        }
    }

    @Synchronized
    private fun nextRate() {
       when(speedRate){
           500L ->{
               speedRate = 1000;
               binding.textPlaySpeed.text = getString(R.string.speed_slow)
           }
          800L ->{
               speedRate = 500;
               binding.textPlaySpeed.text = getString(R.string.speed_high);
           }
           1000L ->{
               speedRate = 800;
               binding.textPlaySpeed.text = getString(R.string.speed_medium)
           }
       }
    }
    override fun onResume() {
        super.onResume()
        map.onResume()
    }

    override fun onPause() {
        super.onPause()
        map.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        map.onDestroy()
        // Clearing playing and disposing the timer keeps any later tick from touching the views.
        playing = false;
        disposable?.dispose();
    }

    override fun showErrMsg(message: String) {
        // Hides the loading dialog shown on time confirm, so a failed request does not leave it
        // up.
        loadingDialogHelper?.dismiss()
        activity?.run {
            Toast.makeText(this,message,Toast.LENGTH_SHORT).show()
        }
    }

    private val eventDispatcher = LifecycleEventDispatcher()
    override fun onGetHistorySuccess(bindInfoList: List<TrackPoint>) {
        loadingDialogHelper?.dismiss();
        // Clears the old markers and route, then stops playback and rewinds before the new path is
        // queued.
        map.clear()
        path = bindInfoList
        resetPlayStatus()
        binding.seekBarTrace.progress = 0
        displayPath()
    }

    private fun updateCar(center:LatLng) {
        // Does nothing until drawPathImpl has created carMarker; the marker starts hidden and is
        // shown on its first move.
        carMarker?:return
        if(!carMarker!!.isVisible){
            carMarker?.isVisible = true
        }
        carMarker?.position = center
        positions.getOrNull(binding.seekBarTrace.progress)?.let {
          carMarker?.icon = FlavorConfig.mapFactory.createResDescriptor(R.drawable.icon_map_bike)
        }
    }


    /**
     * path holds the last fetched result; drawPathImpl derives positions and points from it, and
     * the seek bar indexes points.
     */
    private var path: List<TrackPoint> = arrayListOf()
    private var points: List<LatLng> = arrayListOf()
    private val drawPathRunnable = Runnable { drawPathImpl()}

    /**
     * Key under which drawPathRunnable is queued by displayPath.
     */
    private val drawPathEvent = 1;
    private var detailMenu:MenuItem? = null

    private fun displayPath() {
        eventDispatcher.putEvent(drawPathEvent,drawPathRunnable)
    }
    /**
     * Needs at least two points; with fewer, max stays 0 and a toast reports that there is no
     * track. Otherwise max = size - 2, so the last step shows the whole route.
     */
    private fun drawPathImpl() {
        map?.clear()
        positions = path
        points = positions.map { LatLng(it.latC, it.lonC) }
        showCurPositionInfo()
        detailMenu?.isVisible = points.size>=2
        if (points.size < 2) {
            binding.seekBarTrace.max = 0
            activity?.run {
                Toast.makeText(this, getString(R.string.playback_no_track), Toast.LENGTH_SHORT).show()
            }
            return
        }
        binding.seekBarTrace.max = points.size - 2

        // 绘制轨迹起终点
        map?.createMarker(
            FlavorConfig.mapFactory.createMarkerOption()
                .position(points.first())
                .icon(
                    FlavorConfig.mapFactory.createResDescriptor(
                        R.drawable.icon_trace_start
                    )
                )
                .anchor(0.5f, getString(R.string.trace_start_end_anchor_v).toFloat())
                .zIndex(1f)
        );

        // Start and end markers share zIndex 1 and a vertical anchor parsed from a string
        // resource, which must hold a number or toFloat throws.
        map?.createMarker(
            FlavorConfig.mapFactory.createMarkerOption()
                .position(points.last())
                .icon(
                    FlavorConfig.mapFactory.createResDescriptor(
                        R.drawable.icon_trace_end
                    )
                ).anchor(0.5f,getString(R.string.trace_start_end_anchor_v).toFloat())
                .zIndex(1f)
        )

        // 绘制小车
        carMarker = map?.createMarker(
            FlavorConfig.mapFactory.createMarkerOption()
                .position(points.first())
                .icon(FlavorConfig.mapFactory.createResDescriptor(R.drawable.icon_map_bike))
                .anchor(0.5f, 0.5f)
                .zIndex(2.0f)
        )
        // Hidden until drawCarPath moves it; zIndex 2 keeps the car above the start and end
        // markers.
        carMarker?.isVisible = false

        // 绘制路径
        lines = map?.createPolyline(
            FlavorConfig.mapFactory.createPolylineOption()
                .color(resources.getColor(R.color.colorAccent))
                .width(10)
                .points(points)
        )
        // The full route is drawn and framed here; drawCarPath later trims it to the current
        // progress.
        map?.fitMapView(points)
    }
}
