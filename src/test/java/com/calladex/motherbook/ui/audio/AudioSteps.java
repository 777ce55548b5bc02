package com.calladex.motherbook.ui.audio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.calladex.motherbook.AppDriver;
import com.calladex.motherbook.R;
import com.calladex.motherbook.audioplayer.service.MusicPlayerService;
import com.calladex.motherbook.ui.audio.fragment.view.AudioFragment;
import com.calladex.motherbook.ui.main.view.MainActivity;
import com.dl.common.adapter.TabPageIndicatorAdapter;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Steps the audio tests share: a user on the audio tab, and the player service the system runs. */
public final class AudioSteps {

    private AudioSteps() {
    }

    /**
     * Creates the player service and hands its binder to the app's bindService calls, as Android
     * does; every stream plays (3 minutes long).
     */
    public static MusicPlayerService playerService() {
        Application app = RuntimeEnvironment.getApplication();
        MusicPlayerService service = Robolectric.setupService(MusicPlayerService.class);
        ComponentName name = new ComponentName(app, MusicPlayerService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, MusicPlayerService.class), name, service.onBind(null));
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(180000, 0));
        return service;
    }

    /** Registers and logs in the phone, taps the audio tab and shows its page (0 food ... 3 video). */
    public static MainActivity audioTab(String phone, int page) throws Exception {
        AppDriver.boot();
        AppDriver.register(phone, "secret1");
        MainActivity main = AppDriver.login(phone, "secret1");
        AppDriver.settle();
        main.findViewById(R.id.ll_audio).performClick();
        AppDriver.settle();
        pager(main).setCurrentItem(page);
        AppDriver.settle();
        return main;
    }

    public static AudioFragment audio(MainActivity main) {
        return (AudioFragment) main.getSupportFragmentManager().findFragmentByTag("tag5");
    }

    public static ViewPager pager(MainActivity main) {
        return audio(main).getView().findViewById(R.id.viewpager);
    }

    /** A view of the page's fragment. */
    public static <T extends View> T onPage(MainActivity main, int page, int id) {
        return ((TabPageIndicatorAdapter) pager(main).getAdapter()).getItem(page).getView().findViewById(id);
    }

    /** Waits for the list to show at least n rows and taps row i. */
    public static void tapRow(RecyclerView list, int n, int i) {
        AppDriver.await(n + " rows", () -> list.getChildCount() >= n);
        list.getChildAt(i).performClick();
    }
}
