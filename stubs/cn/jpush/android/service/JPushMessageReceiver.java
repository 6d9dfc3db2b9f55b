// Stands in for JPush (cn.jpush.android): the app's receiver of JPush's messages, handed on to the
// overridable callbacks (see JPushInterface for who sends them).
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.NotificationMessage;

/**
 * Only the register, arrived and opened kinds reach a callback here, and an intent with any other
 * kind or no kind is dropped. The JPush receiver also has callbacks this stub lacks, such as
 * onMessage and onConnected.
 */
public abstract class JPushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION = "cn.jpush.android.intent.SERVICE_MESSAGE";
    public static final String EXTRA_KIND = "kind";
    public static final String EXTRA_REGISTRATION_ID = "registrationId";
    public static final String EXTRA_MESSAGE = "message";
    public static final String KIND_REGISTER = "register";
    public static final String KIND_ARRIVED = "arrived";
    public static final String KIND_OPENED = "opened";

    @Override
    public void onReceive(Context context, Intent intent) {
        String kind = intent.getStringExtra(EXTRA_KIND);
        if (KIND_REGISTER.equals(kind)) {
            onRegister(context, intent.getStringExtra(EXTRA_REGISTRATION_ID));
        } else if (KIND_ARRIVED.equals(kind)) {
            onNotifyMessageArrived(context, (NotificationMessage) intent.getSerializableExtra(EXTRA_MESSAGE));
        } else if (KIND_OPENED.equals(kind)) {
            onNotifyMessageOpened(context, (NotificationMessage) intent.getSerializableExtra(EXTRA_MESSAGE));
        }
    }

    public void onRegister(Context context, String registrationId) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }
}
