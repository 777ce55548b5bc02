/*
 * One week's quiz as parsed from a response: the week number and its questions. Only the nested
 * question type is Serializable, so a single question can be serialized but the outer bean cannot.
 */
package com.calladex.motherbook.ui.discover.hot.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Quiz questions of one pregnancy week.
 */
public class HotQuestionBean {

    private int week;
    private List<ListBean> list;

    public int getWeek() {
        return week;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One question. choice holds the options joined by ';'; answer is the 1-based number of the
     * right one.
     */
    public static class ListBean implements Serializable {

        private int id;
        private String questions;
        private String choice;
        /**
         * Kept as text, so it must be parsed before it is used as an index. For choice "A;B;C",
         * answer "2" means B.
         */
        private String answer;
        private String rightRemind;
        private String rongRemind;
        private int weeks;
        private int days;

        public int getId() {
            return id;
        }

        public String getQuestions() {
            return questions;
        }

        public String getChoice() {
            return choice;
        }

        public String getAnswer() {
            return answer;
        }

        public String getRightRemind() {
            return rightRemind;
        }

        public String getRongRemind() {
            return rongRemind;
        }

        public int getWeeks() {
            return weeks;
        }

        public int getDays() {
            return days;
        }
    }
}
