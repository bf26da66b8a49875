/*
 * Shows a bottom sheet listing the areas of one challenge and lets the user search them by name,
 * full pinyin or pinyin initials. The challenge comes in through the fragment arguments: initView
 * reads it and calls requestArea, and the presenter reports back through handleChallengeArea or
 * handleError. showAreas fills the adapter, attaches pinyin to each area and creates AreaFilter,
 * so search only works once a non-empty list has arrived. Tapping an area posts it on the default
 * EventBus and dismisses the sheet.
 */
package com.solmelio.alrecord.dialog;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.luck.picture.lib.media.utils.AndroidUtil;
import com.solmelio.alrecord.R;
import com.solmelio.alrecord.adapter.AreaAdapter;
import com.solmelio.alrecord.util.PinyinUtils;
import com.solmelio.gansu.common.util.ToastUtils2;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.dao.model.params.alrecord.ChallengeAreaParams;
import com.solmelio.gansu.dao.model.response.alrecord.ChallengeAreaBean;
import com.solmelio.gansu.dao.model.response.alrecord.ChallengeAreaListResponse;
import com.solmelio.gansu.dao.model.response.subscribe.ChallengeBean;
import com.solmelio.gansu.dao.presenter.alrecord.PaiAreaSelectPresenter;
import com.solmelio.gansu.dao.wrapper.alrecord.PaiAreaSelectWrapper;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class AreaSelectDialog extends BaseBottomSheetDialog implements PaiAreaSelectWrapper.View {

    private LRecyclerView recyclerView;
    private EmptyLayout emptyLayout;
    private AreaAdapter adapter;
    private ChallengeBean challenge;
    /**
     * Holds the last list from the presenter and stays null until the first successful response;
     * AreaFilter and the clear button both read from it.
     */
    private ChallengeAreaListResponse areaListResponse;
    /**
     * Created lazily by showAreas after a non-empty list arrives; while it is null, search
     * submissions are ignored.
     */
    private AreaFilter areaFilter;
    /**
     * Created lazily in requestArea and stopped and cleared in onDestroyView, so a later request
     * builds a new one.
     */
    private PaiAreaSelectWrapper.Presenter presenter;

    public static AreaSelectDialog newInstance(ChallengeBean challenge) {
        Bundle args = new Bundle();
        // The key must match the one initView reads back.
        args.putParcelable("challengeBean", challenge);
        AreaSelectDialog fragment = new AreaSelectDialog();
        fragment.setArguments(args);
        return fragment;
    }

    private void requestArea() {
        if (presenter == null) {
            presenter = new PaiAreaSelectPresenter(getContext(), this);
        }
        // The request carries the challenge id and its limit JSON path; challenge was read from
        // the arguments earlier in initView, before this call.
        ChallengeAreaParams params = new ChallengeAreaParams();
        params.setChallengeId(challenge.getId());
        params.setJson(challenge.getLimitJsonPath());
        presenter.requestChallengeArea(params);
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    private void filterAreas(String areaKey) {
        if (areaListResponse == null || areaListResponse.getList() == null || areaListResponse.getList().isEmpty()) {
            emptyLayout.setErrorType(EmptyLayout.NODATA);
            return;
        }
        //java8的filter方法过滤集合
        List<ChallengeAreaBean> filterData = areaListResponse.getList().stream()
                .filter(new Predicate<ChallengeAreaBean>() {
                    @Override
                    public boolean test(ChallengeAreaBean bean) {
                        return bean.getName().contains(areaKey);
                    }
                })
                .collect(Collectors.toList());//然后转成List
        // With no matches the empty layout switches to state 7, and the adapter still receives the
        // empty list.
        if (filterData == null || filterData.isEmpty()) {
            emptyLayout.setErrorType(7);
        }
        adapter.updateData(true, filterData);
    }

    private void showAreas() {
        if (areaListResponse == null || areaListResponse.getList() == null || areaListResponse.getList().isEmpty()) {
            emptyLayout.setErrorType(EmptyLayout.NODATA);
            return;
        }
        adapter.updateData(true, areaListResponse.getList());
        // Pinyin is attached to every bean after the adapter is filled; AreaFilter reads it from
        // areaListResponse's beans, not from the adapter.
        for (ChallengeAreaBean bean : areaListResponse.getList()) {
            bean.setPinyinList(PinyinUtils.toPinyinList(bean.getName()));
        }
        // Reused across refreshes, since it always reads the current areaListResponse.
        if (areaFilter == null) {
            areaFilter = new AreaFilter();
        }
    }

    @Override
    public void setPresenter(PaiAreaSelectWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_area_select;
    }

    @Override
    public void handleChallengeArea(ChallengeAreaListResponse result) {
        // The layout is hidden first, so an empty result shows it again only through the NODATA
        // branch in showAreas.
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        areaListResponse = result;
        showAreas();
    }

    @Override
    public void handleError(boolean isNet, String exceptionKey, int stateCode, String message) {
        ToastUtils2.showToast(message);
        // Every error, whatever isNet says, shows the message and the network-error state.
        emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Set before super because the base onCreateDialog reads it to size the sheet; on a 2000
        // px tall screen, 0.7 gives 1400 px.
        heightRatio = 0.7f;
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Stops and drops the presenter along with the view; requestArea builds a new one if it is
        // called again.
        if (presenter != null) {
            presenter.stop();
            presenter = null;
        }
        super.onDestroyView();
    }

    @RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
    @Override
    protected void initView(View view) {
        // Without arguments, challenge stays null; newInstance always supplies them.
        if (getArguments() != null) {
            challenge = getArguments().getParcelable("challengeBean");
        }
        TextView title = view.findViewById(R.id.tv_title);
        title.setText(getString(R.string.string_challenge_area));
        view.findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        EditText search = view.findViewById(R.id.et_search);
        ImageView clear = view.findViewById(R.id.iv_clear);
        recyclerView = view.findViewById(R.id.recycler_view);
        emptyLayout = view.findViewById(R.id.empty_view);
        //添加文字改变监听
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button is shown only while there is text to clear.
                if (TextUtils.isEmpty(s)) {
                    clear.setVisibility(View.GONE);
                } else {
                    clear.setVisibility(View.VISIBLE);
                }
            }
        });
        //输入框 回车按钮监听
        search.setOnEditorActionListener((v, actionId, event) -> {
            // Returning false for the search action leaves the event unconsumed; every other
            // action returns true and is consumed.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // An empty query shows a prompt toast instead of resetting the list; the clear
                // button is what resets it.
                if (TextUtils.isEmpty(search.getText())) {
                    ToastUtils2.showToast("请输入关键字");
                    return false;
                }
                // Filtering runs asynchronously; before the first non-empty list arrives the
                // filter does not exist, so the search is dropped.
                if (areaFilter != null) {
                    areaFilter.filter(search.getText());
                }
                AndroidUtil.hideSoftInput(getActivity(), search);
                search.clearFocus();
                clear.setVisibility(View.GONE);
                return false;
            }
            return true;
        });
        //输入框 焦点改变监听
        search.setFocusable(true);
        search.setFocusableInTouchMode(true);
        // Gaining focus shows the clear button only when there is text; losing focus always hides
        // it.
        search.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                if (!TextUtils.isEmpty(search.getText().toString())) {
                    clear.setVisibility(View.VISIBLE);
                }
            } else {
                clear.setVisibility(View.GONE);
            }
        });
        //输入框 清除按钮监听
        clear.setOnClickListener(v -> {
            // Restores the full list through showAreas, which also recomputes pinyin for every
            // area.
            search.setText("");
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            showAreas();
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new AreaAdapter(getContext());
        recyclerView.setAdapter(new LRecyclerViewAdapter(adapter));
        recyclerView.setLoadMoreEnabled(false);
        recyclerView.setPullRefreshEnabled(false);
        // The tapped item is posted as-is for subscribers elsewhere, then the sheet closes.
        adapter.setOnItemClickListener((position, item) -> {
            EventBus.getDefault().post(item);
            dismiss();
        });
        // Requested last, once the adapter and emptyLayout exist, since both result callbacks use
        // them.
        requestArea();
    }

    /**
     * Runs the search through Android's Filter, which calls performFiltering off the main thread
     * and publishResults back on it; it reads areaListResponse directly instead of taking a copy.
     */
    class AreaFilter extends Filter {

        /**
         * A substring match on any of three strings is enough, each compared case-insensitively:
         * the name, the joined full pinyin, and the first letter of each syllable. For pinyin
         * ["lan","zhou"] the full form is "lanzhou" and the initials are "lz", so the query "LZ"
         * lowers to "lz" and matches.
         */
        private boolean matchesArea(CharSequence constraint, String name, List<String> pinyinList) {
            // 如果区域名称匹配
            if (name != null && name.toLowerCase().contains(constraint.toString().toLowerCase())) {
                return true;
            }
            // 如果拼音匹配
            if (pinyinList != null && !pinyinList.isEmpty()) {
                StringBuilder pin = null;
                StringBuilder fullPin = new StringBuilder();
                for (String p : pinyinList) {
                    // Blank syllables are skipped so that substring(0, 1) never sees an empty
                    // string.
                    if (TextUtils.isEmpty(p)) {
                        continue;
                    }
                    if (pin == null) {
                        pin = new StringBuilder(p.substring(0, 1));
                    } else {
                        pin.append(p.substring(0, 1));
                    }
                    fullPin.append(p);
                }
                // The full-pinyin comparison ignores case, like the name and initials comparisons.
                if (fullPin.toString().toLowerCase().contains(constraint.toString().toLowerCase()) || (pin != null
                        && pin.toString().toLowerCase().contains(constraint.toString().toLowerCase()))) {
                    return true;
                }
            }
            return false;
        }

        /**
         * 在子线程，过滤数据。这个方法任务自动且正确的把数据集合结果返回到原来的线程。
         */
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            List<ChallengeAreaBean> showData;
            // An empty constraint passes the source list through unfiltered; the filter only
            // exists after showAreas has seen a non-empty list.
            if (TextUtils.isEmpty(constraint)) {
                showData = areaListResponse.getList();
            } else {
                showData = new ArrayList<>();
                for (ChallengeAreaBean bean : areaListResponse.getList()) {
                    if (matchesArea(constraint, bean.getName(), bean.getPinyinList())) {
                        showData.add(bean);
                    }
                }
            }
            results.values = showData;
            results.count = showData.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {//在主线程,重新传递过滤后的数据并更新界面
            List<ChallengeAreaBean> areas = (List<ChallengeAreaBean>) results.values;
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            // When nothing matches, only the empty layout changes and the adapter keeps its
            // current rows.
            if (null == areas || areas.isEmpty()) {
                emptyLayout.setErrorType(7);
            } else {
                adapter.updateData(true, areas);
            }
        }
    }
}
