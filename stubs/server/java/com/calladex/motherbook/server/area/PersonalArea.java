package com.calladex.motherbook.server.area;

import com.calladex.motherbook.server.Area;
import com.calladex.motherbook.server.Env;
import com.calladex.motherbook.server.Refused;
import com.calladex.motherbook.server.Req;
import com.calladex.motherbook.server.Store;
import com.calladex.motherbook.server.StubServer;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The personal pages: the family tree's portraits, the customer service list and the guide steps.
 */
public class PersonalArea implements Area {

    @Override
    public void register(StubServer server) {
        Store store = server.store;
        Store.Table tree = store.table("familyTree");
        store.table("customerService");
        store.table("guideSteps");
        server.on("/api/Family/getFamilyTree", req -> Env.list(tree.where("userId", req.need("userId"))));
        server.on("/api/Family/addFamilyTree", req -> {
            String userId = req.need("userId");
            String type = req.need("type");
            if (!tree.filter(t -> Store.same(t.get("userId"), userId) && Store.same(t.get("type"), type)).isEmpty()) {
                throw new Refused("10003", "该位置已有照片");
            }
            Map<String, Object> portrait = new LinkedHashMap<>(req.params);
            portrait.put("createtime", Store.now());
            tree.insert(portrait);
            return Env.ok();
        });
        // A portrait is named by its id, or (as the app sends for one added in the same visit) by its place.
        server.on("/api/Family/updateFamilyTree", req -> {
            Map<String, Object> portrait = req.str("id") != null ? tree.need(req.str("id"), "照片不存在")
                    : place(tree, req.need("userId"), req.need("type"));
            if (!Store.same(portrait.get("userId"), req.need("userId"))) {
                throw new Refused("10011", "只能修改自己的家庭树");
            }
            req.params.remove("id");
            portrait.putAll(req.params);
            return Env.ok();
        });
        server.on("/api/Customer/GetCustomerList", req -> Env.list(store.table("customerService").all()));
        server.on("/web/guidebook/steps", req -> Env.data(store.table("guideSteps").first("steps", req.need("steps"))));
    }

    private static Map<String, Object> place(Store.Table tree, String userId, String type) {
        for (Map<String, Object> portrait : tree.where("userId", userId)) {
            if (Store.same(portrait.get("type"), type)) {
                return portrait;
            }
        }
        throw new Refused("10004", "照片不存在");
    }
}
