/*
 * Binds one live-stream comment as a chat bubble, with the current user's own comments on the
 * right and everyone else's on the left. The name, a year-dependent date and the avatar are set
 * first. The user id then decides which avatar, text block and colour are used. A highFlag value
 * of 1 adds a border around the left avatar and uses the theme colour for the left text.
 */
package com.solmelio.gansu.core.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.common.util.GlideImageLoader;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.LiveCommentAdapter;
import com.solmelio.gansu.core.utils.theme.ThemeUtils;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.response.live.LiveCommentBean;

public class LiveCommentListHolder extends BaseItemHolder<LiveCommentAdapter, BaseViewHolder, LiveCommentBean> {
    /**
     * These views are fetched again on every bind, so the fields refer to the row bound most
     * recently.
     */
    ImageView ivLeft;
    ImageView ivRight;
    View logoBorder;
    public LiveCommentListHolder(LiveCommentAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(BaseViewHolder holder, LiveCommentBean result, int position) {
        logoBorder= holder.getView(R.id.logo_border);
        ivLeft=holder.getImageView(R.id.iv_logo_left);
        ivRight=holder.getImageView(R.id.iv_logo_right);
        // Comments from the same site as the app theme show userName. Comments from another site
        // prefer newUserName and fall back to userName when it is empty. In every case the name
        // goes into tv_user_left.
        if(result.getSiteId().equals(AppThemeInstance.getInstance().getAppTheme().getSiteId())){
            holder.setTextOrHide(R.id.tv_user_left, result.getUserName());
        }else{
            if(TextUtils.isEmpty(result.getNewUserName())){
                holder.setTextOrHide(R.id.tv_user_left, result.getUserName());
            }else {
                holder.setTextOrHide(R.id.tv_user_left, result.getNewUserName());
            }
        }
        String date;
        // The year is dropped for comments from the current year and kept otherwise. The same
        // string fills both the left and right date views, because only one side's text block is
        // visible.
        if(DateUtils2.isCurrentYear(result.getCreatetime())){
            date=DateUtils2.formatTime(result.getCreatetime(),"MM-dd HH:mm");
        }else {
            date=DateUtils2.formatTime(result.getCreatetime(),"yyyy-MM-dd HH:mm");
        }
        holder.setTextOrHide(R.id.tv_date_left,date);
        holder.setTextOrHide(R.id.tv_date_right,date);

        if (result.getUserId().equals(UserManager.getInstance().getUserId())) {
            ivLeft.setVisibility(View.GONE);
            logoBorder.setVisibility(View.GONE);
            ivRight.setVisibility(View.VISIBLE);
            GlideImageLoader.displayImage(GlideImageLoader.MODE_CIRCLE, holder.getContext(), ivRight, result.getUserHead(), R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);
            holder.setVisibility(R.id.ll_text_left, View.GONE);
            holder.setVisibility(R.id.ll_text_right, View.VISIBLE);
            holder.setTextOrHide(R.id.tv_content_right, result.getContent());
            holder.setTextColor(R.id.tv_content_right, ContextCompat.getColor(holder.getContext(), R.color.color_text_28_dd));
        } else {
            ivLeft.setVisibility(View.VISIBLE);
            logoBorder.setVisibility(result.getHighFlag()==1?View.VISIBLE:View.GONE);
            // INVISIBLE rather than GONE keeps the right avatar's space in the layout, whereas the
            // own-comment branch removes the left avatar entirely.
            ivRight.setVisibility(View.INVISIBLE);
            GlideImageLoader.displayImage(GlideImageLoader.MODE_CIRCLE, holder.getContext(), ivLeft, result.getUserHead(), R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);
            holder.setVisibility(R.id.ll_text_left, View.VISIBLE);
            holder.setVisibility(R.id.ll_text_right, View.GONE);
            holder.setTextOrHide(R.id.tv_content_left, result.getContent());
            holder.setTextColor(R.id.tv_content_left, ContextCompat.getColor(holder.getContext(), result.getHighFlag() == 1?ThemeUtils.getThemeColorResId():R.color.color_text_28_dd));
        }
    }
}
