/*
 * Drives the diet list opened from the home tab. The screen has first-level sorts, second-level
 * tabs in a ViewPager of fragments, and two filter popups, and list reads the titles of the
 * current tab's rows. One test checks that an item opens KnowledgeDetailActivity with the diet
 * type and its id, and that a sort switches the second level. Another checks that the efficacy
 * filter narrows a list. The last checks that two filters picked back to back, without waiting,
 * leave only the list matching both.
 */
package com.calladex.motherbook.ui.food.diet.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.calladex.motherbook.AppDriver;
import com.calladex.motherbook.R;
import com.calladex.motherbook.ui.book.BookSteps;
import com.calladex.motherbook.ui.food.adapter.FoodTabAdapter;
import com.calladex.motherbook.ui.knowledge.detail.view.KnowledgeDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** 营养饮食 (opened from the home tab): diet sorts, their second level, the efficacy filter, an item's detail. */
@RunWith(RobolectricTestRunner.class)
public class FoodListActivityTest {

    /** The texts of the shown second-level tab's list. */
    private static String list(FoodListActivity screen) {
        // Reads the screen's viewPager field directly to get the tab adapter and the current page.
        FoodTabAdapter tabs = (FoodTabAdapter) screen.viewPager.getAdapter();
        // The shown tab's fragment must have its view created, or getView returns null.
        RecyclerView rows = tabs.getItem(screen.viewPager.getCurrentItem()).getView().findViewById(R.id.data_recycler);
        StringBuilder texts = new StringBuilder();
        // Only attached child views are read, so rows scrolled off screen would not appear in the
        // result.
        for (int i = 0; i < rows.getChildCount(); i++) {
            texts.append(((TextView) rows.getChildAt(i).findViewById(R.id.tv_title)).getText()).append('\n');
        }
        return texts.toString();
    }

    @Test
    public void sortsListTheirItemsWhichOpenTheDetail() throws Exception {
        AppDriver.login("13900004060");
        FoodListActivity screen = AppDriver.start(FoodListActivity.class);
        AppDriver.settle();
        String texts = AppDriver.texts(screen);
        // The first sort is selected at start, showing its second-level tabs, both filter labels
        // and the first item with its tag.
        assertTrue(texts, texts.contains("孕妇饮食\n儿童饮食\n汤羹\n主食\n功效选择\n食材选择\n猪肝菠菜汤\n补铁"));
        BookSteps.tap(screen, "猪肝菠菜汤");
        Intent detail = AppDriver.started();
        assertEquals(KnowledgeDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("DIET", detail.getStringExtra(KnowledgeDetailActivity.INTENT_TYPE));
        // The id travels as a string, 4 for this item.
        assertEquals("4", detail.getStringExtra(KnowledgeDetailActivity.INTENT_KNOWLEDGE_ID));

        BookSteps.tap(screen, "儿童饮食");
        // The second level switches to the children's sort's tab, whose list has one item.
        assertTrue(AppDriver.texts(screen).contains("孕妇饮食\n儿童饮食\n辅食\n"));
        assertEquals("蛋黄泥\n", list(screen));
    }

    @Test
    public void efficacyFilterNarrowsTheList() throws Exception {
        AppDriver.login("13900004061");
        FoodListActivity screen = AppDriver.start(FoodListActivity.class);
        AppDriver.settle();
        BookSteps.tap(screen, "主食");
        // Both staple items are listed before any filter.
        assertEquals("虾仁豆腐饭\n小米南瓜粥\n", list(screen));
        screen.findViewById(R.id.rl_option1).performClick();
        View options = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView efficacies = options.findViewById(R.id.rv_option);
        AppDriver.settle();
        // Three efficacy options are shown once the popup's list has loaded.
        assertEquals(3, efficacies.getAdapter().getItemCount());
        BookSteps.tap(efficacies, "补钙");
        assertEquals("虾仁豆腐饭\n", list(screen));
        // The filter label takes the picked efficacy's name.
        assertTrue(AppDriver.texts(screen).contains("补钙\n食材选择"));
    }

    /** Opens the filter's popup until its options are shown and closes it: its options. */
    private static View options(FoodListActivity screen, int filter) {
        // The first click opens the popup and the second closes it once its options have loaded,
        // so later picks can reuse these views.
        screen.findViewById(filter).performClick();
        View options = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        AppDriver.settle();
        screen.findViewById(filter).performClick();
        AppDriver.settle();
        return options;
    }

    @Test
    public void aFilterPickedWhileTheLastOneLoadsShowsOnlyItsOwnList() throws Exception {
        AppDriver.login("13900004062");
        FoodListActivity screen = AppDriver.start(FoodListActivity.class);
        AppDriver.settle();
        BookSteps.tap(screen, "主食");
        // Both popups are loaded and closed before the back-to-back picks below.
        View efficacies = options(screen, R.id.rl_option1);
        View ingredients = options(screen, R.id.rl_option2);
        // Reopens the efficacy popup; the pick and the ingredient clicks that follow do not settle
        // in between.
        screen.findViewById(R.id.rl_option1).performClick();
        AppDriver.settle();
        ((View) BookSteps.find(efficacies, "补钙").getParent()).performClick();
        // No settle between the picks, so the efficacy result is still pending when the ingredient
        // filter is picked.
        screen.findViewById(R.id.rl_option2).performClick();
        ((View) BookSteps.find(ingredients, "豆腐").getParent()).performClick();
        AppDriver.settle();
        // Only the item matching both picks remains, so the result of the earlier pick did not
        // take over the list.
        assertEquals("虾仁豆腐饭\n", list(screen));
    }
}
