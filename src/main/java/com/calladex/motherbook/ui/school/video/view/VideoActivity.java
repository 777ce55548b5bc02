/*
 * Shows one video's details and plays it. init reads a VideoBean from the intent extra "model",
 * fills the title, tag, enrolment count, schedule and questionnaire entry, then builds and starts
 * the player. A successful return from the sign-up screen (request 104) marks the user enrolled
 * locally. A "refresh_question" event marks the questionnaire answered. Either change sets isNeed,
 * and onDestroy then posts "refresh_video". isPlay and isPause decide whether rotation is passed
 * to the player.
 */
package com.calladex.motherbook.ui.school.video.view;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dl.common.bean.MsgEvent;
import com.dl.common.manager.ClickManager;
import com.dl.common.utils.TimeUtil;
import com.dl.common.widget.ReboundScrollView;
import com.calladex.motherbook.R;
import com.calladex.motherbook.base.BaseMvpActivity;
import com.calladex.motherbook.ui.school.adapter.HeadImageAdapter;
import com.calladex.motherbook.ui.school.apply.view.SchoolApplyActivity;
import com.calladex.motherbook.ui.school.bean.VideoBean;
import com.calladex.motherbook.ui.school.questionnaire.view.QuestionnaireActivity;
import com.calladex.motherbook.ui.school.result.view.QuestionnaireResultActivity;
import com.calladex.motherbook.ui.school.video.contract.IVideoContract;
import com.calladex.motherbook.ui.school.video.presenter.VideoPresenter;
import com.jaeger.library.StatusBarUtil;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 视频详情页
 */
public class VideoActivity extends BaseMvpActivity<IVideoContract.View, IVideoContract.Presenter> implements IVideoContract.View {

    RecyclerView headRecycler;
    ReboundScrollView scrollView;
    LinearLayout rootLayout;
    LinearLayout llQuestionnaire;
    StandardGSYVideoPlayer detailPlayer;
    TextView tvApply;
    TextView tvTag;
    TextView tvTitle;
    TextView tvTime;
    TextView tvPersonCount;
    TextView tvIntroduction;
    TextView tvEmpty;
    TextView tvCount;

    private VideoBean mVideoBean;
    private OrientationUtils orientationUtils;
    /**
     * isPlay becomes true once the video is prepared. Together with isPause, it gates rotation
     * handling.
     */
    private boolean isPause;
    private boolean isPlay;
    /**
     * True once sign-up or answering changed data during this visit; onDestroy checks it before
     * posting "refresh_video".
     */
    private boolean isNeed;
    /**
     * Local copy of the enrolment count, incremented after a successful sign-up without reloading
     * the bean.
     */
    private int mPersonCount;

    @Override
    public int getContentViewId() {
        return R.layout.school_video_activity;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        StatusBarUtil.setColorForSwipeBack(this, color(R.color.black), 50);
        // Callers must pass a VideoBean under "model"; every later step dereferences mVideoBean.
        mVideoBean = (VideoBean) getIntent().getSerializableExtra("model");

        // initGsy runs last because it ends by starting playback.
        initList();
        setInfo();
        listener();
        initGsy();
    }

    /**
     * 设置信息
     */
    private void setInfo() {
        tvTitle.setText(mVideoBean.getTitle());

        String type = mVideoBean.getType();
        // An empty type hides the tag. The three known categories each get their own background,
        // and any other text falls back to the fourth.
        if(TextUtils.isEmpty(type))
            tvTag.setVisibility(View.GONE);
        else{
            tvTag.setVisibility(View.VISIBLE);
            tvTag.setText(type);

            switch (type) {
                case "备孕":
                    tvTag.setBackgroundResource(R.drawable.tag_color_main1);
                    break;
                case "孕产":
                    tvTag.setBackgroundResource(R.drawable.tag_color_main2);
                    break;
                case "育儿":
                    tvTag.setBackgroundResource(R.drawable.tag_color_main3);
                    break;
                default:
                    tvTag.setBackgroundResource(R.drawable.tag_color_main4);
                    break;
            }
        }
        if(!TextUtils.isEmpty(mVideoBean.getIntroduce()))
            tvIntroduction.setText(mVideoBean.getIntroduce());

        mPersonCount = mVideoBean.getScheduleNum();
        // The label is built from mPersonCount, so onActivityResult can redraw it after
        // incrementing.
        tvPersonCount.setText("历史报名 " + mPersonCount + " 人");

        // If either schedule bound is empty there is nothing to sign up for, so the apply button
        // is hidden.
        if(TextUtils.isEmpty(mVideoBean.getMinStartTime()) || TextUtils.isEmpty(mVideoBean.getMaxEndTime())) {
            //暂无档期
            tvTime.setText("暂无档期");
            tvApply.setVisibility(View.GONE);
        }else {
            long interval = TimeUtil.getInterval(mVideoBean.getMaxEndTime());
            // A non-positive interval to the end time counts as an ended schedule, and sign-up is
            // hidden.
            if(interval <= 0) {
                tvTime.setText("档期已结束");
                tvApply.setVisibility(View.GONE);
            }else {
                tvApply.setVisibility(View.VISIBLE);
                tvTime.setText(TimeUtil.timeFormat(mVideoBean.getMinStartTime(), "yyyy-MM-dd HH:mm:ss")
                        + "-" + TimeUtil.timeFormat(mVideoBean.getMaxEndTime(), "yyyy-MM-dd HH:mm:ss") + " 结束");

                // isSignUp 1 means already enrolled, so the button is disabled and grayed. Any
                // other value leaves it active.
                if(mVideoBean.getIsSignUp() == 1) {
                    tvApply.setEnabled(false);
                    tvApply.setText("已报名");
                    tvApply.setBackgroundResource(R.mipmap.button_gray_color_img);
                }else {
                    tvApply.setEnabled(true);
                    tvApply.setText("我要报名");
                    tvApply.setBackgroundResource(R.mipmap.button_main_color_img);
                }
            }
        }

        // A positive count shows the entry with that number; zero or less shows the empty text
        // instead.
        if (mVideoBean.getQuestionnaireNum() > 0) {
            tvEmpty.setVisibility(View.GONE);
            llQuestionnaire.setVisibility(View.VISIBLE);
            tvCount.setText("" + mVideoBean.getQuestionnaireNum());
        } else {
            tvEmpty.setVisibility(View.VISIBLE);
            llQuestionnaire.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化播放器
     */
    private void initGsy() {
        // Rotation handling starts disabled and is only enabled in onPrepared, so turning the
        // device before the video is ready has no effect.
        orientationUtils = new OrientationUtils(this, detailPlayer);
        orientationUtils.setEnable(false);

        GSYVideoOptionBuilder builder = new GSYVideoOptionBuilder();
        // The stream address is a fixed prefix plus getVideoData(). Auto-rotation is off, and
        // full-screen changes go through orientationUtils.
        builder.setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setAutoFullWithSize(true)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setCacheWithPlay(true)
                .setVideoTitle(mVideoBean.getTitle())
                .setUrl("http://api.videohost.example/" + mVideoBean.getVideoData())
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        orientationUtils.setEnable(true);
                        // From here on, onConfigurationChanged reacts to rotation.
                        isPlay = true;
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        // Leaving full screen returns the orientation helper to portrait.
                        super.onQuitFullscreen(url, objects);
                        if (orientationUtils != null)
                            orientationUtils.backToProtVideo();
                    }
                }).setLockClickListener((view, lock) -> {
            // Locking the player turns rotation handling off, and unlocking turns it back on.
            if (orientationUtils != null)
                //配合下方的onConfigurationChanged
                orientationUtils.setEnable(!lock);
        }).build(detailPlayer);

        //设置全屏按键功能
        detailPlayer.getFullscreenButton().setOnClickListener(view -> {
            //直接横屏
            orientationUtils.resolveByClick();
            //第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
            detailPlayer.startWindowFullscreen(mActivity, true, true);
        });
        //设置返回按键功能
        detailPlayer.getBackButton().setOnClickListener(view -> mSwipeBackHelper.backward());
        // Playback starts as soon as the screen opens.
        detailPlayer.startPlayLogic();
    }

    /**
     * 初始化列表
     */
    private void initList() {
        // Three empty strings give the head-image adapter three items; what each one shows is up
        // to the adapter.
        List<String> list = new ArrayList<>();
        list.add("");
        list.add("");
        list.add("");
        HeadImageAdapter adapter = new HeadImageAdapter(headRecycler);
        headRecycler.setAdapter(adapter);
        adapter.setData(list);
    }

    private void listener() {
        ClickManager.getInstance().singleClick(tvApply, () -> {
            // Request code 104 is matched in onActivityResult to mark the user as enrolled. The
            // video id is sent as a string.
            Intent intent = new Intent(mActivity, SchoolApplyActivity.class);
            intent.putExtra("videoId", "" + mVideoBean.getVideoId());
            mSwipeBackHelper.forward(intent, 104);
        });
        ClickManager.getInstance().singleClick(llQuestionnaire, () -> {
            Intent intent = new Intent();
            //0：未答题；1：已答题
            if (mVideoBean.getIsAnswer() == 1)
                intent.setClass(mActivity, QuestionnaireResultActivity.class);
            else
                intent.setClass(mActivity, QuestionnaireActivity.class);
            // Both target screens receive the video id as a string.
            intent.putExtra("videoId", "" + mVideoBean.getVideoId());
            mSwipeBackHelper.forward(intent);
        });
    }

    @Override
    public boolean isSupportSwipeBack() {
        // Swipe-back is allowed only when backFromWindowFull returns false, that is, when no
        // full-screen player window was closed by this check.
        return !GSYVideoManager.backFromWindowFull(this);
    }

    @Override
    public IVideoContract.Presenter createPresenter() {
        return new VideoPresenter();
    }

    @Override
    public IVideoContract.View createView() {
        return this;
    }

    @Override
    public void onBackPressed() {
        if (orientationUtils != null) {
            // Portrait is restored first. If a full-screen window is then closed, the back press
            // is consumed and the activity stays open.
            orientationUtils.backToProtVideo();
        }
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        // getCurrentPlayer is used so that a full-screen player, if one is showing, is the one
        // paused.
        detailPlayer.getCurrentPlayer().onVideoPause();
        super.onPause();
        // Setting isPause makes onConfigurationChanged ignore rotation while the screen is in the
        // background.
        isPause = true;
    }

    @Override
    protected void onResume() {
        detailPlayer.getCurrentPlayer().onVideoResume(false);
        super.onResume();
        // Cleared on every resume, so rotation handling comes back once playback has been
        // prepared.
        isPause = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Released whether or not it was prepared, so a stream still loading stops too.
        detailPlayer.getCurrentPlayer().release();
        if (orientationUtils != null)
            orientationUtils.releaseListener();

        // Posted only if sign-up or answering changed something during this visit.
        if(isNeed)
            EventBus.getDefault().post(new MsgEvent("refresh_video"));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Rotation is forwarded only when the video is prepared and the screen is not paused.
        // Otherwise the configuration change just reaches the superclass.
        super.onConfigurationChanged(newConfig);
        //如果旋转了就全屏
        if (isPlay && !isPause)
            detailPlayer.onConfigurationChanged(this, newConfig, orientationUtils, true, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to request 104 updates the screen. For example, a count of 12
        // becomes 13, the button turns into a disabled gray "已报名", and isNeed is set.
        if(requestCode == 104 && resultCode == RESULT_OK) {
            tvApply.setEnabled(false);
            tvApply.setText("已报名");
            tvApply.setBackgroundResource(R.mipmap.button_gray_color_img);
            isNeed = true;
            mPersonCount++;
            tvPersonCount.setText("历史报名 " + mPersonCount + " 人");
        }
    }

    @Override
    public void onEvent(MsgEvent event) {
        super.onEvent(event);
        // Marking the bean answered makes the next tap on the questionnaire entry open the result
        // screen instead of the questionnaire.
        if(event.getRequest().equals("refresh_question")){
            mVideoBean.setIsAnswer(1);
            isNeed = true;
        }
    }
}
