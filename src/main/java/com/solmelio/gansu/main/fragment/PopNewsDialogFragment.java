/*
 * Shows one pop-up news item as a centered dialog that back or an outside tap can cancel, with a
 * card whose width follows the screen width. Tapping the poster opens the news and then dismisses;
 * the close icon only dismisses. The item travels in the fragment arguments under the key "data"
 * and is read back in onViewCreated. All view setup therefore depends on the arguments having been
 * set by the one-argument constructor.
 */
package com.solmelio.gansu.main.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.DialogFragment;

import com.solmelio.gansu.common.util.DensityUtils2;
import com.solmelio.gansu.common.util.GlideImageLoader;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.dao.model.response.news.PopNewsBean;
import com.solmelio.gansu.main.R;

public class PopNewsDialogFragment extends DialogFragment {

    /**
     * Read from the arguments in onViewCreated; the title, the image and the poster click handler
     * all use it.
     */
    private PopNewsBean.DataBean newsData;
    private ImageView posterView;

    /** The system recreates the dialog with this after a rotation or a restore; the news comes back from the arguments. */
    public PopNewsDialogFragment() {
    }

    /**
     * Puts the item in the arguments as a Parcelable instead of a field, so it is still there when
     * the system rebuilds the dialog through the no-argument constructor.
     */
    public PopNewsDialogFragment(PopNewsBean.DataBean data) {
        Bundle args = new Bundle();
        args.putParcelable("data", data);
        setArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's XML layout params are not applied; the window
        // size is set by hand in onViewCreated.
        return inflater.inflate(R.layout.layout_pop_news, null, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        newsData = requireArguments().getParcelable("data");

        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.CENTER);
        // The transparent background lets only the card's own shape show, and wrap-content lets
        // the card width set below decide the dialog's size.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View cardView = view.findViewById(R.id.card_pop);
        ViewGroup.LayoutParams layoutParams = cardView.getLayoutParams();
        // The card is the screen width less 120dp. For example, on a 1080px screen where 120dp
        // comes to 360px, the card is 720px wide.
        layoutParams.width = DensityUtils2.getScreenWidth(view.getContext()) - DensityUtils2.dp2px(120.0F);
        cardView.setLayoutParams(layoutParams);
        view.findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText(newsData.getTitle());
        // The title group is hidden when the title is empty or the show type is 1. The text is
        // still set, but it does not show.
        if (TextUtils.isEmpty(newsData.getTitle()) || newsData.getShowType() == 1) {
            Group gridView = view.findViewById(R.id.grid_view);
            gridView.setVisibility(View.GONE);
        }
        posterView = view.findViewById(R.id.iv_pic);
        // The same loading drawable serves as both the placeholder and the error image.
        GlideImageLoader.displayImage(GlideImageLoader.MODE_PLAIN, view.getContext(), posterView, newsData.getEjectUrl(), R.drawable.vc_image_loading_pop, R.drawable.vc_image_loading_pop);
        posterView.setOnClickListener(v -> {
            // Routes to the news first and then dismisses the dialog.
            AppRouter.openPopNews(newsData);
            dismiss();
        });
    }
}
