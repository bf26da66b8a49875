/*
 * RecyclerView adapter for recommended subscriptions, using one adapter-wide layout chosen at
 * construction. TYPE_ONE rows show a logo over a palette-tinted background, a VIP badge and a
 * follow button. Any other value gives compact quarter-screen-wide tiles with just a logo and
 * name. Clicks go to an OnSubscribeClickListener. A follow tap remembers the tapped button, and
 * updateFollowState later writes the new state both into the list and onto that remembered button,
 * so it belongs after onFollowClick. updateData replaces or appends the list and refreshes
 * everything.
 */
package com.solmelio.gansu.subscribe.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.palette.graphics.Palette;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.solmelio.gansu.common.util.BitmapUtils;
import com.solmelio.gansu.common.util.DensityUtils2;
import com.solmelio.gansu.common.util.GlideImageLoader;
import com.solmelio.gansu.core.widget.FollowButton;
import com.solmelio.gansu.dao.model.response.subscribe.SubscribeBean;
import com.solmelio.gansu.subscribe.R;

import java.util.List;

public class SubscribeRecommendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<SubscribeBean> subscribes;
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    /**
     * Decides the layout for every row: onCreateViewHolder ignores its viewType parameter and
     * reads this field, and onBindViewHolder casts holders by it too.
     */
    private int viewType = TYPE_ONE;
    private OnSubscribeClickListener listener;
    /**
     * The follow button most recently tapped. updateFollowState casts it to FollowButton, so a
     * follow tap must have set it first.
     */
    View lastFollowView;

    public SubscribeRecommendAdapter(Context context, List<SubscribeBean> subscribes) {
        this(context, subscribes, TYPE_ONE);
    }

    public SubscribeRecommendAdapter(Context context, List<SubscribeBean> subscribes, int viewType) {
        this.context = context;
        this.subscribes = subscribes;
        this.viewType = viewType;

    }

    /**
     * With isRefresh true the passed list itself becomes the backing list. Otherwise its items are
     * appended to the current list, which must support addAll. Either way every row is redrawn.
     */
    public void updateData(boolean isRefresh, List<SubscribeBean> subscribes) {
        if(isRefresh){
            this.subscribes=subscribes;
        }else {
            this.subscribes.addAll(subscribes);
        }
        notifyDataSetChanged();

    }

    void bindTypeOneViewHolder(SubscribeViewHolder viewHolder, int index) {
        SubscribeBean subscribeBean = subscribes.get(index);
        // The listener is read at click time, so setListener after binding still takes effect.
        viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onContentClick(subscribeBean);
                }
            }
        });
        viewHolder.followButton.setOnClickListener(v -> {
            // Stored before the listener runs so that updateFollowState, called from the
            // listener's response, can find the button.
            lastFollowView = v;
            if (listener != null) {
                listener.onFollowClick(subscribeBean, v);
            }
        });
        // Only the value 1 shows the VIP badge.
        if(subscribeBean.getIsVipAuthentication() == 1){
            viewHolder.vipIconView.setVisibility(View.VISIBLE);
        }else {
            viewHolder.vipIconView.setVisibility(View.GONE);
        }

        viewHolder.followButton.setFollowed(subscribeBean.getIsSubscribe() == 1);
        viewHolder.nameView.setText(subscribeBean.getName());
        // Records which item this holder currently shows; the palette callback compares against
        // it.
        viewHolder.boundBean = subscribeBean;
        if (!TextUtils.isEmpty(subscribeBean.getLogo())) {
            // The logo is loaded twice: once into iconView for display, and once into iconBgView
            // with a custom target that receives the Drawable for color extraction.
            GlideImageLoader.displayImage(GlideImageLoader.MODE_CIRCLE, context, viewHolder.iconView, subscribeBean.getLogo(), R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);
            if (!TextUtils.isEmpty(subscribeBean.getLogo()))
                GlideImageLoader.display(GlideImageLoader.MODE_CIRCLE, context, viewHolder.iconBgView, subscribeBean.getLogo(), new SimpleTarget() {
                    @Override
                    public void onResourceReady(@NonNull Object resource, @Nullable Transition glideAnimation) {
                        // The loaded resource is cast to Drawable; a null bitmap skips tinting.
                        Bitmap bitmap = BitmapUtils.getInstance().toBitmap((Drawable) resource);
                        if (bitmap != null) {
                            Palette.generateAsync(bitmap, new Palette.PaletteAsyncListener() {
                                @Override
                                public void onGenerated(Palette palette) {
                                    // Palette generation finishes later, and the holder may by
                                    // then have been recycled for another item. Bailing out keeps
                                    // that item's background from being overwritten.
                                    if (viewHolder.boundBean != subscribeBean) {
                                        return;
                                    }
                                    // Falls back to opaque white (0xffffffff) when the palette has
                                    // no dominant swatch.
                                    int themeColor = palette.getDominantColor(0xffffffff);
                                    viewHolder.iconBgView.setBackgroundColor(themeColor);
                                }
                            });
                        }
                    }
                });
        } else {
            // With no logo, nothing is loaded: a fixed background color and the placeholder image
            // are used.
            viewHolder.iconBgView.setBackgroundResource(R.color.login_register_bg);
            viewHolder.iconView.setImageResource(R.drawable.ic_circle_replace);
        }
    }

    /**
     * Compact tile: no follow button or tint. Unlike type one, the logo goes to the loader without
     * an empty check.
     */
    void bindTypeTwoViewHolder(XrmViewHolder viewHolder, int index) {
        SubscribeBean subscribeBean = subscribes.get(index);
        viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onContentClick(subscribeBean);
                }
            }
        });
        viewHolder.nameView.setText(subscribeBean.getName());
        GlideImageLoader.displayImage(GlideImageLoader.MODE_CIRCLE, context, viewHolder.iconView, subscribeBean.getLogo(), R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);

    }


    /**
     * Returns the live backing list, not a copy.
     */
    public List<SubscribeBean> getSubscribes() {
        return subscribes;
    }

    @Override
    public int getItemCount() {

        return subscribes.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (viewType == TYPE_ONE) {
            bindTypeOneViewHolder((SubscribeViewHolder) holder, position);
        } else {
            bindTypeTwoViewHolder((XrmViewHolder) holder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        if (this.viewType == TYPE_ONE) {
            // Inflated against the parent without attaching, so the parent's layout params are
            // generated for the view.
            View favoriteView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_recommend_type_one, parent, false);
            viewHolder = new SubscribeViewHolder(favoriteView);
        } else {
            View favoriteView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommend_type_xrm, parent, false);
            // Example: a 1080 px wide screen gives each tile 270 px, so four tiles span the width.
            // The height -2 is WRAP_CONTENT, used when no params exist.
            int screenWidth = DensityUtils2.getScreenWidth(parent.getContext());
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) favoriteView.getLayoutParams();
            if(params==null){
                params = new RecyclerView.LayoutParams(screenWidth/4,-2);
            }else {
                params.width = screenWidth/4;
            }
            favoriteView.setLayoutParams(params);
            viewHolder = new XrmViewHolder(favoriteView);
        }
        return viewHolder;
    }

    /**
     * Writes isFollow into the item at position, then restyles the remembered button, passing
     * isFollow == 0 to updateState. The adapter is not notified, so only that button changes on
     * screen until the row is rebound, and position should be the row whose button was tapped.
     */
    public void updateFollowState(int position, int isFollow) {
        subscribes.get(position).setIsSubscribe(isFollow);
        FollowButton button = (FollowButton) lastFollowView;
        button.updateState(isFollow == 0, com.solmelio.gansu.core.R.drawable.shape_media_unfollow_bg_red, com.solmelio.gansu.core.R.drawable.shape_media_followed_bg);
    }


    static class XrmViewHolder extends RecyclerView.ViewHolder {
        ImageView iconView;
        TextView nameView;
        View rootView;

        public XrmViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            iconView = itemView.findViewById(R.id.img_icon);
            nameView = itemView.findViewById(R.id.tv_name);
        }
    }

    static class SubscribeViewHolder extends RecyclerView.ViewHolder {
        ImageView iconView, iconBgView,vipIconView;
        TextView nameView;
        FollowButton followButton;
        View rootView;
        /**
         * The item last bound to this holder, checked by the async palette callback in
         * bindTypeOneViewHolder.
         */
        SubscribeBean boundBean;

        public SubscribeViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            iconView = itemView.findViewById(R.id.img_icon);
            iconBgView = itemView.findViewById(R.id.icon_bg);
            vipIconView = itemView.findViewById(R.id.iv_v);
            nameView = itemView.findViewById(R.id.tv_name);
            followButton = itemView.findViewById(R.id.follow_btn);

        }
    }

    public void setListener(OnSubscribeClickListener listener) {
        this.listener = listener;
    }

    public interface OnSubscribeClickListener {
        void onContentClick(SubscribeBean subscribeBean);

        /**
         * Receives the tapped button view along with its item.
         */
        void onFollowClick(SubscribeBean subscribeBean, View followBtn);
    }

}
