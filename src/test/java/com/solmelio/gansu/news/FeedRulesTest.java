/*
 * Checks two choices made under the feed without a running server. ChannelFragmentFactory is fed
 * hand-built channels and the result is reduced by made to the fragment's class name plus its
 * "param1" label, which marks the placeholder fragments. A NewsItemAdapter is given parsed style
 * cards, and each card's view type is turned into a holder by creating and binding it by hand,
 * then looked up by its key.
 */
package com.solmelio.gansu.news;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.core.adapter.NewsItemAdapter;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.core.holder.NewsHotTopicHolder;
import com.solmelio.gansu.core.holder.NewsNoPicHolder;
import com.solmelio.gansu.core.holder.NewsRecommendFlashHolder;
import com.solmelio.gansu.core.holder.NewsRecommendHorizontalVideoHolder;
import com.solmelio.gansu.core.holder.NewsRecommendVerticalVideoHolder;
import com.solmelio.gansu.core.holder.TopicNoPicHolder;
import com.solmelio.gansu.dao.model.response.ChannelBean;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.utils.ResponseParser2;
import com.solmelio.gansu.main.helper.ChannelFragmentFactory;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The rules under the feed: which screen ChannelFragmentFactory gives a channel (by source type, then recommendation,
 * alias and channel type) and which row a style card gets in the news list (by card type).
 */
@RunWith(RobolectricTestRunner.class)
public class FeedRulesTest {

    /**
     * The factory goes through ARouter for some screens; destroying it after each test keeps its
     * state from carrying into the next.
     */
    @After
    public void stop() {
        ARouter.getInstance().destroy();
    }

    /**
     * Fixes id, name and index 1, so a test changes only the fields whose rule it checks; index 0
     * is set where the first-channel case is meant.
     */
    private static ChannelBean channel(String sourceType, String alias, int channelType) {
        ChannelBean channel = new ChannelBean();
        channel.setId("11");
        channel.setName("频道");
        channel.setSourceType(sourceType);
        channel.setAlias(alias);
        channel.setChannelType(channelType);
        channel.setIndex(1);
        return channel;
    }

    /**
     * For a placeholder, the label says why: "rft" gives "TestFragment rft", a plain fragment
     * gives just its class name.
     */
    private static String made(ChannelBean channel) {
        Fragment fragment = ChannelFragmentFactory.createFragment(channel);
        String label = fragment.getArguments() == null ? null : fragment.getArguments().getString("param1");
        return fragment.getClass().getSimpleName() + (label == null ? "" : " " + label);
    }

    @Test
    public void innerChannelsGoByRecommendationThenAliasThenChannelType() {
        // Same alias as the LeaderListFragment case below, so only isOpenRecommend differs between
        // the two results.
        ChannelBean recommended = channel("inner", "ldbd", 0);
        recommended.setIsOpenRecommend(1);
        assertEquals("recommendation wins over the alias", "RecommFragment", made(recommended));
        assertEquals("LeaderListFragment", made(channel("inner", "ldbd", 0)));
        assertEquals("ActivityFragment", made(channel("topic", "gansu-hdtb", 0)));
        assertEquals("MySubscribeFragment", made(channel("inner", "xgsdy", 0)));
        assertEquals("NewsFragment", made(channel("inner", "yaowen", 0)));
        ChannelBean first = channel("inner", "yaowen", 0);
        first.setIndex(0);
        assertEquals("the bar's first channel", "FirstNewsFragment", made(first));
        assertEquals("VerticalShortVideoFragment", made(channel("inner", "yaowen", 3)));
        // Channel type 4 is checked by the argument it passes, 106, not by its class.
        Fragment videoList = ChannelFragmentFactory.createFragment(channel("inner", "yaowen", 4));
        assertEquals(106, videoList.getArguments().getInt("channel_type"));
        assertEquals("UrlFragment", made(channel("inner", "yaowen", 5)));
        ChannelBean withSubs = channel("inner", "yaowen", 0);
        withSubs.setIsShowSub(1);
        assertEquals("ChildChannelFragment", made(withSubs));
        // Same channel with isShowSub 1; changing only the source type gives a plain list.
        withSubs.setSourceType("other");
        assertEquals("an 'other' channel is one list even with sub-channels", "NewsFragment", made(withSubs));
    }

    @Test
    public void otherSourceTypesAndChannelsWithoutAScreenGetTheirFragmentOrALabelledPlaceholder() {
        assertEquals("LinkChannelFragment", made(channel("link", "", 0)));
        ChannelBean tv = channel("rft", "", 0);
        // For "rft" channels rftType picks the screen: 3 and 4 have their own fragments, 1 a
        // labelled placeholder.
        tv.setRftType(3);
        assertEquals("GansuRFTFragment", made(tv));
        tv.setRftType(4);
        assertEquals("RadioFragment", made(tv));
        tv.setRftType(1);
        assertEquals("TestFragment rft", made(tv));
        assertEquals("TestFragment unsupport party", made(channel("party", "", 0)));
        assertEquals("a route nobody wrote", "TestFragment unsupport showlive", made(channel("showlive", "", 0)));
        assertEquals("TestFragment unknown", made(channel("unknown", "", 0)));
    }

    /**
     * Parses a style card (contentType 20) of the given cardType and showType holding one article,
     * 102; its id is "c" plus the card type, so both type-5 cards get "c5".
     */
    private static NewsItemBean card(int cardType, String showType) throws Exception {
        return ResponseParser2.parseNewsItem(new JSONObject("{\"id\":\"c" + cardType + "\",\"contentType\":20,\"data\":{\"id\":\"c"
                + cardType + "\",\"title\":\"卡片\",\"cardType\":" + cardType + ",\"showType\":\"" + showType + "\",\"list\":["
                + "{\"id\":\"102\",\"contentType\":1,\"data\":{\"id\":\"102\",\"title\":\"河西走廊新建光伏项目并网发电\"}}]}}"));
    }

    @Test
    public void eachStyleCardTypeGetsItsRowAndAnUnknownTypeAPlainRow() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        NewsItemAdapter adapter = new NewsItemAdapter(context);
        // Type 5 is split by showType: "5" gives the hot topic row, "" the plain topic row; type
        // 10 stands for a type with no row of its own.
        List<NewsItemBean> cards = List.of(card(1, ""), card(2, ""), card(3, ""), card(5, "5"), card(5, ""), card(10, ""));
        // Copies into a mutable list, as the adapter is handed a List it may change.
        adapter.setData(true, new ArrayList<>(cards));
        Class<?>[] expected = {NewsRecommendFlashHolder.class, NewsRecommendHorizontalVideoHolder.class, NewsRecommendVerticalVideoHolder.class,
                NewsHotTopicHolder.class, TopicNoPicHolder.class, NewsNoPicHolder.class};
        // Only an inflation parent is needed; no RecyclerView lays out the holders, so each one is
        // created and bound by hand.
        FrameLayout parent = new FrameLayout(context);
        for (int i = 0; i < cards.size(); i++) {
            int type = adapter.getItemViewType(i);
            adapter.onBindViewHolder((CommonViewHolder) adapter.onCreateViewHolder(parent, type), i);
            // a card's holder is filed under its place and id
            String key = cards.get(i).getPosition() + cards.get(i).getId();
            // The two "c5" cards stay apart because position comes first in the key: e.g. position
            // 3 gives "3c5" and position 4 "4c5".
            assertEquals("card " + i, expected[i], adapter.findHolder(type, key).getClass());
        }
    }
}
