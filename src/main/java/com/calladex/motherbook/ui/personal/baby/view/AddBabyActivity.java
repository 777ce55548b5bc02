/*
 * Screen for entering a baby's details, either blank or pre-filled from a serialized StageBean
 * under the "bean" extra. Tapping the photo picks an image, which is uploaded at once, and the
 * returned URL is kept as the avatar. The sex comes back from SelectSexActivity and the birthday
 * comes from a date picker. Submit checks every field, builds the params and calls addStage. On
 * success the screen returns RESULT_OK, and onStop then posts a refresh event on EventBus.
 */
package com.calladex.motherbook.ui.personal.baby.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.swipebacklayout.BGAKeyboardUtil;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.dl.common.bean.MsgEvent;
import com.dl.common.manager.ClickManager;
import com.dl.common.manager.EditTextManager;
import com.dl.common.manager.GlideManager;
import com.dl.common.utils.DialogUtil;
import com.dl.common.utils.LogUtil;
import com.dl.common.utils.TimeUtil;
import com.dl.common.utils.ToastUtil;
import com.dl.common.widget.dialog.DialogNormal;
import com.calladex.motherbook.R;
import com.calladex.motherbook.base.BaseMvpActivity;
import com.calladex.motherbook.ui.book.bean.StageBean;
import com.calladex.motherbook.ui.personal.baby.contract.IAddBabyContract;
import com.calladex.motherbook.ui.personal.baby.presenter.AddBabyPresenter;
import com.calladex.motherbook.util.UserInfoUtils;
import com.jph.takephoto.model.TResult;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.File;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * Description: 添加宝宝
 */
public class AddBabyActivity extends BaseMvpActivity<IAddBabyContract.View, IAddBabyContract.Presenter> implements IAddBabyContract.View {

    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.img_baby)
    RoundedImageView imgBaby;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.et_height)
    EditText etHeight;
    @BindView(R.id.et_weight)
    EditText etWeight;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Avatar URL sent on submit. It is empty until an upload succeeds or the passed record
     * supplies a non-null avatar.
     */
    private String mImgUrl = "";
    /**
     * Set only after a successful save; onStop reads it to decide whether to post the refresh
     * event.
     */
    private boolean isChange = false;
    /**
     * Record read from the launching intent; null when the screen opens without one.
     */
    private StageBean mStageBean;

    @Override
    public int getContentViewId() {
        return R.layout.personal_activity_add_baby;
    }

    @Override
    public IAddBabyContract.Presenter createPresenter() {
        return new AddBabyPresenter();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        initView();
        listener();
    }

    private void initView() {
        setMargin(mActivity, rlTitle);
        // A missing "bean" extra yields null and leaves the form empty.
        mStageBean = (StageBean) getIntent().getSerializableExtra("bean");
        if (mStageBean != null) {
            initInfo();
        }
    }

    private void initInfo() {
        etName.setText(mStageBean.getBabyname());
        // Maps the stored sex code to its label: "0" shows 男 and any other value shows 女. Submit
        // reverses this mapping.
        tvSex.setText(mStageBean.getBabaysex().equals("0") ? "男" : "女");
        etHeight.setText(mStageBean.getBabyheight());
        etWeight.setText(mStageBean.getBabayweight());
        // Converts the stored timestamp into the on-screen date label, for example 2020-03-05
        // 00:00:00 becomes 2020年03月05日. Submit converts the label back.
        tvDate.setText(TimeUtil.timeFormat(mStageBean.getBabybirthday(), "yyyy-MM-dd HH:mm:ss", "yyyy年MM月dd日"));
        // Only a non-null avatar replaces the empty default, so mImgUrl does not become null here.
        if (mStageBean.getAvatar() != null) {
            mImgUrl = mStageBean.getAvatar();
        }
        GlideManager.loadHead(mActivity, mStageBean.getAvatar(), imgBaby, R.mipmap.icon_upload_img);
    }

    private void listener() {
        EditTextManager.setInputRule(etName, 6);
        EditTextManager.setMoneyEditText(etHeight, 1);
        EditTextManager.setMoneyEditText(etWeight, 1);
        // The handler checks name, birthday, sex, height and weight in that order. It stops at the
        // first empty field with a warning toast, so only one message shows per tap.
        ClickManager.getInstance().singleClick(tvSubmit, () -> {
            String name = etName.getText().toString();
            String date = tvDate.getText().toString();
            String sex = tvSex.getText().toString();
            String height = etHeight.getText().toString();
            String weight = etWeight.getText().toString();

            if (TextUtils.isEmpty(name)) {
                ToastUtil.warn("请输入宝宝姓名");
                return;
            }
            if (TextUtils.isEmpty(date)) {
                ToastUtil.warn("请选择宝宝生日");
                return;
            }
            if (TextUtils.isEmpty(sex)) {
                ToastUtil.warn("请选择宝宝性别");
                return;
            }
            if (TextUtils.isEmpty(height)) {
                ToastUtil.warn("请输入宝宝身高");
                return;
            }
            if (TextUtils.isEmpty(weight)) {
                ToastUtil.warn("请输入宝宝体重");
                return;
            }

            // The request reads the widgets again; the locals above serve only the empty checks.
            Map<String, String> params = new HashMap<>();
            // manualid comes from the stored book id, and basemanualstatus is fixed at "3".
            params.put("manualid", UserInfoUtils.getBook(mActivity));
            params.put("basemanualstatus", "3");
            params.put("babyname", etName.getText().toString());
            // Turns the label back into the server format, for example 2020年03月05日 becomes
            // 2020-03-05 00:00:00. The time is zero because the picker offers only a date.
            params.put("babybirthday", TimeUtil.timeFormat(tvDate.getText().toString(), "yyyy年MM月dd日", "yyyy-MM-dd HH:mm:ss"));
            params.put("babyheight", etHeight.getText().toString());
            params.put("babayweight", etWeight.getText().toString());
            params.put("avatar", mImgUrl);
            // Any label other than 男 is sent as "1".
            params.put("babaysex", tvSex.getText().toString().equals("男") ? "0" : "1");
            // The id is sent only when a record was passed in; a new entry goes without one.
            if (mStageBean != null) {
                params.put("id", mStageBean.getId());
            }
            LogUtil.e(params.toString());
            mPresenter.addStage(params);
        });
    }

    @Override
    public void uploadSuccess(String mImgUrl) {
        // A later submit sends this new URL. Submitting before the upload finishes sends the
        // previous value.
        this.mImgUrl = mImgUrl;
        GlideManager.loadHead(mActivity, mImgUrl, imgBaby, R.mipmap.icon_upload_img);
    }

    @Override
    public void addStageSuccess(String result) {
        isChange = true;
        // RESULT_OK makes the baby list (or home) that opened this screen reload. The flag must be
        // set before backward() so the onStop that follows posts the refresh.
        setResult(RESULT_OK, new Intent());
        mSwipeBackHelper.backward();
    }

    /**
     * Runs after the screen leaves, including after the backward() call in addStageSuccess. It
     * posts "RefreshHomeChild" only if a save succeeded, so cancelling or backing out posts
     * nothing.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (isChange) {
            LogUtil.e("Home_AddBaby发送消息了么");
            EventBus.getDefault().post(new MsgEvent("RefreshHomeChild"));
        }
    }

    /**
     * Unlike addStageSuccess, this leaves isChange false, so onStop posts no event.
     */
    @Override
    public void updateSuccess() {
        setResult(RESULT_OK, new Intent());
        mSwipeBackHelper.backward();
    }

    /**
     * The title-bar back button, like the system back key, asks for confirmation before leaving.
     */
    @OnClick({R.id.title_back, R.id.img_baby, R.id.ll_date, R.id.ll_sex})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                showExitDialog();
                break;
            case R.id.img_baby:
                // The chosen image comes back through takeSuccess or takeFail.
                DialogUtil.uploadPhoto(mActivity, getTakePhoto(), 1);
                break;
            case R.id.ll_date:
                BGAKeyboardUtil.closeKeyboard(mActivity);
                initDatePicker("选择出生日期", tvDate);
                break;
            case R.id.ll_sex:
                // Request code 106 ties the result to the matching branch in onActivityResult.
                mSwipeBackHelper.forward(SelectSexActivity.class, 106);
                break;
        }
    }

    @Override
    public void takeSuccess(TResult imgSuccess) {
        super.takeSuccess(imgSuccess);
        // The compressed copy is uploaded, not the original image.
        String imgPath = imgSuccess.getImage().getCompressPath();
        File file = new File(imgPath);
        imgUpload(file);
    }

    @Override
    public void takeFail(TResult imgFail, String imgMsg) {
        super.takeFail(imgFail, imgMsg);
        // A failed pick is only logged; the avatar and the form stay unchanged.
        LogUtil.e(imgMsg);
    }

    private void imgUpload(File file) {
        // The image is sent as form field "file" with its local file name and type image/jpg. The
        // reply URL arrives in uploadSuccess.
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        mPresenter.upload(body);
    }

    private void showExitDialog() {
        // Confirming leaves without saving; closing the dialog keeps the user on the form.
        DialogNormal dialog = DialogUtil.buildDialogNormal(mActivity, "提示", "是否放弃修改宝宝信息?");
        dialog.setSureListener(v -> {
            dialog.dismiss();
            mSwipeBackHelper.backward();
        });
        dialog.show();
    }

    /**
     * Limits the date to between five years ago and today, with today preselected. Only the year,
     * month and day columns are enabled. The chosen date is written into the given TextView as a
     * label such as 2020年03月05日.
     */
    private void initDatePicker(String title, TextView textView) {
        Calendar startDate = Calendar.getInstance();
        Calendar selectedDate = Calendar.getInstance();// 系统当前时间
        startDate.add(Calendar.YEAR, -5);// 开始时间往前推5年
        new TimePickerBuilder(mActivity, (date, v) ->
                textView.setText(TimeUtil.timeFormat(date, "yyyy年MM月dd日"))).setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentTextSize(18)//滚轮文字大小
                .setTitleSize(18)//标题文字大小
                .setTitleText(title)//标题文字
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setTitleColor(ContextCompat.getColor(mActivity, R.color.white))//标题文字颜色
                .setSubmitColor(ContextCompat.getColor(mActivity, R.color.white))//确定按钮文字颜色
                .setCancelColor(ContextCompat.getColor(mActivity, R.color.white))//取消按钮文字颜色
                .setTitleBgColor(ContextCompat.getColor(mActivity, R.color.appMainColor))//标题背景颜色
                .setBgColor(ContextCompat.getColor(mActivity, R.color.white))//滚轮背景颜色
                .setDate(selectedDate)// 初始选中当前时间
                .setRangDate(startDate, selectedDate)//起始终止年月日设定
                .setLabel("年", "月", "日", "时", "分", "秒")//默认设置为年月日时分秒
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false)//是否显示为对话框样式
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .build().show();
    }

    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        // Only a confirmed choice updates the label. The returned code uses the same mapping as
        // initInfo, where "0" means 男.
        if (requestCode == 106 && resultCode == RESULT_OK) {
            String sex = result.getStringExtra("sex");
            tvSex.setText(sex.equals("0") ? "男" : "女");
        }
    }

    /**
     * The activity itself is the view that the presenter calls back.
     */
    @Override
    public IAddBabyContract.View createView() {
        return this;
    }
}
