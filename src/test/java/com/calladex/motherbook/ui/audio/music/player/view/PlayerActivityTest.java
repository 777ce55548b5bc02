/*
 * Plays a programme from a category list against the bound player service. It checks the server's
 * play count, the player's pause, next and collect controls, and the play-list dialog. The
 * programme's row in the store's radios table is read before and after the tap, so the count check
 * is relative to the seed data. PlayManager is read directly to confirm the service's state after
 * each control.
 */
package com.calladex.motherbook.ui.audio.music.player.view;

import static com.calladex.motherbook.AppDriver.follow;
import static com.calladex.motherbook.AppDriver.settle;
import static com.calladex.motherbook.AppDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.calladex.motherbook.AppDriver;
import com.calladex.motherbook.R;
import com.calladex.motherbook.audioplayer.manager.PlayManager;
import com.calladex.motherbook.server.Store;
import com.calladex.motherbook.server.StubServer;
import com.calladex.motherbook.ui.audio.AudioSteps;
import com.calladex.motherbook.ui.audio.music.list.view.MusicListActivity;
import com.calladex.motherbook.ui.audio.music.sort.view.MusicSortListActivity;
import com.calladex.motherbook.util.UserInfoUtils;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Playing a category's programme: the play count, the player's controls, its list and collecting. */
@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {

    @Test
    public void tappedProgrammePlaysInTheServiceAndThePlayerControlsIt() throws Exception {
        // The service is set up before the app boots, so the app's bind calls get this binder.
        AudioSteps.playerService();
        AppDriver.boot();
        AppDriver.register("13900007101", "secret1");
        AppDriver.login("13900007101", "secret1");
        Map<String, Object> lullaby = StubServer.running().store.table("radios").get(1);
        // With a stored count of 5, the store must hold 6 after the tap, and the list must show
        // 306, because the shown number is the real count plus 300.
        int plays = Store.count(lullaby, "realPlayCount");

        // The "胎儿音乐" channel opens the categories; a category lists its programmes.
        MusicSortListActivity sort = AppDriver.start(MusicSortListActivity.class);
        // The first category is the one whose list is titled 胎教音乐.
        AudioSteps.tapRow(sort.findViewById(R.id.data_recycler), 2, 0);
        MusicListActivity list = follow(MusicListActivity.class);
        assertEquals("胎教音乐", ((TextView) list.findViewById(R.id.title_name)).getText().toString());
        // Row 0 is 摇篮曲, the radios row read above; the next control then moves to 小夜曲.
        AudioSteps.tapRow(list.findViewById(R.id.data_recycler), 2, 0);
        PlayerActivity player = follow(PlayerActivity.class);
        settle();
        assertEquals(plays + 1, Store.count(lullaby, "realPlayCount"));
        assertTrue(texts(list).contains(String.valueOf(300 + plays + 1)));
        assertEquals("摇篮曲", ((TextView) player.findViewById(R.id.title_name)).getText().toString());
        // Playback started from the list tap alone, with no play control pressed.
        assertTrue(PlayManager.isPlaying());

        player.findViewById(R.id.iv_play_pause).performClick();
        settle();
        assertTrue(PlayManager.isPause());
        player.findViewById(R.id.iv_next).performClick();
        settle();
        assertEquals("小夜曲", ((TextView) player.findViewById(R.id.title_name)).getText().toString());
        // Next both changes the title and keeps playing, though the player was paused before.
        assertTrue(PlayManager.isPlaying());

        player.findViewById(R.id.iv_collect).performClick();
        settle();
        assertEquals("已收藏", ((TextView) player.findViewById(R.id.tv_collect)).getText().toString());
        String uid = UserInfoUtils.getUid(player);
        // The favourite is matched on the user, the RADIO type and identityId 2, the programme
        // shown after next.
        assertFalse(StubServer.running().store.table("favorites").filter(f -> Store.same(f.get("userId"), uid)
                && Store.same(f.get("types"), "RADIO") && Store.same(f.get("identityId"), 2)).isEmpty());

        player.findViewById(R.id.iv_play_list).performClick();
        settle();
        RecyclerView queue = ShadowDialog.getLatestDialog().findViewById(R.id.play_list);
        // The play-list dialog holds both programmes of the category.
        assertEquals(2, queue.getAdapter().getItemCount());
    }
}
