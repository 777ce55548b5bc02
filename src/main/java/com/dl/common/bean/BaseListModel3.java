package com.dl.common.bean;

import java.util.List;

/**
 * A page object under "data": the items under "content", the number of all items under
 * "totalElements" (the community backend's lists).
 */
public class BaseListModel3<T> extends ResponseModel {
    private Page<T> data;

    public Page<T> getData() {
        return data;
    }

    public void setData(Page<T> data) {
        this.data = data;
    }

    public static class Page<T> {
        private List<T> content;
        private int totalElements;

        public List<T> getContent() {
            return content;
        }

        public void setContent(List<T> content) {
            this.content = content;
        }

        public int getTotalElements() {
            return totalElements;
        }

        public void setTotalElements(int totalElements) {
            this.totalElements = totalElements;
        }
    }
}
