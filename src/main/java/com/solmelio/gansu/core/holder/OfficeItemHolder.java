/*
 * Binds one matrix entry into a list row. The row whose position equals the adapter's selected
 * position gets a rounded highlight background, and every other row gets a transparent one. The
 * entry's cover image is then loaded in rounded mode, with the same loading drawable used as both
 * placeholder and error image.
 */
package com.solmelio.gansu.core.holder;

import com.solmelio.gansu.common.util.GlideImageLoader;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.MatrixAdapter;
import com.solmelio.gansu.dao.model.response.subscribe.MatrixBean;

public class OfficeItemHolder extends BaseItemHolder<MatrixAdapter, CommonViewHolder, MatrixBean> {

    /**
     * Overwritten from the adapter at the start of every bind, so it only holds the selection read
     * during the most recent bindData call.
     */
    private int selectPos = 0;
    private MatrixAdapter adapter;

    public OfficeItemHolder(MatrixAdapter adapter2) {
        super(adapter2);
        this.adapter = adapter2;
    }

    @Override
    public void bindData(CommonViewHolder commonViewHolder, MatrixBean matrixBean, int i) {
        selectPos = adapter.getSelectedPosition();
        // Both branches set a background, so a recycled row that was highlighted for an earlier
        // position is reset to transparent when it is rebound elsewhere.
        if (i == selectPos) {
            commonViewHolder.getView(R.id.cd_bg).setBackgroundResource(R.drawable.shape_f2_radio_3);
        } else {
            commonViewHolder.getView(R.id.cd_bg).setBackgroundResource(R.color.transparent);
        }


        GlideImageLoader.displayImage(GlideImageLoader.MODE_ROUNDED,
                commonViewHolder.getContext(), commonViewHolder.getImageView(R.id.img_icon), matrixBean.getCoverImg(), R.drawable.vc_image_loading_3_2
                , R.drawable.vc_image_loading_3_2);
    }
}
