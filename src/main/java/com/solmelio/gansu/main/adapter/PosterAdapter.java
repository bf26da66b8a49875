/*
 * Supplies carousel items for poster covers. Each binding sizes the content view to a fixed poster
 * size, loads the cover as a rounded image with a default background drawable, and forwards taps
 * with the bound PosterBean to OnPosterClickListener. The size is computed once, from the screen
 * width at construction.
 */
package com.solmelio.gansu.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.solmelio.gansu.common.util.DensityUtils2;
import com.solmelio.gansu.common.util.GlideImageLoader;
import com.solmelio.gansu.dao.model.response.main.PosterBean;
import com.solmelio.gansu.main.R;
import com.solmelio.gansu.main.widget.carousel.CarouselItemProvider;

public class PosterAdapter implements CarouselItemProvider<PosterBean> {

    private Context context;
    private int itemWidth, itemHeight;
    private PosterCallback callback;
    private OnPosterClickListener clickListener;

    public PosterAdapter(Context context) {
        this.context = context;
        // Width is 80% of the screen and height is width times about 16/9, e.g. a 1080px screen
        // gives 864 by 1536.
        itemWidth = (int) (DensityUtils2.getScreenWidth(context) * 0.8f);
        itemHeight = (int) (itemWidth * 1.7777778f);
    }

    @Override
    public int getLayoutId() {
        return R.layout.recycler_item_letters_detail;
    }

    @Override
    public void bindView(View convertView, PosterBean item) {
        View itemView = convertView.findViewById(R.id.content);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read at tap time, so a listener set after binding still
                // receives clicks.
                if (clickListener != null) {
                    clickListener.onItemClick(item);
                }
            }
        });
        // The existing params are resized and reassigned so that every recycled view takes the
        // computed poster size.
        ViewGroup.LayoutParams lp = itemView.getLayoutParams();
        lp.width = itemWidth;
        lp.height = itemHeight;
        itemView.setLayoutParams(lp);
        ImageView img = convertView.findViewById(R.id.iv_img);
        // The same default drawable is passed for both fallback slots.
        GlideImageLoader.display(GlideImageLoader.MODE_ROUNDED, context, img, item.getCover(), 6,null, R.drawable.default_bg_letters_detail, R.drawable.default_bg_letters_detail);
    }

    public void setOnPosterClickListener(OnPosterClickListener itemClickListener) {
        this.clickListener = itemClickListener;
    }

    public void setCallback(PosterCallback callback) {
        this.callback = callback;
    }

    public interface OnPosterClickListener {
        void onItemClick(PosterBean item);
    }

    public interface PosterCallback {
        void onPosterClick(PosterBean item);

        void onPosterSelectChanged(PosterBean item, boolean selected);

        void onPosterLongClick(PosterBean item);
    }
}
