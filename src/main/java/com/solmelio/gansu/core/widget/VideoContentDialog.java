/*
 * Shows a dialog pinned to the bottom of the screen, with nothing dimmed behind it. It holds an
 * HTML title and body, plus either a media header (avatar, name, time) or a single name-and-time
 * line. newInstance packs every value into the fragment arguments. onCreateView reads them back,
 * fills the views and uses the isMedia flag to pick a branch. onStart then sizes the window
 * through getDialogHeight, which subtracts the offset given to setHeightOffset, so that offset
 * must be set before the dialog starts. A DismissListener, if set, is told when the dialog is
 * closed by a click or is cancelled.
 */
package com.solmelio.gansu.core.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.solmelio.gansu.common.util.GlideImageLoader;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.utils.AppRouter;

public class VideoContentDialog extends DialogFragment implements View.OnClickListener {

    private FrameLayout showLayout;
    private TextView textNameView;
    private TextView contentView;
    private TextView titleView;
    private ImageView closeButton;
    private DismissListener dismissListener;
    public BottomSheetBehavior<FrameLayout> behavior;

    private LinearLayout mediaLayout;
    private TextView mediaNameView;
    private ImageView mediaImage;
    private TextView commentView;
    private TextView shareView;
    private TextView likeView;
    private TextView readCountView;
    private TextView mediaTimeView;

    private boolean isMedia;
    private String title;
    private String url;
    private String name;
    private String time;
    private String content;
    private String mediaId;
    private String mediaType;
    private int heightOffset = 0;

    private TextView authorView;
    private TextView sourceView;
    private TextView dateView;
    private TextView subtitleView;


    /**
     * Values travel in a Bundle rather than in fields so the framework can restore them when it
     * recreates the fragment. The media type is stored under the key "type", and onCreateView
     * reads it back under that same key.
     */
    public static VideoContentDialog newInstance(boolean isMedia ,String title, String url, String name, String time, String content, String mediaId, String mediaType) {
        VideoContentDialog dialogFragment = new VideoContentDialog();
        Bundle args = new Bundle();
        args.putBoolean("isMedia", isMedia);
        args.putString("title", title);
        args.putString("url", url);
        args.putString("name", name);
        args.putString("time", time);
        args.putString("content", content);
        args.putString("mediaId", mediaId);
        args.putString("type", mediaType);
        dialogFragment.setArguments(args);
        return dialogFragment;
    }

    /**
     * Both the close button and the background tap call this method, so the listener fires right
     * after the fragment is dismissed on either path.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    /**
     * Back press and touch outside arrive here as a cancel rather than through dismiss(), so the
     * listener is notified on this path as well.
     */
    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.close) {
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the final size comes from the window layout parameters set
        // in onStart rather than from container layout params.
        View newView = View.inflate(getContext(), R.layout.dialog_video_content, null);

        mediaLayout = newView.findViewById(R.id.media_layout);
        mediaImage = newView.findViewById(R.id.media_img);
        mediaNameView = newView.findViewById(R.id.media_name);
        mediaTimeView = newView.findViewById(R.id.media_time);

        showLayout = newView.findViewById(R.id.isShowLayout);
        textNameView = newView.findViewById(R.id.text_name);
        contentView = newView.findViewById(R.id.tv_content);
        titleView = newView.findViewById(R.id.tv_title);

        closeButton = newView.findViewById(R.id.close);
        closeButton.setOnClickListener(this);
        // A tap anywhere on the root layout closes the dialog, just as the close button does.
        newView.findViewById(R.id.base_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // With no arguments every field keeps its default: isMedia is false and all the strings
        // are null.
        if(getArguments() != null){
            isMedia = getArguments().getBoolean("isMedia");
            url = getArguments().getString("url");
            name = getArguments().getString("name");
            time = getArguments().getString("time");
            content = getArguments().getString("content");
            title = getArguments().getString("title");
            mediaId = getArguments().getString("mediaId");
            mediaType = getArguments().getString("type");
        }
         // Title and content are rendered as HTML, so tags in the text are applied as formatting
         // rather than shown literally.
         titleView.setText(Html.fromHtml(title));
        contentView.setText(Html.fromHtml(content));
        if(isMedia){
            textNameView.setVisibility(View.GONE);
            mediaLayout.setVisibility(View.VISIBLE);
            mediaNameView.setText(name);
            mediaTimeView.setText(time);
            // An empty or null avatar URL shows the circular placeholder at once. Otherwise
            // GlideImageLoader loads the image in circle mode, with the same placeholder shown
            // while it loads.
            if (TextUtils.isEmpty(url)) {
                mediaImage.setImageDrawable(ContextCompat.getDrawable(mediaImage.getContext(), R.drawable.ic_circle_replace));
            } else {
                GlideImageLoader.display(GlideImageLoader.MODE_CIRCLE, getContext(), mediaImage, url, R.drawable.ic_circle_replace);
            }

            // 点击媒体，跳转至媒体详情页
            mediaImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppRouter.openMediaDetailWithType(mediaId,mediaType);
                }
            });

        }else{
            textNameView.setVisibility(View.VISIBLE);
            mediaLayout.setVisibility(View.GONE);
            // With name "N" and time "T" the line reads "N   T", with three spaces between them.
            // With no name, only the time is shown.
            if (TextUtils.isEmpty(name)) {
                textNameView.setText(time);
            } else {
                textNameView.setText(name + "   " + time);
            }
        }
        return newView;
    }

    @Override
    public void onStart() {
        super.onStart();

        // A dimAmount of 0 keeps the screen behind fully visible. BOTTOM gravity with full width
        // makes the window sit along the lower edge like a sheet.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = 0f;
        params.gravity = Gravity.BOTTOM;

         params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = getDialogHeight();

        window.setAttributes(params);
        // A transparent window background lets the layout's own background define the visible
        // shape.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);


    }

    /**
     * 获取窗口高度
     *
     * @return
     */
    public int getDialogHeight() {
        // Starts from the display metrics height. When a context and window manager are available,
        // it replaces that with the display size height minus heightOffset; the offset is
        // subtracted only on this second path. For example, a 2000-pixel display with an offset of
        // 300 gives a 1700-pixel dialog. getActivity() is dereferenced directly, so this must run
        // only while the fragment is attached.
        int height;
        WindowManager wm = getActivity().getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        height = dm.heightPixels;
        if (getContext() != null) {
            WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            Point size = new Point();
            if (windowManager != null) {
                windowManager.getDefaultDisplay().getSize(size);
                height = size.y - getHeightOffset();
            }
        }
        return height;
    }

    public BottomSheetBehavior<FrameLayout> getBehavior() {
        return behavior;
    }

    public void setDismissListener(VideoContentDialog.DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public int getHeightOffset() {
        return heightOffset;
    }

    /**
     * getDialogHeight reads this during onStart, so a change made after the dialog has started
     * takes effect only the next time onStart runs.
     */
    public void setHeightOffset(int offset) {
        heightOffset = offset;
    }

    public interface DismissListener {
        void onDismiss();
    }
}
