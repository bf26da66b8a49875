/*
 * Shows a paged list of news items for one channel, fetched through a presenter and shown by a
 * NewsItemAdapter. initData injects the channel first. loadFirstPage, loadMoreData and onRefresh
 * each build a SearchNewsParams with the page number and hand it to the presenter. The reply
 * arrives in handleActivityResult, which takes the page number back from the params, so the page
 * field only moves once a response is handled. The presenter is created and started on the first
 * request and stopped when the view is destroyed.
 */
package com.solmelio.gansu.news.fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.core.adapter.BaseListAdapter;
import com.solmelio.gansu.core.adapter.NewsItemAdapter;
import com.solmelio.gansu.core.base.BaseRecyclerViewFragment;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.dao.model.params.news.SearchNewsParams;
import com.solmelio.gansu.dao.model.response.ChannelBean;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.presenter.news.ActivityFragmentPresenter;
import com.solmelio.gansu.dao.wrapper.news.ActivityFragmentWrapper;
import com.solmelio.gansu.common.widget.EmptyLayout;

@Route(path="/news/ActivityFragment")
public class ActivityFragment
  extends BaseRecyclerViewFragment<NewsItemBean, CommonViewHolder>
  implements ActivityFragmentWrapper.View
{
  @Autowired
  ChannelBean channel;
  private ActivityFragmentWrapper.Presenter presenter;

  /**
   * The channel must already be injected, or getId fails on null. The first call creates and
   * starts the presenter, and later calls reuse it.
   */
  private void loadActivities(int index)
  {
    SearchNewsParams params = new SearchNewsParams();
    params.setPageNum(index);
    params.setPageSize(this.pageSize);
    params.setChannelId(this.channel.getId());
    if (this.presenter == null)
    {
      this.presenter = new ActivityFragmentPresenter(getContext(), this);
      this.presenter.start();
    }
    this.presenter.requestActivity(params);
  }

  @Override
  protected void loadFirstPage()
  {
    this.page = 1;
    loadActivities(this.page);
  }

  @Override
  protected void loadMoreData()
  {
    // The page field is not advanced here. For example, with page 1 this requests page 2, and page
    // stays 1 until handleActivityResult adopts 2 from the returned params.
    loadActivities(this.page + 1);
  }

  @Override
  public void handleActivityResult(SearchNewsParams params, NewsContentResult data)
  {
    this.page = params.getPageNum();
    // Passes true only for page 1, so a first page or a refresh is told apart from a further page.
    this.adapter.setData(this.page == 1, data.getList());
    this.emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
    this.recyclerView.refreshComplete(this.pageSize, data.getPages());
    // For example, with 5 pages in total, handling page 5 sets no-more so that further loading
    // stops.
    this.recyclerView.setNoMore(this.page >= data.getPages());
    // Checked after the layout was hidden above, so an empty result ends on the no-data view.
    if (this.adapter.getItemCount() == 0) {
      this.emptyLayout.setErrorType(EmptyLayout.NODATA);
    }
  }

  @Override
  public void handleError(boolean isCache, String tag, int errorNo, String strMsg)
  {
    super.handleError(errorNo, strMsg);
  }

  @Override
  protected void initData()
  {
    // Injection comes before the base setup so that channel is set before any load reads it.
    ARouter.getInstance().inject(this);
    super.initData();
  }

  @Override
  public void onDestroyView()
  {
    super.onDestroyView();
    if (this.presenter != null) {
      this.presenter.stop();
    }
  }

  @Override
  public void onRefresh()
  {
    this.page = 1;
    loadActivities(1);
  }

  @Override
  protected BaseListAdapter createAdapter()
  {
    // Reuses one adapter across calls, so its data survives repeated createAdapter calls.
    if (this.adapter == null) {
      this.adapter = new NewsItemAdapter(getContext());
    }
    return this.adapter;
  }

  @Override
  public void itemClick(int position, NewsItemBean data)
  {
    AppRouter.openNewsItemDefault(data);
  }

  @Override
  public void setPresenter(ActivityFragmentWrapper.Presenter presenter)
  {
    // A presenter set here is used as is: loadActivities only creates and starts one while this
    // field is null.
    this.presenter = presenter;
  }

  @Override
  public boolean onBackPressed()
  {
    return false;
  }
}
