package com.calladex.motherbook.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One decoded request: the fields the app sent (query, form, JSON body or multipart text parts, all
 * as strings), the uploaded files, and the base URL the client reached.
 */
public class Req {

    /** One uploaded file of a multipart request. */
    public static class Upload {
        public final String name;
        public final String fileName;
        public final String contentType;
        public final byte[] bytes;

        public Upload(String name, String fileName, String contentType, byte[] bytes) {
            this.name = name;
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    public final String path;
    public final String baseUrl;
    public final Map<String, String> params = new LinkedHashMap<>();
    public final List<Upload> files = new ArrayList<>();

    public Req(String path, String baseUrl) {
        this.path = path;
        this.baseUrl = baseUrl;
    }

    /** The field, or null when it is missing or blank. */
    public String str(String name) {
        String value = params.get(name);
        return value == null || value.trim().isEmpty() || value.equals("null") ? null : value.trim();
    }

    public String str(String name, String fallback) {
        String value = str(name);
        return value == null ? fallback : value;
    }

    /** The field, refusing the request when it is missing. */
    public String need(String name) {
        String value = str(name);
        if (value == null) {
            throw new Refused("10002", "缺少参数 " + name);
        }
        return value;
    }

    public int num(String name, int fallback) {
        String value = str(name);
        try {
            return value == null ? fallback : (int) Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** The first field of the names that is given. */
    public String any(String... names) {
        for (String name : names) {
            if (str(name) != null) {
                return str(name);
            }
        }
        return null;
    }
}
