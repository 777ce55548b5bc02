/*
 * Creates the home-screen widget through Robolectric's widget manager, starts playback from the
 * music list, then taps the widget's next, play/pause and previous buttons and checks the player's
 * track and pause state. Robolectric only records service starts, so tap hands each sent intent to
 * the service itself. playPauseIcon feeds the latest status broadcast to a new provider so that
 * the icon is updated. Finally, a tap on the cover has to start MainActivity.
 */
package com.calladex.motherbook.audioplayer.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.calladex.motherbook.AppDriver;
import com.calladex.motherbook.R;
import com.calladex.motherbook.audioplayer.manager.PlayManager;
import com.calladex.motherbook.audioplayer.service.MusicPlayerService;
import com.calladex.motherbook.ui.audio.AudioSteps;
import com.calladex.motherbook.ui.audio.music.list.view.MusicListActivity;
import com.calladex.motherbook.ui.main.view.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

/** The home-screen player widget: its buttons reach the player service, its cover opens the app. */
@RunWith(RobolectricTestRunner.class)
public class StandardWidgetTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Taps the widget's button and hands the service intent it sends to the service, as Android does. */
    private Intent tap(View widget, int id, MusicPlayerService service) {
        // Drains the service starts recorded earlier, so that the next read returns the one this
        // click sends.
        while (shadowOf(app).getNextStartedService() != null) {
            // the screens' own starts
        }
        widget.findViewById(id).performClick();
        Intent sent = shadowOf(app).getNextStartedService();
        // The recorded start is not run by Robolectric, so onStartCommand is called by hand before
        // the looper is settled.
        service.onStartCommand(sent, 0, 1);
        AppDriver.settle();
        return sent;
    }

    /** Hands the player's last status broadcast to a new provider, as Android makes one for each broadcast. */
    private int playPauseIcon(View widget) {
        Intent status = null;
        // Keeps the last broadcast that has a play_status extra, so the icon reflects the newest
        // state; status stays null if none was sent.
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            if (sent.hasExtra("play_status")) {
                status = sent;
            }
        }
        new StandardWidget().onReceive(app, status);
        // Returns the drawable resource the icon was last set from, which is compared with
        // ic_pause or ic_play.
        return shadowOf(((ImageView) widget.findViewById(R.id.iv_play_pause)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void widgetButtonsReachThePlayerService() throws Exception {
        MusicPlayerService service = AudioSteps.playerService();
        AppDriver.boot();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        View widget = widgets.getViewFor(widgets.createWidget(StandardWidget.class, R.layout.audio_widget_standard));

        Intent intent = new Intent(app, MusicListActivity.class)
                .putExtra(MusicListActivity.INTENT_AUDIO_TYPE, "1").putExtra(MusicListActivity.INTENT_AUDIO_NAME, "胎教音乐");
        MusicListActivity list = AppDriver.start(MusicListActivity.class, intent);
        AudioSteps.tapRow(list.findViewById(R.id.data_recycler), 2, 0);
        AppDriver.settle();
        // The list's row starts track 1; next and previous below must move it to 2 and back to 1.
        assertEquals("1", PlayManager.getPlayingId());
        assertEquals(R.drawable.ic_pause, playPauseIcon(widget));

        Intent next = tap(widget, R.id.iv_next, service);
        assertEquals(MusicPlayerService.class.getName(), next.getComponent().getClassName());
        assertEquals("2", PlayManager.getPlayingId());
        // The tap on play/pause pauses the playing track, so the icon must switch to ic_play.
        tap(widget, R.id.iv_play_pause, service);
        assertTrue(PlayManager.isPause());
        assertEquals(R.drawable.ic_play, playPauseIcon(widget));
        tap(widget, R.id.iv_prev, service);
        assertEquals("1", PlayManager.getPlayingId());

        widget.findViewById(R.id.iv_cover).performClick();
        Intent opened = AppDriver.started();
        // Skips the other activity starts the app recorded until the one for MainActivity; if none
        // matches, opened ends null and the assertion below throws.
        while (opened != null && !MainActivity.class.getName().equals(opened.getComponent().getClassName())) {
            opened = AppDriver.started();
        }
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
    }
}
