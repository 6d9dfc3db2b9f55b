/*
 * Declares the presenter requests and the matching view callbacks for bind info, bottom-menu
 * drawables, expiring or expired SIM cards, and unread push messages. Each request except
 * uploadPushSwitch has a success callback named after it, so a new request needs both sides added.
 */
package com.norrerix.smartbike.mvp.contract

import android.content.Context
import android.graphics.drawable.Drawable
import com.norrerix.gps_kotlin.base.BasePresenter
import com.norrerix.gps_kotlin.base.BaseView
import com.norrerix.smartbike.bean.BindInfo
import com.norrerix.smartbike.bean.BottomMenu
import com.norrerix.smartbike.bean.SimInfo
import com.norrerix.smartbike.bean.UnreadPushMsg

interface MainContract {

    interface View : BaseView<Presenter> {

        fun onGetBindInfoSuccess(bindInfoList: List<BindInfo>)

        /**
         * Bind info is the only request here with a failure callback, which receives a description
         * string.
         */
        fun onGetBindInfoFailed(desc: String)

        fun onGetMenuDrawableSuccess(drawable: Drawable)

        /**
         * 获取即将过期或已过期的SIM卡
         */
        fun onGetExpireSimInfoSuccess(simInfoList: List<SimInfo>)

        /**
         * 推送消息未读数量
         */
        fun onGetPushUnreadMsgSuccess(data: List<UnreadPushMsg>)
    }

    interface Presenter : BasePresenter<View> {

        fun getBindInfo()

        /**
         * Unlike the other requests, this one needs a Context and the BottomMenu entry, and its
         * result arrives as a Drawable in onGetMenuDrawableSuccess.
         */
        fun getMenuDrawable(context: Context, menu: BottomMenu)

        /**
         * 获取即将过期或已过期的SIM卡
         */
        fun getExpireSimInfo()

        fun getPushUnreadMsg()

        /**
         * The view declares no callback for this call.
         */
        fun uploadPushSwitch()
    }
}
