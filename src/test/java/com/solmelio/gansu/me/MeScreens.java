package com.solmelio.gansu.me;

import static com.solmelio.gansu.Screens.idle;
import static com.solmelio.gansu.Screens.showInHost;
import static com.solmelio.gansu.Screens.tap;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.dao.model.response.subscribe.MeItemBean;
import com.solmelio.gansu.me.adapter.MeAdapter;

import java.util.List;

/** The Me page for the user-centre tests (the rest of what they do on screens is in Screens). */
final class MeScreens {
    /** The seeded user with collections, sign-ups, tip-offs and messages (users.json). */
    static final String SEEDED_PHONE = "13800000001";

    private MeScreens() {
    }

    /** The Me tab, made the way the main screen makes it. */
    static Fragment mePage() {
        Fragment me = showInHost((Fragment) ARouter.getInstance().build("/me/meFragment").navigation());
        idle(200);
        return me;
    }

    /** Taps the Me page's menu entry with that name. */
    static void tapMenu(Fragment me, String name) {
        RecyclerView menu = me.requireView().findViewById(R.id.me_recycle);
        List<?> items = ((MeAdapter) menu.getAdapter()).getDataList();
        for (int i = 0; i < items.size(); i++) {
            if (name.equals(((MeItemBean) items.get(i)).getItem_txt())) {
                menu.scrollToPosition(i);
                idle(100);
                tap(menu.findViewHolderForAdapterPosition(i).itemView);
                return;
            }
        }
        throw new AssertionError("no menu entry " + name);
    }
}
