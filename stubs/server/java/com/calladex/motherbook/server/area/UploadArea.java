package com.calladex.motherbook.server.area;

import com.calladex.motherbook.server.Area;
import com.calladex.motherbook.server.Env;
import com.calladex.motherbook.server.Refused;
import com.calladex.motherbook.server.Req;
import com.calladex.motherbook.server.StubServer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * File uploads: the files are kept for the run and served back under the URLs answered.
 */
public class UploadArea implements Area {

    @Override
    public void register(StubServer server) {
        server.on("/api/upload/uploadImg", req -> Env.data(server.saveFile(req, first(req))));
        server.on("/common/file/single", req -> Env.data(server.saveFile(req, first(req))));
        server.on("/common/file/multiple", req -> {
            first(req);
            List<Object> urls = new ArrayList<>();
            for (Req.Upload file : req.files) {
                Map<String, Object> url = new LinkedHashMap<>();
                url.put("url", server.saveFile(req, file));
                urls.add(url);
            }
            return Env.list(urls);
        });
    }

    private static Req.Upload first(Req req) {
        if (req.files.isEmpty()) {
            throw new Refused("10002", "请选择文件");
        }
        return req.files.get(0);
    }
}
