/*
 * Binds a news row that has no picture, filling in the hooks that the base NewsViewHolder leaves
 * open. resetView hides per-row extras that a recycled row may still show: the special tag,
 * subscribe info and the voice icon. It also shows a close button only in list mode 107. The
 * topic, live, activity and article hooks are empty, while the subscribe, UAR and radio/TV hooks
 * fill text from their beans. setAdapterType brings back the voice-broadcast entry for free
 * content and, only in list mode 111, draws visit and praise counters with icons.
 */
package com.solmelio.gansu.core.holder;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.LeadingMarginSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.common.util.DensityUtils2;
import com.solmelio.gansu.common.util.NumberFormatUtils;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.NewsItemAdapter;
import com.solmelio.gansu.core.utils.VoiceBroadcastUtils;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.news.RadioTelevisionBean;
import com.solmelio.gansu.dao.model.response.news.UarDataBean;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;
import com.solmelio.gansu.dao.utils.ReadTextColorHelper;

/**
 * 无图片holder
 */
public class NewsNoPicHolder extends NewsViewHolder {

    public NewsNoPicHolder(NewsItemAdapter adapter) {
        super(adapter);
    }

    /**
     * Runs the base reset first, then hides views that an earlier item may have shown. The voice
     * icon hidden here comes back only through setAdapterType.
     */
    @Override
    protected void resetView(BaseViewHolder holder, NewsItemBean data, int position) {
        super.resetView(holder, data, position);
        holder.setVisibility(R.id.tv_news_special, View.GONE);
        //列表模式为107时显示关闭按钮
        int vis = getAdapter().listMode == 107 ? View.VISIBLE : View.GONE;
        holder.setVisibility(R.id.iv_news_close, vis);
        // The listener is replaced on every bind and reports the position given at bind time. The
        // adapter's view click listener is optional, so without one the tap does nothing.
        holder.getView(R.id.iv_news_close).setOnClickListener(v -> {
            if (getAdapter().getViewClickListener() != null) {
                getAdapter().getViewClickListener().itemViewClick(getAdapter(), v, position);
            }
        });
        holder.setVisibility(R.id.ll_subscribe_info, View.GONE);
        holder.setVisibility(R.id.iv_news_voice_broadcast,View.GONE);
    }

    /**
     * Topic, live and activity items get nothing extra from this holder.
     */
    @Override
    protected void bindTopic(BaseViewHolder holder, NewsItemBean data, int position) {

    }

    @Override
    protected void bindLive(BaseViewHolder holder, NewsItemBean data, int position) {

    }

    @Override
    protected void bindActivity(BaseViewHolder holder, NewsItemBean data, int position) {

    }

    /**
     * Only in list mode 111 does this show the media's visit and praise counts, each only when
     * above zero, and hide the follow button. A zero count leaves that view's visibility as
     * something else set it.
     */
    @Override
    protected void bindSubscribe(BaseViewHolder holder, NewsItemBean newsItemBean, int position) {
        MediaBean bean = newsItemBean.getMediaBean();
        if (((NewsItemAdapter) getAdapter()).listMode == 111) {
            if (bean.getVisitCount()>0){
                holder.setVisibility(R.id.tv_visit_count, View.VISIBLE);
                holder.setTextOrHide(R.id.tv_visit_count, NumberFormatUtils.formatCount(bean.getVisitCount()));
            }
            if (bean.getPraiseCount()>0){
                holder.setVisibility(R.id.tv_praise_count, View.VISIBLE);
                holder.setTextOrHide(R.id.tv_praise_count, NumberFormatUtils.formatCount(bean.getPraiseCount()));
            }
            holder.setVisibility(R.id.follow_btn, View.GONE);
        }
    }

    /**
     * Article items get nothing extra from this holder.
     */
    @Override
    protected void bindArticle(BaseViewHolder holder, NewsItemBean data, int position) {

    }

    /**
     * Fills a UAR item with its sized HTML title, hands the title view and item id to
     * ReadTextColorHelper, and puts the source name through setTextOrHide.
     */
    @Override
    protected void bindUar(BaseViewHolder holder, NewsItemBean newsItemBean, int position) {
        UarDataBean bean = newsItemBean.getUarDataBean();
        holder.setVisibility(R.id.tv_news_special, View.GONE);
        holder.setSizedHtmlText(R.id.tv_news_title, bean.getTitle());
        ReadTextColorHelper.setReadTextColor(holder.getTextView(R.id.tv_news_title), bean.getId());
        holder.setTextOrHide(R.id.tv_news_source, bean.getSourceName());
    }

    /**
     * Since && binds tighter than ||, the test reads as (type 1 article with link type 0 and pay
     * amount 0) or (type 11 media with link type 0 and price 0). For example, an article with pay
     * amount 0 but link type 1 gets no voice entry.
     */
    @Override
    protected void setAdapterType(BaseViewHolder holder, NewsItemBean data, int position) {
        // 免费内容显示语音播报入口
        if (data.getContentType() == 1 && data.getArticleBean().getLinkType()==0&&data.getArticleBean().getPayAmount()==0
                || data.getContentType() == 11&&data.getMediaBean().getLinkType()==0&&data.getMediaBean().getPrice()==0 ){
            holder.setVisibility(R.id.iv_news_voice_broadcast,View.VISIBLE);
            // Playback is given the adapter's whole data list and this row's position as the
            // starting point.
            holder.getView(R.id.view_voice).setOnClickListener(v -> VoiceBroadcastUtils.play(holder.getActivity(),getAdapter().getDataList(),position));
        }
        // In mode 111 the counts come from the news item itself rather than from the media bean
        // that bindSubscribe uses. Here they are shown even at zero, and the praise icon depends
        // on mediaNewsIsPraise.
        if (((NewsItemAdapter) getAdapter()).listMode == 111) {
            TextView visitTv = holder.getTextView(R.id.tv_visit_count);
            visitTv.setVisibility(View.VISIBLE);
            visitTv.setText(NumberFormatUtils.formatCount(data.getMediaNewsVisitCount()));
            Drawable visitDrawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_visit_gray);
            // setCompoundDrawables draws with the drawable's own bounds, so without setBounds the
            // icon would have zero size. The bounds here use the minimum width and height.
            visitDrawable.setBounds(0, 0, visitDrawable.getMinimumWidth(), visitDrawable.getMinimumHeight());
            visitTv.setCompoundDrawables(visitDrawable, null, null, null);
            TextView praiseTv = holder.getTextView(R.id.tv_praise_count);
            praiseTv.setVisibility(View.VISIBLE);
            praiseTv.setText(NumberFormatUtils.formatCount(data.getMediaDetailPraiseCount()));
            Drawable praiseDrawable;
            if (data.mediaNewsIsPraise()) {
                praiseDrawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_praise);
            } else {
                praiseDrawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_un_praise);
            }
            praiseDrawable.setBounds(0, 0, praiseDrawable.getMinimumWidth(), praiseDrawable.getMinimumHeight());
            praiseTv.setCompoundDrawables(praiseDrawable, null, null, null);

        } else {
            // Outside mode 111 both counters are hidden, so a recycled row does not keep counts
            // from a mode-111 bind.
            holder.setVisibility(R.id.tv_visit_count, View.GONE);
            holder.setVisibility(R.id.tv_praise_count, View.GONE);

        }
        // 无图样式，标题最多显示3行
        holder.getTextView(R.id.tv_news_title).setMaxLines(3);
    }

    /**
     * Types 22 and 23 are live channels. Their title is the live program name, or the channel name
     * when that is empty. The time view shows the channel name, and the source view shows the
     * news_item_tv string for 22 and news_item_radio for 23. Any other type shows its own title
     * and formatted creation time, with the tag layout hidden.
     */
    @Override
    protected void bindRadioTelevision(BaseViewHolder holder, NewsItemBean data, int position) {
        RadioTelevisionBean bean = data.getRadioTelevisionBean();
        holder.setTextOrHide(R.id.tv_news_special, bean.getTally());
        if (data.getContentType() == 22 ||data.getContentType() == 23){
            String liveBeanTitle;
            if (TextUtils.isEmpty(bean.getLiveProgramName())){
                liveBeanTitle = bean.getChannelName();
            }else {
                liveBeanTitle = bean.getLiveProgramName();
            }
            // With no URL the title is plain sized HTML and the live tag layout is hidden.
            if (TextUtils.isEmpty(bean.getUrl())){
                holder.setSizedHtmlText(R.id.tv_news_title,liveBeanTitle);
                holder.setVisibility(R.id.tag_layout, View.GONE);
            }else {
                SpannableString spannableString = new SpannableString(Html.fromHtml(liveBeanTitle));
                // LeadingMarginSpan.Standard(50dp, 0) indents only the first line, by 50dp, while
                // the tag layout is visible. The span covers the full text length.
                LeadingMarginSpan.Standard standard = new LeadingMarginSpan.Standard(DensityUtils2.dp2px(50f), 0);
                spannableString.setSpan(standard, 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                holder.setHtmlText(R.id.tv_news_title, spannableString);
                holder.setVisibility(R.id.tag_layout, View.VISIBLE);
                holder.setBackgroundDrawableRes(R.id.tag_layout, R.drawable.ic_tv_live_bg);

            }
            holder.setTextOrHide(R.id.tv_news_time, bean.getChannelName());
            if (data.getContentType() == 22) {
                holder.setTextOrHide(R.id.tv_news_source, holder.getActivity().getResources().getString(R.string.news_item_tv));
            } else {
                holder.setTextOrHide(R.id.tv_news_source, holder.getActivity().getResources().getString(R.string.news_item_radio));
            }
        }else {
            holder.setVisibility(R.id.tag_layout, View.GONE);
            holder.setSizedHtmlText(R.id.tv_news_title, bean.getTitle());
            holder.setTextOrHide(R.id.tv_news_time, DateUtils2.formatTime(bean.getCreatetime(),false));
        }

    }
}
