package com.calladex.motherbook.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * The stand-in server's data for one run: named tables of rows (maps named after the app's bean
 * fields), seeded at start from the operator's data file.
 */
public class Store {

    /** One table: rows in insertion order, each with a numeric id under the table's id key. */
    public static class Table {
        public final String idKey;
        private final List<Map<String, Object>> rows = new ArrayList<>();
        private long lastId;

        Table(String idKey) {
            this.idKey = idKey;
        }

        public synchronized Map<String, Object> insert(Map<String, Object> row) {
            Object id = row.get(idKey);
            if (id == null || String.valueOf(id).isEmpty()) {
                row.put(idKey, ++lastId);
            } else {
                try {
                    lastId = Math.max(lastId, Long.parseLong(String.valueOf(id)));
                } catch (NumberFormatException ignored) {
                    // a text id from the seed keeps the counter as it is
                }
            }
            rows.add(row);
            return row;
        }

        public synchronized Map<String, Object> get(Object id) {
            if (id == null) {
                return null;
            }
            for (Map<String, Object> row : rows) {
                if (same(row.get(idKey), id)) {
                    return row;
                }
            }
            return null;
        }

        /** The row, refusing the request when there is none. */
        public Map<String, Object> need(Object id, String msg) {
            Map<String, Object> row = get(id);
            if (row == null) {
                throw new Refused("10004", msg);
            }
            return row;
        }

        public synchronized List<Map<String, Object>> all() {
            return new ArrayList<>(rows);
        }

        public synchronized List<Map<String, Object>> filter(Predicate<Map<String, Object>> test) {
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> row : rows) {
                if (test.test(row)) {
                    found.add(row);
                }
            }
            return found;
        }

        /** The rows whose field equals the value; a null value matches every row. */
        public List<Map<String, Object>> where(String key, Object value) {
            return filter(row -> value == null || same(row.get(key), value));
        }

        public Map<String, Object> first(String key, Object value) {
            List<Map<String, Object>> found = where(key, value);
            return found.isEmpty() ? null : found.get(0);
        }

        public synchronized boolean remove(Map<String, Object> row) {
            return rows.remove(row);
        }
    }

    private final Map<String, Table> tables = new LinkedHashMap<>();

    /** The table, made with the given id key the first time it is named. */
    public synchronized Table table(String name, String idKey) {
        return tables.computeIfAbsent(name, n -> new Table(idKey));
    }

    public Table table(String name) {
        return table(name, "id");
    }

    /** Loads a JSON object of table name -> array of rows. */
    public void seed(Path file) throws IOException {
        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            JsonObject all = JsonParser.parseReader(reader).getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : all.entrySet()) {
                Table table = table(entry.getKey());
                for (JsonElement row : entry.getValue().getAsJsonArray()) {
                    table.insert(map(row.getAsJsonObject()));
                }
            }
        }
    }

    private static Map<String, Object> map(JsonObject object) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
            row.put(entry.getKey(), value(entry.getValue()));
        }
        return row;
    }

    private static Object value(JsonElement element) {
        if (element.isJsonObject()) {
            return map(element.getAsJsonObject());
        }
        if (element.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            for (JsonElement item : (JsonArray) element) {
                list.add(value(item));
            }
            return list;
        }
        if (element.isJsonNull()) {
            return null;
        }
        JsonPrimitive primitive = element.getAsJsonPrimitive();
        if (primitive.isBoolean()) {
            return primitive.getAsBoolean();
        }
        if (primitive.isNumber()) {
            double d = primitive.getAsDouble();
            return d == Math.rint(d) && Math.abs(d) < 1e15 ? (Object) (long) d : (Object) d;
        }
        return primitive.getAsString();
    }

    /** Compares two field values by their text, so 3, 3L and "3" are the same id. */
    public static boolean same(Object a, Object b) {
        return a != null && b != null && String.valueOf(a).equals(String.valueOf(b));
    }

    public static String text(Map<String, Object> row, String key) {
        Object value = row == null ? null : row.get(key);
        return value == null ? null : String.valueOf(value);
    }

    public static int count(Map<String, Object> row, String key) {
        Object value = row.get(key);
        try {
            return value == null ? 0 : (int) Double.parseDouble(String.valueOf(value));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A shallow copy to decorate for one reply without changing the stored row. */
    public static Map<String, Object> copy(Map<String, Object> row) {
        return row == null ? null : new LinkedHashMap<>(row);
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
