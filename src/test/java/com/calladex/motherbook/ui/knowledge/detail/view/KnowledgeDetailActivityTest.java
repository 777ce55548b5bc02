/*
 * Opens a knowledge item directly by type and id, as the lists do. It then checks collecting,
 * uncollecting and sharing on a science item, and the voice player on a diet item that has audio.
 * Collecting is verified three ways: the count line, a row in the stub server's favorites table,
 * and the result code handed back to the caller. The media shadow is given the audio's length
 * before the screen opens, so the player can show a total time.
 */
package com.calladex.motherbook.ui.knowledge.detail.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.calladex.motherbook.AppDriver;
import com.calladex.motherbook.R;
import com.calladex.motherbook.server.StubServer;
import com.calladex.motherbook.ui.book.BookSteps;
import com.calladex.motherbook.util.UserInfoUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** One knowledge item: counts, collect and uncollect, share, and the voice player of an item with audio. */
@RunWith(RobolectricTestRunner.class)
public class KnowledgeDetailActivityTest {

    /** The item as the knowledge lists open it. */
    private static KnowledgeDetailActivity open(String type, String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KnowledgeDetailActivity.class);
        intent.putExtra(KnowledgeDetailActivity.INTENT_TYPE, type);
        intent.putExtra(KnowledgeDetailActivity.INTENT_KNOWLEDGE_ID, id);
        // Settling after the start lets the item's request finish, so callers read the loaded
        // title and counts rather than empty views.
        KnowledgeDetailActivity detail = AppDriver.start(KnowledgeDetailActivity.class, intent);
        AppDriver.settle();
        return detail;
    }

    private static String text(KnowledgeDetailActivity detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    @Test
    public void collectUncollectAndShare() throws Exception {
        AppDriver.login("13900004050");
        KnowledgeDetailActivity detail = open("SCIENCE", "2");
        assertEquals("新生儿黄疸", text(detail, R.id.tv_title));
        String counts = text(detail, R.id.tv_count_info);
        assertTrue(counts, counts.matches("阅读 \\d+   收藏 \\d+"));
        // The collect count is the last number on the line. For "阅读 12   收藏 5", lastIndexOf(' ')
        // finds the space before 5, so collected is 5, and after one tap the line must end in "收藏
        // 6".
        int collected = Integer.parseInt(counts.substring(counts.lastIndexOf(' ') + 1));

        detail.findViewById(R.id.iv_collect).performClick();
        BookSteps.toast("收藏成功");
        assertTrue(text(detail, R.id.tv_count_info).endsWith("收藏 " + (collected + 1)));
        // Exactly one favorite row may match this item id and the logged-in user's id; an extra
        // insert for the same pair would fail here.
        assertEquals(1, StubServer.running().store.table("favorites").filter(f -> "2".equals(String.valueOf(f.get("identityId")))
                && UserInfoUtils.getUid(detail).equals(String.valueOf(f.get("userId")))).size());
        assertEquals(KnowledgeDetailActivity.RESULT_PERSONAL_COLLECT, shadowOf(detail).getResultCode());
        // The looper is settled between the two taps so the second tap acts on the collected
        // state.
        AppDriver.settle();
        detail.findViewById(R.id.iv_collect).performClick();
        BookSteps.toast("已取消收藏");
        assertTrue(text(detail, R.id.tv_count_info).endsWith("收藏 " + collected));
        // "status" is read with true as its default, so this fails both when the extra is missing
        // and when it is true.
        assertFalse(shadowOf(detail).getResultIntent().getBooleanExtra("status", true));

        detail.findViewById(R.id.iv_share).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.share_wx_friend).performClick();
        BookSteps.toast("您还未安装微信客户端");
    }

    @Test
    public void anItemWithAudioHasAPlayer() throws Exception {
        AppDriver.login("13900004051");
        // The shadow media info gives the audio a length of 90000 ms, which the screen shows as
        // 01:30 in "00:00/01:30".
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://api.media-host.example/voice/porridge.mp3"),
                new ShadowMediaPlayer.MediaInfo(90000, 0));
        KnowledgeDetailActivity detail = open("DIET", "41");
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rl_bottom).getVisibility());
        // For an item with audio, the bottom player bar is shown and the share button is gone.
        assertEquals(View.GONE, detail.findViewById(R.id.iv_share).getVisibility());
        assertEquals("00:00/01:30", text(detail, R.id.tv_current_progress));
        detail.findViewById(R.id.iv_play_pause).performClick();
        // Progress moves as the looper runs, so the test waits until the current part leaves 00:00
        // instead of checking only once.
        AppDriver.await("the playing progress", () -> !text(detail, R.id.tv_current_progress).startsWith("00:00/"));
    }

    @Test
    public void aPausedVoiceStaysPausedWhenTheUserComesBack() throws Exception {
        AppDriver.login("13900004052");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://api.media-host.example/voice/porridge.mp3"),
                new ShadowMediaPlayer.MediaInfo(90000, 0));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KnowledgeDetailActivity.class);
        intent.putExtra(KnowledgeDetailActivity.INTENT_TYPE, "DIET");
        intent.putExtra(KnowledgeDetailActivity.INTENT_KNOWLEDGE_ID, "41");
        ActivityController<KnowledgeDetailActivity> screen = Robolectric.buildActivity(KnowledgeDetailActivity.class, intent).setup();
        KnowledgeDetailActivity detail = screen.get();
        AppDriver.settle();
        detail.findViewById(R.id.iv_play_pause).performClick();
        AppDriver.await("the playing progress", () -> !text(detail, R.id.tv_current_progress).startsWith("00:00/"));
        detail.findViewById(R.id.iv_play_pause).performClick();
        String paused = text(detail, R.id.tv_current_progress);
        // This runs the full pause, stop, restart, start and resume cycle of leaving the screen
        // and coming back. Equal text afterwards shows that playback did not move on after the
        // resume.
        screen.pause().stop().restart().start().resume();
        AppDriver.settle();
        assertEquals(paused, text(detail, R.id.tv_current_progress));
    }
}
