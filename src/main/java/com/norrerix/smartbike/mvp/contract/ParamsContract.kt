/*
 * Declares querying and setting parameters on a single machine, with a success or failure callback
 * on the view for each request. Queries pass parameter ids as varargs. Sets pass pairs of
 * parameter id and value.
 */
package com.norrerix.smartbike.mvp.contract

import com.norrerix.gps_kotlin.base.BasePresenter
import com.norrerix.gps_kotlin.base.BaseView
import com.norrerix.smartbike.ble.bean.QueryParamResult
import com.norrerix.smartbike.ble.bean.SetParamResult
import kotlin.Pair

interface ParamsContract {

    interface View : BaseView<Presenter> {

        /**
         * 查询参数成功
         */
        fun onQueryParamSuccess(result: QueryParamResult)

        /**
         * 查询参数失败
         */
        fun onQueryParamFailed(message: String, vararg params: String)

        /**
         * 设置参数成功
         */
        fun onSetParamSuccess(result: SetParamResult)

        /**
         * Has the same shape as onQueryParamFailed, but hands back key-value pairs in the form
         * setParam takes.
         */
        fun onSetParamFailed(message: String, vararg keyValues: Pair<String, String>)
    }

    interface Presenter : BasePresenter<View> {

        /**
         * 获取指定机器的某项参数，参数Id查看[ParamId]
         *
         * 回调[View.onQueryParamSuccess]或[View.onQueryParamFailed]
         */
        fun queryParam(machineNO: String, vararg params: String)

        /**
         * 设置指定机器的某项参数，参数Id查看[ParamId]，[keyValues]为参数Id与参数值
         *
         * 回调[View.onSetParamSuccess]或[View.onSetParamFailed]
         */
        fun setParam(machineNO: String, vararg keyValues: Pair<String, String>)
    }
}
