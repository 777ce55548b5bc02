package com.calladex.motherbook.server.area;

import com.calladex.motherbook.server.Area;
import com.calladex.motherbook.server.Env;
import com.calladex.motherbook.server.Refused;
import com.calladex.motherbook.server.Req;
import com.calladex.motherbook.server.Store;
import com.calladex.motherbook.server.StubServer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * The community: posts, comments and floors, likes, follows of users, favourites of every kind
 * (posts, videos, articles, diet articles, radio), reports, and the classify lists (channels, sorts).
 */
public class CommunityArea implements Area {

    private Store store;
    private Store.Table posts;
    private Store.Table comments;

    @Override
    public void register(StubServer server) {
        store = server.store;
        posts = store.table("communities", "communityId");
        comments = store.table("comments", "commentId");
        store.table("classify", "classifyId");
        server.on("api/community/add", this::addPost);
        server.on("api/community/list", this::list);
        server.on("api/community/user_id", req -> page3(req, posts.filter(p -> live(p)
                && Store.same(p.get("userId"), req.need("userId"))), req.str("myUserId")));
        server.on("api/community/get", req -> Env.data(post(posts.need(req.need("communityId"), "帖子不存在"), req.str("userId"))));
        server.on("api/community/disables", this::deletePost);
        server.on("/api/community/index", this::homeBlock);
        server.on("api/user/praise/add", this::praise);
        server.on("api/user/report/add", this::report);
        server.on("api/user/attention/add", this::follow);
        server.on("api/user/attention/list", this::followList);
        server.on("api/user/favorite/add", this::favorite);
        server.on("api/user/favorite/list", this::favoriteList);
        server.on("api/community/comment/add", this::addComment);
        server.on("api/community/comment/list", req -> commentPage(req, c ->
                Store.same(c.get("communityId"), req.need("communityId")) && c.get("floorId") == null));
        server.on("api/community/comment/floor", req -> commentPage(req, c ->
                Store.same(c.get("floorId"), req.need("floorId"))));
        server.on("api/community/comment/reply", req -> commentPage(req, c ->
                Store.same(c.get("userId"), req.need("userId"))));
        server.on("api/community/comment/get", req -> Env.data(comment(comments.need(req.need("commentId"), "评论不存在"))));
        server.on("api/community/comment/del", this::deleteComment);
        server.on("api/classify/list", req -> Env.list(store.table("classify").filter(c ->
                Store.same(c.get("classifyType"), req.need("classifyType"))
                        && (req.str("parentId") == null ? c.get("parentId") == null || "".equals(c.get("parentId"))
                        : Store.same(c.get("parentId"), req.str("parentId"))))));
    }

    private static boolean live(Map<String, Object> post) {
        return !Boolean.TRUE.equals(post.get("disables"));
    }

    /** A BaseListModel3 page (page from 0, size) of the rows, newest first, as the viewer sees them. */
    private Object page3(Req req, List<Map<String, Object>> rows, String viewer) {
        Collections.reverse(rows);
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> row : Env.page(rows, req.num("page", 0), req.num("size", 10), 0)) {
            out.add(post(row, viewer));
        }
        return Env.list3(out, rows.size());
    }

    /** A post as the viewer sees it (CommunityBean): author, counts and the viewer's like/follow/favourite. */
    private Map<String, Object> post(Map<String, Object> row, String viewer) {
        Map<String, Object> post = Store.copy(row);
        Object author = row.get("userId");
        post.put("user", AccountArea.author(store, author));
        post.put("likeNum", store.table("praises").where("identityId", row.get("communityId")).size());
        post.put("commentsNum", comments.filter(c -> Store.same(c.get("communityId"), row.get("communityId"))
                && !Boolean.TRUE.equals(c.get("delete"))).size());
        post.put("praiseStatus", mark(store, "praises", viewer, "COMMUNITY", row.get("communityId")) != null);
        post.put("attentionStatus", mark(store, "attentions", viewer, "USER", author) != null);
        post.put("favoriteStatus", favorited(store, viewer, "COMMUNITY", row.get("communityId")));
        return post;
    }

    /** The viewer's like, follow or favourite row of the object, or null. */
    static Map<String, Object> mark(Store store, String table, Object userId, String types, Object id) {
        for (Map<String, Object> row : store.table(table).where("userId", userId)) {
            if (userId != null && Store.same(row.get("types"), types) && Store.same(row.get("identityId"), id)) {
                return row;
            }
        }
        return null;
    }

    /** Whether the user keeps the object (of kind COMMUNITY, VIDEO, SCIENCE, DIET, RADIO) among the favourites. */
    public static boolean favorited(Store store, Object userId, String types, Object id) {
        return mark(store, "favorites", userId, types, id) != null;
    }

    /** How many users keep the object among their favourites. */
    public static int favoriteCount(Store store, String types, Object id) {
        return store.table("favorites").filter(f -> Store.same(f.get("types"), types) && Store.same(f.get("identityId"), id)).size();
    }

    private Object addPost(Req req) {
        String userId = req.need("userId");
        store.table("users", "userId").need(userId, "用户不存在");
        String content = req.str("content", "");
        List<Object> pictures = new ArrayList<>();
        String picture = req.str("picture");
        if (picture != null && picture.startsWith("[")) {
            for (JsonElement url : JsonParser.parseString(picture).getAsJsonArray()) {
                pictures.add(url.getAsString());
            }
        }
        if (content.isEmpty() && pictures.isEmpty()) {
            throw new Refused("10002", "内容不能为空");
        }
        Map<String, Object> post = new LinkedHashMap<>();
        post.put("userId", userId);
        post.put("content", content);
        post.put("types", req.str("types", ""));
        post.put("picture", pictures);
        post.put("createdDate", Store.now());
        posts.insert(post);
        return Env.ok();
    }

    /** The feed of a channel (types): newest, of followed users ("attention") or the viewer's favourites ("favorite"). */
    private Object list(Req req) {
        String viewer = req.str("userId");
        String channel = req.str("types");
        String dynamic = req.str("dynamicType", "");
        return page3(req, posts.filter(p -> live(p)
                && (channel == null || Store.same(p.get("types"), channel))
                && (!dynamic.equals("attention") || mark(store, "attentions", viewer, "USER", p.get("userId")) != null)
                && (!dynamic.equals("favorite") || favorited(store, viewer, "COMMUNITY", p.get("communityId")))), viewer);
    }

    private Object deletePost(Req req) {
        Map<String, Object> post = posts.need(req.need("communityId"), "帖子不存在");
        if (!Store.same(post.get("userId"), req.need("userId"))) {
            throw new Refused("10011", "只能删除自己的帖子");
        }
        post.put("disables", true);
        post.put("disablesExplain", req.str("disablesExplain", ""));
        return Env.ok();
    }

    /** The home page's community block (HomeCommunityBean): the newest posts. */
    private Object homeBlock(Req req) {
        List<Map<String, Object>> rows = posts.filter(CommunityArea::live);
        Collections.reverse(rows);
        List<Object> content = new ArrayList<>();
        for (Map<String, Object> row : rows.subList(0, Math.min(3, rows.size()))) {
            content.add(post(row, req.str("userId")));
        }
        Map<String, Object> block = new LinkedHashMap<>();
        block.put("content", content);
        return Env.data(block);
    }

    /** Sets or clears the user's mark (like, follow, favourite) on an object; answers the new state. */
    private boolean toggle(Req req, String table, String statusField) {
        String userId = req.need("userId");
        String types = req.need("types");
        String id = req.need("identityId");
        boolean on = Boolean.parseBoolean(req.need(statusField));
        Map<String, Object> row = mark(store, table, userId, types, id);
        if (on && row == null) {
            row = new LinkedHashMap<>();
            row.put("userId", userId);
            row.put("types", types);
            row.put("identityId", id);
            row.put("createdDate", Store.now());
            store.table(table).insert(row);
        } else if (!on && row != null) {
            store.table(table).remove(row);
        }
        return on;
    }

    private Object praise(Req req) {
        Map<String, Object> like = new LinkedHashMap<>();
        like.put("praiseStatus", toggle(req, "praises", "praiseStatus"));
        like.put("identityId", req.str("identityId"));
        return Env.data(like);
    }

    private Object report(Req req) {
        Map<String, Object> report = new LinkedHashMap<>();
        report.put("userId", req.need("userId"));
        report.put("defendantId", req.need("defendantId"));
        report.put("explains", req.str("explains", ""));
        report.put("createdDate", Store.now());
        store.table("reports").insert(report);
        return Env.ok();
    }

    private Object follow(Req req) {
        if (Store.same(req.str("userId"), req.str("identityId"))) {
            throw new Refused("10012", "不能关注自己");
        }
        return Env.data(followView(req.need("identityId"), toggle(req, "attentions", "attentionStatus")));
    }

    private Map<String, Object> followView(Object identityId, boolean status) {
        Map<String, Object> follow = new LinkedHashMap<>();
        follow.put("identityId", String.valueOf(identityId));
        follow.put("attentionStatus", status);
        follow.put("attentionUser", AccountArea.author(store, identityId));
        return follow;
    }

    private Object followList(Req req) {
        List<Map<String, Object>> rows = store.table("attentions").filter(a -> Store.same(a.get("userId"), req.need("userId"))
                && Store.same(a.get("types"), req.str("types", "USER")));
        Collections.reverse(rows);
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> row : Env.page(rows, req.num("page", 0), req.num("size", 10), 0)) {
            out.add(followView(row.get("identityId"), true));
        }
        return Env.list3(out, rows.size());
    }

    private Object favorite(Req req) {
        boolean on = toggle(req, "favorites", "favoriteStatus");
        Map<String, Object> collect = favoriteView(req.str("types"), req.str("identityId"), req.str("userId"));
        collect.put("favoriteStatus", on);
        return Env.data(collect);
    }

    /** A favourite (CollectBean) with the kept object under the field its kind is read from. */
    private Map<String, Object> favoriteView(String types, Object id, String viewer) {
        Map<String, Object> collect = new LinkedHashMap<>();
        collect.put("favoriteStatus", true);
        collect.put("types", types);
        collect.put("identityId", String.valueOf(id));
        switch (types) {
            case "VIDEO":
                collect.put("video", AudioArea.video(store, store.table("videos").get(id), viewer));
                break;
            case "RADIO":
                collect.put("radio", AudioArea.radio(store, store.table("radios").get(id), viewer));
                break;
            case "SCIENCE":
            case "DIET":
                collect.put("graphicPublicity", KnowledgeArea.publicity(store, store.table("publicities").get(id), viewer));
                break;
            case "COMMUNITY":
                collect.put("community", post(posts.get(id), viewer));
                break;
            default:
                break;
        }
        return collect;
    }

    private Object favoriteList(Req req) {
        String userId = req.need("userId");
        String types = req.need("types");
        List<Map<String, Object>> rows = store.table("favorites").filter(f -> Store.same(f.get("userId"), userId)
                && Store.same(f.get("types"), types));
        Collections.reverse(rows);
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> row : Env.page(rows, req.num("page", 0), req.num("size", 10), 0)) {
            out.add(favoriteView(types, row.get("identityId"), userId));
        }
        return Env.list3(out, rows.size());
    }

    /**
     * A comment on a post, or with floorId a reply under that comment; it answers the user in
     * replyTo, by default the author of the post or the floor.
     */
    private Object addComment(Req req) {
        String userId = req.need("userId");
        Map<String, Object> post = posts.need(req.need("communityId"), "帖子不存在");
        if (!live(post)) {
            throw new Refused("10013", "帖子已删除");
        }
        String content = req.need("content");
        Map<String, Object> comment = new LinkedHashMap<>();
        comment.put("communityId", post.get("communityId"));
        comment.put("userId", userId);
        comment.put("content", content);
        Object replyTo = req.str("replyTo");
        if (req.str("floorId") != null) {
            Map<String, Object> floor = comments.need(req.str("floorId"), "评论不存在");
            comment.put("floorId", floor.get("commentId"));
            if (replyTo == null) {
                replyTo = floor.get("userId");
            }
        }
        comment.put("replyTo", replyTo != null ? replyTo : post.get("userId"));
        comment.put("createdDate", Store.now());
        comment.put("delete", false);
        comments.insert(comment);
        MessageArea.notify(store, comment.get("replyTo"), userId, AccountArea.author(store, userId).get("nickName") + "回复了你：" + content,
                comment.get("floorId") != null ? comment.get("floorId") : comment.get("commentId"));
        return Env.ok();
    }

    private Object commentPage(Req req, Predicate<Map<String, Object>> test) {
        List<Map<String, Object>> rows = comments.filter(test);
        if (req.str("floorId") == null) {
            Collections.reverse(rows);
        }
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> row : Env.page(rows, req.num("page", 0), req.num("size", 10), 0)) {
            out.add(comment(row));
        }
        return Env.list3(out, rows.size());
    }

    /** A comment as read (CommunityCommentBean): author, answered user, reply count and the post. */
    private Map<String, Object> comment(Map<String, Object> row) {
        Map<String, Object> comment = Store.copy(row);
        comment.put("commentId", String.valueOf(row.get("commentId")));
        comment.put("communityId", String.valueOf(row.get("communityId")));
        if (row.get("floorId") != null) {
            comment.put("floorId", String.valueOf(row.get("floorId")));
        }
        comment.put("user", AccountArea.author(store, row.get("userId")));
        if (row.get("replyTo") != null) {
            comment.put("replyToUserTo", AccountArea.author(store, row.get("replyTo")));
        }
        comment.put("replyNum", comments.filter(c -> Store.same(c.get("floorId"), row.get("commentId"))
                && !Boolean.TRUE.equals(c.get("delete"))).size());
        Map<String, Object> post = posts.get(row.get("communityId"));
        Map<String, Object> community = new LinkedHashMap<>();
        community.put("communityId", String.valueOf(row.get("communityId")));
        community.put("content", post == null ? "" : post.get("content"));
        comment.put("community", community);
        return comment;
    }

    private Object deleteComment(Req req) {
        Map<String, Object> comment = comments.need(req.need("commentId"), "评论不存在");
        if (!Store.same(comment.get("userId"), req.need("userId"))) {
            throw new Refused("10011", "只能删除自己的评论");
        }
        comment.put("delete", true);
        return Env.ok();
    }
}
