/*
 * Binds a news item that wraps a MediaBean into a cover card with visit and praise counts and a
 * title. The two counts come from the outer NewsItemBean, while the cover, praise state and titles
 * come from the wrapped MediaBean. The count views are set visible again on the normal path,
 * because the null path hides them.
 */
package com.solmelio.gansu.subscribe.holder;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.solmelio.gansu.common.util.GlideImageLoader;
import com.solmelio.gansu.common.util.NumberFormatUtils;
import com.solmelio.gansu.core.adapter.NewsItemAdapter;
import com.solmelio.gansu.core.holder.BaseItemHolder;
import com.solmelio.gansu.core.holder.BaseViewHolder;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;
import com.solmelio.gansu.subscribe.R;

public class NewsTakeHandHolder extends BaseItemHolder<NewsItemAdapter, BaseViewHolder, NewsItemBean> {

    public NewsTakeHandHolder(NewsItemAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(BaseViewHolder viewHolder, NewsItemBean model, int position) {
        MediaBean newsItemBean = model.getMediaBean();
        // Without a MediaBean the cover is reset and the counts and title are hidden, so a reused
        // holder does not keep the previous item's content.
        if (newsItemBean == null) {
            viewHolder.getImageView(R.id.iv_cover).setImageResource(R.drawable.vc_image_loading_9_16);
            viewHolder.getTextView(R.id.tv_pai_visit_count).setVisibility(View.GONE);
            viewHolder.getTextView(R.id.tv_pai_praise_count).setVisibility(View.GONE);
            viewHolder.setTextOrHide(R.id.tv_title, null);
            return;
        }
        ImageView iv1 = viewHolder.getImageView(R.id.iv_cover);
        // Loads the cover in rounded mode, passing the 9:16 loading drawable to the load.
        GlideImageLoader.display(GlideImageLoader.MODE_ROUNDED, viewHolder.getContext(), iv1, newsItemBean.getCoverImg(),
                R.drawable.vc_image_loading_9_16);

        TextView tvPaiVisitCount = viewHolder.getTextView(R.id.tv_pai_visit_count);
        tvPaiVisitCount.setVisibility(View.VISIBLE);
        tvPaiVisitCount.setText(NumberFormatUtils.formatCount(model.getMediaNewsVisitCount()));
        // setCompoundDrawables draws with the bounds already set on the drawable, and a new
        // drawable's bounds are empty, so they must be set first or the icon would not show.
        Drawable draw = ContextCompat.getDrawable(viewHolder.getContext(), R.drawable.ic_visit_gray);
        draw.setBounds(0, 0, draw.getMinimumWidth(), draw.getMinimumHeight());
        tvPaiVisitCount.setCompoundDrawables(draw, null, null, null);

        TextView tvPaiPraise = viewHolder.getTextView(R.id.tv_pai_praise_count);
        tvPaiPraise.setVisibility(View.VISIBLE);
        tvPaiPraise.setText(NumberFormatUtils.formatCount(model.getMediaDetailPraiseCount()));
        Drawable drawablePraise;
        // An isPraise value of 1 shows the ic_praise icon; any other value falls back to
        // ic_white_praise.
        if (newsItemBean.getIsPraise() == 1) {
            drawablePraise = ContextCompat.getDrawable(viewHolder.getContext(), R.drawable.ic_praise);
        } else {
            drawablePraise = ContextCompat.getDrawable(viewHolder.getContext(), R.drawable.ic_white_praise);
        }
        drawablePraise.setBounds(0, 0, drawablePraise.getMinimumWidth(), drawablePraise.getMinimumHeight());
        tvPaiPraise.setCompoundDrawables(drawablePraise, null, null, null);

        // Prefers the short title and falls back to the full title when the short one is null or
        // empty. For example, a short title "" with title "A" shows "A".
        viewHolder.setTextOrHide(R.id.tv_title, TextUtils.isEmpty(newsItemBean.getShorttitle()) ? newsItemBean.getTitle() : newsItemBean.getShorttitle());
        // The calendar icon is hidden only on this path; the null branch returns before reaching
        // it.
        viewHolder.getImageView(R.id.iv_calendar).setVisibility(View.GONE);
    }
}
