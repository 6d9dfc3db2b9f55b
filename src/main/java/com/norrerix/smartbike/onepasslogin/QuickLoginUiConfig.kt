/*
 * Builds the quick-login authorization page configuration for the SDK. Each call creates three
 * fresh views: a 1x1 anchor and two text links placed left and right of it. The UnifyUiConfig
 * builder then sets the status bar, logo, masked number, slogan, login button and two protocol
 * links. It also registers the three views with click handlers. The caller supplies the "other
 * way" action, while the help link opens WebActivity directly.
 */
package com.norrerix.smartbike.onepasslogin

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import com.netease.nis.quicklogin.helper.UnifyUiConfig
import com.norrerix.smartbike.R
import com.norrerix.smartbike.activity.WebActivity
import com.norrerix.smartbike.utils.UrlUtil

object QuickLoginUiConfig {

    /**
     * The returned config holds views tied to the given context, so a new config is needed for
     * each context. otherWayAction runs only when the "other way" text is tapped.
     */
    fun getUiConfig(context: Context, otherWayAction: () -> Unit): UnifyUiConfig {
        val res = context.resources
        // 中心位置
        val centerView = View(context).apply {
            // The anchor needs a generated, unique id because the two text views reference it
            // through LEFT_OF and RIGHT_OF rules.
            id = View.generateViewId()
            // This view is only 1x1 px, so it marks the horizontal center point without visibly
            // taking space.
            val params = RelativeLayout.LayoutParams(1, 1)
            params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.ALIGN_PARENT_TOP)
            layoutParams = params
        }
        // 其它方式登录
        val loginByOtherWayView = TextView(context).apply {
            text = context.getString(R.string.other_way_to_login)
            setTextColor(res.getColor(R.color.colorPrimaryText))
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14F)
        }
        // 常见问题
        val usingHelpView = TextView(context).apply {
            text = context.getString(R.string.using_help_title)
            setTextColor(res.getColor(R.color.colorPrimaryText))
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14F)
        }
        // 样式
        val otherWayParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            addRule(RelativeLayout.ALIGN_PARENT_TOP)
            // The text's right edge sits against the anchor's left side, and the 16 dp right
            // margin leaves a gap of that width before the center line.
            addRule(RelativeLayout.LEFT_OF, centerView.id)
            // Layout margins are in pixels, so the dp values are passed through Utils.dip2px. Both
            // links share the same 380 dp top margin, which keeps them on one row.
            topMargin = Utils.dip2px(context, 380F)
            rightMargin = Utils.dip2px(context, 16F)
        }
        loginByOtherWayView.layoutParams = otherWayParams
        val usingHelpParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            addRule(RelativeLayout.ALIGN_PARENT_TOP)
            // This mirrors the left link, giving a symmetric pair around the anchor with 16 dp on
            // each side.
            addRule(RelativeLayout.RIGHT_OF, centerView.id)
            topMargin = Utils.dip2px(context, 380F)
            leftMargin = Utils.dip2px(context, 16F)
        }
        usingHelpView.layoutParams = usingHelpParams
        // The builder values below are raw ints, with no dip2px conversion. Both protocol URLs
        // come from UrlUtil. The privacy checkbox options are passed false for hiding and false
        // for the initial state. The custom views are registered under the ids "centerView",
        // "other_way" and "using_help"; the center view has no click handler. build receives the
        // application context rather than the caller's context.
        return UnifyUiConfig.Builder()// 状态栏
                .setStatusBarColor(res.getColor(R.color.colorPrimary))
                .setStatusBarDarkColor(false)
                .setHideNavigation(true)

                //授权页部分
                .setLogoIconDrawable(res.getDrawable(R.mipmap.ic_launcher))
                .setLogoWidth(70)
                .setLogoHeight(70)
                .setLogoTopYOffset(120)

                .setMaskNumberColor(res.getColor(R.color.light_black))
                .setMaskNumberDpSize(20)
                .setMaskNumberTopYOffset(230)

                .setSloganDpSize(12)
                .setSloganColor(res.getColor(R.color.light_black))
                .setSloganTopYOffset(260)

                .setLoginBtnText(res.getString(R.string.one_pass_login))
                .setLoginBtnTextColor(Color.WHITE)
                .setLoginBtnBackgroundDrawable(res.getDrawable(R.drawable.primary_round_shape))
                .setLoginBtnWidth(200)
                .setLoginBtnHeight(40)
                .setLoginBtnTextDpSize(15)
                .setLoginBtnTopYOffset(330)

                .setProtocolText(res.getString(R.string.user_agreement_book_title))
                .setProtocolLink(UrlUtil.getUserAgreementUrl(context))
                .setHidePrivacyCheckBox(false)
                .setCheckBoxGravity(Gravity.START)
                .setPrivacyState(false)
                .setPrivacyDpSize(12)
                .setPrivacyTextGravityCenter(true)
                .setPrivacyMarginLeft(16)
                .setPrivacyMarginRight(16)
                .setPrivacyBottomYOffset(16)
                .setPrivacyProtocolColor(res.getColor(R.color.colorPrimaryText))
                .setProtocol2Text(res.getString(R.string.privacy_policy_book_title))
                .setProtocol2Link(UrlUtil.getPrivacyPolicyUrl(context))
                .setProtocolPageNavBackIconDrawable(res.getDrawable(R.drawable.icon_back))
                .setProtocolPageNavBackIconHeight(20)
                .setProtocolPageNavColor(res.getColor(R.color.colorPrimary))
                .setProtocolPageNavTitleDpSize(20)
                .setProtocolPageNavTitleColor(res.getColor(R.color.colorPrimaryText))
                .addCustomView(centerView, "centerView", 0, null)
                .addCustomView(loginByOtherWayView, "other_way", 0) { _, _ -> otherWayAction.invoke() }
                .addCustomView(usingHelpView, "using_help", 0) { context, _ ->
                    val url = UrlUtil.getHelpUrl(context, "")
                    // This context is the one the SDK passes to the click callback, and it shadows
                    // the outer parameter.
                    val intent = Intent(context, WebActivity::class.java)
                    // Starting an activity from a context that is not an Activity requires
                    // FLAG_ACTIVITY_NEW_TASK.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // The page title reuses the link's own text, and the URL comes from
                    // UrlUtil.getHelpUrl with an empty second argument.
                    intent.putExtra(WebActivity.TITLE, context.getString(R.string.using_help_title))
                    intent.putExtra(WebActivity.URL, url)
                    context.startActivity(intent)
                }
                .build(context.applicationContext)
    }
}
