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
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Users' meal posts ("diet"): photos and notes per meal (早餐, 午餐, 点心, 晚餐), likes and comments.
 */
public class FoodArea implements Area {

    private StubServer server;
    private Store store;
    private Store.Table diets;
    private Store.Table comments;
    private Store.Table likes;

    @Override
    public void register(StubServer server) {
        this.server = server;
        store = server.store;
        diets = store.table("diets");
        comments = store.table("dietComments");
        likes = store.table("dietLikes");
        store.table("dietTypes");
        server.on("api/diet/insertdiet", this::send);
        server.on("/api/diet/getdietlist", this::list);
        server.on("/api/diet/getdietsingle", this::detail);
        server.on("/api/diet/zandiet", this::like);
        server.on("/api/diet/insertdietcomment", this::comment);
        server.on("/api/diet/deletecomment", req -> {
            comments.remove(comments.need(req.need("id"), "评论不存在"));
            return Env.ok();
        });
    }

    private Object send(Req req) {
        Map<String, Object> user = store.table("users", "userId").need(req.need("userid"), "用户不存在");
        if (req.files.isEmpty()) {
            throw new Refused("10002", "请上传实物图片");
        }
        List<String> urls = server.saveFiles(req);
        Map<String, Object> diet = new LinkedHashMap<>();
        diet.put("userid", user.get("userId"));
        diet.put("summury", req.need("summury"));
        diet.put("diettype", req.need("diettype"));
        diet.put("address", req.str("address", ""));
        diet.put("percentage", req.str("percentage", "0"));
        diet.put("remark", req.str("remark", ""));
        diet.put("imageurllist", String.join(",", urls));
        diet.put("ischeck", "1");
        diet.put("isphysiciancomment", 0);
        diet.put("gmtCreate", Store.now());
        diets.insert(diet);
        return Env.ok();
    }

    private List<Map<String, Object>> likesOf(Object dietId) {
        return likes.where("dietid", dietId);
    }

    /** A post as the visitor sees it (FoodListBean, also the base of FoodDetailBean). */
    private Map<String, Object> view(Map<String, Object> row, String visitor) {
        Map<String, Object> diet = Store.copy(row);
        Map<String, Object> author = AccountArea.author(store, row.get("userid"));
        diet.put("names", author.get("nickName"));
        diet.put("imageurl", author.get("imageUrl"));
        diet.put("imgs", Arrays.asList(String.valueOf(row.get("imageurllist")).split(",")));
        diet.put("commentcount", comments.where("dietid", row.get("id")).size());
        List<Object> zans = new ArrayList<>();
        boolean liked = false;
        for (Map<String, Object> like : likesOf(row.get("id"))) {
            Map<String, Object> zan = new LinkedHashMap<>();
            zan.put("zanuserid", String.valueOf(like.get("userid")));
            zan.put("zanimageurl", AccountArea.author(store, like.get("userid")).get("imageUrl"));
            zans.add(zan);
            liked |= Store.same(like.get("userid"), visitor);
        }
        diet.put("zanimagelist", zans);
        diet.put("zancount", zans.size());
        diet.put("visitoriszan", liked ? 1 : 0);
        return diet;
    }

    /**
     * Posts of a meal (types) and of a user (userid), approved ones only (ischeck 1); pageNum from 1.
     * Beside the page: how many users took part, their avatars and the meal's cover.
     */
    private Object list(Req req) {
        String types = req.str("types");
        String userId = req.str("userid");
        String checked = req.str("ischeck");
        String keys = req.str("keys");
        List<Map<String, Object>> rows = diets.filter(d -> (types == null || Store.same(d.get("diettype"), types))
                && (userId == null || Store.same(d.get("userid"), userId))
                && (!"1".equals(checked) || "1".equals(d.get("ischeck")))
                && (keys == null || String.valueOf(d.get("summury")).contains(keys)));
        Collections.reverse(rows);
        List<Object> page = new ArrayList<>();
        for (Map<String, Object> row : Env.page(rows, req.num("pageNum", 1), req.num("pageSize", 10), 1)) {
            page.add(view(row, req.str("visitorid")));
        }
        Map<String, Object> env = Env.list(page, rows.size());
        Set<Object> people = new LinkedHashSet<>();
        for (Map<String, Object> row : rows) {
            people.add(String.valueOf(row.get("userid")));
        }
        List<Object> heads = new ArrayList<>();
        for (Object person : people) {
            if (heads.size() < 5) {
                Map<String, Object> head = new LinkedHashMap<>();
                head.put("imageurl", AccountArea.author(store, person).get("imageUrl"));
                heads.add(head);
            }
        }
        env.put("itemcount", people.size());
        env.put("itemimgeurl", heads);
        Map<String, Object> type = types == null ? null : store.table("dietTypes").first("name", types);
        env.put("diettypeimageurl", type == null ? "" : type.get("imageurl"));
        return env;
    }

    /** One post with its comments and the visitor's like (FoodDetailBean). */
    private Object detail(Req req) {
        Map<String, Object> diet = view(diets.need(req.need("id"), "内容不存在"), req.str("userid"));
        diet.put("iszan", diet.get("visitoriszan"));
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> row : comments.where("dietid", diet.get("id"))) {
            Map<String, Object> comment = Store.copy(row);
            Map<String, Object> author = AccountArea.author(store, row.get("userid"));
            comment.put("commentuserid", String.valueOf(row.get("userid")));
            comment.put("commentusername", author.get("nickName"));
            comment.put("commentuserimageurl", author.get("imageUrl"));
            if (row.get("touserid") != null) {
                comment.put("tousername", AccountArea.author(store, row.get("touserid")).get("nickName"));
            }
            list.add(comment);
        }
        diet.put("commentlist", list);
        return Env.data(diet);
    }

    /** Likes the post, or takes the like back when the user liked it already. */
    private Object like(Req req) {
        Object dietId = diets.need(req.need("id"), "内容不存在").get("id");
        String userId = req.need("userid");
        for (Map<String, Object> like : likesOf(dietId)) {
            if (Store.same(like.get("userid"), userId)) {
                likes.remove(like);
                return Env.ok();
            }
        }
        Map<String, Object> like = new LinkedHashMap<>();
        like.put("dietid", dietId);
        like.put("userid", userId);
        likes.insert(like);
        return Env.ok();
    }

    /** A comment (type 0) or a reply to a user (type 1, touserid). */
    private Object comment(Req req) {
        Object dietId = diets.need(req.need("dietid"), "内容不存在").get("id");
        Map<String, Object> comment = new LinkedHashMap<>();
        comment.put("dietid", dietId);
        comment.put("userid", req.need("userid"));
        comment.put("type", req.num("type", 0));
        comment.put("touserid", req.str("touserid"));
        comment.put("remark", req.need("remark"));
        comment.put("gmtCreate", Store.now());
        comments.insert(comment);
        return Env.ok();
    }
}
