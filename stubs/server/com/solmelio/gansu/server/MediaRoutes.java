// Stand-in for the app's media-account service (mpapi media/content/comment), the short-video ("pai") services
// (mpapi/clips v2, mpapi/api/mp/paipai), pai challenges (mpapi/challenge) and their upload slots: groups,
// accounts, follow, media content, praise, collect, comments, read-aloud text, clips, clip users, letters,
// challenges and file uploads.
package com.solmelio.gansu.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static com.solmelio.gansu.server.LocalServer.fail;
import static com.solmelio.gansu.server.LocalServer.ok;
import static com.solmelio.gansu.server.LocalServer.page;
import static com.solmelio.gansu.server.Store.bump;
import static com.solmelio.gansu.server.Store.str;

/**
 * Registers handlers on a LocalServer that answer media-account, short-video clip, challenge,
 * letter and upload requests from rows held in one Store shared by all of them. Each handler reads
 * request parameters, filters or looks up Store tables, deep-copies the rows before adding
 * per-user flags such as follow, praise and collect state, and wraps the result with ok, fail or
 * page. Several handlers return null when the row they look up is missing. Follows, praises and
 * collects are kept as Store marks, and the matching counters move only when the mark call reports
 * a change.
 */
final class MediaRoutes {
    private static final String M = "mpapi/api/mp/media/";
    private static final String MC = "mpapi/api/mp/content/";
    private static final String CM = "mpapi/api/mp/comment/";
    private static final String CL = "mpapi/clips/";

    private MediaRoutes() {
    }

    static void register(LocalServer s, Store st) {
        // groups and accounts
        // top groups with their sub-groups under "groups" (the matrix tab shows a group's sub-groups)
        LocalServer.Route grades = r -> LocalServer.list(st.where("mediaGroups", "pid", "0").stream().map(g -> {
            JsonObject group = g.deepCopy();
            group.add("groups", LocalServer.GSON.toJsonTree(st.where("mediaGroups", "pid", str(g, "id"))));
            return group;
        }).collect(Collectors.toList()));
        s.on(M + "getGroupList", grades);
        s.on(M + "getGroupListByCode", r -> LocalServer.list(children(st, r.p("code"))));
        s.on("mpapi/api/mpgroup/getGroup2GradeList", grades);
        s.on(M + "getGroupMediaList", r -> accounts(st, r, inGroup(st, r.any("groupId", "code"))));
        s.on(M + "getGroupMediaListByCode", r -> accounts(st, r, inGroup(st, r.any("code", "groupId"))
                .and(m -> r.p("keyword") == null || str(m, "name").contains(r.p("keyword")))));
        s.on(M + "getRecommendMediaListV2", r -> accounts(st, r, m -> true));
        s.on(M + "getMediaByRandom", r -> accounts(st, r, m -> true));
        s.on(M + "getMediaListByKeyword", r -> accounts(st, r, m -> str(m, "name").contains(String.valueOf(r.p("keyword")))));
        s.on(M + "getMediaListByUserId", r -> accounts(st, r, m -> st.marked("follow", r.who(), str(m, "id"))));
        s.on(M + "getMediaInfoV3", r -> account(st, r, st.find("media", "mediaId", r.p("mediaId"))));
        s.on(M + "getMediaInfo", r -> account(st, r, st.find("media", "mediaId", r.p("mediaId"))));
        s.on(M + "getMediaByCode", r -> account(st, r, st.find("media", "code", r.p("mediaCode"))));
        s.on(M + "addSubscribe", r -> follow(st, r.who(), r.p("mediaId"), true));
        s.on(M + "delSubscribe", r -> follow(st, r.who(), r.p("mediaId"), false));
        s.on(M + "subscribeMediaByIds", r -> {
            for (String id : String.valueOf(r.any("mediaIds", "ids")).split(",")) {
                follow(st, r.who(), id, true);
            }
            return ok();
        });
        s.on(M + "getUserSubScribeMediaList", r -> ok("list", st.marks("follow", r.who())));
        // the services an account can offer (the kinds the accounts' service tabs use), and the user's account applications
        s.on(M + "getMediaService", r -> LocalServer.list(st.table("media").stream()
                .flatMap(m -> m.has("serviceList") ? ContentRoutes.list(m.getAsJsonArray("serviceList")).stream() : java.util.stream.Stream.empty())
                .collect(Collectors.toMap(v -> str(v, "code"), v -> v, (a, b) -> a, java.util.LinkedHashMap::new)).values()
                .stream().collect(Collectors.toList())));
        s.on(M + "getApplyResultList", r -> page(st.where("mediaApplies", "userId", String.valueOf(r.user())), r));
        // media content
        s.on(MC + "getContentListByType", r -> page(st.items(mp(r.p("mediaId"), r.p("contentTypes"))), r));
        s.on(M + "getEditContentList", r -> page(st.items(mp(r.p("mediaId"), null)), r));
        s.on(M + "getMediaContentList", r -> gathered(st, r));
        s.on(MC + "getUserAttentionContentList", r -> page(st.items(mp(null, null)
                .and(i -> st.marked("follow", r.who(), str(i.getAsJsonObject("data"), "mediaId")))), r));
        LocalServer.Route all = r -> page(st.items(mp(null, null).and(i -> r.p("keyword") == null
                || str(i.getAsJsonObject("data"), "title").contains(r.p("keyword")))), r);
        s.on(MC + "getHotContentList", all);
        s.on(MC + "getRecommendContentList", r -> page(st.items(mp(r.p("mediaId"), null)), r));
        s.on(MC + "search", all);
        s.on(MC + "searchByCode", all);
        s.on("contentapi/api/content/getContentListByCode", all);
        s.on("json/mp/carousel/gansuhao.carouseljson", r -> {
            JsonArray flat = new JsonArray();
            for (JsonObject i : st.items(mp(null, null).and(i -> i.has("carousel")))) {
                JsonObject row = i.getAsJsonObject("data").deepCopy();
                row.addProperty("contentId", str(i, "id"));
                row.addProperty("contentType", i.get("contentType").getAsInt());
                flat.add(row);
            }
            return flat;
        });
        s.on(MC + "getContentDetailV2", r -> mediaDetail(st, r));
        s.on(MC + "addPraise", r -> mediaPraise(st, r, true));
        s.on(MC + "delPraise", r -> mediaPraise(st, r, false));
        s.on(MC + "addCollect", r -> mark(st, collect(st, r), r.user(), r.p("contentId"), true));
        s.on(MC + "delCollect", r -> mark(st, collect(st, r), r.user(), r.p("contentId"), false));
        // media comments
        s.on(CM + "queryFirstCommentList", r -> page(mpComments(st, r, i -> str(i, "contentId").equals(r.p("id")) && str(i, "level").equals("1")), r));
        s.on(CM + "queryChildCommentList", r -> page(mpComments(st, r, i -> str(i, "firstCommentId").equals(r.p("id"))), r));
        s.on(CM + "addFirstComment", r -> addComment(st, r, null));
        s.on(CM + "addChildComment", r -> addComment(st, r, st.find("mpComments", "id", r.any("replyId", "firstCommentId"))));
        s.on(CM + "addPraise", r -> commentPraise(st, r, true));
        s.on(CM + "delPraise", r -> commentPraise(st, r, false));
        s.on(CM + "getMyComment", r -> page(mpComments(st, r, i -> str(i, "userId").equals(r.user())).stream().map(c -> {
            JsonObject item = st.content(str(c, "contentId"));
            c.addProperty("contentTitle", item == null ? "" : str(item.getAsJsonObject("data"), "title"));
            return c;
        }).collect(Collectors.toList()), r));
        // clips (pai v2)
        s.on(CL + "list", r -> page(clips(st, r, c -> (r.p("keyword") == null || str(c, "title").contains(r.p("keyword")))
                && (r.p("clipsUserId") == null || str(c, "userId").equals(r.p("clipsUserId")))), r));
        s.on(CL + "userList", r -> page(clips(st, r, c -> str(c, "userId").equals(r.any("clipsUserId", "userId"))), r));
        s.on(CL + "user/collectList", r -> page(clips(st, r, c -> st.marked("paiCollect", r.user(), str(c, "id"))), r));
        s.on(CL + "detail", r -> {
            List<JsonObject> one = clips(st, r, c -> str(c, "id").equals(r.p("id")));
            return one.isEmpty() ? null : ok(one.get(0));
        });
        s.on(CL + "addPraise", r -> clipPraise(st, r, true));
        s.on(CL + "delPraise", r -> clipPraise(st, r, false));
        s.on(CL + "user/addCollect", r -> mark(st, "paiCollect", r.user(), r.p("contentId"), true));
        s.on(CL + "user/delCollect", r -> mark(st, "paiCollect", r.user(), r.p("contentId"), false));
        s.on(CL + "addClips", r -> addClip(st, r));
        s.on(CL + "user/addSubscribe", r -> mark(st, "paiFollow", r.user(), r.p("subscribeUserId"), true));
        s.on(CL + "user/delSubscribe", r -> mark(st, "paiFollow", r.user(), r.p("subscribeUserId"), false));
        s.on(CL + "user/list", r -> page(clipUsers(st, r, u -> r.p("keyword") == null || str(u, "username").contains(r.p("keyword"))), r));
        s.on(CL + "user/subscribeList", r -> page(clipUsers(st, r, u -> st.marked("paiFollow", r.user(), str(u, "id"))), r));
        s.on(CL + "user/subscribeMeList", r -> page(clipUsers(st, r, u -> st.marked("paiFollow", str(u, "id"), r.user())), r));
        s.on(CL + "user/detail", r -> {
            List<JsonObject> one = clipUsers(st, r, u -> str(u, "id").equals(r.any("clipsUserId", "userId")));
            return one.isEmpty() ? null : ok(one.get(0));
        });
        s.on(CL + "user/messageList", r -> page(st.table("letters").stream().filter(l -> str(l, "pid").isEmpty()
                && (str(l, "userId").equals(r.user()) || str(l, "clipsUserId").equals(r.user()))).map(l -> {
                    JsonObject letter = l.deepCopy();
                    letter.add("child", LocalServer.GSON.toJsonTree(st.where("letters", "pid", str(l, "id"))));
                    return letter;
                }).collect(Collectors.toList()), r));
        s.on(CL + "user/addMessage", r -> addLetter(st, r));
        // upload slots: the file goes to each fileUrl (files/...), then addClips names it
        s.on("mpapi/api/mp/paipai/getUploadInfo", r -> {
            JsonArray names = new JsonArray();
            JsonArray urls = new JsonArray();
            for (String name : String.valueOf(r.p("fileName")).split(",")) {
                String object = "paipai/" + st.nextId() + "-" + name.replaceAll("[^\\w.-]", "_");
                names.add(object);
                urls.add(s.baseUrl() + "files/" + object);
            }
            JsonObject reply = ok();
            reply.add("objectName", names);
            reply.add("fileUrl", urls);
            return reply;
        });
        // clips as news items for the pai lists parsed as news: all, mine, a challenge's
        s.on(MC + "searchPaiPai", r -> page(clipItems(st, r, c -> r.p("keyword") == null || str(c, "title").contains(r.p("keyword"))), r));
        s.on("mpapi/api/mp/paipai/getMyPaiPaiV2", r -> page(clipItems(st, r, c -> str(c, "userId").equals(owner(st, r.any("mediaId", "userId")))
                && (r.p("keyword") == null || str(c, "title").contains(r.p("keyword")))), r));
        s.on("mpapi/challenge/api/getpplistbycidV2", r -> page(clipItems(st, r, c -> str(c, "challengeId").equals(r.p("challengeId"))
                && (r.p("keyword") == null || str(c, "title").contains(r.p("keyword")))), r));
        // challenges (ChallengeBean) with their count of works; a topic id picks those of one topic
        s.on("mpapi/challenge/api/getlistbysiteid", r -> page(challenges(st, c -> r.p("topicId") == null || str(c, "topicId").equals(r.p("topicId"))), r));
        s.on("mpapi/challenge/api/getlistbycondition", r -> page(challenges(st, c -> r.p("keyword") == null || str(c, "title").contains(r.p("keyword"))), r));
        s.on("mpapi/challenge/api/getchallengebyid", r -> {
            List<JsonObject> one = challenges(st, c -> str(c, "id").equals(r.p("challengeId")));
            return one.isEmpty() ? null : ok("data", one.get(0));
        });
        // pai needs a media id of the user's own: 203 until registerMedia gives one
        s.on("mpapi/api/mp/paipai/canPaiPai", r -> {
            JsonObject user = st.user(r.user());
            return user == null ? fail(3001, "请先登录") : str(user, "mediaId").isEmpty() ? fail(203, "请先开通拍拍") : ok("mediaId", str(user, "mediaId"));
        });
        s.on(M + "registerMedia", r -> {
            JsonObject user = st.user(r.user());
            if (user == null) {
                return fail(3001, "请先登录");
            }
            if (str(user, "mediaId").isEmpty()) {
                user.addProperty("mediaId", "mp" + st.nextId());
            }
            return ok("mediaId", str(user, "mediaId"));
        });
        // the recorder's music list: categories with their songs
        s.on("json/musicCateg20251126.json", r -> {
            JsonObject reply = new JsonObject();
            reply.add("listArray", LocalServer.GSON.toJsonTree(st.table("musicCategories")));
            return reply;
        });
        // the areas a challenge's entries may be released to (a challenge's limitJsonPath)
        s.on("json/challenge/areas.json", r -> LocalServer.list(st.table("challengeAreas")));
        // certification: the services an account may be granted, the user's applications and their audit state
        s.on(M + "getMediaService", r -> LocalServer.list(st.table("mediaServices")));
        s.on(M + "getApplyResultList", r -> st.user(r.user()) == null ? fail(3001, "请先登录")
                : page(st.where("mediaApplications", "userId", r.user()), r));
    }

    /** Groups under the group with that code. */
    private static List<JsonObject> children(Store st, String code) {
        JsonObject group = st.find("mediaGroups", "code", code);
        return group == null ? st.where("mediaGroups", "pid", "0") : st.where("mediaGroups", "pid", str(group, "id"));
    }

    /** Accounts in the group with that id or code; a code of no group (gansuhao, the brand of them all) names all accounts. */
    private static Predicate<JsonObject> inGroup(Store st, String key) {
        JsonObject group = st.find("mediaGroups", "id", key);
        String id = group != null ? str(group, "id") : str(st.find("mediaGroups", "code", key), "id");
        return m -> id.isEmpty() || Store.has(m.getAsJsonArray("groupIds"), id);
    }

    /** Accounts as SubscribeBean rows, with the user's follow state. */
    private static JsonObject accounts(Store st, LocalServer.Req r, Predicate<JsonObject> filter) {
        return page(st.table("media").stream().filter(filter).map(m -> {
            JsonObject row = m.deepCopy();
            row.addProperty("isSubscribe", st.marked("follow", r.who(), str(m, "id")) ? 1 : 0);
            return row;
        }).collect(Collectors.toList()), r);
    }

    /** One account as a MediaBean. */
    private static Object account(Store st, LocalServer.Req r, JsonObject media) {
        if (media == null) {
            return null;
        }
        JsonObject bean = media.deepCopy();
        bean.addProperty("isSubScribe", st.marked("follow", r.who(), str(media, "id")) ? 1 : 0);
        JsonArray groups = new JsonArray();
        for (com.google.gson.JsonElement id : media.getAsJsonArray("groupIds")) {
            groups.add(st.find("mediaGroups", "id", id.getAsString()));
        }
        bean.add("groups", groups);
        return ok(bean);
    }

    private static JsonObject follow(Store st, String userId, String mediaId, boolean on) {
        JsonObject media = st.find("media", "mediaId", mediaId);
        // a user's pai media (registerMedia) is followed as an account and as a pai user
        JsonObject paiUser = st.find("users", "mediaId", mediaId);
        media = media != null ? media : paiUser;
        if (media == null || userId == null) {
            return fail(601, "该号不存在");
        }
        if (st.mark("follow", userId, mediaId, on)) {
            bump(media, "subscribeCount", on ? 1 : -1);
        }
        if (media == paiUser) {
            st.mark("paiFollow", userId, str(paiUser, "id"), on);
        }
        return ok();
    }

    /** Collects of media content; a clip in the media lists (searchPaiPai) is collected as a clip. */
    private static String collect(Store st, LocalServer.Req r) {
        return st.find("clips", "id", r.p("contentId")) == null ? "mpCollect" : "paiCollect";
    }

    private static JsonObject mark(Store st, String kind, String userId, String id, boolean on) {
        if (userId == null) {
            return fail(3001, "请先登录");
        }
        st.mark(kind, userId, id, on);
        return ok();
    }

    /** Media content items (types 11 to 15), optionally of one account and some types. */
    private static Predicate<JsonObject> mp(String mediaId, String types) {
        return i -> i.get("contentType").getAsInt() >= 11 && i.get("contentType").getAsInt() <= 15
                && (mediaId == null || mediaId.equals(str(i.getAsJsonObject("data"), "mediaId")))
                && (types == null || types.isEmpty() || java.util.Arrays.asList(types.split(",")).contains(str(i, "contentType")));
    }

    /** An account's content grouped by publishing day: {data:[{datetime, list:[{data: MediaBean}]}]} with paging. */
    private static JsonObject gathered(Store st, LocalServer.Req r) {
        JsonObject paged = page(st.items(mp(r.p("mediaId"), null)), r);
        java.util.Map<String, JsonArray> days = new java.util.LinkedHashMap<>();
        for (JsonObject item : ContentRoutes.list(paged.getAsJsonArray("list"))) {
            JsonObject row = new JsonObject();
            row.add("data", item.get("data"));
            days.computeIfAbsent(str(item.getAsJsonObject("data"), "publishTime").substring(0, 10), k -> new JsonArray()).add(row);
        }
        JsonArray data = new JsonArray();
        days.forEach((day, list) -> {
            JsonObject group = new JsonObject();
            group.addProperty("datetime", day);
            group.add("list", list);
            data.add(group);
        });
        paged.remove("list");
        paged.add("data", data);
        return paged;
    }

    /** The whole MediaBean of a media content item, with the user's marks and related items. */
    private static Object mediaDetail(Store st, LocalServer.Req r) {
        JsonObject item = st.content(r.any("contentId", "cId", "id"));
        if (item == null) {
            return null;
        }
        bump(item.getAsJsonObject("data"), "visitCount", 1);
        JsonObject bean = st.detail(item, r.user());
        String id = str(item, "id");
        bean.addProperty("isPraise", st.marked("mpPraise", r.who(), id) ? 1 : 0);
        bean.addProperty("isCollect", st.marked("mpCollect", r.user(), id) ? 1 : 0);
        bean.addProperty("isSubScribe", st.marked("follow", r.who(), str(bean, "mediaId")) ? 1 : 0);
        bean.add("relatedContentList", bean.remove("relateNews"));
        bean.add("relatedTopicList", bean.remove("relateTopic"));
        // a related media item's source is its account
        ContentRoutes.list(bean.getAsJsonArray("relatedContentList"))
                .forEach(i -> i.getAsJsonObject("data").addProperty("sourceName", str(i.getAsJsonObject("data"), "mediaName")));
        // the video page heads with the long title and the source name
        bean.addProperty("longTitle", str(bean, "title"));
        bean.addProperty("sourceName", str(bean, "mediaName"));
        return ok(bean);
    }

    private static List<JsonObject> mpComments(Store st, LocalServer.Req r, Predicate<JsonObject> filter) {
        List<JsonObject> rows = st.table("mpComments").stream().filter(filter).map(c -> {
            JsonObject row = c.deepCopy();
            row.addProperty("isPraise", st.marked("mpCommentPraise", r.user(), str(c, "id")) ? 1 : 0);
            row.addProperty("childNum", st.where("mpComments", "firstCommentId", str(c, "id")).size());
            return row;
        }).collect(Collectors.toList());
        java.util.Collections.reverse(rows);
        return rows;
    }

    private static JsonObject addComment(Store st, LocalServer.Req r, JsonObject replyTo) {
        JsonObject user = st.user(r.user());
        JsonObject item = st.content(r.p("contentId"));
        if (user == null) {
            return fail(3001, "请先登录");
        }
        if (item == null || r.p("content") == null || r.p("content").isEmpty()) {
            return fail(601, "评论内容或对象不存在");
        }
        JsonObject c = new JsonObject();
        c.addProperty("id", st.nextId());
        c.addProperty("contentId", str(item, "id"));
        c.addProperty("content", r.p("content"));
        c.addProperty("userId", str(user, "id"));
        c.addProperty("userName", str(user, "username"));
        c.addProperty("userPortrait", str(user, "headimg"));
        c.addProperty("createTime", Store.now());
        c.addProperty("level", replyTo == null ? 1 : 2);
        c.addProperty("state", 1);
        c.addProperty("praiseNum", 0);
        c.addProperty("firstCommentId", replyTo == null ? "" : r.any("firstCommentId", "replyId"));
        c.addProperty("beCommentName", str(replyTo, "userName"));
        c.addProperty("beCommentPortrait", str(replyTo, "userPortrait"));
        st.table("mpComments").add(c);
        bump(item.getAsJsonObject("data"), "commentCount", 1);
        return ok("comment", c);
    }

    private static Object commentPraise(Store st, LocalServer.Req r, boolean on) {
        JsonObject c = st.find("mpComments", "id", r.p("id"));
        if (c == null) {
            return null;
        }
        if (st.mark("mpCommentPraise", r.user(), r.p("id"), on)) {
            bump(c, "praiseNum", on ? 1 : -1);
        }
        return ok("praiseNum", c.get("praiseNum").getAsInt());
    }

    /** Published clips (newest first) as MediaBean rows (pai short videos, content type 131) with the user's marks and the author. */
    private static List<JsonObject> clips(Store st, LocalServer.Req r, Predicate<JsonObject> filter) {
        return st.table("clips").stream().filter(filter).sorted((a, b) -> str(b, "publishTime").compareTo(str(a, "publishTime"))).map(c -> {
            JsonObject row = c.deepCopy();
            JsonObject author = st.user(str(c, "userId"));
            row.addProperty("mediaId", str(author, "mediaId"));
            row.addProperty("mediaName", str(author, "username"));
            row.addProperty("mediaHeadImg", str(author, "headimg"));
            row.addProperty("longTitle", str(c, "title"));
            row.addProperty("openPraise", 1);
            row.addProperty("isPraise", st.marked("paiPraise", r.who(), str(c, "id")) ? 1 : 0);
            row.addProperty("isCollect", st.marked("paiCollect", r.user(), str(c, "id")) ? 1 : 0);
            row.addProperty("isSubScribe", st.marked("paiFollow", r.user(), str(c, "userId")) ? 1 : 0);
            return row;
        }).collect(Collectors.toList());
    }

    /** Clips as news items of media vertical videos: {id, contentType 13, data: the clip as a MediaBean of its author's pai media}. */
    private static List<JsonObject> clipItems(Store st, LocalServer.Req r, Predicate<JsonObject> filter) {
        return clips(st, r, filter).stream().map(c -> {
            c.addProperty("isSubScribe", st.marked("follow", r.who(), str(c, "mediaId")) ? 1 : 0);
            JsonObject item = new JsonObject();
            item.addProperty("id", str(c, "id"));
            item.addProperty("contentId", str(c, "id"));
            item.addProperty("contentType", 13);
            item.add("data", c);
            return item;
        }).collect(Collectors.toList());
    }

    private static List<JsonObject> challenges(Store st, Predicate<JsonObject> filter) {
        return st.table("challenges").stream().filter(filter).map(c -> {
            JsonObject row = c.deepCopy();
            row.addProperty("numberOfWorks", st.where("clips", "challengeId", str(c, "id")).size());
            return row;
        }).collect(Collectors.toList());
    }

    private static Object clipPraise(Store st, LocalServer.Req r, boolean on) {
        String userId = r.any("currentUserId", "userId", "appId");
        JsonObject clip = st.find("clips", "id", r.p("contentId"));
        if (clip == null) {
            return null;
        }
        boolean changed = st.mark("paiPraise", userId, r.p("contentId"), on);
        int count = changed ? bump(clip, "praiseCount", on ? 1 : -1) : clip.get("praiseCount").getAsInt();
        JsonObject data = new JsonObject();
        data.addProperty("success", changed);
        data.addProperty("contentId", r.p("contentId"));
        data.addProperty("userId", userId);
        data.addProperty("totalLikeCount", count);
        data.addProperty("realLikeCount", count);
        return ok("data", data);
    }

    /** Praise on media content; a clip in the media lists (searchPaiPai) is praised as a clip. */
    private static Object mediaPraise(Store st, LocalServer.Req r, boolean on) {
        if (st.find("clips", "id", r.p("contentId")) == null) {
            return ContentRoutes.praise(st, "mpPraise", r.p("contentId"), r.who(), on);
        }
        clipPraise(st, r, on);
        return ok("id", r.p("contentId"));
    }

    /** The user whose id or pai media id that is. */
    private static String owner(Store st, String id) {
        JsonObject user = st.find("users", "mediaId", id);
        return user == null ? id : str(user, "id");
    }

    private static JsonObject addClip(Store st, LocalServer.Req r) {
        if (st.user(r.user()) == null) {
            return fail(3001, "请先登录");
        }
        if (r.p("fileUrl") == null || r.p("fileUrl").isEmpty()) {
            return fail(601, "请先上传视频");
        }
        JsonObject clip = new JsonObject();
        clip.addProperty("id", st.nextId());
        clip.addProperty("contentType", 131);
        clip.addProperty("state", 2);
        clip.addProperty("userId", r.user());
        clip.addProperty("title", r.any("title", "description"));
        clip.addProperty("description", r.p("description"));
        clip.addProperty("moVideoPath", r.p("fileUrl"));
        clip.addProperty("coverImg", r.any("cover", "pic_zip_path"));
        clip.addProperty("attrId", r.p("attrId"));
        clip.addProperty("challengeId", r.p("challengeId"));
        clip.addProperty("publishTime", Store.now());
        clip.addProperty("praiseCount", 0);
        clip.addProperty("commentCount", 0);
        st.table("clips").add(clip);
        return ok("id", str(clip, "id"));
    }

    /** Clip users (the app's users) as PaiUserBean rows with counts and the follow state. */
    private static List<JsonObject> clipUsers(Store st, LocalServer.Req r, Predicate<JsonObject> filter) {
        return st.table("users").stream().filter(filter).map(u -> {
            String id = str(u, "id");
            JsonObject row = new JsonObject();
            for (String key : new String[]{"id", "username", "headimg", "sex", "phone"}) {
                row.add(key, u.get(key));
            }
            row.addProperty("name", str(u, "username"));
            row.addProperty("intro", str(u, "comment"));
            row.addProperty("isSubScribe", st.marked("paiFollow", r.user(), id) ? 1 : 0);
            row.addProperty("subScribeCount", st.marks("paiFollow", id).size());
            row.addProperty("followerCount", (int) st.table("users").stream().filter(o -> st.marked("paiFollow", str(o, "id"), id)).count());
            row.addProperty("praiseCount", st.where("clips", "userId", id).stream().mapToInt(c -> c.get("praiseCount").getAsInt()).sum());
            return row;
        }).collect(Collectors.toList());
    }

    private static JsonObject addLetter(Store st, LocalServer.Req r) {
        JsonObject user = st.user(r.user());
        if (user == null) {
            return fail(3001, "请先登录");
        }
        JsonObject letter = new JsonObject();
        letter.addProperty("id", st.nextId());
        letter.addProperty("userId", str(user, "id"));
        letter.addProperty("userName", str(user, "username"));
        letter.addProperty("userHeadimg", str(user, "headimg"));
        letter.addProperty("clipsUserId", r.p("clipsUserId"));
        letter.addProperty("pid", r.s("pid"));
        letter.addProperty("type", r.num("type", 0));
        letter.addProperty("content", r.p("content"));
        letter.addProperty("createTime", Store.now());
        st.table("letters").add(letter);
        return ok();
    }
}
