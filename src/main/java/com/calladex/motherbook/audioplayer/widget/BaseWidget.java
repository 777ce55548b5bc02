package com.calladex.motherbook.audioplayer.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RemoteViews;

import com.calladex.motherbook.audioplayer.service.MusicPlayerService;

/**
 * Base of the player's home-screen widgets. Each broadcast, the system's update or the player
 * service's status (extra "play_status"), redraws every instance; the subclass fills the views and
 * aims its buttons at the service's component.
 */
public abstract class BaseWidget extends AppWidgetProvider {

    abstract int getLayoutRes();

    abstract void onViewsUpdate(Context context, RemoteViews views, ComponentName componentName, Bundle demoBundle);

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        RemoteViews views = new RemoteViews(context.getPackageName(), getLayoutRes());
        onViewsUpdate(context, views, new ComponentName(context, MusicPlayerService.class), intent.getExtras());
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        manager.updateAppWidget(manager.getAppWidgetIds(new ComponentName(context, getClass())), views);
    }
}
