/*
 * Wraps one view so a screen can switch between it and a loading, empty or error state. wrap swaps
 * a LoadingLayout into the view's place in its parent and makes the view a child of it. The three
 * state views are children too, so show can make exactly one child visible and hide the rest. The
 * empty state can be retexted or replaced by another layout, and the error state's retry button
 * forwards to a listener set at any time.
 */
package com.dl.common.widget;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dl.common.R;

/**
 * Takes the place of a view in its parent and shows, instead of it, a loading, empty or error
 * state (the error state has a retry button). It starts showing the view itself.
 */
public class LoadingLayout extends FrameLayout {
    /**
     * Set only by wrap. A layout made through the constructor alone keeps null here, and
     * showContent then hides every child.
     */
    private View contentView;
    private final View loadingView;
    private View emptyView;
    private final View errorView;
    /**
     * Read at click time, so it may be set before or after the layout is shown.
     */
    private OnClickListener retryListener;

    public LoadingLayout(Context context) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated unattached and added below, so each XML root keeps its own layout params inside
        // this FrameLayout.
        loadingView = inflater.inflate(R.layout.common_loading_progress, this, false);
        emptyView = inflater.inflate(R.layout.common_loading_empty, this, false);
        errorView = inflater.inflate(R.layout.common_loading_error, this, false);
        errorView.findViewById(R.id.common_retry).setOnClickListener(v -> {
            if (retryListener != null) {
                retryListener.onClick(v);
            }
        });
        // Children start as loading, empty and error, all visible; wrap puts the content at index
        // 0 and then hides the states.
        addView(loadingView);
        addView(emptyView);
        addView(errorView);
    }

    /**
     * Wraps the content view of the activity.
     */
    public static LoadingLayout wrap(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The first child of android.R.id.content is the view given to setContentView, so this
        // must run after that call.
        return wrap(content.getChildAt(0));
    }

    /**
     * Puts a LoadingLayout in the view's place (same index and layout params) and the view in it.
     */
    public static LoadingLayout wrap(View view) {
        LoadingLayout layout = new LoadingLayout(view.getContext());
        ViewGroup.LayoutParams params = view.getLayoutParams();
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(view);
            // Removing and re-adding at the same index with the old params keeps the sibling
            // order, and the parent lays out the wrapper as it did the view.
            parent.removeViewAt(index);
            parent.addView(layout, index, params);
        }
        // a view sized by its parent (match_parent or a weight) fills the layout
        int width = params != null && params.width == ViewGroup.LayoutParams.WRAP_CONTENT
                ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT;
        int height = params != null && params.height == ViewGroup.LayoutParams.WRAP_CONTENT
                ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT;
        layout.contentView = view;
        // Index 0 keeps the content under the state views in drawing order.
        layout.addView(view, 0, new LayoutParams(width, height));
        // Without this the three state views, visible since construction, would cover the content.
        layout.showContent();
        return layout;
    }

    public LoadingLayout setRetryListener(OnClickListener listener) {
        retryListener = listener;
        return this;
    }

    public LoadingLayout setEmptyText(String text) {
        TextView textView = emptyView.findViewById(R.id.common_empty_text);
        if (textView != null) {
            textView.setText(text);
        }
        return this;
    }

    public LoadingLayout setEmptyImage(int drawableRes) {
        ImageView imageView = emptyView.findViewById(R.id.common_empty_img);
        if (imageView != null) {
            imageView.setImageResource(drawableRes);
        }
        return this;
    }

    public LoadingLayout setRetryText(String text) {
        ((TextView) errorView.findViewById(R.id.common_retry)).setText(text);
        return this;
    }

    /**
     * Shows the given layout as the empty state.
     */
    public LoadingLayout setEmpty(int layoutRes) {
        // The new view goes back at the old index and is hidden at once, so the current state does
        // not change. Later setEmptyText and setEmptyImage look up their ids in the new layout and
        // do nothing if it lacks them.
        int index = indexOfChild(emptyView);
        removeView(emptyView);
        emptyView = LayoutInflater.from(getContext()).inflate(layoutRes, this, false);
        addView(emptyView, index);
        emptyView.setVisibility(GONE);
        return this;
    }

    public void showLoading() {
        show(loadingView);
    }

    public void showContent() {
        show(contentView);
    }

    public void showEmpty() {
        show(emptyView);
    }

    public void showError() {
        show(errorView);
    }

    /**
     * The content view is one of the children, so showing any state hides it and showContent hides
     * all states.
     */
    private void show(View shown) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(child == shown ? VISIBLE : GONE);
        }
    }
}
