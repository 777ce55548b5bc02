/*
 * Receives callbacks from the push SDK through the GTIntentService base class, and acts only on
 * transparent message data. It decodes the payload bytes as JSON into a PushMessage and hands it
 * to MyApp.notifierUtils when the app reports a logged-in user. Client ids and command results are
 * only passed to LogUtil.e, and the pid, online-state and notification callbacks have empty
 * bodies.
 */
package com.calladex.motherbook.service;

import android.content.Context;

import com.dl.common.utils.LogUtil;
import com.calladex.motherbook.MyApp;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

public class GTService extends GTIntentService {
    private Context mContext;
    private int count;
    @Override
    public void onReceiveServicePid(Context context, int i) {

    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage gtTransmitMessage) {
        this.mContext = context;
        LogUtil.e("CONTENT=" + new String(gtTransmitMessage.getPayload()));
        // new String(byte[]) decodes with the platform default charset; the same bytes were
        // already decoded once above for the log line.
        String json = new String(gtTransmitMessage.getPayload());
        Gson gson = new Gson();
        // The payload is parsed as JSON into a PushMessage and passed on only if it parses and a
        // user is logged in; otherwise the message is dropped.
        PushMessage pushMessage;
        try {
            pushMessage = gson.fromJson(json, PushMessage.class);
        } catch (JsonParseException e) {
            LogUtil.e("invalid payload: " + e.getMessage());
            return;
        }
        // Gson returns null for an empty payload rather than throwing, so the null check keeps
        // onNewMsg from being called with null.
        if (pushMessage != null && MyApp.getInstance().isLogin())
            MyApp.notifierUtils.onNewMsg(pushMessage);
    }

    @Override
    public void onReceiveClientId(Context context, String s) {
        LogUtil.e("onReceiveClientId -> clientid = " + s);
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean b) {

    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage gtCmdMessage) {
        LogUtil.e("cmdMessage=" + gtCmdMessage.toString());
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage gtNotificationMessage) {

    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage gtNotificationMessage) {

    }

}
