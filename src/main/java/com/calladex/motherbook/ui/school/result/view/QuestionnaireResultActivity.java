/*
 * Loads the stored user's answers for one video. setResult rebuilds each question's options with
 * the chosen one marked, adds up the score and the counts, and hands the list to a read-only
 * questionnaire adapter. The retry button of the loading layout repeats the same request.
 */
package com.calladex.motherbook.ui.school.result.view;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import com.dl.common.utils.DataUtil;
import com.calladex.motherbook.R;
import com.calladex.motherbook.base.BaseMvpActivity;
import com.calladex.motherbook.ui.school.bean.OptionBean;
import com.calladex.motherbook.ui.school.bean.QuestionnaireBean;
import com.calladex.motherbook.ui.school.questionnaire.adapter.QuestionnaireAdapter;
import com.calladex.motherbook.ui.school.result.contract.IQuestionnaireResultContract;
import com.calladex.motherbook.ui.school.result.presenter.QuestionnaireResultPresenter;
import com.calladex.motherbook.util.UserInfoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 问卷结果: the user's answers to the questionnaire of one video ("videoId" extra), with the score
 * (points of the right answers) and the counts of right and wrong answers.
 */
public class QuestionnaireResultActivity extends BaseMvpActivity<IQuestionnaireResultContract.View, IQuestionnaireResultContract.Presenter> implements IQuestionnaireResultContract.View {

    TextView titleName;
    TextView tvScore;
    TextView tvTotalCount;
    TextView tvCorrectCount;
    TextView tvErrorCount;
    RecyclerView dataRecycler;

    private QuestionnaireAdapter questionnaireAdapter;
    private String videoId;

    @Override
    public int getContentViewId() {
        return R.layout.school_questionnaire_result_activity;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        titleName.setText("问卷结果");
        // With no extra the id stays null and is sent as it is.
        videoId = getIntent().getStringExtra("videoId");
        questionnaireAdapter = new QuestionnaireAdapter(dataRecycler);
        // Type 1 shows the answers without letting them be changed.
        questionnaireAdapter.setType(1);
        dataRecycler.setAdapter(questionnaireAdapter);
        dataRecycler.setNestedScrollingEnabled(false);
        mLoadingLayout.setRetryListener(v -> loadData());
        loadData();
    }

    private void loadData() {
        mPresenter.getResult(videoId, UserInfoUtils.getUid(mActivity));
    }

    @Override
    public void setResult(List<QuestionnaireBean> data) {
        // An empty list shows the empty state and leaves the score and counts unset.
        if (data.size() == 0) {
            mLoadingLayout.showEmpty();
            return;
        }
        int score = 0;
        int correct = 0;
        for (QuestionnaireBean bean : data) {
            // The options are rebuilt from "a#b#c" and the chosen letter is marked.
            int chosen = TextUtils.isEmpty(bean.getResult()) ? -1 : DataUtil.changeLetter(bean.getResult());
            // String.split drops trailing empty parts, so "a#b#" yields two options.
            String[] split = bean.getChoice().split("#");
            List<OptionBean> optionBeans = new ArrayList<>();
            for (int j = 0; j < split.length; j++) {
                OptionBean optionBean = new OptionBean();
                optionBean.setName(split[j]);
                optionBean.setSelect(j == chosen);
                optionBeans.add(optionBean);
            }
            bean.setOptionBeans(optionBeans);
            // isCorrect 0 is a right answer.
            if (bean.getIsCorrect() == 0) {
                correct++;
                score += bean.getCore();
            }
        }
        // Example: three questions worth 5, 5 and 10 with isCorrect 0, 1 and 0 give a score of 15,
        // 2 right and 1 wrong; any isCorrect other than 0 counts as wrong.
        tvScore.setText(String.valueOf(score));
        tvTotalCount.setText(String.valueOf(data.size()));
        tvCorrectCount.setText(String.valueOf(correct));
        tvErrorCount.setText(String.valueOf(data.size() - correct));
        // Every bean has its options set before the list reaches the adapter, so each one already
        // carries them when it is shown.
        questionnaireAdapter.setData(data);
    }

    @Override
    public IQuestionnaireResultContract.View createView() {
        return this;
    }

    @Override
    public IQuestionnaireResultContract.Presenter createPresenter() {
        return new QuestionnaireResultPresenter();
    }

    /**
     * Bound to the title back button.
     */
    public void onViewClicked() {
        mSwipeBackHelper.backward();
    }
}
