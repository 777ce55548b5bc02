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
 * The user's messages: system notices (messagetype 1, entered for everyone or one user) and
 * interaction messages (messagetype 2, made when someone answers the user in the community), read
 * state per user.
 */
public class MessageArea implements Area {

    private Store store;
    private Store.Table messages;
    private Store.Table reads;

    @Override
    public void register(StubServer server) {
        store = server.store;
        messages = store.table("messages");
        reads = store.table("messageReads");
        server.on("/api/Message/GetMessageList", this::list);
        server.on("/api/Message/GetMessageCount", req -> {
            Map<String, Object> env = Env.ok();
            env.put("count", String.valueOf(unread(req.need("user_id"), "2")));
            env.put("count1", String.valueOf(unread(req.need("user_id"), "1")));
            return env;
        });
        server.on("/api/Interaction/InsertRead", req -> {
            read(req.need("user_id"), messages.need(req.need("id"), "消息不存在"));
            return Env.ok();
        });
        server.on("/api/Message/allchecked", req -> {
            for (Map<String, Object> message : of(req.need("userid"), req.need("messagetype"))) {
                read(req.need("userid"), message);
            }
            return Env.ok();
        });
    }

    /** Sends an interaction message to the user (not to the one who caused it). */
    public static void notify(Store store, Object userId, Object from, String content, Object commentId) {
        if (userId == null || Store.same(userId, from)) {
            return;
        }
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("user_id", String.valueOf(userId));
        message.put("messagetype", "2");
        message.put("title", "互动消息");
        message.put("content", content);
        message.put("commentId", String.valueOf(commentId));
        message.put("createTime", Store.now());
        store.table("messages").insert(message);
    }

    private List<Map<String, Object>> of(String userId, String type) {
        return messages.filter(m -> Store.same(m.get("messagetype"), type)
                && (m.get("user_id") == null || Store.same(m.get("user_id"), userId)));
    }

    private boolean isRead(String userId, Map<String, Object> message) {
        return !reads.filter(r -> Store.same(r.get("user_id"), userId) && Store.same(r.get("messageId"), message.get("id"))).isEmpty();
    }

    private void read(String userId, Map<String, Object> message) {
        if (!isRead(userId, message)) {
            Map<String, Object> read = new LinkedHashMap<>();
            read.put("user_id", userId);
            read.put("messageId", message.get("id"));
            reads.insert(read);
        }
    }

    private int unread(String userId, String type) {
        int count = 0;
        for (Map<String, Object> message : of(userId, type)) {
            count += isRead(userId, message) ? 0 : 1;
        }
        return count;
    }

    /** The user's messages of a type, newest first, unread "1" once read; pageNum from 1. */
    private Object list(Req req) {
        String userId = req.need("user_id");
        List<Map<String, Object>> rows = of(userId, req.need("messagetype"));
        Collections.reverse(rows);
        List<Object> page = new ArrayList<>();
        for (Map<String, Object> row : Env.page(rows, req.num("pageNum", 1), req.num("pageSize", 10), 1)) {
            Map<String, Object> message = Store.copy(row);
            message.put("id", String.valueOf(row.get("id")));
            message.put("unread", isRead(userId, row) ? "1" : "0");
            page.add(message);
        }
        return Env.list(page, rows.size());
    }
}
