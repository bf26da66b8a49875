/*
 * Checks how NewsItemAdapter chooses a row type and a holder, the divider drawn inside a recommend
 * card, and a video row reused for a different item. Items are parsed from small JSON objects with
 * ResponseParser2, so each test goes through the same parse path as server data. The adapter is
 * filled with setData, and its holders are created and bound by hand, outside any RecyclerView.
 */
package com.solmelio.gansu.core.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.core.holder.NewsBigPicHolder;
import com.solmelio.gansu.core.holder.NewsNoPicHolder;
import com.solmelio.gansu.core.holder.NewsVideoHolder;
import com.solmelio.gansu.core.widget.media.PdmiVideoPlayer;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.utils.ResponseParser2;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NewsItemAdapterTest {

    /**
     * Builds one item where contentType sets the family (1 for articles, 4 for video in these
     * tests) and mListpattern inside data sets the layout; the inner id and the title are both
     * derived from the id argument.
     */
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
        // A contentType 4 item with pattern 10 is expected to map to TYPE_VIDEO_BIG_PIC, as the
        // third type assertion checks.
        items.add(item("v", 4, 10));
        adapter.setData(true, items);

        assertEquals(NewsItemAdapter.TYPE_BIG_PIC, adapter.getItemViewType(0));
        assertEquals(NewsItemAdapter.TYPE_NO_PIC, adapter.getItemViewType(1));
        assertEquals(NewsItemAdapter.TYPE_VIDEO_BIG_PIC, adapter.getItemViewType(2));
        Class<?>[] expected = {NewsBigPicHolder.class, NewsNoPicHolder.class, NewsVideoHolder.class};
        FrameLayout parent = new FrameLayout(context);
        // Each row is created for its own view type and bound. The holder class is then checked
        // through findHolder, keyed by type and item key, not on the returned CommonViewHolder.
        for (int i = 0; i < items.size(); i++) {
            int type = adapter.getItemViewType(i);
            CommonViewHolder holder = (CommonViewHolder) adapter.onCreateViewHolder(parent, type);
            adapter.onBindViewHolder(holder, i);
            assertEquals(expected[i], adapter.findHolder(type, adapter.getItemKey(items.get(i))).getClass());
        }

        // The list mode changes only the video row: row 2 becomes TYPE_VIDEO_LIST, while the
        // big-picture article at row 0 keeps its type.
        adapter.setListMode(NewsItemAdapter.TYPE_VIDEO_LIST);
        assertEquals("list mode 101 turns video articles into video-list rows", NewsItemAdapter.TYPE_VIDEO_LIST, adapter.getItemViewType(2));
        assertEquals(NewsItemAdapter.TYPE_BIG_PIC, adapter.getItemViewType(0));
    }

    /** The recommend card's two articles are parted by a divider line below the first one. */
    @Test
    public void aRecommendCardDrawsALineBetweenItsTwoArticles() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        NewsItemAdapter adapter = new NewsItemAdapter(context);
        // %1$s appears three times, so a single argument fills the outer id, the inner id and the
        // title alike.
        String article = "{\"id\":\"%1$s\",\"contentType\":1,\"data\":{\"id\":\"%1$s\",\"title\":\"标题%1$s\",\"mListpattern\":"
                + NewsItemAdapter.TYPE_NO_PIC + "}}";
        // A contentType 20 item with cardType 8 is the recommend card; its inner list holds the
        // two articles, each with the no-picture pattern.
        NewsItemBean card = ResponseParser2.parseNewsItem(new JSONObject("{\"id\":\"c\",\"contentType\":20,\"data\":{\"id\":\"c\",\"cardType\":8,\"list\":["
                + String.format(article, "a") + "," + String.format(article, "b") + "]}}"));
        adapter.setData(true, new ArrayList<>(List.of(card)));
        CommonViewHolder holder = (CommonViewHolder) adapter.onCreateViewHolder(new FrameLayout(context), adapter.getItemViewType(0));
        adapter.onBindViewHolder(holder, 0);
        // Measured at an exact 1080 px width with unbounded height and then laid out, so the inner
        // RecyclerView creates and places both child rows before it is drawn.
        holder.itemView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        holder.itemView.layout(0, 0, 1080, holder.itemView.getMeasuredHeight());
        RecyclerView articles = holder.itemView.findViewById(R.id.rv_child_style);
        assertEquals(2, articles.getChildCount());

        // The divider is told apart from other drawing only by its colour, so the resolved
        // common_line colour is compared with each paint.
        int line = ContextCompat.getColor(context, R.color.common_line);
        List<Float> lineTops = new ArrayList<>();
        // This Canvas subclass records drawRect calls instead of drawing. Only rectangles painted
        // in the line colour are kept, by their top edge.
        articles.draw(new Canvas() {
            @Override
            public void drawRect(RectF rect, Paint paint) {
                if (paint.getColor() == line) lineTops.add(rect.top);
            }
        });
        // The line must start exactly at the first child's bottom. For example, a first row ending
        // at y=200 needs a recorded top of 200.0. The recorded tops are printed if the check
        // fails.
        assertTrue(lineTops.toString(), lineTops.contains((float) articles.getChildAt(0).getBottom()));
    }

    /** A row first bound to a VR video and then reused for a plain one plays the plain video on its start button. */
    @Test
    public void aRowReusedFromAVrVideoStartsItsOwnVideoInsteadOfTheVrPage() throws Exception {
        // Built on an Activity instead of the application context, since the start button's effect
        // is checked through an alert dialog.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NewsItemAdapter adapter = new NewsItemAdapter(activity);
        // %2$s fills tally: "VR" for the first item and empty for the second, so the two items
        // differ only there and in their ids.
        String video = "{\"id\":\"%1$s\",\"contentType\":4,\"data\":{\"id\":\"%1$s\",\"title\":\"标题%1$s\",\"mListpattern\":10,"
                + "\"tally\":\"%2$s\",\"moVideoPath\":\"http://video.test/%1$s.mp4\"}}";
        adapter.setData(true, new ArrayList<>(List.of(ResponseParser2.parseNewsItem(new JSONObject(String.format(video, "vr", "VR"))),
                ResponseParser2.parseNewsItem(new JSONObject(String.format(video, "v", ""))))));
        CommonViewHolder holder = (CommonViewHolder) adapter.onCreateViewHolder(new FrameLayout(activity), adapter.getItemViewType(0));
        // The same holder is bound to the VR item and then to the plain one, the way a recycled
        // row would be, so the second bind has to replace whatever the first one set up.
        adapter.onBindViewHolder(holder, 0);
        adapter.onBindViewHolder(holder, 1);

        ((PdmiVideoPlayer) holder.getView(R.id.video_view)).getStartButton().performClick();
        // The click's outcome is read from the latest alert dialog, which appears only if the
        // player handled the start itself.
        assertNotNull("the player's own start asks before playing on mobile data", ShadowAlertDialog.getLatestAlertDialog());
    }
}
