/*
 * Shows one question received in the intent and lets the user pick an option and submit it. The
 * choice string is split on ";" into adapter rows. The adapter records the tapped position, and
 * submit compares it with the stored answer. It sends "1" or "0", the uid and the question id to
 * the presenter. On success a result dialog shows the score, correct rate, rank and a remark, plus
 * buttons that open MissQuestionActivity. Dismissing that dialog closes this screen, and
 * destroying the screen posts a refresh event.
 */
package com.calladex.motherbook.ui.discover.hot.detail.view;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dl.common.bean.MsgEvent;
import com.dl.common.manager.ClickManager;
import com.dl.common.utils.LogUtil;
import com.dl.common.utils.ToastUtil;
import com.calladex.motherbook.R;
import com.calladex.motherbook.base.BaseMvpActivity;
import com.calladex.motherbook.ui.discover.hot.adapter.HotOptionAdapter;
import com.calladex.motherbook.ui.discover.hot.bean.HotQuestionBean;
import com.calladex.motherbook.ui.discover.hot.bean.HotUserInfoBean;
import com.calladex.motherbook.ui.discover.hot.detail.contract.IQuestionDetailContract;
import com.calladex.motherbook.ui.discover.hot.detail.presenter.QuestionDetailPresenter;
import com.calladex.motherbook.ui.discover.hot.view.MissQuestionActivity;
import com.calladex.motherbook.util.UserInfoUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class QuestionDetailActivity extends BaseMvpActivity<IQuestionDetailContract.View,IQuestionDetailContract.Presenter>
                implements IQuestionDetailContract.View{

    /**
     * These four views are set by QuestionDetailActivity_ViewBinding from the layout ids.
     */
    TextView titleName;
    TextView tvQuestion;
    RecyclerView optionRecycler;
    TextView tvSubmit;

    private List<String> data; //选项数据
    private HotOptionAdapter optionAdapter;
    private int type;
    private HotQuestionBean.ListBean model;
    /**
     * Set to "1" or "0" on submit and read later by showHotDialog to choose which remark to show.
     */
    private String isRight;

    @Override
    public IQuestionDetailContract.Presenter createPresenter() {
        return new QuestionDetailPresenter();
    }

    @Override
    public IQuestionDetailContract.View createView() {
        return this;
    }

    @Override
    public int getContentViewId() {
        return R.layout.hot_question_detail_activity;
    }

    @Override
    public void init(Bundle savedInstanceState) {

        // Missing extra defaults to 0, which shows the "漏网之题" title.
        type = getIntent().getIntExtra("type",0);

        if (type==0){
            titleName.setText("漏网之题");
        } else {
            titleName.setText("我的错题");
        }

        // initList and the setText below dereference model at once, so the intent must carry a
        // ListBean under "model".
        model = (HotQuestionBean.ListBean) getIntent().getSerializableExtra("model");
        //初始化选项数据
        initList();
        //初始化题目数据
        tvQuestion.setText(model.getQuestions());
        ClickManager.getInstance().singleClick(tvSubmit, new ClickManager.Callback() {
            @Override
            public void onCallback() {
                // -1 means no option has been tapped yet.
                int mPosition = optionAdapter.getmPosition();
                if (mPosition==-1){
                    ToastUtil.warn("请先作答");
                } else {
                    //比较参数数据
                    String answer = model.getAnswer();
                    // The answer is stored as a 1-based option number. For example, tapping the
                    // third row gives position 2, so a stored answer of "3" sets isRight to "1".
                    if (answer.equals(""+(mPosition+1))){
                        isRight = "1";
                    } else {
                        isRight = "0";
                    }
                    mPresenter.answer(isRight
                            ,UserInfoUtils.getUid(mActivity)
                            ,""+model.getId());
                }
            }
        });
    }

    /**
     * 处理每个选项的参数
     */
    private void initList() {
        data = new ArrayList<>();

        LogUtil.e(model.getChoice());
        // For example, "A;B;C" gives three option rows; split drops trailing empty strings, so
        // "A;B;" gives two.
        String[] ss = model.getChoice().split(";");

        for (int i=0;i<ss.length;i++){
            data.add(ss[i]);
        }

        optionAdapter = new HotOptionAdapter(optionRecycler);
        optionRecycler.setAdapter(optionAdapter);
        optionAdapter.setData(data);

        // The tapped position is stored in the adapter, and the submit handler reads it back with
        // getmPosition.
        optionAdapter.setOnRVItemClickListener((parent, itemView, position) -> optionAdapter.setmPosition(position));
    }

    /**
     * 展示弹窗
     */
    private void showHotDialog(HotUserInfoBean bean){
        View view = LayoutInflater.from(mActivity)
                .inflate(R.layout.hot_question_dialog_layout, null);
        final Dialog dialog = new Dialog(mActivity, R.style.CommonDialogStyle);
        TextView tvScore = (TextView) view.findViewById(R.id.tv_score);
        TextView tvRightRate = (TextView) view.findViewById(R.id.tv_right_rate);
        TextView tvRank = (TextView) view.findViewById(R.id.tv_rank);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
        TextView tvMiss = (TextView) view.findViewById(R.id.tv_miss);
        TextView tvError = (TextView) view.findViewById(R.id.tv_error);

        // Concatenating with "" turns the int into text, so setText does not treat it as a string
        // resource id.
        tvScore.setText(""+bean.getCore());
        // The float cast avoids integer division. For example, rightNum 3 and wrongNum 1 give 3/4
        // = 0.75, then 75.0, then "75%"; the int cast truncates any fraction.
        tvRightRate.setText((int)(((float)bean.getRightNum()/(bean.getRightNum()+bean.getWrongNum()))*100)+"%");
        tvRank.setText(bean.getRank());
        // Reads isRight set by the submit handler, which always runs before this dialog appears.
        if (isRight.equals("1")){
            tvContent.setText(model.getRightRemind());
        } else {
            tvContent.setText(model.getRongRemind());
        }
        tvMiss.setVisibility(bean.getMiss()==0?View.GONE:View.VISIBLE);
        tvError.setVisibility(bean.getWrong()==0?View.GONE:View.VISIBLE);

        tvMiss.setText("漏题补答("+bean.getMiss()+")");
        tvError.setText("错题重答("+bean.getWrong()+")");


        // Both buttons dismiss the dialog and open MissQuestionActivity, type 0 for missed
        // questions and 1 for wrong ones; the dismiss also runs the listener below, which closes
        // this screen.
        tvMiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(mActivity,MissQuestionActivity.class);
                intent.putExtra("type",0);
                mSwipeBackHelper.forward(intent);
            }
        });
        tvError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(mActivity,MissQuestionActivity.class);
                intent.putExtra("type",1);
                mSwipeBackHelper.forward(intent);
            }
        });
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(view);
        dialog.show();
        // Cancel, outside touch and both buttons all end in a dismiss, so any way of closing the
        // dialog also leaves this screen.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mSwipeBackHelper.backward();
            }
        });
    }

    /**
     * Called by the view binding when title_back is clicked.
     */
    public void onViewClicked() {
        mSwipeBackHelper.backward();
    }

    @Override
    public void answerSuccess(HotUserInfoBean hotUserInfoBean) {
        // A null result shows no dialog, so the user stays on the question.
        if (hotUserInfoBean!=null){
            showHotDialog(hotUserInfoBean);
        }
    }

    @Override
    public void onDestroy() {
        // Posted on every destroy, whether or not an answer was submitted.
        EventBus.getDefault().post(new MsgEvent("refresh_hot_question"));
        super.onDestroy();
    }
}
