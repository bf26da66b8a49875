package com.solmelio.gansu.me.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.solmelio.gansu.core.holder.BaseItemHolder;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.core.widget.media.PdmiRecordPlayer;
import com.solmelio.gansu.dao.model.response.subscribe.AnswerBean;
import com.solmelio.gansu.me.R;
import com.solmelio.gansu.me.adapter.AnswerAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * @Description 我的互动holder
 */
public class AnswerHolder extends BaseItemHolder<AnswerAdapter, CommonViewHolder, AnswerBean> {

    // server date format:yyyy-MM-dd
    private SimpleDateFormat serverDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    // display date format:MM月dd日
    private SimpleDateFormat displayDateFormat = new SimpleDateFormat("MM月dd日");

    /**
     * @param adapter 对应的adapter
     */
    public AnswerHolder(AnswerAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(CommonViewHolder holder, AnswerBean entry, int position) {
        // A readState of 0 shows the unread marker; any other value hides it.
        holder.itemView.findViewById(R.id.readState_iv).setVisibility(entry.getReadState() == 0 ? View.VISIBLE : View.GONE);
        // check what state it's in (either being displayed as text or as a voice player)
        PdmiRecordPlayer vPlayer = holder.getView(R.id.rpv_title);
        TextView txt_title = holder.getTextView(R.id.title_tv);
        // ok, we got what we need: check if voice or not
        if (TextUtils.isEmpty(entry.getContent())) {
            // this is not a text, but a voice message:
            vPlayer.setData(entry.getDuration());
            // so, hide the text & show recorder line
            txt_title.setVisibility(View.GONE);
            vPlayer.setVisibility(View.VISIBLE);
        } else {
            // apparently it's a text: so display it
            holder.setTextOrHide(R.id.title_tv,entry.getContent());

            // also let's get rid of the audio player
            vPlayer.setVisibility(View.GONE);
            // and display the text
            txt_title.setVisibility(View.VISIBLE);
        }
        // Set even when the player is hidden. The position is captured at bind time.
        vPlayer.setOnClickListener(v -> {
            if (getAdapter().getViewClickListener() != null) {
                getAdapter().getViewClickListener().itemViewClick(getAdapter(), vPlayer, position);
            }
        });

        // createTime must start with yyyy-MM-dd, and any trailing text is ignored by parse. For
        // example, month 3, day 7 shows as 03月07日.
        try {
            Date displayDate = serverDateFormat.parse(entry.getCreateTime());
            holder.setTextOrHide(R.id.date_tv,displayDateFormat.format(displayDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}
