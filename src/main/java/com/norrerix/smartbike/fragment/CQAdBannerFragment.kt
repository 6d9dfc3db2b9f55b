/*
 * Hosts one CQAdSDK express banner inside a plain FrameLayout whose size comes from its parent
 * layout. After the first layout pass it reads that size in dp, hides the container and requests
 * an ad whose placement id is the fragment's tag. A successful load shows the first ad and reveals
 * the container, while failure or close empties and hides it. The shown ad is kept so it can be
 * resumed with the fragment and destroyed when replaced or when the fragment is destroyed.
 */
package com.norrerix.smartbike.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.cqyh.cqadsdk.AdError
import com.cqyh.cqadsdk.CQAdSDKAdLoadStrategy
import com.cqyh.cqadsdk.express.CQAdSDKExpressAdListener
import com.cqyh.cqadsdk.express.CQExpressAd
import com.norrerix.smartbike.base.BaseFragment

import org.jetbrains.anko.px2dip

class CQAdBannerFragment : BaseFragment(), CQAdSDKExpressAdListener {
    private val TAG = "CQAdBannerFragment"
    private var adWidth: Float = 0f
    private var adHeight: Float = 0f
    private var cQExpressAd: CQExpressAd? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FrameLayout(inflater.context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Posting waits until the FrameLayout is laid out, so width and height are its real size
        // rather than 0.
        view.post {
            adWidth = requireActivity().px2dip(view.width).toFloat()
            adHeight = requireActivity().px2dip(view.height).toFloat()
            Log.d("banner ad", "width=$adWidth, height=$adHeight")
            // The container stays hidden until an ad actually loads.
            view.visibility = View.GONE

            fetchAD()
        }
    }

    private fun fetchAD() {
        val activity = activity ?: return
        // Without a tag there is no placement id and no request is made.
        val adUnitIdOrPlacementId: String = tag ?: return
        // A posted callback that runs after the view is gone makes no request.
        view ?: return
        // The ad size is the dp values truncated to Int.
        CQAdSDKAdLoadStrategy().fetchExpressAd(
            activity,
            adUnitIdOrPlacementId,
            1,
            adWidth.toInt(),
            adHeight.toInt(),
            this
        )
    }

    override fun onAdLoadSuccess(list: List<CQExpressAd>?) {
        // A null or empty list leaves the container hidden.
        if (list.isNullOrEmpty())
            return

        Log.d(TAG, "=======云境广告 onAdLoadSuccess")
        val adContainer = view as? FrameLayout ?: return

        adContainer.visibility = View.VISIBLE
        //将ExpressAd返回的广告View展示在容器内
        adContainer.removeAllViews()
        val ad = list[0]
        // A previous ad other than the new one is destroyed first; the same object delivered again
        // is not destroyed.
        if (cQExpressAd !== ad) cQExpressAd?.destroy()
        cQExpressAd = ad
        ad?.show(adContainer)
    }

    override fun onAdLoadFailed(adError: AdError) {
        Log.d(TAG, "=======云境广告 onAdLoadFailed，errorCode=${adError.code}，errorMsg=${adError.msg}")
        val adContainer = view as? FrameLayout ?: return
        //清理广告容器
        adContainer.removeAllViews()
        adContainer.visibility = View.GONE
    }

    override fun onAdClicked() {
        Log.d(TAG, "=======云境广告 onAdClicked")
    }

    override fun onAdExpose() {
        Log.d(TAG, "=======云境广告 onAdExpose")
    }

    override fun onAdClose(expressAd: CQExpressAd?) {
        Log.d(TAG, "=======云境广告 onAdClose")
        val adContainer = view as? FrameLayout ?: return
        //清理广告容器
        adContainer.removeAllViews()
        adContainer.visibility = View.GONE
    }

    override fun onResume() {
        super.onResume()
        // Only the last shown ad is resumed.
        cQExpressAd?.resume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The held ad is destroyed, but the reference is not cleared.
        cQExpressAd?.destroy()
    }
}
