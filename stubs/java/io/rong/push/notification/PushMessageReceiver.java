/*
 * Stand-in for Rong Cloud push's PushMessageReceiver (not served; a plain stand-in): the app's
 * receiver of Rong push notifications. There is no Rong push service here, so nothing is delivered.
 */
package io.rong.push.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import io.rong.push.PushType;

public abstract class PushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }

    /** True when the app handled it and the SDK should not. */
    public abstract boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage message);

    public abstract boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage message);
}
