/*
 * Turns each incoming push message into a system notification. Tapping it opens the system-message
 * screen for a logged-in user, or the login screen otherwise. init must run first, since it stores
 * the application context and the notification manager that every send uses. Each send reads the
 * last notification id kept on the app object and adds one. It uses that number as both the
 * notification id and the PendingIntent request code, then writes it back, so notifications stack
 * instead of replacing each other. Android 8 and later take the channel builder path; older
 * versions take the compat path.
 */
package com.calladex.motherbook.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.Ringtone;
import android.os.Build;
import android.os.Vibrator;
import android.support.v4.app.NotificationCompat;

import com.calladex.motherbook.MyApp;
import com.calladex.motherbook.R;
import com.calladex.motherbook.service.PushMessage;
import com.calladex.motherbook.ui.message.system.view.SystemMessageActivity;
import com.calladex.motherbook.ui.user.login.view.LoginActivity;

public class NotifierUtils {
    protected Vibrator vibrator;
    Ringtone ringtone = null;
    protected AudioManager audioManager;
    private Context appContext;
    private NotificationManager notificationManager;
    /**
     * The one channel id used for every notification on both paths.
     */
    private String channel_id = "CHANNEL_ID";

    public void init(Context context){
        appContext = context;
        notificationManager = (NotificationManager)appContext.getSystemService(
                Context.NOTIFICATION_SERVICE);
        audioManager = (AudioManager) appContext.getSystemService(Context.AUDIO_SERVICE);
        vibrator = (Vibrator) appContext.getSystemService(Context.VIBRATOR_SERVICE);
    }
    /**
     * Synchronized so two pushes handled by this instance at once cannot read the same stored id
     * and post under one id.
     */
    public synchronized void onNewMsg(PushMessage message) {
        sendNotification(message,false);
    }

    protected void sendNotification(PushMessage message, boolean isSilent) {
        // Example: if the stored id is 5, this notification is posted with id and request code 6,
        // and 6 is stored at the end.
        int notifyId = MyApp.getInstance().getNotify_id() + 1;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Notification.Builder builder = new Notification.Builder(appContext,channel_id); // 创建特定渠道
            NotificationChannel channel = new NotificationChannel(channel_id, "channel1", NotificationManager.IMPORTANCE_HIGH);
            // On Android 8 and later a notification is not shown without a registered channel, so
            // the channel is registered before notify; registering the same id again on later
            // sends is allowed.
            notificationManager.createNotificationChannel(channel); // 创建channel
            builder.setContentTitle(message.getTitle());
            builder.setContentText(message.getContent());
            builder.setSmallIcon(R.mipmap.icon_logo);
            builder.setLargeIcon(BitmapFactory.decodeResource(appContext.getResources(),
                    R.mipmap.icon_logo));
            builder.setTicker(message.getContent());
            builder.setOngoing(false);
            builder.setAutoCancel(true);

            Intent contentIntent = new Intent();
            if (MyApp.getInstance().isLogin()){
                contentIntent.setClass(appContext, SystemMessageActivity.class);
                // getNotifyType() is dereferenced here, so the message must carry a type; type "4"
                // opens the screen with extra type "2", and any other type with "1".
                if (message.getNotifyType().equals("4")){
                    contentIntent.putExtra("type","2");
                }else {
                    contentIntent.putExtra("type","1");
                }
            }else {
                contentIntent.setClass(appContext, LoginActivity.class);
            }
            // Each notification's own id is its request code, so it keeps its own extras;
            // FLAG_ONE_SHOT lets the PendingIntent fire only once.
            PendingIntent pendingIntent = PendingIntent.getActivity(
                    appContext,notifyId,
                    contentIntent,
                    PendingIntent.FLAG_ONE_SHOT);
            builder.setContentIntent(pendingIntent);
            notificationManager.notify(notifyId, builder.build());
        }else {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(appContext, channel_id);
            builder.setContentTitle(message.getTitle());
            builder.setContentText(message.getContent());
            builder.setSmallIcon(R.mipmap.icon_logo);
            builder.setLargeIcon(BitmapFactory.decodeResource(appContext.getResources(),
                    R.mipmap.icon_logo));
            // Below Android 8 there are no channels, so sound, vibration and lights are requested
            // through the defaults instead.
            builder.setDefaults(Notification.DEFAULT_ALL);
            builder.setTicker(message.getContent());
            builder.setOngoing(false);
            builder.setAutoCancel(true);

            Intent contentIntent = new Intent();
            if (MyApp.getInstance().isLogin()){
                contentIntent.setClass(appContext, SystemMessageActivity.class);
                if (message.getNotifyType().equals("4")) {
                    contentIntent.putExtra("type","2");
                }else {
                    contentIntent.putExtra("type","1");
                }
            }else {
                contentIntent.setClass(appContext, LoginActivity.class);
            }

            PendingIntent pendingIntent = PendingIntent.getActivity(
                    appContext, notifyId,
                    contentIntent,
                    PendingIntent.FLAG_ONE_SHOT);
            builder.setContentIntent(pendingIntent);
            notificationManager.notify(notifyId, builder.build());
        }
        // Stored only after posting, so the next send continues from this id.
        MyApp.getInstance().setNotify_id(notifyId);
    }
}
