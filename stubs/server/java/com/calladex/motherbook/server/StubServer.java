/*
 * Stand-in for the app's server (which cannot be had): a small working replacement, plain Java on the
 * JDK's HTTP server, that serves the endpoints of net/NetApi with data kept in memory for one run,
 * seeded from stubs/server/seed.json. Start alone with its main (port 8096 by default, or the first
 * argument); tests call startForTests().
 */
package com.calladex.motherbook.server;

import com.calladex.motherbook.server.area.AccountArea;
import com.calladex.motherbook.server.area.AskArea;
import com.calladex.motherbook.server.area.AudioArea;
import com.calladex.motherbook.server.area.BookArea;
import com.calladex.motherbook.server.area.CommunityArea;
import com.calladex.motherbook.server.area.DiscoverArea;
import com.calladex.motherbook.server.area.DoctorArea;
import com.calladex.motherbook.server.area.FoodArea;
import com.calladex.motherbook.server.area.FriendsArea;
import com.calladex.motherbook.server.area.HomeArea;
import com.calladex.motherbook.server.area.KnowledgeArea;
import com.calladex.motherbook.server.area.MessageArea;
import com.calladex.motherbook.server.area.PersonalArea;
import com.calladex.motherbook.server.area.SchoolArea;
import com.calladex.motherbook.server.area.UploadArea;
import com.calladex.motherbook.util.DESUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executors;

public class StubServer {

    private static final Area[] AREAS = {
            new AccountArea(), new BookArea(), new HomeArea(), new CommunityArea(), new KnowledgeArea(),
            new SchoolArea(), new DiscoverArea(), new AudioArea(), new FoodArea(), new FriendsArea(),
            new AskArea(), new PersonalArea(), new DoctorArea(), new MessageArea(), new UploadArea()
    };

    private static StubServer forTests;

    public final Store store = new Store();
    public final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, String[]> smsCodes = new HashMap<>();
    private final Map<String, Req.Upload> files = new HashMap<>();
    private final Random random = new SecureRandom();
    private HttpServer http;

    public StubServer() throws IOException {
        for (Area area : AREAS) {
            area.register(this);
        }
        store.seed(Paths.get(System.getProperty("motherbook.seed", "stubs/server/seed.json")));
    }

    public static void main(String[] args) throws IOException {
        StubServer server = new StubServer();
        server.start(args.length > 0 ? Integer.parseInt(args[0]) : 8096);
        System.out.println("stand-in server listening on " + server.baseUrl());
    }

    /**
     * Starts one server per class loader on a free port, points NetClient at it (system property
     * "motherbook.server") and returns its base URL.
     */
    public static synchronized String startForTests() throws IOException {
        if (forTests == null) {
            forTests = new StubServer();
            forTests.start(0);
            System.setProperty("motherbook.server", forTests.baseUrl());
        }
        return forTests.baseUrl();
    }

    /** The server startForTests() started. */
    public static StubServer running() {
        return forTests;
    }

    public void start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        http.createContext("/", this::exchange);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
    }

    public String baseUrl() {
        return "http://localhost:" + http.getAddress().getPort() + "/";
    }

    /** Registers an endpoint; the path is matched without its leading and trailing slashes. */
    public void on(String path, Route route) {
        routes.put(trim(path), route);
    }

    /** Makes a new random SMS code for the phone and prints it, as a test gateway would. */
    public synchronized String newSmsCode(String tel, String type) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(tel, new String[]{code, type, String.valueOf(System.currentTimeMillis())});
        System.out.println("SMS to " + tel + " (type " + type + "): " + code);
        return code;
    }

    /** The last SMS code sent to the phone, or null. */
    public synchronized String smsCode(String tel) {
        String[] sent = smsCodes.get(tel);
        return sent == null ? null : sent[0];
    }

    /** The last code sent to the phone as {code, type, sent millis}, or null. */
    public synchronized String[] smsSent(String tel) {
        return smsCodes.get(tel);
    }

    /** Keeps an uploaded file and returns the URL that serves it back. */
    public synchronized String saveFile(Req req, Req.Upload upload) {
        String name = (files.size() + 1) + "-" + (upload.fileName == null ? "file" : upload.fileName.replaceAll("[^A-Za-z0-9._-]", "_"));
        files.put(name, upload);
        return req.baseUrl + "files/" + name;
    }

    /** Keeps every file uploaded with the request; returns their URLs in order. */
    public List<String> saveFiles(Req req) {
        List<String> urls = new ArrayList<>();
        for (Req.Upload file : req.files) {
            urls.add(saveFile(req, file));
        }
        return urls;
    }

    private static String trim(String path) {
        return path.trim().replaceAll("^/+|/+$", "");
    }

    private void exchange(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                serveFile(exchange, path.substring(7));
                return;
            }
            Route route = routes.get(trim(path));
            if (route == null) {
                System.out.println("no endpoint " + exchange.getRequestMethod() + " " + path);
                send(exchange, 404, "text/plain", "no endpoint".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String host = exchange.getRequestHeaders().getFirst("Host");
            Req req = new Req(trim(path), "http://" + (host != null ? host : "localhost:" + http.getAddress().getPort()) + "/");
            readQuery(req, exchange.getRequestURI().getRawQuery());
            readBody(req, exchange);
            Object envelope;
            synchronized (this) {
                try {
                    envelope = route.handle(req);
                } catch (Refused refused) {
                    envelope = Env.fail(refused.code, refused.getMessage());
                }
            }
            String json = gson.toJson(envelope);
            System.out.println(exchange.getRequestMethod() + " " + path + " " + req.params + " -> " + abbreviate(json));
            Map<String, String> wrapped = new LinkedHashMap<>();
            wrapped.put("data", DESUtils.utilEncode(json));
            send(exchange, 200, "application/json; charset=utf-8", gson.toJson(wrapped).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static String abbreviate(String json) {
        return json.length() > 300 ? json.substring(0, 300) + "..." : json;
    }

    private void readQuery(Req req, String rawQuery) throws Exception {
        if (rawQuery == null) {
            return;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            if (name.equals("data")) {
                readFields(req, DESUtils.utilDecode(value));
            } else {
                req.params.put(name, value);
            }
        }
    }

    private void readBody(Req req, HttpExchange exchange) throws Exception {
        byte[] body = readAll(exchange.getRequestBody());
        if (body.length == 0) {
            return;
        }
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/")) {
            Multipart.read(req, body, type);
            return;
        }
        JsonObject wrapped = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        if (wrapped.has("data")) {
            readFields(req, DESUtils.utilDecode(wrapped.get("data").getAsString()));
        }
    }

    /**
     * The interceptor's plain text: a JSON object (query maps, JSON bodies) or already URL-decoded
     * form text "a=1&b=2".
     */
    private static void readFields(Req req, String text) {
        text = text.trim();
        if (text.startsWith("{")) {
            for (Map.Entry<String, JsonElement> field : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
                JsonElement value = field.getValue();
                if (!value.isJsonNull()) {
                    req.params.put(field.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
                }
            }
        } else if (!text.isEmpty()) {
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                req.params.put(eq < 0 ? pair : pair.substring(0, eq), eq < 0 ? "" : pair.substring(eq + 1));
            }
        }
    }

    private void serveFile(HttpExchange exchange, String name) throws IOException {
        Req.Upload upload;
        synchronized (this) {
            upload = files.get(name);
        }
        if (upload == null) {
            send(exchange, 404, "text/plain", "no file".getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 200, upload.contentType == null ? "application/octet-stream" : upload.contentType, upload.bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
