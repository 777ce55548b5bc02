/*
 * Tests the knowledge tab of the main screen: its category tabs and item lists, opening an item,
 * reordering categories by dragging in the manager, and paging. The helpers read the whole
 * activity text and cut it after the "知识\n" tab label, so tabs and rows are compared as one
 * newline-joined string. The manager test inserts a category into the stub server and removes it
 * in a finally block. The paging test adds ten items and removes them the same way, so later tests
 * see the server data as it was.
 */
package com.calladex.motherbook.ui.knowledge.fragment.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.calladex.motherbook.AppDriver;
import com.calladex.motherbook.R;
import com.calladex.motherbook.server.Store;
import com.calladex.motherbook.server.StubServer;
import com.calladex.motherbook.ui.book.BookSteps;
import com.calladex.motherbook.ui.knowledge.channel.KnowledgeChannelActivity;
import com.calladex.motherbook.ui.knowledge.detail.view.KnowledgeDetailActivity;
import com.calladex.motherbook.ui.main.view.MainActivity;
import com.dl.common.adapter.TabPageIndicatorAdapter;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The knowledge tab: category tabs (the server's, in the user's stored order), their lists, the category manager. */
@RunWith(RobolectricTestRunner.class)
public class KnowledgeFragmentTest {

    private static String tabs(View knowledge) {
        String texts = AppDriver.texts((android.app.Activity) knowledge.getContext());
        // The cut starts three characters after the label's index, the length of "知识\n". If the
        // label is missing, indexOf gives -1 and the cut starts at index 2.
        return texts.substring(texts.indexOf("知识\n") + 3);
    }

    /** The read count the list shows under the item's title. */
    private static int reads(View knowledge, String title) {
        String rows = tabs(knowledge);
        // The count is on the line after the title. For "孕期如何补钙\n37次阅读\n…", the cut skips the
        // title and its newline, and 37 is parsed from the text before "次阅读".
        String count = rows.substring(rows.indexOf(title + "\n") + title.length() + 1);
        return Integer.parseInt(count.substring(0, count.indexOf("次阅读")));
    }

    @Test
    public void categoryListsOpenTheirItems() throws Exception {
        MainActivity main = AppDriver.login("13900004040");
        View knowledge = BookSteps.tab(main, R.id.ll_knowledge, 3);
        String rows = tabs(knowledge);
        assertTrue(rows, rows.startsWith("孕期知识\n育儿知识\n孕早期要注意什么\n") && rows.contains("孕期如何补钙"));
        int reads = reads(knowledge, "孕期如何补钙");
        BookSteps.tap(knowledge, "孕期如何补钙");
        // The tap starts the detail screen with the item's type and id, and the list's read count
        // for that item goes up by one.
        Intent detail = AppDriver.started();
        assertEquals(KnowledgeDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("SCIENCE", detail.getStringExtra(KnowledgeDetailActivity.INTENT_TYPE));
        assertEquals("3", detail.getStringExtra(KnowledgeDetailActivity.INTENT_KNOWLEDGE_ID));
        assertEquals(reads + 1, reads(knowledge, "孕期如何补钙"));
    }

    private static void touch(View view, int action, float x, float y) {
        // Each event uses the current time for both its down time and its event time, and is
        // followed by 50 ms of looper time so the touches are spaced apart.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Long-presses the first cell and drags it past the second. */
    private static void dragFirstPastSecond(RecyclerView cells) {
        View first = cells.getChildAt(0);
        View second = cells.getChildAt(1);
        float x = first.getLeft() + first.getWidth() / 2f;
        float y = first.getTop() + first.getHeight() / 2f;
        touch(cells, MotionEvent.ACTION_DOWN, x, y);
        // Holding the pointer down for one second of looper time makes the press a long press
        // before any move arrives.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Ten moves carry the pointer from the first cell's centre to the second cell's right
        // edge. With x at 50 and the right edge at 200, step 1 lands at 65 and step 10 at 200.
        for (int step = 1; step <= 10; step++) {
            touch(cells, MotionEvent.ACTION_MOVE, x + (second.getRight() - x) * step / 10f, y);
        }
        touch(cells, MotionEvent.ACTION_UP, second.getRight(), y);
    }

    @Test
    public void managerOrderIsKeptAndNewServerCategoriesFollowIt() throws Exception {
        AppDriver.login("13900004041");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        View knowledge = BookSteps.tab(main.get(), R.id.ll_knowledge, 3);
        knowledge.findViewById(R.id.iv_manager).performClick();
        KnowledgeChannelActivity manager = AppDriver.follow(KnowledgeChannelActivity.class);
        BookSteps.tap(manager, "管理");
        dragFirstPastSecond(manager.findViewById(R.id.rv_channel));
        BookSteps.tap(manager, "完成");
        // Finishing the manager and then pausing and resuming the main screen gives the knowledge
        // tab a resume in which it shows the saved order.
        manager.finish();
        main.pause().resume();
        AppDriver.settle();
        assertTrue(tabs(knowledge), tabs(knowledge).startsWith("育儿知识\n孕期知识\n新生儿黄疸\n"));

        // an operator adds a category: it comes after the user's own order
        Store.Table categories = StubServer.running().store.table("classify");
        Map<String, Object> added = new LinkedHashMap<>();
        added.put("classifyId", "203");
        added.put("classifyName", "胎教知识");
        added.put("classifyType", "SCIENCE");
        // The category is inserted after the user has saved an order, so it must appear after the
        // two ordered categories.
        categories.insert(added);
        try {
            MainActivity again = AppDriver.start(MainActivity.class);
            assertTrue(tabs(BookSteps.tab(again, R.id.ll_knowledge, 3)).startsWith("育儿知识\n孕期知识\n胎教知识\n"));
        } finally {
            // Removal runs in finally so the added row does not remain for later tests when the
            // assertion fails.
            categories.remove(added);
        }
    }

    @Test
    public void aCategoryPagesByTen() throws Exception {
        // items starts null and is set inside the try. If login throws first, added is still empty
        // and the finally loop never touches items.
        Store.Table items = null;
        java.util.List<Map<String, Object>> added = new java.util.ArrayList<>();
        try {
            MainActivity main = AppDriver.login("13900004042");
            items = StubServer.running().store.table("publicities", "graphicPublicityId");
            for (int i = 0; i < 10; i++) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("graphicType", "SCIENCE");
                item.put("oneType", "202");
                item.put("titleName", "育儿第" + i + "篇");
                added.add(items.insert(item));
            }
            View knowledge = BookSteps.tab(main, R.id.ll_knowledge, 3);
            BookSteps.tap(knowledge, "育儿知识");
            ViewPager pager = knowledge.findViewById(R.id.viewpager);
            View page = ((TabPageIndicatorAdapter) pager.getAdapter()).getItem(1).getView();
            RecyclerView rows = page.findViewById(R.id.data_recycler);
            // The first page shows ten rows. Scrolling to the last row and pulling loads the next
            // page, and a count of eleven means that page brought one more item.
            assertEquals(10, rows.getAdapter().getItemCount());
            rows.scrollToPosition(9);
            AppDriver.settle();
            AppDriver.pull(page.findViewById(R.id.pull_to_refresh), 400, 100);
            assertEquals(11, rows.getAdapter().getItemCount());
        } finally {
            for (Map<String, Object> item : added) {
                items.remove(item);
            }
        }
    }
}
