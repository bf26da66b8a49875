// Stand-in for the app's neighbourhood services (communityapi streets, bbsapi plates and posts), the tip-off
// service (burstapi), the "shoot" photo service (shootapi) and the civilisation-practice service (nacpcapi):
// institutes, activities with praise and sign-up, reservations.
package com.solmelio.gansu.server;

import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import static com.solmelio.gansu.server.LocalServer.GSON;
import static com.solmelio.gansu.server.LocalServer.fail;
import static com.solmelio.gansu.server.LocalServer.ok;
import static com.solmelio.gansu.server.LocalServer.page;
import static com.solmelio.gansu.server.Store.str;

final class CommunityRoutes {
    private static final String SH = "shootapi/api/shoot/";
    private static final String PR = "nacpcapi/api/";

    private CommunityRoutes() {
    }

    static void register(LocalServer s, Store st) {
        // the street the user follows, else the one nearest to the location
        s.on("communityapi/api/community/attention/info", r -> {
            double lon = parse(r.p("longitude")), lat = parse(r.p("latitude"));
            JsonObject street = st.table("streets").stream().filter(x -> st.marked("street", r.user(), str(x, "plateId"))).findFirst()
                    .orElse(st.table("streets").stream().min(Comparator.comparingDouble(x -> Math.pow(parse(str(x, "longitude")) - lon, 2)
                            + Math.pow(parse(str(x, "latitude")) - lat, 2))).orElse(null));
            return LocalServer.data(street);
        });
        s.on("communityapi/api/community/addSubscribeCommunity", r -> street(st, r, true));
        s.on("communityapi/api/community/delSubscribeCommunity", r -> street(st, r, false));
        s.on("communityapi/api/community/getSubscribeCommunityList", r -> page(st.table("streets").stream()
                .filter(x -> st.marked("street", r.user(), str(x, "plateId"))).collect(Collectors.toList()), r));
        s.on("bbsapi/api/bbsPlate/getChildPlateList", r -> LocalServer.list(st.where("plates", "pid", r.p("plateId"))));
        s.on("bbsapi/api/content/getBbsContentList", r -> page(st.table("bbsPosts").stream()
                .filter(p -> (r.p("plateId") == null || str(p, "plateId").equals(r.p("plateId")))
                        && (r.p("category") == null || r.p("category").isEmpty() || str(p, "category").equals(r.p("category")))
                        && (r.p("keyword") == null || str(p, "title").contains(r.p("keyword"))))
                .sorted((a, b) -> str(b, "createTime").compareTo(str(a, "createTime"))).collect(Collectors.toList()), r));
        // tip-offs: the user's own, one in detail, a new one with its files (waiting for review)
        s.on("burstapi/api/burst/getUserBurstList", r -> r.user() == null ? fail(3001, "请先登录") : page(newest(st.where("bursts", "userId", r.user())), r));
        s.on("burstapi/api/burst/getBurstDetail", r -> {
            JsonObject b = st.find("bursts", "id", r.p("id"));
            return b == null ? null : ok(b);
        });
        s.on("burstapi/api/burst/saveBurstInfo", r -> post(st, r, "bursts", "请填写爆料内容", b -> {
            b.addProperty("state", 1);
            b.add("burstFileList", GSON.toJsonTree(r.files.keySet().stream().map(n -> {
                JsonObject f = new JsonObject();
                f.addProperty("path", EventRoutes.upload(s, r, n));
                f.addProperty("path_s", str(f, "path"));
                f.addProperty("type", r.fileNames.get(n).matches("(?i).*\\.(mp4|mov|3gp)") ? 2 : 1);
                return f;
            }).collect(Collectors.toList())));
        }));
        // shoot
        s.on(SH + "addShoot", r -> post(st, r, "shots", "请填写内容", x -> {
            x.addProperty("state", 1);
            x.add("files", GSON.toJsonTree(r.files.keySet().stream().map(n -> EventRoutes.upload(s, r, n)).collect(Collectors.toList())));
        }));
        s.on(SH + "getShootList", r -> page(newest(st.table("shots")), r));
        s.on(SH + "getMyShootList", r -> page(newest(st.where("shots", "userId", r.user())), r));
        s.on(SH + "getShootDetail", r -> {
            JsonObject x = st.find("shots", "id", r.any("id", "shootId"));
            return x == null ? null : ok(x);
        });
        s.on(SH + "getShootCommentList", r -> page(newest(st.where("shootComments", "shootId", r.any("shootId", "id"))), r));
        s.on(SH + "getMyShootCommentList", r -> page(newest(st.where("shootComments", "userId", r.user())), r));
        s.on(SH + "addShootComment", r -> {
            JsonObject shot = st.find("shots", "id", r.any("shootId", "id"));
            return shot == null ? fail(601, "内容不存在") : post(st, r, "shootComments", "请输入评论内容", c -> {
                c.addProperty("shootId", str(shot, "id"));
                c.addProperty("shootTitle", str(shot, "title"));
                c.addProperty("headImage", str(st.user(r.user()), "headimg"));
            });
        });
        // civilisation practice
        s.on(PR + "user/geMyInstituteIdAndNameList", r -> LocalServer.list(mine(st, r).stream().map(i -> {
            JsonObject row = new JsonObject();
            row.add("id", i.get("id"));
            row.add("name", i.get("name"));
            return row;
        }).collect(Collectors.toList())));
        s.on(PR + "user/geMyInstituteIdList", r -> ok("list", mine(st, r).stream().map(i -> str(i, "id")).collect(Collectors.toList())));
        s.on(PR + "organization/queryInstituteList", r -> page(st.table("institutes").stream()
                .filter(i -> r.p("keyword") == null || str(i, "name").contains(r.p("keyword"))).collect(Collectors.toList()), r));
        s.on(PR + "base/getPracticeBaseList", r -> page(st.table("institutes"), r));
        s.on(PR + "organization/queryStationList", r -> page(st.where("institutes", "type", r.p("type")), r));
        s.on(PR + "organization/queryInstituteAffiliated", r -> LocalServer.list(st.where("institutes", "pid", r.any("id", "instituteId"))));
        s.on(PR + "organization/queryInstituteById", r -> one(st, "institutes", r.any("id", "instituteId")));
        s.on(PR + "activity/getBaseActivityList", r -> page(st.where("practiceActivities", "instituteId", r.p("instituteId")), r));
        s.on(PR + "activity/getBaseActivityById", r -> one(st, "practiceActivities", r.any("id", "activityId")));
        s.on(PR + "activity/givePraise", r -> practice(st, r, "practicePraise", "praiseCount", true));
        s.on(PR + "activity/cancelPraise", r -> practice(st, r, "practicePraise", "praiseCount", false));
        s.on(PR + "activity/signUpActivityById", r -> {
            JsonObject a = st.find("practiceActivities", "id", r.any("id", "activityId"));
            if (a != null && !st.marked("practiceSignUp", r.user(), str(a, "id")) && Store.num(a, "signUpCount") >= Store.num(a, "maxCount")) {
                return fail(601, "报名人数已满");
            }
            Object reply = practice(st, r, "practiceSignUp", "signUpCount", true);
            if (reply instanceof JsonObject && a != null) {
                ((JsonObject) reply).addProperty("isSignUp", 1);
            }
            return reply;
        });
        s.on(PR + "base/addReservation", r -> post(st, r, "reservations", null, x -> x.addProperty("state", 1)));
        s.on(PR + "base/editReservation", r -> {
            JsonObject x = st.find("reservations", "id", r.p("id"));
            if (x == null || !str(x, "userId").equals(r.user())) {
                return fail(601, "预约不存在");
            }
            r.params.forEach(x::addProperty);
            return ok();
        });
        s.on(PR + "base/getReservation", r -> one(st, "reservations", r.p("id")));
        s.on(PR + "base/getReservationInfoByDate", r -> page(st.where("reservations", "userId", r.user()).stream()
                .filter(x -> r.p("date") == null || str(x, "date").equals(r.p("date"))).collect(Collectors.toList()), r));
        s.on(PR + "base/getDateForIReservationList", r -> ok("list", st.where("reservations", "userId", r.user()).stream()
                .map(x -> str(x, "date")).distinct().sorted().collect(Collectors.toList())));
    }

    interface Fill {
        void apply(JsonObject row) throws java.io.IOException;
    }

    /** A new row by the signed-in user from the request's fields (text required unless missing is null). */
    private static JsonObject post(Store st, LocalServer.Req r, String table, String missing, Fill fill) throws java.io.IOException {
        JsonObject user = st.user(r.user());
        if (user == null) {
            return fail(3001, "请先登录");
        }
        if (missing != null && r.any("content", "title", "txt") == null) {
            return fail(601, missing);
        }
        JsonObject row = new JsonObject();
        r.params.forEach(row::addProperty);
        row.addProperty("id", st.nextId());
        row.addProperty("userId", str(user, "id"));
        row.addProperty("userName", str(user, "username"));
        row.addProperty("content", r.any("content", "txt", "title"));
        row.addProperty("title", r.any("title", "content", "txt"));
        row.addProperty("createtime", Store.now());
        fill.apply(row);
        st.table(table).add(row);
        return ok("id", str(row, "id"));
    }

    private static JsonObject street(Store st, LocalServer.Req r, boolean on) {
        if (r.user() == null) {
            return fail(3001, "请先登录");
        }
        if (st.find("streets", "plateId", r.any("plateId", "communityId")) == null) {
            return fail(601, "社区不存在");
        }
        st.mark("street", r.user(), r.any("plateId", "communityId"), on);
        return ok();
    }

    private static List<JsonObject> newest(List<JsonObject> rows) {
        return rows.stream().sorted((a, b) -> str(b, "createtime").compareTo(str(a, "createtime"))).collect(Collectors.toList());
    }

    private static List<JsonObject> mine(Store st, LocalServer.Req r) {
        return st.table("institutes").stream().filter(i -> Store.has(i.getAsJsonArray("adminIds"), r.user())).collect(Collectors.toList());
    }

    private static Object one(Store st, String table, String id) {
        JsonObject row = st.find(table, "id", id);
        return row == null ? null : ok(row);
    }

    /** Praise or sign-up on an activity by the signed-in user; the count follows the user's mark. */
    private static Object practice(Store st, LocalServer.Req r, String kind, String count, boolean on) {
        JsonObject a = st.find("practiceActivities", "id", r.any("id", "activityId"));
        if (a == null) {
            return null;
        }
        if (r.user() == null) {
            return fail(3001, "请先登录");
        }
        if (st.mark(kind, r.user(), str(a, "id"), on)) {
            Store.bump(a, count, on ? 1 : -1);
        }
        return ok(count, a.get(count).getAsInt());
    }

    private static double parse(String value) {
        try {
            return Double.parseDouble(value);
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
