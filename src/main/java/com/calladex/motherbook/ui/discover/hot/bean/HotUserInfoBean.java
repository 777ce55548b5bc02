/*
 * Holds the statistics returned after an answer is submitted. QuestionDetailActivity shows core as
 * the score, rightNum and wrongNum as the correct rate, and rank as text, and uses miss and wrong
 * to label or hide its two retry buttons.
 */
package com.calladex.motherbook.ui.discover.hot.bean;

public class HotUserInfoBean {

    /**
     * A value of 0 hides the "错题重答" button in the result dialog; otherwise its count appears in
     * that button's label.
     */
    private int wrong;
    /**
     * A value of 0 hides the "漏题补答" button in the result dialog; otherwise its count appears in
     * that button's label.
     */
    private int miss;
    private int core;
    private int total;
    private int right;
    /**
     * With rightNum, gives the dialog's correct rate rightNum / (rightNum + wrongNum).
     */
    private int wrongNum;
    private String rank;
    private int rightNum;

    public int getWrong() {
        return wrong;
    }

    public void setWrong(int wrong) {
        this.wrong = wrong;
    }

    public int getMiss() {
        return miss;
    }

    public void setMiss(int miss) {
        this.miss = miss;
    }

    public int getCore() {
        return core;
    }

    public void setCore(int core) {
        this.core = core;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getRight() {
        return right;
    }

    public void setRight(int right) {
        this.right = right;
    }

    public int getWrongNum() {
        return wrongNum;
    }

    public void setWrongNum(int wrongNum) {
        this.wrongNum = wrongNum;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public int getRightNum() {
        return rightNum;
    }

    public void setRightNum(int rightNum) {
        this.rightNum = rightNum;
    }
}
