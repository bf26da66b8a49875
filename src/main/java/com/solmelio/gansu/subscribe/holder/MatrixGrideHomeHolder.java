/*
 * Binds one tile of the matrix home grid: a circular cover image, the title, and a card whose
 * background shows the theme colour when the item is selected and is transparent otherwise. The
 * adapter's layout mode decides how the name shows selection. Mode 0 uses white text over a
 * theme-tinted selected shape, or a transparent shape when the item is not selected. Any other
 * mode only colours the text, using the theme colour when selected.
 */
package com.solmelio.gansu.subscribe.holder;

import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.solmelio.gansu.common.util.GlideImageLoader;
import com.solmelio.gansu.core.holder.BaseItemHolder;
import com.solmelio.gansu.core.holder.BaseViewHolder;
import com.solmelio.gansu.core.utils.theme.ThemeUtils;
import com.solmelio.gansu.dao.model.response.subscribe.MatrixBean;
import com.solmelio.gansu.subscribe.R;
import com.solmelio.gansu.subscribe.adapter.MatrixHomeAdapter;

public class MatrixGrideHomeHolder extends BaseItemHolder<MatrixHomeAdapter, BaseViewHolder, MatrixBean> {

    public MatrixGrideHomeHolder(MatrixHomeAdapter baseListAdapter) {
        super(baseListAdapter);
    }

    @Override
    public void bindData(BaseViewHolder holder, MatrixBean data, int position) {
        CardView outCard = holder.getView(R.id.out_card);
        outCard.setCardBackgroundColor(ContextCompat
                .getColor(holder.getContext(), data.isSelect() ? ThemeUtils.getThemeColorResId() : R.color.transparent));
        TextView tvName = holder.getTextView(R.id.tv_name);

        tvName.setText(data.getTitle());
        if (getAdapter().getLayoutMode() == 0) {
            tvName.setTextColor(ContextCompat.getColor(holder.getContext(), data.isSelect() ? R.color.white : R.color.color_tit_22_dd));
            tvName.setBackground(ThemeUtils.tintWithTheme(ContextCompat.getDrawable(holder.getContext(),
                    data.isSelect() ? R.drawable.shape_matrix_name_select : R.drawable.shape_matrix_name_select_transparent)));
        } else {
            // In this mode the name's background is left as it is.
            tvName.setTextColor(ContextCompat.getColor(holder.getContext(), data.isSelect() ? ThemeUtils.getThemeColorResId() : R.color.color_tit_22_dd));
        }
        GlideImageLoader.displayImage(GlideImageLoader.MODE_CIRCLE, holder.getContext(),
                holder.getImageView(R.id.iv_icon), data.getCoverImg(),
                R.drawable.vc_matrix_media_repalce, R.drawable.vc_matrix_media_repalce);
    }
}
