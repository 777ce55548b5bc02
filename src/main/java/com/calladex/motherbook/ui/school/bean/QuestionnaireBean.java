package com.calladex.motherbook.ui.school.bean;

import java.util.List;

/**
 * One question of a course questionnaire. choice holds the options as "a#b#c", answer the right
 * letter and core the points it is worth; result (the chosen letter), isCorrect (0 right, 1 wrong)
 * and select are the user's answer.
 */
public class QuestionnaireBean {
    private String questionnaireId;
    private String videoId;
    private int ascNum;
    private String question;
    private String answer;
    private String choice;
    private int core;
    private String result;
    private int isCorrect;
    private boolean select;
    private List<OptionBean> optionBeans;

    public String getQuestionnaireId() {
        return questionnaireId;
    }

    public String getVideoId() {
        return videoId;
    }

    public int getAscNum() {
        return ascNum;
    }

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }

    public String getChoice() {
        return choice;
    }

    public int getCore() {
        return core;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public int getIsCorrect() {
        return isCorrect;
    }

    public void setIsCorrect(int isCorrect) {
        this.isCorrect = isCorrect;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public List<OptionBean> getOptionBeans() {
        return optionBeans;
    }

    public void setOptionBeans(List<OptionBean> optionBeans) {
        this.optionBeans = optionBeans;
    }
}
