/*
 * Builds one Baidu map camera change from a position and zoom, either of which may be missing,
 * applies it at once or animated, and then forgets both values. latLng() and zoom() only store
 * values. move() applies them and clears right away. animate() arms AnimateTrack and then starts
 * the map animation, and clearing waits until the tracker reports that the animation has finished.
 * The tracker learns this only from map status callbacks that reach this listener and that it
 * forwards on. It reports finish when the map reports its status has settled, when a second change
 * start arrives, or when a 100 ms window passes on the main looper with no status change.
 */
package com.norrerix.smartbike.map.baidu

import android.os.Handler
import android.os.Looper
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdate
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.model.LatLng

class BLatLngZoomHandler(
    private val baiduMap: BaiduMap,
    private val animateTrack: AnimateTrack = AnimateTrack()
) : BaiduMap.OnMapStatusChangeListener {

    private var latLng: LatLng? = null
    private var zoom: Float? = null

    /**
     * Clearing the pending values after an animation hangs on this hook, so values stay set until
     * the tracker decides the animation is over.
     */
    init {
        animateTrack.onAnimateFinish = {
            onAnimateFinish()
        }
    }

    fun zoom(zoom: Float): BLatLngZoomHandler {
        this.zoom = zoom
        return this
    }

    fun latLng(latLng: LatLng): BLatLngZoomHandler {
        this.latLng = latLng
        return this
    }

    /**
     * Clears even when nothing was set, so the next chained call starts with no position and no
     * zoom.
     */
    fun move() {
        val cu = createCameraUpdate()
        if (cu != null) {
            baiduMap.setMapStatus(cu)
        }
        clear()
    }

    /**
     * start() runs before animateMapStatus so the tracker is armed when the first change-start
     * callback arrives. The values are not cleared here; a move() or animate() called before the
     * finish callback reuses them.
     */
    fun animate(duration: Int) {
        animateTrack.start()
        val cu = createCameraUpdate()
        if (cu != null) {
            baiduMap.animateMapStatus(cu, duration)
        }
    }

    /**
     * Example: only zoom(15f) set gives zoomTo(15f) and keeps the current centre; nothing set
     * gives null, so no update is sent to the map.
     */
    private fun createCameraUpdate(): MapStatusUpdate? {
        val latLng = this.latLng
        val zoom = this.zoom
        if (latLng != null && zoom != null) {
            return MapStatusUpdateFactory.newLatLngZoom(latLng, zoom)
        } else if (latLng == null && zoom != null) {
            return MapStatusUpdateFactory.zoomTo(zoom)
        } else if (latLng != null && zoom == null) {
            return MapStatusUpdateFactory.newLatLng(latLng)
        }
        return null
    }

    private fun onAnimateFinish() {
        clear()
    }

    /**
     * Stopping the tracker here also cancels its timer, so a finished change cannot report finish
     * a second time.
     */
    private fun clear() {
        latLng = null
        zoom = null
        animateTrack.stop()
    }

    // 地图状态回调转交给动画跟踪器
    override fun onMapStatusChange(status: MapStatus?) {
        animateTrack.onMapStatusChange(status)
    }

    override fun onMapStatusChangeFinish(status: MapStatus?) {
        animateTrack.onMapStatusChangeFinish(status)
    }

    override fun onMapStatusChangeStart(status: MapStatus?) {
        animateTrack.onMapStatusChangeStart(status)
    }

    override fun onMapStatusChangeStart(status: MapStatus?, reason: Int) {
        animateTrack.onMapStatusChangeStart(status, reason)
    }

    /**
     * Counts change starts only while armed, and uses three signals to decide that one animation
     * has ended.
     */
    class AnimateTrack : BaiduMap.OnMapStatusChangeListener {

        private var animateCount = 0
        private var start = false

        var onAnimateFinish: () -> Unit = {}

        /**
         * Fires finish if a whole 100 ms window passes with no onMapStatusChange call.
         */
        private val timeChecker = TimeChecker(100) {
            onAnimateFinish()
        }

        /**
         * stop() first cancels any timer left from an earlier animation, then the count is reset
         * for the new one.
         */
        fun start() {
            stop()
            animateCount = 0
            start = true
        }

        fun stop() {
            start = false
            timeChecker.stop()
        }

        //动画开始
        override fun onMapStatusChangeStart(status: MapStatus?, reason: Int) {
            if (!start) {
                return
            }
            // Finish runs clear(), which calls stop(), so any later callbacks are ignored until
            // the next start().
            animateCount++
            //动画第一次开始
            if (animateCount == 1) {
                timeChecker.start()
            }

            //动画第二次开始
            if (animateCount == 2) {
                onAnimateFinish()
            }
        }

        //状态改变
        override fun onMapStatusChange(status: MapStatus?) {
            if (!start) {
                return
            }
            // Marks the current 100 ms window as moving, so the timer does not report a stall for
            // it.
            timeChecker.pass()
        }

        //地图已稳定
        override fun onMapStatusChangeFinish(status: MapStatus?) {
            if (!start) {
                return
            }
            // Once the map reports its status has settled, that counts as the end whatever the
            // count is.
            onAnimateFinish()
        }

        /**
         * Only the two-argument overload counts starts; this one is a no-op.
         */
        override fun onMapStatusChangeStart(status: MapStatus?) {
        }
    }

    /**
     * Repeats a check every `time` ms on the main looper while started, and reports failure for
     * any window in which pass() was not called.
     */
    private class TimeChecker(val time: Long, val onCheckFailed: () -> Unit) {

        private var start = false

        private var pass = true

        private val handler = Handler(Looper.getMainLooper())

        /**
         * If onCheckFailed leads to stop(), as it does through AnimateTrack's finish path, start
         * is false by this point and no further window is posted.
         */
        private val runnable = Runnable {
            if (!pass) {
                onCheckFailed()
            }
            if (start) {
                nextLoop()
            }
        }

        /**
         * A second start() while already running returns early, so the runnable is never posted
         * twice.
         */
        fun start() {
            if (start) {
                return
            }
            start = true
            nextLoop()
        }

        private fun nextLoop() {
            // Resetting pass for every window means each window needs its own pass() call.
            pass = false
            handler.postDelayed(runnable, time)
        }

        fun stop() {
            if (!start) {
                return
            }
            start = false
            handler.removeCallbacks(runnable)
        }

        fun pass() {
            pass = true
        }

    }
}
