package com.solmelio.gansu.core.holder;

import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.common.util.GlideImageLoader;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.CommentAdapter2;
import com.solmelio.gansu.core.widget.FolderTextView;
import com.solmelio.gansu.dao.model.response.shot.CommentBean;

/**
 * 短视频评论
 */
public class ShotCommentListHolder<T> extends BaseItemHolder<CommentAdapter2, CommonViewHolder, T> {


    private CommentAdapter2 mAdapter;
    ImageView iv;


    public ShotCommentListHolder(CommentAdapter2 adapter) {
        super(adapter);
        mAdapter = adapter;
    }


    @Override
    public void bindData(CommonViewHolder commonViewHolder, T t, int i) {
        // T is always cast to CommentBean, so binding any other type throws ClassCastException.
        CommentBean bean = (CommentBean) t;
        commonViewHolder.setTextOrHide(R.id.tv_user, bean.getUserName());
        iv = commonViewHolder.getImageView(R.id.iv_logo);
        // When the head image is empty, no load is started and the avatar view is cleared.
        if (!TextUtils.isEmpty(bean.getHeadImage())) {
            GlideImageLoader.display(GlideImageLoader.MODE_CIRCLE, iv.getContext(),
                    iv, bean.getHeadImage());
        } else {
            iv.setImageDrawable(null);
        }
        commonViewHolder.setTextOrHide(R.id.tv_date, DateUtils2.formatCommentTime(bean.getCreatetime()));
        // The cast requires tv_end_content in the layout to be a FolderTextView.
        TextView tv = (FolderTextView) commonViewHolder.itemView.findViewById(R.id.tv_end_content);
        if (!TextUtils.isEmpty(bean.getReplyName())) {
            // A reply gets a grey HTML prefix with the reply target's name, the name and the body
            // HTML-escaped, and a plain comment sets the content as it is.
            tv.setText(Html.fromHtml("<font color='#999999'>回复" + TextUtils.htmlEncode(String.valueOf(bean.getReplyName())) + "：</font>"
                    + TextUtils.htmlEncode(String.valueOf(bean.getContent()))));
        } else {
            tv.setText(bean.getContent());
        }
        commonViewHolder.setOnClickListener(R.id.tv_reply, view -> {
                    // The listener is read at click time, so one assigned to the adapter after
                    // binding still applies.
                    CommentAdapter2.OnReplyListener listener = mAdapter.replyListener;
                    if (listener != null) {
                        listener.onReply(bean.getId(), bean.getUserName());
                    }
                }
        );
    }
}
