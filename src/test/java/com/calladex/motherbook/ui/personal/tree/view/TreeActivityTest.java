/*
 * Tests the family tree. A photo picked for the baby's place adds one familyTree row of type "1"
 * on the server. A second pick for the same place replaces that row's image instead of adding a
 * row.
 */
package com.calladex.motherbook.ui.personal.tree.view;

import static com.calladex.motherbook.AppDriver.await;
import static com.calladex.motherbook.AppDriver.follow;
import static org.junit.Assert.assertEquals;

import com.calladex.motherbook.AppDriver;
import com.calladex.motherbook.R;
import com.calladex.motherbook.server.Store;
import com.calladex.motherbook.server.StubServer;
import com.calladex.motherbook.ui.main.view.MainActivity;
import com.calladex.motherbook.ui.personal.Screens;
import com.calladex.motherbook.util.UserInfoUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The family tree: a photo picked for the baby's place is uploaded and kept; a second one replaces it. */
@RunWith(RobolectricTestRunner.class)
public class TreeActivityTest {

    @Before
    public void setUp() throws Exception {
        AppDriver.boot();
    }

    @Test
    public void pickPhotoForAPlaceTwice() throws Exception {
        MainActivity main = Screens.personalTab("13900005009");
        String uid = UserInfoUtils.getUid(RuntimeEnvironment.getApplication());
        Screens.click(main, R.id.ll_tree);
        TreeActivity tree = follow(TreeActivity.class);
        AppDriver.settle();

        Screens.click(tree, R.id.iv_baby);
        Screens.pickPhoto(tree);
        // The table is kept once, and each later where or first call reads its rows again.
        Store.Table portraits = StubServer.running().store.table("familyTree");
        await("the portrait", () -> portraits.where("userId", uid).size() == 1);
        String first = Store.text(portraits.first("userId", uid), "imageUrl");
        // Type "1" is the value stored for the baby's place.
        assertEquals("1", Store.text(portraits.first("userId", uid), "type"));
        // the place counts as taken once the app has the server's answer
        await("the answer", () -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));

        Screens.click(tree, R.id.iv_baby);
        Screens.pickPhoto(tree);
        // The first image address is saved so a changed address shows the replacement arrived.
        await("the new portrait", () -> !first.equals(Store.text(portraits.first("userId", uid), "imageUrl")));
        // There is still one row for the user, so the second photo replaced the first.
        assertEquals(1, portraits.where("userId", uid).size());
    }
}
