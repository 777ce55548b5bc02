/*
 * Shows one diary entry and lets the user pin or unpin it, delete it or edit it. The id and type
 * come from the launching intent; the presenter then fetches the entry, and setDetail caches it
 * and fills the views, including the pin state taken from the server. Pin, delete and edit each go
 * back through the presenter or to the editor. Any change sets RESULT_OK so the screen that opened
 * this one can refresh, and a successful edit (request code 1314) triggers a reload here as well.
 */
package com.calladex.motherbook.ui.discover.diary.detail.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dl.common.activity.BigPhotoActivity;
import com.dl.common.manager.ClickManager;
import com.dl.common.utils.DialogUtil;
import com.dl.common.utils.DisplayUtil;
import com.dl.common.utils.TimeUtil;
import com.dl.common.utils.ToastUtil;
import com.dl.common.widget.dialog.DialogNormal;
import com.calladex.motherbook.R;
import com.calladex.motherbook.base.BaseMvpActivity;
import com.calladex.motherbook.ui.discover.diary.bean.DiaryListBean;
import com.calladex.motherbook.ui.discover.diary.detail.contract.IDiaryDetailContract;
import com.calladex.motherbook.ui.discover.diary.detail.presenter.DiaryDetailPresenter;
import com.calladex.motherbook.ui.discover.diary.send.view.SendDiaryActivity;
import com.calladex.motherbook.widget.FriendsCircleImageLayout;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unused","deprecation"})
public class DiaryDetailActivity extends BaseMvpActivity<IDiaryDetailContract.View, IDiaryDetailContract.Presenter> implements IDiaryDetailContract.View {
    // Read from the launching intent in initView; every presenter call depends on it.
    private String diary_id;
    // 0 selects the parenting-log title and any other value the pregnancy-diary title; it is also
    // passed to the editor.
    private int type;
    // isTop mirrors the server pin flag and drives the pin button's icon and label; isChange
    // records that this screen changed the entry.
    private boolean isTop,isChange;
    // Null until the first fetch succeeds, so edit taps before then do nothing.
    private DiaryListBean model;
    // Image URLs parsed from the entry; rebuilt on every setInfo.
    private List<String>strings;
    @BindView(R.id.status_bar_fix)
    View statusBarFix;
    @BindView(R.id.tv_days)
    TextView tvDays;
    @BindView(R.id.tv_days_info)
    TextView tvDaysInfo;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.photo_layout)
    FriendsCircleImageLayout photoLayout;
    @BindView(R.id.ll_delete)
    LinearLayout llDelete;
    @BindView(R.id.ll_edit)
    LinearLayout llEdit;
    @BindView(R.id.iv_set)
    ImageView ivSet;
    @BindView(R.id.tv_set)
    TextView tvSet;
    @BindView(R.id.ll_set)
    LinearLayout llSet;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @Override
    public int getContentViewId() {
        return R.layout.diary_detail_activity;
    }
    @Override
    public IDiaryDetailContract.Presenter createPresenter() {
        return new DiaryDetailPresenter();
    }
    @Override
    public IDiaryDetailContract.View createView() {
        return this;
    }
    @Override
    public void init(Bundle savedInstanceState) {
        // initView must run before loadData, because it reads diary_id from the intent.
        initView();
        loadData();
        listener();
    }
    private void listener() {
        // Retrying from the error layout repeats the same fetch.
        mLoadingLayout.setRetryListener(v -> loadData());
        llSet.setOnClickListener(v->{
            // The server turns the pin over; setTopSuccess flips isTop once it has.
            mPresenter.setTop(diary_id);
        });
        llDelete.setOnClickListener(v->{
            // Deletion runs only after the user confirms in this dialog; the cancel button simply
            // closes it.
            DialogNormal dialog=DialogUtil.buildDialogNormal(mActivity,"提示","确定要删除这条日记吗?");
            dialog.setCancel("我点错了");
            dialog.setSureListener(view -> {
                mPresenter.del(diary_id);
            });
            dialog.show();
        });
        // Opens the editor with the cached entry, its id and the type, using request code 1314,
        // which onActivityResult checks.
        ClickManager.getInstance().singleClick(llEdit,()->{
            if (model!=null) {
                Intent intent = new Intent(mActivity, SendDiaryActivity.class);
                intent.putExtra("model", model);
                intent.putExtra("id", model.getId());
                intent.putExtra("type", type);
                mSwipeBackHelper.forward(intent, 1314);
            }
        });
    }
    private void initView() {
        // Sizes the spacer to the status bar height so the content begins below it.
        statusBarFix.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.getStatusBarHeight(mActivity)));
        type=getIntent().getIntExtra("type",0);
        diary_id=getIntent().getStringExtra("id");
        if (type==0) {
            titleName.setText("育儿日志");
        } else {
            titleName.setText("孕期日记");
        }
    }
    private void loadData() {
        mPresenter.getDetail(diary_id);
    }
    private void initPhoto() {
        photoLayout.setImageUrls(strings);
        photoLayout.setOnItemClickListener((imageView, i) -> {
            Intent mIntent = new Intent(mActivity,BigPhotoActivity.class);
            // The cast holds because setInfo always builds strings as an ArrayList.
            mIntent.putStringArrayListExtra("imgUrls",(ArrayList<String>) strings);
            mIntent.putExtra("position", i);
            mSwipeBackHelper.forward(mIntent);
        });
    }
    private void setInfo(DiaryListBean model) {
        tvTitle.setText(model.getTitle());
        tvContent.setText(model.getContents());
        // Prefers the modification time and falls back to the creation time when no modification
        // time is set; the large label shows the day of the month, and the small one shows the
        // year, month and weekday.
        if(model.getGmt_modified()==null){
            tvDays.setText(TimeUtil.timeFormat(model.getGmt_create(),"yyyy-MM-dd HH:mm:ss","dd"));
            tvDaysInfo.setText(TimeUtil.timeFormat(model.getGmt_create(),"yyyy-MM-dd HH:mm:ss","yyyy年MM月/EEEE"));
        } else {
            tvDays.setText(TimeUtil.timeFormat(model.getGmt_modified(),"yyyy-MM-dd HH:mm:ss","dd"));
            tvDaysInfo.setText(TimeUtil.timeFormat(model.getGmt_modified(),"yyyy-MM-dd HH:mm:ss","yyyy年MM月/EEEE"));
        }
        strings=new ArrayList<>();
        if (!TextUtils.isEmpty(model.getImg())) {
            // Splits the comma-separated image field the same way the list rows do; an empty field
            // hides the photo grid.
            String[] urls=model.getImg().split(",");
            for (int i = 0; i <urls.length ; i++) {
                strings.add(urls[i]);
            }
        }
        if (strings.size()==0) {
            photoLayout.setVisibility(View.GONE);
        } else {
            photoLayout.setVisibility(View.VISIBLE);
            initPhoto();
        }
        if (TextUtils.isEmpty(model.getLabelname())) {
            tvTag.setVisibility(View.GONE);
        } else {
            tvTag.setVisibility(View.VISIBLE);
            tvTag.setText(model.getLabelname());
        }
        tvAddress.setText(model.getAddress());
        // A pin flag of "0" means the entry is not pinned, so the button offers to pin it; any
        // other value offers to unpin.
        if(model.getIs_top().equals("0")){
            isTop=false;
            ivSet.setImageResource(R.mipmap.icon_set_top);
            tvSet.setText("置顶");
        } else {
            isTop=true;
            ivSet.setImageResource(R.mipmap.icon_set_bottom);
            tvSet.setText("取消置顶");
        }
    }
    @OnClick({R.id.title_back})
    public void onViewClicked() {
        mSwipeBackHelper.backward();
    }
    @Override
    public void setDetail(DiaryListBean model) {
        // A null result keeps the previous entry and views.
        if (model!=null) {
            this.model=model;
            setInfo(model);
        }
    }
    @Override
    public void setTopSuccess() {
        isChange=true;
        // The list behind reloads on RESULT_OK, so the pinned order shows there too.
        setResult(RESULT_OK);
        // Flips the local flag instead of refetching, so the label always offers the opposite of
        // the new state.
        isTop = !isTop;
        if (isTop) {
            ivSet.setImageResource(R.mipmap.icon_set_bottom);
            tvSet.setText("取消置顶");
        } else {
            ivSet.setImageResource(R.mipmap.icon_set_top);
            tvSet.setText("置顶");
        }
    }
    @Override
    public void delSuccess() {
        isChange=true;
        ToastUtil.success("已删除");
        if (isChange) {
            setResult(RESULT_OK);
        }
        // Closes the screen right away, because the entry no longer exists.
        mSwipeBackHelper.backward();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a completed edit from the editor reloads the entry; RESULT_OK is then passed on so
        // the opener also refreshes.
        if (requestCode==1314&&resultCode==RESULT_OK) {
            loadData();
            setResult(RESULT_OK);
        }
    }
}
