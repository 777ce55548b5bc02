package com.calladex.motherbook.server.area;

import com.calladex.motherbook.server.Area;
import com.calladex.motherbook.server.Env;
import com.calladex.motherbook.server.Req;
import com.calladex.motherbook.server.Store;
import com.calladex.motherbook.server.StubServer;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Handbooks (a user's "manual") and their stages: 1 before pregnancy, 2 pregnancy, 3 a child.
 */
public class BookArea implements Area {

    private Store.Table books;
    private Store.Table stages;

    @Override
    public void register(StubServer server) {
        books = server.store.table("manuals");
        stages = server.store.table("stages");
        server.on("/api/manual/insert", this::addBook);
        server.on("/api/manual/get", req -> Env.list(books.filter(b ->
                Store.same(b.get("userId"), req.need("userId")) && !"1".equals(b.get("isDelete")))));
        server.on("/api/manual/delete", this::deleteBook);
        server.on("/api/BaseManual/insertAndUpdate", this::saveStage);
        server.on("/api/BaseManual/get", req -> Env.list(stages.filter(s ->
                Store.same(s.get("manualid"), req.need("manualid")) && !"1".equals(s.get("isdelete"))
                        && (req.str("basemanualstatus") == null || Store.same(s.get("basemanualstatus"), req.str("basemanualstatus"))))));
    }

    /** Makes a handbook for the user and answers its id. */
    private Object addBook(Req req) {
        Map<String, Object> book = new LinkedHashMap<>();
        book.put("userId", req.need("userId"));
        book.put("expectedDate", req.str("expectedDate", ""));
        book.put("recordPlace", req.str("recordPlace", ""));
        book.put("createtime", Store.now());
        return Env.data(String.valueOf(books.insert(book).get("id")));
    }

    private Object deleteBook(Req req) {
        books.need(req.need("id"), "手册不存在").put("isDelete", req.str("isDelete", "1"));
        return Env.ok();
    }

    /** Adds a stage (no id) or stores the sent fields on it (with id; isdelete=1 hides it); answers its id. */
    private Object saveStage(Req req) {
        Map<String, Object> stage;
        if (req.str("id") != null) {
            stage = stages.need(req.str("id"), "阶段不存在");
        } else {
            books.need(req.need("manualid"), "手册不存在");
            stage = new LinkedHashMap<>();
            stage.put("isdelete", "0");
            stage.put("createtime", Store.now());
            stages.insert(stage);
        }
        for (Map.Entry<String, String> field : req.params.entrySet()) {
            if (!field.getKey().equals("id")) {
                stage.put(field.getKey(), field.getValue());
            }
        }
        stage.put("updatetime", Store.now());
        return Env.data(String.valueOf(stage.get("id")));
    }
}
