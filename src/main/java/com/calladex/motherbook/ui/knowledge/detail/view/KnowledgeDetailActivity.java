/*
 * Shows one knowledge article. The id and type come from the launching intent, init asks the
 * presenter for the detail, and setDetail fills in the title, counts and HTML body. When the item
 * has a voice track, setDetail also prepares a looping MediaPlayer with a spinning cover. A 500 ms
 * Rx timer copies the player position into the seek bar and time label unless the user is dragging
 * it. The lifecycle callbacks pause playback on leave and resume it on return, and a collect
 * change is handed back to the caller as the activity result.
 */
package com.calladex.motherbook.ui.knowledge.detail.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dl.common.manager.GlideManager;
import com.dl.common.utils.TimeUtil;
import com.dl.common.utils.ToastUtil;
import com.calladex.motherbook.R;
import com.calladex.motherbook.audioplayer.manager.PlayManager;
import com.calladex.motherbook.base.BaseMvpActivity;
import com.calladex.motherbook.ui.community.bean.CollectBean;
import com.calladex.motherbook.ui.knowledge.bean.KnowledgeDetailBean;
import com.calladex.motherbook.ui.knowledge.detail.contract.IKnowledgeDetailContract;
import com.calladex.motherbook.ui.knowledge.detail.presenter.KnowledgeDetailPresenter;
import com.calladex.motherbook.util.UserInfoUtils;
import com.calladex.motherbook.util.WxShareUtil;
import com.calladex.motherbook.widget.ShareDialog;
import com.calladex.motherbook.widget.ShareListener;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class KnowledgeDetailActivity extends BaseMvpActivity<IKnowledgeDetailContract.View, IKnowledgeDetailContract.Presenter> implements IKnowledgeDetailContract.View, SeekBar.OnSeekBarChangeListener {

    /**
     * These view fields are assigned by KnowledgeDetailActivity_ViewBinding, so they are
     * package-visible rather than private.
     */
    ImageView ivCollect;
    ImageView ivShare;
    RelativeLayout rlTitle;
    ProgressBar progressBar;
    TextView tvTitle;
    TextView tvCountInfo;
    WebView webView;
    SeekBar seekBar;
    RoundedImageView ivCover;
    TextView tvMusicTitle;
    ImageView ivPlayPause;
    TextView tvCurrentProgress;
    RelativeLayout rlBottom;

    /**
     * Created with the activity and released in onDestroy; its data source is set only from
     * setInfo, and only when the detail has a voice URL.
     */
    private MediaPlayer mMediaPlayer = new MediaPlayer();
    private String knowledgeId;
    private KnowledgeDetailBean mDetailBean;
    private ObjectAnimator coverAnimator;

    /**
     * Last playback position in milliseconds. It is saved on pause, refreshed by the timer, and
     * passed to seekTo when playback resumes.
     */
    private int position;
    private int duration;// 音乐的总时间

    /**
     * Set when playback is paused by the button or by onPause, so the next play resumes from
     * position instead of taking the first-start branch.
     */
    boolean isPause;
    /**
     * True when onPause paused a playing player, so only that pause is resumed on return.
     */
    private boolean pausedOnLeave;
    /**
     * Content type from the intent: DIET hides the share button, and the value is also sent as the
     * collect request's types.
     */
    private String type;
    public static String INTENT_TYPE = "type";
    public static String INTENT_KNOWLEDGE_ID = "knowledgeId";
    /**
     * Result code passed to setResult in collectSuccess.
     */
    public static int RESULT_PERSONAL_COLLECT = 1005;
    /**
     * Local copy of the collection count, changed by one per collect response so the counts label
     * updates without reloading.
     */
    private int collectNum;
    /**
     * Share thumbnail, written by PhotoThread on its own thread; it is null until that thread has
     * run.
     */
    private Bitmap wxThumb;
    private String imgUrl;
    private static IWXAPI iwxapi;
    /**
     * True while the user drags the seek bar, so the timer does not move the thumb under their
     * finger.
     */
    private boolean isTouching;

    /**
     * Starts ticking as soon as the activity object is built, on the io scheduler with results
     * delivered on the main thread. Each tick does nothing unless the player is playing. For
     * example, at 65000 of 180000 ms the bar moves to 65000 and the label shows both times through
     * msToTime.
     */
    private Disposable disposable = Observable.interval(500, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(aLong -> {
                // 用户不拖动进度条时才刷新
                if (mMediaPlayer != null && mMediaPlayer.isPlaying() && !isTouching) {
                    position = mMediaPlayer.getCurrentPosition();
                    duration = mMediaPlayer.getDuration();
                    seekBar.setProgress(position);
                    tvCurrentProgress.setText(TimeUtil.msToTime(position) + "/"
                            + TimeUtil.msToTime(duration));
                }
            });

    @Override
    public void init(Bundle savedInstanceState) {
        // initView must run first because it reads the intent extras that getDetail uses below.
        initView();
        initWebView();
        initAnimator(ivCover);
        iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");

        mPresenter.getDetail(knowledgeId, UserInfoUtils.getUid(mActivity));
    }

    private void initView() {
        setMargin(mActivity, rlTitle);
        type = getIntent().getStringExtra(INTENT_TYPE);
        knowledgeId = getIntent().getStringExtra(INTENT_KNOWLEDGE_ID);
        if (type.equals("DIET")) {
            ivShare.setVisibility(View.GONE);
        } else {
            ivShare.setVisibility(View.VISIBLE);
        }

        // 加载失败的时候
        mLoadingLayout.setRetryListener(v -> mPresenter.getDetail(knowledgeId, UserInfoUtils.getUid(mActivity)));
    }

    private void initWebView() {
        // Narrow columns and overview mode fit article HTML to the screen width; pinch zoom still
        // works because only the on-screen zoom buttons are hidden.
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.setHorizontalScrollBarEnabled(false);//水平不显示
        webView.setVerticalScrollBarEnabled(false); //垂直不显示
        webView.getSettings().setSupportZoom(true);//缩放
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setJavaScriptEnabled(true);//js
        webView.getSettings().setDefaultTextEncodingName("UTF-8");//设置编码格式
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Once loading reaches 100 the bar is hidden, and nothing here shows it again.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setProgress(newProgress);
                }
            }
        });

    }

    private void setInfo() {
        // Seeds collectNum from the server; after this collectSuccess keeps it locally.
        collectNum = mDetailBean.getCollectionNum();
        tvTitle.setText(mDetailBean.getTitleName());
        // The read figure is the sum of both read counts: for example, 120 + 30 is passed to
        // formatPlayCount as 150.
        tvCountInfo.setText("阅读 " + TimeUtil.formatPlayCount(mDetailBean.getReadCount() + mDetailBean.getRealReadCount()) +
                "   收藏 " + TimeUtil.formatPlayCount(mDetailBean.getCollectionNum()));
        // The injected style caps images at the web view width and keeps their aspect ratio.
        String content = "<style>img{max-width:100%;height:auto;}</style>" + mDetailBean.getContent();
        webView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);

        ivCollect.setImageResource(mDetailBean.isFavoriteStatus() ? R.mipmap.icon_collected : R.mipmap.icon_collect);
        imgUrl = mDetailBean.getCover();
        if (!TextUtils.isEmpty(imgUrl)) {
            // Runs only when the cover URL is non-empty, and decodes the bundled logo resource
            // into wxThumb.
            new PhotoThread().start();
        }

        // The player bar is shown only for items with a voice URL; without one the player is never
        // given a source.
        if (!TextUtils.isEmpty(mDetailBean.getVoiceUrl())) {
            initMediaPlayer();
            seekBar.setOnSeekBarChangeListener(this);
            rlBottom.setVisibility(View.VISIBLE);
            tvMusicTitle.setText(mDetailBean.getTitleName());
            GlideManager.loadHead(mActivity, mDetailBean.getCover(), ivCover, R.drawable.default_cover);
        }
    }

    /**
     * 初始化动画
     */
    private void initAnimator(View view) {
        // One turn from 0 to 359 degrees every 20 seconds, repeated at constant speed. The first
        // play starts it, and it is paused and resumed along with the player.
        coverAnimator = ObjectAnimator.ofFloat(view, "rotation", new float[]{0.0F, 359.0F});
        coverAnimator.setDuration(20 * 1000);//设置动画时间
        coverAnimator.setRepeatCount(ValueAnimator.INFINITE);
        coverAnimator.setRepeatMode(ValueAnimator.RESTART);
        coverAnimator.setInterpolator(new LinearInterpolator());//不停顿旋转
    }

    /**
     * 准备播放
     */
    private void initMediaPlayer() {
        ivPlayPause.setEnabled(false);
        seekBar.setEnabled(false);
        try {
            // voiceUrl is a path appended to a fixed host. prepareAsync() returns at once and the
            // play button and seek bar stay disabled until the player is ready. The duration is in
            // milliseconds, the same unit as the seek bar. On IOException the player stays
            // unprepared, the controls stay disabled and the error is only logged.
            mMediaPlayer.setDataSource("http://api.media-host.example/" + mDetailBean.getVoiceUrl());//设置数据源
            mMediaPlayer.setLooping(true);
            mMediaPlayer.setOnPreparedListener(mp -> {
                duration = mp.getDuration();
                tvCurrentProgress.setText(TimeUtil.msToTime(0) + "/" + TimeUtil.msToTime(duration));
                ivPlayPause.setEnabled(true);
                seekBar.setEnabled(true);
            });
            mMediaPlayer.prepareAsync();//准备播放
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public IKnowledgeDetailContract.Presenter createPresenter() {
        return new KnowledgeDetailPresenter();
    }

    @Override
    public IKnowledgeDetailContract.View createView() {
        return this;
    }

    @Override
    public int getContentViewId() {
        return R.layout.knowledge_activity_detail;
    }

    /**
     * Click handler for the four views bound in KnowledgeDetailActivity_ViewBinding.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_collect:
                Map<String, String> map = new HashMap<>();
                map.put("userId", UserInfoUtils.getUid(mActivity));
                map.put("identityId", mDetailBean.getGraphicPublicityId());
                map.put("types", type);
                // Requests the opposite of the current status; the response in collectSuccess
                // decides the final icon and count.
                map.put("favoriteStatus", String.valueOf(!mDetailBean.isFavoriteStatus()));
                mPresenter.collect(map);
                break;
            case R.id.iv_share:
                // Both share options reuse this link and description; they differ only in the
                // scene number passed to WxShareUtil, 2 for circle and 1 for friend.
                String webUrl = "http://share.media-host.example?graphicPublicityId=" + mDetailBean.getGraphicPublicityId();
                new ShareDialog(this, new ShareListener() {
                    @Override
                    public void onWxCircle() {
                        WxShareUtil.shareToWX(iwxapi, 2, webUrl, "这篇文章值得你看一看!", mDetailBean.getTitleName(), wxThumb);
                    }

                    @Override
                    public void onWxFriend() {
                        WxShareUtil.shareToWX(iwxapi, 1, webUrl, "这篇文章值得你看一看!", mDetailBean.getTitleName(), wxThumb);
                    }
                }).show();
                break;
            case R.id.iv_play_pause:
                // Three states: playing goes to paused, paused resumes from the saved position,
                // and anything else is a first start.
                if (mMediaPlayer.isPlaying()) {//正在播放
                    position = mMediaPlayer.getCurrentPosition();//获取当前位置
                    mMediaPlayer.pause();
                    coverAnimator.pause();
                    ivPlayPause.setImageResource(R.mipmap.icon_play_knowledge);
                    isPause = true;
                } else if (isPause) {//暂停-->播放
                    mMediaPlayer.seekTo(position);
                    mMediaPlayer.start();
                    coverAnimator.resume();
                    ivPlayPause.setImageResource(R.mipmap.icon_pause_knowledge);
                    isPause = false;
                } else { // 中止--》播放
                    // On first start the bar maximum is set to the track length in ms, matching
                    // the positions the timer writes. The cover spin also restarts from zero.
                    seekBar.setMax(mMediaPlayer.getDuration());
                    ivPlayPause.setImageResource(R.mipmap.icon_pause_knowledge);
                    isPause = false;
                    mMediaPlayer.start();
                    if (coverAnimator != null) {
                        coverAnimator.cancel();
                        coverAnimator.start();
                    }
                }
                break;
            case R.id.title_back:
                mSwipeBackHelper.backward();
                break;

        }
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Only the animation is paused here; onPause has already paused the player.
        coverAnimator.pause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Resumes only a pause caused by leaving the screen, not one the user chose with the
        // button.
        if (mMediaPlayer != null && isPause && pausedOnLeave) {
            mMediaPlayer.start();//开始播放
            mMediaPlayer.seekTo(position);//播放位置定位到当前位置
            isPause = false;
            pausedOnLeave = false;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Marks both flags so the return path can tell a leave pause from a button pause, which
        // leaves pausedOnLeave false.
        if (mMediaPlayer != null)//即使是主线程也应该记得考虑安全
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.pause();
                isPause = true;
                pausedOnLeave = true;
            }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mMediaPlayer != null)//即使是主线程也应该记得考虑安全
            if ((isPause) == true && pausedOnLeave) {
                mMediaPlayer.start();
                mMediaPlayer.seekTo(position);
                isPause = false;
                pausedOnLeave = false;
            }
        if (coverAnimator != null)
            if (coverAnimator.isPaused() && mMediaPlayer.isPlaying()) {
                coverAnimator.resume();
            }


    }

    @Override
    public void onDestroy() {
        // The timer is disposed first, so no tick reads the player after it is released below.
        disposable.dispose();
        if (coverAnimator != null) {
            coverAnimator.cancel();
            coverAnimator = null;
        }
        if (mMediaPlayer.isPlaying())
            mMediaPlayer.stop();
        mMediaPlayer.release();
        super.onDestroy();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Fires for both timer updates and drags, keeping the label in step with the thumb;
        // duration comes from onPrepared or the timer.
        tvCurrentProgress.setText(TimeUtil.msToTime(progress) + "/"
                + TimeUtil.msToTime(duration));

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        isTouching = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Seeking happens once, on release, not on every drag step; clearing isTouching lets the
        // timer resume updates.
        isTouching = false;
        tvCurrentProgress.setText(TimeUtil.msToTime(seekBar.getProgress()) + "/"
                + TimeUtil.msToTime(duration));
        mMediaPlayer.seekTo(seekBar.getProgress());
    }

    /**
     * Decodes the app logo into wxThumb off the main thread.
     */
    public class PhotoThread extends Thread {

        @Override
        public void run() {
            super.run();
            wxThumb = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_logo, null);
        }
    }


    @Override
    public void setDetail(KnowledgeDetailBean detailBean) {
        // A null detail is ignored, and the page keeps whatever it showed before.
        if (detailBean != null) {
            mDetailBean = detailBean;
            setInfo();
        }
    }

    @Override
    public void collectSuccess(CollectBean collectBean) {
        // The branch is chosen by the status the server returned. For example, a count of 7
        // becomes 8 on collect or 6 on uncollect, and the label is rebuilt the same way as in
        // setInfo.
        if (collectBean.getFavoriteStatus()) {
            ivCollect.setImageResource(R.mipmap.icon_collected);
            ToastUtil.success("收藏成功");
            collectNum++;
            mDetailBean.setCollectionNum(collectNum);
            tvCountInfo.setText("阅读 " + TimeUtil.formatPlayCount(mDetailBean.getReadCount() + mDetailBean.getRealReadCount()) +
                    "   收藏 " + TimeUtil.formatPlayCount(mDetailBean.getCollectionNum()));
            mDetailBean.setFavoriteStatus(collectBean.getFavoriteStatus());
        } else {
            ivCollect.setImageResource(R.mipmap.icon_collect);
            ToastUtil.success("已取消收藏");
            collectNum--;
            mDetailBean.setCollectionNum(collectNum);
            tvCountInfo.setText("阅读 " + TimeUtil.formatPlayCount(mDetailBean.getReadCount() + mDetailBean.getRealReadCount()) +
                    "   收藏 " + TimeUtil.formatPlayCount(mDetailBean.getCollectionNum()));
            mDetailBean.setFavoriteStatus(collectBean.getFavoriteStatus());
        }
        Intent intent = new Intent();
        // The caller receives the new favorite status under the key status, together with
        // RESULT_PERSONAL_COLLECT.
        intent.putExtra("status", collectBean.getFavoriteStatus());
        setResult(RESULT_PERSONAL_COLLECT, intent);
    }
}
