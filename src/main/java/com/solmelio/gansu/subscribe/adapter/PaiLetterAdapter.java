/*
 * Multi-type list adapter for LetterBean items. Each item's getType() picks its layout and holder:
 * 0 for a letter row and 1 for a reply row, as registered in the constructor.
 */
package com.solmelio.gansu.subscribe.adapter;

import android.content.Context;

import com.solmelio.gansu.core.adapter.BaseMultiTypeAdapter;
import com.solmelio.gansu.core.holder.BaseViewHolder;
import com.solmelio.gansu.dao.model.response.paiv2.LetterBean;
import com.solmelio.gansu.subscribe.R;
import com.solmelio.gansu.subscribe.holder.PaiUserLetterHolder;
import com.solmelio.gansu.subscribe.holder.PaiUserLetterReplyHolder;

public class PaiLetterAdapter extends BaseMultiTypeAdapter<LetterBean, BaseViewHolder> {

    public static final int TYPE_LETTER = 0;
    public static final int TYPE_REPLY = 1;

    @Override
    protected String getKey(LetterBean data) {
        // No item gets an identity key.
        return null;
    }

    public PaiLetterAdapter(Context context) {
        super(context);
        addType( TYPE_LETTER, R.layout.item_pai_letter, PaiUserLetterHolder.class);
        addType( TYPE_REPLY, R.layout.item_pai_letter_reply, PaiUserLetterReplyHolder.class);
    }



    @Override
    protected int getViewType(LetterBean data) {
        // The value must be TYPE_LETTER or TYPE_REPLY, the only types registered with addType.
        return data.getType();
    }

}
