/*
 * Tests the collections screen using favourites added straight through collectObject with a JSON
 * body of type SCIENCE. The first test adds ids 1 and 3 in that order. It removes the newest and
 * checks the server table, the list, and the id the remaining row opens. The second test taps a
 * row while pull-to-refresh is running and checks that the detail still opens with the right id.
 */
package com.calladex.motherbook.ui.personal.collect.view;

import static com.calladex.motherbook.AppDriver.await;
import static com.calladex.motherbook.AppDriver.follow;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.calladex.motherbook.AppDriver;
import com.calladex.motherbook.R;
import com.calladex.motherbook.net.NetClient;
import com.calladex.motherbook.server.StubServer;
import com.calladex.motherbook.ui.knowledge.detail.view.KnowledgeDetailActivity;
import com.calladex.motherbook.ui.main.view.MainActivity;
import com.calladex.motherbook.ui.personal.Screens;
import com.calladex.motherbook.util.UserInfoUtils;
import com.dl.common.adapter.TabPageIndicatorAdapter;
import com.dl.common.utils.DataUtil;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** My collections: the kept knowledge items, one removed, one opened. */
@RunWith(RobolectricTestRunner.class)
public class MyCollectActivityTest {

    @Before
    public void setUp() throws Exception {
        AppDriver.boot();
    }

    @Test
    public void removeOneAndOpenTheOther() {
        MainActivity main = Screens.personalTab("13900005006");
        String uid = UserInfoUtils.getUid(RuntimeEnvironment.getApplication());
        for (String id : new String[]{"1", "3"}) {
            // The body is built by joining strings. Ids 1 then 3 are sent one after another with
            // blockingFirst, which fixes which one is newest.
            NetClient.getInstance().getNetApi().collectObject(DataUtil.toRequestBodyOfText("{\"userId\":\"" + uid
                    + "\",\"identityId\":\"" + id + "\",\"types\":\"SCIENCE\",\"favoriteStatus\":\"true\"}")).blockingFirst();
        }
        Screens.click(main, R.id.ll_collect);
        MyCollectActivity collect = follow(MyCollectActivity.class);
        Screens.tap(collect, "科普知识");
        ViewPager pager = collect.findViewById(R.id.viewpager);
        // The knowledge tab is page 1 of the pager, so its list is read from the fragment at index
        // 1 of the adapter.
        View page = ((TabPageIndicatorAdapter) pager.getAdapter()).getItem(1).getView();
        Screens.row(page, R.id.data_recycler, 1);

        // the newest kept item comes first: id 3
        assertEquals("孕期如何补钙", ((TextView) Screens.row(page, R.id.data_recycler, 0).findViewById(R.id.tv_title)).getText().toString());
        Screens.row(page, R.id.data_recycler, 0).findViewById(R.id.tv_cancel).performClick();
        // the list drops the row when the app has the server's answer, which comes after the server's change
        RecyclerView list = page.findViewById(R.id.data_recycler);
        // The wait is on the adapter count, because the list only changes after the server has
        // answered.
        await("the removal", () -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, StubServer.running().store.table("favorites").where("userId", uid).size());
        // The favourite that is left is id 1, the first one added.
        assertEquals("1", String.valueOf(StubServer.running().store.table("favorites").first("userId", uid).get("identityId")));
        View left = Screens.row(page, R.id.data_recycler, 0);
        assertEquals("孕早期要注意什么", ((TextView) left.findViewById(R.id.tv_title)).getText().toString());
        left.performClick();
        Intent opened = follow(KnowledgeDetailActivity.class).getIntent();
        // String.valueOf lets the extra match whether the app puts it as a number or as text.
        assertEquals("1", String.valueOf(opened.getExtras().get(KnowledgeDetailActivity.INTENT_KNOWLEDGE_ID)));
    }

    @Test
    public void rowTappedWhileTheListRefreshesOpens() {
        MainActivity main = Screens.personalTab("13900005506");
        String uid = UserInfoUtils.getUid(RuntimeEnvironment.getApplication());
        NetClient.getInstance().getNetApi().collectObject(DataUtil.toRequestBodyOfText("{\"userId\":\"" + uid
                + "\",\"identityId\":\"1\",\"types\":\"SCIENCE\",\"favoriteStatus\":\"true\"}")).blockingFirst();
        Screens.click(main, R.id.ll_collect);
        MyCollectActivity collect = follow(MyCollectActivity.class);
        Screens.tap(collect, "科普知识");
        View page = ((TabPageIndicatorAdapter) ((ViewPager) collect.findViewById(R.id.viewpager)).getAdapter()).getItem(1).getView();
        // The row view is taken before the refresh starts, and the same view is clicked while the
        // refresh runs.
        View row = Screens.row(page, R.id.data_recycler, 0);
        ((PtrFrameLayout) page.findViewById(R.id.pull_to_refresh)).autoRefresh();
        row.performClick();
        assertEquals("1", String.valueOf(follow(KnowledgeDetailActivity.class).getIntent().getExtras().get(KnowledgeDetailActivity.INTENT_KNOWLEDGE_ID)));
    }
}
