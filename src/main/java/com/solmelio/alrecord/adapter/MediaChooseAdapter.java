/*
 * Shows the same name-and-tick rows as MediaAdapter, and turns a tap into a callback carrying the
 * account's name, media id and an examine value looked up in its service list. The lookup runs at
 * tap time, not while binding.
 */
package com.solmelio.alrecord.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.solmelio.alrecord.R;
import com.solmelio.gansu.core.adapter.BaseListAdapter;
import com.solmelio.gansu.core.holder.BaseViewHolder;
import com.solmelio.gansu.dao.model.response.user.MediaIdListBean;
import com.solmelio.gansu.dao.model.response.user.MediaServiceBean;
import com.solmelio.gansu.dao.model.response.user.RuleBean;

import java.util.List;

/**
 * The media accounts that may post short videos; a tap reports the account's name, id and its
 * "paipaiExamine" rule value (0 = may publish at once, 1 when the rule is missing).
 */
public class MediaChooseAdapter extends BaseListAdapter<MediaIdListBean, BaseViewHolder> {

    public interface OnItemClickListener {
        /**
         * isPublishable receives the examine rule value exactly as stored, not a yes/no flag.
         */
        void onItemClick(String mediaName, String mediaId, int isPublishable);
    }

    public MediaChooseAdapter(Context context, List<MediaIdListBean> data) {
        super(context, data);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        // Wraps the caller's listener in the base adapter's item click, so the rule lookup runs on
        // each tap.
        setItemClickListener((ItemClickListener<MediaIdListBean>) (position, item) ->
                listener.onItemClick(item.getName(), item.getMediaId(), examineRule(item)));
    }

    /**
     * Walks the services in order; only a service coded "PAIPAI" with a non-null rule list is
     * searched, and the first rule coded "paipaiExamine" wins. A PAIPAI service without that rule
     * does not stop the search, so later services are still tried. TextUtils.equals treats null
     * codes as simply not matching.
     */
    private static int examineRule(MediaIdListBean media) {
        for (MediaServiceBean service : media.getServiceList()) {
            if (TextUtils.equals(service.getCode(), "PAIPAI") && service.getRule() != null) {
                for (RuleBean rule : service.getRule()) {
                    if (TextUtils.equals(rule.getCode(), "paipaiExamine")) {
                        return rule.getValue();
                    }
                }
            }
        }
        return 1;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position, MediaIdListBean item) {
        holder.setTextOrHide(R.id.tv_media_name, item.getName());
        // Any select value other than 1 hides the tick.
        holder.setVisibility(R.id.iv_media_select, item.getSelect() == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.item_al_media;
    }

    @Override
    public int getItemType(int position) {
        return 0;
    }
}
