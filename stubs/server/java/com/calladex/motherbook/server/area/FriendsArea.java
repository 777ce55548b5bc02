package com.calladex.motherbook.server.area;

import com.calladex.motherbook.server.Area;
import com.calladex.motherbook.server.Env;
import com.calladex.motherbook.server.Refused;
import com.calladex.motherbook.server.Req;
import com.calladex.motherbook.server.Store;
import com.calladex.motherbook.server.StubServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The friends circle ("FindFriend"): users' posts with photos, likes ("zan") and replies.
 */
public class FriendsArea implements Area {

    private StubServer server;
    private Store store;
    private Store.Table posts;
    private Store.Table replies;
    private Store.Table likes;

    @Override
    public void register(StubServer server) {
        this.server = server;
        store = server.store;
        posts = store.table("friendPosts");
        replies = store.table("friendReplies");
        likes = store.table("friendLikes");
        server.on("/api/FindFriend/releaseinformation", this::send);
        server.on("/api/FindFriend/GetList", this::list);
        server.on("/api/FindFriend/getsingle", req -> Env.data(view(posts.need(req.need("id"), "内容不存在"))));
        server.on("/api/FindFriend/zan", req -> like(req, true));
        server.on("/api/FindFriend/cleanzan", req -> like(req, false));
        server.on("/api/FindFriend/replycontents", this::reply);
        server.on("/api/FindFriend/deletefs", this::deletePost);
        server.on("/api/FindFriend/deletedetail", this::deleteReply);
    }

    private Object send(Req req) {
        Map<String, Object> user = store.table("users", "userId").need(req.need("userid"), "用户不存在");
        List<String> urls = server.saveFiles(req);
        String contents = req.str("contents", "");
        if (contents.isEmpty() && urls.isEmpty()) {
            throw new Refused("10002", "内容不能为空");
        }
        Map<String, Object> post = new LinkedHashMap<>();
        post.put("userid", String.valueOf(user.get("userId")));
        post.put("contents", contents);
        post.put("imageurl1", String.join(",", urls));
        post.put("is_check", "1");
        post.put("gmt_create", Store.now());
        posts.insert(post);
        return Env.ok();
    }

    /** A post as read (FriendsBean): author, photos, replies and likers. */
    private Map<String, Object> view(Map<String, Object> row) {
        Map<String, Object> post = Store.copy(row);
        post.put("id", String.valueOf(row.get("id")));
        Map<String, Object> author = AccountArea.author(store, row.get("userid"));
        post.put("names", author.get("nickName"));
        post.put("imageurl", author.get("imageUrl"));
        String images = String.valueOf(row.get("imageurl1"));
        post.put("imgs", images.isEmpty() ? new ArrayList<>() : Arrays.asList(images.split(",")));
        List<Object> details = new ArrayList<>();
        for (Map<String, Object> reply : replies.where("fcid", row.get("id"))) {
            Map<String, Object> detail = new LinkedHashMap<>();
            Map<String, Object> replier = AccountArea.author(store, reply.get("userid"));
            detail.put("detailid", String.valueOf(reply.get("id")));
            detail.put("detailuserid", String.valueOf(reply.get("userid")));
            detail.put("detailusername", replier.get("nickName"));
            detail.put("detailuserimageurl", replier.get("imageUrl"));
            detail.put("contents", reply.get("contents"));
            detail.put("detailreturntime", reply.get("gmt_create"));
            detail.put("replytype", reply.get("replytype"));
            if (reply.get("replyid") != null) {
                detail.put("replyuserid", String.valueOf(reply.get("replyid")));
                detail.put("replyusername", AccountArea.author(store, reply.get("replyid")).get("nickName"));
            }
            details.add(detail);
        }
        post.put("detaillist", details);
        List<Object> zans = new ArrayList<>();
        for (Map<String, Object> like : likes.where("fcid", row.get("id"))) {
            Map<String, Object> liker = AccountArea.author(store, like.get("userid"));
            Map<String, Object> zan = new LinkedHashMap<>();
            zan.put("zanuserid", String.valueOf(like.get("userid")));
            zan.put("zannames", liker.get("nickName"));
            zan.put("zanimageurl", liker.get("imageUrl"));
            zans.add(zan);
        }
        post.put("zanlist", zans);
        return post;
    }

    /** Posts of everyone or of one user (userid, whose name and avatar come beside the list); pageNum from 1. */
    private Object list(Req req) {
        String userId = req.str("userid");
        String checked = req.str("is_check");
        List<Map<String, Object>> rows = posts.filter(p -> (userId == null || Store.same(p.get("userid"), userId))
                && (checked == null || Store.same(p.get("is_check"), checked)));
        Collections.reverse(rows);
        List<Object> page = new ArrayList<>();
        for (Map<String, Object> row : Env.page(rows, req.num("pageNum", 1), req.num("pageSize", 10), 1)) {
            page.add(view(row));
        }
        Map<String, Object> env = Env.list(page, rows.size());
        if (userId != null) {
            Map<String, Object> owner = AccountArea.author(store, userId);
            env.put("names", owner.get("nickName"));
            env.put("imageurl", owner.get("imageUrl"));
        }
        return env;
    }

    private Object like(Req req, boolean on) {
        Object postId = posts.need(req.need("fcid"), "内容不存在").get("id");
        String userId = req.need("userid");
        for (Map<String, Object> like : likes.where("fcid", postId)) {
            if (Store.same(like.get("userid"), userId)) {
                if (!on) {
                    likes.remove(like);
                }
                return Env.ok();
            }
        }
        if (on) {
            Map<String, Object> like = new LinkedHashMap<>();
            like.put("fcid", postId);
            like.put("userid", userId);
            likes.insert(like);
        }
        return Env.ok();
    }

    /** A reply on the post (replytype 0) or to a user of it (replytype 1, replyid). */
    private Object reply(Req req) {
        Object postId = posts.need(req.need("fcid"), "内容不存在").get("id");
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("fcid", postId);
        reply.put("userid", req.need("userid"));
        reply.put("replytype", req.str("replytype", "0"));
        reply.put("replyid", req.str("replyid"));
        reply.put("contents", req.need("contents"));
        reply.put("gmt_create", Store.now());
        replies.insert(reply);
        return Env.ok();
    }

    private Object deletePost(Req req) {
        Map<String, Object> post = posts.need(req.need("fcid"), "内容不存在");
        if (!Store.same(post.get("userid"), req.need("userid"))) {
            throw new Refused("10011", "只能删除自己的内容");
        }
        posts.remove(post);
        return Env.ok();
    }

    private Object deleteReply(Req req) {
        Map<String, Object> reply = replies.need(req.need("id"), "评论不存在");
        if (!Store.same(reply.get("userid"), req.need("userid"))) {
            throw new Refused("10011", "只能删除自己的评论");
        }
        replies.remove(reply);
        return Env.ok();
    }
}
