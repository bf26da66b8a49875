/*
 * Shows the detail and appointment screen for one live broadcast, built from the NewsLiveBean
 * passed in the fragment arguments. onViewCreated fills the header, sets the appointment button
 * and shows a video player, a cover image or a text-only header. For type 2 lives it asks
 * LiveActivityPresenter for the report list, and handleLiveReportList passes the result to
 * setupMultiChannelLayout, which picks a channel to play, builds the channel selector, adds the
 * comment child fragment and sizes its container. Channel switches, from EventBus or the adapter,
 * go through playLiveReport, which uses currentId to ignore repeats; buttons forward to the host
 * activity through LiveActionCallback.
 */
package com.solmelio.gansu.news.live;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.luck.picture.lib.tools.ScreenUtils;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.util.DateUtils2;
import com.solmelio.gansu.common.util.DensityUtils2;
import com.solmelio.gansu.common.util.AppContext;
import com.solmelio.gansu.common.util.GlideImageLoader;
import com.solmelio.gansu.common.util.LayoutRatioHelper;
import com.solmelio.gansu.common.util.LogUtils;
import com.solmelio.gansu.core.CoreApplication;
import com.solmelio.gansu.core.base.BaseFragment;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.core.utils.PermissionUtils2;
import com.solmelio.gansu.core.utils.theme.ThemeUtils;
import com.solmelio.gansu.core.widget.comment.DisplayUtils;
import com.solmelio.gansu.core.widget.floatUtil.FloatWindowManager;
import com.solmelio.gansu.core.widget.media.FloatPlayerView;
import com.solmelio.gansu.core.widget.media.MediaPlayerManager;
import com.solmelio.gansu.core.widget.media.PdmiVideoPlayer;
import com.solmelio.gansu.core.widget.SpaceItemDecoration3;
import com.solmelio.gansu.dao.model.events.LiveAdvanceEvent;
import com.solmelio.gansu.dao.model.events.LiveSceneEvent;
import com.solmelio.gansu.dao.model.params.live.AddLiveCommentParams;
import com.solmelio.gansu.dao.model.params.live.LiveReportParams;
import com.solmelio.gansu.dao.model.response.live.DoAdvanceResult;
import com.solmelio.gansu.dao.model.response.live.LiveActivityBaseResult;
import com.solmelio.gansu.dao.model.response.live.LiveChoseListResponse;
import com.solmelio.gansu.dao.model.response.live.LivePraiseCountResult;
import com.solmelio.gansu.dao.model.response.live.LiveReportBean;
import com.solmelio.gansu.dao.model.response.live.LiveReportListResult;
import com.solmelio.gansu.dao.model.response.live.NewsLiveBean;
import com.solmelio.gansu.dao.model.response.news.NewsDetailResult;
import com.solmelio.gansu.dao.model.response.news.NewsPraiseBean;
import com.solmelio.gansu.dao.presenter.news.LiveActivityPresenter;
import com.solmelio.gansu.dao.wrapper.news.LiveActivityWrapper;
import com.solmelio.gansu.news.R;
import com.solmelio.gansu.news.R2;
import com.solmelio.gansu.news.adapter.MultiLiveAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the presenter's view interface, but handleLiveReportList is the only result callback
 * here with a body.
 */
public class LiveAppointmentFragment extends BaseFragment implements LiveActivityWrapper.View {


    @BindView(R2.id.iv_back)
    ImageView iv_back;

    @BindView(R2.id.iv_video_share)
    ImageView iv_video_share;

    @BindView(R2.id.view_line_top)
    View view_line_top;

    @BindView(R2.id.layout_top_live)
    View layout_top_live;


    @BindView(R2.id.iv_cast)
    ImageView ivTVCast;

    @BindView(R2.id.tv_video_title)
    TextView tvVideoTitle;


    @BindView(R2.id.iv_img)
    ImageView ivImg;

    @BindView(R2.id.video_player)
    PdmiVideoPlayer videoPlayer;

    @BindView(R2.id.fl_container)
    FrameLayout fl_container;

    @BindView(R2.id.multi_recyclerView)
    RecyclerView multiRecyclerView;

    /**
     * Created only inside setupMultiChannelLayout, and only when there is more than one report and
     * the live state is not 1; otherwise it stays null.
     */
    private MultiLiveAdapter multiAdapter;

    @BindView(R2.id.tv_multi_title)
    TextView tv_multi_title;

    @BindView(R2.id.tv_start_time)
    TextView tv_start_time;

    @BindView(R2.id.tv_details)
    TextView tv_content;

    @BindView(R2.id.ll_magicIndicator)
    View ll_magic_indicator;

    @BindView(R2.id.tv_channel_name)
    View tv_channel_name;

    @BindView(R2.id.tv_appointment)
    TextView tv_appointment;

    @BindView(R2.id.tv_live_title)
    TextView tv_live_title;

    @BindView(R2.id.tv_share)
    View tv_share;

    @BindView(R2.id.tv_share_poster)
    View tv_share_poster;

    @BindView(R2.id.horizonal_divider)
    View horizonal_divider;

    /**
     * Created and started in onViewCreated, then stopped and cleared in onDestroy.
     */
    private  LiveActivityPresenter  presenter;
    //parent of all child view
    @BindView(R2.id.ll_parent)
    View ll_parent;

    private NewsLiveBean liveBean;
    /**
     * Must equal the key getInstance uses in putParcelable, or onViewCreated would read a null
     * bean back from the arguments.
     */
    private  String  argumentKey=LiveAppointmentFragment.class.getName();
    /**
     * The host activity, cast in onViewCreated; click forwards share, appointment and poster
     * actions to it, so it is null before the view is created.
     */
    private  LiveActionCallback  liveActivity;

    /**
     * Id of the content last started; onViewCreated seeds it with the live's own id, so
     * playLiveReport returns early for any report whose id equals it.
     */
    private String currentId;
    /**
     * Last URL given to setupVideoPlayer; the cast button sends this together with the player's
     * current position.
     */
    private String currentVideoUrl;

    /**
     * Replaced by the response list in handleLiveReportList before setupMultiChannelLayout reads
     * it.
     */
    private  ArrayList<LiveReportBean> reportList = new ArrayList<>();


    /**
     * Wires the player's small-window button; without float-window permission a tap does nothing
     * here.
     */
    private void setSmallWindowClick(final String videoUrl) {


        videoPlayer.getmIvShowSmall().setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {

                //唤起播放器
                boolean isOpen= PermissionUtils2.checkFloatPermission(videoPlayer.getContext());
                if (isOpen){
                    // Releases every player before the floating player starts, so the same stream
                    // never has two decoders.
                    MediaPlayerManager.releaseAllVideos();
                    FloatPlayerView floatPlayerView = new FloatPlayerView(AppContext.getContext());
                    // Recording the live id lets onViewCreated and playLiveReport later recognise
                    // the returning live, destroy the float window and resume from the stored
                    // position.
                    CoreApplication.instance().setCurrentLiveId(liveBean.getId());
                    floatPlayerView.setUpPlayer(videoUrl, liveBean.getId(), 7, liveBean.getTitle(), 0L, true);
                    floatPlayerView.setWatermark(liveBean.getWidgetCfg(), liveBean.getWatermark());
                    // The window is 224 x 126 dp with its right edge on the screen's right edge; Y
                    // leaves 100 dp (226 − 126) below it. At density 3 on a 1080 px wide screen,
                    // 224 dp is 672 px, so x = 408 px.
                    FloatWindowManager.with(AppContext.getContext())
                            .setView(floatPlayerView)
                                .setWidth(DensityUtils2.dp2px(224.0F))//宽
                                .setHeight(DensityUtils2.dp2px(126.0F))//高
                            .setX(DensityUtils2.getScreenWidth(AppContext.getContext())-DensityUtils2.dp2px(224.0F))
                            .setY(DensityUtils2.getScreenHeight(AppContext.getContext())-DensityUtils2.dp2px(226.0F))
                            .setMoveType(2)
                            .setDesktopShow(false)
                            .build();
                    FloatWindowManager.get().show();
                    // The activity is closed once the floating window shows, because playback
                    // continues in that window.
                    LiveAppointmentFragment.this.requireActivity().finish();
                }
            }
        });
    }


    /**
     * Factory that stores the bean under the class-name key that argumentKey reads back.
     */
    public static LiveAppointmentFragment getInstance(NewsLiveBean  liveBean){
        LiveAppointmentFragment liveAppointmentFragment= new LiveAppointmentFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(LiveAppointmentFragment.class.getName(), liveBean);
        liveAppointmentFragment.setArguments(bundle);
        return  liveAppointmentFragment;
    }

    /**
     * ButterKnife needs the R2 ids in the annotation, but the runtime comparison uses R ids; the
     * share text and the poster both lead to shareImg.
     */
    @OnClick({R2.id.iv_back,
            R2.id.tv_appointment,
            R2.id.iv_video_share,
            R2.id.tv_share,
            R2.id.tv_share_poster,
            R2.id.iv_cast})
    public void click(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            requireActivity().finish();
        } else if (id == R.id.iv_video_share) {
            liveActivity.share();
        } else if (id == R.id.tv_appointment) {
            liveActivity.doAdvance();
        } else if (id == R.id.tv_share_poster || id == R.id.tv_share ) {
            liveActivity.shareImg();
        }else if (id == R.id.iv_cast) {
            // Casting starts at the embedded player's current position on the URL last set up.
            AppRouter.openLeCastDevice(currentVideoUrl,videoPlayer.getGSYVideoManager().getCurrentPosition());
        }
    }

    /**
     * Receives EventBus updates on the main thread and is also called directly in onViewCreated
     * with the initial state; 1 gives the grey "booked" style, and any other value gives the
     * themed one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleAdvance(LiveAdvanceEvent event) {
        if (event.getIsAppointment() == 1) {
            tv_appointment.setText(R.string.live_appointmented);
            tv_appointment.setTextColor(getResources().getColor(R.color.color_det_text_99_66));
            tv_appointment.setBackgroundResource(R.drawable.shape_live_appointment_gray_bg);
        } else {
            tv_appointment.setText(R.string.live_appointment);
            tv_appointment.setTextColor(getResources().getColor(ThemeUtils.getThemeColorResId()));
            GradientDrawable gDrawable = new GradientDrawable();
            // Inserting two hex digits after '#' adds an alpha byte, so "#336699" becomes
            // "#1A336699" for the fill and "#63336699" for the stroke. This holds only if the
            // theme color is in #RRGGBB form, or Color.parseColor throws.
            String color1=  ThemeUtils.getThemeHexColor().replace("#","#1A");
            String color2=  ThemeUtils.getThemeHexColor().replace("#","#63");
            gDrawable.setColor(Color.parseColor(color1));//内容背景色
            // The stroke width is given in pixels, not dp.
            gDrawable.setStroke(1,Color.parseColor(color2));//描边宽度，颜色
            gDrawable.setCornerRadius(getResources().getDimension(R.dimen.dimen18));//边角度数，也可在xml中设置，参看gradient标签
            tv_appointment.setBackground(gDrawable);

        }
    }

    /**
     * This and the following result callbacks are left empty in this fragment.
     */
    @Override
    public void handleDoAdvance(DoAdvanceResult response) {

    }

    @Override
    public void handleCancelAdvance(DoAdvanceResult response) {

    }

    @Override
    public void handleActivityResult(LiveActivityBaseResult response) {

    }

    @Override
    public void handleAddPraise(NewsPraiseBean response) {

    }

    @Override
    public void handleCancelPraise(NewsPraiseBean response) {

    }

    @Override
    public void handlePraiseCountResult(LivePraiseCountResult response) {

    }

    @Override
    public void handleNewsDetailResult(NewsDetailResult result) {

    }

    @Override
    public void handleLiveComment(CommonResponse response, AddLiveCommentParams baseParam) {


    }

    @Override
    public void handleLiveChoseList(LiveChoseListResponse response) {

    }

    /**
     * When the bean carries a report JSON path, the data field is copied into the list field
     * first. The list is cast to ArrayList, so another List type would throw. A null list skips
     * setupMultiChannelLayout, so the comment fragment is then never added.
     */
    @Override
    public void handleLiveReportList(LiveReportListResult response) {

        if(!TextUtils.isEmpty(liveBean.getLiveReportJson())){
            response.setList(response.getData());
        }
       reportList= (ArrayList<LiveReportBean>) response.getList();
        if(reportList!=null){
            setupMultiChannelLayout();
        }
    }

    /**
     * Both EventBus scene events and adapter taps end here, so any switch runs through
     * playLiveReport's repeat check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerLiveScene(LiveSceneEvent event) {
        playLiveReport(event.getLiveReportBean());
    }


    /**
     * Runs only after a non-null report list arrives. The channel selector appears only with more
     * than one report and a state other than 1, but the comment fragment, channel name, share
     * button and indicator are shown in every case.
     */
    private  void  setupMultiChannelLayout(){
        if(reportList.size()>1&&liveBean.getState()!=1){
            tv_multi_title.setVisibility(View.VISIBLE);

            //初始化第一个频道信息
            if( !TextUtils.isEmpty(CoreApplication.instance().getContentId()) && liveBean.getId().equals(CoreApplication.instance().getContentId())){
                boolean bChoice=false;
                // Every report is visited so that exactly the matching ones are marked selected
                // and all others cleared.
                for(int i = 0; i< reportList.size(); i++){
                    LiveReportBean  bean=reportList.get(i);
                    if(bean.getId().equals(CoreApplication.instance().getCurrentLiveId())){
                        playLiveReport(bean);
                        reportList.get(i).setSelect(true);
                        bChoice=true;
                    }else{
                        reportList.get(i).setSelect(false);
                    }
                }
                // No stored channel matched, so the first report plays and is marked selected.
                if(!bChoice){
                    playLiveReport(reportList.get(0));
                    reportList.get(0).setSelect(true);
                }
            }else{
                playLiveReport(reportList.get(0));
                reportList.get(0).setSelect(true);
            }
            multiAdapter=new MultiLiveAdapter(requireActivity());
            multiRecyclerView.setLayoutManager(new LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL,false));
            multiRecyclerView.addItemDecoration(new SpaceItemDecoration3(requireActivity(),6));
            multiRecyclerView.setAdapter(multiAdapter);
            multiAdapter.setItems(true,reportList);
            // The selection flags are rewritten by id and the whole list is refreshed, then the
            // tap is routed as a LiveSceneEvent so it follows the same path as an EventBus switch.
            multiAdapter.setOnItemClickListener((pos, item) -> {
                //记录当前Tab
                for(int i=0;i< reportList.size();i++){
                    LiveReportBean  bean1=reportList.get(i);
                    if(TextUtils.equals(bean1.getId(),((LiveReportBean)item).getId())){
                        bean1.setSelect(true);
                    }else{
                        bean1.setSelect(false);
                    }
                }
                multiAdapter.notifyDataSetChanged();
                //处理直播分场
                LiveSceneEvent  event=new LiveSceneEvent((LiveReportBean)item);
                handlerLiveScene(event);
            });
            tv_multi_title.setVisibility(View.VISIBLE);
            multiRecyclerView.setVisibility(View.VISIBLE);
        }
        //添加评论组件
        LiveOnlineChildFragment  onlineFragment=LiveOnlineChildFragment.newInstance(liveBean);
        // A fresh instance is made on each call, so the isAdded guard in addChildFragment does not
        // stop a second copy if this method runs again.
        addChildFragment(R.id.fl_container,onlineFragment);

        tv_channel_name.setVisibility(View.VISIBLE);
        tv_share.setVisibility(View.VISIBLE);
        ll_magic_indicator.setVisibility(View.VISIBLE);

        //计算底部面板高度
        ll_parent.post(() -> {
        ViewGroup.LayoutParams  params=fl_container.getLayoutParams();
        //底部高度
        float magicH=41.0F;
        if(videoPlayer.getVisibility()!= View.VISIBLE && ivImg.getVisibility()!= View.VISIBLE ){
            magicH=81.0F;
        }
        int bottomH=DisplayUtils.dp2px(magicH);
        if(tv_multi_title.getVisibility()== View.VISIBLE){
            bottomH+=(tv_multi_title.getMeasuredHeight()+multiRecyclerView.getMeasuredHeight());
        }
        params.height= ll_parent.getMeasuredHeight()- bottomH-videoPlayer.getMeasuredHeight();
        fl_container.setLayoutParams(params);
        });
    }

    /**
     * Switches playback to a report. Type 1 shows a cover image, type 2 plays the live address,
     * type 3 plays the playback address with float-window resume; any other type only changes the
     * title and releases players.
     */
    private  void  playLiveReport(LiveReportBean  bean){
        if(TextUtils.equals(bean.getId(),currentId) ){
            return;
        }
        //点击重复频道无效
        MediaPlayerManager.releaseAllVideos();
        //保存记录
        currentId=bean.getId();
        //视频标题
        tvVideoTitle.setText(bean.getTitle());
        //开始播放
        if(bean.getLiveType()==1){
            //视频预告
            ivImg.setVisibility(View.VISIBLE);
            videoPlayer.setVisibility(View.GONE);
            MediaPlayerManager.releaseAllVideos();
            LayoutRatioHelper.getInstance().setImageViewAspectString(requireActivity(), ivImg, 1, "16:9", 0,
                    ScreenUtils.getScreenWidth(requireActivity()));
            //加载封面图片
            GlideImageLoader.display( GlideImageLoader.MODE_DEFAULT,requireActivity(), ivImg, TextUtils.isEmpty(bean.getLiveCover())?bean.getReportImg1():bean.getLiveCover());
        }else if(bean.getLiveType()==2){
            if (TextUtils.isEmpty(bean.getLiveAddress())) {
                videoPlayer.setVisibility(View.GONE);
                MediaPlayerManager.releaseAllVideos();
                ivImg.setVisibility(View.VISIBLE);
                ivImg.setBackgroundColor(getResources().getColor(R.color.black));
                ivImg.setImageResource(R.drawable.live_no_playback);
            }else {
                videoPlayer.setVisibility(View.VISIBLE);
                ivImg.setVisibility(View.INVISIBLE);
                // The watermark settings come from the parent live, and the URL and cover come
                // from the report.
                setupVideoSource(liveBean.getWatermark(),liveBean.getWidgetCfg(),bean.getLiveAddress(),bean.getLiveCover_s(),true);
                // Simulates a tap on the start button so playback begins as if the user pressed
                // it.
                videoPlayer.getStartButton().performClick();
                videoPlayer.hideTitleWidgets();
            }

        }else if(bean.getLiveType()==3){
            if (TextUtils.isEmpty(bean.getPlaybackAddress())) {
                videoPlayer.setVisibility(View.GONE);
                MediaPlayerManager.releaseAllVideos();
                ivImg.setVisibility(View.VISIBLE);
                ivImg.setBackgroundColor(getResources().getColor(R.color.black));
                ivImg.setImageResource(R.drawable.live_no_playback);
            }else {
                videoPlayer.setVisibility(View.VISIBLE);
                ivImg.setVisibility(View.INVISIBLE);
                //从小窗口恢复
                setupVideoSource(liveBean.getWatermark(),liveBean.getWidgetCfg(),bean.getPlaybackAddress(),bean.getLiveCover_s(),true);
                // Same resume rule as onViewCreated: if this report is the one the floating window
                // was playing, that window is destroyed and play seeks to the stored position.
                if (!TextUtils.isEmpty(CoreApplication.instance().getCurrentLiveId()) && bean.getId().equals(CoreApplication.instance().getCurrentLiveId())) {
                    //将小窗口的播放器进行销毁
                    FloatWindowManager.destroy();
                    //将之前播放的位置进行上一次播放
                    videoPlayer.setSeekOnStart(CoreApplication.instance().getCurrentPosition());
                    videoPlayer.startPlayLogic();
                } else {
                    //直接播放视频内容
                    videoPlayer.getStartButton().performClick();
                }

            }

        }
    }

    /**
     * Returns quietly when the fragment is null, the activity is finishing or the fragment is
     * already added. Exceptions such as a commit after state was saved are logged instead of
     * crashing.
     */
    protected void addChildFragment(int contentId, Fragment fragment) {
        try {
            if (fragment == null || requireActivity().isFinishing() || fragment.isAdded()) {
                return;
            }
            FragmentManager manager = getChildFragmentManager();
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(contentId, fragment);
            ft.show(fragment);
            ft.commit();
        } catch (Exception e) {
            LogUtils.logException(e);
        }
    }

    

    @Override
    public void handleError(boolean isSuccess, String requestLogic, int errorCode, String errorMsg) {

    }

    /**
     * Holds the ButterKnife binding from onCreateView; onDestroy releases it.
     */
    private Unbinder unbinder;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.fragment_live_appointment, container, false);
        ARouter.getInstance().inject(this);
        unbinder = ButterKnife.bind(this,view);
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        return  view;
    }
    @Override
    public void setPresenter(LiveActivityWrapper.Presenter presenter) {

    }

    /**
     * Unregisters from EventBus, stops the presenter and unbinds views; this runs in onDestroy
     * rather than onDestroyView.
     */
    @Override
    public void onDestroy() {
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
        if(presenter!=null){
            presenter.stop();
            presenter=null;
        }
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The presenter must exist before the report-list request further down.
        presenter=new LiveActivityPresenter(requireActivity(),this);
        presenter.start();
        // The host must be a LiveActivity, otherwise this cast throws.
        liveActivity=(LiveActivity) requireActivity();
        liveBean=getArguments().getParcelable(argumentKey);
        currentId=liveBean.getId();
        tv_live_title.setText(liveBean.getAllTitle());
        tv_start_time.setText(DateUtils2.formatTime(liveBean.getBegintime(),"yyyy-MM-dd HH:mm"));
        tvVideoTitle.setText(liveBean.getAllTitle());

        //初始化直播预约状态
        handleAdvance(new LiveAdvanceEvent(liveBean.getId(),liveBean.getIsAppointment()));

        tv_content.setText(liveBean.getDescription());

        //视频播放控件悬浮显示开关
        videoPlayer.setShowSmall(true);
        //视频播放
        if(!TextUtils.equals(liveBean.getAddressType(),"0")){
            layout_top_live.setVisibility(View.VISIBLE);
            videoPlayer.setVisibility(View.VISIBLE);
            //加载视频
            ivImg.setVisibility(View.INVISIBLE);
            setupVideoSource(liveBean.getWatermark(),liveBean.getWidgetCfg(),liveBean.getNoticeAddress(),liveBean.getVideoCover(),true);
            // Returning from the floating window for this same live: close the window and resume
            // at the stored position instead of waiting for a tap.
            if (!TextUtils.isEmpty(CoreApplication.instance().getCurrentLiveId()) && liveBean.getId().equals(CoreApplication.instance().getCurrentLiveId())) {
                //将小窗口的播放器进行销毁
                FloatWindowManager.destroy();
                //将之前播放的位置进行上一次播放
                videoPlayer.setSeekOnStart(CoreApplication.instance().getCurrentPosition());
                videoPlayer.startPlayLogic();
            }
            iv_video_share.setVisibility(View.VISIBLE);
        }else{
            // With no cover at all there is no dark media area, so the back and share icons switch
            // to black and the header loses its background.
            if(TextUtils.isEmpty(liveBean.getCover_s())&&TextUtils.isEmpty(liveBean.getCover())){
                ivImg.setVisibility(View.GONE);
                videoPlayer.setVisibility(View.GONE);
                iv_back.setImageResource(R.drawable.ic_left_back_black);
                iv_video_share.setImageResource(R.drawable.ic_share_black);
                layout_top_live.setVisibility(View.VISIBLE);
                horizonal_divider.setVisibility(View.VISIBLE);
                layout_top_live.setBackground(null);
            }else{
                ivImg.setVisibility(View.VISIBLE);
                videoPlayer.setVisibility(View.GONE);
                //直播预告
                LayoutRatioHelper.getInstance().setImageViewAspectString(requireActivity(), ivImg, 1, "16:9", 0,
                        ScreenUtils.getScreenWidth(requireActivity()));
                //加载封面图片
                GlideImageLoader.display(GlideImageLoader.MODE_DEFAULT,requireActivity(), ivImg, liveBean.getVideoCover());
            }
        }
        // Type 2 lives hide the poster share and request their report list; the answer arrives in
        // handleLiveReportList.
        if(liveBean.getType()==2){
            tv_share_poster.setVisibility(View.GONE);
            view_line_top.setVisibility(View.VISIBLE);
            //获取直播报道列表
            LiveReportParams  params=new LiveReportParams();
            params.setLiveId(liveBean.getId());
            params.setJsonPath(liveBean.getLiveReportJson());
            presenter.requestLiveReportList(params);
        }
    }

    @Override
    public boolean onBackPressed() {
        // Returning false leaves back handling to the host.
        return false;
    }

    /**
     * The watermark is applied only when non-empty, using the screen width, before the player is
     * configured.
     */
    private void setupVideoSource(String watermark, String widgetCfg, String videoUrl, String img, boolean showTitle) {
        if (!TextUtils.isEmpty(watermark)) {
            int screenWidth = DensityUtils2.getScreenWidth(requireActivity());
            videoPlayer.setWaterIcon(widgetCfg,watermark,screenWidth);
        }
        setupVideoPlayer(videoUrl, img,  showTitle);
    }

    /**
     * Sizes the player and its cover to 16:9 at screen width, records the URL and moves the title
     * into a marquee above the player. It also re-wires the small-window button for this URL.
     */
    private void setupVideoPlayer(String url, String previewImg, boolean showTitle) {


        LayoutRatioHelper.getInstance().setVideoPlayerRatioString(requireActivity(), videoPlayer, 1, "16:9", 0.0F,
                        ScreenUtils.getScreenWidth(requireActivity()));

        LayoutRatioHelper.getInstance().setImageViewAspectString(requireActivity(), videoPlayer.getmCoverImage(), 1, "16:9", 0,
                ScreenUtils.getScreenWidth(requireActivity()));
        if (!TextUtils.isEmpty(previewImg)) {
            videoPlayer.loadCoverImage(previewImg, R.drawable.vc_image_loading_2_1);
        }
        currentVideoUrl = url;
        // A null URL is replaced by an empty string before lazy setup.
        videoPlayer.setUpLazy(url == null ? "" : url, false, null, null, liveBean.getAllTitle());
        videoPlayer.setLive(true);
        if (showTitle && !TextUtils.isEmpty(liveBean.getAllTitle())) {
            videoPlayer.getTitleTextView().setVisibility(View.GONE);
            tv_live_title.setVisibility(View.VISIBLE);
            tv_live_title.setText(liveBean.getAllTitle());
            tv_live_title.setFocusable(true);
            tv_live_title.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            tv_live_title.setSingleLine(true);
            tv_live_title.setHorizontallyScrolling(true);
            // A limit of -1 repeats the marquee forever; setSelected(true) is what starts the
            // scrolling.
            tv_live_title.setMarqueeRepeatLimit(-1);
            tv_live_title.setSelected(true);
        } else {
            tv_live_title.setVisibility(View.GONE);
        }
        ivTVCast.setVisibility(View.VISIBLE);
        videoPlayer.getBackButton().setVisibility(View.INVISIBLE);
        // The fullscreen button opens the player's own fullscreen window in the host activity.
        videoPlayer.getFullscreenButton().setOnClickListener(v -> videoPlayer.startWindowFullscreen(requireActivity(), false, true));
        videoPlayer.setAutoFullWithSize(true);
        videoPlayer.setShowPauseCover(true);
        videoPlayer.setReleaseWhenLossAudio(false);
        videoPlayer.setShowFullAnimation(false);
        videoPlayer.setIsTouchWiget(false);
        //小窗口播放
        setSmallWindowClick(url);

    }
}
