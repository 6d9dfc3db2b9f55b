// Stands in for JPush (cn.jpush.android): a notification the push server delivered.
package cn.jpush.android.api;

import java.io.Serializable;

public class NotificationMessage implements Serializable {
    public String notificationTitle;
    public String notificationContent;
    /** JSON the sender attached. */
    public String notificationExtras;
}
