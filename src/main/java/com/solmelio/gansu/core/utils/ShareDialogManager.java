/*
 * Builds and shows the share bottom sheets and hands the chosen channel to the UMeng share API.
 * Each show method fills two parallel lists, the SHARE_MEDIA channels and the ShareItem rows, then
 * inflates a layout and stores its RecyclerView. It then calls setupShareGrid, which binds the
 * rows and routes each click by the row's label and position. The manager is a singleton, so the
 * current ShareInfo, lists, dialog, carousel and capture view are shared fields that each new
 * panel overwrites. The lists must be built before setupShareGrid runs, because clicks read both
 * lists by the same position.
 */
package com.solmelio.gansu.core.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.solmelio.gansu.common.util.AppContext;
import com.solmelio.gansu.common.util.AppInstallUtils;
import com.solmelio.gansu.common.util.ColorUtils;
import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.common.util.DensityUtils2;
import com.solmelio.gansu.common.util.GlideImageLoader;
import com.solmelio.gansu.common.util.ImageUtils;
import com.solmelio.gansu.common.util.QrCodeUtils;
import com.solmelio.gansu.common.util.SpUtils;
import com.solmelio.gansu.common.util.ToastUtils2;
import com.solmelio.gansu.common.widget.RangeBar;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.BaseListAdapter;
import com.solmelio.gansu.core.adapter.ShareAdapter;
import com.solmelio.gansu.core.widget.carouse.CarouselView;
import com.solmelio.gansu.core.widget.carouse.SharePosterRenderer;
import com.solmelio.gansu.core.widget.carouse.layoutmanager.ViewPagerLayoutManager;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.events.AddCountEvent;
import com.solmelio.gansu.dao.model.events.AddIntegralEvent;
import com.solmelio.gansu.dao.model.events.ChangeTextSizeEvent;
import com.solmelio.module_uar.statistic.StatisticManager2;
import com.solmelio.gansu.dao.model.others.ShareInfo;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.module_uar.bean.param.PageInfoBean;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 分享dialog的管理类
 * 分享逻辑（UMeng）的封装类
 */

public class ShareDialogManager {
    /**
     * volatile lets getInstance's double-checked locking publish a fully built instance to other
     * threads.
     */
    private static volatile ShareDialogManager instance = null;
    private ShareAction shareAction;
    //显示分享图标的视图
    private RecyclerView recyclerView;

    /**
     * Set on each copy-link click and reused for the system clipboard.
     */
    private ClipboardManager clipboardManager;

    /**
     * Holds the last plain-text clip built from the share URL.
     */
    private ClipData clipData;

    // 分享渠道的集合，包含的渠道取决于最终显示分享图标的数量
    private List<SHARE_MEDIA> mediaList = new ArrayList<>();

    /**
     * The ShareInfo of the panel last opened through showShareInternal; the collect branch reads
     * the type and check state from here.
     */
    private ShareInfo shareInfo;

    //弹出的分享dialog
    private BottomSheetDialog shareDialog;

    /**
     * Recreated by setupShareGrid and shareBitmap, so callbacks always hold the newest Activity.
     */
    private UMShareListener shareListener;

    // 定义分享图文的model集合
    private ArrayList<ShareItem> shareItems;

    /**
     * Set from outside and kept across panels; null makes the collect row show a not-supported
     * toast.
     */
    private CollectListener collectListener;

    /**
     * True only after a channel share was fired for content with an id; the dismiss listener of
     * showShareInternal reads it and then clears it.
     */
    private boolean hasShared = false;

    /**
     * The view that is saved or turned into a bitmap for poster shares: the static poster layout
     * for type 998, otherwise the current carousel page.
     */
    private View captureView;
    /**
     * Null for type 998 posters, so getCaptureView falls back to the stored captureView.
     */
    private CarouselView carouselView;

    private ShareDialogManager() {

    }

    /**
     * The first null check skips the lock once the instance exists; the second, inside the lock,
     * stops two threads from each creating one.
     */
    public static ShareDialogManager getInstance() {
        if (instance == null) {
            synchronized (ShareDialogManager.class) {
                if (instance == null) {
                    instance = new ShareDialogManager();
                }
            }
        }
        return instance;
    }



    /**
     * Builds the rows for the isProgram panel from the share_offline resource arrays, pairing row
     * i with mediaList entry i.
     */
    private void initOfflineShareItems(final Activity context) {
        mediaList.clear();

        // The six channels come first, then three MORE entries for the rows that share no channel.
        mediaList.add(SHARE_MEDIA.WEIXIN);
        mediaList.add(SHARE_MEDIA.WEIXIN_CIRCLE);
        mediaList.add(SHARE_MEDIA.QQ);
        mediaList.add(SHARE_MEDIA.WEIXIN_FAVORITE);
        mediaList.add(SHARE_MEDIA.QZONE);
        mediaList.add(SHARE_MEDIA.SINA);
        mediaList.add(SHARE_MEDIA.MORE);
        mediaList.add(SHARE_MEDIA.MORE);
        mediaList.add(SHARE_MEDIA.MORE);

        // The row count follows the string array, so it must not exceed the nine mediaList entries
        // or get(i) throws.
        final String[] strings = context.getResources().getStringArray(R.array.share_offline);
        final TypedArray typedArray = context.getResources().obtainTypedArray(R.array.share_offline_icons);
        shareItems = new ArrayList<ShareItem>();
        for (int i = 0; i < strings.length; i++) {
            ShareItem item = new ShareItem();
            item.setIconRes(typedArray.getResourceId(i, 0));
            item.setText(strings[i]);
            item.setMedia(mediaList.get(i));
            shareItems.add(item);
        }
        // TypedArray must be recycled after use so the framework can reuse it.
        typedArray.recycle();
    }

    /**
     * Builds rows from caller codes 1 to 6, in the caller's order, and always appends a report row
     * at the end.
     */
    private void initCustomShareItems(final Activity context, List<Integer> shareTypes) {
        if (mediaList.size() > 0) {
            mediaList.clear();
        }
        shareItems = new ArrayList<ShareItem>();
        for (int i = 0; i < shareTypes.size(); i++) {
            ShareItem item = new ShareItem();
            // Codes 1 to 6 map to WEIXIN, WEIXIN_CIRCLE, QQ, WEIXIN_FAVORITE, QZONE and SINA; for
            // example [2, 3] gives the moments row, then QQ, then report.
            if (shareTypes.get(i) == 1) {
                item.setMedia(SHARE_MEDIA.WEIXIN);
                item.setText("微信");
                item.setIconRes(R.drawable.ic_share_wechat);
                mediaList.add(SHARE_MEDIA.WEIXIN);
            } else if (shareTypes.get(i) == 2) {
                item.setMedia(SHARE_MEDIA.WEIXIN_CIRCLE);
                item.setText("朋友圈");
                item.setIconRes(R.drawable.ic_share_wxcircle);
                mediaList.add(SHARE_MEDIA.WEIXIN_CIRCLE);

            } else if (shareTypes.get(i) == 3) {
                item.setMedia(SHARE_MEDIA.QQ);
                item.setText("QQ");
                item.setIconRes(R.drawable.ic_share_qq);
                mediaList.add(SHARE_MEDIA.QQ);

            } else if (shareTypes.get(i) == 4) {
                item.setMedia(SHARE_MEDIA.WEIXIN_FAVORITE);
                item.setText("微信收藏");
                item.setIconRes(R.drawable.ic_share_wechat_like);
                mediaList.add(SHARE_MEDIA.WEIXIN_FAVORITE);

            } else if (shareTypes.get(i) == 5) {
                item.setMedia(SHARE_MEDIA.QZONE);
                item.setText("QQ空间");
                item.setIconRes(R.drawable.ic_share_qzone);
                mediaList.add(SHARE_MEDIA.QZONE);

            } else if (shareTypes.get(i) == 6) {
                item.setMedia(SHARE_MEDIA.SINA);
                item.setText("微博");
                item.setIconRes(R.drawable.ic_share_sina);
                mediaList.add(SHARE_MEDIA.SINA);
            }
            // A row is added even for an unmatched code; it then has no text, icon or media.
            shareItems.add(item);
        }
        // The report row gets no mediaList entry. The click handler recognises it by its label and
        // by being the last position.
        ShareItem item = new ShareItem();
        item.setMedia(SHARE_MEDIA.MORE);
        item.setText("举报");
        item.setIconRes(R.drawable.ic_share_report);
        shareItems.add(item);
    }

    /**
     * Builds the standard panel: the channel rows from resource arrays, an optional poster row in
     * front, and an optional delete row near the end.
     */
    private void initDefaultShareItems(Activity context, boolean hasFav, boolean hasPoster, boolean hasDelete) {

        if (mediaList.size() > 0) {
            mediaList.clear();
        }
        // The order must match the order of the resource arrays, since row i takes
        // mediaList.get(i); without hasFav there are seven entries instead of eight.
        mediaList.add(SHARE_MEDIA.WEIXIN);
        mediaList.add(SHARE_MEDIA.WEIXIN_CIRCLE);
        mediaList.add(SHARE_MEDIA.QQ);
        if (hasFav) {
            mediaList.add(SHARE_MEDIA.WEIXIN_FAVORITE);
        }
        mediaList.add(SHARE_MEDIA.QZONE);
        mediaList.add(SHARE_MEDIA.SINA);
        mediaList.add(SHARE_MEDIA.MORE);
        mediaList.add(SHARE_MEDIA.MORE);

        // hasFav selects the array pair that includes the favourite row; the other pair is used
        // with the shorter mediaList.
        if (hasFav) {
            final String[] strings = context.getResources().getStringArray(R.array.share_texts);
            final TypedArray typedArray = context.getResources().obtainTypedArray(R.array.share_icons);
            shareItems = new ArrayList<ShareItem>();
            for (int i = 0; i < strings.length; i++) {
                ShareItem item = new ShareItem();
                item.setIconRes(typedArray.getResourceId(i, 0));
                item.setText(strings[i]);
                item.setMedia(mediaList.get(i));
                shareItems.add(item);
            }
            typedArray.recycle();
        } else {
            final String[] strings = context.getResources().getStringArray(R.array.share_texts_hint);
            final TypedArray typedArray = context.getResources().obtainTypedArray(R.array.share_icons_hint);
            shareItems = new ArrayList<ShareItem>();
            for (int i = 0; i < strings.length; i++) {
                ShareItem item = new ShareItem();
                item.setIconRes(typedArray.getResourceId(i, 0));
                item.setText(strings[i]);
                item.setMedia(mediaList.get(i));
                shareItems.add(item);
            }
            typedArray.recycle();
        }
        // The poster row and a MORE entry are inserted at index 0 in both lists, so every later
        // row shifts by one and the two lists stay aligned.
        if (hasPoster) {
            mediaList.add(0, SHARE_MEDIA.MORE);
            ShareItem item = new ShareItem();
            item.setIconRes(R.drawable.ic_share_poster);
            item.setText(context.getResources().getString(R.string.share_poster));
            item.setMedia(mediaList.get(0));
            shareItems.add(0, item);
        }
        if (hasDelete) {
            // The MORE entry goes in at shareItems.size() - 2, the index the delete row then
            // takes. For example, with 9 rows both inserts land at index 7, just before the last
            // two rows.
            mediaList.add(shareItems.size() - 2, SHARE_MEDIA.MORE);
            ShareItem item = new ShareItem();
            item.setIconRes(R.drawable.short_delete_ic);
            item.setText(context.getResources().getString(R.string.share_del));
            item.setAction(2);
            shareItems.add(shareItems.size() - 2, item);
        }
    }

    /**
     * Returns true for type 4 with list pattern 5 or 8, or for type 13; false when no ShareInfo is
     * stored.
     */
    private boolean isLiveContent() {
        if (shareInfo == null) {
            return false;
        }
        return (shareInfo.getType() == 4 && (shareInfo.getmListPattern() == 5 || 8 == shareInfo.getmListPattern()))
                || (13 == shareInfo.getType());
    }

    /**
     * Shows a toast when the app package behind WEIXIN or WEIXIN_CIRCLE, or behind QQ or QZONE, is
     * not installed; other channels are not checked.
     */
    private void checkAppInstalled(final Activity activity, SHARE_MEDIA mMedia) {
        if (mMedia == SHARE_MEDIA.WEIXIN || mMedia == SHARE_MEDIA.WEIXIN_CIRCLE) {
            if (!AppInstallUtils.isAppInstalled(activity, "com.tencent.mm")) {
                ToastUtils2.showToast(activity.getString(R.string.check_we_chat));
                return;
            }
        } else if (mMedia == SHARE_MEDIA.QQ || mMedia == SHARE_MEDIA.QZONE) {
            if (!AppInstallUtils.isAppInstalled(activity, "com.tencent.mobileqq")) {
                ToastUtils2.showToast(activity.getString(R.string.check_qq));
                return;
            }
        }
    }

    /**
     * 设置分享相关监听事件
     *
     * @param context
     * @param shareInfo
     * @param isSave     是否需要保存图片
     * @param canCopy
     * @param listener
     */
    private void setupShareGrid(final Activity context, final ShareInfo shareInfo,
                                final boolean isSave, final boolean canCopy, final ShareActionListener listener) {

        // A new listener is created per panel so toasts go to the Activity that opened it.
        shareListener = new ShareResultListener(context);
        // isSave selects the poster panel: a 3-column grid with the poster item layout. Otherwise the
        // panel is one horizontal row of plain items.
        if (isSave) {
            // The poster panel lays its three rows out as one row of a 3-column grid.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
            recyclerView.setLayoutManager(gridLayoutManager);

        } else {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
            recyclerView.setLayoutManager(linearLayoutManager);
        }
        // The adapter view type must match the layout manager: the poster item layout for the
        // grid, the plain item layout for the horizontal row.
        ShareAdapter adapter = new ShareAdapter(context);
        adapter.setViewType(isSave ? ShareAdapter.TYPE_SHARE_POSTER : ShareAdapter.TYPE_SHARE);
        // 没有内容id和媒体id时，移除最后一项
        if (TextUtils.isEmpty(shareInfo.getId()) && TextUtils.isEmpty(shareInfo.getMediaId())) {
            // Without a content id and a media id the last row is dropped, which removes the
            // trailing report row built by initCustomShareItems.
            shareItems.remove(shareItems.size() - 1);
        }
        adapter.setData(false, shareItems);
        recyclerView.setAdapter(adapter);
        // Click routing compares the row label, and for some rows the position, so label and
        // position must stay in step with how the lists were built.
        adapter.setItemClickListener(new BaseListAdapter.ItemClickListener() {
            @Override
            public void itemClick(int position, Object data) {
                //表示分享，关闭弹窗的时候，重置分享状态
                hasShared = false;

                // Runs before any branch, so the copied link and every shared URL carry the app
                // marker.
                appendShareAppId(shareInfo);
                // Branches are tried in order; the first label that matches wins, and the final
                // else treats the row as a channel share.
                if (shareItems.get(position).getText().equalsIgnoreCase("复制链接")) {
                    // Copying happens only when canCopy is true. Callers pass isSite here, and
                    // the poster panel passes true.
                    if (canCopy) {
                        // Copies the share URL as plain text, then the sheet is dismissed whether
                        // or not copying was allowed.
                        clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                        clipData = ClipData.newPlainText("text", shareInfo.getShareUrl());
                        clipboardManager.setPrimaryClip(clipData);
                        ToastUtils2.showToast(context.getString(R.string.copied));
                    } else {
                        ToastUtils2.showToast(context.getString(R.string.copy_not_allow));
                    }
                    dismissShareSheet();
                } else if (shareItems.get(position).getText().equalsIgnoreCase("举报")
                        && position == shareItems.size() - 1) {
                    // A logged-out user is sent to login, and the sheet stays open.
                    if(UserManager.getInstance().hasUserId()){
                        ARouter.getInstance().build("/activity/LiveReportActivity")
                                .withString("mediaId", shareInfo.getMediaId())
                                .withString("contentId", shareInfo.getId())
                                .withInt("reportType", shareInfo.getType())
                                .navigation();
                        dismissShareSheet();
                    }else {
                        AppRouter.startOneKeyLogin();
                    }
                } else if (shareItems.get(position).getText().equalsIgnoreCase("分享海报")
                        && position == 0) {
                    // The current sheet is closed before the poster sheet replaces the shared
                    // fields.
                    dismissShareSheet();
                    showPosterShare(context,shareInfo);
                } else if (shareItems.get(position).getText().equalsIgnoreCase("保存图片")
                        && position == 2) {
                    // Matches only the third grid row; nothing happens when no capture view is
                    // available.
                    if (getCaptureView()!=null) {
                        dismissShareSheet();
                        ImageUtils.saveImage(context, captureView);
                    }
                } else if (shareItems.get(position).getText().equalsIgnoreCase("删除")
                        && position == shareItems.size() - 2) {
                    // The delete and offline rows only forward to the listener and do not close
                    // the sheet themselves.
                    if (listener != null) {
                        listener.onDeleteClick();
                    }
                } else if (shareItems.get(position).getText().equalsIgnoreCase(context.getString(R.string.str_offline))) {
                    if (listener != null) {
                        //视频离线播放
                        listener.onOfflineClick();
                    }
                } else if (shareItems.get(position).getText().equalsIgnoreCase(context.getResources().getString(R.string.main_collection))) {
                    // The collect callback fires only for subscribe content whose media check
                    // state is 3, or for articles. The sheet closes in every case.
                    if (collectListener != null) {
                        if (NewsItemBean.isSubscribe(ShareDialogManager.this.shareInfo.getType()) && ShareDialogManager.this.shareInfo.getMediaCheckState() == 3
                                || NewsItemBean.isArticle(ShareDialogManager.this.shareInfo.getType())) {
                            collectListener.onCollectChanged(shareInfo.getIsCollect());
                        }
                    } else {
                        ToastUtils2.showToast(context.getResources().getString(R.string.not_support_collect));
                    }
                    // 收藏之后，关闭弹窗
                    if (shareDialog != null && shareDialog.isShowing()) {
                        shareDialog.dismiss();
                    }
                } else {
                    // Only warns; the code below runs whatever this check finds.
                    checkAppInstalled(context, shareItems.get(position).getMedia());
                    //记录分享事件
                    if (shareInfo != null && shareInfo.getId() != null) {
                        // 标记已分享，弹窗关闭时通知回调
                        hasShared = true;
                        // Counter and points events are posted only when the content has an id;
                        // hasShared is set in the same branch.
                        EventBus.getDefault().post(new AddCountEvent(shareInfo.getId(), shareInfo.getType(), AddCountEvent.OPT_SHARE));
                        EventBus.getDefault().post(new AddIntegralEvent(shareInfo.getId(), shareInfo.getType(), AddIntegralEvent.OPT_SHARE));
                        recordShareEvent(shareInfo, shareItems.get(position).getText());
                    }
                    // Poster panels, and any ShareInfo that already carries a bitmap, share an
                    // image; all others share a web link card.
                    if (isSave || shareInfo.getBitmap() != null) {
                        if (isSave && getCaptureView()!=null) {
                            // Captures the current poster page into the ShareInfo bitmap, so later
                            // shares of the same ShareInfo reuse it.
                            shareInfo.setBitmap(ImageUtils.captureViewToBitmap(getCaptureView()));
                        }
                        if (shareInfo.getBitmap() == null) {
                            return;
                        }
                        if (mediaList == null || mediaList.size() <= 0) {
                            return;
                        }
                        // The image is its own thumbnail.
                        UMImage image = new UMImage(context, shareInfo.getBitmap());
                        image.setThumb(image);
                        // The platform is read from mediaList at the clicked position, which is
                        // why both lists must stay index-aligned.
                        new ShareAction(context).withMedia(image).setPlatform(mediaList.get(position)).setCallback(shareListener).share();
                    } else {
                        //如果图片为透明，则为兼容微信也设置为白色背景
                        UMWeb web = new UMWeb(shareInfo.getShareUrl());
                        // The description falls back to a fixed string when the summary is empty.
                        web.setTitle(shareInfo.getShareTitle());
                        if (!TextUtils.isEmpty(shareInfo.getShareSummary())) {
                            web.setDescription(shareInfo.getShareSummary());
                        } else {
                            web.setDescription("甘肃第一新闻党端");
                        }
                        if (!TextUtils.isEmpty(shareInfo.getSharePic())) {
                            web.setThumb(new UMImage(context, shareInfo.getSharePic()));
                        } else {
                            // With no share picture, the default share image is the thumbnail.
                            UMImage image = new UMImage(context, ColorUtils.getDefaultShareImage());
                            if (position == 0) {
                                // At position 0 the default image is flattened onto white before
                                // use, and other positions use it as is.
                                web.setThumb(new UMImage(context, flattenOnWhite(image.asBitmap())));
                            } else {
                                web.setThumb(image);
                            }
                        }
                        if (mediaList == null || mediaList.size() <= 0) {
                            return;
                        }
                        // The sheet closes after the share is handed off, unless an early return
                        // above skipped the share.
                        new ShareAction(context).withMedia(web).setPlatform(mediaList.get(position)).setCallback(shareListener).share();
                    }
                    if (shareDialog != null && shareDialog.isShowing()) {
                        shareDialog.dismiss();
                    }
                }
            }
        });
    }

    // 取轮播当前页的海报视图
    private View getCaptureView() {
        // Looks up the holder at the carousel's current position and takes the first child of its
        // item view. If there is no carousel or no child, the last stored captureView is returned.
        if (carouselView!=null){
            ViewPagerLayoutManager viewPagerLayoutManager = carouselView.getCarouselLayoutManager();
            if (viewPagerLayoutManager!= null){
                int position = viewPagerLayoutManager.getCurrentPosition();
                // findViewHolderForAdapterPosition returns null when that page is not laid out.
                RecyclerView.ViewHolder holder = carouselView.getRvCarousel().findViewHolderForAdapterPosition(position);
                ViewGroup parentView = (ViewGroup) holder.itemView;
                if (parentView.getChildCount() > 0) {
                    captureView = parentView.getChildAt(0);
                }
            }
        }
        // May still be a view from an earlier poster sheet when nothing newer was found.
        return captureView;
    }

    //把带有透明背景的缩略图转化为白色背景的图片然后分享
    public static Bitmap flattenOnWhite(Bitmap bmp) {
        // Returns null for null input; otherwise builds an opaque copy the same size with each
        // pixel blended onto white.
        if (bmp == null) {
            return null;
        }

        int width = bmp.getWidth();
        int height = bmp.getHeight();
        // Pixels are written row by row, so idx equals y * width + x, the layout
        // Bitmap.createBitmap expects.
        int[] pixels = new int[width * height];
        int idx = 0;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++, idx++) {
                int color = bmp.getPixel(x, y);
                pixels[idx] = blendPixelWithWhite(color);
            }
        }

        // 创建新的位图作为最终目标
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    //线性叠加算法
    private static int blendPixelWithWhite(int apixel) {
        // The alpha channel is used only for blending; Color.rgb yields a fully opaque pixel.
        int alpha = Color.alpha(apixel);
        int red = Color.red(apixel);
        int green = Color.green(apixel);
        int blue = Color.blue(apixel);
        red = blendChannel(red, alpha);
        green = blendChannel(green, alpha);
        blue = blendChannel(blue, alpha);
        return Color.rgb(red, green, blue);
    }

    //线性叠加算法
    private static int blendChannel(int channel, int alpha) {
        // Blends the channel with white: channel * alpha / 255 + (255 - alpha). For channel 200
        // and alpha 128: 25600 / 255 = 100, plus 127, gives 227. Alpha 0 gives 255, and alpha 255
        // leaves the channel unchanged.
        int re = channel * alpha / 255 + 255 - alpha;
        return re > 255 ? 255 : re;
    }

    /**
     * 如果分享链接存在，添加标识
     * 用于区分用户是从app还是wx端进行的访问
     */
    private void appendShareAppId(ShareInfo shareInfo) {

        // Skips null info, an empty URL, or a URL already containing shareAppId, so repeated
        // clicks add the marker only once.
        if (shareInfo == null || TextUtils.isEmpty(shareInfo.getShareUrl()) || shareInfo.getShareUrl().contains("shareAppId")) {
            return;
        }

        String shareUrl = shareInfo.getShareUrl();
        // Uses & when the URL already has a query and ? otherwise; for example a URL ending in
        // ?id=1 becomes ?id=1&shareAppId= followed by the site id.
        shareInfo.setShareUrl(String.format("%s%s%s=%s", shareUrl,
                shareUrl.contains("?") ? "&" : "?", "shareAppId",
                AppThemeInstance.getInstance().getSiteId()));
    }

    /**
     * 显示分享面板
     *
     * @param context     传入的上下文环境
     * @param shareInfo   具体分享的model
     * @param showTextSize 是否显示字体大小设置
     */
    public void showShare(final Activity context, final ShareInfo shareInfo, boolean showTextSize) {
        // Uses the favourite row set, allows copying, and adds no listener and no delete row.
        showShareWithOptions(context, shareInfo, showTextSize, true);
    }

    /**
     * 删除和离线缓存的回调监听
     */
    public interface ShareActionListener {
        void onDeleteClick();

        void onOfflineClick();
    }

    /**
     * Same as showShare with the font-size row shown.
     */
    public void showShareDefault(final Activity context, final ShareInfo shareInfo) {
        showShare(context, shareInfo, true);
    }

    /**
     * 带操作回调的分享面板
     *
     * @param listener
     */
    public void showShareWithListener(final Activity context, final ShareInfo shareInfo,
                                      final ShareActionListener listener, boolean isSite, boolean isOffline) {
        // showTextSize false hides the font-size row, and hasFav true selects the favourite item set.
        // isSite decides whether copying the link is allowed; isOffline adds the delete entry.
        showShareWithCallback(context, shareInfo, false, true, listener, isSite, isOffline);
    }

    /**
     * 设置窗口透明度
     *
     * @param context
     * @param alpha
     */
    public void setWindowAlpha(Activity context, float alpha) {
        // Writes the alpha into the Activity window's layout params; it takes effect when the
        // params are set back.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = alpha;
        context.getWindow().setAttributes(lp);
    }


    /**
     * 分享回调接口
     */
    private static class ShareResultListener implements UMShareListener {

        /**
         * A weak reference keeps a pending share callback from holding the Activity alive.
         */
        private WeakReference<Activity> activityWR;

        private ShareResultListener(Activity activity) {
            this.activityWR = new WeakReference<>(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA mMedia) {
            //分享开始的回调
        }

        @Override
        public void onResult(SHARE_MEDIA mMedia) {
            // No success toast for the three WEIXIN channels; every other channel shows one.
            if (mMedia.name().equals("WEIXIN_FAVORITE") ||
                    mMedia.name().equals("WEIXIN") || mMedia.name().equals("WEIXIN_CIRCLE")) {

            } else {
                Toast.makeText(activityWR.get(), " 分享成功啦", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onError(SHARE_MEDIA mMedia, Throwable throwable) {
            // Errors and cancels always show a toast.
            Toast.makeText(activityWR.get(), " 分享失败啦", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA mMedia) {
            Toast.makeText(activityWR.get(), " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 收藏的接口回调
     */
    public interface CollectListener {
        void onCollectChanged(int isCollect);

        void onDismissed();
    }

    /**
     * The listener is kept on the singleton until replaced, so it survives across panels.
     */
    public void setCollectListener(CollectListener listener) {
        collectListener = listener;
    }

    /**
     * 保存文章设置字体大小的设置
     */
    public void saveTextSizeSetting(Activity context, int rightThumbIndex) {
        // Stores the slider index plus one under WORD_SIZE: index 0 to 3 becomes 1 to 4, and other
        // indexes store nothing.
        switch (rightThumbIndex) {
            case 0:
                SpUtils.putInt(context, "WORD_SIZE", 1);
                break;
            case 1:
                SpUtils.putInt(context, "WORD_SIZE", 2);
                break;
            case 2:
                SpUtils.putInt(context, "WORD_SIZE", 3);
                break;
            case 3:
                SpUtils.putInt(context, "WORD_SIZE", 4);
                break;
            default:
                break;
        }
    }

    /**
     * 分享图片
     */
    public void shareBitmap(Activity context, Bitmap shareBitmap, SHARE_MEDIA shareMedia) {
        // Shares a ready bitmap to one given channel without any panel, using the image as its own
        // thumbnail.
        UMImage image = new UMImage(context, shareBitmap);
        image.setThumb(image);
        shareListener = new ShareResultListener(context);
        new ShareAction(context).withMedia(image).setPlatform(shareMedia).setCallback(shareListener).share();
    }

    public void showPosterShare(final Activity context, final ShareInfo shareInfo) {
        // 默认展示微信样式
        mediaList.clear();
        // Poster rows are WEIXIN, WEIXIN_CIRCLE and a MORE entry for the save-image row, matching
        // the poster resource arrays by index.
        mediaList.add(SHARE_MEDIA.WEIXIN);
        mediaList.add(SHARE_MEDIA.WEIXIN_CIRCLE);
        mediaList.add(SHARE_MEDIA.MORE);

        // This rebuilds shareItems and mediaList, which replaces the lists of any sheet opened
        // earlier.
        final String[] strings = context.getResources().getStringArray(R.array.share_texts_poster);
        final TypedArray typedArray = context.getResources().obtainTypedArray(R.array.share_icons_poster);
        shareItems = new ArrayList<>();
        for (int i = 0; i < strings.length; i++) {
            ShareItem item = new ShareItem();
            item.setIconRes(typedArray.getResourceId(i, 0));
            item.setText(strings[i]);
            item.setMedia(mediaList.get(i));
            shareItems.add(item);
        }
        typedArray.recycle();

        View view = context.getLayoutInflater().inflate(R.layout.bottom_poster_share, null);
        // Type 998 uses a static poster layout with cover, date and QR code; every other type uses
        // the carousel renderer.
        if (shareInfo.getType() == 998) {

            carouselView = null;
            captureView = view.findViewById(R.id.constraint_layout);
            captureView.setVisibility(View.VISIBLE);

            ImageView background = view.findViewById(R.id.iv_cover);
            GlideImageLoader.display(GlideImageLoader.MODE_DEFAULT, context, background, shareInfo.getCoverImg());
            TextView tvDate = view.findViewById(R.id.tv_date);
            tvDate.setText(String.format("%s %s", DateUtils2.formatDate(System.currentTimeMillis(), "yyyy.MM.dd"), DateUtils2.getWeekText()));
            ImageView ivCode = view.findViewById(R.id.iv_code);
            String url = shareInfo.getShareUrl();
            // The QR code encodes the share URL, which already carries shareAppId when reached
            // through the poster row.
            Bitmap bitmap = QrCodeUtils.createQrCode(context, url, DensityUtils2.dp2px(48f), DensityUtils2.dp2px(48f), null, null, true);
            ivCode.setImageBitmap(bitmap);
        }else {
            // Setting carouselView makes getCaptureView follow the page that is currently
            // selected.
            carouselView = view.findViewById(R.id.carouse_view);
            carouselView.setVisibility(View.VISIBLE);
            SharePosterRenderer renderer = new SharePosterRenderer(context, shareInfo.getPosterType());
            List<ShareInfo> list = new ArrayList<>();
            // The same ShareInfo is added three times so the carousel has three pages, each drawn
            // by the renderer with the poster type.
            list.add(shareInfo);
            list.add(shareInfo);
            list.add(shareInfo);
            carouselView.setData(renderer, list, shareInfo.getPosterType());
            carouselView.setCurrentItem(0);
        }
        recyclerView = view.findViewById(R.id.share_container_recycler);
        // isSave true turns on bitmap capture and the 3-column grid; canCopy true permits
        // copying.
        setupShareGrid(context, shareInfo, true, true, null);

        // Replaces the stored dialog, so dismissShareSheet now closes this poster sheet.
        shareDialog = new BottomSheetDialog(context);
        shareDialog.setContentView(view);

        // Makes the sheet container transparent so the layout's own background shows.
        shareDialog.getDelegate().findViewById(R.id.design_bottom_sheet).setBackgroundColor(context.getResources().getColor(R.color.transparent));
        BottomSheetBehavior behavior = BottomSheetBehavior.from((View) view.getParent());
        //默认打开
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        // A peek height of the full screen height together with the expanded state opens the sheet
        // fully.
        behavior.setPeekHeight(DensityUtils2.getScreenHeight(context));
        //拖动监听，不可拖动
        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@androidx.annotation.NonNull View bottomSheet, int newState) {
                // Any drag is reset to expanded, so the user cannot drag the sheet closed.
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }

            @Override
            public void onSlide(@androidx.annotation.NonNull View bottomSheet, float slideOffset) {
            }
        });

        // The cancel button is the way to close this sheet.
        view.findViewById(R.id.share_cancel).setOnClickListener(view1 -> {
            shareDialog.dismiss();
        });

        shareDialog.show();
    }

    /**
     * Closes the stored dialog; it does nothing if no sheet was created yet.
     */
    public void dismissShareSheet() {
        if (shareDialog != null) {
            shareDialog.dismiss();
        }
    }

    /**
     * Returns the shareAction field without building a ShareAction.
     */
    public ShareAction getShareAction() {
        return shareAction;
    }


    /**
     * One row of the share panel; its position in shareItems must match its channel in mediaList.
     */
    public class ShareItem {

        /**
         * 图片资源id
         */
        private int iconRes;

        /**
         * Stored and returned only; the click handler does not read it.
         */
        private int flag;

        /**
         * 展示的具体文案
         */
        private String text;

        /**
         * 友盟分享所需的参数
         */
        private SHARE_MEDIA media;

        public int getIconRes() {
            return iconRes;
        }

        public void setIconRes(int iconRes) {
            this.iconRes = iconRes;
        }

        public int getFlag() {
            return flag;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public SHARE_MEDIA getMedia() {
            return media;
        }

        public void setMedia(SHARE_MEDIA media) {
            this.media = media;
        }

        /**
         * Set to 2 for the delete row built in initDefaultShareItems.
         */
        public int getAction() {
            return action;
        }

        public void setAction(int action) {
            this.action = action;
        }

        /**
         * 动作，2-删除
         */
        private int action;
    }

    /**
     * 按指定的分享类型显示分享面板
     *
     * @param context
     * @param shareTypes
     * @param shareInfo
     */
    public void showCustomShare(final Activity context, final ShareInfo shareInfo, List<Integer> shareTypes) {
        // Returns without showing anything when shareInfo is null; this panel never shows the
        // font-size controls.
        if (shareInfo == null) {
            return;
        }

        initCustomShareItems(context, shareTypes);

        View view = context.getLayoutInflater().inflate(R.layout.bottom_share, null);
        // All four font-size views are hidden, the same set showShareInternal hides when
        // showTextSize is false.
        view.findViewById(R.id.ll_tv_size).setVisibility(View.GONE);
        view.findViewById(R.id.rangeBar).setVisibility(View.GONE);
        view.findViewById(R.id.divider).setVisibility(View.GONE);
        view.findViewById(R.id.tv_change_font).setVisibility(View.GONE);

        view.findViewById(R.id.share_cancel).setOnClickListener(v -> {
            if (shareDialog != null) {
                shareDialog.dismiss();
            }
        });

        recyclerView = view.findViewById(R.id.share_container_recycler);
        // canCopy is false here, so copying the link only shows the not-allowed toast.
        setupShareGrid(context, shareInfo, false, false, null);

        // The new dialog replaces the stored one. No dismiss listener is set here, so onDismissed
        // is not called for this panel.
        shareDialog = new BottomSheetDialog(context);
        shareDialog.setContentView(view);

        shareDialog.getDelegate().findViewById(R.id.design_bottom_sheet).setBackgroundColor(context.getResources().getColor(R.color.transparent));
        shareDialog.show();
    }

    /**
     * 自定义分享面板。不包含本地操作
     */
    public void showShareWithOptions(final Activity context, final ShareInfo shareInfo, boolean showTextSize, boolean hasFav) {
        // Forwards with no listener, copying allowed and no delete row.
        showShareWithCallback(context, shareInfo, showTextSize, hasFav, null, true, false);
    }

    /**
     * 自定义分享面板
     */
    public void showShareWithCallback(final Activity context, final ShareInfo shareInfo, boolean showTextSize, boolean hasFav,
                                      final ShareActionListener listener, boolean isSite, boolean isOffline) {
        // A null shareInfo is stopped here because showShareInternal reads it at once.
        if (shareInfo == null) {
            return;
        }
        // isProgram is false, so the default row set is used.
        showShareInternal(context, shareInfo, showTextSize, hasFav, listener, isSite, isOffline, false);
    }

    /**
     * 自定义分享面板
     */
    public void showShareInternal(final Activity context, final ShareInfo shareInfo, boolean showTextSize, boolean hasFav,
                                  final ShareActionListener listener, boolean isSite, boolean isOffline, boolean isProgram) {
        //判断海报条件，存在封面图和类型匹配
        boolean isShowPoster = !TextUtils.isEmpty(shareInfo.getCoverImg()) &&
                (shareInfo.getType() == 1 || shareInfo.getType() == 2 || shareInfo.getType() >= 4 && shareInfo.getType() <= 10 || shareInfo.getType() == 998);

        // Stored before the rows are built so the collect branch can read it on click.
        this.shareInfo = shareInfo;
        // isProgram selects the offline row set and ignores hasFav, the poster row and the delete
        // row.
        if (isProgram) {
            initOfflineShareItems(context);
        } else {
            // Argument mapping: isShowPoster is passed as hasPoster and isOffline as hasDelete.
            initDefaultShareItems(context, hasFav, isShowPoster, isOffline);
        }

        View view = context.getLayoutInflater().inflate(R.layout.bottom_share, null);
        // Without the font-size option all four of its views are hidden so the panel holds only
        // the share rows.
        if (!showTextSize) {
            view.findViewById(R.id.ll_tv_size).setVisibility(View.GONE);
            view.findViewById(R.id.rangeBar).setVisibility(View.GONE);
            view.findViewById(R.id.divider).setVisibility(View.GONE);
            view.findViewById(R.id.tv_change_font).setVisibility(View.GONE);
        } else {
            RangeBar rangeBar = view.findViewById(R.id.rangeBar);
            // WORD_SIZE holds 1 to 4 and the bar uses 0 to 3; an unset value gives the default 2,
            // so thumb index 1.
            rangeBar.setThumbIndices(SpUtils.getInt(context, "WORD_SIZE", 2) - 1);
            // Every slider move saves the size and posts ChangeTextSizeEvent so open screens can
            // redraw.
            rangeBar.setOnRangeBarChangeListener((rangeBar1, rightThumbIndex) -> {
                saveTextSizeSetting(context, rightThumbIndex);
                // 发送更改字体大小的通知事件
                EventBus.getDefault().post(new ChangeTextSizeEvent());
            });
        }

        view.findViewById(R.id.share_cancel).setOnClickListener(v -> {
            if (shareDialog != null) {
                shareDialog.dismiss();
            }
        });

        // recyclerView must be set before setupShareGrid, which binds the adapter to it.
        recyclerView = view.findViewById(R.id.share_container_recycler);
        setupShareGrid(context, shareInfo, false, isSite, listener);

        shareDialog = new BottomSheetDialog(context);
        shareDialog.setContentView(view);

        shareDialog.getDelegate().findViewById(R.id.design_bottom_sheet).setBackgroundColor(context.getResources().getColor(R.color.transparent));
        // The dismiss listener is attached after show and is called when the sheet closes.
        shareDialog.show();
        // 弹窗消失的监听事件
        shareDialog.setOnDismissListener(dialog -> {
            // onDismissed fires only when a channel share happened in this sheet, and the flag is
            // cleared so it fires once.
            if (collectListener != null && hasShared) {
                collectListener.onDismissed();
                hasShared = false;
            }
        });
    }

    /**
     * Builds a PageInfoBean from the ShareInfo and reports it to the statistics manager, then
     * through TrackUtil with the channel label.
     */
    private void recordShareEvent(ShareInfo shareInfo, String channelName) {
        //关键埋点，点击分享出现，说明点击了分享面板，计做分享行为的关键埋点
        PageInfoBean pageInfoBean = new PageInfoBean();
        pageInfoBean.setContentId(shareInfo.getId());
        pageInfoBean.setMediaId(shareInfo.getMediaId());
        pageInfoBean.setTitle(shareInfo.getShareTitle());
        pageInfoBean.setUrl(shareInfo.getShareUrl());
        pageInfoBean.setPubTime(shareInfo.getPubTime());
        pageInfoBean.setContentType(shareInfo.getType());
        // Live state is added only for type 7.
        if(shareInfo.getType() == 7){
            pageInfoBean.setLiveState(shareInfo.getLiveState());
        }
        // Called for each channel click that has a content id, before the share itself runs.
        StatisticManager2.getInstance().reportShare(pageInfoBean);

        // TrackUtil is called twice with the same data, differing only in the boolean argument.
        TrackUtil.trackArticleDetailClick(AppContext.getContext(), "转发", false, pageInfoBean, channelName);
        TrackUtil.trackArticleDetailClick(AppContext.getContext(), "转发", true, pageInfoBean, channelName);
    }
}
