// Stand-in for the app's content service (contentapi), its topic and scene-live parts, the praise/collect
// auxiliary service and the cloud moderation hosts: news pages, details, comments, praise, collect, counters.
package com.solmelio.gansu.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static com.solmelio.gansu.server.LocalServer.fail;
import static com.solmelio.gansu.server.LocalServer.ok;
import static com.solmelio.gansu.server.LocalServer.page;
import static com.solmelio.gansu.server.Store.bump;
import static com.solmelio.gansu.server.Store.str;

final class ContentRoutes {
    private static final String C = "contentapi/api/content/";
    private static final String LIVE = "sceneapi/api/scene/live/";

    private ContentRoutes() {
    }

    static void register(LocalServer s, Store st) {
        // news pages
        LocalServer.Route channel = r -> page(st.items(Store.inChannel(r.any("channelId"))), r);
        s.on(C + "getContentList", channel);
        s.on(C + "getContentListByPublishTime", channel);
        s.on(C + "getChannelAllContents", channel);
        s.on(C + "getActivityListFromChannel", r -> page(st.items(Store.inChannel(r.any("channelId")).and(type(8, 9, 10))), r));
        s.on("recommendapi/recommend/personalizedContentList", r -> recommended(st, r));
        s.on("recommendapi/recommend/personalizedContentListByDy", r -> subscribed(st, r));
        s.on(C + "getCarouselList", r -> page(st.items(Store.inChannel(r.any("channelId")).and(i -> i.has("carousel"))), r));
        s.on(C + "getIsTopContentList", r -> page(st.items(Store.inChannel(r.any("channelId")).and(i -> str(i, "isTop").equals("1"))), r));
        s.on(C + "getVideoList", r -> page(st.items(Store.inChannel(r.any("channelId")).and(type(4))), r));
        s.on(C + "getAudioListBySort", r -> page(st.items(type(5).and(Store.inChannel(r.any("channelId")))), r));
        s.on(C + "search", r -> page(st.items(search(r)), r));
        s.on(C + "search/v3", r -> page(st.items(search(r)), r));
        LocalServer.Route related = r -> {
            JsonObject item = st.content(r.any("contentId", "id"));
            return item == null ? null : page(list(st.detail(item, r.user()).getAsJsonArray("relateNews")), r);
        };
        s.on(C + "getRelatedContent", related);
        s.on("recommendapi/recommend/relateContentList", related);
        s.on(C + "getContentDetail", r -> detail(st, r));
        s.on(C + "getContentProperties", r -> properties(st, r));
        s.on(C + "getArticlesTxtInfo", r -> textInfo(st, r));
        s.on("json/carousel/personalcenter.carouseljson", r -> page(st.items(i -> i.has("carousel")), r));
        s.on("entryapi/api/entry/getEntry", r -> entry(st, r.any("entryId", "id")));
        // topics
        s.on("contentapi/api/topic/getTopicList", r -> page(st.items(type(6).and(search(r))).stream()
                .map(i -> i.getAsJsonObject("data")).collect(Collectors.toList()), r));
        s.on("contentapi/api/topic/getTopicContents", r -> page(st.items(i -> Store.has(i.getAsJsonArray("topicIds"), r.p("topicId"))), r));
        s.on("contentapi/api/topic/getTopicChannelContentList", r -> page(st.items(i -> str(i, "groupId").equals(r.p("groupId"))), r));
        s.on("contentapi/api/topic/getTopicChannels", r -> topicChannels(st, r.p("topicId")));
        // comments
        s.on(C + "getCommentList", r -> comments(st, r, r.any("id", "contentId"), ""));
        s.on(C + "getFirstCommentList", r -> comments(st, r, r.any("id", "contentId"), ""));
        s.on(C + "getChildCommentList", r -> comments(st, r, r.any("id", "contentId"), r.p("replyId")));
        s.on(C + "addComment", r -> addComment(st, r));
        s.on(C + "addCommentPraise", r -> commentPraise(st, r, true));
        s.on(C + "delCommentPraise", r -> commentPraise(st, r, false));
        // praise, collect, counters
        s.on(C + "addPraise", r -> praise(st, "praise", r.any("id", "contentId"), r.who(), true));
        s.on(C + "delPraise", r -> praise(st, "praise", r.any("id", "contentId"), r.who(), false));
        s.on(C + "collect", r -> collect(st, r.user(), r.p("contentId"), true));
        s.on(C + "deleteCollect", r -> collect(st, r.user(), r.any("contentIds", "contentId"), false));
        s.on(C + "getCollectList", r -> page(collected(st, r.user()), r));
        s.on(C + "addShareCount", r -> count(st, r, "shareCount"));
        // a praise report: addPraise has counted the praise itself
        s.on(C + "addPraiseCount", r -> {
            st.event("praiseCount", r.params);
            return ok();
        });
        s.on(C + "addReadCountByLog", r -> count(st, r, "visitCount"));
        s.on("addReadCountByLog", r -> count(st, r, "visitCount"));
        s.on("auxiliaryapi/api/content/getPraisesAndCollect", r -> praisedCollected(st, r.who()));
        // cloud moderation
        s.on("memberapi/api/member/getIAMToken", r -> iamToken(st));
        s.on("v3/moderation/text", r -> moderation(st.banned(r.json == null || !r.json.has("data") ? ""
                : str(r.json.getAsJsonObject("data"), "text")) ? "block" : "pass"));
        // Every image gets the suggestion "pass" in this stub: the request body is never read. A
        // real cloud moderation service judges the image it is sent.
        s.on("v3/moderation/image", r -> moderation("pass"));
        // scene live
        s.on(LIVE + "getAllList", r -> liveList(st, r));
        s.on(LIVE + "getCommentList", r -> liveComments(st, r));
        s.on(LIVE + "doComment", r -> liveComment(st, r));
        s.on(LIVE + "getLiveReportList", r -> LocalServer.list(st.where("liveReports", "liveId", r.p("liveId"))));
        s.on(LIVE + "getNoLiveReportList", r -> LocalServer.list(st.where("liveReports", "liveId", r.p("liveId"))));
        s.on(LIVE + "addPraise", r -> praise(st, "livePraise", r.p("liveId"), r.who(), true));
        s.on(LIVE + "delPraise", r -> praise(st, "livePraise", r.p("liveId"), r.who(), false));
        s.on(LIVE + "getLiveStatistics", r -> liveStatistics(st, r.p("liveId")));
        s.on(LIVE + "doAdvance", r -> advance(st, r, true));
        s.on(LIVE + "cancelAdvance", r -> advance(st, r, false));
    }

    static Predicate<JsonObject> type(int... types) {
        return i -> Arrays.stream(types).anyMatch(t -> t == i.get("contentType").getAsInt());
    }

    private static Predicate<JsonObject> search(LocalServer.Req r) {
        String word = r.any("keyword", "titleKeyword", "textKeyword");
        String types = r.p("contentTypes");
        return i -> (word == null || str(i.getAsJsonObject("data"), "title").contains(word))
                && (types == null || types.isEmpty() || Arrays.asList(types.split(",")).contains(str(i, "contentType")));
    }

    static List<JsonObject> list(JsonArray array) {
        return array == null ? new java.util.ArrayList<>()
                : java.util.stream.StreamSupport.stream(array.spliterator(), false).map(e -> e.getAsJsonObject()).collect(Collectors.toList());
    }

    /** The personalised feed: every article, itemNumber a page from page 0, less those the app already shows (excludeIds). */
    private static JsonObject recommended(Store st, LocalServer.Req r) {
        String excluded = String.valueOf(r.p("excludeIds"));
        return LocalServer.list(slice(st.items(i -> true), r).stream()
                .filter(i -> !excluded.contains("\"" + str(i, "id") + "\"")).collect(Collectors.toList()));
    }

    /** The feed of what the user follows: articles of the followed media (mediaIds) or subscribed channels (channelIds). */
    private static JsonObject subscribed(Store st, LocalServer.Req r) {
        List<String> media = Arrays.asList(String.valueOf(r.p("mediaIds")).split(","));
        List<String> channels = Arrays.asList(String.valueOf(r.p("channelIds")).split(","));
        return LocalServer.list(slice(st.items(i -> media.contains(str(i.getAsJsonObject("data"), "mediaId"))
                || channels.stream().anyMatch(c -> Store.has(i.getAsJsonArray("channelIds"), c))), r));
    }

    /** One page of rows by pageNumber (from 0) and itemNumber. */
    private static List<JsonObject> slice(List<JsonObject> rows, LocalServer.Req r) {
        int size = Math.max(1, r.num("itemNumber", 10));
        int from = Math.min(rows.size(), Math.max(0, r.num("pageNumber", 0)) * size);
        return rows.subList(from, Math.min(rows.size(), from + size));
    }

    /** The detail body (not wrapped): article, topic (with its carousel and cover items) or live. */
    private static Object detail(Store st, LocalServer.Req r) {
        JsonObject item = st.content(r.p("id"));
        if (item == null) {
            return null;
        }
        bump(item.getAsJsonObject("data"), "visitCount", 1);
        JsonObject detail = st.detail(item, r.who());
        if (item.get("contentType").getAsInt() == 6) {
            String id = str(item, "id");
            List<JsonObject> members = st.items(i -> Store.has(i.getAsJsonArray("topicIds"), id));
            detail.add("carouselList", LocalServer.GSON.toJsonTree(members.stream().filter(i -> i.has("carousel")).collect(Collectors.toList())));
            detail.add("coverList", LocalServer.GSON.toJsonTree(members.stream().limit(1).collect(Collectors.toList())));
        }
        return ok(detail);
    }

    private static JsonObject properties(Store st, LocalServer.Req r) {
        JsonArray list = new JsonArray();
        for (String id : String.valueOf(r.any("contentIds", "contentId")).split(",")) {
            JsonObject item = st.content(id);
            if (item != null) {
                JsonObject data = item.getAsJsonObject("data");
                JsonObject p = new JsonObject();
                p.addProperty("contentId", id);
                p.addProperty("praiseCount", data.has("praiseCount") ? data.get("praiseCount").getAsInt() : 0);
                p.addProperty("commentCount", data.has("commentCount") ? data.get("commentCount").getAsInt() : 0);
                p.addProperty("visitCount", data.has("visitCount") ? data.get("visitCount").getAsInt() : 0);
                list.add(p);
            }
        }
        JsonObject reply = ok();
        reply.add("list", list);
        return reply;
    }

    /** A sign-up (content type 9) as its entry page: the form itself is the H5 page at url. */
    private static Object entry(Store st, String id) {
        JsonObject item = st.content(id);
        if (item == null || item.get("contentType").getAsInt() != 9) {
            return null;
        }
        JsonObject detail = st.detail(item, null);
        JsonObject entry = new JsonObject();
        for (String key : new String[]{"id", "title", "publishTime", "endtime", "url", "mCoverImg_s"}) {
            entry.add(key, detail.get(key));
        }
        entry.addProperty("coverImg", str(detail, "mCoverImg_s"));
        entry.addProperty("introduce", str(detail, "htmlDescription"));
        entry.addProperty("introduceTxt", str(detail, "htmlDescription").replaceAll("<[^>]*>", ""));
        entry.addProperty("state", 1);
        entry.addProperty("isShare", 1);
        entry.addProperty("visit", Store.num(detail, "visitCount"));
        return ok(entry);
    }

    /** Title and plain text of the articles, for reading aloud. */
    private static JsonObject textInfo(Store st, LocalServer.Req r) {
        JsonArray list = new JsonArray();
        // ids are "contentId" or "contentId_contentType", joined by commas
        for (String id : String.valueOf(r.any("ids", "id")).split(",")) {
            JsonObject item = st.content(id.split("_")[0]);
            if (item != null) {
                JsonObject detail = st.detail(item, null);
                JsonObject t = new JsonObject();
                t.addProperty("title", str(detail, "title"));
                t.addProperty("txt", str(detail, "htmlDescription").replaceAll("<[^>]*>", ""));
                list.add(t);
            }
        }
        JsonObject reply = ok();
        reply.add("list", list);
        return reply;
    }

    private static JsonObject topicChannels(Store st, String topicId) {
        JsonObject topic = st.content(topicId);
        JsonArray channels = new JsonArray();
        if (topic != null && topic.has("groups")) {
            for (JsonObject group : list(topic.getAsJsonArray("groups"))) {
                JsonObject g = group.deepCopy();
                g.addProperty("topicid", topicId);
                g.add("contentList", LocalServer.GSON.toJsonTree(st.items(i -> str(i, "groupId").equals(str(group, "id")))));
                channels.add(g);
            }
        }
        JsonObject reply = ok();
        reply.add("channelList", channels);
        return reply;
    }

    /** First-level comments of a content (with their first replies), or the replies under one comment. */
    private static JsonObject comments(Store st, LocalServer.Req r, String contentId, String firstId) {
        List<JsonObject> rows = st.table("comments").stream()
                .filter(c -> str(c, "contentId").equals(contentId) && str(c, "firstCommentId").equals(firstId == null ? "" : firstId))
                .map(c -> withUser(st, c, r.user(), firstId == null || firstId.isEmpty()))
                .collect(Collectors.toList());
        java.util.Collections.reverse(rows);
        return page(rows, r);
    }

    private static JsonObject withUser(Store st, JsonObject comment, String userId, boolean children) {
        JsonObject c = comment.deepCopy();
        c.addProperty("isPraise", st.marked("commentPraise", userId, str(c, "id")) ? 1 : 0);
        if (children) {
            List<JsonObject> replies = st.where("comments", "firstCommentId", str(c, "id"));
            c.addProperty("childNum", replies.size());
            c.add("list", LocalServer.GSON.toJsonTree(replies.stream().limit(2).collect(Collectors.toList())));
        }
        return c;
    }

    private static JsonObject addComment(Store st, LocalServer.Req r) {
        JsonObject user = st.user(r.user());
        JsonObject item = st.content(r.p("contentId"));
        if (user == null) {
            return fail(3001, "请先登录");
        }
        if (item == null || r.any("txt") == null) {
            return fail(601, "评论内容或对象不存在");
        }
        JsonObject reply = st.find("comments", "id", r.p("replyId"));
        JsonObject c = new JsonObject();
        c.addProperty("id", st.nextId());
        c.addProperty("contentId", str(item, "id"));
        c.addProperty("contentType", item.get("contentType").getAsInt());
        c.addProperty("userId", str(user, "id"));
        c.addProperty("username", str(user, "username"));
        c.addProperty("headImg", str(user, "headimg"));
        c.addProperty("txt", r.p("txt"));
        c.addProperty("createTime", Store.now());
        c.addProperty("state", 1);
        c.addProperty("praiseNum", 0);
        c.addProperty("childNum", 0);
        c.addProperty("firstCommentId", r.s("firstCommentId"));
        c.addProperty("replyId", r.s("replyId"));
        c.addProperty("replyUserId", str(reply, "userId"));
        c.addProperty("replyUsername", str(reply, "username"));
        c.addProperty("replyHeadImg", str(reply, "headImg"));
        c.addProperty("floorNum", st.where("comments", "contentId", str(item, "id")).size() + 1);
        st.table("comments").add(c);
        bump(item.getAsJsonObject("data"), "commentCount", 1);
        return ok("comment", c);
    }

    private static Object commentPraise(Store st, LocalServer.Req r, boolean on) {
        JsonObject comment = st.find("comments", "id", r.p("commentId"));
        if (comment == null) {
            return null;
        }
        if (st.mark("commentPraise", r.user(), r.p("commentId"), on)) {
            bump(comment, "praiseNum", on ? 1 : -1);
        }
        return ok("praiseNum", comment.get("praiseNum").getAsInt());
    }

    /** Praise on a content item (kind praise) or a live (livePraise); the count follows the user's mark. */
    static Object praise(Store st, String kind, String id, String userId, boolean on) {
        JsonObject item = st.content(id);
        if (item == null) {
            return null;
        }
        if (st.mark(kind, userId, id, on)) {
            bump(item.getAsJsonObject("data"), "praiseCount", on ? 1 : -1);
        }
        return ok("id", id);
    }

    private static JsonObject collect(Store st, String userId, String ids, boolean on) {
        if (userId == null) {
            return fail(3001, "请先登录");
        }
        for (String id : String.valueOf(ids).split(",")) {
            if (!on || st.content(id) != null) {
                st.mark("collect", userId, id, on);
            }
        }
        return ok();
    }

    static List<JsonObject> collected(Store st, String userId) {
        return st.marks("collect", userId).stream().map(st::content).filter(java.util.Objects::nonNull).map(i -> {
            JsonObject data = i.getAsJsonObject("data");
            JsonObject row = new JsonObject();
            row.addProperty("id", str(i, "id"));
            row.addProperty("contentId", str(i, "id"));
            row.addProperty("contentType", i.get("contentType").getAsInt());
            row.addProperty("title", str(data, "title"));
            row.addProperty("publishTime", str(data, "publishTime"));
            row.addProperty("coverImg", str(data, "coverImg"));
            return row;
        }).collect(Collectors.toList());
    }

    private static Object count(Store st, LocalServer.Req r, String field) {
        st.event(field, r.params);
        JsonObject item = st.content(r.any("id", "contentId"));
        if (item != null) {
            bump(item.getAsJsonObject("data"), field, 1);
        }
        return ok();
    }

    private static JsonObject praisedCollected(Store st, String userId) {
        JsonObject reply = ok();
        String[][] keys = {{"contentCollectList", "collect"}, {"contentPraiseList", "praise"}, {"mpContentCollectList", "mpCollect"},
                {"mpContentPraiseList", "mpPraise"}, {"mpQuestionPraiseList", "questionPraise"}, {"livePraiseList", "livePraise"}};
        for (String[] key : keys) {
            reply.add(key[0], LocalServer.GSON.toJsonTree(st.marks(key[1], userId)));
        }
        return reply;
    }

    private static JsonObject iamToken(Store st) {
        JsonObject reply = ok();
        reply.addProperty("token", "local-" + st.nextId());
        reply.addProperty("projectId", "local");
        reply.addProperty("url", "cn-north-4");
        reply.addProperty("expiresAt", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .format(new java.util.Date(System.currentTimeMillis() + 86_400_000L)));
        return reply;
    }

    private static JsonObject moderation(String suggestion) {
        JsonObject result = new JsonObject();
        result.addProperty("suggestion", suggestion);
        return ok("result", result);
    }

    private static JsonObject liveList(Store st, LocalServer.Req r) {
        String word = r.p("keyword");
        List<JsonObject> rows = st.items(type(7).and(i -> word == null || str(i.getAsJsonObject("data"), "title").contains(word)))
                .stream().map(i -> {
                    JsonObject row = new JsonObject();
                    row.addProperty("id", str(i, "id"));
                    row.add("data", i.get("data"));
                    return row;
                }).collect(Collectors.toList());
        return page(rows, r);
    }

    /** A page of a live's chat, newest first; the chat reads page 1 under data, with a version that changes when a comment comes. */
    private static JsonObject liveComments(Store st, LocalServer.Req r) {
        List<JsonObject> rows = st.where("liveComments", "liveId", r.p("liveId"));
        JsonObject reply = page(rows, r);
        reply.add("data", reply.get("list"));
        reply.addProperty("version", String.valueOf(rows.size()));
        reply.addProperty("hasNext", reply.get("pageNum").getAsInt() < reply.get("pages").getAsInt());
        return reply;
    }

    private static JsonObject liveComment(Store st, LocalServer.Req r) {
        JsonObject user = st.user(r.user());
        JsonObject live = st.content(r.p("liveId"));
        if (user == null) {
            return fail(3001, "请先登录");
        }
        if (live == null) {
            return fail(601, "直播不存在");
        }
        JsonObject c = new JsonObject();
        c.addProperty("id", st.nextId());
        c.addProperty("liveId", r.p("liveId"));
        c.addProperty("siteId", str(st.object("apptpl"), "siteId"));
        c.addProperty("userId", str(user, "id"));
        c.addProperty("userName", str(user, "username"));
        c.addProperty("userHead", str(user, "headimg"));
        c.addProperty("content", r.any("comment", "content"));
        c.addProperty("createtime", Store.now());
        c.addProperty("auditState", 1);
        st.table("liveComments").add(0, c);
        bump(live.getAsJsonObject("data"), "commentCount", 1);
        return ok();
    }

    private static Object liveStatistics(Store st, String liveId) {
        JsonObject live = st.content(liveId);
        if (live == null) {
            return null;
        }
        JsonObject data = live.getAsJsonObject("data");
        JsonObject reply = ok();
        for (String key : new String[]{"praiseCount", "visitCount", "commentCount"}) {
            reply.addProperty(key, data.has(key) ? data.get(key).getAsInt() : 0);
        }
        return reply;
    }

    private static JsonObject advance(Store st, LocalServer.Req r, boolean on) {
        if (r.user() == null) {
            return fail(3001, "请先登录");
        }
        st.mark("advance", r.user(), r.p("liveId"), on);
        return ok("id", r.p("liveId"));
    }
}
