// Stands in for ShareSDK (cn.sharesdk): keeps each platform's developer info (app id, secret ...).
package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.Map;

public class ShareSDK {
    public static final Map<String, HashMap<String, String>> platformDevInfo = new HashMap<>();

    public static void setPlatformDevInfo(String platform, HashMap<String, String> info) {
        platformDevInfo.put(platform, info);
    }
}
