// Stand-in for the app servers' database: the in-memory state of the local server, seeded from the made-up
// JSON files in stubs/server/data/seed ("${base}" in them becomes the server's URL, "${origin}" the same with no
// trailing slash, for the site's addresses that the app joins with "/..."). Each array in a seed file
// is a table of rows in wire format, each object a single record. Tests read SMS codes, rows and marks here.
package com.solmelio.gansu.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class Store {
    private final Map<String, List<JsonObject>> tables = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> objects = new ConcurrentHashMap<>();
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final Map<String, Set<String>> marks = new ConcurrentHashMap<>();
    private final List<JsonObject> events = new CopyOnWriteArrayList<>();
    private final AtomicLong ids = new AtomicLong(10000);
    private final Random random = new Random();

    Store(String base) {
        try (Stream<Path> files = Files.list(LocalServer.DATA.resolve("seed"))) {
            for (Path file : files.sorted().collect(Collectors.toList())) {
                String text = new String(Files.readAllBytes(file), StandardCharsets.UTF_8).replace("${base}", base)
                        .replace("${origin}", base.substring(0, base.length() - 1));
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
                    if (e.getValue().isJsonArray()) {
                        List<JsonObject> rows = new CopyOnWriteArrayList<>();
                        e.getValue().getAsJsonArray().forEach(row -> rows.add(row.getAsJsonObject()));
                        tables.put(e.getKey(), rows);
                    } else {
                        objects.put(e.getKey(), e.getValue().getAsJsonObject());
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // ---- read by tests ----

    /** The last login code sent to the phone, or null. */
    public String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** The live rows of a table (news, comments, users, media, clips, ...). */
    public List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new CopyOnWriteArrayList<>());
    }

    /** A single record (site, apptpl, ...). */
    public JsonObject object(String name) {
        return objects.get(name);
    }

    /** Whether the user holds the mark kind (praise, collect, follow, commentPraise, ...) on the id. */
    public boolean marked(String kind, String userId, String id) {
        return marks(kind, userId).contains(id);
    }

    /** Statistics and reports received (openApp, read counts, integral events, play counts ...). */
    public List<JsonObject> events() {
        return new ArrayList<>(events);
    }

    // ---- used by the routes ----

    String nextId() {
        return String.valueOf(ids.incrementAndGet());
    }

    String sendCode(String phone) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone, code);
        return code;
    }

    /** Consumes the phone's code when it matches. */
    boolean checkCode(String phone, String code) {
        return phone != null && code != null && smsCodes.remove(phone, code);
    }

    JsonObject find(String table, String key, String value) {
        for (JsonObject row : table(table)) {
            if (value != null && value.equals(str(row, key))) {
                return row;
            }
        }
        return null;
    }

    /** Rows whose key equals value (all rows for a null value). */
    List<JsonObject> where(String table, String key, String value) {
        return table(table).stream().filter(r -> value == null || value.equals(str(r, key))).collect(Collectors.toList());
    }

    Set<String> marks(String kind, String userId) {
        return marks.computeIfAbsent(kind + ":" + userId, k -> ConcurrentHashMap.newKeySet());
    }

    /** Sets or clears a mark; true when that changed anything. */
    boolean mark(String kind, String userId, String id, boolean on) {
        return userId != null && id != null && (on ? marks(kind, userId).add(id) : marks(kind, userId).remove(id));
    }

    void event(String type, Map<String, String> params) {
        JsonObject e = LocalServer.GSON.toJsonTree(params).getAsJsonObject();
        e.addProperty("type", type);
        events.add(e);
    }

    boolean banned(String text) {
        for (JsonElement word : object("moderation").getAsJsonArray("bannedWords")) {
            if (text != null && text.contains(word.getAsString())) {
                return true;
            }
        }
        return false;
    }

    JsonObject user(String id) {
        return find("users", "id", id);
    }

    /** The user with that phone, made on first login. */
    JsonObject userByPhone(String phone) {
        JsonObject user = find("users", "phone", phone);
        if (user == null) {
            user = new JsonObject();
            user.addProperty("id", nextId());
            user.addProperty("phone", phone);
            user.addProperty("username", "用户" + phone.substring(Math.max(0, phone.length() - 4)));
            user.addProperty("headimg", "");
            user.addProperty("sex", 0);
            user.addProperty("integral", "0");
            user.addProperty("inviteCode", "");
            user.addProperty("myInviteCode", "GSA" + user.get("id").getAsString());
            user.addProperty("createtime", now());
            table("users").add(user);
        }
        return user;
    }

    // ---- content ----

    /** A content item (news, media content, live, topic) by its id. */
    JsonObject content(String id) {
        return find("news", "id", id);
    }

    /** News items that pass the filter, newest first, in list form (no detail). */
    List<JsonObject> items(Predicate<JsonObject> filter) {
        return table("news").stream().filter(filter)
                .sorted(Comparator.comparing((JsonObject i) -> str(i.getAsJsonObject("data"), "publishTime")).reversed())
                .map(Store::listItem).collect(Collectors.toList());
    }

    static Predicate<JsonObject> inChannel(String channelId) {
        return i -> channelId == null || has(i.getAsJsonArray("channelIds"), channelId);
    }

    static JsonObject listItem(JsonObject item) {
        JsonObject copy = item.deepCopy();
        copy.remove("detail");
        return copy;
    }

    /** The detail body of an item: its data, its detail fields, the user's praise/collect flags, related items and its topics. */
    JsonObject detail(JsonObject item, String userId) {
        JsonObject detail = item.getAsJsonObject("data").deepCopy();
        if (item.has("detail")) {
            item.getAsJsonObject("detail").entrySet().forEach(e -> detail.add(e.getKey(), e.getValue()));
        }
        String id = str(item, "id");
        detail.addProperty("isPraise", marked("praise", userId, id) ? 1 : 0);
        detail.addProperty("isCollect", marked("collect", userId, id) ? 1 : 0);
        JsonArray related = new JsonArray();
        JsonArray channels = item.getAsJsonArray("channelIds");
        items(i -> !id.equals(str(i, "id")) && channels != null && channels.size() > 0
                && has(i.getAsJsonArray("channelIds"), channels.get(0).getAsString())).stream().limit(3).forEach(related::add);
        detail.add("relateNews", related);
        JsonArray topics = new JsonArray();
        items(i -> has(item.getAsJsonArray("topicIds"), str(i, "id"))).forEach(topics::add);
        detail.add("relateTopic", topics);
        return detail;
    }

    static boolean has(JsonArray array, String value) {
        if (array != null) {
            for (JsonElement e : array) {
                if (e.getAsString().equals(value)) {
                    return true;
                }
            }
        }
        return false;
    }

    static String str(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? "" : o.get(key).getAsString();
    }

    /** A number kept as a number or a string ("" is 0). */
    static int num(JsonObject o, String key) {
        String value = str(o, key);
        return value.isEmpty() ? 0 : Integer.parseInt(value);
    }

    /** Adds delta to a counter field and answers the new value. */
    static int bump(JsonObject o, String key, int delta) {
        int value = Math.max(0, (o.has(key) ? o.get(key).getAsInt() : 0) + delta);
        o.addProperty(key, value);
        return value;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
