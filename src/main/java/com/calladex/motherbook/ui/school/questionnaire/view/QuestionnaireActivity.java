/*
 * Hosts the questionnaire for one video: it reads videoId from the intent, requests the questions
 * and lets the user answer them through QuestionnaireAdapter in answer mode. Each answer refreshes
 * the selected-count label through the adapter callback. Submit goes ahead only when every
 * question has a selection; the answers are then serialized to JSON and sent through the
 * presenter, and success opens the result screen for the same video and closes this one.
 */
package com.calladex.motherbook.ui.school.questionnaire.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dl.common.bean.MsgEvent;
import com.dl.common.manager.ClickManager;
import com.dl.common.utils.LogUtil;
import com.dl.common.utils.TimeUtil;
import com.dl.common.utils.ToastUtil;
import com.calladex.motherbook.R;
import com.calladex.motherbook.base.BaseMvpActivity;
import com.calladex.motherbook.ui.school.bean.OptionBean;
import com.calladex.motherbook.ui.school.bean.QuestionnaireBean;
import com.calladex.motherbook.ui.school.questionnaire.adapter.QuestionnaireAdapter;
import com.calladex.motherbook.ui.school.questionnaire.contract.IQuestionnaireContract;
import com.calladex.motherbook.ui.school.questionnaire.presenter.QuestionnairePresenter;
import com.calladex.motherbook.ui.school.result.view.QuestionnaireResultActivity;
import com.calladex.motherbook.util.UserInfoUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class QuestionnaireActivity extends BaseMvpActivity<IQuestionnaireContract.View, IQuestionnaireContract.Presenter> implements IQuestionnaireContract.View {

    /**
     * Assigned by QuestionnaireActivity_ViewBinding and cleared by its unbind.
     */
    TextView titleName;
    TextView tvCurrentCount;
    TextView tvTotalCount;
    TextView tvSubmit;
    RecyclerView dataRecycler;

    private QuestionnaireAdapter questionnaireAdapter;
    /**
     * Replaced wholesale by setQuestionnaire; the submit loop uses its size.
     */
    private List<QuestionnaireBean> data = new ArrayList<>();
    private String videoId;

    @Override
    public int getContentViewId() {
        return R.layout.school_questionnaire_activity;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        titleName.setText("课程问卷");
        videoId = getIntent().getStringExtra("videoId");
        // initList runs before the request so the adapter is attached when the data arrives.
        initList();
        listener();
        mPresenter.getQuestionnaire(videoId);
    }

    private void listener() {
        ClickManager.getInstance().singleClick(tvSubmit, () -> {
            // isAllSelect returns -1 only when no question is left unanswered; an empty list also
            // yields -1, and then the loop below never sends anything.
            if (questionnaireAdapter.isAllSelect() == -1) {
                // answers are sent as JSON objects joined by ";"
                StringBuffer buffer = new StringBuffer();
                for (int i = 0; i < data.size(); i++) {
                    QuestionnaireBean questionnaireBean = questionnaireAdapter.getData().get(i);
                    // Each answer is a map of the question's fields plus the user id, creation
                    // time, chosen letter and correctness flag.
                    Map map = new HashMap();
                    map.put("questionnaireId", questionnaireBean.getQuestionnaireId());
                    map.put("videoId", questionnaireBean.getVideoId());
                    map.put("ascNum", questionnaireBean.getAscNum());
                    map.put("question", questionnaireBean.getQuestion());
                    map.put("answer", questionnaireBean.getAnswer());
                    map.put("choice", questionnaireBean.getChoice());
                    map.put("core", questionnaireBean.getCore());
                    map.put("updateTime", "");
                    map.put("delFlag", 0);
                    map.put("createTime", TimeUtil.getCurrentTimeInString());
                    map.put("userId", UserInfoUtils.getUid(mActivity));
                    map.put("result", questionnaireBean.getResult());
                    map.put("isCorrect", questionnaireBean.getIsCorrect());

                    // The separator goes before each object, so two answers build ";{...};{...}"
                    // and substring(1) drops the leading ";".
                    buffer.append(";" + new Gson().toJson(map));
                    // The request is sent once, after the last answer is appended.
                    if (i == data.size() - 1) {
                        LogUtil.e(buffer.toString());
                        mPresenter.addQuestionnaire(buffer.substring(1));
                    }
                }
            } else {
                // Scrolls to the last unanswered question, then warns.
                dataRecycler.scrollToPosition(questionnaireAdapter.isAllSelect());
                ToastUtil.warn("请完善问卷");
            }
        });
    }

    private void initList() {
        questionnaireAdapter = new QuestionnaireAdapter(dataRecycler);
        dataRecycler.setAdapter(questionnaireAdapter);
        dataRecycler.setNestedScrollingEnabled(false);
        dataRecycler.setFocusable(false);
        // Type 0 switches the adapter into answer mode so option taps are recorded.
        questionnaireAdapter.setType(0);
        // The row position passed in is not used; the whole list is recounted on each answer, and
        // the label is written when the loop reaches the last item.
        questionnaireAdapter.setCurrentCallback(anInt -> {
            int current = 0;
            for (int i = 0; i < questionnaireAdapter.getData().size(); i++) {
                if (questionnaireAdapter.getData().get(i).isSelect()) {
                    current++;
                }
                if (i == questionnaireAdapter.getData().size() - 1) {
                    tvCurrentCount.setText(current + "");
                }
            }
        });
    }

    @Override
    public IQuestionnaireContract.View createView() {
        return this;
    }

    @Override
    public IQuestionnaireContract.Presenter createPresenter() {
        return new QuestionnairePresenter();
    }

    /**
     * Bound to the title back button by the view binding.
     */
    public void onViewClicked() {
        mSwipeBackHelper.backward();
    }

    @Override
    public void setQuestionnaire(List<QuestionnaireBean> data) {
        // The total is shown as "/" plus the question count, e.g. "/5".
        tvTotalCount.setText("/" + data.size());
        this.data = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            QuestionnaireBean bean = data.get(i);
            // Options come from the choice string split on "#": "Yes#No#Unsure" gives three
            // OptionBeans, whose order fixes the letters A, B, C stored as answers.
            String[] split = bean.getChoice().split("#");
            List<OptionBean> optionBeans = new ArrayList<>();
            for (int j = 0; j < split.length; j++) {
                OptionBean optionBean = new OptionBean();
                optionBean.setName(split[j]);
                optionBeans.add(optionBean);
            }
            bean.setOptionBeans(optionBeans);
            this.data.add(bean);
        }
        questionnaireAdapter.setData(this.data);
    }

    @Override
    public void addQuestionnaire() {
        ToastUtil.success("提交成功");
        // Posts refresh_question on the default EventBus before this activity is replaced by the
        // result screen.
        EventBus.getDefault().post(new MsgEvent("refresh_question"));


        Intent intent = new Intent(mActivity, QuestionnaireResultActivity.class);
        intent.putExtra("videoId",videoId);
        mSwipeBackHelper.forwardAndFinish(intent);
    }
}
