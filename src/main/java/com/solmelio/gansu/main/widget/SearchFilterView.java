/*
 * Presents two search filters, a time range and a keyword scope, each as a RecyclerView of
 * SearchTitleAdapter entries, and forwards taps to an OnFilterSelectedListener. On construction,
 * initView sets up both recyclers and loadFilters builds one SearchTitleResponse per label.
 * loadFilters pre-selects the entry that matches a filter saved in shared preferences, or the
 * first entry when none is saved. This view receives both adapters' click callbacks and passes
 * them on unchanged. It does not write the selection back to preferences.
 */
package com.solmelio.gansu.main.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.svideo.recorder.view.effects.filter.SpaceItemDecoration;
import com.luck.picture.lib.media.utils.AndroidUtil;
import com.solmelio.gansu.common.data.json.JsonUtils;
import com.solmelio.gansu.common.util.SpUtils;
import com.solmelio.gansu.dao.model.response.news.SearchTitleResponse;
import com.solmelio.gansu.main.R;
import com.solmelio.gansu.main.adapter.SearchTitleAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchFilterView extends FrameLayout implements SearchTitleAdapter.OnTitleClickListener {

    private static final int DEFAULT_INDEX = 0;
    /**
     * Order matters: the entry at DEFAULT_INDEX is the one selected when no filter is saved.
     */
    public static final String[] TIME_LABELS = new String[]{"默认", "最近1天", "最近7天", "最近30天", "最近1年"};
    public static final String[] KEYWORD_LABELS = new String[]{"默认", "仅搜索标题", "仅搜索正文"};
    /**
     * Parallel to KEYWORD_LABELS. The label at index i is shown and the key at the same index is
     * stored as keywordTitle, so both arrays must keep the same length and order.
     */
    public static final String[] KEYWORD_KEYS = new String[]{"keyword", "titleKeyword", "textKeyword"};
    private RecyclerView rangeRecycler;
    private RecyclerView timeRecycler;
    private OnFilterSelectedListener listener;
    private Context context;
    private SearchTitleAdapter rangeAdapter;
    private SearchTitleAdapter timeAdapter;
    /**
     * Filter restored by loadFilters. It stays null when nothing is stored under the preference
     * key.
     */
    SearchTitleResponse savedTitle;

    public SearchFilterView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public SearchFilterView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SearchFilterView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public SearchFilterView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.layout_search_filter, this);
        rangeRecycler = view.findViewById(R.id.range_recycler);
        rangeRecycler.setLayoutManager(new CustomFlexboxLayoutManager(context, 3));
        rangeRecycler.addItemDecoration(new SpaceItemDecoration(AndroidUtil.dp2px(0)));

        timeRecycler = view.findViewById(R.id.time_recycler);
        timeRecycler.setLayoutManager(new CustomFlexboxLayoutManager(context, 3));
        timeRecycler.addItemDecoration(new SpaceItemDecoration(AndroidUtil.dp2px(0)));

        loadFilters();
    }

    private void loadFilters() {
        // When the key is absent the default is returned and parsing is skipped, so savedTitle
        // stays null and every list falls back to DEFAULT_INDEX.
        String jsonTitle = SpUtils.getString(getContext(), "SearchTitleResponse", "");
        if (!TextUtils.isEmpty(jsonTitle)) {
            savedTitle = JsonUtils.fromJson(jsonTitle, SearchTitleResponse.class);
        }
        // 时间范围
        List<SearchTitleResponse> timeTitleList = new ArrayList<>();
        for (int i = 0; i < TIME_LABELS.length; i++) {
            SearchTitleResponse response = new SearchTitleResponse();
            response.setTimeStr(TIME_LABELS[i]);
            response.setTitle(TIME_LABELS[i]);
            if (savedTitle == null) {
                response.setSelect(i == DEFAULT_INDEX);
            } else {
                // A saved time filter is matched by its label. For example, a saved timeStr equal
                // to TIME_LABELS[2] selects only the third entry, and a value matching no label
                // leaves every time entry unselected.
                response.setSelect(TextUtils.equals(TIME_LABELS[i], savedTitle.getTimeStr()));
            }
            timeTitleList.add(response);
        }
        timeAdapter = new SearchTitleAdapter(timeTitleList, context);
        timeRecycler.setAdapter(timeAdapter);
        timeAdapter.setOnTitleClickListener(this);

        // 关键词搜索
        List<SearchTitleResponse> keywordTitleList = new ArrayList<>();
        for (int i = 0; i < KEYWORD_LABELS.length; i++) {
            SearchTitleResponse response = new SearchTitleResponse();
            response.setKeywordTitleStr(KEYWORD_LABELS[i]);
            response.setKeywordTitle(KEYWORD_KEYS[i]);
            response.setTitle(KEYWORD_LABELS[i]);
            if (savedTitle == null) {
                response.setSelect(i == DEFAULT_INDEX);
            } else {
                // Keyword entries match by key rather than by label. Entry i starts selected only
                // if KEYWORD_KEYS[i] equals the saved keywordTitle.
                response.setSelect(TextUtils.equals(KEYWORD_KEYS[i], savedTitle.getKeywordTitle()));
            }
            keywordTitleList.add(response);
        }
        rangeAdapter = new SearchTitleAdapter(keywordTitleList, context);
        rangeRecycler.setAdapter(rangeAdapter);
        rangeAdapter.setOnTitleClickListener(this);
    }

    /**
     * Forwarded as a time selection, while onSimpleTitleSelected is forwarded as a keyword
     * selection. Taps before setOnItemClickListener is called are dropped, and SearchTitleAdapter
     * decides which of the two callbacks a tap raises.
     */
    @Override
    public void onTitleSelected(SearchTitleResponse searchTitleResponse) {
        if (listener != null) {
            listener.onTimeSelected(searchTitleResponse);
        }
    }

    @Override
    public void onSimpleTitleSelected(SearchTitleResponse searchTitleResponse) {
        if (listener != null) {
            listener.onKeywordSelected(searchTitleResponse);
        }
    }

    public void setOnItemClickListener(OnFilterSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnFilterSelectedListener {
        void onTimeSelected(SearchTitleResponse bean);

        void onKeywordSelected(SearchTitleResponse bean);

    }
}
