package com.calladex.motherbook.util;

import android.graphics.Bitmap;

import com.dl.common.utils.ToastUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * Shares a web page to WeChat through the WeChat SDK; without the WeChat app it says so.
 */
public class WxShareUtil {

    /**
     * WeChat's thumbnail limit is 32 KB, so the picture is scaled to this size first.
     */
    private static final int THUMB_SIZE = 120;

    /**
     * @param scene 1 a chat (friend), 2 the moments (circle)
     * @param thumb the page's picture, or null for none
     */
    public static void shareToWX(IWXAPI api, int scene, String webUrl, String description, String title, Bitmap thumb) {
        if (!api.isWXAppInstalled()) {
            ToastUtil.warn("您还未安装微信客户端");
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webUrl;
        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = title;
        message.description = description;
        if (thumb != null) {
            message.setThumbImage(Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true));
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        req.scene = scene == 2 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }
}
