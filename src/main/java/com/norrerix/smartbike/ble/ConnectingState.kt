/*
 * Connects to the bike. It fetches the machine's secret key on the io scheduler, then opens the
 * link with it on the main thread. Any failure in either step restarts the whole chain two seconds
 * later, with no limit, until cancel disposes it.
 */
package com.norrerix.smartbike.ble

import com.norrerix.smartbike.mvp.model.ICtrlModel
import com.norrerix.smartbike.mvp.model.SecretKeyModel
import com.norrerix.smartbike.mvp.model.factory.ModelFactoryFactory
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class ConnectingState(private val bleContext: BleContext, private val machineNO: String):IBleState {

    /**
     * 连接disposable
     */
    var connectDisposable: Disposable? = null

    /**
     * A getter, so each access builds a new control model through the factory.
     */
    private val bleCtrlModel: ICtrlModel get() = ModelFactoryFactory.createBleModelFactory()
            .createCtrlModel()

    override fun cancel() {
        connectDisposable?.takeIf {
            !it.isDisposed
        }?.dispose()
    }

    override fun doAction() {
        // On each connection it switches bleContext to state 1 and sends a time sync whose errors
        // are ignored.
        connectDisposable = SecretKeyModel.getSecretKey(machineNO)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap {
                    Observable.create(BleConnectOnSubscribe(machineNO, it))
                }
                .retryWhen {//失败两秒后重试
                    it.delay(2, TimeUnit.SECONDS)
                }
                .subscribeBy(
                        onNext = {
                            bleContext.setState(1)
                            bleCtrlModel.syncTime(machineNO)
                                    .subscribeBy(
                                            onError = {
                                            }
                                    )
                        }
                )
    }
}
