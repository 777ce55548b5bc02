/*
 * Walks the activity centre on page 1 of the audio tab. The first entry opens an album, and its
 * intro, team and course tabs are checked in turn. A course opened from the album must show its
 * play count one higher than the store held. The second entry opens a programme and the third a
 * web page. The play count is read from the stub server's store before the tap, so the check holds
 * whatever count the seed data starts with.
 */
package com.calladex.motherbook.ui.audio.center.view;

import static com.calladex.motherbook.AppDriver.follow;
import static com.calladex.motherbook.AppDriver.settle;
import static com.calladex.motherbook.AppDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.calladex.motherbook.AppDriver;
import com.calladex.motherbook.R;
import com.calladex.motherbook.server.Store;
import com.calladex.motherbook.server.StubServer;
import com.calladex.motherbook.ui.audio.AudioSteps;
import com.calladex.motherbook.ui.audio.music.person.view.MusicPersonActivity;
import com.calladex.motherbook.ui.audio.video.view.VideoDetailActivity;
import com.calladex.motherbook.ui.audio.video.view.VideoPersonActivity;
import com.calladex.motherbook.ui.main.view.MainActivity;
import com.dl.common.activity.WebHtmlActivity;
import com.dl.common.adapter.TabPageIndicatorAdapter;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The activity centre: an entry opens its album (intro, team, courses), a programme or a page. */
@RunWith(RobolectricTestRunner.class)
public class CenterFragmentTest {

    @Test
    public void centreEntriesOpenAnAlbumAProgrammeAndAPage() throws Exception {
        MainActivity main = AudioSteps.audioTab("13900007401", 1);
        RecyclerView centre = AudioSteps.onPage(main, 1, R.id.data_recycler);
        // Waits for at least three entries, since rows 0, 1 and 2 are all tapped in this test,
        // then taps the first.
        AudioSteps.tapRow(centre, 3, 0);
        VideoPersonActivity album = follow(VideoPersonActivity.class);
        AppDriver.await("the album", () -> texts(album).contains("每月一次的孕妇学校公益课"));
        // The two spaces between the place and the team are part of the expected text.
        assertEquals("市妇幼保健院  产科团队", ((TextView) album.findViewById(R.id.tv_person)).getText().toString());
        ViewPager tabs = album.findViewById(R.id.viewpager);
        tabs.setCurrentItem(1);
        AppDriver.await("the team", () -> texts(album).contains("产科主任医师"));
        tabs.setCurrentItem(2);
        // The course list is in the fragment the tab adapter holds at index 2, not in the
        // activity's own layout, so it is reached through the adapter.
        RecyclerView courses = ((TabPageIndicatorAdapter) tabs.getAdapter()).getItem(2).getView().findViewById(R.id.data_recycler);
        Map<String, Object> course = StubServer.running().store.table("activityCourses").get(1);
        // Read before the course opens: with a stored count of 10 the detail must show 播放11次,
        // because opening it adds one play.
        int plays = Store.count(course, "playCount");
        AudioSteps.tapRow(courses, 2, 0);
        VideoDetailActivity video = follow(VideoDetailActivity.class);
        AppDriver.await("the course", () -> "分娩前的准备".equals(((TextView) video.findViewById(R.id.tv_title)).getText().toString()));
        assertEquals("播放" + (plays + 1) + "次", ((TextView) video.findViewById(R.id.tv_info)).getText().toString());
        // The collect control is hidden on a course opened from the album.
        assertEquals(View.GONE, video.findViewById(R.id.ll_collect).getVisibility());

        // The centre list still belongs to the main screen, so after the album and course screens
        // its other rows can be tapped directly.
        centre.getChildAt(1).performClick();
        MusicPersonActivity programme = follow(MusicPersonActivity.class);
        AppDriver.await("the programme", () -> texts(programme).contains("摇篮曲"));
        centre.getChildAt(2).performClick();
        // The third entry opens a web page, and its texts must include the lecture title once the
        // page has settled.
        WebHtmlActivity page = follow(WebHtmlActivity.class);
        settle();
        assertTrue(texts(page).contains("孕期营养讲座"));
    }
}
