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
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;
import com.solmelio.gansu.subscribe.R;

import java.util.List;

/**
 * Shows NewsItemBean entries as cards inflated from item_paipai_new, drawing each card from the
 * MediaBean the entry wraps. A card gets a height from the cover's aspect ratio, the cover, a
 * visit count formatted here, a praise count and icon, and a title. The constructor's list is the
 * one that updateList, removeItem, getItem and binding all use, and getDataList returns it. The
 * setters only store the type, keyword, status flag and listeners: binding reads the type and
 * keyword, and the listeners are read when a click arrives. Type 209 shows a review-state badge,
 * the visit count and an edit button wired to the view-click listener, and a tap on the card goes
 * to the item-click listener.
 */
public class PaiNewsAdapter extends RecyclerView.Adapter<PaiNewsAdapter.PaiNewsViewHolder> {
    /**
     * Held by reference and not copied, so the caller and this adapter share one list.
     */
    private List<NewsItemBean> dataList;

    /**
     * 209 shows the state row, the edit button and the visit count while binding; any other value
     * hides all three.
     */
    private int type;
    /**
     * Kept for callers through setShowStatus and isShowStatus.
     */
    private boolean showStatus;
    /**
     * When non-empty, titles are highlighted for this keyword instead of being parsed as HTML.
     */
    private String keyword;

    /**
     * Changes the constructor's list in place, so that list must be non-null and mutable, and the
     * caller sees every change. A refresh clears before appending. A null list appends nothing.
     */
    public void updateList(boolean isRefresh, List<NewsItemBean> list) {
        if (isRefresh) {
            dataList.clear();
        }
        if (list != null) {
            dataList.addAll(list);
        }
        // A single notification covers both the clear and the append. A refresh with a null list
        // still notifies, so the view shows an empty list.
        notifyDataSetChanged();
    }

    /**
     * Out-of-range positions are ignored. Later rows are rebound because their click lambdas hold
     * bound positions. With three rows, removing 0 leaves two and rebinds the range starting at 0
     * with count 2.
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
    public NewsItemBean getItem(int pos) {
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

    public List<NewsItemBean> getDataList() {
        return dataList;
    }

    @Override
    public int getItemCount() {
        // Reports zero when the constructor was given null.
        return null == dataList ? 0 : dataList.size();
    }

    public boolean isShowStatus() {
        return showStatus;
    }

    /**
     * Looks up each child view once per inflated card, so binding only sets values.
     */
    public static class PaiNewsViewHolder extends RecyclerView.ViewHolder {
        TextView visitCountView;
        TextView praiseCountView;
        ImageView statusIcon;
        ImageView editButton;
        TextView statusText;
        CardView cardView;
        TextView titleView;
        ImageView coverImage;
        View stateLayout;

        public PaiNewsViewHolder(@NonNull View itemView) {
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
    public PaiNewsAdapter(List<NewsItemBean> list) {
        this.dataList = list;
    }

    @Override
    public void onBindViewHolder(@NonNull PaiNewsViewHolder holder, final int position) {
        // The entry itself must be non-null; only the media bean it wraps may be missing.
        MediaBean mediaBean = dataList.get(position).getMediaBean();
        holder.itemView.setBackgroundResource(R.color.color_bg_ff_1d1d1e);
        // A missing media bean counts as a 0 x 0 cover, which falls into the half-width branch
        // below.
        int height = mediaBean == null ? 0 : mediaBean.getCoverImgHeight();
        int width = mediaBean == null ? 0 : mediaBean.getCoverImgWidth();

        // Testing width == 0 keeps the else branch from dividing by zero. Landscape or zero-width
        // covers get half the screen width. Otherwise the ratio is kept: on a 1440-pixel screen a
        // 1080x1920 cover gives 1440 * 1920 / 1080 / 2 = 1280.
        if (height < width || width == 0) {
            holder.cardView.getLayoutParams().height = DensityUtils2.getScreenWidth(AppContext.getContext()) / 2;
        } else {
            holder.cardView.getLayoutParams().height = DensityUtils2.getScreenWidth(AppContext.getContext()) * height / width / 2;
        }
        // Without a media bean only the height, background and card click are set; the cover,
        // counts, title and state keep whatever the view already showed.
        if (mediaBean != null) {
            // Loads the cover in the loader's rounded mode with 3.0F, passing the same loading
            // drawable for both drawable arguments.
            GlideImageLoader.display(GlideImageLoader.MODE_ROUNDED, holder.itemView.getContext(),
                    holder.coverImage, mediaBean.getCoverImg(), 3.0F, null, R.drawable.vc_image_loading_9_16, R.drawable.vc_image_loading_9_16);

            Drawable start = null;
            int visitCount = mediaBean.getVisitCount();
            String strVisit = "";
            // For example, 999 shows "999", 1000 shows "1.0K", 12345 shows "12.3K", and zero or a
            // negative count shows "0". String.format uses the default locale, so the decimal
            // separator follows it.
            if (visitCount < 1000 && visitCount > 0) {
                strVisit = String.valueOf(visitCount);
            } else if (visitCount >= 1000) {
                strVisit = String.format("%.1f", visitCount / 1000.0) + "K";
            } else {
                strVisit = "0";
            }
            holder.visitCountView.setText(strVisit);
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
                // The visit count is shown only for this type and hidden in the else branch.
                holder.visitCountView.setVisibility(View.VISIBLE);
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

                // The listener field is read at tap time, so a listener set after binding still
                // gets the click, along with the position captured here.
                holder.editButton.setOnClickListener(v -> {
                    if (itemViewClickListener != null) {
                        itemViewClickListener.itemViewClick(v, position);
                    }
                });
            } else {
                // Other types hide the edit button, state row and visit count, so a card bound
                // earlier with type 209 does not keep them.
                holder.editButton.setVisibility(View.GONE);
                holder.stateLayout.setVisibility(View.GONE);
                holder.visitCountView.setVisibility(View.GONE);
            }

        }
        // Set even when the media bean is missing, and reports the position captured at this bind,
        // which is why removeItem rebinds the rows that shift.
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.itemClick(position);
            }
        });
    }

    @NonNull
    @Override
    public PaiNewsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself; passing the parent lets
        // the layout's params resolve against it.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_paipai_new, parent, false);
        return new PaiNewsViewHolder(itemView);
    }

    public void setShowStatus(boolean showStatus) {
        this.showStatus = showStatus;
    }

    /**
     * Both listeners are optional, and each click checks for null before calling.
     */
    private NewsItemClickListener itemClickListener;

    private NewsItemViewClickListener itemViewClickListener;

    public void setItemClickListener(NewsItemClickListener clickListener) {
        this.itemClickListener = clickListener;
    }

    public void setItemViewClickListener(NewsItemViewClickListener viewClickListener) {
        this.itemViewClickListener = viewClickListener;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setType(int type) {
        this.type = type;
    }


    public interface NewsItemClickListener {
        void itemClick(int pos);
    }

    public interface NewsItemViewClickListener {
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
