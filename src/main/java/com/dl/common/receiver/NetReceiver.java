/*
 * Reacts to each connectivity broadcast by asking the ConnectivityManager for the active network
 * and showing a warning toast when there is none or it is not connected; nothing is shown when the
 * network comes back.
 */
package com.dl.common.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dl.common.utils.ToastUtil;

/**
 * Tells the user when the network is lost (registered for CONNECTIVITY_CHANGE).
 */
public class NetReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            ToastUtil.warn("网络不可用，请检查网络设置");
        }
    }
}
