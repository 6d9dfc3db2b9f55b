// Stands in for DCloud uniMP (io.dcloud): the page and extra data a mini-program is opened with.
package io.dcloud.feature.unimp.config;

import org.json.JSONObject;

public class UniMPOpenConfiguration {
    public String path;
    public JSONObject extraData = new JSONObject();
}
