// Stands in for DCloud uniMP (io.dcloud): the host's internal event dispatch. No host listens here.
package io.dcloud;

class EventDispatcher {
    static void dispatch(BaseActivity activity, Object target, String event, Object data) {
    }
}
