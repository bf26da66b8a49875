/*
 * Shows a swipeable carousel of posters, with a blurred copy of the current poster's cover behind
 * it and a caption such as "2/5 title". Posters arrive through setData, which keeps the list and
 * passes it to bindPosters. bindPosters builds a PosterAdapter, scrolls to currentIndex and calls
 * onPageSelected. onPageSelected updates currentIndex, the caption and the background, which
 * getBlurBitmap loads through Glide and hands to showBlurImage. currentIndex is the shared state
 * that buildPageTitle, currentPoster and sharing read. Closing is not done here: the back button
 * and the system back press post an OpenCloseCardEvent(false) on EventBus.
 */
package com.solmelio.gansu.main.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.solmelio.gansu.common.util.BlurTransformation;
import com.solmelio.gansu.common.util.StatusBarUtils;
import com.solmelio.gansu.core.base.BaseFragment;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.core.utils.ShareDialogManager;
import com.solmelio.gansu.dao.model.events.OpenCloseCardEvent;
import com.solmelio.gansu.dao.model.others.ShareInfo;
import com.solmelio.gansu.dao.model.response.main.PosterBean;
import com.solmelio.gansu.dao.model.response.main.PosterResponse;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.subscribe.AudioBean;
import com.solmelio.gansu.main.R;
import com.solmelio.gansu.main.R2;
import com.solmelio.gansu.main.adapter.PosterAdapter;
import com.solmelio.gansu.main.widget.carousel.CarouselAdapter;
import com.solmelio.gansu.main.widget.carousel.CarouselView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LettersDetailFragment extends BaseFragment implements CarouselView.OnPageChangeListener,PosterAdapter.OnPosterClickListener {
    private static final int AUTO_PLAY_INTERVAL = 3800;
    /**
     * The view fields below are assigned by LettersDetailFragment_ViewBinding during
     * ButterKnife.bind and set back to null by unbind.
     */
    @BindView(R2.id.iv_back)
    ImageView ivBack;
    @BindView(R2.id.iv_more)
    ImageView ivMore;
    @BindView(R2.id.iv_gif)
    ImageView ivGif;
    @BindView(R2.id.iv_bg)
    ImageView ivBg;
    @BindView(R2.id.carousel_view)
    CarouselView mCarouselView;
    @BindView(R2.id.tv_content)
    TextView tvContent;

    private Unbinder unbinder;
    private CarouselAdapter carouselAdapter;
    /**
     * The list from the most recent setData; every index read from it uses currentIndex.
     */
    private ArrayList<PosterBean> posters;
    /**
     * Starts at 0, is set by onPageSelected and is reset to 0 by bindPosters when it lies past the
     * end of a new list.
     */
    private int currentIndex;
    /**
     * restoreCurrentIndex looks up the poster whose id equals this value.
     */
    private String posterId;

    public static LettersDetailFragment newInstance() {
        LettersDetailFragment fragment = new LettersDetailFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Parcels the response into the arguments under "posterResponse"; the carousel itself is
     * filled through setData.
     */
    public static LettersDetailFragment newInstance(PosterResponse posterResponse) {
        LettersDetailFragment fragment = new LettersDetailFragment();
        Bundle args = new Bundle();
        args.putParcelable("posterResponse",posterResponse);

        fragment.setArguments(args);

        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_letters_detail, container, false);
        // Binding has to happen before the view is returned, because setData and onPageSelected
        // write straight to the bound fields.
        unbinder = ButterKnife.bind(this, view);
        ARouter.getInstance().inject(this);
        return view;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbinder stays null if onCreateView never ran, so the check avoids unbinding a view that
        // was never bound.
        if (unbinder != null)
            unbinder.unbind();
    }

    @OnClick({R2.id.iv_back, R2.id.iv_more})
    public void onClick(View view) {
        // The @OnClick annotation uses R2 ids while the comparisons here use R ids.
        int i = view.getId();
        if (i == R.id.iv_back) {
            EventBus.getDefault().post(new OpenCloseCardEvent(false));
        } else if (i == R.id.iv_more) {
            handleShare();
        }
    }

    /**
     * The shared poster is the one at currentIndex, so setData must have supplied a list first.
     */
    public void handleShare(){
        ShareInfo shareInfo = ShareInfo.getShareInfo(currentPoster());
        ShareDialogManager.getInstance().showShare(getActivity(), shareInfo, false);
    }

    /**
     * Blurs with BlurTransformation(20, 4) and sends the result to showBlurImage. A null or empty
     * url loads the default letters background instead, and a url that fails to load starts a
     * second request for that same default.
     */
    public void getBlurBitmap(String url, final Context context) {
        if (TextUtils.isEmpty(url)){
            Glide.with(context).asBitmap().load(R.drawable.default_bg_letters_detail).apply(RequestOptions.bitmapTransform(new BlurTransformation(20, 4)))
                    .into(new CustomTarget<Bitmap>() {

                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            showBlurImage(resource);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });
        }else {
            Glide.with(context).asBitmap().load(url).apply(RequestOptions.bitmapTransform(new BlurTransformation(20, 4)))
                    .addListener(new RequestListener<Bitmap>() {
                        // The fallback is a separate request with its own target. Returning false
                        // leaves Glide's normal failure handling for the original target in place.
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                            // Fall back to the blurred default background
                            Glide.with(context).asBitmap().load(R.drawable.default_bg_letters_detail).apply(RequestOptions.bitmapTransform(new BlurTransformation(20, 4)))
                                    .into(new CustomTarget<Bitmap>() {

                                        @Override
                                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                            showBlurImage(resource);
                                        }

                                        @Override
                                        public void onLoadCleared(@Nullable Drawable placeholder) {

                                        }
                                    });
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                            // Returning false lets Glide deliver the bitmap to the CustomTarget
                            // below.
                            return false;
                        }
                    }).into(new CustomTarget<Bitmap>() {

                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            showBlurImage(resource);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });

        }

    }

    public void showBlurImage(Bitmap resource) {
        // A Glide result can arrive before binding or after unbind, when ivBg is null, and is then
        // dropped.
        if (ivBg == null) {
            return;
        }
        ivBg.setImageBitmap(resource);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public void open() {
        StatusBarUtils.applyOpenStyle(getActivity());
    }

    public void close() {
        StatusBarUtils.applyCloseStyle(getActivity());
    }

    /**
     * Both the stored list and the carousel use the same list. A null or empty list leaves the
     * views unchanged, because bindPosters returns early.
     */
    public void setData(PosterResponse posterResponse) {
        this.posters = (ArrayList<PosterBean>) posterResponse.getList();
        bindPosters(posterResponse.getList());
    }

    @Override
    public void onPageSelected(int index) {
        // Runs on each carousel page change and once directly from bindPosters; index must be a
        // valid position in posters.
        currentIndex = index;
        PosterBean posterBean = posters.get(index);

        tvContent.setText(buildPageTitle());
        getBlurBitmap(posterBean.getCover(), getContext());
    }

    private void bindPosters(List<PosterBean> posterBeans) {
        if (posterBeans == null || posterBeans.isEmpty()) {
            return;
        }

        // Example: if a five-item list had left currentIndex at 4 and a new list has 3 items, the
        // index becomes 0.
        if (currentIndex >= posterBeans.size()) {
            currentIndex = 0;
        }

        // The caption is set here only while attached; the onPageSelected call below sets it
        // again.
        if (isAdded()) {
            tvContent.setText(buildPageTitle());
        }

        PosterAdapter adapter = new PosterAdapter(getContext());
        adapter.setOnPosterClickListener(this);

        mCarouselView.setAdapterData(adapter, posterBeans);
        // The adapter is read back from the RecyclerView inside CarouselView that has the id
        // recyclerView_carousel.
        carouselAdapter = (CarouselAdapter) ((RecyclerView) mCarouselView.findViewById(R.id.recyclerView_carousel)).getAdapter();
        mCarouselView.scrollToPosition(currentIndex);
        // The listener is registered after the scroll and this direct call, so the caption and
        // background for the starting page come from this call.
        onPageSelected(currentIndex);
        mCarouselView.setOnPageChangeListener(this);
        ivGif.setVisibility(View.GONE);
    }

    /**
     * Any match sets currentIndex to that poster's position; with no match it stays 0. Example: if
     * posterId equals the third poster's id, currentIndex becomes 2. An empty posterId or an empty
     * list leaves the index untouched.
     */
    private void restoreCurrentIndex() {
        if (TextUtils.isEmpty(posterId)) {
            return;
        }

        if (posters == null || posters.isEmpty()) {
            return;
        }

        currentIndex = 0;
        for (PosterBean posterBean : posters) {
            if (TextUtils.equals(posterId, posterBean.getId())) {
                currentIndex = posters.indexOf(posterBean);
                return;
            }
        }
    }

    /**
     * Example: currentIndex 0 with 5 posters whose first title is "Spring" gives "1/5 Spring".
     */
    private String buildPageTitle() {
        return String.format("%d/%d",currentIndex + 1, posters.size()) + " " + posters.get(currentIndex).getTitle();
    }

    private PosterBean currentPoster() {
        return posters.get(currentIndex);
    }

    /**
     * Returns true so that the host treats the back press as handled, and sends the same close
     * event as the back button.
     */
    @Override
    public boolean onBackPressed() {
        EventBus.getDefault().post(new OpenCloseCardEvent(false));
        return true;
    }


    @Override
    public void onItemClick(PosterBean bean) {
        // The news detail page is built from the poster's content id, content type, title, pub url
        // and list pattern. It opens with an AudioBean whose from type is 1.
        NewsItemBean newsItemBean = new NewsItemBean(bean.getContentId(), bean.getContentType());
        newsItemBean.setTitle(bean.getTitle());
        newsItemBean.setUrl(bean.getPubUrl());
        newsItemBean.setListpattern(bean.getmListPattern());
        AudioBean audioBean = new AudioBean();
        audioBean.setFromType(1);
        AppRouter.openNewsDetail(newsItemBean, audioBean, false, false);
    }
}
