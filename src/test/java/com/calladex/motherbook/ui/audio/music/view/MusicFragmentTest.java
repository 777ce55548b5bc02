/*
 * Checks the radio page and the programme search against the stub catalogue. The page shows two
 * categories and three programmes. The second category opens its own page with its single
 * programme. Search refuses empty text and finds names that contain the typed text. A result
 * tapped while a repeated search runs leaves the list intact and the app running. All searches use
 * 小, which appears in two of the three programme names.
 */
package com.calladex.motherbook.ui.audio.music.view;

import static com.calladex.motherbook.AppDriver.follow;
import static com.calladex.motherbook.AppDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.calladex.motherbook.AppDriver;
import com.calladex.motherbook.R;
import com.calladex.motherbook.ui.audio.AudioSteps;
import com.calladex.motherbook.ui.audio.music.person.view.MusicPersonActivity;
import com.calladex.motherbook.ui.main.view.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The radio page: categories and programmes from the catalogue, a category's page, search. */
@RunWith(RobolectricTestRunner.class)
public class MusicFragmentTest {

    @Test
    public void radioPageListsCategoriesAndProgrammesAndOpensACategory() throws Exception {
        MainActivity main = AudioSteps.audioTab("13900007201", 2);
        RecyclerView categories = AudioSteps.onPage(main, 2, R.id.model_recycler);
        // Both lists load on their own, so the wait covers both counts together rather than one
        // after the other.
        AppDriver.await("programmes", () -> categories.getChildCount() == 2
                && ((RecyclerView) AudioSteps.onPage(main, 2, R.id.data_recycler)).getChildCount() == 3);
        assertTrue(texts(main).contains("睡前故事\n"));

        // Row 1 is the second category. Its page lists only its own programme, hence 节目(1), and
        // not 摇篮曲 from the other category.
        AudioSteps.tapRow(categories, 2, 1);
        MusicPersonActivity category = follow(MusicPersonActivity.class);
        AppDriver.await("the category's programmes", () -> texts(category).contains("小兔子乖乖"));
        String shown = texts(category);
        assertTrue(shown, shown.contains("王老师\n") && shown.contains("节目(1)"));
        assertFalse(shown.contains("摇篮曲"));
    }

    @Test
    public void searchFindsProgrammesByNameAndRefusesEmptyText() throws Exception {
        AppDriver.boot();
        MusicSearchActivity search = AppDriver.start(MusicSearchActivity.class);
        EditText text = search.findViewById(R.id.et_search);
        RecyclerView found = search.findViewById(R.id.data_recycler);
        // The search action fires with the field still empty.
        text.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppDriver.settle();
        assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());
        // With empty text nothing is searched, so the result list stays at zero items.
        assertEquals(0, found.getAdapter().getItemCount());

        text.setText("小");
        text.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Two of the three programmes contain 小, and 摇篮曲 does not.
        AppDriver.await("results", () -> found.getChildCount() == 2);
        String shown = texts(search);
        assertTrue(shown.contains("小夜曲") && shown.contains("小兔子乖乖") && !shown.contains("摇篮曲"));
    }

    @Test
    public void aResultTappedWhileTheSearchRunsAgainDoesNotStopTheApp() throws Exception {
        AppDriver.boot();
        MusicSearchActivity search = AppDriver.start(MusicSearchActivity.class);
        EditText text = search.findViewById(R.id.et_search);
        RecyclerView found = search.findViewById(R.id.data_recycler);
        text.setText("小");
        text.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppDriver.await("results", () -> found.getChildCount() == 2);
        // A second search is started and a result tapped before that search finishes.
        text.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        found.getChildAt(1).performClick();
        AppDriver.settle();
        // After settling, the list still holds the same two results, and the test ends without a
        // crash.
        assertEquals(2, found.getAdapter().getItemCount());
    }
}
