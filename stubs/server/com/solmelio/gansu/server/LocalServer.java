// Stand-in for the app's servers (not in this tree): a small local HTTP server on this machine (JDK HttpServer +
// Gson) with an in-memory Store seeded from stubs/server/data/seed. The app reaches it through the setting
// gansu.api.base; requests for the *.example and moderation hosts arrive here too, by path. This file holds the
// HTTP side: request parsing, the one dispatcher, the reply envelopes, files, uploads and uar statistics.
package com.solmelio.gansu.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public class LocalServer {
    static final Path DATA = Paths.get("stubs/server/data").toAbsolutePath().normalize();
    static final Gson GSON = new Gson();

    /** One endpoint: answers a JsonElement (sent as JSON), a Reply, or null (404). */
    public interface Route {
        Object answer(Req req) throws IOException;
    }

    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Route> prefixes = new LinkedHashMap<>();
    private final Map<String, List<JsonObject>> uarReports = new ConcurrentHashMap<>();
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private final Path uploads;
    private final Store store;

    public LocalServer() throws IOException {
        this(0);
    }

    public LocalServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        uploads = Files.createTempDirectory("gansu-uploads");
        store = new Store(baseUrl());
        prefix("uar/", this::uar);
        prefix("html/content/", r -> html(r.path.substring(13).replace(".html", "")));
        prefix("html/", r -> file(DATA, r.path));
        prefix("detailjson/content/", r -> contentJson(r.path.substring(19).replace(".detailjson", "")));
        prefix("files/", r -> r.files.isEmpty() ? file(uploads, r.path.substring(6)) : upload(r));
        prefix("img/", r -> image(r.path));
        ConfigRoutes.register(this, store);
        ContentRoutes.register(this, store);
        UserRoutes.register(this, store);
        MediaRoutes.register(this, store);
        ServiceRoutes.register(this, store);
        EventRoutes.register(this, store);
        CommunityRoutes.register(this, store);
        QaRoutes.register(this, store);
    }

    public static void main(String[] args) throws IOException {
        LocalServer server = new LocalServer(args.length > 0 ? Integer.parseInt(args[0]) : 0).start();
        System.out.println(server.baseUrl());
    }

    /** Starts the server and points the app's setting gansu.api.base at it. */
    public LocalServer start() {
        server.start();
        System.setProperty("gansu.api.base", baseUrl());
        return this;
    }

    public void stop() {
        System.clearProperty("gansu.api.base");
        server.stop(0);
        executor.shutdownNow();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The data behind the endpoints: SMS codes, users, marks, comments, the event log. */
    public Store store() {
        return store;
    }

    /** Every request path served so far ("METHOD path"), in arrival order. */
    public List<String> requests() {
        return new ArrayList<>(requests);
    }

    public List<JsonObject> uarReports(String path) {
        List<JsonObject> list = uarReports.get(path);
        return list == null ? Collections.<JsonObject>emptyList() : new ArrayList<>(list);
    }

    void on(String path, Route route) {
        routes.put(path, route);
    }

    private void prefix(String path, Route route) {
        prefixes.put(path, route);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            Req req = new Req(exchange);
            requests.add(exchange.getRequestMethod() + " " + req.path);
            Route route = routes.get(req.path);
            for (Map.Entry<String, Route> e : prefixes.entrySet()) {
                if (route == null && req.path.startsWith(e.getKey())) {
                    route = e.getValue();
                }
            }
            Object answer = route == null ? null : route.answer(req);
            if (answer instanceof Reply) {
                send(exchange, (Reply) answer);
            } else if (answer instanceof JsonElement) {
                send(exchange, new Reply(200, "application/json; charset=utf-8", GSON.toJson((JsonElement) answer)));
            } else {
                send(exchange, new Reply(404, "application/json; charset=utf-8", GSON.toJson(fail(404, "not found: " + req.path))));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, new Reply(500, "application/json; charset=utf-8", GSON.toJson(fail(500, String.valueOf(e)))));
        }
    }

    /**
     * uar/init answers the statistics settings, uar/install and uar/_base/* store the report; init and
     * install reply in the double-wrapped form {status, msg, result: "<json>"}.
     */
    private Object uar(Req req) {
        JsonObject body = req.json != null ? req.json : new JsonObject();
        uarReports.computeIfAbsent(req.path, k -> Collections.synchronizedList(new ArrayList<>())).add(body);
        JsonObject result = new JsonObject();
        result.addProperty("status", 200);
        if (req.path.equals("uar/init")) {
            result.addProperty("appId", "gansu-app");
            result.addProperty("platformId", "android");
            result.addProperty("userBehaviorReporting", baseUrl() + "uar");
        }
        JsonObject reply = ok();
        reply.addProperty("result", GSON.toJson(result));
        return reply;
    }

    /** An article page: the detail template filled with the item's title and HTML body. */
    private Object html(String id) throws IOException {
        JsonObject item = store.content(id);
        if (item == null) {
            return null;
        }
        JsonObject detail = store.detail(item, null);
        String page = new String(Files.readAllBytes(DATA.resolve("html/newsDetailTem.html")), StandardCharsets.UTF_8)
                .replace("{{title}}", Store.str(detail, "title"))
                .replace("{{content}}", Store.str(detail, "htmlDescription"));
        return new Reply(200, "text/html; charset=utf-8", page);
    }

    /** An article's content json, at its page address with "html" made "detailjson": the detail the page fills the template with. */
    private Object contentJson(String id) {
        JsonObject item = store.content(id);
        return item == null ? null : ok(store.detail(item, null));
    }

    /** A file under dir (the data folder, or the uploads), or 404. */
    private static Object file(Path dir, String path) throws IOException {
        Path file = dir.resolve(path).normalize();
        if (!file.startsWith(dir) || !Files.isRegularFile(file)) {
            return null;
        }
        String type = Files.probeContentType(file);
        return new Reply(200, type == null ? "application/octet-stream" : type, Files.readAllBytes(file));
    }

    /** img/NAME.png: a plain placeholder picture whose colour follows the name. */
    private static Object image(String path) throws IOException {
        BufferedImage image = new BufferedImage(320, 180, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics g = image.getGraphics();
        g.setColor(Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.35f, 0.85f));
        g.fillRect(0, 0, 320, 180);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return new Reply(200, "image/png", out.toByteArray());
    }

    /** A file posted to its upload slot (files/NAME, see getUploadInfo): stored there, then served. */
    private Object upload(Req req) throws IOException {
        Path file = uploads.resolve(req.path.substring(6)).normalize();
        if (!file.startsWith(uploads)) {
            return null;
        }
        Files.createDirectories(file.getParent());
        Files.write(file, req.files.values().iterator().next());
        return ok("url", baseUrl() + req.path);
    }

    /** Stores an uploaded file and answers its URL. */
    String saveUpload(String name, byte[] bytes) throws IOException {
        String file = store.nextId() + "-" + name.replaceAll("[^\\w.-]", "_");
        Files.write(uploads.resolve(file), bytes);
        return baseUrl() + "files/" + file;
    }

    private static void send(HttpExchange exchange, Reply reply) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", reply.type);
        exchange.sendResponseHeaders(reply.code, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    // ---- reply envelopes (backend.md §3) ----

    /** {"status":200,"msg":"成功"}, the CommonResponse. */
    static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("status", 200);
        o.addProperty("msg", "成功");
        return o;
    }

    /** A flat bean: its fields at top level beside status and msg. */
    static JsonObject ok(JsonObject bean) {
        JsonObject o = bean == null ? new JsonObject() : bean.deepCopy();
        o.addProperty("status", 200);
        o.addProperty("msg", "成功");
        return o;
    }

    /** A flat bean with one field. */
    static JsonObject ok(String key, Object value) {
        JsonObject o = ok();
        o.add(key, GSON.toJsonTree(value));
        return o;
    }

    /** The payload under "data". */
    static JsonObject data(JsonElement data) {
        JsonObject o = ok();
        o.add("data", data);
        return o;
    }

    static JsonObject fail(int status, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("msg", msg);
        return o;
    }

    /** One page of rows as {status,msg,pageNum,pageSize,pages,total,list}: list replies and news pages alike. */
    static JsonObject page(List<JsonObject> rows, Req req) {
        int size = Math.max(1, req.num("pageSize", 10));
        int num = Math.max(1, req.num("pageNum", 1));
        JsonArray list = new JsonArray();
        for (int i = (num - 1) * size; i < Math.min(rows.size(), num * size); i++) {
            list.add(rows.get(i));
        }
        JsonObject o = ok();
        o.addProperty("pageNum", num);
        o.addProperty("pageSize", size);
        o.addProperty("pages", (rows.size() + size - 1) / size);
        o.addProperty("total", rows.size());
        o.add("list", list);
        return o;
    }

    /** A whole list under "list", without paging. */
    static JsonObject list(List<? extends JsonElement> rows) {
        JsonArray list = new JsonArray();
        rows.forEach(list::add);
        JsonObject o = ok();
        o.add("list", list);
        return o;
    }

    static final class Reply {
        final int code;
        final String type;
        final byte[] body;

        Reply(int code, String type, byte[] body) {
            this.code = code;
            this.type = type;
            this.body = body;
        }

        Reply(int code, String type, String body) {
            this(code, type, body.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** A parsed request: the path relative to the root, query, form, JSON and multipart fields, uploaded files. */
    static final class Req {
        final String path;
        final Map<String, String> params = new HashMap<>();
        final Map<String, String> fileNames = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        JsonObject json;

        Req(HttpExchange exchange) throws IOException {
            String raw = exchange.getRequestURI().getRawPath();
            // The interfaces hold a few slips (a leading space, "//", a moderation project id in the path).
            path = URLDecoder.decode(raw, "UTF-8").trim().replaceAll("/+", "/").replaceFirst("^/\\s*", "")
                    .replaceFirst("^v3/[^/]+/moderation/", "v3/moderation/");
            decode(exchange.getRequestURI().getRawQuery());
            byte[] body = exchange.getRequestBody().readAllBytes();
            String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("multipart/")) {
                multipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
            } else if (type.contains("json") || (body.length > 0 && body[0] == '{')) {
                JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                json = e.isJsonObject() ? e.getAsJsonObject() : null;
                if (json != null) {
                    json.entrySet().forEach(en -> {
                        if (en.getValue().isJsonPrimitive()) {
                            params.put(en.getKey(), en.getValue().getAsString());
                        }
                    });
                }
            } else {
                try {
                    decode(new String(body, StandardCharsets.UTF_8));
                } catch (IllegalArgumentException e) {
                    files.put("body", body); // a binary body, not a form
                }
            }
        }

        private void decode(String form) throws IOException {
            if (form == null || form.isEmpty()) {
                return;
            }
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }

        private void multipart(byte[] body, String boundary) {
            String text = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) {
                    continue;
                }
                String head = part.substring(0, split);
                String content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
                String name = attr(head, "name");
                String fileName = attr(head, "filename");
                if (fileName != null) {
                    String key = name;
                    for (int n = 2; files.containsKey(key); n++) {
                        key = name + "#" + n;
                    }
                    fileNames.put(key, fileName);
                    files.put(key, content.getBytes(StandardCharsets.ISO_8859_1));
                } else if (name != null) {
                    params.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
        }

        private static String attr(String head, String key) {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
            return m.find() ? m.group(1) : null;
        }

        String p(String key) {
            return params.get(key);
        }

        /** The value, or "" when absent. */
        String s(String key) {
            return params.getOrDefault(key, "");
        }

        /** The first of the keys that is present. */
        String any(String... keys) {
            for (String key : keys) {
                if (params.get(key) != null && !params.get(key).isEmpty()) {
                    return params.get(key);
                }
            }
            return null;
        }

        int num(String key, int fallback) {
            try {
                return Integer.parseInt(params.get(key));
            } catch (RuntimeException e) {
                return fallback;
            }
        }

        String user() {
            return params.get("userId");
        }

        /** Who praises: the signed-in user, else the device (appId). */
        String who() {
            return any("userId", "appId");
        }
    }
}
