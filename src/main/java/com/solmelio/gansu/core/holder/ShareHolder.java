/*
 * Binds one share option into a row, showing the ShareItem's drawable resource as the icon and its
 * text as the label.
 */
package com.solmelio.gansu.core.holder;

import android.widget.ImageView;

import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.ShareAdapter;
import com.solmelio.gansu.core.utils.ShareDialogManager;

public class ShareHolder extends BaseItemHolder<ShareAdapter, CommonViewHolder, ShareDialogManager.ShareItem> {
    public ShareHolder(ShareAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(CommonViewHolder channelViewHolder, ShareDialogManager.ShareItem item, int position) {
        ImageView iconView = channelViewHolder.getView(R.id.share_icon);
        // The icon is set on every bind, so a recycled row always shows the current item's
        // resource.
        iconView.setImageResource(item.getIconRes());
        channelViewHolder.setTextOrHide(R.id.share_name, item.getText());
    }
}
