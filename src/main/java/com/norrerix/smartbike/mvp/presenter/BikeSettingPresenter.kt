/*
 * Backs a bike settings screen: it loads bind info and SIM info through their models and shows
 * either result or an error message, and it decides how the lock distance is shown and edited.
 * When Glob.funCodes holds the NOINDUCTIVE_COMMAND flag, the bond distance is read from the bike
 * as a BLE parameter and edited in BondDistanceSettingsActivity. Otherwise the auto-lock level
 * stored in Glob is shown and AutoLockDistanceSettingsActivity edits it. All subscriptions share
 * one CompositeDisposable.
 */
package com.norrerix.smartbike.mvp.presenter

import android.content.Context
import android.content.Intent

import com.norrerix.smartbike.Glob
import com.norrerix.smartbike.R
import com.norrerix.smartbike.activity.AutoLockDistanceSettingsActivity
import com.norrerix.smartbike.activity.BondDistanceSettingsActivity
import com.norrerix.smartbike.ble.AutoLockDistance
import com.norrerix.smartbike.mvp.contract.BikeSettingContract
import com.norrerix.smartbike.mvp.model.BindInfoModel
import com.norrerix.smartbike.mvp.model.SimPackageModel
import com.norrerix.smartbike.mvp.model.factory.ModelFactoryFactory
import com.norrerix.smartbike.network.ErrHandler
import com.norrerix.smartbike.utils.ContextUtil

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy

import org.jetbrains.anko.intentFor

class BikeSettingPresenter(override var view: BikeSettingContract.View) : BikeSettingContract.Presenter {
    private val compositeDisposable = CompositeDisposable()

    override fun onDestroy() {
        if (!compositeDisposable.isDisposed)
            // clear disposes the running requests but keeps the container open, so calls made
            // after onDestroy still subscribe.
            compositeDisposable.clear()
    }

    override fun getBindInfo(useCache: Boolean) {
        compositeDisposable.add(BindInfoModel.getBindInfoNow(useCache).subscribeBy(
            onError = {
                val errMsg = ErrHandler.getErrMsg(it)
                view.showErrMsg(errMsg)
            },
            onNext = {
                view.onGetBindInfoSuccess(it)
            }
        ))
    }

    override fun getSimInfo() {
        compositeDisposable.add(SimPackageModel.getSimInfo().subscribeBy(
            onError = {
                val errMsg = ErrHandler.getErrMsg(it)
                view.showErrMsg(errMsg)
            },
            onNext = {
                view.onGetSimInfoSuccess(it)
            }
        ))
    }

    override fun getDisplayDistance(machineNo: String) {
        // This is the same flag check that getDistanceSettingIntent uses, so the distance shown
        // matches the screen that edits it.
        val observable = if (isNoInductiveDevice())
            getDisplayBondDistanceObservable(machineNo)
        else
            getDisplayAutoLockDistanceLevelObservable()

        compositeDisposable.add(observable.subscribeBy(
            // errors are silently ignored
            onError = {},
            onNext = {
                view.onGetDisplayDistanceSuccess(it)
            }
        ))
    }

    private fun getDisplayAutoLockDistanceLevelObservable(): Observable<String> {
        val level = Glob.autoLockDistanceLevel
        val distance = getDisplayAutoLockDistanceLevel(level)
        // The level is read from Glob when this method is called, so the observable emits that one
        // value and completes without querying the bike.
        return Observable.just(distance)
    }

    private fun getDisplayAutoLockDistanceLevel(level: AutoLockDistance.Level): String{
        val context = ContextUtil.getContext()
        // The when has no else and covers every Level constant, so a new constant will not compile
        // until it gets a label here.
        return when(level){
            AutoLockDistance.Level.FAR_AWAY -> context.getString(R.string.far_away)
            AutoLockDistance.Level.FARTHER -> context.getString(R.string.farther)
            AutoLockDistance.Level.MEDIUM -> context.getString(R.string.medium)
            AutoLockDistance.Level.CLOSER -> context.getString(R.string.closer)
            AutoLockDistance.Level.VERY_CLOSE -> context.getString(R.string.very_close)
        }
    }

    private fun getDisplayBondDistanceObservable(machineNo: String): Observable<String>{
        val distanceKey = "WGLEVE"
        // Asks the bike for the WGLEVE parameter of this machine; the reply's successes map holds
        // the value under the same key.
        return ModelFactoryFactory.createBleModelFactory().createParamModel().queryParam(machineNo, distanceKey)
            .map {
                // A missing or null value becomes an error, which getDisplayDistance drops, so the
                // view then gets no distance.
                it.successes[distanceKey] as String? ?: throw Throwable()
            }
            .map {
                getDisplayBondDistance(it)
            }
    }

    // Unknown values fall back to the closest distance
    private fun getDisplayBondDistance(distance: String): String{
        val context = ContextUtil.getContext()
        // Levels 1 to 4 run from closer to far away; for example, "3" gives the farther string.
        return when(distance){
            "1" -> context.getString(R.string.closer)
            "2" -> context.getString(R.string.medium)
            "3" -> context.getString(R.string.farther)
            "4" -> context.getString(R.string.far_away)
            else -> context.getString(R.string.very_close)
        }
    }

    override fun getDistanceSettingIntent(context: Context): Intent {
        return if (isNoInductiveDevice()){
            context.intentFor<BondDistanceSettingsActivity>()
        } else{
            context.intentFor<AutoLockDistanceSettingsActivity>()
        }
    }

    private fun isNoInductiveDevice() = Glob.funCodes.contains("NOINDUCTIVE_COMMAND")

    override fun onCreate() {}
}
