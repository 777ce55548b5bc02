/*
 * Base fragment that inflates its layout once, reuses it when the view is recreated, and binds it
 * with ButterKnife each time. managerArguments runs in onCreate only when arguments exist.
 * initView runs on every onCreateView, after mActivity and mContext are set.
 */
package com.dl.common.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

/**
 * Base of the fragments without a presenter: managerArguments reads the arguments in onCreate;
 * initView runs once the layout of getLayoutRes is inflated and bound.
 */
public abstract class BaseFragment extends Fragment {
    public Context mContext;
    public Activity mActivity;
    private View rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            managerArguments();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view outlives view recreation, so a fragment coming back from the back stack
        // keeps its views.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutRes(), container, false);
        }
        ButterKnife.bind(this, rootView);
        mActivity = getActivity();
        mContext = getContext();
        initView();
        return rootView;
    }

    public abstract int getLayoutRes();

    public abstract void initView();

    protected abstract void managerArguments();

    /**
     * Opens a screen with one string extra.
     */
    public void startActivity(Class<?> cls, String key, String value) {
        final Activity activity = getActivity();
        // Does nothing while the fragment is not attached to an activity.
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, cls);
        intent.putExtra(key, value);
        activity.startActivity(intent);
        // Plays the swipe-back forward transition after starting the screen.
        BGASwipeBackHelper.executeForwardAnim(activity);
    }
}
