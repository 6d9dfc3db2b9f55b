// Stands in for DCloud uniMP (io.dcloud): an entry of the mini-program's capsule menu.
package io.dcloud.feature.sdk;

public class MenuActionSheetItem {
    public MenuActionSheetItem(String title, String id) {
    }
}
