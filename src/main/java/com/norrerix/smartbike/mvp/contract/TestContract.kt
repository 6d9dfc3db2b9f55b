/*
 * The view declares callbacks for test start, progress, completion and cancellation, while the
 * presenter declares no methods of its own.
 */
package com.norrerix.smartbike.mvp.contract

import com.norrerix.gps_kotlin.base.BasePresenter
import com.norrerix.gps_kotlin.base.BaseView

interface TestContract {

    interface View : BaseView<Presenter> {

        // 开始测试
        fun onTestStart()

        // 测试进度改变
        fun onTestProgressChange(progress: Long)

        // 测试完成
        fun onTestComplete(result: Int)

        // 测试取消
        fun onTestCancel()
    }

    interface Presenter : BasePresenter<View> {

    }
}
