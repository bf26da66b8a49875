/*
 * Binds a cover card for a NewsItemBean whose content sits in a wrapped MediaBean, and sizes the
 * card from the cover's proportions before loading the cover. It then sets the counts, the praise
 * icon and the title, highlighting the title with the adapter's keyword when one is set. The
 * adapter's list mode decides whether a review-state strip is shown, with a status icon, text and
 * an edit button. The edit button reports clicks through the adapter's view click listener with
 * the bound position.
 */
package com.solmelio.gansu.subscribe.holder;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.solmelio.gansu.common.util.AppContext;
import com.solmelio.gansu.common.util.ColorUtils;
import com.solmelio.gansu.common.util.DensityUtils2;
import com.solmelio.gansu.common.util.GlideImageLoader;
import com.solmelio.gansu.common.util.NumberFormatUtils;
import com.solmelio.gansu.core.holder.BaseItemHolder;
import com.solmelio.gansu.core.holder.BaseViewHolder;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;
import com.solmelio.gansu.subscribe.R;
import com.solmelio.gansu.subscribe.adapter.TakeHandAdapter;

public class PaiHolder extends BaseItemHolder<TakeHandAdapter, BaseViewHolder, NewsItemBean> {

    public PaiHolder(TakeHandAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(BaseViewHolder viewHolder, NewsItemBean model, int position) {
        MediaBean newsItemBean = model.getMediaBean();
        TextView tvPaiVisitCount = viewHolder.getTextView(R.id.tv_pai_visit_count);
        TextView tvPaiPraise = viewHolder.getTextView(R.id.tv_pai_praise_count);
        ImageView ivStatus = viewHolder.getImageView(R.id.iv_status);
        ImageView ivEdit = viewHolder.getImageView(R.id.iv_pai_edit);
        TextView tvStatus = viewHolder.getTextView(R.id.tv_status);

        CardView cardView = (CardView) viewHolder.getView(R.id.card_view_container);
        // The background is set before the null check, so it applies even when the MediaBean is
        // null and everything below is skipped.
        viewHolder.itemView.setBackgroundResource(R.color.color_bg_ff_1d1d1e);
        if (newsItemBean == null) {
            return;
        }
        int patchHeight = newsItemBean.getCoverImgHeight();
        int patchWidth = newsItemBean.getCoverImgWidth();

        int thumbSizeID = R.drawable.vc_image_loading_16_9;
        // The target width is half the screen width; for example, a 1080 px screen gives 540.
        int targetSize = DensityUtils2.getScreenWidth(AppContext.getContext()) / 2;
        // A cover wider than it is tall, or one with zero width, gets a fixed 16:9 height: 540 *
        // 16 / 9 = 960. Testing for zero width here also keeps the division below from dividing by
        // zero.
        if (patchHeight < patchWidth || patchWidth == 0) {
            cardView.getLayoutParams().height = 16 * targetSize / 9;
        } else {
            // Otherwise the card keeps the cover's proportions at the target width: 540 * 1600 /
            // 900 = 960. Multiplying before dividing limits integer truncation to the final step.
            cardView.getLayoutParams().height = targetSize * patchHeight / patchWidth;
        }

        ImageView iv1 = viewHolder.getImageView(R.id.iv_cover);
        // Loads with rounding radius 4, passing the 16:9 loading drawable for both drawable
        // arguments.
        GlideImageLoader.display(GlideImageLoader.MODE_ROUNDED, viewHolder.getContext(), iv1,
                newsItemBean.getCoverImg(), (float) 4, null, thumbSizeID, thumbSizeID);


        // Unlike NewsTakeHandHolder, which reads the counts from the outer NewsItemBean, this
        // holder takes both counts from the MediaBean.
        tvPaiVisitCount.setText(NumberFormatUtils.formatCount(newsItemBean.getVisitCount()));
        tvPaiPraise.setText(NumberFormatUtils.formatCount(newsItemBean.getPraiseCount()));
        Drawable drawablePraise;
        if (newsItemBean.getIsPraise() == 1) {
            drawablePraise = ContextCompat.getDrawable(viewHolder.getContext(), R.drawable.ic_praise);
        } else {
            drawablePraise = ContextCompat.getDrawable(viewHolder.getContext(), R.drawable.ic_white_praise);
        }
        drawablePraise.setBounds(0, 0, drawablePraise.getMinimumWidth(), drawablePraise.getMinimumHeight());
        tvPaiPraise.setCompoundDrawables(drawablePraise, null, null, null);

        TextView tvTitle = viewHolder.getTextView(R.id.tv_title);
        String title = newsItemBean.getTitle();
        // With no adapter keyword, or with an empty title, the title is shown as is. It is parsed
        // as HTML only when it contains "<f", as a font tag does. Otherwise the keyword is
        // highlighted in the app theme colour.
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(getAdapter().getTitle())) {
            if (title != null && title.contains("<f")) {
                tvTitle.setText(Html.fromHtml(title));
            } else {
                tvTitle.setText(title);
            }
        } else {
            tvTitle.setText(NumberFormatUtils.highlightKeyword(ColorUtils.parseColor(AppThemeInstance.getInstance().getThemeColor()),
                    title, getAdapter().getTitle()));
        }
        // Only list mode 209 shows the state strip and sets its icon, text and edit button.
        if (getAdapter().getListMode() == 209) {
            viewHolder.setVisibility(R.id.ll_state, View.VISIBLE);
            // States 2, 3 and 5 each pick their own icon and label, and any other state gets the
            // under-line ones. In every case, the edit icon shows only when the audit text is
            // non-empty.
            switch (newsItemBean.getState()) {
                case 2:
                    if (!TextUtils.isEmpty(newsItemBean.getAuditMind())) {
                        ivEdit.setVisibility(View.VISIBLE);
                    } else {
                        ivEdit.setVisibility(View.GONE);
                    }
                    ivStatus.setImageResource(R.drawable.ic_pai_wait_reviewed);
                    tvStatus.setText(viewHolder.getContext().getResources().getString(R.string.string_state_un_reviewed));
                    break;
                case 3:
                    if (!TextUtils.isEmpty(newsItemBean.getAuditMind())) {
                        ivEdit.setVisibility(View.VISIBLE);
                    } else {
                        ivEdit.setVisibility(View.GONE);
                    }
                    ivStatus.setImageResource(R.drawable.ic_pai_pass);
                    tvStatus.setText(viewHolder.getContext().getResources().getString(R.string.string_state_reviewed));
                    break;
                case 5:
                    if (!TextUtils.isEmpty(newsItemBean.getAuditMind())) {
                        ivEdit.setVisibility(View.VISIBLE);
                    } else {
                        ivEdit.setVisibility(View.GONE);
                    }
                    ivStatus.setImageResource(R.drawable.ic_pai_not_pass);
                    tvStatus.setText(viewHolder.getContext().getResources().getString(R.string.string_state_not_pass));
                    break;
                default:
                    if (!TextUtils.isEmpty(newsItemBean.getAuditMind())) {
                        ivEdit.setVisibility(View.VISIBLE);
                    } else {
                        ivEdit.setVisibility(View.GONE);
                    }
                    ivStatus.setImageResource(R.drawable.ic_pai_under_line);
                    tvStatus.setText(viewHolder.getContext().getResources().getString(R.string.string_state_under_line));
                    break;
            }

            // A new listener replaces the old one on each bind and captures this bind's position.
            // A null view click listener makes the tap do nothing.
            ivEdit.setOnClickListener(v -> {
                if (getAdapter().getViewClickListener() != null) {
                    getAdapter().getViewClickListener().itemViewClick(getAdapter(), v, position);
                }
            });

        } else {
            // Outside mode 209, both the edit icon and the state strip are hidden.
            ivEdit.setVisibility(View.GONE);
            viewHolder.setVisibility(R.id.ll_state, View.GONE);
        }

    }
}
