/*
 * Shows a shaken-up news item as a dialog with an optional cover image, a title and a live tag.
 * The item arrives through the arguments, read in initView, or later through setNewsData. Both
 * paths end in updateViews, which needs the item to be non-null and the views already bound.
 * Tapping the scanning button opens the item's detail page and dismisses the dialog. The close
 * button dismisses it and switches shake detection back on.
 */
package com.solmelio.gansu.main.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.utils.TextUtils;
import com.solmelio.gansu.common.base.BaseDialogFragment;
import com.solmelio.gansu.common.util.DensityUtils2;
import com.solmelio.gansu.common.util.GlideImageLoader;
import com.solmelio.gansu.common.util.LayoutRatioHelper;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.dao.model.response.news.ShakeNewsData;
import com.solmelio.gansu.dao.utils.ShakeDetector;
import com.solmelio.gansu.main.R;
import com.solmelio.gansu.main.R2;

public class ShakeNewsDialogFragment extends BaseDialogFragment {
    @BindView(R2.id.shake_news_cover)
    AppCompatImageView shakeNewsCover;
    @BindView(R2.id.shake_news_tag)
    AppCompatImageView shakeNewsTag;
    @BindView(R2.id.shake_news_title)
    AppCompatTextView shakeNewsTitle;
    @BindView(R2.id.shake_news_scanning)
    AppCompatTextView shakeNewsScanning;
    @BindView(R2.id.shake_news_card)
    CardView shakeNewsCard;
    @BindView(R2.id.shake_news_close)
    AppCompatImageView shakeNewsClose;
    @BindView(R2.id.shake_news_root)
    ConstraintLayout shakeNewsRoot;
    @BindView(R2.id.shake_news_layout)
    ConstraintLayout shakeNewsLayout;
    private ShakeNewsData newsData;

    public static ShakeNewsDialogFragment newInstance(ShakeNewsData newsData) {

        Bundle args = new Bundle();
        args.putParcelable("data", newsData);
        ShakeNewsDialogFragment fragment = new ShakeNewsDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            // updateViews reads newsData right after this, so the arguments must carry the item
            // under "data".
            newsData = getArguments().getParcelable("data");
        }
        updateViews();
    }

    @OnClick({R2.id.shake_news_scanning, R2.id.shake_news_close})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.shake_news_scanning) {
            AppRouter.openShakeNewsDetail(newsData);
            // This path leaves the shake detector as it is; only the close button turns it back
            // on.
            dismissDialog();
        } else if (id == R.id.shake_news_close) {
            dismissDialog();
            // Closing re-enables shake detection so the user can shake again for another item.
            ShakeDetector.getInstance(getActivity()).setActive(true);
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_dialog_shake_news;
    }

    @Override
    public int getDialogWidth() {
        // The dialog is 56 dp narrower than the screen. For example, on a 1080 px screen where 56
        // dp converts to 168 px, it is 912 px wide.
        return DensityUtils2.getScreenWidth(requireActivity()) - DensityUtils2.dp2px(56);
    }

    /**
     * Calls updateViews, so this may only run once the views are bound.
     */
    public void setNewsData(ShakeNewsData newsData) {
        this.newsData = newsData;
        updateViews();
    }

    public void updateViews() {
        // A cover counts as present only when its image string is non-empty.
        boolean hasCover = !TextUtils.isEmpty(newsData.getmCoverImg());
        if (hasCover) {
            // Sizes the cover to the same width the dialog gets and sets its height from the
            // item's image ratio before the image loads.
            LayoutRatioHelper.getInstance().setImageViewAspectString(getActivity(), shakeNewsCover, 1, newsData.getImgRatio(), 0, DensityUtils2.getScreenWidth(requireContext()) - DensityUtils2.dp2px(56));
            GlideImageLoader.display(GlideImageLoader.MODE_DEFAULT, getActivity(), shakeNewsCover, newsData.getmCoverImg());
        }
        // The root gets no top padding when there is a cover and 18 dp when there is none.
        shakeNewsRoot.setPadding(0, DensityUtils2.dp2px(hasCover ? 0 : 18), 0, 0);
        // Visibility is set in both cases, so a dialog reused with a coverless item hides the
        // previous cover.
        shakeNewsCover.setVisibility(hasCover ? View.VISIBLE : View.GONE);
        shakeNewsTitle.setText(newsData.getTitle());
        // The tag shows only for live items.
        shakeNewsTag.setVisibility(newsData.isLiving() ? View.VISIBLE : View.GONE);
    }
}
