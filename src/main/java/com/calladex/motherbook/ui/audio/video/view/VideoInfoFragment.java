/*
 * Shows a video album's course introduction and its special-features text in two text views. The
 * hosting screen passes both strings through newInstance, managerArguments reads them back from
 * the argument bundle, and init writes them into the views. This only works if the base class
 * calls managerArguments before init.
 */
package com.calladex.motherbook.ui.audio.video.view;

import android.os.Bundle;
import android.widget.TextView;

import com.calladex.motherbook.R;
import com.calladex.motherbook.base.BaseMvpFragment;
import com.calladex.motherbook.ui.audio.video.contract.IVideoInfoContract;
import com.calladex.motherbook.ui.audio.video.presenter.VideoInfoPresenter;

/**
 * 视频专辑: 课程简介 fragment
 */
public class VideoInfoFragment extends BaseMvpFragment<IVideoInfoContract.View, IVideoInfoContract.Presenter> implements IVideoInfoContract.View {

    TextView tvIntroduction;
    TextView tvSpecial;
    private String summury;
    private String special;

    /**
     * The keys "summury" and "special" must match the ones read in managerArguments.
     */
    public static VideoInfoFragment newInstance(String summury, String special) {
        Bundle args = new Bundle();
        args.putString("summury", summury);
        args.putString("special", special);
        VideoInfoFragment fragment = new VideoInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.audio_video_info_fragment;
    }

    @Override
    public void init() {
        // If the fragment was created without an argument bundle, both fields are still null here.
        tvSpecial.setText(special);
        tvIntroduction.setText(summury);
    }

    @Override
    protected void managerArguments() {
        // With no bundle, both strings keep their default null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            summury = bundle.getString("summury");
            special = bundle.getString("special");
        }
    }

    @Override
    public IVideoInfoContract.Presenter createPresenter() {
        return new VideoInfoPresenter();
    }

    @Override
    public IVideoInfoContract.View createView() {
        return this;
    }
}
