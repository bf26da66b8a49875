// Stand-in for the app's media-account messages and Q&A (mpapi question), the media matrices (matrixapi),
// media search cards (styleCard/getMpInfo) and reporter casts (mpapi cast): messages to an account, the
// account's answers, praise, voice uploads, matrix lists and their news.
package com.solmelio.gansu.server;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static com.solmelio.gansu.server.LocalServer.GSON;
import static com.solmelio.gansu.server.LocalServer.fail;
import static com.solmelio.gansu.server.LocalServer.ok;
import static com.solmelio.gansu.server.LocalServer.page;
import static com.solmelio.gansu.server.Store.str;

final class QaRoutes {
    private static final String Q = "mpapi/api/mp/question/";
    private static final String MX = "matrixapi/api/matrixContent/";

    private QaRoutes() {
    }

    static void register(LocalServer s, Store st) {
        // messages (type 1) and questions (type 2) to an account; answers are rows with the asked row as pid
        s.on(Q + "createMessage", r -> ask(st, r, 1));
        s.on(Q + "createQuestion", r -> ask(st, r, 2));
        s.on(Q + "answerMessage", r -> answer(st, r));
        s.on(Q + "answerQuestion", r -> answer(st, r));
        s.on(Q + "editAnswerMessage", r -> edit(st, r));
        s.on(Q + "editAnswerQuestion", r -> edit(st, r));
        s.on(Q + "queryMessageDetail", r -> detail(st, r));
        s.on(Q + "queryQuestionDetail", r -> detail(st, r));
        s.on(Q + "queryMyMessage", r -> page(rows(st, q -> str(q, "pid").isEmpty() && str(q, "type").equals("1")
                && str(q, "userId").equals(r.user())), r));
        s.on(Q + "queryMyQuestion", r -> page(rows(st, q -> !str(q, "pid").isEmpty() && str(q, "type").equals("2")
                && str(q, "askUserId").equals(r.user())), r));
        s.on(Q + "addPraise", r -> praise(st, r, true));
        s.on(Q + "delPraise", r -> praise(st, r, false));
        s.on(Q + "queryMessageByMedia", r -> page(rows(st, q -> str(q, "pid").isEmpty() && str(q, "type").equals("1")
                && str(q, "mediaId").equals(r.p("mediaId"))), r));
        s.on(Q + "queryQuestionByMedia", r -> page(rows(st, q -> str(q, "pid").isEmpty() && str(q, "type").equals("2")
                && str(q, "mediaId").equals(r.p("mediaId"))), r));
        s.on(Q + "queryQuestionByCode", r -> page(rows(st, q -> str(q, "pid").isEmpty() && str(q, "type").equals("2")
                && str(q, "mediaId").equals(str(st.find("media", "code", r.any("code", "mediaCode")), "mediaId"))), r));
        LocalServer.Route upload = r -> {
            if (r.files.isEmpty()) {
                return fail(601, "请选择文件");
            }
            String url = EventRoutes.upload(s, r, r.files.keySet().iterator().next());
            JsonObject reply = ok("fileUrl", url);
            reply.addProperty("url", url);
            reply.addProperty("id", url.substring(url.lastIndexOf('/') + 1));
            return reply;
        };
        s.on(Q + "uploadMedia", upload);
        s.on(Q + "uploadFile", upload);
        // matrices and their news
        s.on(MX + "getAggregateMediaList", r -> page(matrices(st, r), r));
        s.on(MX + "getMatrixList", r -> page(matrices(st, r), r));
        s.on(MX + "getMatrixListByCache", r -> page(matrices(st, r), r));
        s.on("matrixapi/content/getContentListByMatrixId", r -> page(st.items(i -> inMatrix(st.find("matrices", "id", r.p("matrixId")), i)), r));
        s.on("matrixapi/content/getContentListByChannelIds", r -> page(st.items(i -> st.table("matrices").stream().anyMatch(m -> inMatrix(m, i))), r));
        // account search as a news page of subscribe items (content type 46)
        s.on("contentapi/api/styleCard/getMpInfo", r -> page(st.table("media").stream()
                .filter(m -> r.p("keyword") == null || str(m, "name").contains(r.p("keyword"))).map(m -> {
                    JsonObject item = new JsonObject();
                    item.addProperty("id", str(m, "id"));
                    item.addProperty("contentType", 46);
                    item.add("data", m);
                    return item;
                }).collect(Collectors.toList()), r));
        // reporter casts: the stream slot on this server, and the end of a cast
        s.on("mpapi/api/mp/cast/reGetPushUrl", r -> r.user() == null ? fail(3001, "请先登录") : ok("pushUrl", s.baseUrl() + "live/push/" + r.p("id")));
        s.on("mpapi/api/mp/cast/finishCast", r -> {
            st.mark("castFinished", r.user(), r.any("id", "castId"), true);
            return ConfigRoutes.event(st, "finishCast", r);
        });
    }

    private static List<JsonObject> rows(Store st, Predicate<JsonObject> filter) {
        return st.table("mpQuestions").stream().filter(filter).sorted((a, b) -> str(b, "createTime").compareTo(str(a, "createTime")))
                .collect(Collectors.toList());
    }

    private static JsonObject ask(Store st, LocalServer.Req r, int type) {
        JsonObject user = st.user(r.user());
        JsonObject media = st.find("media", "mediaId", r.p("mediaId"));
        if (user == null) {
            return fail(3001, "请先登录");
        }
        if (media == null || r.any("content") == null) {
            return fail(601, "请输入内容");
        }
        JsonObject q = row(st, r, media, type, "");
        q.addProperty("userId", str(user, "id"));
        q.addProperty("userName", str(user, "username"));
        q.addProperty("userPortrait", str(user, "headimg"));
        return ok("id", str(q, "id"));
    }

    /** The account's answer to a message or question (pid), read state set on the asked row. */
    private static JsonObject answer(Store st, LocalServer.Req r) {
        JsonObject asked = st.find("mpQuestions", "id", r.any("pid", "id"));
        if (asked == null || r.any("content") == null) {
            return fail(601, "请输入回复内容");
        }
        JsonObject a = row(st, r, st.find("media", "mediaId", str(asked, "mediaId")), asked.get("type").getAsInt(), str(asked, "id"));
        a.addProperty("askUserId", str(asked, "userId"));
        asked.addProperty("readState", 1);
        return ok("id", str(a, "id"));
    }

    private static JsonObject row(Store st, LocalServer.Req r, JsonObject media, int type, String pid) {
        JsonObject q = new JsonObject();
        q.addProperty("id", st.nextId());
        q.addProperty("type", type);
        q.addProperty("pid", pid);
        q.addProperty("mediaId", str(media, "mediaId"));
        q.addProperty("mediaName", str(media, "name"));
        q.addProperty("mediaPortrait", str(media, "logo"));
        q.addProperty("content", r.p("content"));
        q.add("files", GSON.toJsonTree(r.p("fileUrl") == null ? new String[0] : new String[]{r.p("fileUrl")}));
        q.addProperty("fileUrl", r.s("fileUrl"));
        q.addProperty("duration", r.num("duration", 0));
        q.addProperty("createTime", Store.now());
        q.addProperty("readState", 0);
        q.addProperty("praiseCount", 0);
        st.table("mpQuestions").add(q);
        return q;
    }

    private static JsonObject edit(Store st, LocalServer.Req r) {
        JsonObject a = st.find("mpQuestions", "id", r.p("id"));
        if (a == null || str(a, "pid").isEmpty() || r.any("content") == null) {
            return fail(601, "回复不存在");
        }
        a.addProperty("content", r.p("content"));
        return ok();
    }

    private static Object detail(Store st, LocalServer.Req r) {
        JsonObject q = st.find("mpQuestions", "id", r.p("id"));
        if (q == null) {
            return null;
        }
        JsonObject d = q.deepCopy();
        d.addProperty("isPraise", st.marked("questionPraise", r.who(), str(q, "id")) ? 1 : 0);
        d.add("list", GSON.toJsonTree(st.where("mpQuestions", "pid", str(q, "id"))));
        return ok(d);
    }

    private static Object praise(Store st, LocalServer.Req r, boolean on) {
        JsonObject q = st.find("mpQuestions", "id", r.any("id", "questionId"));
        if (q == null) {
            return null;
        }
        if (st.mark("questionPraise", r.who(), str(q, "id"), on)) {
            Store.bump(q, "praiseCount", on ? 1 : -1);
        }
        return ok("praiseCount", q.get("praiseCount").getAsInt());
    }

    private static List<JsonObject> matrices(Store st, LocalServer.Req r) {
        return st.table("matrices").stream().filter(m -> r.p("keyword") == null || str(m, "title").contains(r.p("keyword")))
                .collect(Collectors.toList());
    }

    private static boolean inMatrix(JsonObject matrix, JsonObject item) {
        for (com.google.gson.JsonElement c : matrix == null ? new com.google.gson.JsonArray() : matrix.getAsJsonArray("channelIds")) {
            if (Store.has(item.getAsJsonArray("channelIds"), c.getAsString())) {
                return true;
            }
        }
        return false;
    }
}
