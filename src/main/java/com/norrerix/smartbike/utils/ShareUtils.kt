/*
 * Sets up MobSDK and its WeChat platform, reports privacy consent to MobSDK, and builds WeChat
 * share dialogs. init must run first because it stores the context that createSharer passes to
 * each Sharer; calling createSharer earlier fails on the uninitialized lateinit field. Consent is
 * submitted at once if already given, otherwise only when onAgreePrivacy runs.
 */
package com.norrerix.smartbike.utils

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.onekeyshare.OnekeyShare
import cn.sharesdk.wechat.friends.Wechat
import com.lorsalix.apollo.core.annotations.Receive
import com.mob.MobSDK
import com.norrerix.smartbike.Glob
import com.norrerix.smartbike.R
import java.util.HashMap

object ShareUtils {
    private lateinit var context: Context
    private val apolloLifecycleObserver = ApolloLifecycleObserver(this)


    fun init(context: Context) {
        this.context = context
        val id = context.resources.getString(R.string.mob_sdk_app_key)
        val key = context.resources.getString(R.string.mob_sdk_app_secret)
        MobSDK.init(context, id, key)
        initWechat(context)
        initPrivacy()
    }

    /**
     * Registers the WeChat app id and secret from resources as ShareSDK developer info for the
     * Wechat platform.
     */
    private fun initWechat(context: Context) {
        val map = HashMap<String, String>()
        map["Id"] = "1"
        map["SortId"] = "1"
        map["AppId"] = context.resources.getString(R.string.wx_appid)
        map["AppSecret"] = context.resources.getString(R.string.wx_app_secret)
        map["Enable"] = "true"
        ShareSDK.setPlatformDevInfo(Wechat.NAME, map)
    }


    /**
     * Without prior consent the observer's onCreate is called here and its onDestroy in
     * onAgreePrivacy, so the two calls stay paired.
     */
    private fun initPrivacy() {
        if (Glob.agreePrivacy) MobSDK.submitPolicyGrantResult(true, null)
        else apolloLifecycleObserver.onCreate()
    }

    @Receive(value = ["AGREE_PRIVACY_UPDATE"])
    fun onAgreePrivacy() {
        MobSDK.submitPolicyGrantResult(true, null)
        apolloLifecycleObserver.onDestroy()
    }

    fun createSharer(): Sharer = Sharer(context)

    /**
     * Wraps one OnekeyShare per instance; the setters forward to it and show applies the remaining
     * settings.
     */
    class Sharer(private val context: Context) {
        private val oneKeyShare = OnekeyShare()

        fun setTitle(title: String?) {
            oneKeyShare.setTitle(title)
        }

        fun setTitleUrl(titleUrl: String?) {
            oneKeyShare.setTitleUrl(titleUrl)
        }

        fun setText(text: String?) {
            oneKeyShare.setText(text)
        }

        fun setImagePath(imagePath: String?) {
            oneKeyShare.setImagePath(imagePath)
        }

        fun setImageUrl(imageUrl: String?) {
            oneKeyShare.setImageUrl(imageUrl)
        }

        fun setUrl(url: String?) {
            oneKeyShare.setUrl(url)
        }

        // The launcher icon is attached as image data and the platform is fixed to WeChat just
        // before the dialog opens; the cast expects that icon to be a bitmap.
        fun show() {
            val logoDrawable = context.getDrawable(R.mipmap.ic_launcher) as BitmapDrawable
            oneKeyShare.setImageData(logoDrawable.bitmap)
            oneKeyShare.setPlatform(Wechat.NAME)
            oneKeyShare.show(context)
        }
    }
}
