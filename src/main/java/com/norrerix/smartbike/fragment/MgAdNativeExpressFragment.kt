/*
 * Hosts a template ad from the ad SDK inside a bare FrameLayout that fills whatever space the
 * parent gives it. One second after the view is created, it measures the container in dp, hides it
 * and requests an ad at that width, registering this fragment as the listener. The container's
 * visibility is the only state shared between the request and the callbacks: onLoad makes it
 * visible and renders the ad into it, while render failure, close and error hide it again.
 */
package com.norrerix.smartbike.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.lanmelor.interfaces.OnNativeExpressAdListener
import com.lanmelor.sdk.LanmeLorSDK
import com.norrerix.smartbike.base.BaseFragment

import org.jetbrains.anko.px2dip

class MgAdNativeExpressFragment : BaseFragment(), OnNativeExpressAdListener {

    /**
     * Container size in dp, captured after the delay; only the width is passed on to the ad
     * request.
     */
    private var adWidth = 0f
    private var adHeight = 0f

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This plain FrameLayout is both the size probe and the ad's parent; fetchAD and the
        // callbacks cast view back to it and return early if that fails.
        return FrameLayout(inflater.context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The one-second delay gives the container time to be laid out, so width and height are
        // measured values rather than zero.
        view.postDelayed({
            // The runnable holds the old view, so it stops if the fragment is detached or its view
            // was recreated; requireActivity would throw when not added.
            if (!isAdded || this.view !== view) return@postDelayed
            adWidth = requireActivity().px2dip(view.width)
            adHeight = requireActivity().px2dip(view.height)
            Log.d("芒果信息流 ad", "===========width=$adWidth, height=$adHeight")
            // Stays hidden until onLoad delivers an ad.
            view.visibility = View.GONE
            fetchAD()
        }, 1000)
    }

    private fun fetchAD() {
        // The fragment's tag is passed to the request; a fragment without a tag never requests an
        // ad.
        val tag = this.tag ?: return
        val viewGroup = view as? FrameLayout ?: return
        // Width is the dp width truncated (360.7 becomes 360), and height is passed as 0.
        LanmeLorSDK.getInstance()
            .onTemplate(context, tag, viewGroup, adWidth.toInt(), 0, this)
    }

    override fun onLoad(mgNativeExpressAd: OnNativeExpressAdListener.MgNativeExpressAd?) {
        Log.d("dd", "=======芒果信息流 onLoad()")
        val viewGroup = view as? FrameLayout ?: return
        // A null ad leaves the container hidden.
        if (mgNativeExpressAd == null) return
        viewGroup.visibility = View.VISIBLE
        // Clears any earlier ad so that repeated loads do not stack views.
        viewGroup.removeAllViews()
        mgNativeExpressAd.show(viewGroup)
    }

    override fun onShow() {
        Log.d("dd", "=======芒果信息流 onShow()")
    }

    override fun onClick() {
        Log.d("dd", "=======芒果信息流 onClick()")
    }

    override fun onPlayFinished() {
        Log.d("dd", "=======芒果信息流 onPlayFinished()")
    }

    override fun onLeftApplication() {
        Log.d("dd", "=======芒果信息流 onLeftApplication()")
    }

    override fun onRenderFail() {
        Log.d("dd", "=======芒果信息流 onRenderFail()")
        val viewGroup = view as? FrameLayout ?: return
        // Hides the container so that a failed render leaves no space behind.
        viewGroup.visibility = View.GONE
    }

    override fun onRenderSuccess(adView: View?) {
        Log.d("dd", "=======芒果信息流 onRenderSuccess()")
    }

    override fun onClose() {
        Log.d("dd", "=======芒果信息流 onClose()")
        val viewGroup = view as? FrameLayout ?: return
        viewGroup.visibility = View.GONE
    }

    override fun onError(p0: String?) {
        Log.d("dd", "=======芒果信息流 onError() $p0")
        val viewGroup = view as? FrameLayout ?: return
        viewGroup.visibility = View.GONE
    }
}
