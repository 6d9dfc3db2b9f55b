// Stands in for DCloud uniMP (io.dcloud): the host's base activity, as far as the startup step
// (io/dcloud/StartupRunnable.java) uses it. Its startup and push handling are the host's, which
// does not run here: the activity keeps what it is handed.
package io.dcloud;

import android.app.Activity;
import android.content.Intent;

public class BaseActivity extends Activity {
    public Activity that = this;
    public String appId;
    public String logTag;
    Intent pushMessage;
    StartupCallback startup;

    public void processPushMessage(Intent intent) {
        pushMessage = intent;
    }

    public void runStartup(StartupCallback callback) {
        startup = callback;
    }
}
