package com.calladex.motherbook.server.area;

import com.calladex.motherbook.server.Area;
import com.calladex.motherbook.server.Env;
import com.calladex.motherbook.server.Req;
import com.calladex.motherbook.server.Store;
import com.calladex.motherbook.server.StubServer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Audio and video: the radio and video categories, the radio programmes, the knowledge videos with
 * each user's viewing history, and the activity centre (activities, their courses and teams).
 */
public class AudioArea implements Area {

    private Store store;
    private Store.Table radios;
    private Store.Table videos;
    private Store.Table activities;

    @Override
    public void register(StubServer server) {
        store = server.store;
        store.table("audioTypes", "audioTypeId");
        radios = store.table("radios", "maternalRadioId");
        videos = store.table("videos", "knowledgePropagandaVideoId");
        activities = store.table("activities");
        store.table("activityCourses");
        store.table("activityTeams");
        server.on("/web/manual/audio/type/list", req -> Env.list(store.table("audioTypes").where("type", req.need("type"))));
        server.on("/api/rookie/radio/list", this::radioList);
        server.on("api/rookie/radio/play", req -> {
            Map<String, Object> radio = radios.need(req.need("maternalRadioId"), "音频不存在");
            radio.put("realPlayCount", Store.count(radio, "realPlayCount") + 1);
            return Env.ok();
        });
        server.on("/api/rookie/knowledge_propaganda/index", req -> Env.list(videoPage(req, videos.all(), 0, 6)));
        server.on("/api/rookie/knowledge_propaganda/list", this::videoList);
        server.on("/api/rookie/knowledge_propaganda/get", this::videoDetail);
        server.on("/api/rookie/knowledge_propaganda/play_record/add", this::addRecord);
        server.on("/api/rookie/knowledge_propaganda/play_record/user_id", this::history);
        server.on("/api/activity/web/getactivitylist", this::activityList);
        server.on("/api/activity/web/getactivitysingle", req -> Env.data(activities.need(req.need("id"), "活动不存在")));
        server.on("/api/activity/web/getactivitydetaillist", req -> Env.list2(store.table("activityCourses").where("activityid", req.need("activityid"))));
        server.on("/api/activity/web/getactivityteamlist", req -> Env.list2(store.table("activityTeams").where("activityid", req.need("activityid"))));
        server.on("/api/activity/web/getactivitydetailsingle", req -> {
            Map<String, Object> course = store.table("activityCourses").need(req.need("id"), "课程不存在");
            course.put("playCount", Store.count(course, "playCount") + 1);
            return Env.data(course);
        });
    }

    /** A radio programme as the viewer sees it (MaternalRadioBean.ContentBean). */
    public static Map<String, Object> radio(Store store, Map<String, Object> row, String viewer) {
        if (row == null) {
            return null;
        }
        Map<String, Object> radio = Store.copy(row);
        Map<String, Object> type = store.table("audioTypes").get(row.get("audioTypeId"));
        radio.put("audioTypeName", type == null ? "" : type.get("audioTypeName"));
        radio.put("favoriteStatus", CommunityArea.favorited(store, viewer, "RADIO", row.get("maternalRadioId")));
        return radio;
    }

    /** A video as the viewer sees it (VideoDetailBean). */
    public static Map<String, Object> video(Store store, Map<String, Object> row, String viewer) {
        if (row == null) {
            return null;
        }
        Map<String, Object> video = Store.copy(row);
        Map<String, Object> type = store.table("audioTypes").get(row.get("audioTypeId"));
        video.put("audioTypeName", type == null ? "" : type.get("audioTypeName"));
        video.put("favoriteStatus", CommunityArea.favorited(store, viewer, "VIDEO", row.get("knowledgePropagandaVideoId")));
        video.put("collectionNum", CommunityArea.favoriteCount(store, "VIDEO", row.get("knowledgePropagandaVideoId")));
        video.put("isDelete", 0);
        return video;
    }

    /** Programmes of a category (audioTypeId) or by name; with the category and its broadcasters (MusicListBean). */
    private Object radioList(Req req) {
        String type = req.str("audioTypeId");
        String name = req.str("name");
        List<Map<String, Object>> rows = radios.filter(r -> (type == null || Store.same(r.get("audioTypeId"), type))
                && (name == null || String.valueOf(r.get("name")).contains(name)));
        List<Object> content = new ArrayList<>();
        for (Map<String, Object> row : Env.page(rows, req.num("page", 0), req.num("size", 10), 0)) {
            content.add(radio(store, row, req.str("userId")));
        }
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("content", content);
        page.put("totalElements", rows.size());
        Map<String, Object> list = new LinkedHashMap<>();
        Map<String, Object> audioType = type == null ? null : Store.copy(store.table("audioTypes").get(type));
        if (audioType != null) {
            list.put("broadcaster", audioType.remove("broadcaster"));
            list.put("audioType", audioType);
        }
        list.put("maternalRadio", page);
        return Env.data(list);
    }

    private List<Object> videoPage(Req req, List<Map<String, Object>> rows, int page, int size) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> row : Env.page(rows, page, size, 0)) {
            out.add(video(store, row, req.str("userId")));
        }
        return out;
    }

    /** Videos of a category (audioTypeId) or by name (VideoListBean). */
    private Object videoList(Req req) {
        String type = req.str("audioTypeId");
        String name = req.str("name");
        List<Map<String, Object>> rows = videos.filter(v -> (type == null || Store.same(v.get("audioTypeId"), type))
                && (name == null || String.valueOf(v.get("name")).contains(name)));
        Map<String, Object> list = new LinkedHashMap<>();
        list.put("content", videoPage(req, rows, req.num("page", 0), req.num("size", 10)));
        list.put("totalElements", rows.size());
        return Env.data(list);
    }

    /** One video. */
    private Object videoDetail(Req req) {
        Map<String, Object> row = videos.need(req.need("knowledgePropagandaVideoId"), "视频不存在");
        return Env.data(video(store, row, req.str("userId")));
    }

    /**
     * Keeps that the user watched the video (with the fields sent, e.g. the time watched); the
     * video counts as played once more (the detail screen sends this for every video it plays).
     */
    private Object addRecord(Req req) {
        String userId = req.need("userId");
        String videoId = req.need("knowledgePropagandaVideoId");
        Map<String, Object> video = videos.need(videoId, "视频不存在");
        video.put("realPlayCount", Store.count(video, "realPlayCount") + 1);
        Store.Table records = store.table("playRecords");
        for (Map<String, Object> old : records.filter(r -> Store.same(r.get("userId"), userId)
                && Store.same(r.get("knowledgePropagandaVideoId"), videoId))) {
            records.remove(old);
        }
        Map<String, Object> record = new LinkedHashMap<>(req.params);
        record.put("createdDate", Store.now());
        records.insert(record);
        return Env.ok();
    }

    /** The user's watched videos, last watched first (VideoHistoryBean). */
    private Object history(Req req) {
        List<Map<String, Object>> rows = store.table("playRecords").where("userId", req.need("userId"));
        Collections.reverse(rows);
        List<Object> content = new ArrayList<>();
        for (Map<String, Object> row : Env.page(rows, req.num("page", 0), req.num("size", 10), 0)) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("knowledgePropagandaVideo", video(store, videos.get(row.get("knowledgePropagandaVideoId")), req.str("userId")));
            content.add(item);
        }
        Map<String, Object> list = new LinkedHashMap<>();
        list.put("content", content);
        list.put("totalElements", rows.size());
        return Env.data(list);
    }

    /** Activities of a type and contact type, with the keyword in the title; pageNum from 1. */
    private Object activityList(Req req) {
        String type = req.str("activitytypeid");
        String contact = req.str("contacttype");
        String keys = req.str("keys");
        List<Map<String, Object>> rows = activities.filter(a -> (type == null || Store.same(a.get("activitytypeid"), type))
                && (contact == null || Store.same(a.get("contacttype"), contact))
                && (keys == null || String.valueOf(a.get("title")).contains(keys)));
        return Env.list(Env.page(rows, req.num("pageNum", 1), req.num("pageSize", 10), 1), rows.size());
    }
}
