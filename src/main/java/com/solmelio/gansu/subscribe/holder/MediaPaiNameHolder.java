/*
 * Binds a MediaIdListBean into a name row with a selection tick and a trailing flag icon, chosen
 * by the entry's id or name. The item arrives as a raw Object and is cast, so the adapter must
 * hold MediaIdListBean items.
 */
package com.solmelio.gansu.subscribe.holder;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solmelio.gansu.core.holder.BaseItemHolder;
import com.solmelio.gansu.core.holder.BaseViewHolder;
import com.solmelio.gansu.dao.model.response.user.MediaIdListBean;
import com.solmelio.gansu.subscribe.R;

public class MediaPaiNameHolder extends BaseItemHolder {

    public MediaPaiNameHolder(RecyclerView.Adapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(BaseViewHolder viewHolder, Object o, int position) {
        // The cast throws ClassCastException if the adapter supplies any other item type.
        MediaIdListBean mediaMatrixResponse = (MediaIdListBean) o;
        ImageView imageView = viewHolder.getImageView(R.id.iv_select_tag);
        TextView textView = viewHolder.getTextView(R.id.tv_media_name);
        textView.setText(mediaMatrixResponse.getName());
        // Only a select value of exactly 1 shows the tick; 0 or any other value sets it to GONE,
        // so it takes no layout space.
        imageView.setVisibility(mediaMatrixResponse.getSelect() == 1 ? View.VISIBLE : View.GONE);

        // The id "persion" gets the personal flag. A name equal to the string_all resource text
        // gets no drawable, which also clears a flag left on a recycled row. Every other entry
        // gets the media flag.
        if(TextUtils.equals(mediaMatrixResponse.getMediaId(), "persion")) {
            Drawable drawable = textView.getContext().getResources().getDrawable(R.mipmap.ic_personal_flag);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        } else if (TextUtils.equals(mediaMatrixResponse.getName(), viewHolder.getActivity().getResources().getString(R.string.string_all))){
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            Drawable drawable = textView.getContext().getResources().getDrawable(R.mipmap.ic_media_flag);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        }
    }
}
