/*
 * Player screen that mirrors the shared playback state held by PlayManager: it shows the current
 * track's cover, title, HTML content and favorite state, and it rotates the cover while the track
 * plays. It also drives play/pause, previous, next, seeking and playlist selection. Updates arrive
 * by two paths: the progress listener registered in init feeds the time labels and the seek bar,
 * and MsgEvent requests switch the track info, the play icon and the loading dialog. Favorite
 * toggles go through the presenter, and collectSuccess updates the icon, the cached track and the
 * activity result.
 */
package com.calladex.motherbook.ui.audio.music.player.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dl.common.bean.MsgEvent;
import com.dl.common.manager.ClickManager;
import com.dl.common.utils.DialogUtil;
import com.dl.common.utils.DisplayUtil;
import com.dl.common.utils.LogUtil;
import com.dl.common.utils.TimeUtil;
import com.dl.common.utils.ToastUtil;
import com.calladex.motherbook.R;
import com.calladex.motherbook.audioplayer.listener.PlayProgressListener;
import com.calladex.motherbook.audioplayer.manager.PlayManager;
import com.calladex.motherbook.audioplayer.service.MusicPlayerService;
import com.calladex.motherbook.base.BaseMvpActivity;
import com.calladex.motherbook.ui.audio.adapter.PlayListAdapter;
import com.calladex.motherbook.ui.audio.bean.MusicBean;
import com.calladex.motherbook.ui.audio.music.player.contract.IPlayerContract;
import com.calladex.motherbook.ui.audio.music.player.presenter.PlayerPresenter;
import com.calladex.motherbook.ui.community.bean.CollectBean;
import com.calladex.motherbook.ui.knowledge.detail.view.KnowledgeDetailActivity;
import com.calladex.motherbook.util.UserInfoUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

public class PlayerActivity extends BaseMvpActivity<IPlayerContract.View, IPlayerContract.Presenter>
        implements IPlayerContract.View, PlayProgressListener {
    /**
     * These view fields are filled by PlayerActivity_ViewBinding and set back to null by its
     * unbind.
     */
    View statusBarFix;
    TextView titleName;
    WebView webView;
    RoundedImageView ivCover;
    SeekBar seekBar;
    TextView tvCurrentPosition;
    TextView tvDuration;
    ImageView ivPlayList;
    ImageView ivPrevious;
    ImageView ivPlayPause;
    ImageView ivNext;
    ImageView ivCollect;
    TextView tvCollect;

    /**
     * Endless cover rotation that is paused and resumed with playback and set to null in
     * onDestroy.
     */
    private ObjectAnimator coverAnimator;

    /**
     * Last non-null track passed to showPlayerInfo, read by the collect click; it stays null until
     * a track has been shown.
     */
    private MusicBean playingMusic;
    private ProgressDialog progressDialog;
    /**
     * Set to false on meta_changed and to true on status_changed; onStart shows the dialog only
     * while this is false and the player is playing.
     */
    private boolean isLoading;

    @Override
    public void init(Bundle savedInstanceState) {
        // Sizes the spacer view to the status bar height so the content starts below the status
        // bar.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.getStatusBarHeight(mActivity));
        statusBarFix.setLayoutParams(layoutParams);
        titleName.requestFocus();
        initWaiting();
        // Registers for progress callbacks; the matching removal happens in onDestroy.
        MusicPlayerService.addProgressListener(this);
        // The animator is only created here; showPlayerInfo starts it once a track arrives.
        initAnimator(ivCover);
        initWeb();
        listener();
    }

    @Override
    public void initService() {
        super.initService();
        // A null track from PlayManager switches the loading layout to its error state instead of
        // filling the views.
        showPlayerInfo(PlayManager.getPlayingMusic());
        updatePlayIcon(PlayManager.isPlaying());
    }

    private void initWaiting() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("加载中...");
        progressDialog.setIndeterminate(true);
        progressDialog.setCanceledOnTouchOutside(false);
    }

    private void updatePlayIcon(boolean isPlaying) {
        if (isPlaying) {
            ivPlayPause.setImageResource(R.mipmap.icon_pause);
        } else {
            ivPlayPause.setImageResource(R.mipmap.icon_play);
        }
    }

    private void listener() {
        ClickManager.getInstance().singleClick(ivPlayPause, () -> {
            // The state is read before toggling, so a playing track pauses the cover and a paused
            // track resumes it, matching what playPause is about to do.
            if (PlayManager.isPlaying()) {
                coverAnimator.pause();
            } else {
                coverAnimator.resume();
            }
            PlayManager.playPause();
        });
        ClickManager.getInstance().singleClick(ivPrevious, () -> {
            PlayManager.prev();
        });
        ClickManager.getInstance().singleClick(ivNext, () -> {
            PlayManager.next();
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The seek happens only when the drag ends. Progress is in milliseconds because
                // onProgressUpdate sets the bar's max to the track length, so a 3-minute track
                // spans 0 to 180000.
                LogUtil.e(seekBar.getProgress() + "进度条22");
                PlayManager.seekTo(seekBar.getProgress());
            }
        });
    }

    private void initAnimator(View v) {
        // One turn takes 20000 ms and restarts from 0 with a linear interpolator, so the speed
        // stays constant across repeats.
        coverAnimator = ObjectAnimator.ofFloat(v, "rotation", 0, 359);
        coverAnimator.setDuration(20000);
        coverAnimator.setRepeatCount(ValueAnimator.INFINITE);
        coverAnimator.setRepeatMode(ValueAnimator.RESTART);
        coverAnimator.setInterpolator(new LinearInterpolator());
    }

    private void initWeb() {

        // Narrow columns with overview mode fit the HTML to the screen width; zoom works by
        // gesture with the on-screen controls hidden.
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        webView.getSettings().setSupportZoom(true);//是否可以缩放，
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setJavaScriptEnabled(true);
        // 设置默认字符编码
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
    }

    private void showPlayerInfo(MusicBean mb) {
        // On a null track, playingMusic keeps the previous value and the views are left unchanged.
        if (mb == null) {
            mLoadingLayout.showError();
            return;
        }
        playingMusic = mb;
        Glide.with(mActivity)
                .load(mb.getCoverBig())
                .asBitmap()
                .placeholder(R.drawable.default_cover)
                .error(R.drawable.default_cover)
                .dontAnimate()
                .into(ivCover);
        titleName.setText(mb.getTitle());
        // The inline style caps images at the view width and keeps their aspect ratio.
        String head = "<style>img{max-width:100%;height:auto;}</style>";
        String data = head + mb.getContent();
        webView.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);

        // The favorite state is a string; only "true" shows the collected icon, and any other
        // value shows the uncollected state.
        if (playingMusic.isFavoriteStatus().equals("true")) {
            ivCollect.setImageResource(R.mipmap.icon_collected_white);
            tvCollect.setText("已收藏");
        } else {
            ivCollect.setImageResource(R.mipmap.icon_collect_white);
            tvCollect.setText("收藏");
        }


        // Cancelling before starting restarts the rotation from angle 0 for each new track.
        if (coverAnimator != null) {
            coverAnimator.cancel();
            coverAnimator.start();
        }
    }

    @Override
    public IPlayerContract.View createView() {
        return this;
    }

    @Override
    public IPlayerContract.Presenter createPresenter() {
        return new PlayerPresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.audio_player_activity;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }


    @Override
    protected void onStart() {
        super.onStart();
        // The dialog is shown again on return only while playing and before any status_changed has
        // set isLoading.
        if (progressDialog != null && PlayManager.isPlaying() && !isLoading) {
            progressDialog.show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The cover resumes only if it was paused, for example by onStop, and playback is still
        // running.
        if (coverAnimator != null && coverAnimator.isPaused() && PlayManager.isPlaying()) {
            coverAnimator.resume();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        coverAnimator.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the listener registered in init so the service stops calling this activity.
        MusicPlayerService.removeProgressListener(this);
        if (coverAnimator != null) {
            coverAnimator.cancel();
            coverAnimator = null;
        }
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * Click handler shared by the back, playlist and collect views; any other id does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                mSwipeBackHelper.backward();
                break;
            case R.id.iv_play_list:
                showPlayList();
                break;
            case R.id.iv_collect:
                Map<String, String> params = new HashMap<>();
                params.put("userId", UserInfoUtils.getUid(mActivity));
                params.put("identityId", playingMusic.getMid());
                params.put("types", "RADIO");
                // Asks for the opposite of the current state: "true" becomes "false", and any
                // other value becomes "true".
                params.put("favoriteStatus", playingMusic.isFavoriteStatus().equals("true") ? "false" : "true");
                mPresenter.collect(params);
                break;
        }
    }

    private void showPlayList() {
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        View sheetView = LayoutInflater.from(this).inflate(R.layout.audio_dialog_play_list, null, false);
        RecyclerView playList = sheetView.findViewById(R.id.play_list);
        TextView tvClose = sheetView.findViewById(R.id.tv_close);
        // The list holds every stored MusicBean row, so the adapter position indexes directly into
        // it for play().
        List<MusicBean> musicBeans = LitePal.findAll(MusicBean.class);
        PlayListAdapter adapter = new PlayListAdapter(playList);
        playList.setAdapter(adapter);
        adapter.setData(musicBeans);
        adapter.setOnRVItemClickListener((holder, view, position) -> {

            String playingId = PlayManager.getPlayingId();
            // Tapping the current track toggles it like the play button; tapping another track
            // passes its position, the full list and its id to PlayManager.play.
            if (playingId.equals(musicBeans.get(position).getMid())) {
                if (PlayManager.isPlaying()) {
                    coverAnimator.pause();
                } else {
                    coverAnimator.resume();
                }
                PlayManager.playPause();
            } else {
                PlayManager.play(position, musicBeans, musicBeans.get(position).getMid());
            }

            dialog.dismiss();
        });
        tvClose.setOnClickListener(v -> {
            dialog.dismiss();
        });
        dialog.setContentView(sheetView);
        dialog.show();
    }

    @Override
    public void onEvent(MsgEvent event) {
        super.onEvent(event);
        switch (event.getRequest()) {
            case "meta_changed":
                // A new track shows the loading dialog and clears isLoading. The dialog closes on
                // status_changed or on the first progress update with a non-zero time.
                if (progressDialog != null) progressDialog.show();
                isLoading = false;
                showPlayerInfo((MusicBean) event.getData());
                break;
            case "status_changed":
                if (progressDialog != null) progressDialog.dismiss();
                updatePlayIcon((boolean) event.getData());
                isLoading = true;
                break;
            case "play_state_loading":
                // Loading values above 50 close the DialogUtil dialog, which is separate from
                // progressDialog.
                if ((int) event.getData() > 50) {
                    DialogUtil.dismiss();
                }
                break;
            case "remove_player":
                mSwipeBackHelper.backward();
                break;
        }
        // Every event, handled or not, is removed as sticky so that later subscribers do not
        // receive it again.
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Override
    public void onProgressUpdate(MusicBean music, long currentTime, long totalTime) {
        // A non-zero position means playback has actually begun, so the loading dialog is no
        // longer needed.
        if (progressDialog != null && currentTime != 0) progressDialog.dismiss();
        tvCurrentPosition.setText(TimeUtil.msToTime(currentTime));
        tvDuration.setText(TimeUtil.msToTime(totalTime));
        // Max and progress share millisecond units, so the thumb position is the elapsed fraction;
        // for example, 60000 of 180000 puts it one third along the bar.
        seekBar.setMax((int) totalTime);
        seekBar.setProgress((int) currentTime);
    }

    @Override
    public void collectSuccess(CollectBean bean) {
        // The icon and label follow the server's returned state rather than the requested one.
        if (bean.getFavoriteStatus()) {
            ivCollect.setImageResource(R.mipmap.icon_collected_music);
            ToastUtil.success("收藏成功");
            tvCollect.setText("已收藏");
        } else {
            ivCollect.setImageResource(R.mipmap.icon_collect_white);
            ToastUtil.success("已取消收藏");
            tvCollect.setText("收藏");
        }
        // The returned favorite flag goes back to the caller as the "status" extra under
        // RESULT_PERSONAL_COLLECT.
        Intent intent = new Intent();
        intent.putExtra("status", bean.getFavoriteStatus());
        setResult(KnowledgeDetailActivity.RESULT_PERSONAL_COLLECT, intent);
        // Stored as "true" or "false" so the next click and the showPlayerInfo checks see the new
        // state.
        playingMusic.setFavoriteStatus(String.valueOf(bean.getFavoriteStatus()));
    }
}
