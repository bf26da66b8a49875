/*
 * Registers the ARouter group "me" with a loader that first fills the atlas from
 * ARouter$$Group$$me and then adds five more activity routes by hand. The root only maps the group
 * name to Group. ARouter calls Group.loadInto the first time a path in that group is needed.
 */
package com.solmelio.gansu.me.route;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.alibaba.android.arouter.routes.ARouter$$Group$$me;
import com.solmelio.gansu.me.activity.AboutUsActivity;
import com.solmelio.gansu.me.activity.BurstListActivity;
import com.solmelio.gansu.me.activity.HistoryActivity;
import com.solmelio.gansu.me.activity.InviteCodeActivity;
import com.solmelio.gansu.me.activity.LoginByPhoneOneKeyActivity;

import java.util.Map;

/**
 * The route table of the Kotlin screens, which arouter-compiler (run by javac) never sees: group "me"
 * loads the generated table and then these, as one module's table would.
 */
public class KotlinRoutes implements IRouteRoot {
    @Override
    public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
        routes.put("me", Group.class);
    }

    public static class Group implements IRouteGroup {
        @Override
        public void loadInto(Map<String, RouteMeta> atlas) {
            // Loaded first, so an added path equal to one already in that table replaces it, since
            // Map.put overwrites.
            new ARouter$$Group$$me().loadInto(atlas);
            put(atlas, "/me/loginByPhoneOneKey", LoginByPhoneOneKeyActivity.class);
            put(atlas, "/me/activity/InviteCodeActivity", InviteCodeActivity.class);
            put(atlas, "/me/HistoryActivity", HistoryActivity.class);
            put(atlas, "/me/burstActivity", BurstListActivity.class);
            put(atlas, "/me/AboutUsActivity", AboutUsActivity.class);
        }

        private static void put(Map<String, RouteMeta> atlas, String path, Class<?> screen) {
            // The map key keeps the path as written, while the stored RouteMeta gets a lower-cased
            // copy. Each entry is an activity in group "me" with no parameter types.
            atlas.put(path, RouteMeta.build(RouteType.ACTIVITY, screen, path.toLowerCase(), "me", null, -1, Integer.MIN_VALUE));
        }
    }
}
