// Stand-in for the app's servers (not in this tree): a small local HTTP server on this machine (JDK HttpServer +
// Gson) with an in-memory store and the files under stubs/server/data. The app reaches it through the
// setting gansu.api.base. It serves the uar statistics endpoints and the HTML templates now; the API of the
// other parts comes with them.
package com.solmelio.gansu.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class LocalServer {
    private static final Path DATA = Paths.get("stubs/server/data").toAbsolutePath().normalize();
    private final HttpServer server;
    private final Gson gson = new Gson();
    /** Every uar report received, by path, in arrival order. */
    private final Map<String, List<JsonObject>> uarReports = new ConcurrentHashMap<>();

    public LocalServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/uar/", this::uar);
        server.createContext("/html/", this::file);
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
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public List<JsonObject> uarReports(String path) {
        List<JsonObject> list = uarReports.get(path);
        return list == null ? Collections.<JsonObject>emptyList() : new ArrayList<>(list);
    }

    /**
     * uar/init answers the statistics settings, uar/install and uar/_base/* store the report; init and
     * install reply in the double-wrapped form {status, msg, result: "<json>"}.
     */
    private void uar(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        JsonElement body = JsonParser.parseString(read(exchange.getRequestBody()));
        uarReports.computeIfAbsent(path, k -> Collections.synchronizedList(new ArrayList<>()))
                .add(body.isJsonObject() ? body.getAsJsonObject() : new JsonObject());
        JsonObject result = new JsonObject();
        result.addProperty("status", 200);
        if (path.equals("uar/init")) {
            result.addProperty("appId", "gansu-app");
            result.addProperty("platformId", "android");
            result.addProperty("userBehaviorReporting", baseUrl() + "uar");
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("status", 200);
        reply.addProperty("msg", "ok");
        reply.addProperty("result", gson.toJson(result));
        send(exchange, 200, gson.toJson(reply));
    }

    /** Files under stubs/server/data (the news detail template and the like), or 404. */
    private void file(HttpExchange exchange) throws IOException {
        Path file = DATA.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
        if (!file.startsWith(DATA) || !Files.isRegularFile(file)) {
            send(exchange, 404, "{}");
            return;
        }
        byte[] bytes = Files.readAllBytes(file);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String read(InputStream in) throws IOException {
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int code, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
