// Stand-in for the app's user service (ApiService/UserApi paths under userapi/): SMS-code login, profile,
// head image upload, password, invite code, ranking, messages, collections, the user's comments, the service
// hall and feedback. Payments are not offered: those calls answer a refusal.
package com.solmelio.gansu.server;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.stream.Collectors;

import static com.solmelio.gansu.server.LocalServer.fail;
import static com.solmelio.gansu.server.LocalServer.ok;
import static com.solmelio.gansu.server.LocalServer.page;
import static com.solmelio.gansu.server.Store.str;

/**
 * Registers handlers on the LocalServer by path, and each handler reads its request parameters and
 * works on the Store's JSON tables. Handlers wrapped in user() first look up the requesting user
 * and answer code 3001 when there is none. The other handlers use the request's user id as it
 * comes. A password lives in the passwords table, and the user row keeps only a flag showing
 * whether one is set. Read messages and collections are kept as per-user marks in the Store, not
 * on the rows. Lists are returned as copies of the rows, with the read state or a content title
 * added.
 */
final class UserRoutes {
    private static final String U = "userapi/api/user/";

    private UserRoutes() {
    }

    static void register(LocalServer s, Store st) {
        s.on(U + "sendCode", r -> {
            if (!String.valueOf(r.p("phone")).matches("1\\d{10}")) {
                return fail(601, "手机号格式不正确");
            }
            st.sendCode(r.p("phone"));
            return ok();
        });
        s.on(U + "loginByCode", r -> st.checkCode(r.p("phone"), r.p("authCode"))
                ? ok(st.userByPhone(r.p("phone"))) : fail(601, "验证码错误或已失效"));
        s.on(U + "login", r -> fail(601, "一键登录不可用，请使用验证码登录"));
        s.on(U + "loginByToken", r -> fail(601, "一键登录不可用，请使用验证码登录"));
        s.on(U + "thirdLogin", r -> fail(601, "第三方登录暂不可用，请使用手机号登录"));
        s.on(U + "isNeedMerge", r -> ok("isNeedMerge", 0));
        LocalServer.Route register = r -> {
            if (st.find("users", "phone", r.p("phone")) != null) {
                return fail(601, "该手机号已注册");
            }
            if (!st.checkCode(r.p("phone"), r.any("authCode", "code"))) {
                return fail(601, "验证码错误或已失效");
            }
            JsonObject u = st.userByPhone(r.p("phone"));
            password(st, u, r.any("pass", "password"));
            return ok(u);
        };
        s.on(U + "register", register);
        s.on(U + "phoneRegister", register);
        s.on(U + "bindPhone", r -> user(st, r, u -> phone(st, r, u)));
        s.on(U + "changePhone", r -> user(st, r, u -> phone(st, r, u)));
        s.on(U + "retrievePwd", r -> {
            JsonObject u = st.find("users", "phone", r.p("phone"));
            if (u == null || !st.checkCode(r.p("phone"), r.any("authCode", "code"))) {
                return fail(601, "手机号或验证码错误");
            }
            password(st, u, r.any("pass", "newPass", "password"));
            return ok();
        });
        s.on(U + "getPromotion", r -> ok("url", str(st.object("site"), "domain")));
        s.on(U + "getUserInfo", r -> user(st, r, u -> ok(u)));
        s.on(U + "modifyUserInfo", r -> user(st, r, u -> {
            for (String key : new String[]{"username", "sex", "comment"}) {
                if (r.p(key) != null) {
                    u.addProperty(key, r.p(key));
                }
            }
            return ok();
        }));
        s.on(U + "uploadHeadImg", r -> user(st, r, u -> {
            if (!r.files.containsKey("file")) {
                return fail(601, "请选择图片");
            }
            u.addProperty("headimg", s.saveUpload(r.fileNames.get("file"), r.files.get("file")));
            return ok("url", str(u, "headimg"));
        }));
        s.on(U + "setPwd", r -> user(st, r, u -> {
            password(st, u, r.p("pass"));
            return ok();
        }));
        s.on(U + "modifyPwd", r -> user(st, r, u -> {
            if (!str(st.find("passwords", "userId", str(u, "id")), "pass").equals(r.p("oldPass"))) {
                return fail(601, "原密码错误");
            }
            password(st, u, r.p("newPass"));
            return ok();
        }));
        s.on(U + "setInviteCode", r -> user(st, r, u -> {
            JsonObject inviter = st.find("users", "myInviteCode", r.p("inviteCode"));
            if (inviter == null || inviter == u) {
                return fail(601, "邀请码无效");
            }
            if (!str(u, "inviteCode").isEmpty()) {
                return fail(601, "已填写过邀请码");
            }
            u.addProperty("inviteCode", r.p("inviteCode"));
            return ok();
        }));
        s.on(U + "getInviteNum", r -> ok("inviteCount", String.valueOf(st.where("users", "inviteCode", r.p("inviteCode")).size())));
        s.on(U + "getUserRank", r -> page(st.table("users").stream()
                .sorted((a, b) -> Store.num(b, "integral") - Store.num(a, "integral")).map(u -> {
                    JsonObject row = new JsonObject();
                    row.addProperty("id", str(u, "id"));
                    row.addProperty("username", str(u, "username"));
                    row.addProperty("headimg", str(u, "headimg"));
                    row.addProperty("integral", Store.num(u, "integral"));
                    return row;
                }).collect(Collectors.toList()), r));
        s.on(U + "submitFeedBack", r -> user(st, r, u -> {
            JsonObject row = new JsonObject();
            row.addProperty("userId", str(u, "id"));
            r.params.forEach(row::addProperty);
            for (String name : r.files.keySet()) {
                row.addProperty(name, s.saveUpload(r.fileNames.get(name), r.files.get(name)));
            }
            st.table("feedback").add(row);
            return ok();
        }));
        for (String pay : new String[]{"contentPay", "rewardPay", "checkPayResult", "purchaseContent", "payReward",
                "checkQuestionPayResult", "createQuestionFee", "questionWatchPay"}) {
            s.on("userapi/api/pay/" + pay, r -> fail(601, "暂不支持支付"));
        }
        // messages
        s.on("userapi/api/message/getMsgList", r -> page(messages(st, r.user()), r));
        s.on("userapi/api/message/getUnReadMsg", r -> ok("count", messages(st, r.user()).stream()
                .filter(m -> m.get("status").getAsInt() == 0).count()));
        s.on("userapi/api/message/readSingleMsg", r -> user(st, r, u -> {
            st.mark("readMsg", r.user(), r.any("msgId", "id"), true);
            return ok();
        }));
        s.on("userapi/api/message/readAllMsg", r -> user(st, r, u -> {
            messages(st, r.user()).forEach(m -> st.mark("readMsg", r.user(), str(m, "id"), true));
            return ok();
        }));
        // collections
        s.on("userapi/api/collection/getMineCollection", r -> LocalServer.list(ContentRoutes.collected(st, r.user())));
        s.on("userapi/api/collection/cancelNewsCollection", r -> {
            for (String id : String.valueOf(r.p("contentIds")).split(",")) {
                st.mark("collect", r.user(), id, false);
            }
            return ok();
        });
        s.on("userapi/api/collection/getMineMediaCollection", r -> LocalServer.list(st.marks("mpCollect", r.user()).stream()
                .map(st::content).filter(java.util.Objects::nonNull).map(i -> {
                    JsonObject row = new JsonObject();
                    row.addProperty("id", str(i, "id"));
                    row.add("data", i.get("data"));
                    return row;
                }).collect(Collectors.toList())));
        s.on("userapi/api/collection/cancelMediaCollection", r -> {
            st.mark("mpCollect", r.user(), r.p("contentId"), false);
            return ok();
        });
        // the user's comments
        s.on("userapi/api/comment/getNewsComments", r -> page(mine(st, st.where("comments", "userId", r.user())), r));
        s.on("userapi/api/comment/getSubComments", r -> page(mine(st, st.where("comments", "replyUserId", r.user())), r));
        s.on("userapi/api/comment/getMyMediaComments", r -> page(st.where("mpComments", "userId", r.user()).stream().map(c -> {
            JsonObject row = c.deepCopy();
            row.addProperty("contentTitle", str(st.content(str(c, "contentId")) == null ? null
                    : st.content(str(c, "contentId")).getAsJsonObject("data"), "title"));
            return row;
        }).collect(Collectors.toList()), r));
        // service hall
        s.on("userapi/api/service/getAppService", r -> LocalServer.list(st.table("serviceGroups")));
        s.on("userapi/api/service/getServiceNoChild", r -> {
            JsonObject group = st.find("serviceGroups", "id", r.p("groupId"));
            return group == null ? null : LocalServer.list(ContentRoutes.list(group.getAsJsonArray("serviceList")));
        });
    }

    interface UserAction {
        JsonObject apply(JsonObject user) throws java.io.IOException;
    }

    /** Runs the action on the requesting user, or refuses when nobody is signed in. */
    private static JsonObject user(Store st, LocalServer.Req r, UserAction action) throws java.io.IOException {
        JsonObject u = st.user(r.user());
        return u == null ? fail(3001, "请先登录") : action.apply(u);
    }

    /** Keeps the password apart (table passwords); the user's field "password" tells the app that one is set ("1"). */
    private static void password(Store st, JsonObject u, String pass) {
        JsonObject row = st.find("passwords", "userId", str(u, "id"));
        if (row == null) {
            row = new JsonObject();
            row.addProperty("userId", str(u, "id"));
            st.table("passwords").add(row);
        }
        row.addProperty("pass", pass);
        u.addProperty("password", pass == null || pass.isEmpty() ? "" : "1");
    }

    /** Binds the phone (checked by its SMS code) to the user unless another user holds it. */
    private static JsonObject phone(Store st, LocalServer.Req r, JsonObject u) {
        JsonObject holder = st.find("users", "phone", r.p("phone"));
        if (holder != null && holder != u) {
            return fail(601, "该手机号已被其他账号绑定");
        }
        if (!st.checkCode(r.p("phone"), r.any("authCode", "code"))) {
            return fail(601, "验证码错误或已失效");
        }
        u.addProperty("phone", r.p("phone"));
        return ok(u);
    }

    /** The user's messages and the ones for everybody, with the read state. */
    private static List<JsonObject> messages(Store st, String userId) {
        return st.table("messages").stream().filter(m -> str(m, "userId").isEmpty() || str(m, "userId").equals(userId)).map(m -> {
            JsonObject row = m.deepCopy();
            row.addProperty("status", st.marked("readMsg", userId, str(m, "id")) ? 1 : 0);
            return row;
        }).collect(Collectors.toList());
    }

    private static List<JsonObject> mine(Store st, List<JsonObject> comments) {
        return comments.stream().map(c -> {
            JsonObject row = c.deepCopy();
            JsonObject item = st.content(str(c, "contentId"));
            row.addProperty("originalTitle", item == null ? "" : str(item.getAsJsonObject("data"), "title"));
            return row;
        }).collect(Collectors.toList());
    }
}
