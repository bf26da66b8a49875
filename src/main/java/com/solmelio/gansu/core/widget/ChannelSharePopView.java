/*
 * Bottom-gravity popup for a channel, closed by back press or an outside tap, offering a share row
 * and an add-icon row whose taps go to a ChannelShareClickListener, which is also told when the
 * popup closes. The share row appears only for channels of type 1 whose source type is "inner" and
 * whose recommendation flag is 0, a rule applied both in the constructor and in updateChannel. The
 * description and its divider appear only when the channel has a non-empty introduction.
 */
package com.solmelio.gansu.core.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solmelio.gansu.core.R;
import com.solmelio.gansu.dao.model.response.ChannelBean;

import razerdp.basepopup.BasePopupWindow;

public class ChannelSharePopView extends BasePopupWindow {

  ChannelShareClickListener listener;
  LinearLayout shareLayout;
  ImageView channelIcon;
  TextView channelTitle;
  LinearLayout addIconLayout;
  ImageView shareIcon;
  TextView shareIconTitle;

  ChannelBean channel;
  TextView descView;
  View lineView;

  public ChannelSharePopView(Context context, ChannelBean channel, ChannelShareClickListener l) {
    super(context);
    setContentView(R.layout.pop_channel_share);
    listener = l;
    this.channel = channel;
    setPopupGravity(Gravity.BOTTOM);
    setBackPressEnable(true);
    setOutSideDismiss(true);

    shareLayout = findViewById(R.id.tv_share);
    channelIcon = findViewById(R.id.share_channel_icon);
    channelTitle = findViewById(R.id.share_channel_title);
    addIconLayout = findViewById(R.id.tv_add_icon);
    shareIcon = findViewById(R.id.share_icon);
    shareIconTitle = findViewById(R.id.share_icon_title);
    descView = findViewById(R.id.tv_desc);
    lineView = findViewById(R.id.v_line);
    // equals is called on getSourceType(), so the channel must carry a non-null source type; any
    // other mix of the three fields hides the share row with GONE.
    if (this.channel.getChannelType() == 1 && this.channel.getSourceType().equals("inner")
        && this.channel.getIsOpenRecommend() == 0) {
      shareLayout.setVisibility(View.VISIBLE);
    } else {
      shareLayout.setVisibility(View.GONE);
    }
    bindView();
    setAlignBackground(true);
    updateDesc(channel);
  }

  /**
   * Divider and description are toggled together, so a null or empty introduction leaves no stray
   * line.
   */
  private void updateDesc(ChannelBean bean) {
    if (TextUtils.isEmpty(bean.getIntroduction())) {
      lineView.setVisibility(View.GONE);
      descView.setVisibility(View.GONE);
    } else {
      descView.setText(bean.getIntroduction());
      lineView.setVisibility(View.VISIBLE);
      descView.setVisibility(View.VISIBLE);
    }
  }


  private void bindView() {
    setViewClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_share) {
          listener.onShareClick();
        } else if (id == R.id.tv_add_icon) {
          listener.onAddIconClick();
        }
      }}, shareLayout, addIconLayout);
  }

  /**
   * Lets a popup already built be reused for another channel: it reruns the share-row rule and the
   * description update but none of the other constructor setup.
   */
  public void updateChannel(ChannelBean channel) {
    this.channel = channel;
    if (this.channel.getChannelType() == 1 && this.channel.getSourceType().equals("inner")
        && this.channel.getIsOpenRecommend() == 0) {
      shareLayout.setVisibility(View.VISIBLE);
    } else {
      shareLayout.setVisibility(View.GONE);
    }
    updateDesc(channel);
  }

  /**
   * The library's own dismiss handling runs first, then the listener, which must be non-null.
   */
  @Override
  public void onDismiss() {
    super.onDismiss();
    listener.onDismiss();
  }

  @Override
  public void showPopupWindow(View anchor) {
    setOffsetY(0);
    super.showPopupWindow(anchor);
  }

  public interface ChannelShareClickListener {
    void onShareClick();
    void onAddIconClick();
    void onDismiss();
  }
}
