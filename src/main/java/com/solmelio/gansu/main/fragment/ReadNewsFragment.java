/*
 * Shows the digital newspaper: a web view displays one issue, and a three-column grid of issues
 * lets the user switch to another. The issue shown is held in the static lastPeriodBean, which is
 * set from the arguments, from the first entry of the presenter's last-period result, or from a
 * grid tap; updateUI() then loads its URL. The header has two modes, marked by whether the back
 * icon is visible. In reading mode the share icon shares the issue, and in picker mode the same
 * icon closes the grid. Header colours follow the theme or night mode, and speech is paused and
 * released with the lifecycle.
 */
package com.solmelio.gansu.main.fragment;

import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.common.util.ColorUtils;
import com.solmelio.gansu.common.util.NightModeHelper;
import com.solmelio.gansu.common.util.SpUtils;
import com.solmelio.gansu.common.util.SpeechManager;
import com.solmelio.gansu.core.adapter.BaseListAdapter;
import com.solmelio.gansu.core.base.BaseWebViewFragment;
import com.solmelio.gansu.core.utils.ShareDialogManager;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.model.events.EPaperEvent;
import com.solmelio.gansu.dao.model.others.ShareInfo;
import com.solmelio.gansu.dao.model.response.config.TopNavFont;
import com.solmelio.gansu.dao.model.response.paper.LastPeriodBean;
import com.solmelio.gansu.dao.model.response.paper.PaperLastPeriodResult;
import com.solmelio.gansu.dao.presenter.main.ReadNewsPaperPresenter;
import com.solmelio.gansu.dao.wrapper.main.ReadNewsPaperWrapper;
import com.solmelio.gansu.main.R;
import com.solmelio.gansu.main.R2;
import com.solmelio.gansu.main.adapter.LastPeriodAdapter;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 数字报
 */
@Route(path = "/main/paperFragment")
public class ReadNewsFragment extends BaseWebViewFragment implements ReadNewsPaperWrapper.View {

    @BindView(R2.id.iv_back)
    ImageView ivBack;
    @BindView(R2.id.iv_read_pic)
    ImageView ivReadPic;
    @BindView(R2.id.ll_change)
    LinearLayout llChange;
    @BindView(R2.id.tv_name)
    TextView tvName;
    @BindView(R2.id.iv_share)
    ImageView ivShare;
    @BindView(R2.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R2.id.rec_read)
    RecyclerView rec_read;

    /**
     * Set from the SHOW_LEFT_BACK argument; when true, the page shows a back arrow and a plain
     * header, otherwise it uses the themed navigation colours.
     */
    private boolean showLeftBack = false;

    private String pageTitle;//保存H5界面的标题

    private String currentUrl;

    /**
     * One-shot flag, consumed and reset in onWebViewPageFinished().
     */
    private boolean clearHistoryOnFinish;

    /**
     * Static, so the chosen issue outlives the instance and is reloaded in onResume() when
     * isSelected is set.
     */
    public static LastPeriodBean lastPeriodBean;
    private ArrayList<LastPeriodBean> paperList  = new ArrayList<>();
    public static boolean isSelected;
    LastPeriodAdapter adapter;

    private List<String> historyIds = new ArrayList<>();
    private ReadNewsPaperWrapper.Presenter presenter;

    @Override
    public int getContentView() {
        return R.layout.fragment_read_news;
    }

    @Override
    protected void initView() {
        webView = rootView.findViewById(R.id.webView);
        super.initView();
        isInitialized = true;
        initData();
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Empty titles are ignored, which keeps the last non-empty one.
                if (!TextUtils.isEmpty(title)) {
                    pageTitle = title;
                }
            }
        });

    }
    /**
     * 记录历史
     *
     * @param item 报纸期次
     */
    private void saveHistory(LastPeriodBean item) {
        // Move-to-front list in shared preferences: with [a, b, c] stored, choosing b saves [b, a,
        // c], and a new id is simply put first.
        historyIds = SpUtils.getStringList(getContext(), "HISTOTY_EPAPER");
        if (historyIds.contains(item.getId())) {
            historyIds.remove(item.getId());
        }
        historyIds.add(0, item.getId());
        SpUtils.putStringList(getContext(), "HISTOTY_EPAPER", historyIds);
    }
    private void applyNavBackground() {
        TopNavFont topNav = AppThemeInstance.getInstance().getAppTheme().getStyle().getTopNav();
        // Night mode takes priority over the configured navigation style.
        if (NightModeHelper.getInstance().isNightMode()) { //是否是暗黑主题
            //暗黑模式
            rlHead.setBackgroundColor(ContextCompat.getColor(context, R.color.color_common_bg));
        } else if (topNav != null) {
            // Type 1 is a solid colour, 2 a top-to-bottom gradient and 3 a left-to-right gradient
            // between the two configured colours; other types, or no nav config, leave the
            // background as it is.
            if (topNav.getNavBgColorType() == 1) {
                rlHead.setBackgroundColor(ColorUtils.parseColor(topNav.getNavBgColor()));
            } else if (topNav.getNavBgColorType() == 2) {
                GradientDrawable mGradientDrawable = ColorUtils.createGradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, topNav.getNavBgColor(), topNav.getNavBgColorTarget());
                rlHead.setBackground(mGradientDrawable);
            } else if (topNav.getNavBgColorType() == 3) {
                GradientDrawable mGradientDrawable = ColorUtils.createGradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, topNav.getNavBgColor(), topNav.getNavBgColorTarget());
                rlHead.setBackground(mGradientDrawable);
            }

        }
    }
    private void initData() {
        ARouter.getInstance().inject(this);
        lastPeriodBean = getArguments().getParcelable("LastPeriod");
        // paperList may stay null if the argument is absent; updateUI() and the change button
        // check for that.
        paperList = getArguments().getParcelableArrayList("paperList");
        // A main tab is handed no issue: it gets the last periods itself and shows the first.
        if (lastPeriodBean == null) {
            presenter = new ReadNewsPaperPresenter(getContext(), this);
            presenter.requestPaperLastPeriod();
        }
        // Three issues per row in the picker grid.
        GridLayoutManager gridLayoutManager=new GridLayoutManager(getContext(),3);
        adapter = new LastPeriodAdapter(getContext(),1);
        rec_read.setLayoutManager(gridLayoutManager);
        rec_read.setAdapter(adapter);
        adapter.addAll(paperList);
        adapter.setItemClickListener(new BaseListAdapter.ItemClickListener() {
            @Override
            public void itemClick(int position, Object object) {
                // A grid tap switches back to reading mode, loads the chosen issue, records it in
                // history and posts an EPaperEvent.
                webView.setVisibility(View.VISIBLE);

                rec_read.setVisibility(View.GONE);
                ivBack.setVisibility(View.VISIBLE);
                ivShare.setBackgroundResource(R.drawable.ic_share_black);
                ivReadPic.setVisibility(View.VISIBLE);
                lastPeriodBean = (LastPeriodBean) object;
                updateUI(lastPeriodBean);
                saveHistory(lastPeriodBean);
                EventBus.getDefault().post(new EPaperEvent());
            }
        });
        // With no issue in the arguments this does nothing until handlePaperLastPeriod() supplies
        // one.
        updateUI(lastPeriodBean);
        showLeftBack = getArguments().getBoolean("SHOW_LEFT_BACK",false);
        // When opened with a back arrow, the header uses the common background and dark icons;
        // otherwise it takes the theme colours with white icons.
        if (showLeftBack){
            ivBack.setVisibility(View.VISIBLE);
            rlHead.setBackgroundResource(R.color.color_common_bg);
            ivShare.setBackgroundResource(R.drawable.ic_share_black);
            tvName.setTextColor(NightModeHelper.getInstance().isNightMode() ? getResources().getColor(R.color.color_tit_22_dd) : getResources().getColor(R.color.color_22));
            ivReadPic.setImageResource(R.drawable.ic_read_top);
        }else {
            applyNavBackground();
            tvName.setTextColor(NightModeHelper.getInstance().isNightMode() ? getResources().getColor(R.color.color_tit_22_dd) : getResources().getColor(R.color.white));
            ivShare.setBackgroundResource(R.drawable.share_white_img);
            ivReadPic.setImageResource(R.drawable.ic_read_top_white);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is reset before reloading, so each time it is set causes one reload.
        if (isSelected) {
            isSelected = false;
            updateUI(lastPeriodBean);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reading aloud pauses when the page leaves the foreground; the speech engine is released
        // when the view is destroyed.
        SpeechManager.getInstance().pauseSpeaking();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        SpeechManager.getInstance().release();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.stop();
        }
    }

    @Override
    public void handlePaperLastPeriod(PaperLastPeriodResult result) {
        // The result is copied into a new list before it is added to the grid, and the list's
        // first entry is shown.
        paperList = new ArrayList<>(result.getList());
        adapter.addAll(paperList);
        // An empty result leaves the web view as it was.
        if (!paperList.isEmpty()) {
            lastPeriodBean = paperList.get(0);
            updateUI(lastPeriodBean);
        }
    }

    @Override
    public void setPresenter(ReadNewsPaperWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleError(boolean isSuccess, String requestLogic, int errorCode, String errorMsg) {
    }

    @Override
    public void onProgressChanged(int newProgress) {

    }

    @Override
    public void onWebViewPageFinished(WebView view, String url) {
        // History is cleared at most once per flagged load, since the flag resets after every
        // finished page.
        if (clearHistoryOnFinish) {
            view.clearHistory();
        }
        clearHistoryOnFinish = false;
        initFontSize();
    }

    public void updateUI(LastPeriodBean lastPeriodBean) {
        // A null issue changes nothing.
        if (lastPeriodBean!=null){
            // Without a list to pick from, the picker icon is hidden.
            if (paperList==null){
                ivReadPic.setVisibility(View.GONE);
            }
            if (TextUtils.isEmpty(lastPeriodBean.getName())) {
                llChange.setVisibility(View.GONE);
            } else {
                llChange.setVisibility(View.VISIBLE);
                tvName.setText(lastPeriodBean.getName());
            }
            webView.loadUrl(lastPeriodBean.getUrl(), true);
            // currentUrl follows every load, so it names the issue currently shown.
            currentUrl = lastPeriodBean.getUrl();
            ivShare.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public boolean onBackPressed() {
        // Speech pauses only when the base class consumed the back press.
        if (super.onBackPressed()) {
            SpeechManager.getInstance().pauseSpeaking();
            return true;
        } else {
            return false;
        }
    }

    @OnClick({R2.id.iv_back, R2.id.ll_change, R2.id.iv_share})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            getActivity().finish();

        } else if (id == R.id.ll_change) {
            // With no issue list there is nothing to pick, so the click is ignored.
            if (paperList==null){
                return;
            }
            // Switches to picker mode: the grid is shown, the web view hidden, the share icon
            // becomes a close icon and the back icon is hidden.
            webView.setVisibility(View.GONE);

            rec_read.setVisibility(View.VISIBLE);
            ivReadPic.setVisibility(View.GONE);

            ivShare.setBackgroundResource(R.drawable.ic_close_black);
            ivBack.setVisibility(View.GONE);
           tvName.setText("数字报");

        } else if (id == R.id.iv_share) {
            // A visible back icon means reading mode, so the icon shares; in picker mode it acts
            // as close.
            if (ivBack.getVisibility()==View.VISIBLE){
                ShareInfo info = new ShareInfo();
                info.setId(lastPeriodBean.getId());
                info.setType(998);
                // 依次读取页面标题、封面图和分享链接后再弹出分享
                webView.evaluateJavascript("javascript:document.title", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        // evaluateJavascript returns the value as a JSON string, so the first and
                        // last characters, the quotes, are cut: a quoted Title becomes Title.
                        info.setShareTitle(value.substring(1, value.length() - 1));
                        webView.evaluateJavascript("javascript:document.edition_img", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {
                                info.setCoverImg(value.substring(1, value.length() - 1));
                                webView.evaluateJavascript("javascript:document.list_url", new ValueCallback<String>() {
                                    @Override
                                    public void onReceiveValue(String value) {
                                        info.setShareUrl(value.substring(1, value.length() - 1));
                                        // The dialog opens only after the third value arrives, so
                                        // all three share fields are filled.
                                        ShareDialogManager.getInstance().showShare(getActivity(), info, false);
                                    }
                                });
                            }
                        });
                    }
                });
            }else  {
                // Close in picker mode: returns to the web view and the reading-mode icons.
                webView.setVisibility(View.VISIBLE);
                rec_read.setVisibility(View.GONE);
                ivShare.setBackgroundResource(R.drawable.ic_share_black);
                ivBack.setVisibility(View.VISIBLE);
                ivReadPic.setVisibility(View.VISIBLE);
            }

        }
    }
}
