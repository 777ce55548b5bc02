/*
 * Checks the channel manager reached from the home grid's "更多" entry. title_right is clicked once
 * before editing and once after; taps in the user's list remove a channel, and taps in the full
 * list add one. The first test checks that the kept choice reaches the home grid and the manager's
 * next opening. The second checks that at least three channels stay and that leaving without
 * saving restores the list.
 */
package com.calladex.motherbook.ui.home.view;

import static com.calladex.motherbook.ui.home.HomeSteps.click;
import static com.calladex.motherbook.ui.home.HomeSteps.dialog;
import static com.calladex.motherbook.AppDriver.login;
import static com.calladex.motherbook.ui.home.HomeSteps.tap;
import static com.calladex.motherbook.ui.home.HomeSteps.tapText;
import static com.calladex.motherbook.ui.home.HomeSteps.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.calladex.motherbook.AppDriver;
import com.calladex.motherbook.R;
import com.calladex.motherbook.ui.home.HomeSteps;
import com.calladex.motherbook.ui.main.view.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The channel manager: the home grid's channels chosen, ordered and kept. */
@RunWith(RobolectricTestRunner.class)
public class HomeChannelActivityTest {

    /**
     * Taps the grid's "更多" row and returns the manager that opens.
     */
    private static HomeChannelActivity channels(MainActivity main) {
        tap(main.findViewById(R.id.icon_recycler), "更多");
        return AppDriver.follow(HomeChannelActivity.class);
    }

    @Test
    public void chosenChannelsAreKeptForTheHomeGrid() throws Exception {
        MainActivity main = login("13900002201");
        HomeChannelActivity manager = channels(main);
        click(manager.findViewById(R.id.title_right));
        tap(manager.findViewById(R.id.rv_my_channel), "待产包");
        tap(manager.findViewById(R.id.rv_all_Parenting), "育儿百科");
        click(manager.findViewById(R.id.title_right));

        // Pausing and resuming main makes the home grid show the saved channels.
        HomeSteps.resume(main);
        String grid = texts(main.findViewById(R.id.icon_recycler));
        assertTrue(grid, grid.contains("育儿百科") && !grid.contains("待产包"));
        // the stored choice, as the manager shows it the next time
        RecyclerView mine = channels(main).findViewById(R.id.rv_my_channel);
        // The added channel is appended after the last kept one.
        assertTrue(texts(mine).endsWith("胎动计数\n育儿百科\n"));
    }

    @Test
    public void threeChannelsStayAndLeavingWithoutSavingDropsTheEdit() throws Exception {
        MainActivity main = login("13900002202");
        HomeChannelActivity manager = channels(main);
        RecyclerView mine = manager.findViewById(R.id.rv_my_channel);
        click(manager.findViewById(R.id.title_right));
        // Seven channels less four leaves three, so the fifth tap is refused with the toast.
        for (String name : new String[]{"产检时间", "产检记录", "营养饮食", "我的日记", "胎心监护"}) {
            tap(mine, name);
        }
        assertEquals("首页至少保留3个", ShadowToast.getTextOfLatestToast());
        assertEquals(3, mine.getAdapter().getItemCount());

        click(manager.findViewById(R.id.title_left));
        tapText(dialog(), "直接退出");
        // Leaving through "直接退出" drops the edit, so the list is back to its 7 channels.
        assertEquals(7, mine.getAdapter().getItemCount());
    }
}
