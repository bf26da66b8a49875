package com.solmelio.gansu.news;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.AppHost;
import com.solmelio.gansu.dao.model.response.ChannelBean;
import com.solmelio.gansu.main.helper.ChannelFragmentFactory;
import com.solmelio.gansu.server.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class ProbeTest {
    private LocalServer server;

    @Before
    public void startHost() throws Exception {
        server = AppHost.start();
    }

    @After
    public void stop() {
        server.stop();
        ARouter.getInstance().destroy();
    }

    private void probe(String name, Fragment f) throws Exception {
        int before = server.requests().size();
        try {
            ChannelFeedTest.show(f);
            for (int i = 0; i < 30; i++) {
                ChannelFeedTest.await(() -> false);
            }
        } catch (Throwable t) {
            System.out.println("PROBE " + name + " THROWS " + t);
            t.printStackTrace(System.out);
        }
        System.out.println("PROBE " + name + " " + f.getClass().getSimpleName() + " REQ " + server.requests().subList(before, server.requests().size()));
        if (f.getView() != null) System.out.println("PROBE " + name + " SHOWN " + ChannelFeedTest.shown(f));
    }

    private static ChannelBean ch(String alias, int recommend, int showSub) {
        ChannelBean c = ChannelFeedTest.channel("11", "频道", "inner", 1);
        c.setAlias(alias);
        c.setIsOpenRecommend(recommend);
        c.setIsShowSub(showSub);
        return c;
    }

    @Test public void recomm() throws Exception { probe("recomm", ChannelFragmentFactory.createFragment(ch("tuijian-list", 1, 0))); }
    @Test public void leaders() throws Exception { probe("leaders", ChannelFragmentFactory.createFragment(ch("ldbd", 0, 0))); }
    @Test public void activity() throws Exception { probe("activity", ChannelFragmentFactory.createFragment(ch("gansu-hdtb", 0, 0))); }
    @Test public void sub() throws Exception { ChannelBean c = ch("shouye", 0, 1); c.setId("1"); probe("sub", ChannelFragmentFactory.createFragment(c)); }
    @Test public void mysub() throws Exception { probe("mysub", ChannelFragmentFactory.createFragment(ch("xgsdy", 0, 0))); }
    @Test public void live() throws Exception { probe("live", (Fragment) ARouter.getInstance().build("/news/liveFragment").navigation()); }
    @Test public void matrix() throws Exception { probe("matrix", (Fragment) ARouter.getInstance().build("/news/NewGansuMatrixFragment").navigation()); }
    @Test public void hot() throws Exception { probe("hot", (Fragment) ARouter.getInstance().build("/news/HotNewsFragment").withString("id", "sc1").navigation()); }
    @Test public void cloud() throws Exception { probe("cloud", (Fragment) ARouter.getInstance().build("/news/fragment/NewGansuCloudFragment").navigation()); }
    @Test public void hsc() throws Exception { probe("hsc", (Fragment) ARouter.getInstance().build("/news/fragment/HomeSubscribeChannelFragment").navigation()); }
}
