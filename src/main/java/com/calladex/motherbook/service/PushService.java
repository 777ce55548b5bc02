/*
 * Hosts the push SDK's service by forwarding each lifecycle callback to the GTServiceManager
 * singleton. onStartCommand and onBind return whatever the manager returns, so the restart mode
 * and the binder are decided by the SDK rather than by this class.
 */
package com.calladex.motherbook.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.dl.common.utils.LogUtil;
import com.igexin.sdk.GTServiceManager;

public class PushService extends Service {


    @Override
    public void onCreate() {
        super.onCreate();
        LogUtil.e("PushService-->onCreate");
        GTServiceManager.getInstance().onCreate(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        LogUtil.e("PushService-->onStartCommand");
        return GTServiceManager.getInstance().onStartCommand(this, intent, flags, startId);
    }


    @Override
    public IBinder onBind(Intent intent) {
        return GTServiceManager.getInstance().onBind(intent);
    }

    @Override
    public void onDestroy() {
        LogUtil.e("PushService-->onDestroy");
        super.onDestroy();
        // The manager hears about destruction after super.onDestroy, just as onCreate forwards
        // after super.onCreate.
        GTServiceManager.getInstance().onDestroy();
    }

    @Override
    public void onLowMemory() {
        LogUtil.e("PushService-->onLowMemory");
        super.onLowMemory();
        GTServiceManager.getInstance().onLowMemory();
    }


}
