/*
 * Lists the media that belong to one matrix as a single row type, 0, laid out by
 * item_media_of_matrix and bound by MediaOfMatrixHolder. Every item gets a null key, and hasFooter
 * returns false, so the list reports no footer.
 */
package com.solmelio.gansu.subscribe.adapter;

import android.content.Context;

import com.solmelio.gansu.core.adapter.BaseMultiTypeAdapter;
import com.solmelio.gansu.core.holder.BaseViewHolder;
import com.solmelio.gansu.dao.model.response.subscribe.MediaMatrixListResponse;
import com.solmelio.gansu.subscribe.R;
import com.solmelio.gansu.subscribe.holder.MediaOfMatrixHolder;

public class MediaOfMatrixAdapter extends BaseMultiTypeAdapter<MediaMatrixListResponse.MediaMatrixResponse,
        BaseViewHolder> {
    public MediaOfMatrixAdapter(Context context) {
        super(context);
        addItemType(0, R.layout.item_media_of_matrix,
                MediaOfMatrixHolder.class);
    }

    @Override
    protected String getItemKey(MediaMatrixListResponse.MediaMatrixResponse matrixResponse) {
        return null;
    }

    @Override
    public boolean hasFooter() {
        return false;
    }

    @Override
    protected int getViewType(MediaMatrixListResponse.MediaMatrixResponse matrixResponse) {
        return 0;
    }
}
