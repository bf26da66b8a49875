/*
 * Shows a full-screen transparent dialog that borrows an existing video player view, moves it into
 * its own container, and shows the news item's title, description and publish time. The player,
 * the item and the list position come in through the constructor and are not saved. When the
 * dialog closes with a DismissListener set, the player is detached again and handed back with its
 * position, so the caller can put it back where it came from.
 */
package com.solmelio.gansu.core.widget;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.widget.media.PdmiVideoPlayer;
import com.solmelio.gansu.dao.model.response.news.NewsArticleBean;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;

public class VideoContextDialog extends DialogFragment{

    private TextView dissCommentView;
    private PdmiVideoPlayer player;
    private FrameLayout container;
    private DismissListener dismissListener;
    private int position;
    private TextView titleView;
    private TextView timeView;
    private TextView contentView;
    private NewsItemBean item;

    /** For the system's recreation after a rotation or restore: the player and item are not kept, so a dialog made so closes itself. */
    public VideoContextDialog() {
    }

    public VideoContextDialog(PdmiVideoPlayer player, NewsItemBean item, int position){
        this.player = player;
        this.item = item;
        this.position = position;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (item == null) {
            dismissAllowingStateLoss();
            return null;
        }
        View view = inflater.inflate(R.layout.dialog_video_context,null);
        this.container = view.findViewById(R.id.container);
        // A view can have only one parent, so the player is removed from wherever it currently
        // sits before being added here. Without that step, addView would throw.
        if(player != null){
            ViewParent viewParent = player.getParent();
            if (viewParent != null) {
                ((ViewGroup) viewParent).removeView(player);
            }
            this.container.addView(player);
        }
        dissCommentView = view.findViewById(R.id.diss_comment);
        titleView = view.findViewById(R.id.video_title);
        timeView = view.findViewById(R.id.video_time);
        contentView = view.findViewById(R.id.video_content);
        dissCommentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VideoContextDialog.this.dismiss();
            }
        });
        // Loop display is turned on while the player sits in this dialog and is turned off again
        // in onDismiss before the player is handed back. The player's other overlay widgets are
        // hidden here.
        player.setShowLoop(true);
        player.hideAllWidget();
        view.findViewById(R.id.ic_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VideoContextDialog.this.dismiss();
            }
        });
        titleView.setText(item.getTitle());
        // Articles show the article description and subscribed media show the media description.
        // Any other item type keeps whatever text the layout defines.
        if(item.isArticle()){
            //文章
            NewsArticleBean articleBean = item.getArticleBean();
            contentView.setText(articleBean.getDescription());
        }else if(item.isSubscribe()){
            MediaBean mediaBean = item.getMediaBean();
            contentView.setText(mediaBean.getDescription());
        }
        timeView.setText(DateUtils2.formatTime(item.getPublishTime(),false));

        return view;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // The player is detached and returned only when a listener is set; without one it stays in
        // this dialog's container. Detaching it before the callback leaves the player free for the
        // caller to add to another parent.
        if (dismissListener != null){
            if (player != null) {
                player.setShowLoop(false);
                ViewParent viewParent = player.getParent();
                if (viewParent != null) {
                    ((ViewGroup) viewParent).removeView(player);
                }
            }
            dismissListener.onDismiss(player,position);
        }
        super.onDismiss(dialog);
    }

    @Override
    public void onStart() {
        //去掉遮罩层
        Window window = getDialog().getWindow();
        // The transparent background removes the default dialog frame. Setting both dimensions to
        // FILL_PARENT, the older name for MATCH_PARENT, makes the window cover the screen. These
        // values are set before super.onStart so they are already in place when that call shows
        // the dialog.
        Drawable d = new ColorDrawable(getResources().getColor(android.R.color.transparent));
        window.setBackgroundDrawable(d);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.FILL_PARENT;
        lp.height = WindowManager.LayoutParams.FILL_PARENT;
        window.setAttributes(lp);
        super.onStart();
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public interface DismissListener{
        void onDismiss(PdmiVideoPlayer player,int position);
    }
}
