// Stand-in for the app's config, static-file ("CDN"), statistics and integral services: site info, the app
// template, channels, splash/pop/version/poster files, hot words, open-app and read/share statistics, points.
package com.solmelio.gansu.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.stream.Collectors;

import static com.solmelio.gansu.server.LocalServer.data;
import static com.solmelio.gansu.server.LocalServer.ok;
import static com.solmelio.gansu.server.LocalServer.page;
import static com.solmelio.gansu.server.Store.str;

final class ConfigRoutes {
    private ConfigRoutes() {
    }

    static void register(LocalServer s, Store st) {
        s.on("json/config/site.sitejson", r -> ok(st.object("site")));
        s.on("configapi/api/config/site/getSiteInfo", r -> ok(st.object("site")));
        s.on("configapi/api/config/appTpl/getClienttplData", r -> ok("json", st.object("apptpl")));
        s.on("json/v.json", r -> ok("v", str(st.object("apptpl"), "version")));
        s.on("configapi/api/config/channel/getChannelList", r -> channels(st, r.any("pid", "code")));
        s.on("configapi/api/config/channel/getChildChannelListByCode", r -> channels(st, r.any("pid", "code")));
        s.on("configapi/api/config/channel/getChannelListByCode", r -> channels(st, r.any("code", "pid")));
        s.on("configapi/api/config/channel/getChannelById", r -> ok(st.find("channels", "id", r.any("channelId", "id"))));
        s.on("config/channel/ChannelBuoyList", r -> LocalServer.list(st.where("buoys", "channelId", r.p("channelId"))));
        s.on("json/ad/splash.json", r -> data(st.object("splash")));
        s.on("json/pop/eject.json", r -> ok(st.object("pop")));
        s.on("json/version.json", r -> data(st.object("version")));
        s.on("json/content/poster.pjson", r -> new LocalServer.Reply(200, "application/json", LocalServer.GSON.toJson(st.table("posters"))));
        s.on("contentapi/api/content/getHotWordList", r -> LocalServer.list(st.table("hotWords")));
        // shake for news: the articles of the hot style card, as a bare array
        s.on("json/styleCard/styleCardDetail/rebangyaoyiyao/hotContent.contentjson", r -> new LocalServer.Reply(200, "application/json",
                LocalServer.GSON.toJson(st.items(i -> i.get("contentType").getAsInt() == 1).stream()
                        .map(i -> i.getAsJsonObject("data")).collect(Collectors.toList()))));
        s.on("operationapi/api/operation/statistics/openApp", r -> event(st, "openApp", r));
        s.on("operationapi/api/operation/statistics/save", r -> event(st, "install", r));
        s.on("memberapi/api/member/subscribe", r -> event(st, "memberSubscribe", r));
        // the mini-program host: a mini program's latest version and the URL of its package
        s.on("system/applet/checkVersion", r -> {
            JsonObject applet = st.find("applets", "appId", r.p("appId"));
            return applet == null ? LocalServer.fail(601, "小程序不存在") : data(applet);
        });
        // integral (points)
        s.on("integralapi/api/integral/event/add", r -> addIntegral(st, r));
        s.on("integralapi/api/integral/user/query", r -> integral(st, r.user()));
        s.on("integralapi/api/integral/detail/list", r -> page(st.where("integralLog", "userId", r.user()), r));
        s.on("integralapi/api/integral/rule/display", r -> ok("ruleDescribe", str(st.object("site"), "integralRule")));
        s.on("integralapi/api/integral/user/completionProgress", r -> tasks(st, r.user()));
    }

    /** The children of the channel named by id or alias (the top channels without one). */
    private static JsonObject channels(Store st, String key) {
        JsonObject parent = st.find("channels", "id", key);
        parent = parent != null ? parent : st.find("channels", "alias", key);
        String pid = parent == null ? "0" : str(parent, "id");
        List<JsonObject> children = st.where("channels", "pid", pid).stream()
                .sorted((a, b) -> a.get("sort").getAsInt() - b.get("sort").getAsInt()).collect(Collectors.toList());
        JsonObject reply = LocalServer.list(children);
        reply.addProperty("id", pid);
        reply.addProperty("alias", parent == null ? "root" : str(parent, "alias"));
        reply.addProperty("pid", parent == null ? "" : str(parent, "pid"));
        reply.addProperty("version", 1);
        return reply;
    }

    static JsonObject event(Store st, String type, LocalServer.Req r) {
        st.event(type, r.params);
        return ok();
    }

    /** Books the rule's points to the user while the rule's daily limit allows. */
    private static JsonObject addIntegral(Store st, LocalServer.Req r) {
        JsonObject rule = st.find("integralRules", "code", r.p("code"));
        JsonObject user = st.user(r.user());
        if (rule == null || user == null) {
            return LocalServer.fail(3001, "无此积分规则或未登录");
        }
        if (done(st, user, rule) >= rule.get("limitCount").getAsInt()) {
            return LocalServer.fail(3002, "今日已达上限");
        }
        JsonObject row = new JsonObject();
        row.addProperty("userId", str(user, "id"));
        row.addProperty("code", str(rule, "code"));
        row.addProperty("ruleName", str(rule, "name"));
        row.addProperty("integral", rule.get("integral").getAsInt());
        row.addProperty("createTime", Store.now());
        st.table("integralLog").add(0, row);
        user.addProperty("integral", String.valueOf(Store.num(user, "integral")
                + rule.get("integral").getAsInt()));
        JsonObject reply = ok();
        reply.addProperty("code", str(rule, "code"));
        reply.addProperty("integral", rule.get("integral").getAsInt());
        reply.addProperty("time", row.get("createTime").getAsString());
        return reply;
    }

    private static int done(Store st, JsonObject user, JsonObject rule) {
        String today = Store.now().substring(0, 10);
        return (int) st.where("integralLog", "userId", str(user, "id")).stream()
                .filter(l -> str(l, "code").equals(str(rule, "code")) && str(l, "createTime").startsWith(today)).count();
    }

    private static final int GRADES = 5;

    private static JsonObject integral(Store st, String userId) {
        JsonObject user = st.user(userId);
        if (user == null) {
            return LocalServer.fail(3001, "未登录");
        }
        int points = Store.num(user, "integral");
        JsonObject reply = ok();
        reply.addProperty("userId", userId);
        reply.addProperty("integral", points);
        reply.addProperty("availableIntegral", points);
        int grade = Math.min(points / 100 + 1, GRADES);
        reply.addProperty("grade", grade);
        reply.addProperty("gradeName", "LV" + grade);
        reply.addProperty("currentRanking", 1 + (int) st.table("users").stream()
                .filter(u -> Store.num(u, "integral") > points).count());
        // the grades, 100 points apart, the top one marked; and the daily sign-in with the days signed in a row
        JsonArray grades = new JsonArray();
        for (int i = 1; i <= GRADES; i++) {
            JsonObject g = new JsonObject();
            g.addProperty("name", i);
            g.addProperty("integral", (i - 1) * 100);
            g.addProperty("highFlag", i == GRADES ? 1 : 0);
            grades.add(g);
        }
        reply.add("gradeList", grades);
        JsonObject rule = st.find("integralRules", "code", "signinContinuous");
        if (rule != null) {
            JsonObject sign = rule.deepCopy();
            java.util.Set<String> days = st.where("integralLog", "userId", userId).stream()
                    .filter(l -> str(l, "code").equals("signinContinuous"))
                    .map(l -> str(l, "createTime").substring(0, 10)).collect(Collectors.toSet());
            java.time.LocalDate day = java.time.LocalDate.parse(Store.now().substring(0, 10));
            sign.addProperty("completed", days.contains(day.toString()) ? rule.get("integral").getAsInt() : 0);
            day = days.contains(day.toString()) ? day : day.minusDays(1);
            int row = 0;
            for (; days.contains(day.toString()); day = day.minusDays(1)) {
                row++;
            }
            sign.addProperty("completedCount", row);
            reply.add("signinContinuous", sign);
        }
        return reply;
    }

    private static JsonObject tasks(Store st, String userId) {
        JsonObject user = st.user(userId);
        JsonArray list = new JsonArray();
        for (JsonObject rule : st.table("integralRules")) {
            JsonObject task = rule.deepCopy();
            int count = user == null ? 0 : done(st, user, rule);
            task.addProperty("completedCount", count);
            task.addProperty("totalCount", rule.get("limitCount").getAsInt());
            // "completed" is what the app shows as the points earned today
            task.addProperty("completed", count * rule.get("integral").getAsInt());
            list.add(task);
        }
        JsonObject reply = ok();
        reply.add("list", list);
        return reply;
    }
}
