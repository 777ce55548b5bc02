/*
 * Intercepts push notifications from the io.rong push SDK. An arriving notification is only logged
 * and then claimed by returning true, while clicks return false and are left to the SDK.
 */
package com.calladex.motherbook.service;

import android.content.Context;
import android.util.Log;

import io.rong.push.PushType;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

public class RongReceiver extends io.rong.push.notification.PushMessageReceiver {
    @Override
    public boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {
        Log.e("dalang", "广播监听到消息");
        return true;// 返回 true 则不会再走融云 SDK 逻辑，false 则会走融云 SDK 相关逻辑。
    }

    @Override
    public boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {
        // Returning false lets the SDK run its own click handling.
        return false;
    }
}
