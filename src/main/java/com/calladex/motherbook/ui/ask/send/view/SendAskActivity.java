/*
 * Screen for writing a friend post, capped at nine pictures, or a question to a doctor, capped at
 * three. The intent extra type picks the mode in initView, which has to run before initList
 * because the picture adapter is sized from originLimit. Picked pictures go into imgSelected,
 * which the adapter and the drag-to-delete helper share, and limit tracks how many more may be
 * picked. The send button checks the text, builds either multipart parts or text-only RequestBody
 * maps, and hands them to SendAskPresenter, whose success callbacks close the screen.
 */
package com.calladex.motherbook.ui.ask.send.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.swipebacklayout.BGAKeyboardUtil;

import com.dl.common.activity.BigPhotoActivity;
import com.dl.common.adapter.PhotoPublishAdapter;
import com.dl.common.bean.MsgEvent;
import com.dl.common.manager.ClickManager;
import com.dl.common.recyclerview.OnRecyclerItemClickListener;
import com.dl.common.recyclerview.WXTouchHelper;
import com.dl.common.utils.DataUtil;
import com.dl.common.utils.DialogUtil;
import com.dl.common.utils.LogUtil;
import com.dl.common.utils.ToastUtil;
import com.dl.common.widget.EditTextWithScrollView;
import com.calladex.motherbook.R;
import com.calladex.motherbook.base.BaseMvpActivity;
import com.calladex.motherbook.ui.ask.send.contract.ISendAskContract;
import com.calladex.motherbook.ui.ask.send.presenter.SendAskPresenter;
import com.calladex.motherbook.util.UserInfoUtils;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class SendAskActivity extends BaseMvpActivity<ISendAskContract.View, ISendAskContract.Presenter> implements ISendAskContract.View {
    /**
     * These view fields are filled by SendAskActivity_ViewBinding and set back to null by its
     * unbind.
     */
    TextView tvSend;
    RelativeLayout rlTitle;
    EditTextWithScrollView etContent;
    RecyclerView recyclerPhoto;
    NestedScrollView scrollView;
    TextView tvDelete;
    /**
     * originLimit is the picture cap for the mode. limit is how many more pictures may still be
     * picked, recomputed as originLimit minus imgSelected.size(); for example, a cap of 9 with 4
     * selected gives a limit of 5.
     */
    private int originLimit = 9;
    private int limit = 9;
    /**
     * Holds the paths of the chosen pictures in display order. The same list instance goes to the
     * adapter and to WXTouchHelper, so it must not be replaced.
     */
    private List<String> imgSelected = new ArrayList<>();
    /**
     * 0 means a friend post; any other value means a question to a doctor.
     */
    private int type;
    private PhotoPublishAdapter photoPublishAdapter;
    private ItemTouchHelper itemTouchHelper;
    /**
     * Empty or null means a new question; otherwise the question replies to this id.
     */
    private String reply_id;
    private String doctor_id;

    @Override
    public int getContentViewId() {
        return R.layout.ask_send_activity;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // initView must run first, because it sets the originLimit that initList passes to the
        // adapter.
        initView();
        initList();

        listener();
    }

    private void listener() {
        ClickManager.getInstance().singleClick(tvSend, () -> {
            String contents = etContent.getText().toString();
            // Questions need text. Friend posts may consist of pictures alone, so sending is
            // blocked only when both the text and the picture list are empty.
            if (type != 0) {
                if (TextUtils.isEmpty(contents)) {
                    ToastUtil.warn("内容不能为空");
                    return;
                }
                sendAsk();
            } else {
                if (TextUtils.isEmpty(contents) && imgSelected.size() == 0) {
                    ToastUtil.warn("内容不能为空");
                    return;
                }
                sendFriend();
            }


        });
    }

    private void sendAsk() {
        // picList is filled only when pictures exist; with none, the text-only path sends
        // RequestBody fields instead.
        List<MultipartBody.Part> picList = new ArrayList<>(imgSelected.size());
        if (imgSelected.size() != 0) {
            Map<String, String> params = new HashMap<>();
            params.put("userid", UserInfoUtils.getUid(mActivity));
            params.put("contents", etContent.getText().toString());
            params.put("doctor_id", doctor_id);
            // returntype is 0 for a new question and 1 when reply_id is set, with returncontactid
            // carrying that id.
            params.put("returntype", TextUtils.isEmpty(reply_id) ? "0" : "1");
            params.put("returncontactid", reply_id);
            for (int i = 0; i < imgSelected.size(); i++) {
                File file = new File(imgSelected.get(i));
                // Every picture is sent as a part under the same form name, file, with the
                // image/jpg type and the file's own name.
                RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), file);
                MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
                picList.add(body);
            }

            mPresenter.sendAsk(picList, params);
        } else {
            Map<String, RequestBody> params = new HashMap<>();
            // Without pictures, each value is wrapped as a text RequestBody to match the Model's
            // Map<String, RequestBody> overload.
            params.put("userid", DataUtil.toRequestBodyOfText(UserInfoUtils.getUid(mActivity)));
            params.put("contents", DataUtil.toRequestBodyOfText(etContent.getText().toString()));
            params.put("doctor_id", DataUtil.toRequestBodyOfText(doctor_id));
            params.put("returntype", DataUtil.toRequestBodyOfText(TextUtils.isEmpty(reply_id) ? "0" : "1"));
            params.put("returncontactid", DataUtil.toRequestBodyOfText(reply_id));
            mPresenter.sendAsk(params);
        }
    }

    private void sendFriend() {
        String contents = etContent.getText().toString();
        List<MultipartBody.Part> picList = new ArrayList<>(imgSelected.size());
        if (imgSelected.size() != 0) {
            for (int i = 0; i < imgSelected.size(); i++) {
                File file = new File(imgSelected.get(i));
                RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), file);
                MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
                picList.add(body);
            }

            // Picture friend posts always send the type user.
            mPresenter.sendFriends(picList, UserInfoUtils.getUid(mActivity), contents, "user");
        } else {
            Map<String, RequestBody> params = new HashMap<>();
            // Without pictures only userid and contents are sent, with no type field.
            params.put("userid", DataUtil.toRequestBodyOfText(UserInfoUtils.getUid(mActivity)));
            params.put("contents", DataUtil.toRequestBodyOfText(contents));
            mPresenter.sendFriends(params);
        }

    }

    private void initView() {
        // If the extra is missing it defaults to 0, the friend-post mode.
        type = getIntent().getIntExtra("type", 0);
        if (type != 0) {
            // Questions cap pictures at three and take the target doctor and the optional reply id
            // from the intent.
            originLimit = 3;
            limit = 3;
            doctor_id = getIntent().getStringExtra("doctor_id");
            reply_id = getIntent().getStringExtra("reply_id");
        }
    }

    private void initList() {
        // The adapter is sized by originLimit. WXTouchHelper shares imgSelected with it, and its
        // deleteOk callback below recomputes limit from that list's size.
        photoPublishAdapter = new PhotoPublishAdapter(recyclerPhoto, originLimit);
        WXTouchHelper touchHelper = new WXTouchHelper(photoPublishAdapter, imgSelected, scrollView);
        itemTouchHelper = new ItemTouchHelper(touchHelper);
        itemTouchHelper.attachToRecyclerView(recyclerPhoto);
        recyclerPhoto.setAdapter(photoPublishAdapter);
        photoPublishAdapter.setData(imgSelected);
        recyclerPhoto.addOnItemTouchListener(new OnRecyclerItemClickListener(recyclerPhoto) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                // The position equal to the list size, just after the last picture, opens the
                // picker and allows up to limit more pictures. For example, with 2 of 3 picked,
                // position 2 opens the picker with a limit of 1.
                if (vh.getAdapterPosition() == imgSelected.size()) {
                    DialogUtil.uploadMultiplePhoto(mActivity, getTakePhoto(), limit);
                } else {
                    // Any other position opens the full-size viewer at that index, showing all
                    // selected paths.
                    if (imgSelected.size() != 0) {
                        Intent intent = new Intent(mActivity, BigPhotoActivity.class);
                        intent.putStringArrayListExtra("imgUrls", (ArrayList<String>) imgSelected);
                        intent.putExtra("position", vh.getAdapterPosition());
                        mSwipeBackHelper.forward(intent);
                    }
                }

            }

            @Override
            public void onLongClick(RecyclerView.ViewHolder vh) {
                // Only picture items can be dragged, not the slot after them, and the keyboard is
                // closed first.
                if (vh.getAdapterPosition() != imgSelected.size()) {
                    //关闭键盘
                    BGAKeyboardUtil.closeKeyboard(mActivity);
                    itemTouchHelper.startDrag(vh);
                }
            }
        });
        touchHelper.setDragListener(new WXTouchHelper.DragListener() {
            @Override
            public void deleteState(boolean delete) {
                // The hint is brighter while a drop would delete and dimmer otherwise.
                if (delete) {
                    tvDelete.setAlpha(0.8f);
                    tvDelete.setText("松手即可删除");
                } else {
                    tvDelete.setAlpha(0.5f);
                    tvDelete.setText("拖到此处删除");
                }
            }

            @Override
            public void clearView() {

            }

            @Override
            public void dragState(boolean isStart) {
                // The delete zone is visible only while a drag is in progress.
                if (isStart) {
                    tvDelete.setVisibility(View.VISIBLE);
                } else {
                    tvDelete.setVisibility(View.GONE);
                }
            }

            @Override
            public void deleteOk() {
                // After a removal the allowance grows again; for example, a cap of 9 with 5
                // pictures left gives a limit of 4.
                limit = originLimit - imgSelected.size();
            }
        });

    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // Compressed paths, not the originals, are stored, and these are what get uploaded.
        ArrayList<TImage> images = result.getImages();
        LogUtil.e(images.get(0).getCompressPath());
        for (int i = 0; i < result.getImages().size(); i++) {
            imgSelected.add(result.getImages().get(i).getCompressPath());
        }

        // For example, a cap of 3 with 1 picture already chosen plus 2 picked now gives a limit of
        // 0.
        limit = originLimit - imgSelected.size();
        photoPublishAdapter.setData(imgSelected);
    }

    @Override
    public ISendAskContract.Presenter createPresenter() {
        return new SendAskPresenter();
    }

    @Override
    public ISendAskContract.View createView() {
        return this;
    }

    /**
     * Called by the back-view click listener set in SendAskActivity_ViewBinding.
     */
    public void onViewClicked() {
        mSwipeBackHelper.backward();
    }

    @Override
    public void sendFriendSuccess() {
        // Friend posts show a notice that the post awaits review, then close the screen.
        ToastUtil.normal("发布成功,请耐心等待审核");
        mSwipeBackHelper.backward();
    }

    @Override
    public void sendAskSuccess() {
        ToastUtil.success("发布成功");
        // Posts an EventBus event, refresh_ask for a new question or refresh_ask_detail for a
        // reply, and then closes the screen.
        if (TextUtils.isEmpty(reply_id)) {
            EventBus.getDefault().post(new MsgEvent("refresh_ask"));
        } else {
            EventBus.getDefault().post(new MsgEvent("refresh_ask_detail"));
        }

        mSwipeBackHelper.backward();
    }
}
