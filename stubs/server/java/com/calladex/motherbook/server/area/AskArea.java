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
 * Questions to the user's doctor ("Interaction"): a question with photos, and follow-ups under it
 * (returntype 1, returncontactid = the question).
 */
public class AskArea implements Area {

    private StubServer server;
    private Store.Table asks;

    @Override
    public void register(StubServer server) {
        this.server = server;
        asks = server.store.table("interactions");
        server.on("/api/Interaction/addInteraction", this::send);
        server.on("/api/Interaction/GetInteractionList", this::list);
        server.on("/api/Interaction/getInteractionsingle", req -> Env.data(view(asks.need(req.need("id"), "咨询不存在"))));
    }

    private Object send(Req req) {
        String userId = req.need("userid");
        server.store.table("users", "userId").need(userId, "用户不存在");
        List<String> urls = server.saveFiles(req);
        String contents = req.str("contents", "");
        if (contents.isEmpty() && urls.isEmpty()) {
            throw new Refused("10002", "内容不能为空");
        }
        Map<String, Object> ask = new LinkedHashMap<>();
        ask.put("userid", userId);
        ask.put("doctor_id", req.str("doctor_id", ""));
        ask.put("contents", contents);
        ask.put("imageurl1", String.join(",", urls));
        ask.put("gmt_create", Store.now());
        if ("1".equals(req.str("returntype"))) {
            asks.need(req.need("returncontactid"), "咨询不存在");
            ask.put("returncontactid", req.str("returncontactid"));
        }
        asks.insert(ask);
        return Env.ok();
    }

    private static List<String> images(Object urls) {
        String text = urls == null ? "" : String.valueOf(urls);
        return text.isEmpty() ? new ArrayList<>() : new ArrayList<>(Arrays.asList(text.split(",")));
    }

    /** A question with its follow-ups (AskBean). */
    private Map<String, Object> view(Map<String, Object> row) {
        Map<String, Object> ask = Store.copy(row);
        ask.put("id", String.valueOf(row.get("id")));
        List<Object> details = new ArrayList<>();
        for (Map<String, Object> follow : asks.where("returncontactid", row.get("id"))) {
            Map<String, Object> detail = new LinkedHashMap<>();
            detail.put("detailuserid", String.valueOf(follow.get("userid")));
            detail.put("contents", follow.get("contents"));
            detail.put("detailimageurl1", follow.get("imageurl1"));
            detail.put("detailreturntime", follow.get("gmt_create"));
            detail.put("imgs", images(follow.get("imageurl1")));
            details.add(detail);
        }
        ask.put("detaillist", details);
        return ask;
    }

    /** The user's questions (not the follow-ups), newest first; pageNum from 1. */
    private Object list(Req req) {
        List<Map<String, Object>> rows = asks.filter(a -> Store.same(a.get("userid"), req.need("userid"))
                && a.get("returncontactid") == null);
        Collections.reverse(rows);
        List<Object> page = new ArrayList<>();
        for (Map<String, Object> row : Env.page(rows, req.num("pageNum", 1), req.num("pageSize", 10), 1)) {
            page.add(view(row));
        }
        return Env.list(page, rows.size());
    }
}
