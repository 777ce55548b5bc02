/*
 * Tests meal records against the stub server. Posts go through the post screen. Comments go
 * through the network api directly. Each result is checked both in the store's tables and on
 * screen. pickPhoto answers the photo dialog by handing back a freshly written PNG as the gallery
 * result. post inserts an approved lunch record straight into the store, so a test can start from
 * an existing record without the post screen. The four tests cover the whole post, like, comment,
 * reply and delete path; a reply to one's own comment; the first like on a record; and the order
 * of refusals for an incomplete post.
 */
package com.calladex.motherbook.ui.audio.food.view;

import static com.calladex.motherbook.AppDriver.follow;
import static com.calladex.motherbook.AppDriver.settle;
import static com.calladex.motherbook.AppDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.calladex.motherbook.AppDriver;
import com.calladex.motherbook.R;
import com.calladex.motherbook.net.NetClient;
import com.calladex.motherbook.server.Store;
import com.calladex.motherbook.server.StubServer;
import com.calladex.motherbook.ui.audio.AudioSteps;
import com.calladex.motherbook.ui.main.view.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Meal records: posting one with a photo, the meal's list, likes, comments with replies, a user's records. */
@RunWith(RobolectricTestRunner.class)
public class FoodFragmentTest {

    /**
     * Every table lookup reads the store of the server that is running when it is called.
     */
    private static Store store() {
        return StubServer.running().store;
    }

    /** Picks one photo from the gallery on the post screen. */
    private static void pickPhoto(FoodSendActivity send) throws Exception {
        // Tapping row 0 of the photo list opens the dialog, and its second button starts the
        // gallery for a result.
        AudioSteps.tapRow(send.findViewById(R.id.recycler_photo), 1, 0);
        ShadowDialog.getLatestDialog().findViewById(com.dl.common.R.id.common_dialog_btn2).performClick();
        // The started intent is kept so the result below is delivered against the same request.
        Intent gallery = shadowOf(send).getNextStartedActivityForResult().intent;
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "meal.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 40 by 40 image is written to the cache directory, so the uri returned below points
            // to an existing image file.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Returning RESULT_OK with the file's uri is what the screen receives as the picked photo.
        shadowOf(send).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    @Test
    public void mealIsPostedWithAPhotoThenLikedCommentedAndRepliedTo() throws Exception {
        AppDriver.boot();
        AppDriver.register("13900007502", "secret1");
        // The second user is registered before the first logs in, so its id is known for the
        // comment sent later; both ids are looked up in the users table by phone number.
        Object other = store().table("users", "userId").first("tel", "13900007502").get("userId");
        MainActivity main = AudioSteps.audioTab("13900007501", 0);
        Object me = store().table("users", "userId").first("tel", "13900007501").get("userId");

        // Entering through ll_lunch fixes the meal type that the stored post must carry.
        AudioSteps.onPage(main, 0, R.id.ll_lunch).performClick();
        FoodListActivity lunch = follow(FoodListActivity.class);
        lunch.findViewById(R.id.iv_send).performClick();
        FoodSendActivity send = follow(FoodSendActivity.class);
        ((EditText) send.findViewById(R.id.et_content)).setText("一碗面");
        pickPhoto(send);
        ((SeekBar) send.findViewById(R.id.seekBar)).setProgress(60);
        send.findViewById(R.id.tv_send).performClick();
        AppDriver.await("the post sent", send::isFinishing);
        // The post is found by its author's id. Its image urls are one comma-separated string, so
        // a single photo splits into one part.
        Map<String, Object> post = store().table("diets").first("userid", me);
        assertEquals("午餐", post.get("diettype"));
        assertEquals("60", post.get("percentage"));
        assertEquals(1, String.valueOf(post.get("imageurllist")).split(",").length);

        settle();
        AudioSteps.onPage(main, 0, R.id.ll_lunch).performClick();
        FoodListActivity list = follow(FoodListActivity.class);
        RecyclerView rows = list.findViewById(R.id.data_recycler);
        AppDriver.await("the post", () -> texts(list).contains("一碗面"));
        // Liking the first row must store exactly one dietLikes row for the post, and the row's
        // count text must name one person.
        rows.getChildAt(0).findViewById(R.id.iv_like).performClick();
        settle();
        assertEquals(1, store().table("dietLikes").where("dietid", post.get("id")).size());
        assertEquals("等1人喜欢这条动态", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_person_count)).getText().toString());

        // Another user comments; the author replies to that comment, then deletes the reply.
        Map<String, String> comment = new HashMap<>();
        comment.put("dietid", String.valueOf(post.get("id")));
        comment.put("userid", String.valueOf(other));
        comment.put("type", "0");
        comment.put("remark", "看起来不错");
        // blockingFirst waits for the api call, so the comment is in the store before the detail
        // screen loads its thread.
        NetClient.getInstance().getNetApi().sendFoodComment(comment).blockingFirst();
        rows.getChildAt(0).performClick();
        FoodDetailActivity detail = follow(FoodDetailActivity.class);
        RecyclerView comments = detail.findViewById(R.id.data_recycler);
        AudioSteps.tapRow(comments, 1, 0);
        // Tapping the comment area of the other user's comment addresses the reply to them; the
        // expected hint ends in 7502, the end of that user's phone number.
        comments.getChildAt(0).findViewById(R.id.ll_comment).performClick();
        EditText input = detail.findViewById(R.id.et_comment);
        assertEquals("回复用户7502:", input.getHint().toString());
        input.setText("谢谢");
        detail.findViewById(R.id.tv_send).performClick();
        settle();
        List<Map<String, Object>> thread = store().table("dietComments").where("dietid", post.get("id"));
        // Two rows, the other user's comment and the reply, and the reply's touserid is the user
        // who was answered.
        assertEquals(2, thread.size());
        assertTrue(Store.same(thread.get(1).get("touserid"), other));

        // Restarting with the same intent loads the thread again, now holding both comments.
        FoodDetailActivity again = AppDriver.start(FoodDetailActivity.class, detail.getIntent());
        RecyclerView shown = again.findViewById(R.id.data_recycler);
        AppDriver.await("both comments", () -> shown.getChildCount() == 2);
        // The delete control is hidden on the other user's comment; it is tapped on the author's
        // own reply at index 1, and the dialog's confirm button carries out the delete.
        assertEquals(View.GONE, shown.getChildAt(0).findViewById(R.id.tv_delete).getVisibility());
        shown.getChildAt(1).findViewById(R.id.tv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(com.dl.common.R.id.common_dialog_sure).performClick();
        settle();
        assertEquals(1, store().table("dietComments").where("dietid", post.get("id")).size());
        // The count on screen drops to 1, matching the single row left in the store.
        assertEquals("1", ((TextView) again.findViewById(R.id.tv_comment_count)).getText().toString());

        // The author's records.
        rows.getChildAt(0).findViewById(R.id.iv_head).performClick();
        // The head on the list row opens the author's records, which must include the text posted
        // above.
        FoodPersonListActivity records = follow(FoodPersonListActivity.class);
        AppDriver.await("the author's records", () -> texts(records).contains("一碗面"));
    }

    /** An approved lunch post of the user, as the server keeps it. */
    private static Map<String, Object> post(Object user, String text) {
        Map<String, Object> post = new HashMap<>();
        post.put("userid", user);
        post.put("summury", text);
        post.put("diettype", "午餐");
        post.put("address", "");
        post.put("percentage", "60");
        post.put("remark", "");
        post.put("imageurllist", "a.png");
        // ischeck "1" makes the inserted record approved, as the method's note describes.
        post.put("ischeck", "1");
        post.put("isphysiciancomment", 0);
        post.put("gmtCreate", Store.now());
        // insert returns the stored map with its id, which callers pass on as dietid or food_id.
        return store().table("diets").insert(post);
    }

    @Test
    public void aCommentOnOnesOwnCommentIsSentAsAComment() throws Exception {
        AppDriver.login("13900007503");
        Object me = store().table("users", "userId").first("tel", "13900007503").get("userId");
        Map<String, Object> post = post(me, "一碗粥");
        Map<String, String> comment = new HashMap<>();
        comment.put("dietid", String.valueOf(post.get("id")));
        comment.put("userid", String.valueOf(me));
        comment.put("type", "0");
        comment.put("remark", "加了红枣");
        // The user comments on their own post first, so the row tapped below is their own comment.
        NetClient.getInstance().getNetApi().sendFoodComment(comment).blockingFirst();

        FoodDetailActivity detail = AppDriver.start(FoodDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FoodDetailActivity.class).putExtra("food_id", "" + post.get("id")));
        RecyclerView comments = detail.findViewById(R.id.data_recycler);
        AudioSteps.tapRow(comments, 1, 0);
        comments.getChildAt(0).findViewById(R.id.ll_comment).performClick();
        ((EditText) detail.findViewById(R.id.et_comment)).setText("还有枸杞");
        detail.findViewById(R.id.tv_send).performClick();
        settle();
        List<Map<String, Object>> thread = store().table("dietComments").where("dietid", post.get("id"));
        assertEquals(2, thread.size());
        // A reply to one's own comment is stored with type 0 and no touserid, the same as a plain
        // comment.
        assertEquals("0", String.valueOf(thread.get(1).get("type")));
        assertNull(thread.get(1).get("touserid"));
    }

    @Test
    public void likingARecordWithoutLikesShowsTheLikersHead() throws Exception {
        AppDriver.boot();
        AppDriver.register("13900007505", "secret1");
        Object other = store().table("users", "userId").first("tel", "13900007505").get("userId");
        // The record belongs to a second user and has no likes yet; a different phone logs in to
        // like it.
        post(other, "一盘青菜");
        AppDriver.login("13900007504");
        FoodPersonListActivity records = AppDriver.start(FoodPersonListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FoodPersonListActivity.class).putExtra("user_id", "" + other));
        RecyclerView rows = records.findViewById(R.id.data_recycler);
        AppDriver.await("the record", () -> texts(records).contains("一盘青菜"));
        rows.getChildAt(0).findViewById(R.id.iv_like).performClick();
        settle();
        RecyclerView heads = rows.getChildAt(0).findViewById(R.id.head_recycler);
        // After the first like, the row's heads list holds exactly one item, the liker's head.
        assertEquals(1, heads.getAdapter().getItemCount());
    }

    @Test
    public void incompletePostsAreRefusedBeforeSending() throws Exception {
        AppDriver.boot();
        FoodSendActivity send = AppDriver.start(FoodSendActivity.class);
        // Counted before the attempts, so the final check shows that none of them added a row.
        int posts = store().table("diets").all().size();
        send.findViewById(R.id.tv_send).performClick();
        // The refusals come in order: text first, then the photo, then the amount. The seek bar is
        // never moved, so the third attempt still fails.
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) send.findViewById(R.id.et_content)).setText("早饭");
        settle();
        send.findViewById(R.id.tv_send).performClick();
        assertEquals("请上传实物图片", ShadowToast.getTextOfLatestToast());
        pickPhoto(send);
        settle();
        send.findViewById(R.id.tv_send).performClick();
        assertEquals("请选择食用量", ShadowToast.getTextOfLatestToast());
        // None of the three refused attempts added a row to diets.
        assertEquals(posts, store().table("diets").all().size());
    }
}
