// Stands in for DCloud uniMP (io.dcloud): the callback the startup step hands to
// BaseActivity.runStartup.
package io.dcloud;

class StartupCallback {
    final StartupRunnable runnable;

    StartupCallback(StartupRunnable runnable) {
        this.runnable = runnable;
    }
}
