// Stands in for DCloud uniMP (io.dcloud): a mini-program the host opened.
package io.dcloud.feature.sdk.Interface;

public interface IUniMP {
    boolean sendUniMPEvent(String event, Object data);

    boolean closeUniMP();
}
