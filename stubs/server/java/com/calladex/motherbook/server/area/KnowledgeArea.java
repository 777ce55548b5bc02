package com.calladex.motherbook.server.area;

import com.calladex.motherbook.server.Area;
import com.calladex.motherbook.server.Env;
import com.calladex.motherbook.server.Req;
import com.calladex.motherbook.server.Store;
import com.calladex.motherbook.server.StubServer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Reading matter: the news articles (by module, type and keyword; regulations are the module 政策法规)
 * and the "publicity" items of the knowledge tab and the diet lists (by category, efficacy, ingredient).
 */
public class KnowledgeArea implements Area {

    private Store store;
    private Store.Table news;
    private Store.Table publicities;

    @Override
    public void register(StubServer server) {
        store = server.store;
        news = store.table("news");
        publicities = store.table("publicities", "graphicPublicityId");
        store.table("newsTypes");
        server.on("/api/News/getnewstypemodels", req -> Env.list(store.table("newsTypes").where("models", req.need("models"))));
        server.on("/api/News/getnewslist", this::newsList);
        server.on("/api/News/getnewslist1", this::newsList);
        server.on("/api/News/getnewssingle", req -> Env.data(article(news.need(req.need("id"), "文章不存在"))));
        server.on("api/publicity/get", this::publicity);
        server.on("api/publicity/like", this::publicityList);
    }

    /** An article as read (ArticleBean, RegulationsBean), with its type's name. */
    private Map<String, Object> article(Map<String, Object> row) {
        Map<String, Object> article = Store.copy(row);
        Map<String, Object> type = store.table("newsTypes").get(row.get("typeid"));
        article.put("typename", type == null ? "" : type.get("name"));
        return article;
    }

    /** Articles of a type (typeid) or module (models), with the keyword (keys) in the title; newest first, pageNum from 1. */
    private Object newsList(Req req) {
        String type = req.str("typeid");
        String models = req.str("models");
        String keys = req.str("keys");
        List<Map<String, Object>> rows = news.filter(n -> (type == null || Store.same(n.get("typeid"), type))
                && (models == null || Store.same(n.get("models"), models))
                && (keys == null || String.valueOf(n.get("title")).contains(keys)));
        Collections.reverse(rows);
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> row : Env.page(rows, req.num("pageNum", 1), req.num("pageSize", 10), 1)) {
            out.add(article(row));
        }
        return Env.list(out, rows.size());
    }

    /** A publicity item as the viewer sees it (KnowledgeDetailBean): favourite state and count. */
    public static Map<String, Object> publicity(Store store, Map<String, Object> row, String viewer) {
        if (row == null) {
            return null;
        }
        Map<String, Object> item = Store.copy(row);
        String kind = String.valueOf(row.get("graphicType"));
        item.put("favoriteStatus", CommunityArea.favorited(store, viewer, kind, row.get("graphicPublicityId")));
        item.put("collectionNum", CommunityArea.favoriteCount(store, kind, row.get("graphicPublicityId")));
        List<Object> efficacy = new ArrayList<>();
        if (row.get("efficacy") instanceof List) {
            for (Object id : (List<?>) row.get("efficacy")) {
                Map<String, Object> sort = store.table("classify").get(id);
                if (sort != null) {
                    efficacy.add(sort);
                }
            }
        }
        item.put("efficacy", efficacy);
        item.remove("ingredients");
        return item;
    }

    /** One item, counted as read once more. */
    private Object publicity(Req req) {
        Map<String, Object> row = publicities.need(req.need("graphicPublicityId"), "内容不存在");
        row.put("realReadCount", Store.count(row, "realReadCount") + 1);
        return Env.data(publicity(store, row, req.str("userId")));
    }

    /**
     * Items of a kind (graphicType SCIENCE or DIET) in a category (oneType, or the diet sort twoType),
     * with an efficacy and an ingredient when given; page from 0.
     */
    private Object publicityList(Req req) {
        String kind = req.str("graphicType", "SCIENCE");
        String one = req.str("oneType");
        String two = req.str("twoType");
        String efficacy = req.str("efficacy");
        String ingredient = req.str("ingredients");
        String city = req.str("cityId");
        List<Map<String, Object>> rows = publicities.filter(p -> Store.same(p.get("graphicType"), kind)
                && (one == null || Store.same(p.get("oneType"), one))
                && (two == null || Store.same(p.get("twoType"), two))
                && (efficacy == null || contains(p.get("efficacy"), efficacy))
                && (ingredient == null || contains(p.get("ingredients"), ingredient))
                && (city == null || p.get("cityId") == null || Store.same(p.get("cityId"), city)));
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> row : Env.page(rows, req.num("page", 0), req.num("size", 10), 0)) {
            out.add(publicity(store, row, req.str("userId")));
        }
        return Env.list3(out, rows.size());
    }

    private static boolean contains(Object list, String id) {
        if (list instanceof List) {
            for (Object item : (List<?>) list) {
                if (Store.same(item, id)) {
                    return true;
                }
            }
        }
        return false;
    }
}
