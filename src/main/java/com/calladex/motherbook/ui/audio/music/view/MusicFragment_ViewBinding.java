/*
 * Butter Knife view binding for MusicFragment. The constructor looks up each bound view by id in
 * the given root and writes it into the fragment's package-visible fields. It fails on a missing
 * view or a view of the wrong type. unbind clears the same fields so the fragment drops its
 * references to the views.
 */
package com.calladex.motherbook.ui.audio.music.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.dl.common.widget.PageIndicator;
import com.calladex.motherbook.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * Holds the fragment only between binding and unbind; a null target marks the bindings as cleared.
 */
public class MusicFragment_ViewBinding implements Unbinder {
    private MusicFragment target;

    @UiThread
    public MusicFragment_ViewBinding(MusicFragment target, View source) {
        this.target = target;

        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ConvenientBanner.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", PageIndicator.class);
        target.dataRecycler = Utils.findRequiredViewAsType(source, R.id.data_recycler, "field 'dataRecycler'", RecyclerView.class);
        target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'pullToRefresh'", PtrClassicFrameLayout.class);
        target.modelRecycler = Utils.findRequiredViewAsType(source, R.id.model_recycler, "field 'modelRecycler'", RecyclerView.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MusicFragment target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSearch = null;
        target.banner = null;
        target.indicator = null;
        target.dataRecycler = null;
        target.pullToRefresh = null;
        target.modelRecycler = null;
        target.llEmpty = null;
    }
}
