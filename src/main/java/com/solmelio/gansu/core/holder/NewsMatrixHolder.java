/*
 * Binds one matrix entry card: a background picked from four by position, the title, the subtitle
 * and a circular cover icon.
 */
package com.solmelio.gansu.core.holder;

import android.widget.RelativeLayout;

import com.solmelio.gansu.common.util.GlideImageLoader;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.MatrixAdapter;
import com.solmelio.gansu.dao.model.response.subscribe.MatrixBean;

/**
 * 客户端阵列item
 */

public class NewsMatrixHolder extends BaseItemHolder<MatrixAdapter, BaseViewHolder, MatrixBean> {
    private int selectPos = 0;
    private MatrixAdapter adapter;
    private RelativeLayout rlBg;


    public NewsMatrixHolder(MatrixAdapter adapter) {
        super(adapter);
        this.adapter = adapter;
    }

    public int getSelectPos() {
        return selectPos;
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
    }

    @Override
    public void bindData(BaseViewHolder holder, MatrixBean entity, int position) {
        // rlBg is reassigned on every bind, so it refers to the most recently bound row.
        rlBg = holder.getView(R.id.ll_bg);
        // Backgrounds cycle in fours; for example, position 5 gives 5 % 4 = 1 and the second
        // background. The default branch is reached only for a negative position that is not a
        // multiple of 4.
        switch (position % 4) {
            case 0:
                rlBg.setBackgroundResource(R.drawable.ic_news_matrix_bg_1);
                break;
            case 1:
                rlBg.setBackgroundResource(R.drawable.ic_news_matrix_bg_2);
                break;
            case 2:
                rlBg.setBackgroundResource(R.drawable.ic_news_matrix_bg_3);
                break;
            case 3:
                rlBg.setBackgroundResource(R.drawable.ic_news_matrix_bg_4);
                break;
            default:
                rlBg.setBackgroundResource(R.drawable.ic_news_matrix_bg_1);
                break;
        }
        holder.getTextView(R.id.tv_name).setText(entity.getTitle());
        holder.getTextView(R.id.tv_desc).setText(entity.getSubtitle());
        GlideImageLoader.displayImage(GlideImageLoader.MODE_CIRCLE, holder.getContext(), holder.getImageView(R.id.img_icon),
                entity.getCoverImg(),
                R.drawable.ic_circle_replace,//占位
                R.drawable.ic_circle_replace// 错误
        );
    }
}
