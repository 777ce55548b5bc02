/*
 * Runs a one-hour fetal movement counting session. The start or restart button resets both counts
 * and starts a 60-minute CountDownTimer. While isStart is true, each tap on the baby image or
 * press of a volume key goes through countAdd, which raises the raw count and, if enough time has
 * passed since the last counted tap, the effective count. When the timer finishes, addMove sends
 * both counts with the start and end timestamps to the presenter, which reports back through
 * addSuccess or onError. Ending early through the confirm dialog cancels the timer and sends
 * nothing. The view fields are assigned from outside the class by MoveCountActivity_ViewBinding,
 * so they are not private.
 */
package com.calladex.motherbook.ui.discover.count.view;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dl.common.manager.ClickManager;
import com.dl.common.utils.DialogUtil;
import com.dl.common.utils.DisplayUtil;
import com.dl.common.utils.TimeUtil;
import com.dl.common.utils.ToastUtil;
import com.dl.common.widget.dialog.DialogNormal;
import com.calladex.motherbook.R;
import com.calladex.motherbook.base.BaseMvpActivity;
import com.calladex.motherbook.ui.discover.article.web.view.WebContentActivity;
import com.calladex.motherbook.ui.discover.count.contract.IMoveCountContract;
import com.calladex.motherbook.ui.discover.count.presenter.MoveCountPresenter;
import com.calladex.motherbook.util.UserInfoUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * <pre>
 *     desc  :数胎动页对应的Activity
 * </pre>
 */
public class MoveCountActivity extends BaseMvpActivity<IMoveCountContract.View, IMoveCountContract.Presenter> implements IMoveCountContract.View {

    View statusBarFix;
    TextView titleRight;
    LinearLayout llEnd;
    LinearLayout llStart;
    TextView tvTime;
    TextView tvStartTime;
    ImageView ivEnd;
    ImageView ivStart;
    TextView tvEffectCount;
    TextView tvRealCount;
    LinearLayout llError;
    ImageView ivBabyImg;
    ImageView ivRestart;
    ImageView ivBabyWave;
    /**
     * True only while a session is being timed; it gates counting in the tap listener and
     * onKeyDown and decides whether leaving asks for confirmation.
     */
    private boolean isStart;
    /**
     * effectCount counts taps spaced far enough apart and realCount counts every tap;
     * lastClickTime is when the last counted tap happened, not the last tap.
     */
    private int effectCount;
    private int realCount;
    private long lastClickTime;
    /**
     * Null when no session is running; it is replaced on each start or restart and cancelled on
     * early end or in onDestroy.
     */
    private CountDownTimer timer;
    private AnimationDrawable mAnim;
    private AnimationDrawable mWaveAnim;

    /**
     * startTime and endTime are HH:mm strings for display, while the two Str fields carry full
     * timestamps to the upload.
     */
    private String startTime;
    private String endTime;
    private String startTimeStr;
    private String endTimeStr;

    @Override
    public IMoveCountContract.Presenter createPresenter() {
        return new MoveCountPresenter();
    }

    @Override
    public IMoveCountContract.View createView() {
        return this;
    }

    @Override
    public int getContentViewId() {
        return R.layout.discover_move_count_activity;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Sizes the spacer view to the status bar height so the content starts below the status
        // bar.
        statusBarFix.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtil.getStatusBarHeight(mActivity)));
        listener();

        ivBabyImg.setImageResource(R.drawable.baby_anim);
        ivBabyWave.setImageResource(R.drawable.baby_wave_anim);

        // The casts assume the two drawable resources set just above are animation lists; countAdd
        // and onDestroy use these references.
        mAnim = (AnimationDrawable) ivBabyImg.getDrawable();
        mWaveAnim = (AnimationDrawable) ivBabyWave.getDrawable();
    }

    private void listener() {
        ClickManager.getInstance().singleClick(titleRight, () -> mSwipeBackHelper.forward(CountHistoryActivity.class));
        ClickManager.getInstance().singleClick(ivStart, () -> {
            isStart = true;
            resetCounts();
            // 60 * 60 * 1000 ms is one hour, ticking every 1000 ms to redraw tvTime.
            timer = countDown(tvTime, 60 * 60 * 1000, 1000);
            timer.start();
            llEnd.setVisibility(View.VISIBLE);
            llStart.setVisibility(View.GONE);
            startTime = TimeUtil.getCurrentTimeInString("HH:mm");
            startTimeStr = TimeUtil.getCurrentTimeInString("yyyy-MM-dd HH:mm:ss");
            tvStartTime.setText("开始时间" + startTime);

        });
        // Same as the start button, but used after a finished session, where the end area is
        // already showing, so it swaps the restart and end buttons instead.
        ClickManager.getInstance().singleClick(ivRestart, () -> {
            isStart = true;
            resetCounts();
            timer = countDown(tvTime, 60 * 60 * 1000, 1000);
            timer.start();
            ivRestart.setVisibility(View.GONE);
            ivEnd.setVisibility(View.VISIBLE);
            startTime = TimeUtil.getCurrentTimeInString("HH:mm");
            startTimeStr = TimeUtil.getCurrentTimeInString("yyyy-MM-dd HH:mm:ss");
            tvStartTime.setText("开始时间" + startTime);
        });
        // Ending early only asks for confirmation; on confirm the timer is cancelled, so onFinish
        // never runs and nothing is uploaded.
        ClickManager.getInstance().singleClick(ivEnd, () -> {
            DialogNormal dialogNormal = DialogUtil.buildDialogNormal(mActivity, "温馨提示", "计时未满60分钟,结束将无法保存记录~");
            dialogNormal.setSureListener(v -> {
                dialogNormal.dismiss();
                llStart.setVisibility(View.VISIBLE);
                llEnd.setVisibility(View.GONE);
                timer.cancel();
                timer = null;
                isStart = false;
            });
            dialogNormal.show();
        });
        ClickManager.getInstance().singleClick(llError, () -> {
            Intent intent = new Intent(mActivity, WebContentActivity.class);
            intent.putExtra("id", "2");
            mSwipeBackHelper.forward(intent);
        });


        // Taps count only while a session is running; the spacing rule is applied in countAdd.
        ivBabyImg.setOnClickListener(v -> {
            if (isStart) {
                countAdd();
            }
        });
    }

    /**
     * A new session counts from zero, without the taps of an earlier one.
     */
    private void resetCounts() {
        realCount = 0;
        effectCount = 0;
        lastClickTime = 0;
        tvRealCount.setText(realCount + "");
        tvEffectCount.setText(effectCount + "");
    }

    /**
     * Every call bumps realCount; effectCount rises only for the first tap of a session or when
     * TimeUtil.getInterval since the last counted tap is at least 300, otherwise a toast says the
     * tap was not counted. Example: a counted tap, then another with interval 120, gives realCount
     * 2 and effectCount 1, and lastClickTime stays unchanged, so the next tap is still measured
     * from the first.
     */
    private void countAdd() {
        mAnim.start();
        mWaveAnim.start();
        realCount = realCount + 1;
        tvRealCount.setText(realCount + "");
        // effectCount is 0 only right after resetCounts, so this branch marks the first tap of a
        // session.
        if (effectCount == 0) {
            lastClickTime = System.currentTimeMillis();
            effectCount++;
        } else {
            long interval = TimeUtil.getInterval(lastClickTime);
            if (interval >= 300) {
                effectCount++;
                lastClickTime = System.currentTimeMillis();
            } else {
                ToastUtil.normal("五分钟内连续活动只能算一次有效胎动");
            }
        }
        tvEffectCount.setText(effectCount + "");
        // Plays both frame animations briefly: after 200 ms they are stopped and rewound to frame
        // 0, so the next tap replays them from the start.
        ivBabyImg.postDelayed(() -> {
            // onDestroy may have released both animations before this runs.
            if (mAnim == null) {
                return;
            }
            mAnim.stop();
            mAnim.selectDrawable(0);
            mWaveAnim.stop();
            mWaveAnim.selectDrawable(0);

        },200);
    }

    /**
     * Back arrow handler, wired by MoveCountActivity_ViewBinding; it behaves like onBackPressed
     * and asks for confirmation before leaving a running session.
     */
    public void onViewClicked() {
        if (isStart) {
            DialogNormal dialogNormal = DialogUtil.buildDialogNormal(mActivity,"温馨提示","确定要退出胎动计数吗?");
            dialogNormal.setSureListener(v -> {
                dialogNormal.dismiss();
                mSwipeBackHelper.backward();
            });
            dialogNormal.show();
        } else {
            mSwipeBackHelper.backward();
        }
    }

    @Override
    public void onBackPressed() {
        if (isStart) {
            DialogNormal dialogNormal = DialogUtil.buildDialogNormal(mActivity,"温馨提示","确定要退出胎动计数吗?");
            dialogNormal.setSureListener(v -> {
                dialogNormal.dismiss();
                mSwipeBackHelper.backward();
            });
            dialogNormal.show();
        } else {
            mSwipeBackHelper.backward();
        }
    }

    /**
     * Builds the timer but does not start it; the caller stores it and starts it, so it can be
     * cancelled later.
     */
    public CountDownTimer countDown(TextView mTextCountDown, long mLong, long mTime) {
        return new CountDownTimer(mLong, mTime) {
            @Override
            public void onTick(long millisUntilFinished) {
                long totalSeconds = millisUntilFinished / 1000;
                long totalMinutes = totalSeconds / 60;
                // minute is totalMinutes mod 60 and second is the remainder; for example 3599000
                // ms left gives 3599 s and 59 min, so second is 3599 - 3540 = 59 and the text is
                // 59:59.
                long minute = totalMinutes - totalMinutes / 60 * 60;
                long second = totalSeconds - minute * 60;
                mTextCountDown.setText(String.format("%02d", minute) + ":" + String.format("%02d", second));
            }

            @Override
            public void onFinish() {
                // Runs only when the full hour elapses; it records the end time and then uploads.
                mTextCountDown.setText("00:00");
                endTime = TimeUtil.getCurrentTimeInString("HH:mm");
                endTimeStr = TimeUtil.getCurrentTimeInString("yyyy-MM-dd HH:mm:ss");
                addMove();
            }
        };
    }

    /**
     * The counts are read back from the TextViews, which countAdd and resetCounts keep in step
     * with the fields; onError calls this again to retry with the same values.
     */
    private void addMove() {
        Map<String, String> map = new HashMap<>();
        map.put("userid", UserInfoUtils.getUid(mActivity));
        map.put("manualid", UserInfoUtils.getBook(mActivity));
        map.put("starttime1", startTimeStr);
        map.put("endtime1", endTimeStr);
        map.put("clicknum1", tvRealCount.getText().toString());
        map.put("effectiveclick1", tvEffectCount.getText().toString());
        mPresenter.addMoveCount(map);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (mAnim != null) {
            mAnim.stop();
            mAnim = null;
        }
        if (mWaveAnim != null) {
            mWaveAnim.stop();
            mWaveAnim = null;
        }
    }

    @Override
    public void addSuccess() {
        isStart = false;
        tvTime.setText(startTime + "~" + endTime);
        tvStartTime.setText("1小时计时已结束,可在历史记录查看");
        ivEnd.setVisibility(View.GONE);
        ivRestart.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError() {
        // Keeps the finished-session text and offers a retry that resends the same map through
        // addMove.
        tvTime.setText(startTime + "~" + endTime);
        tvStartTime.setText("1小时计时已结束,记录上传失败");
        DialogNormal dialogNormal = DialogUtil.buildDialogNormal(mActivity,"温馨提示","记录上传失败,是否重新上传");
        dialogNormal.setSureListener(v -> {
            dialogNormal.dismiss();
            addMove();
        });
        dialogNormal.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume keys count a movement while timing
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            if (isStart) {
                countAdd();
            }
            // Volume keys are consumed even when no session is running, so they never change the
            // volume on this screen.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
