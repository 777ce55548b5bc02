package com.calladex.motherbook.ui.community;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.calladex.motherbook.AppDriver;
import com.calladex.motherbook.R;
import com.calladex.motherbook.net.NetClient;
import com.calladex.motherbook.server.StubServer;
import com.dl.common.utils.DataUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** Steps the community, friends and ask tests share: other users and their posts, taps, photos. */
public final class CommunitySteps {

    private CommunitySteps() {
    }

    /** Registers the phone (password "secret1") and returns its user id on the server. */
    public static String user(String phone) {
        AppDriver.register(phone, "secret1");
        return String.valueOf(StubServer.running().store.table("users", "userId").first("tel", phone).get("userId"));
    }

    /** A post of the user in the channel, sent as the publish screen sends it; returns its id. */
    public static String post(String userId, String channel, String content) {
        NetClient.getInstance().getNetApi().sendCommunity(DataUtil.toRequestBodyOfText("{\"userId\":\"" + userId
                + "\",\"types\":\"" + channel + "\",\"content\":\"" + content + "\",\"picture\":[]}")).blockingFirst();
        return String.valueOf(StubServer.running().store.table("communities").filter(row -> userId.equals(row.get("userId"))
                && content.equals(row.get("content"))).get(0).get("communityId"));
    }

    /** A comment of the user on the post, sent as the post's page sends it. */
    public static void comment(String userId, String postId, String content) {
        NetClient.getInstance().getNetApi().commentCommunity(DataUtil.toRequestBodyOfText("{\"userId\":\"" + userId
                + "\",\"communityId\":\"" + postId + "\",\"content\":\"" + content + "\"}")).blockingFirst();
    }

    /** A tap on a list item, as the touch listeners of the photo grids read it. */
    public static void tap(View item) {
        RecyclerView list = (RecyclerView) item.getParent();
        float x = item.getLeft() + item.getWidth() / 2f;
        float y = item.getTop() + item.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Taps the add tile of the screen's photo grid, chooses the album and picks one picture there. */
    public static void pickPhoto(Activity screen) throws Exception {
        RecyclerView photos = screen.findViewById(R.id.recycler_photo);
        tap(photos.getChildAt(photos.getChildCount() - 1));
        Dialog chooser = ShadowDialog.getLatestDialog();
        chooser.findViewById(R.id.common_dialog_btn2).performClick();
        Intent album = shadowOf(screen).getNextStartedActivityForResult().intent;
        File picture = new File(screen.getCacheDir(), "picked.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(screen).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }

    /** Hands the result of a finished screen back to the screen that started it, as the system does. */
    public static void returnResult(Activity caller, Activity finished) {
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        AppDriver.settle();
    }

    /** The screen comes to the front again when the one opened over it has closed. */
    public static void resume(Activity screen) {
        Instrumentation instrumentation = ReflectionHelpers.getField(screen, "mInstrumentation");
        instrumentation.callActivityOnPause(screen);
        instrumentation.callActivityOnResume(screen);
        AppDriver.settle();
    }

    /** A friends-circle post of the user, sent as the post screen sends one without photos; returns its id. */
    public static String friendsPost(String userId, String contents) {
        Map<String, RequestBody> fields = new HashMap<>();
        fields.put("userid", DataUtil.toRequestBodyOfText(userId));
        fields.put("contents", DataUtil.toRequestBodyOfText(contents));
        NetClient.getInstance().getNetApi().sendFriends(fields).blockingFirst();
        return String.valueOf(StubServer.running().store.table("friendPosts").filter(row -> userId.equals(row.get("userid"))
                && contents.equals(row.get("contents"))).get(0).get("id"));
    }

    /** A comment of the user on a friends-circle post, sent as the circle sends it. */
    public static void friendsComment(String userId, String postId, String contents) {
        Map<String, String> fields = new HashMap<>();
        fields.put("fcid", postId);
        fields.put("userid", userId);
        fields.put("replytype", "0");
        fields.put("contents", contents);
        NetClient.getInstance().getNetApi().replyFriends(fields).blockingFirst();
    }
}
