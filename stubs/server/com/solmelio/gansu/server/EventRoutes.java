// Stand-in for the app's event services (entries, votes, surveys on the events/service hosts), style cards,
// leaders, live extras and reports (sceneapi, contentapi/inform) and the radio/TV activity and category lists.
package com.solmelio.gansu.server;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import static com.solmelio.gansu.server.LocalServer.GSON;
import static com.solmelio.gansu.server.LocalServer.fail;
import static com.solmelio.gansu.server.LocalServer.ok;
import static com.solmelio.gansu.server.LocalServer.page;
import static com.solmelio.gansu.server.Store.has;
import static com.solmelio.gansu.server.Store.str;

final class EventRoutes {
    private static final String SC = "contentapi/api/styleCard/";

    private EventRoutes() {
    }

    static void register(LocalServer s, Store st) {
        // style cards (content type 20 items holding their contents), topic lists, leaders
        s.on("contentapi/api/content/getStyleCardListByChannelIdV2", r -> page(cards(st, channel(st, r)), r));
        s.on("contentapi/api/sharechannel/getStyleCardList", r -> page(cards(st, channel(st, r)), r));
        s.on(SC + "getStyleCardContentList", r -> page(cardItems(st, r.p("styleCardId")), r));
        s.on(SC + "getRecommendInfo", r -> page(cardItems(st, r.p("styleCardId")), r));
        for (JsonObject card : st.table("styleCards")) {
            s.on("json/styleCard/styleCardDetail/" + str(card, "id") + "/hotContent.contentjson", r -> hot(st, str(card, "id")));
        }
        s.on(SC + "getTopicInfo", r -> page(st.items(ContentRoutes.type(6, 7)), r));
        s.on(SC + "getListTopicsInfo", r -> page(st.items(ContentRoutes.type(6, 7)), r));
        s.on("contentapi/api/sharechannel/getShareCarouselList", r -> page(st.items(i -> i.has("carousel")), r));
        s.on("leaderapi/api/leader/getLeaderList", r -> page(st.table("leaders"), r));
        s.on("contentapi/api/content/es/getContentByLabel", r -> page(st.items(i -> st.table("leaders").stream().anyMatch(l ->
                (r.p("keyword") == null || r.p("keyword").isEmpty() || str(l, "code").equals(r.p("keyword")))
                        && has(l.getAsJsonArray("contentIds"), str(i, "id")))), r));
        // live extras and reports
        s.on("sceneapi/api/scene/live/getLiveListByState", r -> page(st.items(ContentRoutes.type(7).and(i -> r.p("state") == null
                || str(i.getAsJsonObject("data"), "state").equals(r.p("state")))).stream().peek(i -> i.getAsJsonObject("data")
                .addProperty("isAppointment", st.marked("advance", r.user(), str(i, "id")) ? 1 : 0)).collect(Collectors.toList()), r));
        s.on("sceneapi/api/scene/live/getAdvanceCount", r -> ok("count", st.marks("advance", r.user()).size()));
        s.on("sceneapi/api/scene/activity/getActivityList", r -> ok("activityList", st.table("liveActivities")));
        s.on("contentapi/inform/informPhone", r -> LocalServer.data(st.object("informPhone")));
        s.on("contentapi/inform/addInform", r -> {
            if (r.any("informType", "informReason") == null) {
                return fail(601, "请选择举报原因");
            }
            JsonObject row = new JsonObject();
            row.addProperty("id", st.nextId());
            r.params.forEach(row::addProperty);
            row.add("files", GSON.toJsonTree(r.files.keySet().stream().map(n -> upload(s, r, n)).collect(Collectors.toList())));
            row.addProperty("createTime", Store.now());
            st.table("informs").add(row);
            return ok();
        });
        // radio / TV
        s.on("rftapi/api/rft/getCommentActivityList", r -> page(st.where("rtfActivities", "channelId", r.p("channelId")), r));
        s.on("rftapi/api/rft/getCategoryChoiceProgramList", r -> page(st.where("rtfCategories", "type", r.p("type")).stream().map(c -> {
            JsonObject row = c.deepCopy();
            row.add("list", GSON.toJsonTree(programs(st, c)));
            return row;
        }).collect(Collectors.toList()), r));
        s.on("rftapi/api/rft/getChoiceProgramListByCategoryId", r -> page(st.where("rtfCategories", "type", r.p("type")).stream()
                .filter(c -> r.p("categoryId") == null || str(c, "id").equals(r.p("categoryId")))
                .flatMap(c -> programs(st, c).stream()).collect(Collectors.toList()), r));
        // entries: the user's sign-up records and their refund/cancel steps (states as the list shows them)
        for (String host : new String[]{"entryapi", "voteapi", "surveyapi"}) {
            s.on(host + "/api/func/getTimestamp", r -> ok("timestamp", System.currentTimeMillis()));
        }
        s.on("entryapi/api/entry/v2/myEntry", r -> r.user() == null ? fail(3001, "请先登录") : page(st.where("entryRecords", "userId", r.user()), r));
        s.on("entryapi/api/order/cancelRecord", r -> entry(st, r, e -> {
            e.addProperty("state", 9);
            e.addProperty("cancel", false);
            e.addProperty("refund", false);
        }));
        s.on("entryapi/api/order/applyRefund", r -> entry(st, r, e -> {
            e.addProperty("refundExp", r.s("reason"));
            e.addProperty("state", 6);
            e.addProperty("refund", false);
        }));
        s.on("entryapi/api/order/cancelApplyRefund", r -> entry(st, r, e -> {
            e.addProperty("state", 3);
            e.addProperty("refund", true);
        }));
        s.on("entryapi/api/order/reasonDetail", r -> {
            JsonObject e = record(st, r);
            return e == null ? fail(601, "报名记录不存在") : ok("refundExp", str(e, "refundExp"));
        });
        // votes (one vote per user or device) and surveys
        s.on("voteapi/api/vote/getVote", r -> one(st, "votes", r.any("voteId", "id")));
        s.on("voteapi/api/vote/getItemRows", r -> {
            boolean joined = st.marked("vote", r.any("userId", "token", "appId"), r.p("voteId"));
            JsonObject reply = LocalServer.list(st.where("voteItems", "voteId", r.p("voteId")).stream().map(i -> {
                JsonObject row = i.deepCopy();
                row.addProperty("userJoinVote", joined);
                return row;
            }).collect(Collectors.toList()));
            reply.addProperty("voteUserTimes", joined ? 1 : 0);
            return reply;
        });
        s.on("voteapi/api/vote/doVote", r -> {
            List<JsonObject> items = st.where("voteItems", "voteId", r.p("voteId")).stream()
                    .filter(i -> r.s("itemIds").matches("(.*,)?" + java.util.regex.Pattern.quote(str(i, "id")) + "(,.*)?")).collect(Collectors.toList());
            if (items.isEmpty()) {
                return fail(601, "请选择投票选项");
            }
            if (!st.mark("vote", r.any("userId", "token", "appId"), r.p("voteId"), true)) {
                return fail(601, "您已参与过本次投票");
            }
            items.forEach(i -> Store.bump(i, "amountShow", 1));
            return ok();
        });
        s.on("surveyapi/api/survey/getSurvey", r -> {
            Object survey = one(st, "surveys", r.any("surveyId", "id"));
            if (survey instanceof JsonObject) {
                ((JsonObject) survey).addProperty("isCollect", st.marked("collect", r.user(), str((JsonObject) survey, "id")) ? 1 : 0);
            }
            return survey;
        });
    }

    /** The channel named by id or alias (code). */
    private static String channel(Store st, LocalServer.Req r) {
        JsonObject c = st.find("channels", "alias", r.p("channelCode"));
        return c != null ? str(c, "id") : r.p("channelId");
    }

    private static List<JsonObject> cards(Store st, String channelId) {
        return st.where("styleCards", "channelId", channelId).stream().map(c -> {
            JsonObject data = c.deepCopy();
            data.remove("contentIds");
            data.add("list", GSON.toJsonTree(cardItems(st, str(c, "id"))));
            JsonObject item = new JsonObject();
            item.addProperty("id", str(c, "id"));
            item.addProperty("contentId", str(c, "id"));
            item.addProperty("contentType", 20);
            item.addProperty("sort", str(c, "sort"));
            item.add("data", data);
            return item;
        }).collect(Collectors.toList());
    }

    private static List<JsonObject> cardItems(Store st, String cardId) {
        JsonObject card = st.find("styleCards", "id", cardId);
        return card == null ? new java.util.ArrayList<>() : st.items(i -> has(card.getAsJsonArray("contentIds"), str(i, "id")));
    }

    /** A card's hot list file: a bare array of its items, most read first. */
    private static LocalServer.Reply hot(Store st, String cardId) {
        com.google.gson.JsonArray rows = new com.google.gson.JsonArray();
        cardItems(st, cardId).stream().sorted((a, b) -> Store.num(b.getAsJsonObject("data"), "visitCount")
                - Store.num(a.getAsJsonObject("data"), "visitCount")).forEach(i -> {
            JsonObject data = i.getAsJsonObject("data");
            JsonObject row = new JsonObject();
            row.addProperty("id", str(i, "id"));
            row.addProperty("objectId", str(i, "id"));
            row.addProperty("contentType", i.get("contentType").getAsInt());
            row.addProperty("objectName", str(data, "title"));
            row.addProperty("pubUrl", str(data, "url"));
            row.addProperty("coverImg", str(data, "coverImg"));
            row.addProperty("publishTime", str(data, "publishTime"));
            rows.add(row);
        });
        return new LocalServer.Reply(200, "application/json", GSON.toJson(rows));
    }

    private static List<JsonObject> programs(Store st, JsonObject category) {
        return st.table("rtfPrograms").stream().filter(p -> has(category.getAsJsonArray("programIds"), str(p, "id"))).collect(Collectors.toList());
    }

    /** The row by id, else the first row, flat. */
    private static Object one(Store st, String table, String id) {
        JsonObject row = id == null ? st.table(table).stream().findFirst().orElse(null) : st.find(table, "id", id);
        return row == null ? null : ok(row);
    }

    private static JsonObject record(Store st, LocalServer.Req r) {
        JsonObject e = st.find("entryRecords", "recordId", r.p("id"));
        return e != null && str(e, "userId").equals(r.user()) ? e : null;
    }

    private static JsonObject entry(Store st, LocalServer.Req r, Consumer<JsonObject> change) {
        JsonObject e = record(st, r);
        if (e == null) {
            return fail(601, "报名记录不存在");
        }
        change.accept(e);
        return ok();
    }

    static String upload(LocalServer s, LocalServer.Req r, String name) {
        try {
            return s.saveUpload(r.fileNames.get(name), r.files.get(name));
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }
}
