/*
 * Drives the video screens against the stub server: the audio tab's video page filtered by a type
 * tab, a video's detail page recording a play and a collect, the watch history, search, and the
 * all-videos screen with one tab per type. Each test starts from its own login or boot through
 * AppDriver, and AppDriver.await waits for list rows because replies arrive after the calls
 * return. The helpers read a TextView's text and count a video's favorites rows in the store.
 * Counts are taken before an action and compared after it, so the checks test a difference rather
 * than a fixed number.
 */
package com.calladex.motherbook.ui.audio.video.view;

import static com.calladex.motherbook.AppDriver.follow;
import static com.calladex.motherbook.AppDriver.settle;
import static com.calladex.motherbook.AppDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.androidkun.xtablayout.XTabLayout;
import com.calladex.motherbook.AppDriver;
import com.calladex.motherbook.R;
import com.calladex.motherbook.server.Store;
import com.calladex.motherbook.server.StubServer;
import com.calladex.motherbook.ui.audio.AudioSteps;
import com.calladex.motherbook.ui.main.view.MainActivity;
import com.dl.common.adapter.TabPageIndicatorAdapter;
import com.calladex.motherbook.util.UserInfoUtils;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The lecture videos: the video page by type, a video's page, the watch history, search, all videos. */
@RunWith(RobolectricTestRunner.class)
public class VideoFragmentTest {

    /**
     * Casts to TextView, so the id must name a TextView or a subclass of it; any other view throws
     * ClassCastException.
     */
    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** How many users collected the video. */
    private static int collectors(int video) {
        // Counts favorites rows of type VIDEO for this video across all users, not only the
        // logged-in one.
        return StubServer.running().store.table("favorites").filter(f -> Store.same(f.get("types"), "VIDEO")
                && Store.same(f.get("identityId"), video)).size();
    }

    @Test
    public void videoPageFiltersByTypeAndAVideoIsWatchedCollectedAndRemembered() throws Exception {
        // The same page index 3 is passed to onPage below, so the list and the type tabs come from
        // the one page.
        MainActivity main = AudioSteps.audioTab("13900007301", 3);
        RecyclerView list = AudioSteps.onPage(main, 3, R.id.data_recycler);
        // There are three rows before filtering and two after tab 1 is selected; the missing 新生儿洗澡
        // shows that a row of another type was dropped.
        AppDriver.await("all videos", () -> list.getChildCount() == 3);
        XTabLayout types = AudioSteps.onPage(main, 3, R.id.tab_layout);
        types.getTabAt(1).select();
        AppDriver.await("the type's videos", () -> list.getChildCount() == 2);
        assertFalse(texts(main).contains("新生儿洗澡"));

        // The play count is read before the click, so the check below proves that opening the
        // detail adds exactly one play. The key 1 is the same one that collectors(1) and the
        // favorites check use.
        Map<String, Object> video = StubServer.running().store.table("videos").get(1);
        int plays = Store.count(video, "realPlayCount");
        list.getChildAt(0).performClick();
        VideoDetailActivity detail = follow(VideoDetailActivity.class);
        settle();
        assertEquals("孕期营养", text(detail, R.id.tv_title));
        assertEquals(plays + 1, Store.count(video, "realPlayCount"));
        // If the count is 4 before the tap, the info line must end with "收藏5次".
        int collected = collectors(1);
        detail.findViewById(R.id.ll_collect).performClick();
        settle();
        assertEquals("已收藏", text(detail, R.id.tv_collect));
        assertTrue(text(detail, R.id.tv_info), text(detail, R.id.tv_info).endsWith("收藏" + (collected + 1) + "次"));
        // Besides the count, the store must hold a favorites row tying this user's uid to video 1.
        String uid = UserInfoUtils.getUid(detail);
        assertFalse(StubServer.running().store.table("favorites").filter(f -> Store.same(f.get("userId"), uid)
                && Store.same(f.get("types"), "VIDEO") && Store.same(f.get("identityId"), 1)).isEmpty());

        // Sharing goes to WeChat, which this device lacks.
        detail.findViewById(R.id.ll_share).performClick();
        // The latest dialog is the share sheet just opened; its friend button leads to the toast
        // instead of a share.
        ShadowDialog.getLatestDialog().findViewById(R.id.share_wx_friend).performClick();
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());

        // The audio fragment's iv_right button opens the history, which must list the video
        // watched above.
        AudioSteps.audio(main).getView().findViewById(R.id.iv_right).performClick();
        VideoHistoryActivity history = follow(VideoHistoryActivity.class);
        AppDriver.await("the watched video", () -> texts(history).contains("孕期营养"));
    }

    @Test
    public void searchFindsVideosByName() throws Exception {
        // Only a boot, with no login, then the search screen is started directly.
        AppDriver.boot();
        VideoSearchActivity search = AppDriver.start(VideoSearchActivity.class);
        EditText text = search.findViewById(R.id.et_search);
        text.setText("新生儿");
        // Calling onEditorAction with IME_ACTION_SEARCH stands in for the keyboard's search key;
        // the query must match exactly one video.
        text.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = search.findViewById(R.id.data_recycler);
        AppDriver.await("results", () -> found.getChildCount() == 1);
        assertTrue(texts(search).contains("新生儿洗澡"));
    }

    @Test
    public void allVideosHaveATabPerTypeAndARowTakesBackItsCollectCount() throws Exception {
        // A fresh phone is registered and logged in, so the collect is made by a new account.
        AppDriver.boot();
        AppDriver.register("13900007302", "secret1");
        AppDriver.login("13900007302", "secret1");
        VideoAllActivity all = AppDriver.start(VideoAllActivity.class);
        XTabLayout tabs = all.findViewById(R.id.tab_layout);
        // One tab per type, three in all; the third one's title is checked.
        AppDriver.await("type tabs", () -> tabs.getTabCount() == 3);
        assertEquals("育儿护理", tabs.getTabAt(2).getText());
        ViewPager pager = all.findViewById(R.id.viewpager);
        pager.setCurrentItem(2);
        // The list is found inside the view of the fragment the adapter holds for item 2. That
        // view exists only after setCurrentItem(2) has shown the page.
        RecyclerView rows = ((TabPageIndicatorAdapter) pager.getAdapter()).getItem(2).getView().findViewById(R.id.data_recycler);
        AppDriver.await("the type's videos", () -> rows.getChildCount() == 1);

        // Collecting on the video's page shows in its row on return.
        int collected = collectors(3);
        // The row's ll_detail area, not the row itself, opens the detail page.
        rows.getChildAt(0).findViewById(R.id.ll_detail).performClick();
        VideoDetailActivity detail = AppDriver.follow(VideoDetailActivity.class);
        detail.findViewById(R.id.ll_collect).performClick();
        settle();
        ShadowActivity shadow = shadowOf(detail);
        // The detail's result code and intent are handed to the all-videos screen by hand. Only
        // after that does the row show the count plus one.
        shadowOf(all).receiveResult(detail.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
        settle();
        assertEquals("收藏" + (collected + 1) + "次", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_collect_count)).getText().toString());
    }
}
