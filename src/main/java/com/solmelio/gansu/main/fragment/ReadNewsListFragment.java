/*
 * Shows the latest newspaper issues in a three-column grid and the recently opened issues in a
 * horizontal strip above it. The presenter fetches the issue list; handlePaperLastPeriod pads it
 * with blank entries to lay out the grid, stores it as paperList and rebuilds the history strip
 * from it. Opening an issue routes to the e-paper screen, moves its id to the front of the history
 * ids persisted under "HISTOTY_EPAPER", and rebuilds the strip. An EPaperEvent rereads those ids
 * from storage. The fragment is registered on the EventBus and a speech manager is paused and
 * released with its view.
 */
package com.solmelio.gansu.main.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.common.util.SpUtils;
import com.solmelio.gansu.common.util.ToastUtils2;
import com.solmelio.gansu.common.util.SpeechManager;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.adapter.BaseListAdapter;
import com.solmelio.gansu.core.base.BaseFragment;
import com.solmelio.gansu.dao.model.events.EPaperEvent;
import com.solmelio.gansu.dao.model.response.paper.LastPeriodBean;
import com.solmelio.gansu.dao.model.response.paper.PaperLastPeriodResult;
import com.solmelio.gansu.dao.presenter.main.ReadNewsPaperPresenter;
import com.solmelio.gansu.dao.wrapper.main.ReadNewsPaperWrapper;
import com.solmelio.gansu.main.R;
import com.solmelio.gansu.main.adapter.LastPeriodAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/main/ReadNewsListFragment")
public class ReadNewsListFragment extends BaseFragment implements ReadNewsPaperWrapper.View {

  @BindView(R.id.tv_flag_head)
  TextView tvFlagHead;
  @BindView(R.id.recycler_view)
  RecyclerView historyRecyclerView;
  @BindView(R.id.tv_flag_list)
  TextView tvFlagList;
  @BindView(R.id.recyclerView)
  RecyclerView newsRecyclerView;

  @BindView(R.id.empty_view)
  EmptyLayout emptyView;
  Unbinder unbinder;
  LastPeriodAdapter newsAdapter;
  LastPeriodAdapter historyAdapter;
  private ReadNewsPaperWrapper.Presenter presenter;
  private List<LastPeriodBean> paperList = new ArrayList<>();
  private List<LastPeriodBean> historyList = new ArrayList<>();
  private List<String> historyIds = new ArrayList<>();

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
    View view = inflater.inflate(R.layout.fragment_read_news_list, container, false);
    // Binding must come before initData, which uses the bound recycler views and empty view.
    unbinder = ButterKnife.bind(this, view);
    // The guard avoids a second registration, which EventBus rejects, if the view is created again
    // before unregistering.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
    initData();
    return view;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (presenter != null) {
      presenter.stop();
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Undoes the registration in onCreateView, so events stop reaching a fragment whose views are
    // gone.
    EventBus.getDefault().unregister(this);
    SpeechManager.getInstance().release();
  }

  @Override
  public void onPause() {
    super.onPause();
    SpeechManager.getInstance().pauseSpeaking();
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  private void initData() {
    // History ids are read before the request so that the first result can already be matched
    // against them.
    historyIds = SpUtils.getList(getContext(), "HISTOTY_EPAPER");

    // The adapters must exist before the request, since both result handlers write into them.
    setupRecyclerViews();
    if (null == presenter) {
      presenter = new ReadNewsPaperPresenter(getContext(), this);
    }
    presenter.requestPaperLastPeriod();
    // Tapping the empty or error layout repeats the same request.
    emptyView.setOnLayoutClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        presenter.requestPaperLastPeriod();
      }
    });
  }

  /**
   * Moves the id to the front of the history, removing any older copy so each id appears once,
   * then persists the whole list.
   */
  private void saveHistory(LastPeriodBean lastPeriodBean) {
    if (historyIds.contains(lastPeriodBean.getId())) {
      historyIds.remove(lastPeriodBean.getId());
    }
    historyIds.add(0, lastPeriodBean.getId());
    SpUtils.putList(getContext(), "HISTOTY_EPAPER", historyIds);
  }

  private void refreshHistory() {

    // Entries follow the order of historyIds, most recent first, and an id with no matching issue
    // in the current paperList is skipped.
    historyList.clear();
    if (historyIds != null && historyIds.size() > 0) {
      for (int i = 0; i < historyIds.size(); i++) {
        for (int j = 0; j < paperList.size(); j++) {
          if (historyIds.get(i).equals(paperList.get(j).getId())) {
            historyList.add(paperList.get(j));
          }
        }
      }
    }
    // The header and strip are only ever made visible here, never hidden again.
    if (historyList.size() > 0) {
      tvFlagHead.setVisibility(View.VISIBLE);
      historyRecyclerView.setVisibility(View.VISIBLE);
    }
    historyAdapter.setData(true, historyList);
  }

  private void setupRecyclerViews() {

    // Type 1 items in a three-column grid; the blank entries added in handlePaperLastPeriod fill
    // out rows of this grid.
    newsRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
    newsAdapter = new LastPeriodAdapter(getContext(), 1);
    newsRecyclerView.setAdapter(newsAdapter);
    newsAdapter.setItemClickListener(new BaseListAdapter.ItemClickListener() {
      @Override
      public void itemClick(int position, Object data) {
        openPaper(data);
      }
    });

    historyRecyclerView.setLayoutManager(
        new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
    historyAdapter = new LastPeriodAdapter(getContext(), 2);
    historyRecyclerView.setAdapter(historyAdapter);
    historyAdapter.setItemClickListener(new BaseListAdapter.ItemClickListener() {
      @Override
      public void itemClick(int position, Object data) {
        openPaper(data);
      }
    });
  }

  /**
   * Both adapters pass their item here, so data is always a LastPeriodBean.
   */
  private void openPaper(Object data) {

    LastPeriodBean lastPeriodBean = (LastPeriodBean) data;

    // Entries with a null or empty id open nothing and are not recorded in the history.
    if (!TextUtils.isEmpty(lastPeriodBean.getId())) {
      ARouter.getInstance()
          .build("/main/epaperActivity")
          .withParcelable("LastPeriod", lastPeriodBean)
          .withParcelableArrayList("paperList", (ArrayList<? extends Parcelable>) paperList)
          .navigation();
      saveHistory(lastPeriodBean);
      refreshHistory();
    }
  }

  @Override
  public void handleError(boolean isSuccess, String requestLogic, int errorCode, String errorMsg) {

    // The error state is shown in all cases; the toast only appears while the fragment is visible.
    emptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
    if (isSupportVisible()) ToastUtils2.showToast(errorMsg);
  }

  @Override
  public void handlePaperLastPeriod(PaperLastPeriodResult data) {
    List<LastPeriodBean> list = data.getList();

    List<LastPeriodBean> listNew = new ArrayList<>();

    // each group of six: the first paper followed by two placeholders, then the other five and one placeholder
    for (int i = 0; i < list.size() / 6; i++) {
      listNew.add(list.get(i * 6));
      listNew.add(new LastPeriodBean());
      listNew.add(new LastPeriodBean());
      listNew.addAll(list.subList(i * 6 + 1, i * 6 + 6));
      listNew.add(new LastPeriodBean());
    }

    // For 8 issues the loop adds 9 entries for the first six; leftover is 2, so issue 6, two
    // blanks and issue 7 follow, giving 13. With one leftover issue it is added alone, with no
    // blanks.
    int leftover = list.size() % 6;
    if (leftover != 0) {
      if (leftover >= 2) {
        listNew.add(list.get(list.size() - leftover));
        listNew.add(new LastPeriodBean());
        listNew.add(new LastPeriodBean());
        listNew.addAll(list.subList(list.size() - leftover + 1, list.size()));
      } else {
        listNew.addAll(list.subList(list.size() - leftover, list.size()));
      }
    }

    paperList = listNew;

    // History is rebuilt after paperList is replaced, so it only shows issues present in the new
    // list.
    refreshHistory();
    newsAdapter.setData(true, listNew);

    if (newsAdapter.getItemCount() == 0) {
      emptyView.setErrorType(EmptyLayout.NODATA);
    } else {
      emptyView.setVisibility(View.GONE);
    }
  }

  @Override
  public void setPresenter(ReadNewsPaperWrapper.Presenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
  }

  /**
   * Delivered on the main thread, so the views can be updated directly; the in-memory ids are
   * replaced by whatever storage now holds.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void refreshHistoryPaper(EPaperEvent event) {
    historyIds = SpUtils.getList(getContext(), "HISTOTY_EPAPER");
    refreshHistory();
  }

  @Override
  public boolean onBackPressed() {
    return false;
  }
}
