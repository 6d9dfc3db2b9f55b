// Stands in for JPush (cn.jpush.android). There is no push server: a run plays it through
// register (assigns the registration id) and deliverNotification. Both reach the app's
// JPushMessageReceiver as a broadcast of JPushMessageReceiver.ACTION to the app's own package, so
// the manifest declares the receiver with that action, as JPush asks.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;

import cn.jpush.android.service.JPushMessageReceiver;

public class JPushInterface {
    private static boolean started;
    private static String registrationId;

    public static void init(Context context) {
        if (started) return;
        started = true;
        if (registrationId != null) sendRegister(context);
    }

    /** The id the push server gave this device, null before it gave one. */
    public static String getRegistrationID(Context context) {
        return registrationId;
    }

    /** The push server registers this device under the id; the receiver hears of it once JPush is started. */
    public static void register(Context context, String id) {
        registrationId = id;
        if (started) sendRegister(context);
    }

    /** The push server delivers a notification (arrived), or the user taps it (opened). */
    public static void deliverNotification(Context context, NotificationMessage message, boolean opened) {
        send(context, new Intent(JPushMessageReceiver.ACTION)
                .putExtra(JPushMessageReceiver.EXTRA_KIND, opened ? JPushMessageReceiver.KIND_OPENED : JPushMessageReceiver.KIND_ARRIVED)
                .putExtra(JPushMessageReceiver.EXTRA_MESSAGE, message));
    }

    private static void sendRegister(Context context) {
        send(context, new Intent(JPushMessageReceiver.ACTION)
                .putExtra(JPushMessageReceiver.EXTRA_KIND, JPushMessageReceiver.KIND_REGISTER)
                .putExtra(JPushMessageReceiver.EXTRA_REGISTRATION_ID, registrationId));
    }

    private static void send(Context context, Intent intent) {
        context.sendBroadcast(intent.setPackage(context.getPackageName()));
    }
}
