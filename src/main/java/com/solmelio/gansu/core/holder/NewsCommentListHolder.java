/*
 * Binds one row of a comment list: circular avatar, user name, date, an HTML-built body, an
 * origin-title link and an optional reply button. When the comment answers someone, a grey
 * "回复<name>：" prefix goes before the body text. The adapter's reply-mode and showLink flags decide
 * whether the reply button and link are visible. A tap on the reply button goes to the adapter's
 * view click listener with this row's position.
 */
package com.solmelio.gansu.core.holder;

import android.annotation.TargetApi;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.common.util.GlideImageLoader;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.CommentAdapter2;
import com.solmelio.gansu.core.widget.FolderTextView;
import com.solmelio.gansu.dao.model.response.news.CommentBean;

/**
 * 评论界面
 */
public class NewsCommentListHolder extends BaseItemHolder<CommentAdapter2, CommonViewHolder, CommentBean> {

    public NewsCommentListHolder(CommentAdapter2 adapter) {
        super(adapter);
    }

    /**
     * Holds the avatar view of the row bound most recently; every bind overwrites it.
     */
    ImageView iv;

    @TargetApi(Build.VERSION_CODES.N)
    @Override
    public void bindData(CommonViewHolder holder, CommentBean data, final int position) {

        iv = holder.getImageView(R.id.iv_logo);

        GlideImageLoader.displayImage(GlideImageLoader.MODE_CIRCLE,
                holder.getContext(),
                iv,
                data.getHeadImg(),
                R.drawable.ic_circle_replace,
                R.drawable.ic_circle_replace);
        holder.setTextOrHide(R.id.tv_user, data.getUsername());
        holder.setTextOrHide(R.id.tv_date, DateUtils2.formatTime(data.getCreateTime(), true));
        StringBuilder htmlContent = new StringBuilder();
        // The prefix is added only when replyId is non-empty. The reply user name is HTML-escaped,
        // and String.valueOf turns a null name into the text "null".
        if (!TextUtils.isEmpty(data.getReplyId())) {
            htmlContent.append("<font color='#999999'>");
            htmlContent.append("回复");
            htmlContent.append(TextUtils.htmlEncode(String.valueOf(data.getReplyUsername())));
            htmlContent.append("：");
            htmlContent.append("</font>");
        }
        // txt wins over content; content is used only when txt is null or empty.
        String content = TextUtils.isEmpty(data.getTxt()) ? data.getContent() : data.getTxt();
        // The body is HTML-escaped, so Html.fromHtml shows it as plain text after the prefix.
        htmlContent.append(TextUtils.htmlEncode(String.valueOf(content)));
        FolderTextView tvEndContent = holder.itemView.findViewById(R.id.tv_end_content);
        tvEndContent.setText(Html.fromHtml(htmlContent.toString()));
        // The label always starts with the "原文: " prefix, so a null title shows as "原文: null"
        // instead of leaving the text empty.
        holder.setTextOrHide(R.id.tv_link, "原文: " + data.getOriginalTitle());
        holder.setVisibility(R.id.tv_reply,
                getAdapter().isReplyMode() ? View.VISIBLE : View.GONE);
        // When showLink is false the link is hidden whatever text was set above.
        holder.setVisibility(R.id.tv_link,
                !getAdapter().showLink ? View.GONE : View.VISIBLE);
        if (getAdapter().getViewClickListener() != null) {
            // The reply listener is attached only when the adapter has a view click listener, and
            // it reports the tapped view with this row's position.
            holder.getView(R.id.tv_reply).setOnClickListener(v -> getAdapter().getViewClickListener().itemViewClick(getAdapter(),
                    v, position));
        }
    }
}
