/*
 * Tests the stage picker against the stub server. The stage helper posts a stage through the app's
 * NetApi, as the submit screens do, and blocks until it gets the new id; baby wraps it with status
 * "3" and the baby fields. user reads the logged-in user's row from the store, so a test can see
 * which stage the server marks as current. Each test logs in a new phone first, because book() and
 * user() read the uid and book saved at login.
 */
package com.calladex.motherbook.ui.book.stage.view;

import static com.calladex.motherbook.AppDriver.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.calladex.motherbook.AppDriver;
import com.calladex.motherbook.MyApp;
import com.calladex.motherbook.R;
import com.calladex.motherbook.net.NetClient;
import com.calladex.motherbook.server.StubServer;
import com.calladex.motherbook.ui.book.BookSteps;
import com.calladex.motherbook.ui.book.select.view.SelectBookActivity;
import com.calladex.motherbook.ui.main.view.MainActivity;
import com.calladex.motherbook.ui.user.select.baby.view.SubmitBabyActivity;
import com.calladex.motherbook.util.UserInfoUtils;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** 选择篇章: the stages of the user's handbook, switching the current one, deleting a baby's, changing handbooks. */
@RunWith(RobolectricTestRunner.class)
public class SelectStageActivityTest {

    /** A stage of the handbook as the submit screens make them; returns its id. */
    private static String stage(String book, String status, String... fields) {
        // manualid and basemanualstatus are set before the extra fields, so an extra field with
        // the same name would overwrite them.
        Map<String, String> map = new HashMap<>();
        map.put("manualid", book);
        map.put("basemanualstatus", status);
        // Fields come as name-value pairs: ("babyname", "米米") puts babyname→米米. An odd count
        // throws ArrayIndexOutOfBoundsException on the last name.
        for (int i = 0; i < fields.length; i += 2) {
            map.put(fields[i], fields[i + 1]);
        }
        // blockingFirst waits for the reply, so the stage exists in the store before the test goes
        // on.
        return NetClient.getInstance().getNetApi().updateStage(map).blockingFirst().getData();
    }

    /** A baby's stage, as the add-baby screen makes it. */
    private static String baby(String name, String birthday) {
        // Status "3" gives a baby's stage; choosing one later is expected to set baseManualStatus
        // "3" and MyApp's status 3.
        return stage(book(), "3", "babyname", name, "babybirthday", birthday, "babaysex", "0");
    }

    private static String book() {
        return UserInfoUtils.getBook(RuntimeEnvironment.getApplication());
    }

    private static Map<String, Object> user() {
        // The users table is keyed by userId and looked up with the uid saved on the device.
        return StubServer.running().store.table("users", "userId").get(UserInfoUtils.getUid(RuntimeEnvironment.getApplication()));
    }

    private static SelectStageActivity open() {
        SelectStageActivity screen = AppDriver.start(SelectStageActivity.class);
        AppDriver.settle();
        return screen;
    }

    private static RecyclerView babies(Activity screen) {
        return screen.findViewById(R.id.data_recycler);
    }

    @Test
    public void choosingAStageMakesItTheUsersStage() throws Exception {
        AppDriver.login("13900004010");
        // A status "2" stage with a due date; the screen shows dates with dots, so 2031-03-01
        // appears as 2031.03.01.
        String due = stage(book(), "2", "expectedbirthdate", "2031-03-01 00:00:00");
        String baby = baby("米米", "2030-01-02 00:00:00");

        SelectStageActivity screen = open();
        String texts = AppDriver.texts(screen);
        assertTrue(texts, texts.contains("2031.03.01") && texts.contains("米米\n2030.01.02\n添加宝宝"));
        // Row 0 is the baby's stage. Choosing it updates the server's current stage id, the saved
        // birthday and MyApp's status.
        babies(screen).getChildAt(0).performClick();
        await("the switch", () -> baby.equals(user().get("basemanualstatusId")));
        assertEquals("3", user().get("baseManualStatus"));
        assertEquals("2030-01-02 00:00:00", UserInfoUtils.getBabybirthday(screen));
        assertEquals(3, MyApp.getInstance().getStatus());
        // After a switch the picker opens MainActivity and finishes, so the second half opens it
        // again.
        AppDriver.follow(MainActivity.class);
        assertTrue(screen.isFinishing());

        screen = open();
        // rl_ing holds the due-date stage, which switches the status back to 2.
        screen.findViewById(R.id.rl_ing).performClick();
        await("the switch", () -> due.equals(user().get("basemanualstatusId")));
        assertEquals("2", user().get("baseManualStatus"));
        assertEquals(2, MyApp.getInstance().getStatus());
    }

    @Test
    public void onlyAStageNotInUseIsDeleted() throws Exception {
        AppDriver.login("13900004011");
        String inUse = baby("大宝", "2029-01-01 00:00:00");
        String other = baby("二宝", "2030-01-01 00:00:00");
        SelectStageActivity screen = open();
        // The first baby is made current first, so deleting it is refused with the toast below.
        babies(screen).getChildAt(0).performClick();
        AppDriver.follow(MainActivity.class);
        AppDriver.settle();

        screen = open();
        babies(screen).getChildAt(0).findViewById(R.id.iv_delete).performClick();
        BookSteps.toast("此篇章使用中,删除前请切换篇章");
        // The second baby is not in use, so after the dialog is confirmed it is only flagged
        // isdelete "1" in the store. The in-use stage keeps "0".
        babies(screen).getChildAt(1).findViewById(R.id.iv_delete).performClick();
        BookSteps.confirm();
        BookSteps.toast("删除成功");
        assertEquals("1", StubServer.running().store.table("stages").get(other).get("isdelete"));
        assertEquals(2, babies(screen).getAdapter().getItemCount());
        assertTrue(AppDriver.texts(screen).contains("大宝"));
        assertEquals("0", StubServer.running().store.table("stages").get(inUse).get("isdelete"));
    }

    @Test
    public void aNewHandbookReplacesTheStages() throws Exception {
        AppDriver.login("13900004012");
        baby("米米", "2030-01-02 00:00:00");
        SelectStageActivity screen = open();
        // title_right opens the handbook picker, which lists the user's one handbook with its
        // place.
        screen.findViewById(R.id.title_right).performClick();
        SelectBookActivity books = AppDriver.follow(SelectBookActivity.class);
        AppDriver.settle();
        String texts = AppDriver.texts(books);
        assertTrue(texts, texts.contains("1/1") && texts.contains("建册地杭州市"));
        books.findViewById(R.id.ll_add).performClick();
        BookSteps.confirm();
        assertTrue(books.isFinishing());
        // The picker's result carries the new handbook's id under "book_id"; adding one leaves the
        // user with two manuals.
        String added = shadowOf(books).getResultIntent().getStringExtra("book_id");
        assertEquals(2, StubServer.running().store.table("manuals").where("userId", UserInfoUtils.getUid(screen)).size());

        // The picker's result is handed back by hand with RESULT_OK. The list then holds a single
        // item, whose tap starts SubmitBabyActivity for the new book with type 1.
        shadowOf(screen).receiveResult(new Intent(screen, SelectBookActivity.class), Activity.RESULT_OK, shadowOf(books).getResultIntent());
        AppDriver.settle();
        assertEquals(1, babies(screen).getAdapter().getItemCount());
        babies(screen).getChildAt(0).performClick();
        Intent add = AppDriver.started();
        assertEquals(SubmitBabyActivity.class.getName(), add.getComponent().getClassName());
        assertEquals(added, add.getStringExtra("book_id"));
        assertEquals(1, add.getIntExtra("type", 0));
    }
}
