/*
 * Binds one news list row from a NewsItemBean. bindData first resets views that a recycled row may
 * still carry. Type 30 items then go straight to bindUar, while all other items go through
 * setTitle and setBottomInfo before a content-specific bind hook that subclasses implement. The
 * title's tag image is built in a posted runnable, and the bean stored as the title view's tag
 * lets that runnable skip itself if the row was rebound in the meantime. Follow and close buttons
 * report clicks through the adapter's item click listener with the bound position. setAdapterType
 * and setTheme run last for every non-null item, so the theme tint is applied after all content
 * binding.
 */
package com.solmelio.gansu.core.holder;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.DynamicDrawableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.solmelio.gansu.common.util.CenteredImageSpan;
import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.common.util.DensityUtils2;
import com.solmelio.gansu.common.util.font.FontSizeUtils;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.NewsItemAdapter;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.core.utils.SizeTagHandler;
import com.solmelio.gansu.core.utils.TagDrawableUtils;
import com.solmelio.gansu.core.utils.theme.ThemeUtils;
import com.solmelio.gansu.core.widget.FollowButton;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;
import com.solmelio.gansu.dao.utils.ReadTextColorHelper;

public abstract class NewsViewHolder extends BaseItemHolder<NewsItemAdapter, CommonViewHolder, NewsItemBean> {

    /**
     * Called after every content-specific bind, including the type 30 path, and just before the
     * theme tint is applied.
     */
    protected abstract void setAdapterType(BaseViewHolder holder, NewsItemBean data, int position);

    /**
     * Receives both article and challenge items, because the isArticle or isChallenge check comes
     * before any content type test.
     */
    protected abstract void bindArticle(BaseViewHolder holder, NewsItemBean data, int position);

    protected abstract void bindTopic(BaseViewHolder holder, NewsItemBean data, int position);

    protected abstract void bindActivity(BaseViewHolder holder, NewsItemBean data, int position);

    /**
     * The only bind for content type 30; for those items the base class sets no title, bottom info
     * or subscribe header.
     */
    protected abstract void bindUar(BaseViewHolder holder, NewsItemBean data, int position);

    protected abstract void bindSubscribe(BaseViewHolder holder, NewsItemBean data, int position);

    protected abstract void bindRadioTelevision(BaseViewHolder holder, NewsItemBean data, int position);

    protected abstract void bindLive(BaseViewHolder holder, NewsItemBean data, int position);

    /**
     * The adapter's listener is looked up when the click happens, so a listener set after binding
     * still fires and a null listener makes the click do nothing; the position is fixed at bind
     * time.
     */
    protected void setOnItemViewClickListener(View view, final int position) {
        view.setOnClickListener(view1 -> {
            if (getAdapter().getOnItemViewClickListener() != null) {
                getAdapter().getOnItemViewClickListener().itemViewClick(getAdapter(), view1, position);
            }
        });
    }

    public NewsViewHolder(NewsItemAdapter adapter) {
        super(adapter);

    }

    @Override
    public void bindData(CommonViewHolder holder, NewsItemBean data, int position) {
        // A null item leaves the recycled row exactly as its previous binding left it.
        if (data == null) {
            return;
        }
        // Bounds the title's text size between the sp_16 and sp_24 dimensions, converted to
        // pixels.
        FontSizeUtils.setTextSizeRange(holder.getTextView(R.id.tv_news_title), holder.getContext().getResources().getDimensionPixelSize(R.dimen.sp_16), holder.getContext().getResources().getDimensionPixelSize(R.dimen.sp_24));
        // The posted title runnable in setTitle compares against the bean stored here, so it must
        // be set before setTitle runs.
        holder.getTextView(R.id.tv_news_title).setTag(R.id.tv_news_title, data);
        holder.setTextColor(R.id.tv_news_special, ThemeUtils.getThemeColor());
        // The live-style layouts are hidden and the old style shown on every bind, so a row reused
        // from another item starts in the default state; the hooks called after this can change
        // them again.
        if (holder.getView(R.id.ll_live_new_style) != null) {
            holder.getView(R.id.ll_live_new_style).setVisibility(View.GONE);
        }
        if (holder.getView(R.id.ll_live_state) != null) {
            holder.getView(R.id.ll_live_state).setVisibility(View.GONE);
        }
        if (holder.getView(R.id.ll_old_style) != null) {
            holder.getView(R.id.ll_old_style).setVisibility(View.VISIBLE);
        }
        holder.setLabel(AppThemeInstance.getInstance().getSearchFontColor());
        // Runs before the hooks so that a subclass can turn tag_layout back on for its own item.
        resetView(holder, data, position);
        if (data.getContentType() == 30) {
            bindUar(holder, data, position);
        } else {
            setTitle(holder, data, position);
            setBottomInfo(holder, data, position);
            // Order matters: an article or challenge item goes to bindArticle even if its content
            // type would match a later branch; an item that matches no branch gets only title and
            // bottom info.
            if (data.isArticle() || data.isChallenge()) {
                bindArticle(holder, data, position);
            } else if (data.getContentType() == 6) {
                bindTopic(holder, data, position);
            } else if (data.getContentType() == 7) {
                bindLive(holder, data, position);
                if (data.getIsTop() != 0) {
                    // setTitle posts no tag title for a pinned live item, so this text stays.
                    holder.getTextView(R.id.tv_news_title).setText(getTopTitle(data.getTitle(), holder.getTextView(R.id.tv_news_title)));
                    holder.getTextView(R.id.tv_news_title).setVisibility(View.VISIBLE);
                }
            } else if (data.isActivity()) {
                bindActivity(holder, data, position);
            } else if (data.isSubscribe()) {
                bindSubscribe(holder, data, position);
                // The header is filled after bindSubscribe, so its visibility and follow state
                // override anything the hook set on the same views.
                setSubscribeHeader(holder, data, position);
            } else if (data.isRadioAndTelevision()) {
                bindRadioTelevision(holder, data, position);
            }
        }
        setAdapterType(holder, data, position);
        setTheme(holder);
    }

    protected void resetView(BaseViewHolder holder, NewsItemBean data, int position) {
        // 初始化不启用
        if (holder.getView(R.id.tag_layout) != null) {
            holder.setVisibility(R.id.tag_layout, View.GONE);
        }
    }

    /**
     * 主题
     */
    private void setTheme(CommonViewHolder holder) {
        TextView tvTopFlag = holder.getTextView(R.id.tv_top);
        ImageView ivNewsVoiceBroadcastFlag = holder.findView(R.id.iv_news_voice_broadcast);
        holder.setImageDrawableRes(R.id.iv_news_voice_broadcast, R.drawable.vc_news_voice_broadcast_red);

        if (holder.getView(R.id.tv_news_special) != null) {
            holder.setTextColor(R.id.tv_news_special, ThemeUtils.getThemeColor());
        }

        // The theme color is read from ThemeUtils on each bind, so a theme change shows up the
        // next time the row is bound.
        ivNewsVoiceBroadcastFlag.setColorFilter(ThemeUtils.getThemeColor());
        if (tvTopFlag != null) {
            tvTopFlag.setTextColor(ThemeUtils.getThemeColor());
        }
        // 获得drawable
        Drawable left = ContextCompat.getDrawable(holder.getContext(), R.drawable.vc_news_top_red);
        // setCompoundDrawables draws with the bounds already on the drawable, so they are set from
        // its minimum size first.
        left.setBounds(0, 0, left.getMinimumWidth(), left.getMinimumHeight());
        // 为drawable着色
        Drawable tintDrawable = DrawableCompat.wrap(left);
        // The tint is applied to the wrapped drawable, which is why tv_top receives the wrapped
        // one rather than left.
        DrawableCompat.setTint(tintDrawable, ThemeUtils.getThemeColor());
        if (tvTopFlag != null) {
            tvTopFlag.setCompoundDrawables(tintDrawable, null, null, null);
        }

    }

    private SpannableString getTopTitle(String title, TextView textView) {
        // The leading space is a placeholder that the image span at [0,1) covers. &#8197; is a
        // four-per-em space that separates the tag from the title.
        SpannableString spannable = new SpannableString(" " + Html.fromHtml("&#8197;") + title);

        Drawable drawable = TagDrawableUtils.createTagDrawable(textView, R.layout.icon_vote_tag, "置顶");//填充icon_vote_tag,并设置文字

        // The tag image is fixed at 31 by 17 dp whatever the title's text size; the image span
        // draws within these bounds.
        drawable.setBounds(0, 0, DensityUtils2.dp2px(31), DensityUtils2.dp2px(17));
        // The span covers only index 0, the placeholder space, and CenteredImageSpan receives
        // baseline alignment.
        spannable.setSpan(new CenteredImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /**
     * 订阅号头部信息
     */
    private void setSubscribeHeader(CommonViewHolder holder, NewsItemBean data, int position) {
        // mediaBean is dereferenced below without a check, so subscribe items are expected to
        // carry one.
        final MediaBean mediaBean = data.getMediaBean();
        // The header row is shown only while the adapter's getHasMore returns false.
        holder.setVisibility(R.id.ll_subscribe_info, getAdapter().getHasMore() ? View.GONE : View.VISIBLE);
        holder.loadCircleImage(R.id.iv_subscribe_logo, mediaBean.getMediaHeadImg(), R.drawable.ic_circle_replace);
        TextView mTvSubscribeName = holder.getTextView(R.id.tv_subscribe_name);
        mTvSubscribeName.setText(mediaBean.getMediaName());
        // TextView.setTextSize(float) takes sp, so the name is set to 16sp on every bind.
        mTvSubscribeName.setTextSize(16);
        View mSignTextView = holder.getView(R.id.tv_subscribe_sign);
        mSignTextView.setVisibility(View.GONE);
        // The verification badge shows only when getIsVipAuthentication is exactly 1.
        holder.setVisibility(R.id.iv_v, mediaBean.getIsVipAuthentication() == 1 ? View.VISIBLE : View.GONE);
        FollowButton followBtn = holder.getView(R.id.follow_btn);
        //  内容与账号是否是同一发布地，只有同一发布地才显示关注按钮
        if (!data.fromSamePublishSite()) {
            followBtn.setVisibility(View.GONE);
        } else {
            followBtn.setVisibility(View.VISIBLE);
        }
        // Follow state is set whether or not the button is visible; it reads as followed only when
        // getIsSubScribe is 1.
        followBtn.setFollowed(mediaBean.getIsSubScribe() == 1);
        setOnItemViewClickListener(followBtn, position);
        // The logo listener captures this bind's mediaBean, so a recycled row opens the media it
        // is now showing.
        holder.getView(R.id.iv_subscribe_logo).setOnClickListener(v -> AppRouter.openMedia(mediaBean));
    }

    private void setTitle(CommonViewHolder holder, NewsItemBean data, int position) {
        if (!data.isRadioAndTelevision()) {
            // Radio and television items keep their title color; every other item gets the color
            // ReadTextColorHelper picks for its id.
            ReadTextColorHelper.setReadTextColor((TextView) holder.getView(R.id.tv_news_title), data.getId());
        }
        final int listtype = data.getContentType();
        final int listpattern = data.getMListpattern();
        String tagName = null;
        // The tag depends on content type, unless the list pattern is on that type's exclusion
        // list or the item is a pinned live item. If the type matches but the pattern is excluded,
        // the else-if chain moves on, which can reach isChallenge. Example: type 2 with pattern 1
        // gets the 图集 tag; type 2 with pattern 2 gets a plain title.
        if (listtype == 2 && !(listpattern == 2
                || listpattern == 10)) {
            tagName = "图集";
        } else if (listtype == 4 && !(listpattern == 10
                || listpattern == 2 ||
                listpattern == 1)) {
            tagName = "视频";
        } else if (listtype == 5 && !(listpattern == 10 ||
                listpattern == 2 ||
                listpattern == 1)) {
            tagName = "音频";
        } else if (listtype == 6 && !(listpattern == 10 ||
                listpattern == 2 ||
                listpattern == 7 ||
                listpattern == 12)) {
            tagName = "专题";
        } else if (listtype == 7 && data.getIsTop() == 0 && !(listpattern == 10 ||
                listpattern == 2 ||
                listpattern == 5 ||
                listpattern == 6)) {
            tagName = "直播";
        } else if (listtype == 8 && !(listpattern == 10 ||
                listpattern == 2)) {
            tagName = "投票";
        } else if (listtype == 9 && !(listpattern == 10 ||
                listpattern == 2)) {
            tagName = "报名";
        } else if (listtype == 10 && !(listpattern == 10 ||
                listpattern == 2)) {
            tagName = "问卷";
        } else if (listtype == 14 && !(listpattern == 10 ||
                listpattern == 2
                || listpattern == 1)) {
            tagName = "视频";
        } else if (listtype == 15 && !(listpattern == 10 ||
                listpattern == 2
                || listpattern == 1)) {
            tagName = "音频";
        } else if (data.isChallenge()) {
            // Reached only when no earlier branch matched, which includes a matching type whose
            // list pattern was excluded.
            tagName = "活动";
        }

        // Copied to a final local so the posted lambda can capture it.
        final String str = tagName;
        if (!TextUtils.isEmpty(str)) {
            final TextView titleTextView = holder.getTextView(R.id.tv_news_title);
            // The spannable is built in a posted runnable that runs after this bind returns, by
            // which time the row may have been rebound to another item.
            titleTextView.post(() -> {
                // Identity check against the tag set in bindData: if the row now holds a different
                // bean, this stale runnable writes nothing.
                if (titleTextView.getTag(R.id.tv_news_title) != data) {
                    return;
                }
                // The slash is a one-character placeholder that the image span at [0,1) draws
                // over; the title after it is parsed as HTML with a SizeTagHandler.
                SpannableStringBuilder sb = new SpannableStringBuilder("/");
                sb.append(Html.fromHtml("&#8197;" + data.getTitle(), null, new SizeTagHandler()));
                Drawable drawable = TagDrawableUtils.createTagDrawable(titleTextView, R.layout.icon_vote_tag, str);//填充icon_vote_tag,并设置文字
                drawable.setBounds(0, 0, DensityUtils2.dp2px(31), DensityUtils2.dp2px(17));
                sb.setSpan(new CenteredImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                titleTextView.setText(sb);
            });
        } else {
            holder.setTextOrHide(R.id.tv_news_title, data.getTitle());
        }

        // A topic whose getTitleDisplay is 0 hides the title and its parent container unless the
        // adapter's view type here is 1 or 4; every other case makes both visible again, undoing
        // an earlier hide on a reused row.
        if (data.isTopic() && data.getTopicBean().getTitleDisplay() == 0 && getAdapter().getItemViewType(position) != 4 && getAdapter().getItemViewType(position) != 1) {
            holder.getTextView(R.id.tv_news_title).setVisibility(View.GONE);
            ((ViewGroup) holder.getTextView(R.id.tv_news_title).getParent()).setVisibility(View.GONE);
        } else {
            holder.getTextView(R.id.tv_news_title).setVisibility(View.VISIBLE);
            ((ViewGroup) holder.getTextView(R.id.tv_news_title).getParent()).setVisibility(View.VISIBLE);
        }
    }


    /**
     * 设置底部信息
     */
    private void setBottomInfo(CommonViewHolder holder, NewsItemBean data, int position) {
        // These four content types return before any bottom-row view is touched, so those views
        // keep whatever the layout or an earlier bind left.
        if (data.getContentType() == 22 || data.getContentType() == 23 || data.getContentType() == 26 || data.getContentType() == 27) {
            return;
        }

        holder.setTextOrHide(R.id.tv_news_special, data.getTally());
        //处理置顶与关闭按钮列表显示
        if (data.getIsTop() == 0) {
            holder.setVisibility(R.id.tv_top, View.GONE);
        } else {
            // A pinned item shows the top flag and hides the close button; an unpinned item leaves
            // the close button's visibility as it was.
            holder.setVisibility(R.id.tv_top, View.VISIBLE);
            holder.setVisibility(R.id.iv_news_close, View.GONE);
        }
        //关闭按钮
        setOnItemViewClickListener(holder.getImageView(R.id.iv_news_close), position);
        //新闻来源
        holder.setTextOrHide(R.id.tv_news_source, data.getSourceName());
        //付费图标
        holder.getView(R.id.iv_paywall).setVisibility(data.isAudio() || data.getPayAmount() <= 0 ? View.GONE : View.VISIBLE);
        //发布时间
        if (data.getContentType() == 6 || data.getContentType() == 7) {
            // Types 6 and 7 never show the publish time, and type 6 also hides the top flag that
            // was set just above.
            holder.setVisibility(R.id.tv_news_time, View.GONE);
            if (data.getContentType() == 6) {
                holder.setVisibility(R.id.tv_top, View.GONE);
            }
            LinearLayout mllNewsInfoParent = holder.getView(R.id.ll_news_info);
            // Set to true as soon as any child of ll_news_info is visible; it must come after the
            // visibility calls above because it reads the states they left.
            boolean mIfNotHaveChild = false;
            if (mllNewsInfoParent != null) {
                int childCount = mllNewsInfoParent.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    if (mllNewsInfoParent.getChildAt(i).getVisibility() == View.VISIBLE) {
                        mIfNotHaveChild = true;
                        break;
                    }
                }
            }
            // If every child is hidden, or ll_news_info is absent, the whole bottom container is
            // hidden.
            holder.setVisibility(R.id.ll_bottom_container, mIfNotHaveChild ? View.VISIBLE : View.GONE);

        } else {
            holder.setVisibility(R.id.ll_bottom_container, View.VISIBLE);
            // All other types always show the bottom container and the formatted publish time.
            holder.setTextOrHide(R.id.tv_news_time, DateUtils2.formatTime(data.getPublishTime(), false));
        }
    }

}
