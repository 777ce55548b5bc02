/*
 * Drives the standard home-screen audio widget through two hooks overridden from BaseWidget:
 * getLayoutRes names the layout, and onViewsUpdate fills in its RemoteViews. On the first update
 * after a reset, onViewsUpdate wires the next, previous and play/pause buttons to
 * MusicPlayerService actions and the cover image to MainActivity. Every update that carries a
 * bundle swaps the play/pause icon. onEnabled clears the isFirstCreate flag so the click wiring
 * runs again, and it starts the music service.
 */
package com.calladex.motherbook.audioplayer.widget;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RemoteViews;

import com.dl.common.utils.LogUtil;
import com.calladex.motherbook.R;
import com.calladex.motherbook.audioplayer.service.MusicPlayerService;
import com.calladex.motherbook.ui.main.view.MainActivity;

public class StandardWidget extends BaseWidget {

    /**
     * Guards the one-time click wiring in onViewsUpdate; set back to true by onEnabled.
     */
    private boolean isFirstCreate = true;

    @Override
    int getLayoutRes() {
        return R.layout.audio_widget_standard;
    }

    /**
     * The first update of a provider attaches the click intents (Android makes a new provider for
     * each broadcast); every update shows the play/pause state it carries.
     */
    @Override
    void onViewsUpdate(Context context, RemoteViews views, ComponentName componentName, Bundle demoBundle) {
        LogUtil.e("BaseWidget接收到广播------------- onViewsUpdate");
        // 首次创建时绑定点击事件，之后只更新播放状态
        if (isFirstCreate) {
            // Each button gets its own request code (1, 2, 3) and action string, and
            // MusicPlayerService tells next, previous and play/pause apart by the action.
            views.setOnClickPendingIntent(R.id.iv_next, PendingIntent.getService(
                    context,
                    1,
                    new Intent(context, MusicPlayerService.class).setAction("com.calladex.motherbook.notify.next").setComponent(componentName),
                    0));

            views.setOnClickPendingIntent(R.id.iv_prev, PendingIntent.getService(
                    context,
                    2,
                    new Intent(context, MusicPlayerService.class).setAction("com.calladex.motherbook.notify.previous").setComponent(componentName),
                    0));
            views.setOnClickPendingIntent(R.id.iv_play_pause, PendingIntent.getService(
                    context,
                    3,
                    new Intent(context, MusicPlayerService.class).setAction("com.calladex.motherbook.notify.pause").setComponent(componentName),
                    0));
            // Tapping the cover opens MainActivity with action "notification"; FLAG_UPDATE_CURRENT
            // refreshes the extras of an existing matching PendingIntent instead of leaving it
            // unchanged.
            views.setOnClickPendingIntent(R.id.iv_cover, PendingIntent.getActivity(
                    context,
                    0,
                    new Intent(context, MainActivity.class).setAction("notification"),
                    PendingIntent.FLAG_UPDATE_CURRENT));

            isFirstCreate = false;
        }
        // With no bundle the icon keeps whatever it showed before; a missing play_status key
        // counts as paused, so the play icon is shown.
        if (demoBundle != null) {
            views.setImageViewResource(R.id.iv_play_pause, demoBundle.getBoolean("play_status", false) ? R.drawable.ic_pause : R.drawable.ic_play);
        }
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        LogUtil.e("BaseWidget接收到广播------------- 第一次创建");
        // Reset before the service starts so the next onViewsUpdate attaches the click intents
        // again.
        isFirstCreate = true;
        context.startService(new Intent(context, MusicPlayerService.class));
    }

}
