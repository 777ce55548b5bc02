/*
 * Lets the user write a new diary entry, or edit an existing one when an "id" extra and a "model"
 * extra are passed, and then submits it through the presenter. The photo list holds the entry's
 * existing image URLs first (the first size_initial entries), followed by newly picked local file
 * paths. On send, any local files are uploaded first, and uploadSuccess merges the returned URLs
 * with the kept ones before sendDiary posts the form. Tag, location and date are picked through
 * bottom-sheet dialogs, an input dialog and a time picker. These write into submitTag, tvAddress
 * and submitTime, which sendDiary reads. Tags arrive asynchronously through setTag.
 */
package com.calladex.motherbook.ui.discover.diary.send.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.swipebacklayout.BGAKeyboardUtil;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.dl.common.activity.BigPhotoActivity;
import com.dl.common.constant.Gps;
import com.dl.common.manager.ClickManager;
import com.dl.common.manager.EditTextManager;
import com.dl.common.utils.DialogUtil;
import com.dl.common.utils.DisplayUtil;
import com.dl.common.utils.LogUtil;
import com.dl.common.utils.TimeUtil;
import com.dl.common.utils.ToastUtil;
import com.dl.common.widget.dialog.DialogInput;
import com.calladex.motherbook.R;
import com.calladex.motherbook.base.BaseMvpActivity;
import com.calladex.motherbook.ui.discover.diary.adapter.DiarySendPhotoAdapter;
import com.calladex.motherbook.ui.discover.diary.adapter.TagListAdapter;
import com.calladex.motherbook.ui.discover.diary.bean.DiaryListBean;
import com.calladex.motherbook.ui.discover.diary.bean.DiaryTagBean;
import com.calladex.motherbook.ui.discover.diary.bean.UrlBean;
import com.calladex.motherbook.ui.discover.diary.send.contract.ISendDiaryContract;
import com.calladex.motherbook.ui.discover.diary.send.presenter.SendDiaryPresenter;
import com.calladex.motherbook.util.UserInfoUtils;
import com.jph.takephoto.model.TResult;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class SendDiaryActivity extends BaseMvpActivity<ISendDiaryContract.View, ISendDiaryContract.Presenter> implements ISendDiaryContract.View {
    View statusBarFix;
    TextView titleName;
    TextView tvDays;
    TextView tvDaysInfo;
    EditText etTitle;
    EditText etContent;
    RecyclerView recyclerPhoto;
    LinearLayout llCamera;
    LinearLayout llTag;
    TextView tvTag;
    LinearLayout llLocation;
    TextView tvAddress;
    TextView tvSend;
    /**
     * Maximum number of photos an entry may hold; limit is recomputed from it as originLimit minus
     * the current photo count.
     */
    private int originLimit = 9;
    /**
     * How many more photos the picker may return; for example, editing an entry with 3 images
     * leaves 6. At zero the camera button only shows a warning.
     */
    private int limit = originLimit;//可以添加的数量--做删除时的满足操作，

    /**
     * Ordered photo list, shared as the same instance with photoAdapter and passed to
     * BigPhotoActivity; indices below size_initial are remote URLs, the rest are local paths.
     */
    private List<String> imgSelected = new ArrayList<>();

    private DiarySendPhotoAdapter photoAdapter;

    /**
     * Count of leading entries in imgSelected that came from the edited entry's existing images;
     * sending uses it to tell kept URLs from files that still need uploading.
     */
    private int size_initial;//本地网络图片切换

    @Override
    public void init(Bundle savedInstanceState) {
        // The adapter must exist before initView, because edit mode feeds the existing images into
        // photoAdapter.
        initList();
        initView();
        listener();
    }

    /**
     * Diary category from the intent extra (default 0); it is sent as "types" with tag queries and
     * submissions, and it picks the date picker's start bound.
     */
    private int type;
    /**
     * Server id of the entry being edited; empty or null means a new entry.
     */
    private String id;

    private void initView() {
        // Sizes the placeholder view to the status bar height.
        statusBarFix.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtil.getStatusBarHeight(mActivity)));
        type = getIntent().getIntExtra("type", 0);
        id = getIntent().getStringExtra("id");
        titleName.setText("我的日记");
        EditTextManager.setInputRule(etTitle, 30);
        EditTextManager.setInputWithoutWords(etContent);
        // Built from the shared Gps values; it is compared with an edited entry's address to
        // decide whether that address was the current location or a custom one.
        tempCurrentLocation = Gps.CITY + Gps.AREA + Gps.STREET;
        // For a new entry, tags load right away and the header shows today's date. Edit mode skips
        // the tag load until the tag row is tapped.
        if (TextUtils.isEmpty(id)) {
            loadTag();
            tvDays.setText(TimeUtil.getCurrentTimeInString("dd"));
            tvDaysInfo.setText(TimeUtil.getCurrentTimeInString("yyyy年MM月/EEEE"));
        } else {
            model = (DiaryListBean) getIntent().getSerializableExtra("model");
            etTitle.setText(model.getTitle());
            etContent.setText(model.getContents());
            // The header and the later diarytime use the modification time when present, else the
            // creation time; both are parsed as yyyy-MM-dd HH:mm:ss.
            if (model.getGmt_modified() == null) {
                submitTime = model.getGmt_create();
                tvDays.setText(TimeUtil.timeFormat(model.getGmt_create(), "yyyy-MM-dd HH:mm:ss", "dd"));
                tvDaysInfo.setText(TimeUtil.timeFormat(model.getGmt_create(), "yyyy-MM-dd HH:mm:ss", "yyyy年MM月/EEEE"));
            } else {
                submitTime = model.getGmt_modified();
                tvDays.setText(TimeUtil.timeFormat(model.getGmt_modified(), "yyyy-MM-dd HH:mm:ss", "dd"));
                tvDaysInfo.setText(TimeUtil.timeFormat(model.getGmt_modified(), "yyyy-MM-dd HH:mm:ss", "yyyy年MM月/EEEE"));
            }
            if (!TextUtils.isEmpty(model.getImg())) {
                // Stored images are a comma-separated URL list; for example, "u1,u2" gives
                // size_initial 2 and limit 7.
                String[] imgs = model.getImg().split(",");
                for (int i = 0; i < imgs.length; i++) {
                    imgSelected.add(imgs[i]);
                }
                size_initial = imgSelected.size();
                limit = originLimit - size_initial;
                photoAdapter.setSize_initial(size_initial);
                photoAdapter.setData(imgSelected);
                photoAdapter.notifyDataSetChanged();
            }
            if (!TextUtils.isEmpty(model.getAddress())) {
                tvAddress.setVisibility(View.VISIBLE);
                tvAddress.setText(model.getAddress());
                // Restores the location dialog's choice: 1 when the saved address equals the
                // current one, 2 (custom) otherwise, and 0 when no address is saved.
                if (model.getAddress().equals(tempCurrentLocation)) {
                    locationType = 1;
                } else {
                    locationType = 2;
                    tempCustomLocation = model.getAddress();
                }
            } else {
                locationType = 0;
            }
            if (TextUtils.isEmpty(model.getLabelname())) {
                tvTag.setVisibility(View.GONE);
            } else {
                tvTag.setVisibility(View.VISIBLE);
                tvTag.setText(model.getLabelname());
                // Here submitTag holds the label id, which showTagDialog matches against the
                // loaded tag ids to preselect a row.
                submitTag = model.getLabelid();
            }
        }
    }

    /**
     * Requests up to 99 tags of this diary type in one page; the results arrive in setTag.
     */
    private void loadTag() {
        Map<String, String> params = new HashMap<>();
        params.put("pageNum", "1");
        params.put("pageSize", "99");
        params.put("keys", "");
        params.put("types", "" + type);
        mPresenter.getTag(params);
    }

    private void listener() {
        EditTextManager.setInputRule(etTitle, 30);
        EditTextManager.setInputWithoutWords(etContent);
        ClickManager.getInstance().singleClick(tvSend, () -> {
            // Deleting a kept image also lowers size_initial, so the list never shrinks below it;
            // a size above size_initial therefore means at least one local file must be uploaded
            // first.
            if (imgSelected.size() != 0 && imgSelected.size() != size_initial) {
                StringBuffer sb = new StringBuffer();
                List<MultipartBody.Part> parts = new ArrayList<>(imgSelected.size());
                for (int i = 0; i < imgSelected.size(); i++) {
                    // Kept remote URLs are joined now, and local paths become multipart "file"
                    // parts. For example, [u1, /a.jpg] with size_initial 1 gives submitImg "u1"
                    // and one part; uploadSuccess later appends the new URL.
                    if (i < size_initial) {
                        sb.append("," + imgSelected.get(i));
                    } else {
                        File file = new File(imgSelected.get(i));
                        RequestBody body = RequestBody.create(MediaType.parse("image/jpg"), file);
                        parts.add(MultipartBody.Part.createFormData("file", file.getName(), body));
                    }
                }
                if (sb.length() != 0) {
                    // substring(1) drops the leading comma that each append adds.
                    submitImg = sb.substring(1);
                } else {
                    submitImg = "";
                }
                // sendDiary runs later from uploadSuccess, once the server returns URLs, not here.
                mPresenter.uploadPhoto(parts);
            } else {
                // No new files: every entry is already a URL (or the list is empty), so the joined
                // list is sent as it is.
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < imgSelected.size(); i++) {
                    sb.append("," + imgSelected.get(i));
                }
                if (sb.length() != 0) {
                    submitImg = sb.substring(1);
                } else {
                    submitImg = "";
                }
                sendDiary();
            }
        });
    }

    private void sendDiary() {
        String title = etTitle.getText().toString();
        String content = etContent.getText().toString();
        // Title and content are required; a failed check only shows a toast, and submitImg keeps
        // the value computed on send.
        if (TextUtils.isEmpty(title)) {
            ToastUtil.warn("标题不能为空");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            ToastUtil.warn("内容不能为空");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("userid", UserInfoUtils.getUid(mActivity));
        params.put("contents", content);
        params.put("title", title);
        // The address is read from the label, which holds empty text when no location was applied.
        params.put("address", tvAddress.getText().toString());
        params.put("labelid", submitTag);
        params.put("types", "" + type);
        params.put("img", submitImg);
        params.put("contactid", UserInfoUtils.getBook(mActivity));
        // Only edits carry the entry id and diarytime; new entries send neither.
        if (!TextUtils.isEmpty(id)) {
            params.put("id", id);
            params.put("diarytime", submitTime);
        }
        LogUtil.e(params.toString());
        mPresenter.sendDiary(params);
    }

    private BottomSheetDialog locationDialog;
    /**
     * 0 = no location, 1 = current location, 2 = custom. The dialog rows change it, but tvAddress
     * changes only when the add button is pressed or a custom address is confirmed.
     */
    private int locationType;
    private String tempCurrentLocation;
    /**
     * Last custom address, taken from an edited entry or from the input dialog.
     */
    private String tempCustomLocation;

    private void showLocationDialog() {
        locationDialog = new BottomSheetDialog(this);
        View position_view = LayoutInflater.from(this).inflate(R.layout.diary_dialog_location_layout, null, false);
        TextView tvAdd = position_view.findViewById(R.id.tv_add);
        TextView tvCustomTag = position_view.findViewById(R.id.tv_custom_tag);

        //选择
        RelativeLayout rl_no = position_view.findViewById(R.id.rl_no);
        RelativeLayout rl_current = position_view.findViewById(R.id.rl_current);
        RelativeLayout rl_custom = position_view.findViewById(R.id.rl_custom);
        ImageView iv_no = position_view.findViewById(R.id.iv_no);
        ImageView iv_current = position_view.findViewById(R.id.iv_current);
        ImageView iv_custom = position_view.findViewById(R.id.iv_custom);
        //位置
        TextView tv_current = position_view.findViewById(R.id.tv_current);
        TextView tv_custom = position_view.findViewById(R.id.tv_custom);

        // The checkmark follows the stored choice; the custom row is made visible here only when a
        // custom address is the current choice.
        if (locationType == 0) {
            iv_no.setVisibility(View.VISIBLE);
        } else if (locationType == 1) {
            iv_current.setVisibility(View.VISIBLE);
        } else {
            rl_custom.setVisibility(View.VISIBLE);
            iv_custom.setVisibility(View.VISIBLE);
        }
        tv_current.setText(tempCurrentLocation + "(当前位置)");
        tv_custom.setText(tempCustomLocation + "(自定义)");
        // Row taps change only locationType and the checkmarks; tvAddress stays as it is until the
        // add button is pressed.
        rl_no.setOnClickListener(view -> {
            locationType = 0;
            iv_no.setVisibility(View.VISIBLE);
            iv_custom.setVisibility(View.GONE);
            iv_current.setVisibility(View.GONE);
        });
        rl_current.setOnClickListener(view -> {
            locationType = 1;
            iv_no.setVisibility(View.GONE);
            iv_current.setVisibility(View.VISIBLE);
            iv_custom.setVisibility(View.GONE);
        });
        rl_custom.setOnClickListener(view -> {
            locationType = 2;
            iv_no.setVisibility(View.GONE);
            iv_current.setVisibility(View.GONE);
            iv_custom.setVisibility(View.VISIBLE);
        });

        // Opens the input dialog in address mode; confirming it sets the address and also closes
        // this sheet through locationDialog.
        tvCustomTag.setOnClickListener((v) -> showCustomDialog(1));
        tvAdd.setOnClickListener((v -> {
            if (locationType == 0) {
                tvAddress.setText("");
                tvAddress.setVisibility(View.GONE);
            } else if (locationType == 1) {
                tvAddress.setVisibility(View.VISIBLE);
                tvAddress.setText(tempCurrentLocation);
            } else if (locationType == 2) {
                tvAddress.setVisibility(View.VISIBLE);
                tvAddress.setText(tempCustomLocation);
            }
            locationDialog.dismiss();
        }));
        locationDialog.setContentView(position_view);
        locationDialog.show();
    }

    private BottomSheetDialog tagDialog;
    private List<DiaryTagBean> tagData = new ArrayList<>();
    /**
     * Index into tagData of the selected tag, or -1 when none is chosen or the tag was typed by
     * hand.
     */
    private int tempPosition = -1;
    /**
     * Holds either a tag id as text or a hand-typed label; it is sent as labelid.
     */
    private String submitTag = "";
    private DiaryListBean model;
    private String submitImg = "";
    /**
     * Set when the tag row is tapped before tags are loaded, so setTag opens the dialog once the
     * list arrives.
     */
    private boolean isAgain;

    private void showTagDialog() {
        tagDialog = new BottomSheetDialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.diary_dialog_tag_layout, null, false);
        RecyclerView rv_tag_list = view.findViewById(R.id.tag_list);
        TextView tvAdd = view.findViewById(R.id.tv_add);
        TextView tvCustomTag = view.findViewById(R.id.tv_custom_tag);

        // On the first opening, preselects the tag whose id equals submitTag; if several match,
        // the last one wins.
        if (tempPosition == -1) {
            if (submitTag.length() > 0) {
                for (int i = 0; i < tagData.size(); i++) {
                    if (submitTag.equals("" + tagData.get(i).getId())) {
                        tempPosition = i;
                    }
                }
            }
        }

        TagListAdapter tagListAdapter = new TagListAdapter(rv_tag_list);
        rv_tag_list.setAdapter(tagListAdapter);
        tagListAdapter.setData(tagData);
        tagListAdapter.setmPosition(tempPosition);
        tagListAdapter.setOnRVItemClickListener((itemView, holder, position) -> {
            // The pick is held only as an index; tvTag and submitTag change when the add button is
            // pressed.
            tempPosition = position;
            tagListAdapter.setmPosition(tempPosition);
        });

        tvCustomTag.setOnClickListener((v -> showCustomDialog(0)));
        tvAdd.setOnClickListener((v -> {
            if (tempPosition != -1) {
                tvTag.setVisibility(View.VISIBLE);
                tvTag.setText(tagData.get(tempPosition).getLabelname());
                submitTag = "" + tagData.get(tempPosition).getId();
            }
            tagDialog.dismiss();
        }));
        tagDialog.setContentView(view);
        tagDialog.show();
    }

    /**
     * Word (address or tag) used in the dialog title and in the empty-input warning.
     */
    private String tempStr;

    /**
     * A type of 1 edits the address and any other value edits the tag; this parameter hides the
     * type field. Call it only from an open location or tag sheet, because confirming dismisses
     * that sheet through its field.
     */
    private void showCustomDialog(int type) {
        if (type == 1) {
            tempStr = "地址";
        } else {
            tempStr = "标签";
        }
        DialogInput input = DialogUtil.buildInputDialog(mActivity, "自定义" + tempStr, "", 3);//输入
        input.setSureListener(v1 -> {
            if (TextUtils.isEmpty(input.getContent())) {
                ToastUtil.warn(tempStr + "不能为空");
                return;
            }
            if (type == 1) {
                locationType = 2;
                tempCustomLocation = input.getContent();
                tvAddress.setVisibility(View.VISIBLE);
                tvAddress.setText(input.getContent());
            } else {
                tvTag.setVisibility(View.VISIBLE);
                tvTag.setText(input.getContent());
                submitTag = input.getContent();
                // A typed tag matches no list row, so the list selection is cleared.
                tempPosition = -1;
            }
            input.dismiss();
            if (type == 1) {
                locationDialog.dismiss();
            } else {
                tagDialog.dismiss();
            }
        });
        // Hides the soft keyboard however the input dialog closes.
        input.setOnDismissListener(dialog -> BGAKeyboardUtil.closeKeyboard(mActivity));
        input.show();
    }

    private void initList() {
        photoAdapter = new DiarySendPhotoAdapter(recyclerPhoto);
        recyclerPhoto.setAdapter(photoAdapter);
        photoAdapter.setData(imgSelected);
        photoAdapter.setOnRVItemClickListener((itemView, holder, position) -> {
            // Opens the full-size viewer with the whole list, at the tapped index.
            if (imgSelected.size() != 0) {//预览--同时编辑
                Intent intent = new Intent(mActivity, BigPhotoActivity.class);
                intent.putStringArrayListExtra("imgUrls", (ArrayList<String>) imgSelected);
                intent.putExtra("position", position);
                mSwipeBackHelper.forward(intent);
            }
        });
        photoAdapter.setOnItemChildClickListener((itemView, holder, position) -> {//删除操作
            if (imgSelected.size() > position) {
                // Removing a kept image moves the boundary between URLs and files down by one. For
                // example, deleting index 0 of [u1, u2, /a.jpg] leaves size_initial 1, so /a.jpg
                // is still treated as a file.
                if (position < size_initial) {
                    size_initial--;
                }
                imgSelected.remove(position);
                // Frees a slot for the picker.
                limit = originLimit - imgSelected.size();
                photoAdapter.setSize_initial(size_initial);
                photoAdapter.notifyItemRemoved(position);
            }
        });
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        LogUtil.e(result.getImages().get(0).getCompressPath());
        // The compressed copies are what get uploaded; they are appended after the existing
        // entries, which keeps remote URLs in front.
        for (int i = 0; i < result.getImages().size(); i++) {
            imgSelected.add(result.getImages().get(i).getCompressPath());
        }
        limit = originLimit - imgSelected.size();
        photoAdapter.setData(imgSelected);
    }

    @Override
    public ISendDiaryContract.Presenter createPresenter() {
        return new SendDiaryPresenter();
    }

    @Override
    public ISendDiaryContract.View createView() {
        return this;
    }

    @Override
    public int getContentViewId() {
        return R.layout.diary_send_activity;
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                mSwipeBackHelper.backward();
                break;
            case R.id.ll_camera:
                // limit is passed to the picker so the total cannot go past originLimit.
                if (limit > 0) {
                    DialogUtil.uploadMultiplePhoto(mActivity, getTakePhoto(), limit);
                } else {
                    ToastUtil.warn("最多选9张");
                }
                break;
            case R.id.ll_location:
                showLocationDialog();
                break;
            case R.id.ll_tag:
                // With an empty tag list, tags load first and setTag opens the dialog through
                // isAgain.
                if (tagData.size() == 0) {
                    isAgain = true;
                    loadTag();
                } else {
                    showTagDialog();
                }
                break;
            case R.id.tv_days:
                // The date can be changed only when editing.
                if (!TextUtils.isEmpty(id)) {
                    BGAKeyboardUtil.closeKeyboard(mActivity);
                    initDatePicker("选择时间");
                }
                break;
            default:
        }
    }

    private void initDatePicker(String text) {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Earliest selectable day: the baby's birthday for type 0, or nine months before the
        // stored date for type 1; other types leave it at now. The latest selectable day is now.
        if (type == 0) {
            startDate.setTime(TimeUtil.timeToDate(UserInfoUtils.getBabybirthday(mActivity), "yyyy-MM-dd HH:mm:ss"));
        } else if (type == 1) {
            startDate.setTime(TimeUtil.timeToDate(UserInfoUtils.getDate(mActivity), "yyyy-MM-dd HH:mm:ss"));
            startDate.add(Calendar.MONTH, -9);
        }
        TimePickerView pvTime = new TimePickerBuilder(mActivity, (date, v) -> {
            tvDays.setText(TimeUtil.timeFormat(date, "dd"));
            tvDaysInfo.setText(TimeUtil.timeFormat(date, "yyyy年MM月/EEEE"));
            // submitTime keeps the full server format, but only year, month and day can be picked.
            submitTime = TimeUtil.timeFormat(date, "yyyy-MM-dd HH:mm:ss");
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(18)
                .setTitleSize(18)
                .setTitleText(text)
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setTitleColor(ContextCompat.getColor(mActivity, R.color.white))
                .setSubmitColor(ContextCompat.getColor(mActivity, R.color.white))
                .setCancelColor(ContextCompat.getColor(mActivity, R.color.white))
                .setTitleBgColor(ContextCompat.getColor(mActivity, R.color.appMainColor))
                .setBgColor(ContextCompat.getColor(mActivity, R.color.white))
                .setRangDate(startDate, endDate)
                .setDate(selectedDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(false)
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        pvTime.show();
    }

    @Override
    public void setTag(List<DiaryTagBean> tagList) {
        // Appends rather than replaces, so each call adds to tagData.
        if (tagList != null) {
            tagData.addAll(tagList);
            if (isAgain) {
                showTagDialog();
                isAgain = false;
            }
        }
    }

    @Override
    public void sendSuccess() {
        ToastUtil.success("发布成功");
        // RESULT_OK tells the calling screen that an entry was posted.
        setResult(RESULT_OK);
        mSwipeBackHelper.backward();
    }

    /**
     * Entry time sent as diarytime in edit mode, in the form yyyy-MM-dd HH:mm:ss.
     */
    private String submitTime;

    @Override
    public void uploadSuccess(List<UrlBean> urlBeans) {
        // With nothing uploaded and no kept images, submitImg is empty. Otherwise the new URLs are
        // appended after the kept ones computed on send; for example, kept "u1" plus uploaded u2
        // and u3 gives "u1,u2,u3".
        if (urlBeans.size() == 0 && size_initial == 0) {
            submitImg = "";
        } else {
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < urlBeans.size(); i++) {
                sb.append("," + urlBeans.get(i).getUrl());
            }
            if (sb.length() != 0) {
                if (submitImg.length() != 0) {
                    submitImg = submitImg + "," + sb.substring(1);
                } else {
                    submitImg = sb.substring(1);
                }
            }
        }
        sendDiary();
    }
}
