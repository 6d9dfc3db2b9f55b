// Stands in for JPush (cn.jpush.android): the service the app declares for JPush's work; no
// connection to a push server is kept here, so nothing binds to it.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
