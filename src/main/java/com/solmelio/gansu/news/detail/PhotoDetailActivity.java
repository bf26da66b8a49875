/*
 * Shows a swipeable photo gallery whose pages come either from a comma-separated URL string in the
 * launch intent or from an article's picture list fetched by article id, with a bottom bar for
 * collect, praise, comment and share. initData injects the extras, builds request parameters,
 * starts the fetch, builds any URL pages and wires the bar and comment presenter. The presenter's
 * results return through the DetailWrapper.View handle methods, which set articleDetail and update
 * the bar. The fragments, picUrls, pictures and photoIndex fields are shared by both page sources,
 * the page listener and the save button. onNewIntent clears this state and reruns initData.
 */
package com.solmelio.gansu.news.detail;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.util.CenteredImageSpan;
import com.solmelio.gansu.common.util.DensityUtils2;
import com.solmelio.gansu.common.util.GlideImageLoader;
import com.solmelio.gansu.common.util.ImageUtils;
import com.solmelio.gansu.common.util.ToastUtils2;
import com.solmelio.gansu.common.widget.CommonDialogFragment;
import com.solmelio.gansu.core.adapter.FragmentTabAdapter;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.core.utils.PageInfoBeanEx;
import com.solmelio.gansu.core.utils.ShareDialogManager;
import com.solmelio.gansu.core.utils.StatisticsUtils;
import com.solmelio.gansu.core.utils.presenter.CommentPresenter;
import com.solmelio.gansu.core.widget.BottomBar;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.logic.news.AddCollectLogic;
import com.solmelio.gansu.dao.logic.news.CancelCollectLogic;
import com.solmelio.gansu.dao.logic.news.NewsAddPraiseLogic;
import com.solmelio.gansu.dao.logic.news.NewsCancelPraiseLogic;
import com.solmelio.gansu.dao.logic.news.RequestNewsDetailLogic;
import com.solmelio.gansu.dao.model.events.AddCollectionEvent;
import com.solmelio.gansu.dao.model.events.AddIntegralEvent;
import com.solmelio.gansu.dao.model.events.CancelCollectionEvent;
import com.solmelio.gansu.dao.model.events.PhotoClickEvent;
import com.solmelio.gansu.dao.model.gsStat.BuryPointParams;
import com.solmelio.gansu.dao.model.others.ShareInfo;
import com.solmelio.gansu.dao.model.params.news.AddCollectParams;
import com.solmelio.gansu.dao.model.params.news.AddCommentParams;
import com.solmelio.gansu.dao.model.params.news.CancelCollectParams;
import com.solmelio.gansu.dao.model.params.news.NewsAddPraiseParams;
import com.solmelio.gansu.dao.model.params.news.NewsDetailParams;
import com.solmelio.gansu.dao.model.response.news.ArticleDetailResult;
import com.solmelio.gansu.dao.model.response.news.CommentActionBean;
import com.solmelio.gansu.dao.model.response.news.CommentBean;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.news.NewsDetailResult;
import com.solmelio.gansu.dao.model.response.news.NewsPraiseBean;
import com.solmelio.gansu.dao.model.response.news.PictureBean;
import com.solmelio.gansu.dao.presenter.news.NewsDetailPresenter;
import com.solmelio.gansu.dao.wrapper.news.DetailWrapper;
import com.solmelio.gansu.news.R;
import com.solmelio.gansu.news.R2;
import com.solmelio.gansu.news.widget.PhotoBottomLayout;
import com.solmelio.gansu.news.widget.ViewPagerFixed;
import com.solmelio.module_uar.bean.param.PageInfoBean;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Opened through ARouter at this path; the Autowired fields below are filled from the intent when
 * initData calls inject.
 */
@Route(path = "/news/photoDetail")
public class PhotoDetailActivity extends BaseActivity<NewsDetailPresenter> implements DetailWrapper.View {
    /**
     * Holds the last submitted comment so the sensitive-word dialog can resend the same reply id
     * and text.
     */
    private AddCommentParams commentParams;


    @BindView(R2.id.left_btn)
    ImageButton leftBtn;
    /**
     * 新闻操作栏
     */
    @BindView(R2.id.bottom_bar)
    BottomBar mBottomBar;

    /**
     * 底部控件
     */
    @BindView(R2.id.bottom_container)
    PhotoBottomLayout bottomContainer;

    /**
     * Article id from "mArticleId"; when it is non-empty the gallery is fetched from the server,
     * and the save button reads from pictures instead of picUrls.
     */
    @Autowired(name = "mArticleId")
    String articleId;
    /**
     * Compared with PHOTO_DETAIL in onEvent; any other value means photo taps leave the comment
     * panel alone.
     */
    @Autowired(name = "mPhotoType")
    int photoType;
    /**
     * 添加收藏参数
     */
    private AddCollectParams addCollectParams;

    /**
     * 取消收藏参数
     */
    private CancelCollectParams cancelCollectParams;

    /**
     * 实体对象
     */
    ArticleDetailResult articleDetail;

    /**
     * Comment number shown on the bar, seeded from the fetched article and raised by one for each
     * accepted comment on an article that is not shielded.
     */
    private int commentCount;

    /**
     * 新闻评论
     */
    private CommentPresenter commentSubmitter;

    @BindView(R2.id.tv_num)
    TextView tvNum;//页码显示

    @BindView(R2.id.right_btn)
    ImageView right_btn;//分享

    @BindView(R2.id.tv_save)
    TextView tvSavePic;//保存到本地

    /**
     * 点赞参数
     */
    private NewsAddPraiseParams addPraiseParams;
    /**
     * 传递的图片地址拼接
     */
    @Autowired(name = "picString")
    String picString;
    /**
     * When false, the page number is not updated on swipe and the save button is shown instead.
     */
    @Autowired(name = "isBottomNumShow")
    boolean showBottomNum;//是否显示页码
    /**
     * Pager pages, one per image, filled by setupPhotoFragments or loadPictureFragments; its size
     * is the total in the page label.
     */
    private List<Fragment> fragments = new ArrayList<>();
    ArrayList<String> picUrls = new ArrayList<>();
    /**
     * Server picture list; handleNewsDetailResult replaces it and may set it to null, which is why
     * readers check for null.
     */
    List<PictureBean> pictures = new ArrayList<>();
    /**
     * Current page, updated on each page selection and used by the save button to pick the image.
     */
    @Autowired(name = "photo_index")
    int photoIndex;
    @BindView(R2.id.viewpager)
    ViewPagerFixed viewpager;
    @BindView(R2.id.ll_detail_comment)
    RelativeLayout ll_detail_comment;
    @BindView(R2.id.aniView)
    LottieAnimationView lottieAnimationView;

    /**
     * The open sensitive-word dialog, kept so a new one can dismiss the old one and the button
     * listeners can close it.
     */
    private CommonDialogFragment dialog;

    /**
     * Values for photoType; only PHOTO_DETAIL is acted on in this class.
     */
    public static final int PHOTO_DETAIL = 1;
    public static final int PHOTO_ONLY_SHOW = 2;


    /**
     * 切换点赞显示
     */
    private void togglePraise(int type) {
        boolean isPraise;
        // The argument is the bar's current state: 1 means already praised, so the praise is
        // cancelled; any other value adds it, plays the animation and posts the integral event.
        // The tracking call gets the new state.
        if (type == 1) {
            mPresenter.cancelPraise(addPraiseParams);
            isPraise = false;
        } else {
            mPresenter.addPraise(addPraiseParams);
            isPraise = true;
            lottieAnimationView.setVisibility(View.VISIBLE);
            lottieAnimationView.playAnimation();
            EventBus.getDefault().post(new AddIntegralEvent(articleDetail.getId(), 0, 2));
        }
        StatisticsUtils.trackPraise(isPraise, buildPageInfo(articleDetail));
    }

    /**
     * 提交评论
     */
    private void submitComment(String replyId, String newsContent, boolean forcePublish) {
        // Three outcomes: no user id opens one-key login, a user id without a login asks for a
        // phone binding, and only a logged-in user with non-empty text submits.
        if (UserManager.getInstance().hasUserId()) {
            if (UserManager.getInstance().isLoggedIn()) {
                if (TextUtils.isEmpty(newsContent)) {
                    ToastUtils2.showToast(getString(R.string.comment_empty_prompt));
                } else {
                    // Built fresh from the arguments on each submit; a resend from the dialog
                    // passes the stored reply id and text back through here.
                    commentParams = new AddCommentParams();
                    commentParams.setTxt(newsContent);
                    commentParams.setContentId(articleDetail.getId());
                    commentParams.setReplyId(replyId);
                    commentParams.setForcePublish(forcePublish);
                    commentSubmitter.addComment(commentParams);
                    StatisticsUtils.trackComment(buildPageInfo(articleDetail));
                }
            } else {
                ToastUtils2.showToast("请绑定手机号");
            }
        } else {
            AppRouter.startOneKeyLogin();//跳转到一键登录页面.
        }
    }

    /**
     * 阅读红包计时，5秒后上报阅读埋点
     */
    Disposable countdownTimer;

    private void scheduleReadRewardReport() {
        String signId = getIntent().getStringExtra("signId");
        // The timer starts only for launches carrying a non-empty "signId" extra.
        if (!TextUtils.isEmpty(signId)) {
            // One-shot five-second timer observed on the main thread, so the toast and presenter
            // call run on the UI thread; onDestroy and onNewIntent dispose it if the page goes
            // away first.
            countdownTimer = Flowable.timer(5L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                ToastUtils2.showToast("阅读红包完成");
                BuryPointParams buryPointParams = new BuryPointParams();
                buryPointParams.setSignId(signId);
                buryPointParams.setArticleId(articleId);
                mPresenter.buryPoint(buryPointParams);
                // The timer emits once, so disposing here only releases the subscription; the
                // field keeps the disposed handle.
                countdownTimer.dispose();
            });
        }
    }

    /**
     * 构建页面的埋点信息
     */
    private PageInfoBean buildPageInfo(ArticleDetailResult articleDetailResult) {
        PageInfoBeanEx pageInfoBeanEx = new PageInfoBeanEx();
        // A null article, as before the detail arrives, yields an empty bean, so tracking calls
        // made early still get an object.
        if (articleDetailResult != null) {
            pageInfoBeanEx.setContentType(articleDetailResult.getContentType());
            pageInfoBeanEx.setContentId(articleDetailResult.getId());
            pageInfoBeanEx.setTitle(articleDetailResult.getTitle());
            pageInfoBeanEx.setUrl(articleDetailResult.getUrl());
            pageInfoBeanEx.setPubTime(articleDetailResult.getPublishTime());
            pageInfoBeanEx.setChannelId(articleDetailResult.getChannelId());
            pageInfoBeanEx.setTally(articleDetailResult.getTally());
            pageInfoBeanEx.setAuthor(articleDetailResult.getAuthor());
        }
        return pageInfoBeanEx;
    }


    /**
     * 新闻评论页面
     */
    private void openCommentList() {
        CommentActionBean commentActionBean = new CommentActionBean();
        commentActionBean.setArticleDetailResult(articleDetail);
        // articleDetail is assigned only in handleNewsDetailResult, so this needs the detail to
        // have loaded.
        commentActionBean.setCommentTotal(articleDetail.getCommentCount());

        AppRouter.openNewsComments(commentActionBean, mActivity, buildPageInfo(articleDetail));
    }


    /**
     * 初始化添加收藏参数
     */
    private void initParams() {
        // All three parameter objects capture articleId at this point, so this must run after the
        // inject call in initData.
        addCollectParams = new AddCollectParams();
        addCollectParams.setContentId(articleId);

        cancelCollectParams = new CancelCollectParams();
        cancelCollectParams.setContentIds(articleId);

        addPraiseParams = new NewsAddPraiseParams();
        addPraiseParams.setId(articleId);
    }


    /**
     * 请求新闻
     */
    private void requestNewsDetail() {
        NewsDetailParams newsParams = new NewsDetailParams();
        newsParams.setId(articleId);
        newsParams.setContentType(2);
        // For this path the pages are built in handleNewsDetailResult, not here.
        mPresenter.requestNewsDetailResult(newsParams);
    }


    /**
     * 保存图片
     */
    private void savePicture(String imagePath) {
        // Loads the image as a Bitmap, and the save happens only when the load delivers the
        // resource, which can be after this method returns.
        GlideImageLoader.displayAs(Bitmap.class, GlideImageLoader.MODE_PLAIN, this, imagePath, new SimpleTarget<Bitmap>() {
            /**
             * 保存单个图片
             */
            @Override
            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                ImageUtils.saveBitmap(PhotoDetailActivity.this, bitmap);
            }
        });
    }

    /**
     * 显示页码和图片介绍
     */
    private void updatePageInfo(int position) {
        // Example: position 2 with five pages gives "3/5".
        String pictureNumber = (position + 1) + "/" + fragments.size();
        if (articleDetail.getIsAiGenerated() == 1) {
            // For AI-generated content the label starts with a placeholder "/" that the image span
            // replaces, so the view shows the AI badge, a space, then "3/5"; this update is posted
            // to the view's message queue.
            tvNum.post(() -> {
                SpannableStringBuilder spannable = new SpannableStringBuilder("/");
                spannable.append(" " + pictureNumber);
                Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.ic_photp_ai);
                drawable.setBounds(0, 0, DensityUtils2.dpToPx(45.0F), DensityUtils2.dpToPx(19.0F));
                CenteredImageSpan imageSpan = new CenteredImageSpan(drawable, 1);
                // The span covers only index 0, the placeholder character, and the drawable's
                // bounds size it at 45 by 19 dp.
                spannable.setSpan(imageSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tvNum.setText(spannable);
            });
        } else {
            tvNum.setText(pictureNumber);
        }
        if (pictures != null) {
            // The bottom layout gets the label followed by the picture's title, its description
            // and the AI flag, with the picture looked up by position in pictures.
            bottomContainer.setContent(pictureNumber + " " + pictures.get(position).getTitle(), pictures.get(position).getDescription(), articleDetail.getIsAiGenerated() == 1);
        }
    }

    /**
     * 显示页码
     */
    private void updatePageNumber(int position) {
        // Same label as updatePageInfo without the badge or caption; used for pages that come from
        // picUrls.
        String pictureNumber = (position + 1) + "/" + fragments.size();
        tvNum.setText(pictureNumber);
    }

    private void showSensitiveWordDialog() {
        // Dismissing the previous dialog first keeps at most one on screen.
        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = new CommonDialogFragment
                .Builder()
                .setLayoutRes(R.layout.pop_confirm_title)
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .setViewBinder(v -> {
                    TextView tv_title = v.findViewById(R.id.tv_title);
                    tv_title.setVisibility(View.GONE);
                    TextView tv_content = v.findViewById(R.id.tv_content);
                    tv_content.setText("发言需谨慎，您的评论含有敏感词");
                    TextView tv_left = v.findViewById(R.id.tv_left);
                    tv_left.setText("发布");
                    // Publish resends the stored comment with forcePublish true; the edit button
                    // only closes the dialog.
                    tv_left.setOnClickListener(v1 -> {
                        submitComment(commentParams.getReplyId(), commentParams.getTxt(), true);
                        dialog.dismiss();
                    });
                    TextView tv_right = v.findViewById(R.id.tv_right);
                    tv_right.setText("修改");
                    tv_right.setOnClickListener(v1 -> dialog.dismiss());
                });
        dialog.show(getSupportFragmentManager());
    }

    private void setupPhotoFragments() {
        // In URL-only mode the comment panel is hidden and the page number is shown.
        ll_detail_comment.setVisibility(View.GONE);
        tvNum.setVisibility(View.VISIBLE);
        for (String url : picUrls) {
            Bundle bundle = new Bundle();
            bundle.putString("photo_detail_imgsrc", url);
            // Each page is a routed fragment that receives its image URL under
            // "photo_detail_imgsrc".
            Fragment photoDetailFragment = (Fragment) ARouter.getInstance().build("/news/PhotoDetailFragment").with(bundle).navigation();
            fragments.add(photoDetailFragment);
        }
        initViewPager();
        // The requested index is applied only when it is inside the list; for example, index 3
        // with three URLs leaves the pager at page 0.
        if (photoIndex >= 0 && photoIndex < picUrls.size()) {
            viewpager.setCurrentItem(photoIndex);
        }
        // When the page number is not shown, the save button is shown instead.
        if (showBottomNum) {
            updatePageNumber(photoIndex);
        } else {
            tvSavePic.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 监听滑动切换
     */
    private void initViewPager() {
        // The adapter reads the same fragments list, so the list must be filled before this call.
        FragmentTabAdapter adapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments);
        viewpager.setAdapter(adapter);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPx) {
            }

            @Override
            public void onPageSelected(int position) {
                // photoIndex follows the visible page so that tv_save saves the photo being shown.
                photoIndex = position;
                // Server pages get the label and caption; URL pages get only the label, and only
                // when showBottomNum is set.
                if (pictures != null && pictures.size() > 0) {
                    updatePageInfo(position);
                }
                if (picUrls != null && picUrls.size() > 0) {
                    if (showBottomNum) {//未传底部状态隐藏
                        updatePageNumber(position);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void loadPictureFragments() {
        for (PictureBean element : pictures) {
            Bundle bundle = new Bundle();
            // Same routed fragment as the URL path, fed with each picture's image path.
            bundle.putString("photo_detail_imgsrc", element.getImgPath());
            Fragment photoDetailFragment = (Fragment) ARouter.getInstance().build("/news/PhotoDetailFragment").with(bundle).navigation();
            fragments.add(photoDetailFragment);
        }
        // The first page's label and caption are set here, since the listener runs only on page
        // changes.
        updatePageInfo(0);
    }

    private void animateCommentPanel(final int j, float start, float end) {
        // Fades alpha between the given values over 100 ms; visibility changes only when the
        // animation ends.
        ObjectAnimator animator = ObjectAnimator.ofFloat(ll_detail_comment, "alpha", start, end).setDuration(100);
        animator.addListener(new android.animation.Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(android.animation.Animator animation) {
            }

            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                if (ll_detail_comment != null) {
                    // A visible panel hides the page number and save button, and a hidden one
                    // shows both again, so the panel and the photo controls take turns.
                    ll_detail_comment.setVisibility(j);
                    if (ll_detail_comment.getVisibility() == View.VISIBLE) {
                        tvNum.setVisibility(View.GONE);
                        tvSavePic.setVisibility(View.GONE);
                    } else {
                        tvNum.setVisibility(View.VISIBLE);
                        tvSavePic.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onAnimationCancel(android.animation.Animator animation) {
            }

            @Override
            public void onAnimationRepeat(android.animation.Animator animation) {
            }
        });
        animator.start();
    }

    /**
     * 处理添加收藏返回数据
     */
    @Override
    public void handleAddCollect(CommonResponse response) {
        // 1 marks the article as collected on the bar; handleCancelCollect sets 0.
        mBottomBar.setIsCollect(1);//收藏
        ToastUtils2.showToast(getString(R.string.coll_success));

        // 发送添加收藏成功事件
        EventBus.getDefault().post(new AddCollectionEvent());
    }

    /**
     * 处理添加点赞
     */
    @Override
    public void handleAddPraise(NewsPraiseBean response) {
        // The count returned by addPraise(true) is written back to the article and shown with
        // praised state 1.
        articleDetail.setPraiseCount(articleDetail.addPraise(true));
        mBottomBar.setPraiseInfo(articleDetail.getPraiseCount(), 1);//点赞或取消状态number
    }

    /**
     * 处理取消收藏
     */
    @Override
    public void handleCancelCollect(CommonResponse response) {
        mBottomBar.setIsCollect(0);//未收藏
        ToastUtils2.showToast(getString(R.string.coll_cancel));
        EventBus.getDefault().post(new CancelCollectionEvent(articleId));
    }

    /**
     * 处理取消点赞
     */
    @Override
    public void handleCancelPraise(NewsPraiseBean response) {
        articleDetail.setPraiseCount(articleDetail.addPraise(false));
        mBottomBar.setPraiseInfo(articleDetail.getPraiseCount(), 0);//点赞或取消状态number
    }

    /**
     * 处理异常信息
     *
     * @param isNetWorkError 是否为网络错误
     * @param errorTag       错误对应的逻辑处理类的名字
     * @param errorCode      错误码
     * @param msg            错误信息
     */
    @Override
    public void handleError(boolean isNetWorkError, String errorTag, int errorCode, String msg) {
        // errorTag is compared case-insensitively with the logic classes' names; a failed detail
        // request hides the bottom layout and bar.
        if (errorTag.equalsIgnoreCase(RequestNewsDetailLogic.class.getName())) {
            bottomContainer.setVisibility(View.GONE);
            mBottomBar.setVisibility(View.GONE);
            ToastUtils2.showToast(msg);
        }
        // Collect and praise failures only show the message; other tags are ignored here.
        if (AddCollectLogic.class.getName().equalsIgnoreCase(errorTag) || CancelCollectLogic.class.getName().equalsIgnoreCase(errorTag) || errorTag.equalsIgnoreCase(NewsAddPraiseLogic.class.getName()) || errorTag.equalsIgnoreCase(NewsCancelPraiseLogic.class.getName())) {
            ToastUtils2.showToast(msg);
        }
    }

    /**
     * 请求新闻成功
     */
    @Override
    public void handleNewsDetailResult(NewsDetailResult newsDetailResult) {
        // The bar and share button are shown on any successful answer, even one with no pictures.
        mBottomBar.setVisibility(View.VISIBLE);
        right_btn.setVisibility(View.VISIBLE);

        articleDetail = newsDetailResult.getArticleDetailResult();//赋值文章
        mBottomBar.updatePraiseState(articleDetail.getOpenPraise(), articleDetail.getPraiseCount(), articleDetail.getIsPraise());

        // The server list replaces pictures; if it is null or empty, no pages are built and the
        // counts, collect state and view tracking are left unset.
        pictures = newsDetailResult.getArticleDetailResult().getPicList();
        /**
         * 页面图片显示
         */
        if (pictures != null && pictures.size() > 0) {
            // Pages are added before initViewPager so the adapter starts with all of them.
            loadPictureFragments();
            initViewPager();

            commentCount = articleDetail.getCommentCount();
            mBottomBar.setIsCollect(articleDetail.getIsCollect());
            mBottomBar.setCommentInfo(commentCount, false, articleDetail.getIsShield(), articleDetail.getIsComment());
            mBottomBar.setContentId(articleDetail.getId());

            /** 统计信息 **/
            StatisticsUtils.trackContentView(buildPageInfo(articleDetail));
        }
        // The dark theme is applied again after the bar's state has been updated.
        mBottomBar.applyDarkTheme();
    }

    /**
     * 处理相关内容
     */
    @Override
    public void handleRelatedContent(NewsContentResult response) {
    }

    public void handleShare() {
        // Before the detail arrives there is nothing to share, so the tap does nothing.
        if (articleDetail != null) {
            ShareInfo shareInfo = ShareInfo.getShareInfo(articleDetail);
            ShareDialogManager.getInstance().showShare(this, shareInfo, false);
        }
    }

    /**
     * 初始化页面的基础数据
     */
    @Override
    protected void initData() {
        /**
         * autowired初始化数据通过注解传递进来
         */
        ARouter.getInstance().inject(this);
        mPresenter.setContentType(1);

        /**
         * 添加收藏，取消收藏参数初始化
         */
        initParams();

        mBottomBar.applyDarkTheme();
        /**
         * 传过来的是逗号拼接的图片地址
         */
        if (!TextUtils.isEmpty(picString)) {
            // Example: "a.jpg,b.jpg" becomes two URLs; String.split drops trailing empty strings,
            // so a trailing comma adds no page.
            String[] images = picString.split(",");
            for (int i = 0; i < images.length; i++) {
                picUrls.add(images[i]);
            }
        }
        // Read again with a default of 0, so a launch without "photo_index" starts at the first
        // page rather than at an index kept from a previous intent.
        photoIndex = getIntent().getIntExtra("photo_index", 0);
        /****************************** 请求网络数据 ********************************/
        //图集页面请求
        if (!TextUtils.isEmpty(articleId)) {
            // Without an article id no fetch is made, and the passed URLs are the only page
            // source.
            requestNewsDetail();
        }
        /** 将图片地址显示 */
        if (picUrls != null && picUrls.size() > 0) {
            setupPhotoFragments();
        }

        mBottomBar.setBottomClickListener(new BottomBar.OnBottomClickListener() {

            @Override
            public void onCollectClick(int isCollect) {
                // The bar reports the current state: 0 adds the collection and tracks it, and any
                // other value cancels it.
                if (isCollect == 0) {
                    mPresenter.addCollect(addCollectParams);
                    StatisticsUtils.trackCollect(buildPageInfo(articleDetail));
                } else {
                    mPresenter.cancelCollect(cancelCollectParams);
                }
            }

            @Override
            public void onPraiseClick(int isPraise) {
                togglePraise(isPraise);
            }

            @Override
            public void onCommentClick() {
                openCommentList();//跳转查看评论
            }

            @Override
            public void onSendComment(String commentWords) {
                // Comments from the bar are sent with an empty reply id and without forcing
                // publication.
                submitComment("", commentWords, false);
            }

            @Override
            public void share() {
                handleShare();
            }

            @Override
            public void onPopupDismiss() {
            }

            @Override
            public void onCommentPopupShow() {
            }
        });

        /**
         * 评论相关执行
         */
        commentSubmitter = new CommentPresenter(mActivity);
        commentSubmitter.setCommentListCallback(new CommentPresenter.CommentListCallback() {
            @Override
            public void addCommentFailure(int code, String msg) {
                // Code -10 opens the sensitive-word dialog, whose publish button resubmits with
                // forcePublish; every other failure closes the popup and shows the message.
                if (code == -10) {
                    showSensitiveWordDialog();

                } else {
                    mBottomBar.dismissCommentPopup();
                    ToastUtils2.showToast(msg);
                }
            }

            @Override
            public void addCommentSuccess(String cid, CommentBean comment, String replyId) {
                mBottomBar.dismissCommentPopup();
                // For a shielded article the count stays as it is.
                if (articleDetail.getIsShield() == 0) {
                    commentCount++;
                    mBottomBar.setCommentNum(commentCount);
                }

            }

            @Override
            public void closePop() {
                mBottomBar.dismissCommentPopup();
            }

            @Override
            public void addCommentSuccess(String msg) {
                mBottomBar.dismissCommentPopup();
                ToastUtils2.showToast(msg);
            }
        });
        scheduleReadRewardReport();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //评论列表返回的评论数
        if (10001 == requestCode && 10002 == resultCode && data != null) {
            // The comment list returns its total under "comment_article".
            CommentActionBean commentActionBean = data.getParcelableExtra("comment_article");
            if (commentActionBean == null) {
                return;
            }
            int commentCount = commentActionBean.getCommentTotal();
            // The count is only ever raised: a bar showing 4 moves to 6 when 6 comes back, but
            // stays at 4 when 3 comes back.
            if (commentCount > articleDetail.getCommentCount()) {
                articleDetail.setCommentCount(commentCount);
                mBottomBar.setCommentNum(articleDetail.getCommentCount());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        /**页面浏览埋点**/
        StatisticsUtils.trackPageDuration(buildPageInfo(articleDetail), 1.0, enterTime);
        // The duration tracking above works even with a null article through buildPageInfo; the
        // comment presenter release, EventBus unregister and timer disposal follow it.
        if (commentSubmitter != null) {
            commentSubmitter.release();
        }
        EventBus.getDefault().unregister(this);
        if (countdownTimer != null && !countdownTimer.isDisposed()) {
            countdownTimer.dispose();
        }
    }

    /**
     * 监听到点击屏幕事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PhotoClickEvent event) {
        // Photo taps toggle the comment panel only in PHOTO_DETAIL mode: a visible panel fades
        // down and is hidden, otherwise it fades up and is shown.
        if (photoType == PHOTO_DETAIL) {
            if (ll_detail_comment != null) {
                if (ll_detail_comment.getVisibility() == View.VISIBLE) {//可见
                    animateCommentPanel(View.INVISIBLE, 0.9f, 0.5f);
                } else {
                    animateCommentPanel(View.VISIBLE, 0.5f, 0.9f);
                }
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // initData injects from getIntent(), so the new intent is set first. The previous pages
        // leave the fragment manager too, or the pager would reattach them by position, and the
        // previous read timer stops, since initData may start another.
        setIntent(intent);
        if (viewpager.getAdapter() != null) {
            ((FragmentTabAdapter) viewpager.getAdapter()).updateFragments(new ArrayList<>(), null);
        }
        // initData appends to both lists, so clearing them keeps the new pages from following the
        // old ones.
        fragments.clear();
        picUrls.clear();
        if (countdownTimer != null) {
            countdownTimer.dispose();
        }
        initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo_detail;
    }

    @Override
    public void setPresenter(DetailWrapper.Presenter presenter) {
        // The presenter is stored as the concrete class so that the NewsDetailPresenter methods
        // used here are reachable.
        this.mPresenter = (NewsDetailPresenter) presenter;
    }

    @Override
    public void onStart() {
        super.onStart();
        //在没有注册的情况下注册事件
        if (!EventBus.getDefault().isRegistered(this)) {
            // EventBus rejects a second registration of the same subscriber, and onStart runs each
            // time the activity comes back into view, hence the check; unregistering happens only
            // in onDestroy.
            EventBus.getDefault().register(this);
        }
    }

    @OnClick({R2.id.left_btn, R2.id.tv_save, R2.id.right_btn})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.left_btn) {
            finish();
        } else if (id == R.id.tv_save) {//保存图片
            try {
                // With an article id the image comes from pictures, otherwise from picUrls, in
                // both cases at photoIndex; an index outside the list ends in the catch block with
                // nothing saved.
                if (!TextUtils.isEmpty(articleId)) {//网络获取图集
                    if (pictures != null && pictures.size() > 0) {
                        savePicture(pictures.get(photoIndex).getImgPath());
                    }
                } else {
                    savePicture(picUrls.get(photoIndex));
                }
            } catch (Exception e) {
            }
        } else if (id == R.id.right_btn) {//分享
            handleShare();
        }
    }
}
