// Stands in for DCloud uniMP (io.dcloud): the wgt package to release into a mini-program's run
// path.
package io.dcloud.feature.unimp.config;

public class UniMPReleaseConfiguration {
    public String wgtPath;
}
