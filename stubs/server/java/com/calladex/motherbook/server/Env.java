package com.calladex.motherbook.server;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The reply envelopes of the app's wrapper beans (com.dl.common.bean): code "10000" for success, msg,
 * and the payload in the shape each wrapper reads.
 */
public final class Env {

    public static final String OK = "10000";

    private Env() {
    }

    private static Map<String, Object> base(String code, String msg) {
        Map<String, Object> env = new LinkedHashMap<>();
        env.put("code", code);
        env.put("msg", msg);
        return env;
    }

    /** NoDataModel: status only. */
    public static Map<String, Object> ok() {
        return base(OK, "成功");
    }

    /** BaseDataModel: one object, string or list under "data". */
    public static Map<String, Object> data(Object data) {
        Map<String, Object> env = ok();
        env.put("data", data);
        return env;
    }

    /** BaseListModel (and the bare FoodAllListBean): the page under "data", all items' count under "total". */
    public static Map<String, Object> list(Collection<?> page, int total) {
        Map<String, Object> env = ok();
        env.put("data", new ArrayList<>(page));
        env.put("total", total);
        return env;
    }

    public static Map<String, Object> list(Collection<?> all) {
        return list(all, all.size());
    }

    /** BaseListModel2: the list under "data", its count under "total". */
    public static Map<String, Object> list2(Collection<?> all) {
        return list(all, all.size());
    }

    /** BaseListModel3: a page object {content, totalElements} under "data". */
    public static Map<String, Object> list3(Collection<?> page, int total) {
        Map<String, Object> pageObject = new LinkedHashMap<>();
        pageObject.put("content", new ArrayList<>(page));
        pageObject.put("totalElements", total);
        return data(pageObject);
    }

    /** BaseListModel4: the list under "data", the page number under "total". */
    public static Map<String, Object> list4(Collection<?> page, int pageNum) {
        return list(page, pageNum);
    }

    public static Map<String, Object> fail(String code, String msg) {
        return base(code, msg);
    }

    /** The items of one page; page numbers start at {@code first} (0 or 1). */
    public static <T> List<T> page(List<T> all, int page, int size, int first) {
        if (size <= 0) {
            return all;
        }
        int from = Math.max(0, (page - first) * size);
        if (from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }
}
