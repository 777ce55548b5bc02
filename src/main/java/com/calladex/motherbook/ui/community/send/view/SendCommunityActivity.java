/*
 * Screen for writing and publishing a community post with text, up to nine photos and a channel.
 * The user adds photos through the adapter's add cell, can reorder them by dragging, or can drag
 * them onto a delete bar. imgSelected is shared by the adapter and WXTouchHelper, so all of them
 * see the same order. Send validates the text and photos, uploads the photos through the
 * presenter, and the upload result triggers sendCommunity with the returned URLs; success closes
 * the screen with RESULT_OK. The channel comes from the intent and can be changed from a list read
 * from the local database.
 */
package com.calladex.motherbook.ui.community.send.view;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import cn.bingoogolapple.swipebacklayout.BGAKeyboardUtil;

import com.dl.common.activity.BigPhotoActivity;
import com.dl.common.adapter.PhotoPublishAdapter;
import com.dl.common.manager.ClickManager;
import com.dl.common.recyclerview.OnRecyclerItemClickListener;
import com.dl.common.recyclerview.WXTouchHelper;
import com.dl.common.utils.DialogUtil;
import com.dl.common.utils.LogUtil;
import com.dl.common.utils.ToastUtil;
import com.dl.common.widget.EditTextWithScrollView;
import com.calladex.motherbook.MyApp;
import com.calladex.motherbook.R;
import com.calladex.motherbook.base.BaseMvpActivity;
import com.calladex.motherbook.ui.community.bean.CommunityChannelBean;
import com.calladex.motherbook.ui.community.bean.CommunityChannelBeanDao;
import com.calladex.motherbook.ui.community.bean.DaoSession;
import com.calladex.motherbook.ui.community.send.contract.ISendCommunityContract;
import com.calladex.motherbook.ui.community.send.presenter.SendCommunityPresenter;
import com.calladex.motherbook.ui.discover.diary.bean.UrlBean;
import com.calladex.motherbook.util.UserInfoUtils;
import com.jph.takephoto.model.TResult;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class SendCommunityActivity extends BaseMvpActivity<ISendCommunityContract.View, ISendCommunityContract.Presenter> implements ISendCommunityContract.View {
    /**
     * Intent extra keys the caller uses to preselect a channel; initView reads both.
     */
    public static String INTENT_CHANNEL_ID = "channel_id";
    public static String INTENT_CHANNEL_NAME = "channel_name";

    /**
     * 最大的图片数量
     */
    private int originLimit = 9;
    /**
     * Number of photos the next pick may still add, recalculated as originLimit minus the selected
     * count after each pick or delete; for example, after three photos it is 9 - 3 = 6.
     */
    private int limit = 9;
    private PhotoPublishAdapter photoPublishAdapter;
    /**
     * Local file paths of the chosen photos in display order; the same list object is given to the
     * adapter and WXTouchHelper, so it is changed in place and never replaced.
     */
    private List<String> imgSelected = new ArrayList<>();
    private ItemTouchHelper itemTouchHelper;
    /**
     * Result of the last showList query; a tapped dialog index maps straight into it because the
     * names array is built in the same order.
     */
    private List<CommunityChannelBean> dataBaseList;

    //选择分类对话框
    private AlertDialog dialog;
    /**
     * Channel id sent as "types"; it starts as the intent value and changes when a channel is
     * picked from the dialog.
     */
    private String currentChannelId;
    private String currentChannelName;

    /**
     * 数据库会话
     */
    private DaoSession daoSession;
    //数据连接
    private CommunityChannelBeanDao channelBeanDao;

    /**
     * These view fields are assigned by SendCommunityActivity_ViewBinding and are null before
     * binding and after unbind.
     */
    TextView tvSend;
    EditTextWithScrollView etContent;
    TextView tvCurrentCount;
    TextView tvChannel;
    RecyclerView recyclerPhoto;
    NestedScrollView scrollView;
    TextView tvDelete;

    @Override
    public ISendCommunityContract.Presenter createPresenter() {
        return new SendCommunityPresenter();
    }

    @Override
    public ISendCommunityContract.View createView() {
        return this;
    }

    @Override
    public int getContentViewId() {
        return R.layout.community_activity_send;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The three steps all use the bound view fields: initView reads the intent and database,
        // initRV builds the photo grid, and listener attaches the text and send handlers.
        initView();
        initRV();
        listener();
    }

    private void initView() {
        currentChannelId = getIntent().getStringExtra(INTENT_CHANNEL_ID);
        currentChannelName = getIntent().getStringExtra(INTENT_CHANNEL_NAME);

        // If no channel name extra was passed, getStringExtra returns null and the label shows
        // nothing.
        tvChannel.setText(currentChannelName);

        daoSession = MyApp.getInstance().getDaoSession();
        // When no session is available, channelBeanDao stays null.
        if (daoSession != null) {
            channelBeanDao = daoSession.getCommunityChannelBeanDao();
        }
    }

    private void initRV() {
        // The adapter receives the total cap originLimit, while limit tracks how many photos
        // remain.
        photoPublishAdapter = new PhotoPublishAdapter(recyclerPhoto, originLimit);
        WXTouchHelper wxTouchHelper = new WXTouchHelper(photoPublishAdapter, imgSelected, scrollView);
        itemTouchHelper = new ItemTouchHelper(wxTouchHelper);
        itemTouchHelper.attachToRecyclerView(recyclerPhoto);
        recyclerPhoto.setAdapter(photoPublishAdapter);
        photoPublishAdapter.setData(imgSelected);
        // The add cell sits just after the last photo, so its position equals imgSelected.size();
        // with two photos, a tap on position 2 opens the picker.
        recyclerPhoto.addOnItemTouchListener(new OnRecyclerItemClickListener(recyclerPhoto) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                if (vh.getAdapterPosition() == imgSelected.size()) {
                    // Passing limit keeps a new pick within the remaining capacity.
                    DialogUtil.uploadMultiplePhoto(mActivity, getTakePhoto(), limit);
                } else {
                    // Covers a tap that is not on the add cell while no photo is selected yet;
                    // nothing opens then.
                    if (imgSelected.size() != 0) {
                        //查看大图
                        Intent intent = new Intent(mActivity, BigPhotoActivity.class);
                        // The cast holds because imgSelected is created as an ArrayList and never
                        // reassigned.
                        intent.putStringArrayListExtra("imgUrls", (ArrayList<String>) imgSelected);
                        intent.putExtra("position", vh.getAdapterPosition());
                        mSwipeBackHelper.forward(intent);
                    }
                }
            }

            @Override
            public void onLongClick(RecyclerView.ViewHolder vh) {
                // The add cell cannot be dragged; long-pressing a photo closes the keyboard first
                // and then starts the drag.
                if (vh.getAdapterPosition() != imgSelected.size()) {
                    BGAKeyboardUtil.closeKeyboard(mActivity);
                    itemTouchHelper.startDrag(vh);
                }
            }
        });
        wxTouchHelper.setDragListener(new WXTouchHelper.DragListener() {
            @Override
            public void deleteState(boolean isDelete) {
                // Shows while dragging whether releasing now would delete: the bar becomes more
                // opaque with "release to delete" text, otherwise it fades back to "drag here to
                // delete".
                if (isDelete) {
                    tvDelete.setAlpha(0.8f);
                    tvDelete.setText("松手即可删除");
                } else {
                    tvDelete.setAlpha(0.5f);
                    tvDelete.setText("拖到此处删除");
                }
            }

            @Override
            public void dragState(boolean isStart) {
                // The delete bar is visible only while a drag is in progress.
                if (isStart) {
                    tvDelete.setVisibility(View.VISIBLE);
                } else {
                    tvDelete.setVisibility(View.GONE);
                }
            }

            @Override
            public void clearView() {

            }

            @Override
            public void deleteOk() {
                // Runs after a photo is dropped on the delete bar and removed from the shared
                // list, so the remaining capacity grows; with four photos left it becomes 9 - 4 =
                // 5.
                limit = originLimit - imgSelected.size();
            }
        });
    }

    private void listener() {
        etContent.addTextChangedListener(new TextWatcher() {
            // Holds the latest text from onTextChanged so that afterTextChanged can show its
            // length.
            private CharSequence wordNum;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                wordNum = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                tvCurrentCount.setText(String.valueOf(wordNum.length()));
                // More than 300 characters turns the counter red; the send handler enforces the
                // same 300 cap.
                if (wordNum.length() > 300) {
                    tvCurrentCount.setTextColor(color(R.color.pure_red));
                } else {
                    tvCurrentCount.setTextColor(color(R.color.grayCC));
                }
            }
        });
        // Checks run in order: text over 300 characters, empty text, no photo. The first check
        // that fails shows a warning and stops the send.
        ClickManager.getInstance().singleClick(tvSend, () -> {
            String content = etContent.getText().toString();
            if (etContent.length() > 300) {
                ToastUtil.warn("字数超出限制");
                return;
            }
            if (TextUtils.isEmpty(content)) {
                ToastUtil.warn("请输入内容");
                return;
            }
            if (imgSelected.size() == 0) {
                ToastUtil.warn("请选择图片");
                return;
            }
            // Each path becomes one multipart part named "file" with the file's own name and type
            // image/jpg, and the parts keep imgSelected order.
            List<MultipartBody.Part> parts = new ArrayList<>(imgSelected.size());
            for (String path : imgSelected) {
                File file = new File(path);
                RequestBody photo = RequestBody.create(MediaType.parse("image/jpg"), file);
                MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), photo);
                parts.add(part);
            }
            // Publishing continues in uploadSuccess once the server returns the URLs.
            mPresenter.uploadPhoto(parts);
        });
    }

    private void sendCommunity(List<String> urls) {
        Map<String, Object> params = new HashMap<>();
        // Request fields are the user id, the text, the channel id under "types", and the uploaded
        // URLs under "picture".
        params.put("userId", UserInfoUtils.getUid(mActivity));
        params.put("content", etContent.getText().toString());
        params.put("types", currentChannelId);
        // toArray gives an Object[], which Gson writes as a JSON array.
        params.put("picture", urls.toArray());
        mPresenter.sendCommunity(params);
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        //刷新列表
        LogUtil.e(result.getImages().get(0).getCompressPath());
        for (int i = 0; i < result.getImages().size(); i++) {
            // Compressed paths are appended, so newly picked photos follow the earlier ones.
            imgSelected.add(result.getImages().get(i).getCompressPath());
        }
        // For example, two photos followed by a pick of three give 9 - 5 = 4 remaining.
        limit = originLimit - imgSelected.size();
        photoPublishAdapter.setData(imgSelected);
    }

    @Override
    public void sendSuccess() {
        ToastUtil.normal("发布成功");
        // RESULT_OK tells the screen that opened this one that a post was made.
        setResult(RESULT_OK);
        mSwipeBackHelper.backward();
    }

    @Override
    public void uploadSuccess(List<UrlBean> list) {
        List<String> urls = new ArrayList<>();
        // URLs keep the order the server returned; an empty list still leads to sendCommunity,
        // with an empty picture array.
        if (list.size() != 0) {
            for (UrlBean urlBean : list) {
                urls.add(urlBean.getUrl());
            }
        }
        sendCommunity(urls);
    }

    public void onClick(View view) {
        // Called by the view binding only for the back text and the channel row.
        switch (view.getId()) {
            case R.id.tv_back:
                mSwipeBackHelper.backward();
                break;
            case R.id.ll_channel:
                showList();
                break;
        }
    }

    private void showList() {
        //查询列表
        dataBaseList = channelBeanDao.queryBuilder().where(CommunityChannelBeanDao.Properties.Mobile
                .eq(UserInfoUtils.getMobile(mActivity)))
                .orderAsc(CommunityChannelBeanDao.Properties.Sort)
                .list();
        List<String> channelName = new ArrayList<>();
        for (CommunityChannelBean communityChannelBean : dataBaseList) {
            channelName.add(communityChannelBean.getClassifyName());
        }
        // The cancel entry ("取消") is appended last, so its index equals dataBaseList.size() and
        // never maps into dataBaseList.
        channelName.add("取消");
        String[] citys = channelName.toArray(new String[channelName.size()]);
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle("全部圈子")
                .setItems(citys, (dialog, which) -> {
                    // The cancel entry is recognised by its text; any other index is a channel and
                    // has the same position in both lists.
                    if (citys[which].equals("取消")) {
                        // this.dialog is the field assigned from builder.show(), not the dialog
                        // parameter of the lambda.
                        this.dialog.dismiss();
                    } else {
                        currentChannelId = dataBaseList.get(which).getClassifyId();
                        currentChannelName = dataBaseList.get(which).getClassifyName();
                        tvChannel.setText(currentChannelName);
                    }
                });
        builder.create();
        // show() creates and displays the dialog, and the result is stored for the cancel branch.
        dialog = builder.show();
    }

}
