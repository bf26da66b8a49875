/*
 * Lists media matrix entries as one row type, 0, using item_media_matrix and MediaMatrixHolder. It
 * returns a null key for every item and reports no footer. A matrix type can be stored through
 * setMatrixType, but getViewType does not read it, so every entry keeps type 0.
 */
package com.solmelio.gansu.subscribe.adapter;

import android.content.Context;

import com.solmelio.gansu.core.adapter.BaseMultiTypeAdapter;
import com.solmelio.gansu.core.holder.BaseViewHolder;
import com.solmelio.gansu.dao.model.response.subscribe.MediaMatrixListResponse;
import com.solmelio.gansu.subscribe.R;
import com.solmelio.gansu.subscribe.holder.MediaMatrixHolder;

public class MediaMatrixAdapter extends BaseMultiTypeAdapter<MediaMatrixListResponse.MediaMatrixResponse,
        BaseViewHolder> {
    private int matrixType;

    public MediaMatrixAdapter(Context context) {
        super(context);
        addItemType(0, R.layout.item_media_matrix,
                MediaMatrixHolder.class);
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

    public void setMatrixType(int matrixType) {
        this.matrixType = matrixType;
    }
}
