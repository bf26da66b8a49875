/*
 * Shows the detail of one burst report identified by an id passed in the arguments. onViewCreated
 * asks BurstDetailPresenter for the record, and handleBurstDetailResult then fills the text views,
 * the review block and status badges, and the attachments, which become a nine-grid of images or
 * an embedded video player. Playback is coordinated through MediaPlayerManager, FloatWindowManager
 * and an EventBus subscription that lives from onCreateView to onDestroyView. The presenter is
 * stopped when the view or the fragment is destroyed.
 */
package com.solmelio.gansu.me.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.luck.picture.lib.tools.ScreenUtils;
import com.solmelio.gansu.common.util.GlideImageLoader;
import com.solmelio.gansu.common.util.LayoutRatioHelper;
import com.solmelio.gansu.common.util.ToastUtils2;
import com.solmelio.gansu.core.adapter.NineGridImageAdapter;
import com.solmelio.gansu.core.base.BaseFragment;
import com.solmelio.gansu.core.widget.NineGridView;
import com.solmelio.gansu.core.widget.floatUtil.FloatWindowManager;
import com.solmelio.gansu.core.widget.media.MediaPlayerManager;
import com.solmelio.gansu.core.widget.media.PdmiVideoPlayer;
import com.solmelio.gansu.dao.model.events.DetailVerticalPlayStateEvent;
import com.solmelio.gansu.dao.model.params.burst.BurstDetailParams;
import com.solmelio.gansu.dao.model.response.burst.BurstAttachBean;
import com.solmelio.gansu.dao.model.response.burst.BurstDetailResult;
import com.solmelio.gansu.dao.model.response.shot.ImageInfo;
import com.solmelio.gansu.dao.presenter.burst.BurstDetailPresenter;
import com.solmelio.gansu.dao.wrapper.burst.BurstDetailWrapper;
import com.solmelio.gansu.me.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/me/activity/BurstDetailFragment")
public class BurstDetailFragment extends BaseFragment implements BurstDetailWrapper.View {

    /**
     * Bundle key under which newInstance stores the id that onCreate reads back.
     */
    private static final String ARG_BURST_ID = "BURST_ID";

    private BurstDetailWrapper.Presenter presenter;

    @BindView(R.id.constraintLayout)
    RelativeLayout constraintLayout;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_user_name)
    TextView tvUserName;

    @BindView(R.id.tv_date)
    TextView tvDate;

    @BindView(R.id.tv_content)
    TextView tvContent;

    @BindView(R.id.tv_check_explain)
    TextView tvCheckExplain;

    @BindView(R.id.tv_check_time)
    TextView tvCheckTime;

    @BindView(R.id.tv_status)
    TextView tvStatus;

    @BindView(R.id.tv_relay_status)
    TextView tvRelayStatus;

    @BindView(R.id.view_line)
    View viewLine;

    @BindView(R.id.videoplayer)
    PdmiVideoPlayer videoplayer;

    @BindView(R.id.img_burst)
    NineGridView imgBurst;

    /**
     * Created on the first result and then kept; it is built over imageList, which bindBurstFiles
     * clears and refills on each result.
     */
    private NineGridImageAdapter imageAdapter;
    private List<ImageInfo> imageList = new ArrayList<>();

    Unbinder unbinder;
    /**
     * Stays null when the fragment has no arguments, and is then sent unchanged as the request id.
     */
    private String burstId;
    public BurstDetailFragment() {
    }

    /**
     * The argument is stored under ARG_BURST_ID and later sent by loadDetail as the request id.
     */
    public static BurstDetailFragment newInstance(String mediaInfo) {
        BurstDetailFragment fragment = new BurstDetailFragment();
        Bundle args = new Bundle();
        args.putString(ARG_BURST_ID, mediaInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read in onCreate so burstId is set before onViewCreated triggers the request.
        if (getArguments() != null) {
            burstId = getArguments().getString(ARG_BURST_ID);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_burst_detail, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The guard prevents a second registration of the same subscriber, which EventBus rejects
        // with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // ARouter反射
        ARouter.getInstance().inject(this);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The request is sent only after ButterKnife has bound the views, because the result
        // callback writes straight into them.
        loadDetail();
    }

    void loadDetail() {
        // A presenter supplied through setPresenter is kept; otherwise one is created here on the
        // first load.
        if (presenter == null) {
            presenter = new BurstDetailPresenter(getContext(), this);
        }
        BurstDetailParams params = new BurstDetailParams();
        params.setId(burstId);
        presenter.requestBurstDetail(params);
    }

    @Override
    public void handleBurstDetailResult(BurstDetailResult burstDetailResult) {
        // A response can arrive with a status other than 200; then only its message is toasted and
        // none of the views are filled.
        if (burstDetailResult.status == 200) {
            constraintLayout.setVisibility(View.VISIBLE);
            tvTitle.setText(burstDetailResult.getTitle());
            tvUserName.setText(burstDetailResult.getUserName());
            tvDate.setText(burstDetailResult.getCreatetime());
            tvContent.setText(burstDetailResult.getContent());
            bindCheckInfo(burstDetailResult);
            bindBurstFiles(burstDetailResult);
        } else {
            ToastUtils2.showToast(burstDetailResult.msg);
        }
    }

    @Override
    public void handleError(boolean isRefresh, String tag, int statusCode, String msg) {
        // Any request error closes the hosting activity after showing the message, so the screen
        // does not stay open without data.
        ToastUtils2.showToast(msg);
        activity.finish();
    }

    @Override
    public void setPresenter(BurstDetailWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean onBackPressed() {
        // Returns false on every path; the full-screen case only skips resuming playback.
        if (MediaPlayerManager.isFullScreen(getContext())) {
            return false;
        } else {
            if (!FloatWindowManager.isFloatWindowShowing()) { // 悬浮窗显示的话不切回来
                MediaPlayerManager.resumePlayback();
            }
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // presenter.stop is also called in onDestroyView, so it can run twice for one fragment.
        if (presenter != null) {
            presenter.stop();
        }
    }

    @Override
    public void onDestroyView() {
        // Pairs with the registration in onCreateView, so no events reach views that are about to
        // be unbound.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (presenter != null) {
            presenter.stop();
        }
        // unbind clears the bound view fields, so it follows stopping the presenter whose
        // callbacks write into them.
        unbinder.unbind();
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlaying(DetailVerticalPlayStateEvent event) {
        if (event != null) {
            // Only event type 2 is acted on; every other type is ignored.
            if (event.getType() == 2) {
                // 悬浮窗未显示时恢复播放
                if (!FloatWindowManager.isFloatWindowShowing()) {
                    MediaPlayerManager.resumePlayback();
                }
            }
        }
    }

    private void bindCheckInfo(BurstDetailResult burstDetailResult) {
        // The review views are only made visible for a non-empty explanation and are never hidden
        // here, while their text is set either way.
        if (!TextUtils.isEmpty(burstDetailResult.getCheckExplain())) {
            tvCheckExplain.setVisibility(View.VISIBLE);
            tvCheckTime.setVisibility(View.VISIBLE);
            tvRelayStatus.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.VISIBLE);
        }
        tvCheckExplain.setText(burstDetailResult.getCheckExplain());
        tvCheckTime.setText(burstDetailResult.getCheckTime());
        // State 1 uses the unhandled style, and states 2 and 3 use the handled style, differing
        // only in the relay text. Any other state hides both status views with INVISIBLE, which
        // keeps their space.
        switch (burstDetailResult.getState()) {
            case 1:
                setStatusViews("待处理","待处理",false);
                break;
            case 2:
                setStatusViews("已处理","审核通过",true);
                break;
            case 3:
                setStatusViews("已处理","审核不通过" ,true);
                break;
            default:
                tvStatus.setVisibility(View.INVISIBLE);
                tvRelayStatus.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Both branches set the same two texts; handled chooses color_52b83a and the handled shape,
     * otherwise color_e34d4d and the default shape.
     */
    private void setStatusViews(String status,String relayStatus,boolean handled){
        if(handled){
            tvStatus.setText(status);
            tvRelayStatus.setText(relayStatus);
            tvStatus.setTextColor(getContext().getResources().getColor(R.color.color_52b83a));
            tvStatus.setBackground(getContext().getResources().getDrawable(R.drawable.shape_burst_bean_handled));
        }else{
            tvStatus.setText(status);
            tvStatus.setTextColor(getContext().getResources().getColor(R.color.color_e34d4d));
            tvStatus.setBackground(getContext().getResources().getDrawable(R.drawable.shape_burst_bean_default));
            tvRelayStatus.setText(relayStatus);
        }
    }

    private void bindBurstFiles(BurstDetailResult burstDetailResult) {
        // Cleared first so that a repeated result does not append to the images from the previous
        // one.
        imageList.clear();
        // A null or empty attachment list leaves imageList empty, and the grid adapter is still
        // set below.
        if (burstDetailResult.getBurstFileList() != null && !burstDetailResult.getBurstFileList().isEmpty()) {
            for (BurstAttachBean burstAttachBean : burstDetailResult.getBurstFileList()) {
                if (burstAttachBean != null) {
                    // Each type 1 attachment becomes an ImageInfo that carries both paths and the
                    // reported size, which feeds the single-image ratio below.
                    if (burstAttachBean.getType() == 1) {    //图片
                        ImageInfo item = new ImageInfo();
                        item.setPath(burstAttachBean.getPath());
                        item.setPath_s(burstAttachBean.getPath_s());
                        item.setImgW(burstAttachBean.getWidth());
                        item.setImgH(burstAttachBean.getHeight());
                        imageList.add(item);
                        imgBurst.setVisibility(View.VISIBLE);
                    } else if (burstAttachBean.getType() == 2) {     //视频
                        videoplayer.setVisibility(View.VISIBLE);
                        bindVideo(burstAttachBean);
                        // The loop stops at the first video, so only one video is bound, and any
                        // attachments after it, images included, are skipped.
                        break;
                    }

                }
            }
        }


        if (imageAdapter == null) {
            imageAdapter = new NineGridImageAdapter(getContext(), imageList, false);
        }
        imgBurst.setAdapter(imageAdapter);
        // A lone image is sized by its own aspect ratio: 1200 wide by 800 high gives 1.5, while a
        // zero or negative dimension falls back to 1.0.
        if (imageList.size() == 1) {
            ImageInfo imageInfo = imageList.get(0);
            int imgH = imageInfo.getImgH();
            int imgW = imageInfo.getImgW();
            if (imgW > 0 && imgH > 0) {
                imgBurst.setSingleImageRatio((float) imgW / (float) imgH);
            } else {
                imgBurst.setSingleImageRatio(1f);
            }
        }
        imgBurst.setDetailed(true);
    }

    private void bindVideo(BurstAttachBean burstAttachBean) {
        // Equal width and height, including both zero, take the 16:9 branch; only a strictly
        // taller video gets the vertical flag and the three-fifths sizing. So one of the two
        // branches always runs.
        if (burstAttachBean.getWidth() >= burstAttachBean.getHeight()) {
            LayoutRatioHelper.getInstance().setVideoPlayerSixteenNine(
                    getContext(), videoplayer, 20, ScreenUtils.getScreenWidth(requireActivity()));
            // The cover is loaded from the video's own path with MODE_FRAME, using the matching
            // loading drawable as both placeholder and error image.
            GlideImageLoader.displayImage(GlideImageLoader.MODE_FRAME,
                    getContext(),
                    videoplayer.getmCoverImage(),
                    burstAttachBean.getPath(),
                    R.drawable.vc_image_loading_2_1,
                    R.drawable.vc_image_loading_2_1);
        } else if (burstAttachBean.getWidth() < burstAttachBean.getHeight()) {
            videoplayer.setDetailVerticalVideoPlay(true);
            LayoutRatioHelper.getInstance().setVideoPlayerThreeFifths(
                    getContext(), videoplayer, 0, ScreenUtils.getScreenWidth(requireActivity()));

            GlideImageLoader.displayImage(GlideImageLoader.MODE_FRAME,
                    getContext(),
                    videoplayer.getmCoverImage(),
                    burstAttachBean.getPath(),
                    R.drawable.vc_image_loading_9_16,
                    R.drawable.vc_image_loading_9_16);
        }

        // Runs after the orientation-specific sizing and cover, for both branches, setting the
        // source and the player flags.
        videoplayer.setUpLazy(burstAttachBean.getPath(), true, null, null, "");
        videoplayer.getBackButton().setVisibility(View.GONE);
        // The full-screen button is rewired to call startWindowFullscreen with this fragment's
        // context.
        videoplayer.getFullscreenButton().setOnClickListener(v ->
                videoplayer.startWindowFullscreen(getContext(), false, true)
        );
        videoplayer.setAutoFullWithSize(true);
        videoplayer.setShowPauseCover(true);
        videoplayer.setReleaseWhenLossAudio(false);
        videoplayer.setShowFullAnimation(true);
        videoplayer.setIsTouchWiget(false);
    }
}
