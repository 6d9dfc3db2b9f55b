// Stands in for DCloud uniMP (io.dcloud): the mini-program's callback for an event it sent to the
// host.
package io.dcloud.feature.unimp;

public interface DCUniMPJSCallback {
    void invoke(Object data);
}
