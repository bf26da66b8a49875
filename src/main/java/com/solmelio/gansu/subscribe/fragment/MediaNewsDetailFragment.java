/*
 * Shows a media article in a web view loaded from the MediaBean URL in the fragment arguments. It
 * records the read through ReadRecordHelper and offers a draggable button that opens a
 * recommendation list built from the bean's related content and topics. When onClickVideo reports
 * a tapped video, one PdmiVideoPlayer is placed in a FrameLayout laid over the web view at the
 * reported position. While that video plays, onScrollChange moves the player between this overlay
 * and a floating CardView that the host activity hands in through transferView. transferView has
 * to run before any video tap, because floatCard is used without a null check; finished page loads
 * are passed on to the hosting MediaNewsDetailActivity.
 */
package com.solmelio.gansu.subscribe.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.luck.picture.lib.media.utils.AndroidUtil;
import com.luck.picture.lib.tools.ScreenUtils;
import com.solmelio.gansu.common.util.ToastUtils2;
import com.solmelio.gansu.core.CoreApplication;
import com.solmelio.gansu.core.base.BaseWebViewFragment;
import com.solmelio.gansu.core.base.JsBridge;
import com.solmelio.gansu.core.listener.VideoCallback;
import com.solmelio.gansu.core.utils.TouchUtils;
import com.solmelio.gansu.core.widget.X5WebView;
import com.solmelio.gansu.core.widget.media.PdmiVideoPlayer;
import com.solmelio.gansu.dao.model.others.VideoSingleBean;
import com.solmelio.gansu.dao.model.response.news.ArticleDetailResult;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;
import com.solmelio.gansu.subscribe.R;
import com.solmelio.gansu.subscribe.R2;
import com.solmelio.gansu.subscribe.activity.MediaNewsDetailActivity;
import com.tencent.smtt.sdk.WebView;

import java.util.ArrayList;

/**
 * 功能描述：新闻详情页
 */
@Route(path = "/subscribe/fragment/MediaNewsDetailFragment")
public class MediaNewsDetailFragment extends BaseWebViewFragment implements JsBridge.OnWebEventListener {
    @BindView(R2.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R2.id.btn_float)
    ImageView mFloatView;
    private String contentId;
    private MediaBean mediaBean;
    private ArticleDetailResult articleDetail;

    /**
     * Guards initFontSize so it runs only on the first finished page load of linkType 0 content.
     */
    private boolean fontSizeApplied;
    private FrameLayout videoContainer;
    private PdmiVideoPlayer videoPlayer;
    /**
     * Set when playback preparation starts and cleared on completion or close; onScrollChange does
     * nothing while it is false.
     */
    private boolean videoPlaying;
    /**
     * Vertical span of the inline video in pixels, converted from the dp values of the last tapped
     * video; onScrollChange compares scrollY against it.
     */
    private double videoTop;
    private double videoBottom;
    /**
     * Supplied by transferView; its first child has to be a RelativeLayout, because onScrollChange
     * adds the player into it.
     */
    private CardView floatCard;
    private VideoSingleBean videoBean;
    private final ReadRecordHelper helper = new ReadRecordHelper();

    /**
     * Refreshes the inline video span and sizes the card by orientation. A portrait video (height
     * greater than width) gets a card one third of the screen width wide and 16:9 tall; any other
     * video gets three fifths of the width at 9:16. For example, on a 1080 px screen a portrait
     * card is 360 by 640 px and a landscape card is 648 by 364 px.
     */
    private void updateCardSize() {
        videoTop = AndroidUtil.dp2px((int) videoBean.getY());
        videoBottom = AndroidUtil.dp2px((int) (videoBean.getY() + videoBean.getH()));
        RelativeLayout.LayoutParams cardLp = (RelativeLayout.LayoutParams) floatCard.getLayoutParams();
        if (videoBean.getH() > videoBean.getW()) {
            cardLp.width = ScreenUtils.getScreenWidth(requireActivity()) / 3;
            cardLp.height = cardLp.width * 16 / 9;
        } else {
            cardLp.width = ScreenUtils.getScreenWidth(requireActivity()) * 3 / 5;
            cardLp.height = cardLp.width * 9 / 16;
        }
        floatCard.setLayoutParams(cardLp);
    }

    private void loadPage() {
        webView.loadUrl(mediaBean.getUrl());
    }

    /**
     * Returns how much of the page has been read: the bottom edge of the visible area divided by
     * the total scroll range. It returns 1 once that edge reaches the range, or when there is no
     * web view. For example, offset 500 plus height 1000 over range 3000 gives 0.5.
     */
    public double getScrollProp() {
        if (webView != null) {
            long computeVerticalScrollOffset = webView.computeVerticalScrollOffset() + getWebViewHeight();
            long computeVerticalScrollRangge = webView.computeVerticalScrollRange();
            if (computeVerticalScrollRangge - computeVerticalScrollOffset > 0) {
                return (float) computeVerticalScrollOffset / (float) computeVerticalScrollRangge;
            }
        }
        return 1;
    }

    /**
     * Clamped to at least 1 pixel; webView must already be set.
     */
    public int getWebViewHeight() {
        return Math.max(webView.getMeasuredHeight(), 1);
    }

    /**
     * Creates the fragment through ARouter and stores the content id, a "cId" string and the media
     * bean as arguments; initView reads contentId and media_bean back.
     */
    public static MediaNewsDetailFragment newInstance(String contentId, String id, MediaBean bean) {
        return (MediaNewsDetailFragment) ARouter.getInstance().build("/subscribe/fragment/MediaNewsDetailFragment")
                .withString("contentId", contentId)
                .withString("cId", id)
                .withParcelable("media_bean", bean)
                .navigation();
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_media_news_detail;
    }

    @Override
    protected void initView() {
        webView = rootView.findViewById(R.id.webView);
        // Colour 0 is fully transparent ARGB, and the background alpha is also cleared, so
        // whatever lies behind the web view shows through.
        webView.setBackgroundColor(0);
        webView.getBackground().setAlpha(0);
        super.initView();
        activity = getActivity();
        helper.attach(this);
        contentId = getArguments().getString("contentId");
        mediaBean = getArguments().getParcelable("media_bean");
        // Without a media bean, no record is written and no page is loaded.
        if (mediaBean == null) {
            return;
        }

        //把媒体端的评论赞分享推荐转移到当前页面
        articleDetail = new ArticleDetailResult();
        articleDetail.setRelateNews(mediaBean.getRelatedContentList());
        articleDetail.setRelateTopic(mediaBean.getRelatedTopicList());
        // The linkType 0 case is passed to setNewPaperReset here and also hides the floating
        // button below.
        setNewPaperReset(mediaBean.getLinkType() == 0);
        // Null lists are swapped for empty ones, so the size check and the recommendation screen
        // always receive lists.
        if (articleDetail.getRelateNews() == null) {
            articleDetail.setRelateNews(new ArrayList<>());
        }
        if (articleDetail.getRelateTopic() == null) {
            articleDetail.setRelateTopic(new ArrayList<>());
        }
        // When both lists are empty, the button keeps the visibility set in the layout.
        if (articleDetail.getRelateNews().size() > 0 || articleDetail.getRelateTopic().size() > 0) {
            mFloatView.setVisibility(mediaBean.getLinkType() == 0 ? View.GONE : View.VISIBLE);

        }
        // The callback opens the recommendation list with the content id and the assembled
        // related-content result.
        TouchUtils.makeDraggable(mFloatView, view -> {
            ARouter.getInstance().
                    build("/subscribe/webDetailRecommendList")
                    .withString("contentId", contentId)
                    .withParcelable("result", articleDetail)
                    .navigation();
        });
        if (helper != null) {
            // The read record uses a NewsItemBean carrying only type and id. For content type 11
            // it also gets a reduced MediaBean with cover, id, type and title.
            NewsItemBean bean = new NewsItemBean();
            bean.setContentType(mediaBean.getContentType());
            bean.setId(mediaBean.getId());
            if (bean.getContentType() == 11) {
                MediaBean bean1 = new MediaBean();
                bean1.setCoverImg_s(mediaBean.getCoverImg_s());
                bean1.setId(mediaBean.getId());
                bean1.setContentType(mediaBean.getContentType());
                bean1.setTitle(mediaBean.getTitle());
                bean.setMediaBean(bean1);
            }
            helper.recordContent(bean);
            helper.recordSite(mediaBean.getSiteId());
        }
        loadPage();
    }

    /**
     * Steps back through the web history first and finishes the host activity only when there is
     * none; the press is reported as consumed in both cases.
     */
    @Override
    public boolean onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            getActivity().finish();
        }
        return true;
    }

    /**
     * Sizes the container from the tapped video. When both sides are given, they are used as they
     * are. With height only, the width is 16:9 and the container shifts left by half its width if
     * the left margin exceeds that half. With width only, the height is 9:16. With neither, the
     * method returns without playing. Example at density 3: a height of 180 dp gives 540 px tall
     * and 960 px wide, and a 600 px left margin becomes 120 px.
     */
    @Override
    public void onClickVideo(VideoSingleBean videoSingleBean) {
        this.videoBean = videoSingleBean;
        Context context = getContext();
        //第一次点击视频需要添加容器
        if (videoContainer == null) {
            videoContainer = new FrameLayout(requireActivity());
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            lp = new FrameLayout.LayoutParams(lp);
            lp.topMargin = AndroidUtil.dp2px((int) videoSingleBean.getY());
            lp.leftMargin = AndroidUtil.dp2px((int) videoSingleBean.getX());
            if (videoSingleBean.getW() != 0 && videoSingleBean.getH() != 0) {
                lp.height = AndroidUtil.dp2px((int) videoSingleBean.getH());
                lp.width = AndroidUtil.dp2px((int) videoSingleBean.getW());
            } else if (videoSingleBean.getW() == 0 && videoSingleBean.getH() != 0) {
                lp.height = AndroidUtil.dp2px((int) videoSingleBean.getH());
                lp.width = lp.height * 16 / 9;
                //如果容器宽度不够的情况下将容器往左移一半
                if (lp.leftMargin > lp.width / 2) {
                    lp.leftMargin = lp.leftMargin - lp.width / 2;
                }
            } else if (videoSingleBean.getW() != 0 && videoSingleBean.getH() == 0) {
                lp.width = AndroidUtil.dp2px((int) videoSingleBean.getW());
                lp.height = lp.width * 9 / 16;
            } else {
                // The new container was never added, so the field is cleared and the next tap
                // builds it again.
                videoContainer = null;
                return;
            }
            webView.addView(videoContainer, lp);
        } else {

            // On later taps the floating card is hidden first, since the player is put back inline
            // below.
            floatCard.setVisibility(View.GONE);
            FrameLayout.LayoutParams flp = (FrameLayout.LayoutParams) videoContainer.getLayoutParams();
            flp.topMargin = AndroidUtil.dp2px((int) videoSingleBean.getY());
            flp.leftMargin = AndroidUtil.dp2px((int) videoSingleBean.getX());
            if (videoSingleBean.getW() != 0 && videoSingleBean.getH() != 0) {
                flp.height = AndroidUtil.dp2px((int) videoSingleBean.getH());
                flp.width = AndroidUtil.dp2px((int) videoSingleBean.getW());
            } else if (videoSingleBean.getW() == 0 && videoSingleBean.getH() != 0) {
                flp.height = AndroidUtil.dp2px((int) videoSingleBean.getH());
                flp.width = flp.height * 16 / 9;
                if (flp.leftMargin > flp.width / 2) {
                    flp.leftMargin = flp.leftMargin - flp.width / 2;
                }
            } else if (videoSingleBean.getW() != 0 && videoSingleBean.getH() == 0) {
                flp.width = AndroidUtil.dp2px((int) videoSingleBean.getW());
                flp.height = flp.width * 9 / 16;
            } else {
                return;
            }
            videoContainer.setLayoutParams(flp);
        }
        //视频播放器只需要单例
        if (videoPlayer == null) {
            videoPlayer = new PdmiVideoPlayer(context);
        } else {
            // The existing player is released before it is set up again for the new video.
            videoPlayer.release();
        }

        // Needs floatCard to be present, because the card is resized for the new video's
        // orientation.
        updateCardSize();

        // A view can have only one parent, so the player is detached from the inline container or
        // the card before it is re-added.
        if (videoPlayer.getParent() != null) {
            ((ViewGroup) videoPlayer.getParent()).removeView(videoPlayer);
        }
        //视频播放器需要每次重新添加到容器中
        FrameLayout.LayoutParams lp1 = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        videoContainer.addView(videoPlayer, lp1);
        //视频播放器初始化
        String url = videoSingleBean.getUrl();
        // With an empty URL the player stays in the container without being set up, and
        // videoPlaying stays unchanged.
        if (TextUtils.isEmpty(url)) {
            ToastUtils2.showShort(R.string.invalid_video_url);
            return;
        }
        videoPlayer.setShowSmall(false);
        videoPlayer.loadCover(videoSingleBean.getPoster(), R.drawable.vc_image_loading_3_2);
        videoPlayer.setUpLazy(url, true, null, null, null);
        videoPlayer.getBackButton().setVisibility(View.GONE);
        videoPlayer.getFullscreenButton().setOnClickListener(v -> {
            videoPlayer.startWindowFullscreen(context, false, true);
        });
        videoPlayer.setAutoFullWithSize(true);
        videoPlayer.setShowPauseCover(true);
        videoPlayer.setReleaseWhenLossAudio(false);
        videoPlayer.setShowFullAnimation(true); // 使用过度动画
        videoPlayer.setIsTouchWiget(false);
        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        videoPlayer.showTitleWidgets(); //竖屏下显示控制栏
        videoPlayer.showFullscreenButton(); //竖屏下显示全屏按钮
        videoPlayer.setShowLoop(true);
        videoPlayer.findViewById(R.id.bottom_progressbar).setVisibility(View.VISIBLE);
        videoPlayer.getIvVoice().setVisibility(View.VISIBLE);
        // When the URL equals the value CoreApplication holds as its content id, playback resumes
        // from the position stored there.
        if (url.equals(CoreApplication.instance().getContentId())) {
            videoPlayer.seekTo(CoreApplication.instance().getCurrentPosition());
        }

        // Completion hides the card, releases the player and clears the flag so scrolling stops
        // moving it; preparation sets the flag that turns scroll tracking on.
        videoPlayer.setVideoAllCallBack(new VideoCallback() {
            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
                if (floatCard.getVisibility() == View.VISIBLE) {
                    floatCard.setVisibility(View.GONE);
                }
                videoPlayer.release();
                videoPlaying = false;
            }

            @Override
            public void onStartPrepared(String url, Object... objects) {
                super.onStartPrepared(url, objects);
                videoPlaying = true;
            }
        });
        videoPlayer.startPlayLogic();
    }

    @Override
    public boolean isWebStyle() {
        return false;
    }

    @Override
    public void onProgressChanged(int newProgress) {
        if (progressBar != null) {
            progressBar.setProgress(newProgress);
            // The bar stays visible while loading and hides once progress reaches 100.
            progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * The video counts as on screen when scrollY > videoTop - visibleHeight and scrollY <
     * videoBottom. For example, with videoTop 1500, videoBottom 2100 and visibleHeight 1000, a
     * scrollY from 501 to 2099 keeps it inline, and a value outside that range floats it. The
     * card's visibility acts as the state, so each move happens once per crossing.
     */
    public void onScrollChange(int scrollY, int visibleHeight) {
        //更新小视频的位置或移除或添加
        if (videoPlaying) {
            if (scrollY > (videoTop - visibleHeight) &&
                    scrollY < videoBottom) {
                //满足要求，隐藏浮动友情提示
                //显示详情并添加到详情中
                if (floatCard.getVisibility() == View.VISIBLE) {
                    // Back in range while the card is showing: the full controls are restored and
                    // the player returns to the inline container.
                    FrameLayout.LayoutParams lp1 = new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    if (videoPlayer.getParent() != null) {
                        ((ViewGroup) videoPlayer.getParent()).removeView(videoPlayer);
                    }
                    videoPlayer.showFullscreenButton();//竖屏下显示全屏按钮
                    videoPlayer.findViewById(R.id.bottom_progressbar).setVisibility(View.VISIBLE);
                    videoPlayer.getIvVoice().setVisibility(View.VISIBLE);
                    videoPlayer.showTitleWidgets();
                    videoContainer.addView(videoPlayer, lp1);
                    floatCard.setVisibility(View.GONE);
                }
            } else {
                if (floatCard.getVisibility() != View.VISIBLE) {
                    if (videoPlayer.getParent() != null) {
                        ((ViewGroup) videoPlayer.getParent()).removeView(videoPlayer);
                    }
                    // Out of range while the card is hidden: the player is inserted at index 0 of
                    // the card's inner RelativeLayout, sized to the card and centred, so the
                    // card's later children are drawn above it.
                    RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    lp1.width = floatCard.getLayoutParams().width;
                    lp1.height = floatCard.getLayoutParams().height;
                    lp1.addRule(RelativeLayout.CENTER_IN_PARENT);
                    ((RelativeLayout) floatCard.getChildAt(0)).addView(videoPlayer, 0, lp1);
                    //小屏下隐藏全屏按钮,进行功能收缩
                    videoPlayer.hideFullscreenButton();
                    videoPlayer.findViewById(R.id.bottom_progressbar).setVisibility(View.GONE);
                    videoPlayer.getIvVoice().setVisibility(View.GONE);
                    videoPlayer.hideTitleWidgets();
                    floatCard.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Returns early when detached. For linkType 0 content it applies the font size once and, after
     * 500 ms, sets the width to the screen width and grows the height to the measured content
     * height, never shrinking it. The host activity is then notified, and it must be a
     * MediaNewsDetailActivity.
     */
    @Override
    public void onWebViewPageFinished(WebView webView, String url) {
        if (getActivity() == null) {
            return;
        }
        progressBar.setVisibility(View.GONE);
        //此处保证内容区域完全显示
        if (mediaBean != null && mediaBean.getLinkType() == 0) {
            if (webView == null) return;
            if (!fontSizeApplied) {
                fontSizeApplied = true;
                initFontSize();
            }
            webView.postDelayed(() -> {
                if (webView == null || getActivity() == null) return;
                // Both specs of 0 are UNSPECIFIED, so the measured height reflects the full
                // content.
                webView.measure(0, 0);
                ViewGroup.LayoutParams lp = webView.getLayoutParams();
                lp.width = getActivity().getResources().getDisplayMetrics().widthPixels;
                lp.height = webView.getMeasuredHeight() > lp.height ? webView.getMeasuredHeight() : lp.height;
                webView.setLayoutParams(lp);
            }, 500);

        }
        ((MediaNewsDetailActivity) activity).onWebViewPageFinished();
    }


    /**
     * Takes the floating card and its close button from the host. Closing hides the card, releases
     * the player and clears videoPlaying.
     */
    public void transferView(CardView floatCard, ImageView ivClose) {
        this.floatCard = floatCard;
        ivClose.setOnClickListener(closeV -> {
            this.floatCard.setVisibility(View.GONE);
            videoPlayer.release();
            videoPlaying = false;
        });
    }
}
