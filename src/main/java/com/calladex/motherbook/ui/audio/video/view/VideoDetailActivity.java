/*
 * Shows one video with its player, title, counts and introduction. init picks how the video
 * arrives: a handed-over VideoDetailBean goes straight to setDetail, while an id makes the
 * presenter fetch a lecture or center detail, which comes back through the matching setDetail.
 * Both paths end in play, which builds the player and sets isPlay, and the lifecycle methods only
 * touch the player once that flag is set. Collecting goes out in onClick and comes back in
 * collectSuccess, which updates mVideoBean, the screen and the result.
 */
package com.calladex.motherbook.ui.audio.video.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dl.common.manager.GlideManager;
import com.dl.common.utils.TimeUtil;
import com.dl.common.utils.ToastUtil;
import com.calladex.motherbook.R;
import com.calladex.motherbook.base.BaseMvpActivity;
import com.calladex.motherbook.ui.audio.bean.CenterVideoDetailBean;
import com.calladex.motherbook.ui.audio.bean.VideoDetailBean;
import com.calladex.motherbook.ui.audio.video.contract.IVideoDetailContract;
import com.calladex.motherbook.ui.audio.video.presenter.VideoDetailPresenter;
import com.calladex.motherbook.ui.community.bean.CollectBean;
import com.calladex.motherbook.ui.knowledge.detail.view.KnowledgeDetailActivity;
import com.calladex.motherbook.util.UserInfoUtils;
import com.calladex.motherbook.util.WxShareUtil;
import com.calladex.motherbook.widget.ShareDialog;
import com.calladex.motherbook.widget.ShareListener;
import com.calladex.motherbook.widget.switchplay.SwitchUtil;
import com.calladex.motherbook.widget.switchplay.SwitchVideo;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * Plays one video with its title, counts and introduction. Callers hand over the video itself
 * ("model"), a lecture video id ("video_id", type 2) or a center course id ("id", type 1). A
 * lecture video can be collected (the result goes back as RESULT_PERSONAL_COLLECT with "status")
 * and shared; watching it is recorded.
 */
public class VideoDetailActivity extends BaseMvpActivity<IVideoDetailContract.View, IVideoDetailContract.Presenter> implements IVideoDetailContract.View {

    /**
     * Its play state can be taken over from a list row through SwitchUtil.clonePlayState in play.
     */
    SwitchVideo detailPlayer;
    TextView tvTitle;
    TextView tvInfo;
    TextView tvIntroduction;
    ImageView ivCollect;
    TextView tvCollect;

    /**
     * Set only by the lecture setDetail; for a center course it stays null, so onClick ignores
     * collect and share.
     */
    private VideoDetailBean mVideoBean;
    /**
     * Becomes true only in play, so onPause, onResume and onDestroy skip a player that was never
     * built.
     */
    private boolean isPlay;
    private IWXAPI iwxapi;
    /**
     * Decoded on the first share and reused for later ones.
     */
    private Bitmap wxThumb;

    /**
     * Opens the detail from a list row whose player is running; the row's player moves over as the
     * shared element.
     */
    public static void startTActivity(Activity activity, View transitionView, VideoDetailBean bean) {
        Intent intent = new Intent(activity, VideoDetailActivity.class);
        intent.putExtra("model", bean);
        // The "video" name pairs transitionView with the view in the new screen that carries the
        // same transition name.
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, transitionView, "video");
        ActivityCompat.startActivity(activity, intent, options.toBundle());
    }

    @Override
    public int getContentViewId() {
        return R.layout.audio_video_detail_activity;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Created before any share so the dialog's callbacks can use it.
        iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        Intent intent = getIntent();
        VideoDetailBean model = (VideoDetailBean) intent.getSerializableExtra("model");
        // A handed-over bean needs no request and is shown at once.
        if (model != null) {
            setDetail(model);
        } else if (intent.getIntExtra("type", 0) == 1) {
            // Center courses are neither collected nor recorded.
            findViewById(R.id.ll_collect).setVisibility(View.GONE);
            // The extra "pc" argument picks the presenter's center-course request, whose answer
            // comes back through setDetail(CenterVideoDetailBean).
            mPresenter.getDetail(intent.getStringExtra("id"), UserInfoUtils.getUid(mActivity), "pc");
        } else {
            // Any type other than 1, a missing one included since it defaults to 0, is taken as a
            // lecture video.
            mPresenter.getDetail(intent.getStringExtra("video_id"), UserInfoUtils.getUid(mActivity));
        }
    }

    @Override
    public void setDetail(VideoDetailBean bean) {
        // A null answer leaves the screen empty and isPlay false.
        if (bean == null) return;
        mVideoBean = bean;
        tvTitle.setText(bean.getName());
        tvIntroduction.setText(bean.getIntroduce());
        showInfo();
        showCollect(bean.isFavoriteStatus());
        // The bean's url is appended to a fixed base address, so it has to be a path relative to
        // it.
        play("http://api.video-host.example/" + bean.getUrl(), bean.getName(), bean.getFrontCover());
        Map<String, String> map = new HashMap<>();
        map.put("userId", UserInfoUtils.getUid(mActivity));
        map.put("knowledgePropagandaVideoId", bean.getKnowledgePropagandaVideoId());
        // A watch record is sent on every call, the handed-over bean included.
        mPresenter.addRecord(map);
    }

    @Override
    public void setDetail(CenterVideoDetailBean bean) {
        if (bean == null) return;
        tvTitle.setText(bean.getTitle());
        tvIntroduction.setText(bean.getSummury());
        // Center courses show only the play count; they have no collect count.
        tvInfo.setText("播放" + TimeUtil.formatPlayCount(bean.getPlayCount()) + "次");
        play("http://api.video-host.example/" + bean.getVideourl(), bean.getTitle(), bean.getImageurl());
    }

    private void showInfo() {
        // The collect count is shown as the raw number, unlike the formatted play count.
        tvInfo.setText("播放" + TimeUtil.formatPlayCount(mVideoBean.getPlayCount() + mVideoBean.getRealPlayCount())
                + "次  收藏" + mVideoBean.getCollectionNum() + "次");
    }

    private void showCollect(boolean collected) {
        ivCollect.setImageResource(collected ? R.mipmap.icon_collected : R.mipmap.icon_collect);
        tvCollect.setText(collected ? "已收藏" : "收藏");
    }

    private void play(String url, String title, String cover) {
        // The cover shows in this view until the video starts.
        ImageView thumb = new ImageView(mActivity);
        thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        GlideManager.loadImage1_1(mActivity, cover, thumb);
        // The options are built into detailPlayer on every call, so a later call replaces the url,
        // title and cover.
        new GSYVideoOptionBuilder()
                .setIsTouchWiget(true)
                .setThumbImageView(thumb)
                .setUrl(url)
                .setVideoTitle(title)
                .setCacheWithPlay(false)
                .setRotateViewAuto(true)
                .setLockLand(true)
                .setShowFullAnimation(true)
                .setNeedLockFull(true)
                .build(detailPlayer);
        // Full screen is started by hand here instead of the player's own button handling.
        detailPlayer.getFullscreenButton().setOnClickListener(view -> detailPlayer.startWindowFullscreen(mActivity, true, true));
        // The player's back arrow leaves the screen the same way as the swipe-back helper.
        detailPlayer.getBackButton().setOnClickListener(view -> mSwipeBackHelper.backward());
        // A video handed over by a playing list row goes on where the row was.
        SwitchUtil.clonePlayState(detailPlayer);
        // Starting only when the cloned state is not already playing keeps a handed-over video
        // from restarting at zero.
        if (!detailPlayer.isInPlayingState()) {
            detailPlayer.startPlayLogic();
        }
        isPlay = true;
    }

    public void onClick(View view) {
        if (mVideoBean == null) return;
        switch (view.getId()) {
            case R.id.ll_collect:
                Map<String, String> map = new HashMap<>();
                map.put("userId", UserInfoUtils.getUid(mActivity));
                map.put("identityId", mVideoBean.getKnowledgePropagandaVideoId());
                map.put("types", "VIDEO");
                // Asks for the opposite of the current state; the bean changes in collectSuccess.
                map.put("favoriteStatus", String.valueOf(!mVideoBean.isFavoriteStatus()));
                mPresenter.collect(map);
                break;
            case R.id.ll_share:
                if (wxThumb == null) {
                    wxThumb = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_logo, null);
                }
                String webUrl = "http://share.media-host.example?knowledgePropagandaVideoId=" + mVideoBean.getKnowledgePropagandaVideoId();
                new ShareDialog(this, new ShareListener() {
                    @Override
                    public void onWxCircle() {
                        // The first number, 2 here and 1 in onWxFriend, is the only difference
                        // between the two share targets.
                        WxShareUtil.shareToWX(iwxapi, 2, webUrl, "这个视频值得你看一看!", mVideoBean.getName(), wxThumb);
                    }

                    @Override
                    public void onWxFriend() {
                        WxShareUtil.shareToWX(iwxapi, 1, webUrl, "这个视频值得你看一看!", mVideoBean.getName(), wxThumb);
                    }
                }).show();
                break;
        }
    }

    @Override
    public void collectSuccess(CollectBean collectBean) {
        boolean status = collectBean.getFavoriteStatus();
        ToastUtil.success(status ? "收藏成功" : "已取消收藏");
        // The count moves only when the answer flips the state: with collectionNum 10, false to
        // true gives 11, while an answer repeating the old state leaves 10.
        if (status != mVideoBean.isFavoriteStatus()) {
            mVideoBean.setCollectionNum(mVideoBean.getCollectionNum() + (status ? 1 : -1));
        }
        // Must come after the comparison above, or the count would never change.
        mVideoBean.setFavoriteStatus(status);
        showCollect(status);
        showInfo();
        Intent intent = new Intent();
        intent.putExtra("status", status);
        // Set on each success, so the caller sees the last status when this screen finishes.
        setResult(KnowledgeDetailActivity.RESULT_PERSONAL_COLLECT, intent);
    }

    @Override
    public IVideoDetailContract.Presenter createPresenter() {
        return new VideoDetailPresenter();
    }

    @Override
    public IVideoDetailContract.View createView() {
        return this;
    }

    @Override
    public boolean isSupportSwipeBack() {
        // Swipe-back is refused when a full-screen player was showing, and that same call has
        // already left full screen.
        return !GSYVideoManager.backFromWindowFull(this);
    }

    @Override
    public void onBackPressed() {
        // Back leaves full screen first and keeps the page.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        // getCurrentPlayer pauses whichever player is showing, the full-screen one included.
        if (isPlay) detailPlayer.getCurrentPlayer().onVideoPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (isPlay) detailPlayer.getCurrentPlayer().onVideoResume(false);
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player only after the base class has finished its own teardown.
        if (isPlay) detailPlayer.getCurrentPlayer().release();
    }
}
