/*
 * Loads a single banner express ad from TTAdSdk into the fragment's own FrameLayout, using the
 * fragment's tag as the ad code ID. After the first layout it converts the view size to dp and
 * hides the view. It then waits for SDK initialisation on a new thread and, back on the main
 * thread, loads the ad only if initialisation succeeded. A loaded ad gets a slide interval,
 * listeners and a render call. When rendering succeeds, the ad view replaces the container's
 * children and the container becomes visible. An error or a dislike choice empties the container
 * again. adWidth and adHeight are filled before loading and are used as the accepted ad size.
 */
package com.norrerix.smartbike.fragment

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTAppDownloadListener
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.norrerix.smartbike.base.BaseFragment
import com.norrerix.smartbike.utils.TTAdSdkInitHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import org.jetbrains.anko.px2dip

class TTAdBannerFragment : BaseFragment(), TTAdNative.NativeExpressAdListener {
    /**
     * Both sizes are in dp and stay 0 until the post in onViewCreated runs.
     */
    private var adWidth: Float = 0f
    private var adHeight: Float = 0f

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FrameLayout(inflater.context)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Posting waits until the view has been laid out; before that, width and height would read
        // as 0 and request a zero-sized ad.
        view.post {
            adWidth = requireActivity().px2dip(view.width).toFloat()
            adHeight = requireActivity().px2dip(view.height).toFloat()
            Log.d("banner ad", "width=" + adWidth + ", height=" + adHeight)
            // The container stays hidden until a render succeeds, so no empty space shows while
            // loading or after a failure.
            view.visibility = View.GONE
            fetchAD()
        }

    }

    fun fetchAD() {
        // A fragment without a tag never loads an ad.
        val codeId = tag ?: return
        fetchAD(codeId)
    }

    private fun fetchAD(codeId: String) {
        // A false initialisation result means nothing is loaded and the view stays hidden.
        waitAdSdkInit {
            if (it) {
                fetchAdImpl(codeId)
            }
        }
    }

    private fun waitAdSdkInit(onAdSdkInitComplete: (Boolean) -> Unit) {
        // TTAdSdkInitHelper.waitInit(1000) runs on a new thread so the main thread is not blocked.
        // Its Boolean result is delivered back on the main thread, so the callback can touch
        // views.
        Observable.just(1)
            .observeOn(Schedulers.newThread())
            .map { TTAdSdkInitHelper.waitInit(1000) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                onAdSdkInitComplete.invoke(it)
            }
            )
    }

    private fun fetchAdImpl(codeId: String) {
        Log.d("banner ad", "fetchAdImpl1")
        // By the time the initialisation wait ends, the fragment may have been detached or its
        // view destroyed; either case stops the load.
        val cxt = context ?: return
        if (view == null) return
        Log.d("banner ad", "fetchAdImpl2")
        TTAdSdk.getAdManager()
            .createAdNative(cxt)
            .loadBannerExpressAd(
                AdSlot.Builder()
                    .setCodeId(codeId)
                    .setSupportDeepLink(true)
                    .supportRenderControl()
                    .setExpressViewAcceptedSize(adWidth, adHeight)
                    .setAdCount(1) // 请求广告数量为1条
                    .setAdLoadType(TTAdLoadType.PRELOAD)// 标注此次的广告请求用途为预加载（当做缓存）
                    .build(),
                this
            )
    }

    private fun checkPermission(): Boolean {
        val cxt = context ?: return false
        val permissions: List<String> = listOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        return permissions.all {
            ContextCompat.checkSelfPermission(
                cxt,
                it
            ) == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * On a load error any earlier banner is removed.
     */
    override fun onError(code: Int, message: String?) {
        Log.d("banner ad", "onError code=" + code + ", message=" + message)
        (view as? FrameLayout)?.removeAllViews()
    }

    /**
     * Only the first ad in the list is used; a null or empty list does nothing.
     */
    override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?) {
        Log.d("banner ad", "onNativeExpressAdLoad")
        if (ads == null) return
        ads.getOrNull(0)?.let {
            // The slide interval passed is 30 * 1000 = 30000.
            it.setSlideIntervalTime(30 * 1000);
            bindAdListener(it);
            it.render();
        }
    }

    private fun bindAdListener(ad: TTNativeExpressAd) {

        ad.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
            override fun onAdClicked(view: View?, type: Int) {
            }

            override fun onAdShow(view: View?, type: Int) {
            }

            override fun onRenderFail(view: View?, msg: String?, code: Int) {
            }

            override fun onRenderSuccess(view: View?, width: Float, height: Float) {
                val finalView = this@TTAdBannerFragment.view as? FrameLayout
                    ?: return
                finalView.visibility = View.VISIBLE
                // Clearing the container first means a second render replaces the ad instead of
                // stacking a new one on top.
                finalView.removeAllViews()
                finalView.addView(view)
            }

        })
        // bindDislike sets no callback when the view or activity is already gone.
        bindDislike(ad)
        // A download listener, whose callbacks are all empty, is attached only when
        // getInteractionType() returns 4.
        if (ad.getInteractionType() == 4) {
            ad.setDownloadListener(object : TTAppDownloadListener {
                override fun onDownloadActive(
                    totalBytes: Long,
                    currBytes: Long,
                    fileName: String?,
                    appName: String?
                ) {
                }

                override fun onDownloadFailed(
                    totalBytes: Long,
                    currBytes: Long,
                    fileName: String?,
                    appName: String?
                ) {
                }

                override fun onDownloadFinished(
                    totalBytes: Long,
                    fileName: String?,
                    appName: String?
                ) {
                }

                override fun onDownloadPaused(
                    totalBytes: Long,
                    currBytes: Long,
                    fileName: String?,
                    appName: String?
                ) {
                }

                override fun onIdle() {
                }

                override fun onInstalled(fileName: String?, appName: String?) {
                }

            })
        }
    }

    private fun bindDislike(ad: TTNativeExpressAd) {
        // The container captured here is the one that onSelected later clears, even if the
        // fragment's view changes afterwards.
        val finalView = view as? FrameLayout ?: return
        val act = activity ?: return

        Log.d("banner ad", "bindDislike")

        ad.setDislikeCallback(act, object : TTAdDislike.DislikeInteractionCallback {
            override fun onShow() {
                Log.d("banner ad", "DislikeInteractionCallback onShow")
            }

            override fun onCancel() {
                Log.d("banner ad", "DislikeInteractionCallback onCancel")
            }

            // Choosing a dislike reason removes the banner and hides the container.
            override fun onSelected(position: Int, value: String?, enforce: Boolean) {
                Log.d("banner ad", "DislikeInteractionCallback onSelected")
                finalView.removeAllViews()
                finalView.visibility = View.GONE
            }

        })
    }

}
