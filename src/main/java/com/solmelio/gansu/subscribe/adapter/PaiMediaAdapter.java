/*
 * Shows MediaBean entries as cards inflated from item_paipai_new. Each card's height comes from
 * its cover's aspect ratio, and the card shows the cover, visit and praise counts, a praise icon
 * and a title. The list given to the constructor is the one that updateList, removeItem, getItem
 * and binding all work on, and getDataList hands it back. The setters only store the type, keyword
 * and listeners: binding reads the type and keyword, and the listeners are read when a click
 * arrives. With type 209 each card also shows a review-state badge and an edit button wired to the
 * view-click listener, while a tap on the card goes to the item-click listener.
 */
package com.solmelio.gansu.subscribe.adapter;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.solmelio.gansu.common.util.ColorUtils;
import com.solmelio.gansu.common.util.AppContext;
import com.solmelio.gansu.common.util.DensityUtils2;
import com.solmelio.gansu.common.util.GlideImageLoader;
import com.solmelio.gansu.common.util.NumberFormatUtils;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;
import com.solmelio.gansu.subscribe.R;

import java.util.List;

public class PaiMediaAdapter extends RecyclerView.Adapter<PaiMediaAdapter.PaiMediaViewHolder> {
    /**
     * Held by reference and not copied, so changes made here and changes made by the caller are
     * visible to both.
     */
    private List<MediaBean> dataList;
    /**
     * Only 209 turns on the review-state row and the edit button while binding; any other value
     * hides them.
     */
    private int type;
    /**
     * When non-empty, titles are highlighted for this keyword instead of being parsed as HTML.
     */
    private String keyword;

    /**
     * Changes the constructor's list in place, so that list must be non-null and mutable. A
     * refresh clears before appending and always notifies. A null list appends nothing and,
     * without a refresh, sends no notification.
     */
    public void updateList(boolean isRefresh, List<MediaBean> list) {
        if (isRefresh) {
            dataList.clear();
            notifyDataSetChanged();
        }
        if (list != null) {
            dataList.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Out-of-range positions are ignored. The range change after the removal rebinds every later
     * row, because each row's click lambdas hold the position they were bound with. With five
     * rows, removing 2 leaves four and rebinds positions 2 and 3.
     */
    public void removeItem(int pos) {
        if (pos >= 0 && pos < getItemCount()) {
            dataList.remove(pos);
            notifyItemRemoved(pos);
            notifyItemRangeChanged(pos, getItemCount() - pos);
        }
    }

    /**
     * Returns null instead of throwing for a position outside the list.
     */
    public MediaBean getItem(int pos) {
        if (pos >= 0 && pos < dataList.size()) {
            return dataList.get(pos);
        } else {
            return null;
        }
    }


    public String getKeyword() {
        return keyword;
    }

    public int getType() {
        return type;
    }

    public List<MediaBean> getDataList() {
        return dataList;
    }

    @Override
    public int getItemCount() {
        // Reports zero when the constructor was given null.
        return null == dataList ? 0 : dataList.size();
    }

    /**
     * Looks up each child view once per inflated card, so binding only sets values.
     */
    public static class PaiMediaViewHolder extends RecyclerView.ViewHolder {
        TextView visitCountView;
        TextView praiseCountView;
        ImageView statusIcon;
        ImageView editButton;
        TextView statusText;
        CardView cardView;
        TextView titleView;
        ImageView coverImage;
        View stateLayout;

        public PaiMediaViewHolder(@NonNull View itemView) {
            super(itemView);
            visitCountView = (TextView) itemView.findViewById(R.id.tv_pai_visit_count);
            praiseCountView = (TextView) itemView.findViewById(R.id.tv_pai_praise_count);
            statusIcon = (ImageView) itemView.findViewById(R.id.iv_status);
            editButton = (ImageView) itemView.findViewById(R.id.iv_pai_edit);
            statusText = (TextView) itemView.findViewById(R.id.tv_status);
            cardView = (CardView) itemView.findViewById(R.id.card_view_container);
            stateLayout = (View) itemView.findViewById(R.id.ll_state);
            coverImage = (ImageView) itemView.findViewById(R.id.iv_cover);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
        }
    }

    /**
     * getItem and onBindViewHolder read this list directly, so like updateList they need it
     * non-null.
     */
    public PaiMediaAdapter(List<MediaBean> list) {
        this.dataList = list;
    }

    @Override
    public void onBindViewHolder(@NonNull PaiMediaViewHolder holder, final int position) {
        MediaBean mediaBean = dataList.get(position);
        holder.itemView.setBackgroundResource(R.color.color_bg_ff_1d1d1e);
        int height = mediaBean.getCoverImgHeight();
        int width = mediaBean.getCoverImgWidth();

        // A landscape cover, or one whose width is 0, gets a height of half the screen width.
        // Testing width == 0 here keeps the else branch from dividing by zero. Otherwise the
        // cover's ratio is kept at half width: on a 1080-pixel screen a 720x1280 cover gives 1080
        // * 1280 / 720 / 2 = 960, and a square cover gives 540.
        if (height < width || width == 0) {
            holder.cardView.getLayoutParams().height = DensityUtils2.getScreenWidth(AppContext.getContext()) / 2;
        } else {
            holder.cardView.getLayoutParams().height = DensityUtils2.getScreenWidth(AppContext.getContext()) * height / width / 2;
        }
        if (mediaBean != null) {
            // Loads the cover in the loader's rounded mode with 3.0F, passing the same loading
            // drawable for both drawable arguments.
            GlideImageLoader.display(GlideImageLoader.MODE_ROUNDED, holder.itemView.getContext(),
                    holder.coverImage, mediaBean.getCoverImg(), 3.0F, null, R.drawable.vc_image_loading_9_16, R.drawable.vc_image_loading_9_16);

            Drawable start = null;
            holder.visitCountView.setText(NumberFormatUtils.formatCount(mediaBean.getVisitCount()));
            holder.praiseCountView.setText(NumberFormatUtils.formatCount(mediaBean.getPraiseCount()));
            // Only an isPraise of 1 picks ic_praise; every other value shows ic_white_praise.
            if (mediaBean.getIsPraise() == 1) {
                start = ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.ic_praise);
            } else {
                start = ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.ic_white_praise);
            }
            // setCompoundDrawables draws with the drawable's current bounds, so they are first set
            // from its minimum size; without them the icon would not appear.
            start.setBounds(0, 0, start.getMinimumWidth(), start.getMinimumHeight());
            holder.praiseCountView.setCompoundDrawables(start, null, null, null);

            String title = mediaBean.getTitle();
            // Highlighting wins. A title is drawn in the parsed theme color whenever a keyword is
            // set, even if it holds markup. Only otherwise is a title containing "<f" parsed as
            // HTML, and anything else, null included, is set as plain text.
            if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(getKeyword())){
                holder.titleView.setText(NumberFormatUtils.getHighlightText(ColorUtils.parseColor(AppThemeInstance.getInstance().getThemeColor()), title, getKeyword()));
            }else if(title != null && title.contains("<f")){
                holder.titleView.setText(Html.fromHtml(title));
            }else {
                holder.titleView.setText(title);
            }

            // type 209 shows the review state of each item
            if (getType() == 209) {
                holder.stateLayout.setVisibility(View.VISIBLE);
                int state = mediaBean.getState();
                // States 2, 3 and 5 each get their own icon and label, while 6 and every unlisted
                // state share the under_line icon and label. In every case the edit button shows
                // only when getAuditMind() is non-empty.
                switch (state) {
                    case 2://未审核
                        holder.editButton.setVisibility(TextUtils.isEmpty(mediaBean.getAuditMind())?View.GONE: View.VISIBLE);
                        holder.statusIcon.setImageResource(R.drawable.ic_pai_wait_reviewed);
                        holder.statusText.setText(holder.itemView.getContext().getResources().getString(R.string.string_state_un_reviewed));
                        break;
                    case 3://审核通过
                        holder.editButton.setVisibility(TextUtils.isEmpty(mediaBean.getAuditMind())?View.GONE: View.VISIBLE);
                        holder.statusIcon.setImageResource(R.drawable.ic_pai_pass);
                        holder.statusText.setText(holder.itemView.getContext().getResources().getString(R.string.string_state_reviewed));
                        break;
                    case 5://审核不通过
                        holder.editButton.setVisibility(TextUtils.isEmpty(mediaBean.getAuditMind())?View.GONE: View.VISIBLE);
                        holder.statusIcon.setImageResource(R.drawable.ic_pai_not_pass);
                        holder.statusText.setText(holder.itemView.getContext().getResources().getString(R.string.string_state_not_pass));
                        break;
                    case 6://已下线
                    default:
                        holder.editButton.setVisibility(TextUtils.isEmpty(mediaBean.getAuditMind())?View.GONE: View.VISIBLE);
                        holder.statusIcon.setImageResource(R.drawable.ic_pai_under_line);
                        holder.statusText.setText(holder.itemView.getContext().getResources().getString(R.string.string_state_under_line));
                        break;
                }

                // The listener field is read when the button is tapped, so a listener set after
                // binding still gets the click, along with the position captured at this bind.
                holder.editButton.setOnClickListener(v -> {
                    if (itemViewClickListener != null) {
                        itemViewClickListener.itemViewClick(v, position);
                    }
                });
            } else {
                // Other types hide the edit button and the state row, so a card bound earlier with
                // type 209 does not keep them.
                holder.editButton.setVisibility(View.GONE);
                holder.stateLayout.setVisibility(View.GONE);
            }

        }
        // Reports the position captured at this bind, which is why removeItem rebinds the rows
        // that shift.
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.itemClick(position);
            }
        });
    }

    @NonNull
    @Override
    public PaiMediaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself; passing the parent lets
        // the layout's params resolve against it.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_paipai_new, parent, false);
        return new PaiMediaViewHolder(itemView);
    }


    /**
     * Both listeners are optional, and each click checks for null before calling.
     */
    private MediaItemClickListener itemClickListener;

    private MediaItemViewClickListener itemViewClickListener;

    public void setItemClickListener(MediaItemClickListener clickListener) {
        this.itemClickListener = clickListener;
    }

    public void setItemViewClickListener(MediaItemViewClickListener viewClickListener) {
        this.itemViewClickListener = viewClickListener;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setType(int type) {
        this.type = type;
    }

    public interface MediaItemClickListener {
        void itemClick(int pos);
    }

    public interface MediaItemViewClickListener {
        void itemViewClick(View view, int pos);
    }

    /**
     * Returning the position makes every row its own view type, so RecyclerView reuses a holder
     * only for the same position. onCreateViewHolder ignores the type and always inflates the same
     * layout.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
