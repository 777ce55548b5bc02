package com.calladex.motherbook.ui.discover.count.bean;

import java.util.List;

/**
 * Fetal-movement record of one day: the estimated day total, isnomal 0 for normal, and its sessions.
 */
public class CountHistoryBean {

    private String createDate;
    private int num;
    private int isnomal;
    private List<ListBean> list;

    public String getCreateDate() {
        return createDate;
    }

    public int getNum() {
        return num;
    }

    public int getIsnomal() {
        return isnomal;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One counting session: taps, effective movements, start and end time.
     */
    public static class ListBean {

        private int clicknum1;
        private int effectiveclick1;
        private String starttime1;
        private String endtime1;

        public int getClicknum1() {
            return clicknum1;
        }

        public int getEffectiveclick1() {
            return effectiveclick1;
        }

        public String getStarttime1() {
            return starttime1;
        }

        public String getEndtime1() {
            return endtime1;
        }
    }
}
