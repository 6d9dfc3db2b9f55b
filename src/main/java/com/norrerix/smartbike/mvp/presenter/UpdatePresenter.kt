/*
 * Checks the server's version info and decides between a native APK update, a uni mini-program
 * resource update or no update, then fetches the matching update description. The view gets the
 * Update, a download URL and the description together through onGetUpdateDesc. It later starts the
 * matching download through downloadApk or downloadUni, each of which builds a new Downloader. All
 * network subscriptions share one CompositeDisposable that onDestroy clears.
 */
package com.norrerix.smartbike.mvp.presenter

import android.content.Context
import android.util.Log
import com.norrerix.smartbike.bean.Update
import com.norrerix.smartbike.download.ApkDownloadChecker
import com.norrerix.smartbike.download.Downloader
import com.norrerix.smartbike.download.UniWgtDownloadChecker
import com.norrerix.smartbike.mvp.contract.UpdateContract
import com.norrerix.smartbike.network.ErrHandler
import com.norrerix.smartbike.network.RetrofitClient
import com.norrerix.smartbike.utils.RxUtil
import com.norrerix.smartbike.utils.addToComposite
import io.dcloud.feature.sdk.DCUniMPSDK
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy

class UpdatePresenter(override val view: UpdateContract.View) : UpdateContract.Presenter {
    private val compositeDisposable = CompositeDisposable()


    override fun onCreate() {
    }

    override fun onDestroy() {
        if (!compositeDisposable.isDisposed) {
            // Unlike dispose, clear keeps the composite usable, so the presenter can still issue
            // requests after onDestroy.
            compositeDisposable.clear()
        }
    }

    /**
     * onIsLatestVersion runs only when neither the native check nor the uni check finds a newer
     * version. On errors the view gets a message instead, and onIsLatestVersion is not invoked.
     */
    fun checkVersion(onIsLatestVersion:(()->Unit)?) {
        RetrofitClient.client
                .getVersion()
                .compose(RxUtil.applySchedulers())

                .addToComposite(compositeDisposable)
                .subscribeBy(onError = {
                    view.showErrMsg(ErrHandler.getErrMsg(it))
                }, onNext = {
                    if (it.version > 20104){//原生APP版本过低
                        // A server version above 20104 takes the native path and never looks at
                        // the uni resource version.
                        getDesc(it , it.apkPath!!)
                    }else{//原生APP版本无需更新，检查uniapp资源版本
                        var version = DCUniMPSDK.getInstance().getAppVersionInfo( "__UNI__EDBADB2")
                        if (version != null){
                            Log.d("dd", "===========当前小程序 version=$version")
                            // optString returns an empty string when "code" is absent, and the
                            // check below treats that as no update.
                            var curVersion = version.optString("code")
                            // Example: version_uni 105 against an installed code "104" triggers
                            // the uni update; equal or lower values fall through to
                            // onIsLatestVersion.
                            if (curVersion.isNotEmpty() && it.version_uni>curVersion.toInt()){
                                // The flag must be set before getDesc, which reads it to choose
                                // the description endpoint.
                                it.setUniUpdate(true)
                                getDesc(it , it.apkPath_uni!!)
                            }else{
                                //无需更新
                                onIsLatestVersion?.invoke()
                            }

                        }else{
                            //无需更新
                            onIsLatestVersion?.invoke()
                        }


                    }

                })


    }
    private fun getDesc(update:Update,url:String){
        var observable = RetrofitClient.client.upgradeDesc()
        if (update.isUniUpdate()) {
            observable = RetrofitClient.client.upgradeUniDesc()
        }
        observable
            .compose(RxUtil.applySchedulers())
            .addToComposite(compositeDisposable)
            .subscribeBy(onError = {
                view.showErrMsg(ErrHandler.getErrMsg(it))
            }, onNext = {
                view.onGetUpdateDesc(update, url, it)
            })
    }
    fun downloadApk(
        context: Context,
        url: String,
        title: String,
        desc: String,
        path: String,
        versionCode: Int
    ) {
        Downloader(
            context, view
        ).download(
            url,
            title,
            desc,
            path,
            ApkDownloadChecker(context, versionCode)
        )
    }

    fun downloadUni(
        context: Context,
        url: String,
        title: String,
        desc: String,
        path: String
    ) {
        Downloader(
            context, view
        ).download(
            url,
            title,
            desc,
            path,
            UniWgtDownloadChecker()
        )
    }
}
