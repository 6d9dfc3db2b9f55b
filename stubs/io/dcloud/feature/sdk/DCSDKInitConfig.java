// Stands in for DCloud uniMP (io.dcloud): the host's look of the mini-program windows (capsule,
// menu). The stand-in draws no windows, so these settings are taken and not used.
package io.dcloud.feature.sdk;

import java.util.List;

public class DCSDKInitConfig {
    public static class Builder {
        public Builder setCapsule(boolean capsule) { return this; }

        public Builder setMenuDefFontSize(String size) { return this; }

        public Builder setMenuDefFontColor(String color) { return this; }

        public Builder setMenuDefFontWeight(String weight) { return this; }

        public Builder setMenuActionSheetItems(List<MenuActionSheetItem> items) { return this; }

        public Builder setEnableBackground(boolean enable) { return this; }

        public DCSDKInitConfig build() { return new DCSDKInitConfig(); }
    }
}
