/*
 * Binds one video row: it shows the play and collect counts, loads a cover into its own thumbnail
 * view, and configures the row's SwitchVideo player, then wires the fullscreen and detail clicks.
 * The view fields are filled by ButterKnife through VideoAllHolder_ViewBinding in the constructor,
 * so they must exist before onBind runs. The holder creates one thumbnail view and one option
 * builder and reuses both on every bind. Because of that reuse, each bind overwrites all the
 * player options from the new item before applying them.
 */
package com.calladex.motherbook.ui.audio.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dl.common.manager.GlideManager;
import com.dl.common.utils.TimeUtil;
import com.calladex.motherbook.ui.audio.bean.VideoDetailBean;
import com.calladex.motherbook.widget.switchplay.SwitchVideo;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class VideoAllHolder extends RecyclerItemBaseHolder {
    //上下文
    protected Context context = null;
    SwitchVideo gsyVideoPlayer;
    LinearLayout llDetail;

    TextView tvPlayCount;
    TextView tvCollectCount;
    ImageView imageView;
    GSYVideoOptionBuilder gsyVideoOptionBuilder;

    private VideoAllAdapter.OnClickToDetailListener toDetailListener;



    public VideoAllHolder(Context context, View v, VideoAllAdapter.OnClickToDetailListener toDetailListener) {
        super(v);
        this.context = context;
        // Binding must come before onBind, which reads the player and text fields.
        ButterKnife.bind(this, v);
        // This thumbnail view is created once per holder and reused for every item the holder
        // shows.
        imageView = new ImageView(context);
        this.toDetailListener = toDetailListener;
        gsyVideoOptionBuilder = new GSYVideoOptionBuilder();

    }

    public void onBind(final int position, final VideoDetailBean item) {

        // Shows the sum of both counters, e.g. playCount 100 and realPlayCount 5 are formatted as
        // a single 105.
        tvPlayCount.setText("播放" + TimeUtil.formatPlayCount(item.getPlayCount()+item.getRealPlayCount()) + "次");
        tvCollectCount.setText("收藏" + item.getCollectionNum() + "次");

        //增加封面
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        GlideManager.loadImage1_1(context, item.getFrontCover(), imageView);

        //封面可能还挂在旧的父布局上，先移除
        if (imageView.getParent() != null) {
            ((ViewGroup) imageView.getParent()).removeView(imageView);
        }

        // The item's url is treated as a path appended to a fixed host.
        String source1 = "http://api.video-host.example/" +item.getUrl();
        String name = item.getName();

        // The same builder is reused, so every option is set again here before build applies them
        // to this row's player; the play position is the adapter position.
        gsyVideoOptionBuilder
                .setIsTouchWiget(false)
                .setThumbImageView(imageView)
                .setUrl(source1)
                .setVideoTitle(name)
                .setCacheWithPlay(false)
                .setRotateViewAuto(true)//自动旋转
                .setLockLand(true)//全屏时锁定横屏
                .setLooping(true)//循环播放
                .setNeedShowWifiTip(false)
                .setShowFullAnimation(true)
                .setNeedLockFull(true)
                .setPlayPosition(position)
                .build(gsyVideoPlayer);


        // The back button is hidden inside the list row.
        gsyVideoPlayer.getBackButton().setVisibility(View.GONE);

        //设置全屏按键功能
        gsyVideoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resolveFullBtn(gsyVideoPlayer);
            }
        });

        llDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the position captured at bind time together with this row's player.
                toDetailListener.onItemClick(gsyVideoPlayer, position);
            }
        });
    }


    private void resolveFullBtn(final StandardGSYVideoPlayer standardGSYVideoPlayer) {
        standardGSYVideoPlayer.startWindowFullscreen(context, true, true);
    }
}
