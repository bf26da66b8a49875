package com.solmelio.gansu.core.adapter;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.FrameLayout;

import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.core.holder.NewsBigPicHolder;
import com.solmelio.gansu.core.holder.NewsNoPicHolder;
import com.solmelio.gansu.core.holder.NewsVideoHolder;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.utils.ResponseParser2;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NewsItemAdapterTest {

    private static NewsItemBean item(String id, int contentType, int listPattern) throws Exception {
        return ResponseParser2.parseNewsItem(new JSONObject("{\"id\":\"" + id + "\",\"contentType\":" + contentType
                + ",\"data\":{\"id\":\"" + id + "\",\"title\":\"标题" + id + "\",\"mListpattern\":" + listPattern + "}}"));
    }

    @Test
    public void eachItemGetsTheHolderOfItsContentTypeAndPattern() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        NewsItemAdapter adapter = new NewsItemAdapter(context);
        List<NewsItemBean> items = new ArrayList<>();
        items.add(item("a", 1, NewsItemAdapter.TYPE_BIG_PIC));
        items.add(item("b", 1, NewsItemAdapter.TYPE_NO_PIC));
        items.add(item("v", 4, 10));
        adapter.setData(true, items);

        assertEquals(NewsItemAdapter.TYPE_BIG_PIC, adapter.getItemViewType(0));
        assertEquals(NewsItemAdapter.TYPE_NO_PIC, adapter.getItemViewType(1));
        assertEquals(NewsItemAdapter.TYPE_VIDEO_BIG_PIC, adapter.getItemViewType(2));
        Class<?>[] expected = {NewsBigPicHolder.class, NewsNoPicHolder.class, NewsVideoHolder.class};
        FrameLayout parent = new FrameLayout(context);
        for (int i = 0; i < items.size(); i++) {
            int type = adapter.getItemViewType(i);
            CommonViewHolder holder = (CommonViewHolder) adapter.onCreateViewHolder(parent, type);
            adapter.onBindViewHolder(holder, i);
            assertEquals(expected[i], adapter.findHolder(type, adapter.getItemKey(items.get(i))).getClass());
        }

        adapter.setListMode(NewsItemAdapter.TYPE_VIDEO_LIST);
        assertEquals("list mode 101 turns video articles into video-list rows", NewsItemAdapter.TYPE_VIDEO_LIST, adapter.getItemViewType(2));
        assertEquals(NewsItemAdapter.TYPE_BIG_PIC, adapter.getItemViewType(0));
    }
}
