/*
 * Collects a nickname, a real name and an ID-card number, then forwards them with a derived
 * birthday to InfoSubmitActivity. Focus listeners highlight the container of the field being
 * edited. A text watcher checks the ID once it reaches 18 characters and fills in the birthday.
 * The Next button checks the fields again in a fixed order and shows the first problem as a
 * shaking error message. The cancel icon, wired in InfoActivity_ViewBinding, goes back through the
 * swipe-back helper.
 */
package com.calladex.motherbook.ui.user.info;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.swipebacklayout.BGAKeyboardUtil;

import com.dl.common.base.BaseActivity;
import com.dl.common.manager.ClickManager;
import com.dl.common.manager.EditTextManager;
import com.dl.common.utils.AnimationUtil;
import com.dl.common.utils.IdCardUtil;
import com.dl.common.utils.TimeUtil;
import com.calladex.motherbook.R;
import com.calladex.motherbook.ui.user.info.view.InfoSubmitActivity;

public class InfoActivity extends BaseActivity {

    TextView tvTitle;
    TextView tvSubTitle;
    TextView tvError;
    EditText etNickname;
    LinearLayout llNickname;
    EditText etName;
    LinearLayout llName;
    EditText etIdentity;
    LinearLayout llIdentity;
    TextView tvBirthday;
    TextView tvNext;

    @Override
    public int getContentViewId() {
        return R.layout.info_activity;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        initView();
        listener();
    }

    private void listener() {
        // Both names get the limit 6 and the ID gets 18, the same length the ID watcher tests for.
        EditTextManager.setInputRule(etName, 6);
        EditTextManager.setInputRule(etNickname, 6);
        EditTextManager.setInputRule(etIdentity, 18);
        // Each field's container gets the main-color stroke while focused and the gray background
        // otherwise.
        etName.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                llName.setBackgroundResource(R.drawable.rec_main_color_stroke);
            } else {
                llName.setBackgroundResource(R.drawable.rec_gray);
            }
        });
        etNickname.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                llNickname.setBackgroundResource(R.drawable.rec_main_color_stroke);
            } else {
                llNickname.setBackgroundResource(R.drawable.rec_gray);
            }
        });
        etIdentity.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                llIdentity.setBackgroundResource(R.drawable.rec_main_color_stroke);
            } else {
                llIdentity.setBackgroundResource(R.drawable.rec_gray);
            }
        });
        etIdentity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only exactly 18 characters trigger validation, and the keyboard closes in both
                // outcomes. isCorrect() returning 0 is treated as valid and anything else as
                // invalid.
                if (s.toString().length() == 18) {
                    IdCardUtil util = new IdCardUtil(s.toString());
                    BGAKeyboardUtil.closeKeyboard(mActivity);
                    if (util.isCorrect() != 0) {
                        tvError.setVisibility(View.VISIBLE);
                        tvError.setText("身份证号错误");
                        tvBirthday.setText("");
                    } else {
                        tvError.setVisibility(View.INVISIBLE);
                        // The birthday is reformatted from yyyyMMdd to yyyy.MM.dd, so 19900102 is
                        // shown as 1990.01.02.
                        tvBirthday.setText(TimeUtil.timeFormat(util.getBirthday(),
                                "yyyyMMdd",
                                "yyyy.MM.dd"));
                    }
                } else {
                    // Any other length clears the birthday and hides the error, so a partly typed
                    // ID shows no message.
                    tvBirthday.setText("");
                    tvError.setVisibility(View.INVISIBLE);
                }
            }
        });
        // The checks run in order: nickname, name, ID present, ID valid. The first failure sets
        // the message, shakes it and returns without navigating.
        ClickManager.getInstance().singleClick(tvNext, () -> {
            String name = etName.getText().toString();
            String nickName = etNickname.getText().toString();
            String identity = etIdentity.getText().toString();
            // The birthday is read here, before the validity check below rewrites tvBirthday. The
            // extra therefore carries the text the watcher last set.
            String birthday = tvBirthday.getText().toString();
            if (TextUtils.isEmpty(nickName)) {
                tvError.setVisibility(View.VISIBLE);
                tvError.setText("昵称不能为空");
                Animation shakeAnimation = AnimationUtil.shakeAnimation(3);
                tvError.startAnimation(shakeAnimation);
                return;
            }
            if (TextUtils.isEmpty(name)) {
                tvError.setVisibility(View.VISIBLE);
                tvError.setText("姓名不能为空");
                Animation shakeAnimation = AnimationUtil.shakeAnimation(3);
                tvError.startAnimation(shakeAnimation);
                return;
            }
            if (TextUtils.isEmpty(identity)) {
                tvError.setVisibility(View.VISIBLE);
                tvError.setText("请完善身份证信息");
                tvBirthday.setText("");
                Animation shakeAnimation = AnimationUtil.shakeAnimation(3);
                tvError.startAnimation(shakeAnimation);
                return;
            }
            IdCardUtil util = new IdCardUtil(identity);
            if (util.isCorrect() != 0) {
                tvError.setVisibility(View.VISIBLE);
                tvError.setText("身份证号错误");
                tvBirthday.setText("");
                Animation shakeAnimation = AnimationUtil.shakeAnimation(3);
                tvError.startAnimation(shakeAnimation);
                return;
            } else {
                tvBirthday.setText(TimeUtil.timeFormat(util.getBirthday(),
                        "yyyyMMdd",
                        "yyyy.MM.dd"));
                tvError.setVisibility(View.INVISIBLE);
            }
            Intent intent = new Intent(mActivity, InfoSubmitActivity.class);
            intent.putExtra("userName", name);
            intent.putExtra("nickName", nickName);
            intent.putExtra("identity", identity);
            // Dots become dashes, so 1990.01.02 is sent as 1990-01-02.
            intent.putExtra("birthday", birthday.replace(".", "-"));
            mSwipeBackHelper.forward(intent);
        });
    }

    private void initView() {
        tvTitle.setText("完善您的资料");
        tvSubTitle.setText("请填写真实的资料");
    }

    /**
     * Called from the cancel icon's click listener set up in InfoActivity_ViewBinding. It leaves
     * through the swipe-back helper.
     */
    public void onViewClicked() {
        mSwipeBackHelper.backward();
    }
}
