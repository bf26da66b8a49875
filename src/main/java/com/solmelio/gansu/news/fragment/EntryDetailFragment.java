/*
 * Shows one content entry in a web view and loads its details through a presenter. initView binds
 * and styles the views, adds a Referer header, then calls initData, which reads contentId,
 * contentType, code_flag and contentUrl from the arguments. With a contentUrl the page loads at
 * once; otherwise a loading state shows until handleEntryDetailResult loads the entry's own URL.
 * Each detail request also asks for a vote timestamp that goes to the JS bridge. The detail result
 * feeds the page-enter and page-stay statistics and the share button, whose visibility also
 * follows ShowShareEvent posts.
 */
package com.solmelio.gansu.news.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.base.BaseWebViewFragment;
import com.solmelio.gansu.core.utils.PageInfoBeanEx;
import com.solmelio.gansu.core.utils.ShareDialogManager;
import com.solmelio.gansu.core.utils.StatisticsUtils;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.global.AppConstants;
import com.solmelio.gansu.dao.logic.news.RequestEntryDetailLogic;
import com.solmelio.gansu.dao.model.events.EntryUserIdEvent;
import com.solmelio.gansu.dao.model.events.ShowShareEvent;
import com.solmelio.gansu.dao.model.others.ShareInfo;
import com.solmelio.gansu.dao.model.params.news.EntryDetailParams;
import com.solmelio.gansu.dao.model.response.news.EntryDetailResult;
import com.solmelio.gansu.dao.model.response.news.TimeStampResult;
import com.solmelio.gansu.dao.presenter.news.EntryDetailPresenter;
import com.solmelio.gansu.dao.wrapper.news.EntryDetailWrapper;
import com.solmelio.gansu.news.R;
import com.solmelio.module_uar.bean.param.PageInfoBean;
import com.tencent.smtt.sdk.WebView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path="/news/EntryDetailFragment")
public class EntryDetailFragment
  extends BaseWebViewFragment
  implements EntryDetailWrapper.View
{
  /**
   * These view fields are filled by EntryDetailFragment_ViewBinding and set back to null when it
   * unbinds.
   */
  @BindView(6069)
  EmptyLayout emptyView;
  @BindView(6167)
  FrameLayout mLayout;
  @BindView(5705)
  RelativeLayout appbar_layout;
  @BindView(6907)
  ProgressBar progressBar;
  @BindView(7010)
  ImageButton rightBtn;
  @BindView(6573)
  ImageButton leftBtn;
  /**
   * The last detail result. It is null until a response arrives, or when the response carried
   * none; buildPageInfo and the share button read it.
   */
  private EntryDetailResult entryDetail;
  private EntryDetailWrapper.Presenter presenter;
  private String entryId;
  /**
   * Set once a contentUrl argument has been loaded, so that the detail response does not load the
   * page a second time.
   */
  private boolean hasContentUrl = false;
  private String contentUrl;
  private int contentType;
  /**
   * From the code_flag argument; only the value 0 records a page-enter event.
   */
  private int codeFlag;
  /**
   * Filled with the Referer entry in initView and sent with every loadUrl call here.
   */
  private Map headers = new HashMap<>();

  /**
   * Each call sends both the detail request and the timestamp request. It runs once from initData
   * and again each time the empty layout is tapped.
   */
  private void loadEntryDetail()
  {
    if (this.presenter == null) {
      this.presenter = new EntryDetailPresenter(getContext(), this);
    }
    EntryDetailParams detailParams = new EntryDetailParams();
    detailParams.setEntryId(this.entryId);
    this.presenter.requestEntryDetailResult(detailParams);
    this.presenter.requestVoteTimeStamp();
  }

  /**
   * Without a detail result this returns an empty PageInfoBeanEx, and onDestroy still records a
   * stay with it.
   */
  private PageInfoBean buildPageInfo()
  {
    PageInfoBeanEx pageInfoBean = new PageInfoBeanEx();
    if (this.entryDetail != null)
    {
      pageInfoBean.setContentType(this.contentType);
      pageInfoBean.setContentId(this.entryDetail.getId());
      pageInfoBean.setPubTime(this.entryDetail.getPublishTime());
      pageInfoBean.setUrl(this.entryDetail.getUrl());
      pageInfoBean.setTitle(this.entryDetail.getTitle());
      pageInfoBean.setParentId(AppConstants.lastTopicId);
      pageInfoBean.setModuleCode("");
      pageInfoBean.setGroupName(this.entryDetail.getCreator());
    }
    return pageInfoBean;
  }

  @Override
  protected void hideVideoView(View videoView)
  {
    // The WebView is hidden with INVISIBLE, not GONE. It keeps its layout while the video
    // container covers it, and it shows again when the video closes.
    this.mLayout.removeView(videoView);
    // Removing the video view and hiding its container brings the page back.
    this.mLayout.setVisibility(View.GONE);
    this.webView.setVisibility(View.VISIBLE);
  }

  @Override
  protected void showVideoView(View videoView)
  {
    this.mLayout.addView(videoView);
    this.mLayout.setVisibility(View.VISIBLE);
    this.webView.setVisibility(View.INVISIBLE);
  }

  @Subscribe(threadMode=ThreadMode.MAIN)
  public void onShowShareEvent(ShowShareEvent event)
  {
    // A null event is ignored and the button keeps its current visibility.
    if (event != null) {
      if (event.isShowShare()) {
        this.rightBtn.setVisibility(View.VISIBLE);
      } else {
        this.rightBtn.setVisibility(View.GONE);
      }
    }
  }

  @Override
  public int getContentView()
  {
    return R.layout.fragment_entry_detail;
  }

  @Override
  public void handleEntryDetailResult(EntryDetailResult data)
  {
    this.entryDetail = data;
    // Runs before the null check, so a null result with code_flag 0 still records an enter, with
    // empty page info.
    if (this.codeFlag == 0) {
      StatisticsUtils.recordPageEnter(buildPageInfo());
    }
    if (this.entryDetail == null)
    {
      this.emptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
      return;
    }
    this.emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
    // When contentUrl was loaded in initData, the page is already showing and only the share
    // button is updated.
    if (!this.hasContentUrl) {
      this.webView.loadUrl(data.getUrl(), this.headers);
    }
    // Only the value 1 shows the share button; any other value hides it.
    if (this.entryDetail.getIsShare() == 1) {
      this.rightBtn.setVisibility(View.VISIBLE);
    } else {
      this.rightBtn.setVisibility(View.GONE);
    }
  }

  @Override
  public void handleEntryTimeStamp(TimeStampResult data)
  {
    // If the bridge is not ready or the result is null, the timestamp is dropped.
    if ((this.jsBridge != null) && (data != null)) {
      this.jsBridge.setTimestamp(data.getTimestamp());
    }
  }

  @Override
  public void handleError(boolean isCache, String tag, int errorNo, String strMsg)
  {
    // Only errors tagged with the detail request show the no-data view with the message; errors
    // with any other tag leave the view unchanged.
    if (tag.equals(RequestEntryDetailLogic.class.getName())) {
      this.emptyView.setError(EmptyLayout.NODATA, strMsg);
    }
  }

  protected void initData()
  {
    this.dataLoaded = true;
    this.entryId = getArguments().getString("contentId");
    this.contentType = getArguments().getInt("contentType");
    this.codeFlag = getArguments().getInt("code_flag");
    // contentUrl is read and tested in one step; a missing or empty value shows the loading state
    // until the detail arrives.
    if (TextUtils.isEmpty(this.contentUrl = getArguments().getString("contentUrl"))) {
      this.emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
    } else {
      this.webView.loadUrl(this.contentUrl, this.headers);
      this.hasContentUrl = true;
      this.emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
    }
    // Tapping the empty layout repeats both requests.
    this.emptyView.setOnLayoutClickListener(view -> loadEntryDetail());
    loadEntryDetail();
  }

  @Override
  protected void initView()
  {
    ARouter.getInstance().inject(this);
    this.webView = this.rootView.findViewById(R.id.webView);
    this.appbar_layout.setBackgroundResource(R.drawable.ic_entry_header_bg);
    // Color 0 and alpha 0 make the web view's background fully transparent.
    this.webView.setBackgroundColor(0);
    this.webView.getBackground().setAlpha(0);
    // Every page load from this fragment sends this Referer.
    this.headers.put("Referer", "http://news.example");
    super.initView();

    this.leftBtn.setVisibility(View.VISIBLE);

    // initData runs last, after the views are bound and the base setup has run.
    initData();
  }

  @Override
  public void onDestroy()
  {
    super.onDestroy();
    PageInfoBean pageInfo = buildPageInfo();
    // The stay is recorded even when no detail ever arrived.
    StatisticsUtils.recordPageStay(pageInfo, 1.0D, this.enterTime);
    if (this.presenter != null) {
      this.presenter.stop();
    }
  }

  @Override
  public void onProgressChanged(int newProgress)
  {
    this.progressBar.setProgress(newProgress);
    // For example, progress 100 hides the bar and 40 shows it.
    this.progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
  }

  @Override
  public void onResume()
  {
    super.onResume();
    if ((this.webView != null) && (this.jsBridge != null))
    {
      // The event is only posted when both the logged-in user id and the entry user id from the JS
      // bridge are non-empty.
      boolean userIdNotEmpty = (!TextUtils.isEmpty(UserManager.getInstance().getUserId())) && (!TextUtils.isEmpty(this.jsBridge.getEntryUserId()));
      if (userIdNotEmpty) {
        EventBus.getDefault().post(new EntryUserIdEvent(this.jsBridge.getEntryUserId(), UserManager.getInstance().getUserId()));
      }
    }
  }

  @OnClick({6573, 7010})
  public void onViewClicked(View view)
  {
    int id = view.getId();
    // The left button steps back through the web view's history first and finishes the activity
    // only when there is none.
    if (id == R.id.left_btn) {
      if (this.webView.canGoBack()) {
        this.webView.goBack();
      } else {
        getActivity().finish();
      }
    } else if (id == R.id.right_btn) {
      ShareInfo shareInfo = ShareInfo.getShareInfo(this.entryDetail);
      ShareDialogManager.getInstance().showShare(getActivity(), shareInfo, false);
    }
  }

  @Override
  public void onWebViewPageFinished(WebView webView, String url)
  {
    // Hides the bar whatever progress was last reported.
    this.progressBar.setVisibility(View.GONE);
  }

  @Override
  public void setPresenter(EntryDetailWrapper.Presenter presenter)
  {
    this.presenter = presenter;
  }
}
