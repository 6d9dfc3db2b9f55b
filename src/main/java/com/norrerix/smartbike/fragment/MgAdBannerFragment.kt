/*
 * Hosts a banner ad in a bare FrameLayout whose size comes from the fragment's own layout. One
 * second after the view is created, it measures the container, converts pixels to dp, hides the
 * container and requests an MgBanner with the fragment tag as the ad id. The SDK reports back
 * through the listener methods: a received ad view is shown in the container, and a close hides it
 * again.
 */
package com.norrerix.smartbike.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.lanmelor.interfaces.OnBannerAdListener
import com.lanmelor.sdk.MgBanner
import com.norrerix.smartbike.base.BaseFragment
import org.jetbrains.anko.px2dip

class MgAdBannerFragment: BaseFragment(), OnBannerAdListener {

    /**
     * Held in dp, set from the measured view, and left at 0 until the delayed measurement runs.
     */
    private var adWidth: Float = 0f
    private var adHeight = 0f

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return FrameLayout(inflater.context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Measure the container once laid out, then request an ad of that size
        view.postDelayed({
            // Skips the work if the fragment was detached or its view was recreated during the
            // one-second wait, since the captured view is then stale.
            if (!isAdded || this.view !== view) return@postDelayed
            // For example, a container 1080 px wide at density 3 gives 360 dp.
            adWidth = requireActivity().px2dip(view.width).toFloat()
            adHeight = requireActivity().px2dip(view.height).toFloat()
            Log.d("芒果banner ad", "===========width=" + adWidth + ", height="+ adHeight)
            // Hidden until an ad arrives, so an empty box is not shown.
            view.visibility = View.GONE
            fetchAD()
        }, 1000)
    }

    private fun fetchAD() {
        // Without a tag no ad is requested, and the container stays hidden.
        val adID = tag ?: return
        MgBanner(
            context,
            adID,
            adWidth.toInt(),
            adHeight.toInt(),
            this
        )
    }

    override fun onReceived(mgAdView: View?) {
        val view = this.view as? FrameLayout ?: return
        // A null ad view leaves the container hidden.
        if (mgAdView == null) return
        view.visibility = View.VISIBLE
        // Removing the old children first means a newer ad replaces the previous one instead of
        // stacking on it.
        view.removeAllViews()
        view.addView(mgAdView)
    }

    override fun onShow(position: Int) {
        Log.d("dd", "=======芒果广告banner onShow()")
    }

    override fun onClick() {
        Log.d("dd", "=======芒果广告banner onClick()")
    }

    override fun onLeftApplication() {
        Log.d("dd", "=======芒果广告banner onLeftApplication()")
    }

    override fun onClose() {
        Log.d("dd", "=======芒果广告banner onClose()")
        val view = this.view as? FrameLayout ?: return
        view.visibility = View.GONE
    }

    override fun onError(error: String?) {
        Log.d("dd", "=======芒果广告banner onError() $error")
    }
}
