// Stands in for NetEase one-pass sign-in (com.netease.nis.quicklogin): the look of the sign-in
// page. The stand-in shows no page (see QuickLogin), so the looks are taken and not used.
package com.netease.nis.quicklogin.helper;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

public class UnifyUiConfig {
    public interface CustomViewListener {
        void onClick(Context context, View view);
    }

    public static class Builder {
        public Builder setStatusBarColor(int value) { return this; }
        public Builder setLogoWidth(int value) { return this; }
        public Builder setLogoHeight(int value) { return this; }
        public Builder setLogoTopYOffset(int value) { return this; }
        public Builder setMaskNumberColor(int value) { return this; }
        public Builder setMaskNumberDpSize(int value) { return this; }
        public Builder setMaskNumberTopYOffset(int value) { return this; }
        public Builder setSloganDpSize(int value) { return this; }
        public Builder setSloganColor(int value) { return this; }
        public Builder setSloganTopYOffset(int value) { return this; }
        public Builder setLoginBtnTextColor(int value) { return this; }
        public Builder setLoginBtnWidth(int value) { return this; }
        public Builder setLoginBtnHeight(int value) { return this; }
        public Builder setLoginBtnTextDpSize(int value) { return this; }
        public Builder setLoginBtnTopYOffset(int value) { return this; }
        public Builder setCheckBoxGravity(int value) { return this; }
        public Builder setPrivacyDpSize(int value) { return this; }
        public Builder setPrivacyMarginLeft(int value) { return this; }
        public Builder setPrivacyMarginRight(int value) { return this; }
        public Builder setPrivacyBottomYOffset(int value) { return this; }
        public Builder setPrivacyProtocolColor(int value) { return this; }
        public Builder setProtocolPageNavBackIconHeight(int value) { return this; }
        public Builder setProtocolPageNavColor(int value) { return this; }
        public Builder setProtocolPageNavTitleDpSize(int value) { return this; }
        public Builder setProtocolPageNavTitleColor(int value) { return this; }
        public Builder setStatusBarDarkColor(boolean value) { return this; }
        public Builder setHideNavigation(boolean value) { return this; }
        public Builder setHidePrivacyCheckBox(boolean value) { return this; }
        public Builder setPrivacyState(boolean value) { return this; }
        public Builder setPrivacyTextGravityCenter(boolean value) { return this; }
        public Builder setLoginBtnText(String value) { return this; }
        public Builder setProtocolText(String value) { return this; }
        public Builder setProtocolLink(String value) { return this; }
        public Builder setProtocol2Text(String value) { return this; }
        public Builder setProtocol2Link(String value) { return this; }
        public Builder setLogoIconDrawable(Drawable value) { return this; }
        public Builder setLoginBtnBackgroundDrawable(Drawable value) { return this; }
        public Builder setProtocolPageNavBackIconDrawable(Drawable value) { return this; }

        /**
         * The view, its name, type and listener are all dropped here, so onClick is never called,
         * unlike the NetEase SDK, which puts the custom view on its sign-in page and calls the
         * listener when the view is tapped.
         */
        public Builder addCustomView(View view, String name, int type, CustomViewListener listener) { return this; }

        public UnifyUiConfig build(Context context) { return new UnifyUiConfig(); }
    }
}
