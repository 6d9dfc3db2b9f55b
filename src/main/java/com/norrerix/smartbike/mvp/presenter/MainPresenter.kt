/*
 * Presenter of the main screen: each call gets data from a model, adds its subscription to
 * compositeDisposable and reports the result to the view. onDestroy clears that composite, so no
 * pending callback reaches the view after destruction. Bind info and download failures are shown
 * as error text. Menu drawable, expiring SIM, unread push and push switch failures are dropped
 * without notice.
 */
package com.norrerix.smartbike.mvp.presenter

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import com.bumptech.glide.Glide
import com.norrerix.smartbike.R
import com.norrerix.smartbike.bean.BottomMenu
import com.norrerix.smartbike.config.Constant
import com.norrerix.smartbike.mvp.contract.MainContract
import com.norrerix.smartbike.mvp.model.BindInfoModel
import com.norrerix.smartbike.mvp.model.DownloadModel
import com.norrerix.smartbike.mvp.model.PushModel
import com.norrerix.smartbike.mvp.model.SimPackageModel
import com.norrerix.smartbike.network.ErrHandler
import com.norrerix.smartbike.utils.ContextUtil
import com.norrerix.smartbike.utils.NotificationUtil
import com.norrerix.smartbike.utils.addToComposite
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.io.File

class MainPresenter(override val view: MainContract.View) : MainContract.Presenter {

    private val compositeDisposable = CompositeDisposable()

    override fun onDestroy() {
        if (!compositeDisposable.isDisposed) {
            // clear() disposes the running subscriptions but leaves the composite open, so later
            // calls on this presenter still run.
            compositeDisposable.clear()
        }
    }

    override fun getBindInfo() {
        BindInfoModel.getBindInfoNow().addToComposite(compositeDisposable).subscribeBy(
            onError = { view.onGetBindInfoFailed(ErrHandler.getErrMsg(it)) },
            onNext = { view.onGetBindInfoSuccess(it) }
        )
    }

    /**
     * The menu's image, and its selected image for the checked state.
     */
    override fun getMenuDrawable(context: Context, menu: BottomMenu) {
        // Glide loads run on a background thread, so they use the application context rather than
        // the caller's context.
        val appContext = context.applicationContext
        // The drawable is built inside fromCallable on the io scheduler because loadDrawable
        // blocks until the image is loaded.
        Observable.fromCallable {
            StateListDrawable().apply {
                menu.buttonSelectedImgUrl?.let {
                    // The checked state is added first because StateListDrawable uses the first
                    // state that matches. The empty set added next matches every state, so it must
                    // come last.
                    addState(intArrayOf(android.R.attr.state_checked), loadDrawable(appContext, it))
                }
                // If either load fails, get() throws, onError drops the error, and the view gets
                // no drawable.
                addState(intArrayOf(), loadDrawable(appContext, menu.buttonImgUrl))
            }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .addToComposite(compositeDisposable)
            .subscribeBy(onError = {}, onNext = { view.onGetMenuDrawableSuccess(it) })
    }

    /**
     * submit().get() blocks the calling thread until the image is ready and throws if loading
     * fails, so it must not run on the main thread.
     */
    private fun loadDrawable(context: Context, url: String?): Drawable =
        Glide.with(context).asDrawable().load(url).submit().get()

    override fun getExpireSimInfo() {
        SimPackageModel.getExpireSimInfo().addToComposite(compositeDisposable).subscribeBy(
            onError = {},
            onNext = { view.onGetExpireSimInfoSuccess(it) }
        )
    }

    override fun getPushUnreadMsg() {
        PushModel.getPushUnreadMsg().addToComposite(compositeDisposable).subscribeBy(
            onError = {},
            onNext = { view.onGetPushUnreadMsgSuccess(it) }
        )
    }

    /**
     * Tells the server whether this phone shows notifications, so that none is pushed in vain.
     */
    override fun uploadPushSwitch() {
        val enabled = NotificationUtil.areNotificationsEnabled(ContextUtil.getContext())
        // Failures are ignored, so the server may keep an older setting.
        PushModel.pushSwitch(1, enabled).addToComposite(compositeDisposable).subscribeBy(onError = {})
    }

    /**
     * Downloads the uniMP wgt at url, then hands the file on.
     */
    fun downloadUniMp(url: String, onDone: (File) -> Unit) {
        val context = ContextUtil.getContext()
        // The file name is the url's last path segment: a url ending in /pkg/demo.wgt gives
        // demo.wgt, and a url with no '/' is used whole.
        val file = File(Constant.DIR.UNI, url.substringAfterLast('/'))
        val request = DownloadModel.DownloadRequest(
            url, context.getString(R.string.app_name), context.getString(R.string.new_version), file.path
        )
        // onDone runs only when the download completes and receives the same target file, not
        // anything the model emits.
        DownloadModel.download(request).addToComposite(compositeDisposable).subscribeBy(
            onError = { view.showErrMsg(ErrHandler.getErrMsg(it)) },
            onComplete = { onDone(file) }
        )
    }
}
