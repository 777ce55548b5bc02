/*
 * Builds the comment list outside any app screen. A bare AppCompatActivity inflates
 * common_viewpager_fragment, a CommunityCommentAdapter is set on its RecyclerView, and JSON parsed
 * by Gson fills it. layout measures at a fixed size so the rows exist as children to inspect. drag
 * sends a vertical gesture to the PtrClassicFrameLayout, then runs the main looper for a second so
 * its release and handler callbacks finish. One test checks the rows, the footer, child clicks,
 * and how the pull mode decides whether a pull up loads a page.
 */
package com.calladex.motherbook.ui.community.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.calladex.motherbook.R;
import com.calladex.motherbook.ui.community.bean.CommunityCommentBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The comment list as the community screens build it: the first commit's CommunityCommentAdapter
 * (rows and a footer row chosen by layout id) in the pull-to-refresh list layout, paged by a pull up
 * and reloaded by a pull down.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityCommentAdapterTest {

    /**
     * The anonymous TypeToken keeps the List element type for Gson. The unquoted keys and single
     * quotes parse because fromJson reads leniently.
     */
    private static List<CommunityCommentBean> comments(String json) {
        return new Gson().fromJson(json, new TypeToken<List<CommunityCommentBean>>() {
        }.getType());
    }

    /**
     * Twenty moves, 10 ms apart, split the distance evenly; 1200→300 moves 45 px per step, and the
     * up event comes at 300 ms.
     */
    private static void drag(View view, float fromY, float toY) {
        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        for (int i = 1; i <= 20; i++) {
            float y = fromY + (toY - fromY) * i / 20;
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 10, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 300, MotionEvent.ACTION_UP, 100, toY, 0));
        // Idling for a second lets the release animation and refreshComplete run before the next
        // check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Fixes the size at 480 by 1600 so the RecyclerView binds all its rows as children; idle then
     * runs posted work.
     */
    private static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 1600);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void rowsFooterChildClicksAndPullToRefreshAndLoadMore() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        View root = LayoutInflater.from(activity).inflate(R.layout.common_viewpager_fragment, null);
        activity.setContentView(root);
        PtrClassicFrameLayout pullToRefresh = root.findViewById(R.id.pull_to_refresh);
        RecyclerView dataRecycler = root.findViewById(R.id.data_recycler);
        dataRecycler.setLayoutManager(new LinearLayoutManager(activity));
        CommunityCommentAdapter adapter = new CommunityCommentAdapter(dataRecycler);
        dataRecycler.setAdapter(adapter);

        // The second comment has delete:true, which the adapter shows as the deleted text with its
        // delete button hidden.
        List<CommunityCommentBean> data = comments("[{commentId:'1',content:'first',replyNum:2,user:{userId:'7',nickName:'Ann'}},"
                + "{commentId:'2',content:'gone',delete:true,user:{userId:'8',nickName:'Bo'}}]");
        adapter.setData(data);
        layout(root);

        // Two comments and the footer, which has no bean.
        assertEquals(3, dataRecycler.getChildCount());
        View first = dataRecycler.getChildAt(0);
        assertEquals("Ann", ((TextView) first.findViewById(R.id.tv_user_name)).getText().toString());
        assertEquals("first", ((TextView) first.findViewById(R.id.tv_content)).getText().toString());
        // replyNum 2 becomes "查看2条回复".
        assertEquals("查看2条回复", ((TextView) first.findViewById(R.id.tv_to_reply)).getText().toString());
        View deleted = dataRecycler.getChildAt(1);
        assertEquals("这条评论已删除", ((TextView) deleted.findViewById(R.id.tv_content)).getText().toString());
        assertEquals(View.GONE, deleted.findViewById(R.id.tv_delete).getVisibility());
        View footer = dataRecycler.getChildAt(2);
        assertEquals(View.VISIBLE, footer.findViewById(R.id.item_finish).getVisibility());
        // Position 2 is the footer, which has no bean behind it.
        assertNull(adapter.getItem(2));

        // A tap on a registered child view reports that view and its row.
        int[] childClick = {-1, -1};
        adapter.setOnItemChildClickListener((parent, childView, position) -> {
            childClick[0] = childView.getId();
            childClick[1] = position;
        });
        // Even on the deleted comment the user name is a registered child; the listener gets that
        // view's id and row 1.
        deleted.findViewById(R.id.tv_user_name).performClick();
        assertEquals(R.id.tv_user_name, childClick[0]);
        assertEquals(1, childClick[1]);

        // Pull up at the end loads the next page, pull down at the top reloads, as the screens do.
        int[] refreshes = {0};
        // BOTH allows pulls in either direction. Each callback calls refreshComplete so the frame
        // returns to rest before the next drag.
        pullToRefresh.setMode(PtrFrameLayout.Mode.BOTH);
        pullToRefresh.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                data.addAll(comments("[{commentId:'3',content:'third',user:{userId:'9',nickName:'Cy'}}]"));
                adapter.notifyDataSetChanged();
                pullToRefresh.refreshComplete();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                refreshes[0]++;
                pullToRefresh.refreshComplete();
            }
        });
        // Dragging up from 1200 to 300 at the list's end loads more, so the count goes from 3 (two
        // comments and the footer) to 4. The new comment sits at index 2, before the footer.
        drag(pullToRefresh, 1200, 300);
        layout(root);
        assertEquals(4, adapter.getItemCount());
        assertEquals("third", ((TextView) dataRecycler.getChildAt(2).findViewById(R.id.tv_content)).getText().toString());

        // Dragging down from the top calls onRefreshBegin once and leaves the data as it was.
        drag(pullToRefresh, 300, 1200);
        assertEquals(1, refreshes[0]);

        // With only refreshing allowed (the last page), a pull up loads nothing more.
        pullToRefresh.setMode(PtrFrameLayout.Mode.REFRESH);
        drag(pullToRefresh, 1200, 300);
        assertEquals(4, adapter.getItemCount());
    }
}
