/*
 * Places a TextView second in a LinearLayout and wraps it, then checks that the LoadingLayout
 * takes its slot and layout params and becomes its parent. Next it switches to the error, empty
 * and content states. It checks the content's visibility in each, that the retry view calls the
 * listener once, and that the text set for the empty state is shown.
 */
package com.dl.common.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dl.common.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoadingLayoutTest {

    @Test
    public void wrapTakesTheViewsPlaceAndSwitchesStates() {
        Context context = RuntimeEnvironment.getApplication();
        LinearLayout parent = new LinearLayout(context);
        // This filler child puts the content at index 1, so the check below shows that wrap keeps
        // the view's position instead of appending.
        parent.addView(new TextView(context));
        TextView content = new TextView(context);
        // The zero height with weight 1 only survives if the same params object moves to the
        // wrapper, which assertSame checks below.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1);
        parent.addView(content, params);

        LoadingLayout layout = LoadingLayout.wrap(content);
        assertSame(layout, parent.getChildAt(1));
        assertSame(params, layout.getLayoutParams());
        assertSame(layout, content.getParent());
        assertEquals(View.VISIBLE, content.getVisibility());

        // A one-element array lets the lambda count clicks, since a lambda cannot change a local
        // int.
        int[] retries = {0};
        layout.setRetryListener(v -> retries[0]++);
        layout.showError();
        assertEquals(View.GONE, content.getVisibility());
        layout.findViewById(R.id.common_retry).performClick();
        assertEquals(1, retries[0]);

        layout.setEmptyText("还没有日记!");
        layout.showEmpty();
        TextView emptyText = layout.findViewById(R.id.common_empty_text);
        // The empty state is taken to be the parent of the empty text, because the tests check its
        // visibility and not the text view's.
        View emptyState = (View) emptyText.getParent();
        assertEquals(View.VISIBLE, emptyState.getVisibility());
        assertEquals("还没有日记!", emptyText.getText().toString());
        // Switching back must both show the content and hide the empty state that showEmpty
        // revealed.
        layout.showContent();
        assertEquals(View.VISIBLE, content.getVisibility());
        assertEquals(View.GONE, emptyState.getVisibility());
    }
}
