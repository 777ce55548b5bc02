/*
 * Checks the audio tab of the main screen. The tab has four titled pages. The food page's text
 * action opens the post screen, and the video page's icon action opens the history. A mini player
 * appears on the radio page once a programme plays, and tapping it opens the player. playerService
 * is set up first, so the app's bind calls reach the service and the tapped programme can play.
 */
package com.calladex.motherbook.ui.audio.fragment.view;

import static com.calladex.motherbook.AppDriver.follow;
import static com.calladex.motherbook.AppDriver.settle;
import static com.calladex.motherbook.AppDriver.started;
import static com.calladex.motherbook.ui.audio.AudioSteps.audio;
import static com.calladex.motherbook.ui.audio.AudioSteps.onPage;
import static com.calladex.motherbook.ui.audio.AudioSteps.pager;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import com.androidkun.xtablayout.XTabLayout;
import com.calladex.motherbook.R;
import com.calladex.motherbook.ui.audio.AudioSteps;
import com.calladex.motherbook.ui.audio.food.view.FoodSendActivity;
import com.calladex.motherbook.ui.audio.music.player.view.PlayerActivity;
import com.calladex.motherbook.ui.audio.video.view.VideoHistoryActivity;
import com.calladex.motherbook.ui.main.view.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The audio tab of the main screen: its four pages, their title actions and the mini player. */
@RunWith(RobolectricTestRunner.class)
public class AudioFragmentTest {

    @Test
    public void audioTabHostsFourPagesTheirActionsAndTheMiniPlayer() throws Exception {
        AudioSteps.playerService();
        MainActivity main = AudioSteps.audioTab("13900007001", 0);
        View root = audio(main).getView();
        XTabLayout tabs = root.findViewById(R.id.tab_layout);
        // Four tabs, with the food title first and the video title last, in the order the pager
        // pages follow.
        assertEquals(4, tabs.getTabCount());
        assertEquals("饮食互动", tabs.getTabAt(0).getText());
        assertEquals("聆听医声", tabs.getTabAt(3).getText());

        // On the food page the text action opens the post screen.
        root.findViewById(R.id.tv_right).performClick();
        assertNotNull(follow(FoodSendActivity.class));
        pager(main).setCurrentItem(3);
        settle();
        // On page 3 the text action is hidden, and the icon action opens the viewing history
        // instead.
        assertEquals(View.GONE, root.findViewById(R.id.tv_right).getVisibility());
        root.findViewById(R.id.iv_right).performClick();
        assertNotNull(follow(VideoHistoryActivity.class));

        // A programme played from the radio page shows the mini player there, which opens the player.
        pager(main).setCurrentItem(2);
        settle();
        View miniPlayer = root.findViewById(R.id.rl_music);
        // Hidden before anything plays, so the later visible state comes from the tap.
        assertEquals(View.GONE, miniPlayer.getVisibility());
        // Tapping the first of the three programmes starts playback, which makes the mini player
        // visible on this page.
        AudioSteps.tapRow(onPage(main, 2, R.id.data_recycler), 3, 0);
        settle();
        assertEquals(View.VISIBLE, miniPlayer.getVisibility());
        while (started() != null) {
            // the player the tap opened
        }
        // Only after the screens opened by the row tap are passed over can follow see the screen
        // the mini player opens.
        miniPlayer.performClick();
        assertNotNull(follow(PlayerActivity.class));
        // Back on the food page the mini player is hidden again, even though playback was started.
        pager(main).setCurrentItem(0);
        settle();
        assertEquals(View.GONE, miniPlayer.getVisibility());
    }
}
