/*
 * Adapter for a ListView-style container over SubscribeBean items, showing a circular logo and a
 * name per row. getView inflates a new item_recommend_type_two view on every call instead of
 * reusing convertView. Rows with no logo URL fall back to the placeholder drawable. Item ids are
 * simply the positions.
 */
package com.solmelio.gansu.subscribe.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solmelio.gansu.common.util.GlideImageLoader;
import com.solmelio.gansu.dao.model.response.subscribe.SubscribeBean;
import com.solmelio.gansu.subscribe.R;

import java.util.ArrayList;

public class SubscribeListAdapter extends BaseAdapter {

    private Context context;
    /**
     * Held by reference, so getCount and getView read the caller's current list; changes show
     * after notifyDataSetChanged.
     */
    private ArrayList<SubscribeBean> subscribes;


    public SubscribeListAdapter(Context context, ArrayList<SubscribeBean> subscribes) {
        this.context = context;
        this.subscribes = subscribes;
    }

    @Override
    public int getCount() {
        return subscribes.size();
    }

    @Override
    public Object getItem(int position) {
        return subscribes.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id shifts when items are inserted or removed before
        // it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_recommend_type_two,null);
        ImageView iconView = view.findViewById(R.id.img_icon);
        TextView nameView = view.findViewById(R.id.tv_name);

        nameView.setText(subscribes.get(position).getName());
        // A null or empty logo skips the image loader and sets the placeholder directly. Otherwise
        // the same placeholder is passed to the loader.
        if (!TextUtils.isEmpty(subscribes.get(position).getLogo())) {
            GlideImageLoader.display(GlideImageLoader.MODE_CIRCLE, context, iconView, subscribes.get(position).getLogo(),R.drawable.ic_circle_replace);
        } else {
            iconView.setImageResource(R.drawable.ic_circle_replace);
        }
        return view;
    }
}
