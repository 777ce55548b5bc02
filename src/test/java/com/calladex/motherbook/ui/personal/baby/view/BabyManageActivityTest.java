/*
 * Tests the baby list of the user's book. The first test fills AddBabyActivity, using a date
 * dialog and a sex picked in SelectSexActivity whose result Screens.answer hands back. It then
 * makes the new baby current and reads its stages row through the user's basemanualstatusId. The
 * second test adds two babies straight through the network API and makes each current in turn, so
 * the second ends as the current one. It then checks that the current baby cannot be deleted, that
 * deleting the other is a soft delete, and that an edit renames the baby in place.
 */
package com.calladex.motherbook.ui.personal.baby.view;

import static com.calladex.motherbook.AppDriver.await;
import static com.calladex.motherbook.AppDriver.follow;
import static com.calladex.motherbook.AppDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.calladex.motherbook.AppDriver;
import com.calladex.motherbook.R;
import com.calladex.motherbook.net.NetClient;
import com.calladex.motherbook.server.Store;
import com.calladex.motherbook.server.StubServer;
import com.calladex.motherbook.ui.main.view.MainActivity;
import com.calladex.motherbook.ui.personal.Screens;
import com.calladex.motherbook.util.UserInfoUtils;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The babies of the user's book: add through the form, make one current, edit, delete. */
@RunWith(RobolectricTestRunner.class)
public class BabyManageActivityTest {

    @Before
    public void setUp() throws Exception {
        AppDriver.boot();
    }

    private static Map<String, Object> user() {
        return StubServer.running().store.table("users", "userId").get(UserInfoUtils.getUid(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void addBabyThenMakeItCurrent() {
        MainActivity main = Screens.personalTab("13900005004");
        Screens.click(main, R.id.ll_baby);
        BabyManageActivity babies = follow(BabyManageActivity.class);
        Screens.click(babies, R.id.title_right);
        // The add form is opened for a result, so its answer must later be passed back to the list
        // with Screens.answer.
        AddBabyActivity add = Screens.forResult(babies, AddBabyActivity.class);
        ((EditText) add.findViewById(R.id.et_name)).setText("豆豆");
        Screens.click(add, R.id.ll_date);
        // The date dialog is confirmed with the date it shows first.
        Screens.tap(add, "确定");
        Screens.click(add, R.id.ll_sex);
        SelectSexActivity sex = Screens.forResult(add, SelectSexActivity.class);
        Screens.click(sex, R.id.iv_girl);
        Screens.answer(add, sex);
        ((EditText) add.findViewById(R.id.et_height)).setText("50");
        ((EditText) add.findViewById(R.id.et_weight)).setText("3.5");
        Screens.click(add, R.id.tv_submit);
        Screens.answer(babies, add);

        await("the new baby in the list", () -> texts(babies).contains("豆豆"));
        Screens.row(babies, R.id.data_recycler, 0).performClick();
        // A non-empty basemanualstatusId on the server means tapping the row has made a stage
        // current.
        await("the current baby", () -> !Store.text(user(), "basemanualstatusId").isEmpty());
        Map<String, Object> baby = StubServer.running().store.table("stages").get(user().get("basemanualstatusId"));
        // One string checks three fields: name, sex "1" for the girl icon, and height "50". The
        // key "babaysex" is spelled as the server stores it.
        assertEquals("豆豆 1 50", baby.get("babyname") + " " + baby.get("babaysex") + " " + baby.get("babyheight"));
    }

    @Test
    public void editAndDelete() {
        Screens.personalTab("13900005005");
        String book = UserInfoUtils.getBook(RuntimeEnvironment.getApplication());
        // Each pass posts a stage for this book with status "3" and sex "0", then stores its id as
        // the current stage, so after the loop 二宝 is current.
        for (String name : new String[]{"大宝", "二宝"}) {
            Map<String, String> baby = new HashMap<>();
            baby.put("manualid", book);
            baby.put("basemanualstatus", "3");
            baby.put("babyname", name);
            baby.put("babybirthday", "2020-01-02 00:00:00");
            baby.put("babaysex", "0");
            String id = NetClient.getInstance().getNetApi().updateStage(baby).blockingFirst().getData();
            UserInfoUtils.setStageId(RuntimeEnvironment.getApplication(), id);
        }
        BabyManageActivity babies = AppDriver.start(BabyManageActivity.class);
        await("the babies", () -> texts(babies).contains("二宝"));

        // Row 1 holds the current baby here, so its delete is refused with a toast and no dialog
        // is opened.
        Screens.row(babies, R.id.data_recycler, 1).findViewById(R.id.tv_delete).performClick();
        assertEquals("删除前请先切换当前宝宝", ShadowToast.getTextOfLatestToast());
        Screens.row(babies, R.id.data_recycler, 0).findViewById(R.id.tv_delete).performClick();
        Screens.dialogTap(R.id.common_dialog_sure);
        await("the deletion", () -> !texts(babies).contains("大宝"));
        // The deleted baby stays in the stages table with isdelete "1", and exactly one such row
        // must exist.
        assertTrue(StubServer.running().store.table("stages").filter(s -> "大宝".equals(s.get("babyname")) && "1".equals(Store.text(s, "isdelete"))).size() == 1);

        // After the deletion only one baby is left, so row 0 is now 二宝.
        Screens.row(babies, R.id.data_recycler, 0).findViewById(R.id.tv_edit).performClick();
        AddBabyActivity edit = Screens.forResult(babies, AddBabyActivity.class);
        ((EditText) edit.findViewById(R.id.et_name)).setText("小二");
        ((EditText) edit.findViewById(R.id.et_height)).setText("80");
        ((EditText) edit.findViewById(R.id.et_weight)).setText("11");
        Screens.click(edit, R.id.tv_submit);
        Screens.answer(babies, edit);
        await("the edited baby", () -> texts(babies).contains("小二"));
        // The edit renames the existing baby rather than adding one, so the old name is gone.
        assertFalse(texts(babies).contains("二宝"));
    }
}
