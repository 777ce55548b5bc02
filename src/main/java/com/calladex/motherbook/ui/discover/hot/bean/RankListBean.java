package com.calladex.motherbook.ui.discover.hot.bean;

import java.util.List;

/**
 * The quiz ranking: person holds the user's own entry, list the ranked users.
 */
public class RankListBean {

    private List<ListBean> person;
    private List<ListBean> list;

    public List<ListBean> getPerson() {
        return person;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One ranked user. rank is a number or "未上榜".
     */
    public static class ListBean {

        private String username;
        private String imageUrl;
        private int core;
        private String rank;

        public String getUsername() {
            return username;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public int getCore() {
            return core;
        }

        public String getRank() {
            return rank;
        }
    }
}
