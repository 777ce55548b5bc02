/*
 * Checks the diary list with the stub server behind it. The open helper starts the list and waits
 * for its load. The back helper hands a finished child screen's result code and intent to its
 * caller, which is how the list and detail here learn of changes. The pickPhoto helper answers the
 * photo request with a PNG written to the cache directory. The tests write a diary with a tag,
 * place and photo, then pin, edit and delete it. They check that a pin the server refused does not
 * put the next pin out of step. They also check the empty-title toast and a first page of ten rows
 * that a pull extends to all twelve.
 */
package com.calladex.motherbook.ui.discover.diary.view;

import static com.calladex.motherbook.AppDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.calladex.motherbook.AppDriver;
import com.calladex.motherbook.R;
import com.calladex.motherbook.net.NetClient;
import com.calladex.motherbook.server.StubServer;
import com.calladex.motherbook.ui.discover.Mother;
import com.calladex.motherbook.ui.discover.diary.detail.view.DiaryDetailActivity;
import com.calladex.motherbook.ui.discover.diary.send.view.SendDiaryActivity;
import com.calladex.motherbook.util.UserInfoUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Pregnancy diaries: written with a tag, place and photo, then pinned, edited and deleted; paging. */
@RunWith(RobolectricTestRunner.class)
public class DiaryListActivityTest {

    /**
     * The type extra is 1, the same value the diaries posted straight to the API in these tests
     * carry as types.
     */
    private static DiaryListActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DiaryListActivity.class).putExtra("type", 1);
        DiaryListActivity list = AppDriver.start(DiaryListActivity.class, intent);
        AppDriver.settle();
        return list;
    }

    /**
     * Replays the child's own result code and result intent into the caller, then settles so
     * whatever the caller loads in response has arrived.
     */
    private static void back(Activity caller, ActivityController<?> done) {
        shadowOf(caller).receiveResult(done.getIntent(), shadowOf(done.get()).getResultCode(), shadowOf(done.get()).getResultIntent());
        AppDriver.settle();
    }

    /**
     * Settles first so the send screen is ready, taps the photo entry, and chooses the dialog's
     * second button, which starts an activity for result.
     */
    private static void pickPhoto(SendDiaryActivity send) throws Exception {
        AppDriver.settle();
        send.findViewById(R.id.ll_camera).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.common_dialog_btn2).performClick();
        // The requested intent is kept because receiveResult uses it to match the result to that
        // request.
        Intent album = shadowOf(send).getNextStartedActivityForResult().intent;
        File picture = new File(send.getCacheDir(), "belly.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // The quality argument of 100 has no effect on lossless PNG output; the 40 by 30
            // bitmap only gives the file real image content.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The album request is answered with RESULT_OK and a file URI to the written picture.
        shadowOf(send).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }

    @Test
    public void diaryIsWrittenPinnedEditedAndDeleted() throws Exception {
        AppDriver.login("13900006080");
        Mother.pregnant("2027-06-01");
        DiaryListActivity list = open();
        assertTrue(texts(list).contains("还没有日记!"));

        list.findViewById(R.id.iv_send).performClick();
        ActivityController<SendDiaryActivity> send = Mother.next(SendDiaryActivity.class);
        AppDriver.settle();
        ((EditText) send.get().findViewById(R.id.et_title)).setText("第一次胎动");
        ((EditText) send.get().findViewById(R.id.et_content)).setText("像小鱼在吐泡泡");
        send.get().findViewById(R.id.ll_tag).performClick();
        AppDriver.settle();
        Dialog tags = ShadowDialog.getLatestDialog();
        RecyclerView tagList = tags.findViewById(R.id.tag_list);
        tagList.getLayoutManager().findViewByPosition(1).performClick();
        tags.findViewById(R.id.tv_add).performClick();
        AppDriver.settle();
        send.get().findViewById(R.id.ll_location).performClick();
        // The location dialog's custom option opens a second dialog with a text input, which then
        // becomes the latest dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_custom_tag).performClick();
        Dialog place = ShadowDialog.getLatestDialog();
        ((EditText) place.findViewById(R.id.common_dialog_input)).setText("西湖边");
        place.findViewById(R.id.common_dialog_sure).performClick();
        pickPhoto(send.get());
        send.get().findViewById(R.id.tv_send).performClick();
        AppDriver.settle();
        // The send screen's result reaches the list only through this call, after which the list
        // is settled and read.
        back(list, send);
        assertTrue(texts(list), texts(list).contains("共1篇日记"));
        assertTrue(texts(list).contains("第一次胎动\n像小鱼在吐泡泡\n"));
        assertTrue(texts(list).contains("胎动"));
        assertTrue(texts(list).contains("西湖边"));
        // The server row's img value must contain /files/, and the value itself is printed if it
        // does not.
        String img = (String) StubServer.running().store.table("diaries").first("userid", Mother.uid()).get("img");
        assertTrue(img, img.contains("/files/"));

        ((RecyclerView) list.findViewById(R.id.data_recycler)).getLayoutManager().findViewByPosition(0).performClick();
        ActivityController<DiaryDetailActivity> detail = Mother.next(DiaryDetailActivity.class);
        AppDriver.settle();
        detail.get().findViewById(R.id.ll_set).performClick();
        AppDriver.settle();
        // After pinning, the detail's control switches to the unpin text.
        assertTrue(texts(detail.get()).contains("取消置顶"));
        detail.get().findViewById(R.id.ll_edit).performClick();
        ActivityController<SendDiaryActivity> edit = Mother.next(SendDiaryActivity.class);
        assertEquals("第一次胎动", ((EditText) edit.get().findViewById(R.id.et_title)).getText().toString());
        ((EditText) edit.get().findViewById(R.id.et_title)).setText("胎动日记");
        edit.get().findViewById(R.id.tv_send).performClick();
        AppDriver.settle();
        // Results are handed back in the order the screens close: the edit screen to the detail
        // first, then the detail to the list.
        back(detail.get(), edit);
        assertTrue(texts(detail.get()).contains("胎动日记"));
        back(list, detail);
        // The list marks the diary as pinned and shows the edited title.
        assertTrue(texts(list).contains("置顶"));
        assertTrue(texts(list).contains("胎动日记"));

        ((RecyclerView) list.findViewById(R.id.data_recycler)).getLayoutManager().findViewByPosition(0).performClick();
        ActivityController<DiaryDetailActivity> again = Mother.next(DiaryDetailActivity.class);
        AppDriver.settle();
        again.get().findViewById(R.id.ll_delete).performClick();
        // Deleting needs the confirm dialog's sure button; the list is then updated through back.
        ShadowDialog.getLatestDialog().findViewById(R.id.common_dialog_sure).performClick();
        AppDriver.settle();
        back(list, again);
        assertTrue(texts(list).contains("还没有日记!"));
        // The server table for this user is empty as well, not just the list.
        assertEquals(0, StubServer.running().store.table("diaries").where("userid", Mother.uid()).size());
    }

    @Test
    public void aPinRefusedByTheServerLeavesTheNextPinRight() throws Exception {
        AppDriver.login("13900006082");
        Mother.pregnant("2027-06-01");
        // The diary is posted straight to the API, so the test starts with one server row and no
        // writing through the screens.
        Map<String, String> diary = new HashMap<>();
        diary.put("userid", Mother.uid());
        diary.put("contactid", UserInfoUtils.getBook(RuntimeEnvironment.getApplication()));
        diary.put("types", "1");
        diary.put("title", "产检");
        diary.put("contents", "一切正常");
        NetClient.getInstance().getNetApi().sendDiary(diary).blockingFirst();
        DiaryListActivity list = open();
        ((RecyclerView) list.findViewById(R.id.data_recycler)).getLayoutManager().findViewByPosition(0).performClick();
        DiaryDetailActivity detail = AppDriver.follow(DiaryDetailActivity.class);
        AppDriver.settle();

        // The row map is taken out of the store so the first pin meets a missing diary, then the
        // same map is put back, so row.get reads the value the second pin wrote.
        Map<String, Object> row = StubServer.running().store.table("diaries").first("userid", Mother.uid());
        StubServer.running().store.table("diaries").remove(row);
        detail.findViewById(R.id.ll_set).performClick();
        AppDriver.settle();
        StubServer.running().store.table("diaries").insert(row);
        detail.findViewById(R.id.ll_set).performClick();
        AppDriver.settle();
        // is_top ends as "1" after two taps, so the refused first tap did not flip the screen's
        // state and the second tap still asked for a pin.
        assertEquals("1", row.get("is_top"));
        assertTrue(texts(detail), texts(detail).contains("取消置顶"));
    }

    @Test
    public void emptyTitleIsRefusedAndTheListPagesByTen() throws Exception {
        AppDriver.login("13900006081");
        Mother.pregnant("2027-06-01");
        DiaryListActivity list = open();
        list.findViewById(R.id.iv_send).performClick();
        SendDiaryActivity send = AppDriver.follow(SendDiaryActivity.class);
        // Sending with no title typed is refused with the toast, before any diaries exist.
        send.findViewById(R.id.tv_send).performClick();
        assertEquals("标题不能为空", ShadowToast.getTextOfLatestToast());

        // Twelve diaries are posted straight to the API, two more than the ten-row first page
        // shown below.
        for (int i = 1; i <= 12; i++) {
            Map<String, String> diary = new HashMap<>();
            diary.put("userid", UserInfoUtils.getUid(list));
            diary.put("contactid", UserInfoUtils.getBook(list));
            diary.put("types", "1");
            diary.put("title", "日记" + i);
            diary.put("contents", "内容");
            NetClient.getInstance().getNetApi().sendDiary(diary).blockingFirst();
        }
        DiaryListActivity paged = open();
        RecyclerView rows = paged.findViewById(R.id.data_recycler);
        assertTrue(texts(paged).contains("共12篇日记"));
        assertEquals(10, rows.getAdapter().getItemCount());
        ((View) rows.getParent().getParent()).scrollTo(0, 100000);
        AppDriver.pull(paged.findViewById(R.id.pull_to_refresh), 300, 50);
        assertEquals(12, rows.getAdapter().getItemCount());
    }
}
