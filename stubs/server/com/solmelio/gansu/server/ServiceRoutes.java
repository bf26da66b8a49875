// Stand-in for the app's radio/TV service (rftapi), the politics Q&A service (politicapi) and the e-paper
// service (newspaper/newspaperapi): channels, live info, programmes, EPG, on-demand, comments, play counts,
// units, questions and answers, paper periods and articles.
package com.solmelio.gansu.server;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.stream.Collectors;

import static com.solmelio.gansu.server.LocalServer.fail;
import static com.solmelio.gansu.server.LocalServer.list;
import static com.solmelio.gansu.server.LocalServer.ok;
import static com.solmelio.gansu.server.LocalServer.page;
import static com.solmelio.gansu.server.Store.str;

final class ServiceRoutes {
    private static final String R = "rftapi/api/rft/";
    private static final String P = "politicapi/api/politic/";

    private ServiceRoutes() {
    }

    static void register(LocalServer s, Store st) {
        // radio / TV: channel type 1 is TV, 2 radio
        s.on(R + "channel/getChannelLevel", r -> list(st.table("rtfLevels")));
        s.on(R + "channel/getChannelListByLevelCode", r -> page(st.table("rtfChannels").stream()
                .filter(c -> (r.p("code") == null || str(c, "levelCode").equals(r.p("code")))
                        && (r.p("channelType") == null || str(c, "type").equals(r.p("channelType")))
                        && (r.p("keyword") == null || str(c, "channelName").contains(r.p("keyword"))))
                .collect(Collectors.toList()), r));
        s.on(R + "getRadioChannelList", r -> page(st.where("rtfChannels", "type", "2"), r));
        s.on(R + "getRftChannelListByRegion", r -> list(st.where("rtfChannels", "type", r.p("type")).stream()
                .filter(c -> r.p("areaId") == null || str(c, "areaId").equals(r.p("areaId"))).collect(Collectors.toList())));
        s.on(R + "getLiveList", r -> list(st.where("rtfChannels", "type", r.p("type"))));
        s.on(R + "getLiveChannelInfo", r -> {
            JsonObject c = st.find("rtfChannels", "id", r.p("channelId"));
            return c == null ? null : ok(c);
        });
        s.on(R + "getChannelLivingProgram", r -> {
            JsonObject c = st.find("rtfChannels", "id", r.p("channelId"));
            return c == null ? null : ok("liveProgramName", str(c, "liveProgramName"));
        });
        s.on(R + "getChannelProgramList", r -> page(st.where("rtfPrograms", "channelId", r.p("channelId")), r));
        s.on(R + "isChoiceProgramCategory", r -> ok("isCategory", 0));
        s.on(R + "getChoiceProgramList", r -> list(programsOfType(st, r.p("type"))));
        s.on(R + "getUncategoryChoiceProgramList", r -> page(programsOfType(st, r.p("type")), r));
        s.on(R + "queryByKeyword", r -> list(st.table("rtfPrograms").stream()
                .filter(p -> str(p, "programName").contains(String.valueOf(r.p("keyword")))).collect(Collectors.toList())));
        s.on(R + "getProgramVodList", r -> page(st.where("rtfVods", "programId", r.p("programId")), r));
        s.on(R + "getEpgInfo", r -> list(st.where("rtfEpg", "channelId", r.p("channelId"))));
        s.on(R + "addPlayCount", r -> ConfigRoutes.event(st, "playCount", r));
        s.on(R + "doComment", r -> rtfComment(st, r));
        LocalServer.Route comments = r -> page(st.where("rtfComments", "programId", r.p("programId")), r);
        s.on(R + "getProgramCommentList", comments);
        s.on(R + "getCommentNewList", comments);
        s.on(R + "getProgramHistoryCommentList", comments);
        s.on("configapi/api/config/area/getGansuAreaListByType", r -> list(st.table("areas")));
        s.on(R + "getChannelInArea", r -> list(st.table("areas")));
        // politics
        s.on(P + "getUnitList", r -> page(st.table("politicUnits"), r));
        s.on(P + "getCodeList", r -> list(st.table("politicCodes")));
        s.on("politicapi/api/qaIndex/getQaIndexList", r -> page(st.table("politicUnits").stream().map(u -> {
            JsonObject row = new JsonObject();
            row.addProperty("unitName", str(u, "name"));
            long all = st.where("politicQuestions", "unitId", str(u, "id")).size();
            long answered = st.where("politicQuestions", "unitId", str(u, "id")).stream().filter(q -> q.has("answer")).count();
            row.addProperty("qaIndex", all == 0 ? "0" : String.valueOf(answered * 100 / all));
            return row;
        }).collect(Collectors.toList()), r));
        s.on(P + "getQaList", r -> page(questions(st, r, q -> r.user() == null || str(q, "userId").equals(r.user())), r));
        s.on(P + "getOpenQaList", r -> page(questions(st, r, q -> q.has("answer")), r));
        s.on(P + "getContentList", r -> page(questions(st, r, q -> (r.p("unitId") == null || str(q, "unitId").equals(r.p("unitId")))
                && (r.p("type") == null || str(q, "type").equals(r.p("type")))
                && (r.p("keyword") == null || str(q, "title").contains(r.p("keyword")) || str(q, "content").contains(r.p("keyword")))), r));
        s.on("politicapi/api/carousel/getCarouselList", r -> page(st.items(i -> i.has("carousel")), r));
        s.on(P + "getQaDetail", r -> {
            JsonObject q = st.find("politicQuestions", "id", r.p("id"));
            return q == null ? null : ok(q);
        });
        s.on(P + "addQuestion", r -> addQuestion(st, s, r));
        s.on(P + "addQa", r -> addQuestion(st, s, r));
        s.on(P + "setSatisfy", r -> {
            JsonObject q = st.find("politicQuestions", "id", r.p("id"));
            if (q == null) {
                return null;
            }
            q.addProperty("satisfy", r.num("satisfy", 1));
            return ok();
        });
        s.on(P + "addContentVisit", r -> {
            JsonObject q = st.find("politicQuestions", "id", r.p("id"));
            if (q != null) {
                Store.bump(q, "visitCount", 1);
            }
            return ok();
        });
        // e-paper
        s.on("newspaperapi/api/newspaper/getLastPeriodList", r -> list(st.table("paperPeriods")));
        s.on("newspaper/api/newspaper/getPeriodInfo", r -> {
            JsonObject period = r.p("id") == null ? st.table("paperPeriods").get(0) : st.find("paperPeriods", "id", r.p("id"));
            if (period == null) {
                return null;
            }
            JsonObject reply = ok(period);
            reply.add("articleList", LocalServer.GSON.toJsonTree(st.where("paperArticles", "periodId", str(period, "id"))));
            return reply;
        });
        s.on("newspaperapi/api/newspaper/getArticleInfo", r -> {
            JsonObject a = st.find("paperArticles", "id", r.p("id"));
            return a == null ? null : ok(a);
        });
    }

    /** Programmes whose channel is of the given type (1 TV, 2 radio); all when no type is sent. */
    private static List<JsonObject> programsOfType(Store st, String type) {
        return st.table("rtfPrograms").stream().filter(p -> type == null
                || st.where("rtfChannels", "type", type).stream().anyMatch(c -> str(c, "id").equals(str(p, "channelId"))))
                .collect(Collectors.toList());
    }

    private static List<JsonObject> questions(Store st, LocalServer.Req r, java.util.function.Predicate<JsonObject> filter) {
        return st.table("politicQuestions").stream().filter(filter).collect(Collectors.toList());
    }

    /** A question to a unit (JSON body), with its uploaded files when sent as multipart. */
    private static JsonObject addQuestion(Store st, LocalServer s, LocalServer.Req r) throws java.io.IOException {
        JsonObject user = st.user(r.user());
        if (user == null) {
            return fail(3001, "请先登录");
        }
        if (r.any("title", "content") == null) {
            return fail(601, "请填写问题");
        }
        JsonObject q = new JsonObject();
        q.addProperty("id", st.nextId());
        q.addProperty("userId", str(user, "id"));
        q.addProperty("userName", str(user, "username"));
        q.addProperty("unitId", r.p("unitId"));
        q.addProperty("title", r.any("title", "content"));
        q.addProperty("content", r.any("content", "title"));
        q.addProperty("createTime", Store.now());
        com.google.gson.JsonArray files = new com.google.gson.JsonArray();
        for (String name : r.files.keySet()) {
            files.add(s.saveUpload(r.fileNames.get(name), r.files.get(name)));
        }
        q.add("files", files);
        st.table("politicQuestions").add(0, q);
        return ok();
    }

    private static JsonObject rtfComment(Store st, LocalServer.Req r) {
        JsonObject user = st.user(r.user());
        if (user == null) {
            return fail(3001, "请先登录");
        }
        if (r.any("txt", "content") == null) {
            return fail(601, "请输入评论内容");
        }
        JsonObject c = new JsonObject();
        c.addProperty("id", st.nextId());
        c.addProperty("programId", r.p("programId"));
        c.addProperty("userId", str(user, "id"));
        c.addProperty("userName", str(user, "username"));
        c.addProperty("userHeadImg", str(user, "headimg"));
        c.addProperty("txt", r.any("txt", "content"));
        c.addProperty("createtime", Store.now());
        c.addProperty("state", 1);
        st.table("rtfComments").add(0, c);
        return ok();
    }
}
