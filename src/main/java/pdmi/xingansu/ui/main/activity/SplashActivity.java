/*
 * Runs the launch screen. On the first launch of an app version it routes to the guide screen.
 * Otherwise it handles push or deep-link intents, sets up analytics and share SDKs once the
 * privacy policy is accepted, and asks the presenter for splash ads. The presenter answers through
 * handleAppAd or handleError: a cached video ad plays until it completes, cached picture ads show
 * behind a skip countdown, and any other result falls through to navigateToMain. navigateToMain
 * forwards the shared notifyMessage, schemeUri and channelId fields, so they must be filled before
 * it runs.
 */
package pdmi.xingansu.ui.main.activity;

import android.Manifest;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.common.base.BaseApplication;
import com.solmelio.gansu.common.util.ConfigUtils;
import com.solmelio.gansu.common.util.SpUtils;
import com.solmelio.gansu.common.util.Downloader;
import com.solmelio.gansu.common.util.AppContext;
import com.solmelio.gansu.common.util.GlideImageLoader;
import com.solmelio.gansu.common.util.font.FontSizeUtils;
import com.solmelio.gansu.common.data.json.JsonUtils;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.core.router.ActivityNavigationCallback;
import com.solmelio.gansu.dao.api.LocalDataManager;
import com.solmelio.gansu.dao.global.AppConstants;
import com.solmelio.gansu.dao.logic.main.RequestSplashADLogic;
import com.solmelio.gansu.dao.model.events.TabSelectOpenEvent;
import com.solmelio.gansu.dao.model.notification.PushBean;
import com.solmelio.gansu.dao.model.notification.PushCustomBean;
import com.solmelio.gansu.dao.model.others.NotifyMessage;
import com.solmelio.gansu.dao.model.others.WebBean;
import com.solmelio.gansu.dao.model.response.main.SplashADBean;
import com.solmelio.gansu.dao.model.response.main.SplashADResult;
import com.solmelio.gansu.dao.presenter.SplashPresenter;
import com.solmelio.gansu.dao.wrapper.main.SplashWrapper;
import com.solmelio.gansu.main.R;
import com.solmelio.gansu.main.R2;
import com.solmelio.gansu.main.activity.MainActivity;
import com.solmelio.gansu.main.guide.UrlActivity;
import com.tencent.tauth.Tencent;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * @desc 启动页
 */
public class SplashActivity extends BaseActivity<SplashPresenter> implements SplashWrapper.View {
    /**
     * Length of the picture-ad skip countdown in milliseconds; startSkipCountdown ticks it once
     * per second.
     */
    public static final long AD_TIME = 5000;
    @BindView(R2.id.player)
    VideoView player;
    @BindView(R2.id.iv_img)
    ImageView ivImg;
    @BindView(R2.id.tv_skip)
    TextView tvSkip;
    @BindView(R2.id.rl_video_bg)
    RelativeLayout rl_video_bg;
    @BindView(R2.id.voice_control)
    ImageView ivVoiceControl;
    @BindView(R2.id.view_pager)
    ViewPager viewPager;
    @BindView(R2.id.iv_start_up)
    View ivStartUp;

    /**
     * Playback position captured in onPause and restored by onRestart, so the video resumes where
     * it stopped.
     */
    private int savedPosition;
    private long adDuration = AD_TIME;
    /**
     * Deep-link URI taken from the launch intent's data string and forwarded to the main screen as
     * "schemeUri".
     */
    private String schemeUri;
    private MediaPlayer mediaPlayer;
    /**
     * True while the video ad is audible; it starts false because the prepared listener mutes the
     * player.
     */
    boolean soundOn;
    /**
     * Channel id from the launch intent, passed to the main screen as "selectChannelId"; it is
     * cleared once an already running main screen has been told to open that tab.
     */
    private String channelId;
    /**
     * Filled by fillNotifyMessage from a push payload or an ad's extend data; when non-null,
     * navigateToMain passes it on and drops the ad exit transition.
     */
    private NotifyMessage notifyMessage;
    /**
     * The running skip countdown, or null when none runs; each navigation cancels and clears it,
     * so a later onFinish cannot navigate a second time.
     */
    private SkipCountDownTimer skipTimer;
    /**
     * The last ad response from handleAppAd; the pager adapter, the image click and the
     * page-switch loop all read its picture list.
     */
    private SplashADResult splashResult;
    /**
     * Advanced every 2 s by pageSwitchTask and taken modulo the picture count to pick the page,
     * e.g. tick 5 with 3 pictures selects page 2.
     */
    private int pageTick = 0;
    /**
     * Main-thread handler that drives pageSwitchTask; onDestroy removes its pending callbacks.
     */
    Handler handler = new Handler();
    /**
     * Reschedules itself: each run advances pageTick, switches the pager on the UI thread and
     * posts itself again after 2000 ms, so it keeps looping until onDestroy removes it.
     */
    Runnable pageSwitchTask = new Runnable() {
        @Override
        public void run() {
            pageTick++;
            runOnUiThread(() -> {
                if (viewPager != null || splashResult.getPicList().size() > 1) {
                    viewPager.setCurrentItem(pageTick % splashResult.getPicList().size());
                }
            });
            handler.postDelayed(pageSwitchTask, 2000);
        }
    };

    @Override
    public boolean isImmersive() {
        return true;
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate runs, so the base activity's setup already sees the stored
        // display mode.
        FontSizeUtils.patternMode = FontSizeUtils.getMode(this, "pattern_mode");//读取显示模式
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        // The first-install flag is keyed by version name, so any app version whose flag has never
        // been stored routes to the guide screen; this class only reads the flag.
        boolean isFirst = SpUtils.getBoolean(context, "FIRST_INSTALL" + AppContext.getVersionName(context));
        if (!isFirst) {
            ARouter.getInstance().build("/main/GuideActivity")
                    .withTransition(R.anim.fade_in, R.anim.fade_out)
                    .navigation(this, new ActivityNavigationCallback(this));
        } else {
            // Read before handlePushIntent because navigateToMain forwards it.
            channelId = getIntent().getStringExtra("channelId");
            // A push payload or deep link goes straight to the main screen, which skips the ad
            // request and SDK setup below.
            if (handlePushIntent()) return;
            // When the main screen is already in the stack, it is told through EventBus which
            // channel tab to open, and this splash finishes.
            if (BaseApplication.instance().isContains(MainActivity.class)) {
                EventBus.getDefault().post(new TabSelectOpenEvent(channelId));
                channelId = "";
                finish();
            }
            // Fine location is checked first; coarse location is checked only when fine is not
            // held.
            if (!hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
                hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION);
            }
            // Third-party SDKs start only after stored privacy-policy consent; the ad request runs
            // either way.
            boolean isPass = new LocalDataManager(context).isPolicySuccess();
            if (isPass) {//隐私政策确定同意后才可以获取
                initThirdPartySdks();
            }
            // The result arrives later through handleAppAd or, on failure, through handleError.
            presenter.requestAppAd();
        }
    }

    /**
     * Returns true once it has navigated. A non-empty "data" extra must parse to a PushBean with
     * custom data. With no such extra, any non-empty intent data string is kept as schemeUri. A
     * "data" extra that fails to parse returns false without the data string being consulted.
     */
    private boolean handlePushIntent() {
        String data = getIntent().getStringExtra("data");
        if (!TextUtils.isEmpty(data)) {
            PushBean pushBean = JsonUtils.fromJson(data, PushBean.class);
            if (pushBean != null && pushBean.getCustom() != null) {
                fillNotifyMessage(pushBean.getCustom());
                navigateToMain();
                return true;
            }
        } else {
            String dataString = getIntent().getDataString();
            if (!TextUtils.isEmpty(dataString)) {
                schemeUri = getIntent().getDataString();
                navigateToMain();
                return true;
            }
        }
        return false;
    }

    /**
     * Starts Umeng analytics with the configured app key and registers the social share platforms;
     * all three platforms share one FileProvider authority built from the package name.
     */
    private void initThirdPartySdks() {
        // UMConfigure.submitPolicyGrantResult(getApplicationContext(), true); (absent from the served umeng common 9.3.8; init runs only after consent)
        UMConfigure.init(this, ConfigUtils.getConfig("UMENG_APPKEY"), "umeng", UMConfigure.DEVICE_TYPE_PHONE, "");
        String fileAuthPath = getPackageName() + ".fileProvider";
        Tencent.setIsPermissionGranted(true);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        UMConfigure.setProcessEvent(true);
        PlatformConfig.setQQZone(ConfigUtils.getConfig("QQ_APPID"),
                ConfigUtils.getConfig("QQ_APPKEY"));
        PlatformConfig.setQQFileProvider(fileAuthPath);
        PlatformConfig.setWeixin(ConfigUtils.getConfig("WECHAT_APPID"),
                ConfigUtils.getConfig("WECHAT_APPKEY"));
        PlatformConfig.setWXFileProvider(fileAuthPath);
        PlatformConfig.setSinaWeibo(ConfigUtils.getConfig("WEIBO_APPKEY"),
                ConfigUtils.getConfig("WEIBO_APPSECRET"),
                ConfigUtils.getConfig("WEIBO_REDIRECTURL"));
        PlatformConfig.setSinaFileProvider(fileAuthPath);
    }

    @Override
    public void setPresenter(SplashWrapper.Presenter presenter) {
        this.presenter = (SplashPresenter) presenter;
    }

    /**
     * Pages over the given ad paths. Each page shows the cached image file for its path, so the
     * images must already be downloaded, which checkPicsCached ensures. The bean for a page is
     * looked up in splashResult at the same position, so paths must follow the picture list order.
     */
    public class AdPagerAdapter extends PagerAdapter {
        private List<String> paths;

        public AdPagerAdapter(List<String> paths) {
            this.paths = paths;
        }

        @Override
        public int getCount() {
            return paths.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            SplashADBean splashADBean = splashResult.getPicList().get(position);
            View view = getLayoutInflater().inflate(R.layout.item_ad, container, false);
            ImageView imageView = view.findViewById(R.id.iv_ad);
            String path = paths.get(position);
            // Loads from the ad cache directory, using the file name derived from the path rather
            // than the remote path itself.
            GlideImageLoader.display(GlideImageLoader.MODE_PLAIN, SplashActivity.this, imageView, new File(AppConstants.adCachePath, Downloader.getFileName(path)));
            PushCustomBean custom = splashADBean.getExtend();
            imageView.setOnClickListener(view12 -> SplashActivity.this.handleAdClick(splashADBean));

            ImageView skipImage = view.findViewById(R.id.iv_detail);
            int linkType = splashADBean.getLinkType();
            String url = splashADBean.getUrl();
            // The detail button stays hidden unless the ad links somewhere: type 1 needs a URL,
            // and type 2 needs extend data with an id. handleAdClick applies the same rule.
            skipImage.setVisibility(View.GONE);
            if (linkType == 1 && !TextUtils.isEmpty(url)) {
                skipImage.setVisibility(View.VISIBLE);
                skipImage.setOnClickListener(view1 -> handleAdClick(splashADBean));
            } else if (linkType == 2 && custom != null && !TextUtils.isEmpty(custom.getId())) {
                skipImage.setVisibility(View.VISIBLE);
                skipImage.setOnClickListener(view12 -> handleAdClick(splashADBean));
            }

            container.addView(view);
            return view;
        }
    }

    /**
     * Copies the push or ad payload into a new notifyMessage. listpattern and isChild arrive as
     * strings and are parsed to integers only when non-empty, so a non-numeric value throws
     * NumberFormatException.
     */
    private void fillNotifyMessage(PushCustomBean custom) {
        String id = custom.getId();
        int contentType = custom.getContentType();
        String listpattern = custom.getmListpattern();
        String pubUrl = custom.getPubUrl();
        String isChild = custom.getIsChild();
        String msgCode = custom.getMsgCode();
        String content = custom.getContent();
        int msgType = custom.getMsgType();
        String messageId = custom.getMessageId();
        notifyMessage = new NotifyMessage();
        notifyMessage.setId(id);
        notifyMessage.setContentType(contentType);
        if (!TextUtils.isEmpty(listpattern)) {
            notifyMessage.setListpattern(Integer.valueOf(listpattern));
        }
        if (!TextUtils.isEmpty(isChild)) {
            notifyMessage.setIsChild(Integer.valueOf(isChild));
        }
        notifyMessage.setPubUrl(pubUrl);
        notifyMessage.setMsgType(msgType);
        notifyMessage.setMsgCode(msgCode);
        notifyMessage.setMessageId(messageId);
        notifyMessage.setContent(content);
    }

    @Override
    public void handleError(boolean isNetWorkError, String tag, int errorCode, String message) {
        // Only a failed splash-ad request moves on to the main screen; errors with any other tag
        // are ignored here.
        if (RequestSplashADLogic.class.getName().equalsIgnoreCase(tag)) {
            navigateToMain();
        }
    }

    /**
     * Ends the splash when the video ad finishes playing.
     */
    class VideoCompletionListener implements MediaPlayer.OnCompletionListener {

        @Override
        public void onCompletion(MediaPlayer mp) {
            navigateToMain();
        }
    }

    //淡入动画
    private AlphaAnimation createFadeInAnimation() {
        AlphaAnimation fadeInAnim = new AlphaAnimation(0f, 1f);
        // A 300 ms fade in from transparent; fillAfter keeps the view opaque after the animation
        // ends.
        fadeInAnim.setDuration(300);
        fadeInAnim.setFillAfter(true);
        return fadeInAnim;
    }

    /**
     * Link type 1 with a URL opens that page and finishes this screen: one specific report address
     * goes to the year-report screen, and every other URL goes to UrlActivity. Link type 2 with an
     * extend id goes to the main screen carrying that payload. Any other ad does nothing, and the
     * countdown keeps running.
     */
    private void handleAdClick(SplashADBean splashADBean) {
        PushCustomBean custom = splashADBean.getExtend();
        int linkType = splashADBean.getLinkType();
        String url = splashADBean.getUrl();
        if (linkType == 1 && !TextUtils.isEmpty(url)) {
            // Cancelled so the countdown's onFinish does not also open the main screen after the
            // web page opens.
            if (skipTimer != null) skipTimer.cancel();
            if (url.contains("https://report.example/webplugins/traceReport/index.html")) {
                ARouter.getInstance().build("/main/yearReportActivity")
                        .withParcelable("web_bean",
                                new WebBean(4, "", "https://report.example/webplugins/traceReport/index.html"))
                        .withBoolean("getHtmlTitle", false)
                        .navigation();
            } else {
                UrlActivity.startAction(SplashActivity.this, new WebBean(2, null, url));
            }
            finish();
        } else if (linkType == 2 && custom != null && !TextUtils.isEmpty(custom.getId())) {
            fillNotifyMessage(custom);
            navigateToMain();
        }
    }

    /**
     * The common exit to the main screen. It reads notifyMessage, schemeUri and channelId, so
     * callers must set them first.
     */
    private void navigateToMain() {
        if (skipTimer != null) {
            skipTimer.cancel();
            skipTimer = null;
        }
        Postcard postcard = ARouter.getInstance().build("/main/main")
                .withParcelable("NotifyMessage", notifyMessage)
                .withString("schemeUri", schemeUri)
                .withString("selectChannelId", channelId);
        if (splashResult != null) {
            boolean noVideo = (splashResult.getVideoList() == null || splashResult.getVideoList().isEmpty());
            boolean hasPics = (splashResult.getPicList() != null && !splashResult.getPicList().isEmpty());
            // The ad-style exit animation applies only when picture ads were the splash content
            // and no push message is being opened.
            if (noVideo && hasPics && notifyMessage == null) {
                postcard.withTransition(R.anim.fade_in, R.anim.anim_ad);
            }
        }
        postcard.navigation(this, new ActivityNavigationCallback(this));
    }

    /**
     * Replaces the static startup view with the pager and starts the 2 s page-switch loop.
     */
    private void showPicAds(List<SplashADBean> picAds) {
        tvSkip.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.VISIBLE);
        ivStartUp.setVisibility(View.GONE);
        List<String> paths = new ArrayList<>();
        // Only one randomly chosen picture is shown; it is moved to entry 0, which its page and the
        // image click act on. nextInt needs size > 0, which handleAppAd guarantees.
        Collections.swap(picAds, 0, new Random().nextInt(picAds.size()));
        paths.add(picAds.get(0).getPath());
        viewPager.setAdapter(new AdPagerAdapter(paths));
        handler.postDelayed(pageSwitchTask, 2000);
    }

    /**
     * Video ads take priority, and only the first video entry is used. Picture ads start the
     * countdown before the cache check; if any picture is uncached, the user goes to the main
     * screen at once.
     */
    @Override
    public void handleAppAd(SplashADResult data) {
        if (data == null) {
            navigateToMain();
            return;
        }
        splashResult = data;
        List<SplashADBean> videoAds = data.getVideoList();
        List<SplashADBean> picAds = splashResult.getPicList();
        if (videoAds != null && !videoAds.isEmpty()) {
            SplashADBean splashADBean = splashResult.getVideoList().get(0);
            showVideoAd(splashADBean);
        } else if (picAds != null && !picAds.isEmpty()) {
            startSkipCountdown();
            checkPicsCached(picAds);
        } else {
            navigateToMain();
        }
    }

    /**
     * Every picture must be cached; the first missing one sends the user to the main screen
     * without showing any ad.
     */
    private void checkPicsCached(List<SplashADBean> picAds) {
        for (int i = 0; i < picAds.size(); i++) {
            SplashADBean ad = picAds.get(i);
            boolean cached = Downloader.isCached(ad.getPath(), AppConstants.adCachePath);
            if (!cached) {
                navigateToMain();
                return;
            }
        }
        showPicAds(picAds);
    }

    /**
     * An uncached video goes straight to the main screen. Otherwise playback starts muted through
     * the prepared listener, the skip label shows no countdown, and either completion or the skip
     * button leads to the main screen.
     */
    private void showVideoAd(SplashADBean splashADBean) {
        boolean cached = Downloader.isCached(splashADBean.getPath(), AppConstants.adCachePath);
        if (!cached) {
            navigateToMain();
        } else {
            // Video ads use no countdown; the video's own completion ends the splash.
            cancelSkipCountdown();
            player.setOnCompletionListener(new VideoCompletionListener());
            player.setOnPreparedListener(mediaPlayer -> {
                SplashActivity.this.mediaPlayer = mediaPlayer;
                float volume = 0;
                mediaPlayer.setVolume(volume, volume);
            });
            File file = new File(AppConstants.adCachePath, Downloader.getFileName(splashADBean.getPath()));
            tvSkip.setText("跳过");
            ivVoiceControl.setVisibility(View.VISIBLE);
            rl_video_bg.setAnimation(createFadeInAnimation());
            rl_video_bg.setVisibility(View.VISIBLE);
            tvSkip.setVisibility(View.VISIBLE);
            player.setVideoPath(file.getAbsolutePath());
            // Touching the video opens its URL when one is set; returning false leaves the touch
            // event unconsumed.
            player.setOnTouchListener((v, event) -> {
                if (!TextUtils.isEmpty(splashADBean.getUrl())) {
                    UrlActivity.startAction(SplashActivity.this, new WebBean(2, null, splashADBean.getUrl()));
                }
                return false;
            });
            player.start();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_splash;
    }

    /**
     * Replaces any running countdown so that only one timer can call navigateToMain; it ticks each
     * second for AD_TIME.
     */
    private void startSkipCountdown() {
        if (skipTimer != null) {
            skipTimer.cancel();
            skipTimer = null;
        }
        skipTimer = new SkipCountDownTimer(AD_TIME, 1000);
        skipTimer.start();
    }

    private void cancelSkipCountdown() {
        if (skipTimer != null) {
            skipTimer.cancel();
            skipTimer = null;
        }
    }

    /**
     * Updates the skip label each second and opens the main screen when the time runs out.
     */
    class SkipCountDownTimer extends CountDownTimer {
        public SkipCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            if (tvSkip != null) {
                tvSkip.setText("跳过 0");
            }
            navigateToMain();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (tvSkip != null) {
                // millisUntilFinished / 1000 is integer division, so the value is truncated before
                // rounding; for example, 4600 ms shows 4.
                tvSkip.setText("跳过 " + Math.round(millisUntilFinished / 1000));
            }
        }
    }

    /**
     * The image click acts on picture entry 0, the entry showPicAds swapped in. The voice button
     * toggles mute only after the video player has been prepared.
     */
    @OnClick({R2.id.iv_img, R2.id.tv_skip, R2.id.voice_control})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_img) {
            handleAdClick(splashResult.getPicList().get(0));
        } else if (id == R.id.tv_skip) {
            navigateToMain();
        } else if (id == R.id.voice_control) {
            if (mediaPlayer != null) {
                if (!soundOn) {
                    mediaPlayer.setVolume(1, 1);
                    ivVoiceControl.setBackgroundResource(R.drawable.ic_voice_normal);
                } else {
                    mediaPlayer.setVolume(0, 0);
                    ivVoiceControl.setBackgroundResource(R.drawable.ic_voice_mute);
                }
                soundOn = !soundOn;
            }
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Resumes the video from savedPosition, which onPause captured.
        if (player != null) {
            player.start();
            player.seekTo(savedPosition);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (player != null && player.isPlaying()) {
            savedPosition = player.getCurrentPosition();
            player.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the page-switch loop and the countdown so that neither one touches the views or
        // navigates after the activity is gone.
        if (handler != null) {
            handler.removeCallbacks(pageSwitchTask);
        }
        cancelSkipCountdown();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that initData and handlePushIntent read the new extras,
        // then reruns the launch routing.
        setIntent(intent);
        initData();
    }

}
