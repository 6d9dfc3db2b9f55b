/*
 * Turns the first SIM fee package from SimPackageModel into one-, two- and three-year purchase
 * options and starts WeChat payment for a chosen option. getSimPackage builds the options from the
 * base yearly price and the package's per-term discounts, then passes them with the package remark
 * to the view. pay creates an order through the model and passes it to WxPay, whose result goes to
 * onPayResult. Errors on either path become ErrHandler messages.
 */
package com.norrerix.smartbike.mvp.presenter

import androidx.appcompat.app.AppCompatActivity
import com.norrerix.smartbike.R
import com.norrerix.smartbike.bean.SimPackage
import com.norrerix.smartbike.mvp.contract.SimPackageContract
import com.norrerix.smartbike.mvp.model.SimPackageModel
import com.norrerix.smartbike.network.ErrHandler
import com.norrerix.smartbike.pay.wxpay.WxPay
import com.norrerix.smartbike.utils.ResUtil
import com.norrerix.smartbike.utils.addToComposite
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy

class SimPackagePresenter(activity: AppCompatActivity,
                          override var view: SimPackageContract.View) : SimPackageContract.Presenter {

    private val compositeDisposable = CompositeDisposable()

    override fun onDestroy() {
        if (compositeDisposable.isDisposed.not()) {
            compositeDisposable.clear()
        }
    }

    override fun onCreate() {

    }


    /**
     * The activity given to the constructor is used only here, to build the payment helper.
     */
    private val wxPay = WxPay(activity)

    override fun getSimPackage(machineNO: String?) {
        SimPackageModel.getSimPackage(machineNO)
                .addToComposite(compositeDisposable)
                .subscribeBy(onNext = {

                    val sp = it.firstOrNull()
                    if (sp == null) {
                        // An empty result is forwarded as it is, with no remark.
                        view.onGetSimPackageSuccess(it, null)
                    } else {
                        val list = mutableListOf<SimPackage>()
                        // The undiscounted yearly price is kept before sp.money changes, so the
                        // two- and three-year prices are multiples of the base price, not of the
                        // discounted one.
                        val money = sp.money
                        sp.name = ResUtil.getString(R.string.str_one_year)
                        sp.amount = 1
                        // A discount below 1 keeps the original price as text and lowers money:
                        // with money 100 and firstFeeDiscount 0.8, oldPrice is "100.00" and money
                        // becomes 80. At 1 or above the price stays the same and oldPrice is not
                        // set.
                        if (sp.firstFeeDiscount < 1) {
                            sp.oldPrice = String.format("%.2f", sp.money)
                            sp.money *= sp.firstFeeDiscount
                        }
                        list.add(sp)

                        val sp2 = SimPackage()
                        sp2.accountId = sp.accountId
                        // With base 100 and secondFeeDiscount 0.7, oldPrice is "200.00" and money
                        // is 140; without a discount money is 200.
                        if (sp.secondFeeDiscount < 1) {
                            sp2.oldPrice = String.format("%.2f", money * 2)
                            sp2.money = money * 2 * sp.secondFeeDiscount
                        } else {
                            sp2.money = money * 2
                        }
                        sp2.name = ResUtil.getString(R.string.str_two_year)
                        sp2.feeId = sp.feeId
                        sp2.type = sp.type
                        sp2.amount = 2
                        sp2.remark = sp.remark
                        list.add(sp2)

                        val sp3 = SimPackage()
                        sp3.accountId = sp.accountId
                        if (sp.thirdFeeDiscount < 1) {
                            sp3.oldPrice = String.format("%.2f", money * 3)
                            sp3.money = money * 3 * sp.thirdFeeDiscount
                        } else {
                            sp3.money = money * 3
                        }
                        sp3.name = ResUtil.getString(R.string.str_three_year)
                        sp3.feeId = sp.feeId
                        sp3.type = sp.type
                        sp3.amount = 3
                        sp3.remark = sp.remark
                        list.add(sp3)

                        view.onGetSimPackageSuccess(list, sp.remark)
                    }

                }, onError = {
                    val errMsg = ErrHandler.getErrMsg(it)
                    view.showErrMsg(errMsg)
                })
    }

    override fun pay(machineNO: String?, feedId: Int, amount: Int) {
        SimPackageModel.createWxOrder(machineNO, feedId, amount)
                .flatMap { wxPay.pay(it) }
                .subscribeBy(onNext = {
                    view.onPayResult(it)
                }, onError = {
                    val errMsg = ErrHandler.getErrMsg(it)
                    view.showErrMsg(errMsg)
                })
    }

}
