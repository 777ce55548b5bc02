package com.calladex.motherbook.server.area;

import com.calladex.motherbook.server.Area;
import com.calladex.motherbook.server.Env;
import com.calladex.motherbook.server.Refused;
import com.calladex.motherbook.server.Req;
import com.calladex.motherbook.server.Store;
import com.calladex.motherbook.server.StubServer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The home page's data: cities and districts, banners, the baby/pregnancy change of each age, the
 * due date from a last period, the recommended videos and articles, and the news feed.
 */
public class HomeArea implements Area {

    private Store store;

    @Override
    public void register(StubServer server) {
        store = server.store;
        store.table("cities");
        store.table("banners");
        store.table("babyChanges");
        server.on("api/cityAndArea/getCity", req -> Env.list(store.table("cities").where("pid", req.need("pid"))));
        server.on("api/cityAndArea/getArea", req -> Env.list(store.table("cities").where("pid", req.need("pid"))));
        server.on("/api/cityAndArea/getCityAndArea", req -> {
            Map<String, Object> city = store.table("cities").first("name", req.need("name"));
            return Env.list(city == null ? new ArrayList<>() : store.table("cities").where("pid", city.get("id")));
        });
        server.on("/api/Banner/GetList", req -> Env.list(store.table("banners").where("typecode", req.need("typecode"))));
        server.on("/recommend/babychange/detail", this::babyChange);
        server.on("/recommend/babychange/load", req -> {
            int page = req.num("pageIndex", 1);
            return Env.list4(Env.page(store.table("babyChanges").all(), page, req.num("pageSize", 10), 1), page);
        });
        server.on("/recommend/babyinfo/getEdcTime", this::edc);
        server.on("/recommend/home/queryList", this::recommend);
        server.on("web/dynamic/list", req -> {
            List<Map<String, Object>> rows = store.table("news").where("models", "信息动态");
            Collections.reverse(rows);
            return Env.list3(Env.page(rows, req.num("page", 0), 10, 0), rows.size());
        });
    }

    /** What changes at an age (timeAge, e.g. 孕12周 or 1岁3个月); an age without an entry has no text. */
    private Object babyChange(Req req) {
        String age = req.need("timeAge");
        Map<String, Object> change = store.table("babyChanges").first("timeAge", age);
        if (change == null) {
            change = new LinkedHashMap<>();
            change.put("timeAge", age);
            change.put("content", "");
        }
        return Env.data(change);
    }

    /** The due date: 280 days after the first day of the last period (time). */
    private Object edc(Req req) {
        String time = req.need("time");
        for (String pattern : new String[]{"yyyy-MM-dd", "yyyy.MM.dd", "yyyy年MM月dd日"}) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(pattern);
                format.setLenient(false);
                Calendar day = Calendar.getInstance();
                day.setTime(format.parse(time));
                day.add(Calendar.DAY_OF_YEAR, 280);
                return Env.data(new SimpleDateFormat("yyyy-MM-dd").format(day.getTime()));
            } catch (ParseException ignored) {
                // try the next pattern
            }
        }
        throw new Refused("10002", "日期格式不正确");
    }

    /** Recommended videos (type 3) or science articles (type 4); pageIndex from 1. */
    private Object recommend(Req req) {
        boolean videos = "3".equals(req.str("type"));
        String viewer = req.str("articleId");
        List<Map<String, Object>> rows = videos ? store.table("videos").all()
                : store.table("publicities").where("graphicType", "SCIENCE");
        Collections.reverse(rows);
        List<Object> page = new ArrayList<>();
        for (Map<String, Object> row : Env.page(rows, req.num("pageIndex", 1), req.num("pageSize", 10), 1)) {
            page.add(videos ? AudioArea.video(store, row, viewer) : KnowledgeArea.publicity(store, row, viewer));
        }
        return Env.list(page, rows.size());
    }
}
