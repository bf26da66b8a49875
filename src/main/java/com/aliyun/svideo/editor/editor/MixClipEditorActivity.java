/*
 * Builds a multi-clip preview from the media handed over by startEdit, lets the user pick one time
 * range of the joined timeline, and passes that range on as a list of trimmed MediaInfo items.
 * onCreate runs initView, then initData (rebuilds the input parameters from intent extras and
 * writes a project config JSON through the importer), then initEditor (opens the SDK editor on
 * that JSON and builds the range seek bar, thumbnail strip and reorderable clip list).
 * leftProgress, rightProgress and scrollPos hold the selection in milliseconds of the joined
 * timeline. The seek bar listener, the strip scroll listener, the playback callback and the next
 * button all read or write these three fields. Any change to the clip set (drag reorder,
 * single-clip crop result, added media) calls applySourceChange on the editor, regenerates the
 * JSON and rebuilds the thumbnail fetcher and strip, so the preview, thumbnails and editor clip
 * list stay in the same order.
 */
package com.aliyun.svideo.editor.editor;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.common.utils.DeviceUtils;
import com.aliyun.common.utils.ToastUtil;
import com.aliyun.svideo.base.widget.ProgressDialog;
import com.aliyun.svideo.base.widget.RangeSeekBar;
import com.aliyun.svideo.common.CloseDialogEvent;
import com.solmelio.gansu.dao.model.events.FinishEvent;
import com.aliyun.svideo.crop.VideoEditAdapter;
import com.aliyun.svideo.editor.EditorMediaActivity;
import com.aliyun.svideo.editor.R;
import com.aliyun.svideo.editor.bean.AlivcEditInputParam;
import com.aliyun.svideo.editor.util.FixedToastUtils;
import com.aliyun.svideo.media.MediaImageLoader;
import com.aliyun.svideo.media.MediaInfo;
import com.aliyun.svideo.music.utils.NotchScreenUtil;
import com.aliyun.svideosdk.common.AliyunIClipConstructor;
import com.aliyun.svideosdk.common.AliyunIThumbnailFetcher;
import com.aliyun.svideosdk.common.impl.AliyunThumbnailFetcherFactory;
import com.aliyun.svideosdk.common.struct.common.AliyunClip;
import com.aliyun.svideosdk.common.struct.common.AliyunImageClip;
import com.aliyun.svideosdk.common.struct.common.AliyunVideoClip;
import com.aliyun.svideosdk.common.struct.common.AliyunVideoParam;
import com.aliyun.svideosdk.common.struct.common.VideoDisplayMode;
import com.aliyun.svideosdk.common.struct.common.VideoQuality;
import com.aliyun.svideosdk.common.struct.encoder.VideoCodecs;
import com.aliyun.svideosdk.editor.AliyunIEditor;
import com.aliyun.svideosdk.editor.AliyunPasterManager;
import com.aliyun.svideosdk.editor.EditorCallBack;
import com.aliyun.svideosdk.editor.impl.AliyunEditorFactory;
import com.aliyun.svideosdk.importer.AliyunIImport;
import com.aliyun.svideosdk.importer.impl.AliyunImportCreator;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Screen state lives in the fields below and is rebuilt by initSeekBar and initThumbnailFetcher
 * whenever the clip set changes. Views must exist (initView) before initEditor runs.
 */
public class MixClipEditorActivity extends FragmentActivity implements View.OnClickListener {
    // 默认最大的裁剪时间
    private static final long MAX_CUT_DURATION = 5 * 60 * 1000L;
    /**
     * Passed to the seek bar as the smallest gap allowed between its two thumbs.
     */
    private static final long MIN_CUT_DURATION = 5 * 1000L;
    /**
     * Number of thumbnails that span the visible strip width when the whole timeline fits within
     * MAX_CUT_DURATION. Longer timelines get proportionally more, and the strip scrolls.
     */
    public static final int MAX_COUNT_RANGE = 8;

    /**
     * Request code for the single-clip crop screen. onActivityResult reads a single MediaInfo back
     * under this code.
     */
    private static final int REQUEST_CODE_SINGLE_VIDEO_CROP = 1;
    /**
     * onActivityResult treats a result with this code as a list of media to append after the
     * current clips.
     */
    private static final int REQUEST_CODE_ADD_MEDIA = 100;

    private static final String TAG = "EditorActivity";

    /**
     * Set in initSeekBar as timeline duration divided by strip width. For example, 600000 ms over
     * a 1980 px strip gives about 303 ms per px. The scroll listener converts a scroll distance
     * into scrollPos with it.
     */
    private double averageMsPx;//每px对应的毫秒数
    /**
     * Inverse of averageMsPx, used by onPlayProgress to turn a play time into the position icon's
     * left margin.
     */
    private double averagePxMs;

    //缩略图列表的最左边和最右边,各预留15dp
    private static final int LEFT_RIGHT_MARGIN = 15;

    private static final String NEXT_ACTIVITY_CLASS_NAME = "com.aliyun.svideo.editor.publish.PublishActivity";

    private int mThumbnailSize;// 缩略图尺寸
    /**
     * Strip width: screen width minus LEFT_RIGHT_MARGIN on both sides. For example, 1080 px at
     * density 3 gives 1080 - 2 * 45 = 990 px.
     */
    private int mMaxWidth;
    /**
     * Scroll events that move less than this many pixels from lastScrollX are ignored by the
     * scroll listener.
     */
    private int mScaledTouchSlop; // mOnScrollListener有效滚动最小value
    private int mScreenWidth;
    private AliyunIThumbnailFetcher mThumbnailFetcher;//缩略图获取器
    private ImageView backBtn;
    private TextView nextBtn;
    private RelativeLayout fl_dialog;
    private LinearLayout seekBarLayout;
    private ImageView positionIcon;
    private RecyclerView mRecyclerView;
    private VideoEditAdapter videoEditAdapter;
    private RangeSeekBar seekBar;

    /**
     * Selection start on the joined timeline in milliseconds: scrollPos plus the seek bar's left
     * value. videoReplay always restarts from here.
     */
    private long leftProgress;
    /**
     * Selection end on the joined timeline. onPlayProgress loops back to leftProgress once
     * playback passes it.
     */
    private long rightProgress;
    /**
     * Timeline time at the strip's visible left edge. It stays 0 unless the strip is longer than
     * the window and has been scrolled.
     */
    private long scrollPos = 0;
    /**
     * Kept as a double because timelines longer than MAX_CUT_DURATION give a fractional count. The
     * spacing decoration rounds it up.
     */
    private double thumbnailsCount;

    private ProgressDialog progressDialog;
    private boolean isNeedResume = true;
    private AliyunIEditor mAliyunIEditor;
    private AliyunPasterManager mPasterManager;
    private Uri mUri;
    private AliyunIClipConstructor mAliyunIClipConstructor;
    private AliyunVideoParam mVideoParam;
    private ConstraintLayout mGlSurfaceContainer;
    private SurfaceView mSurfaceView;
    private FrameLayout.LayoutParams mPositionParams;
    private RecyclerView rvSelectedVideo;
    private MixClipSelectedMediaAdapter mSelectedVideoAdapter;
    private TextView mTvTotalDuration;
    /**
     * Adapter index of the clip sent to the crop screen. onActivityResult uses it to find the
     * matching editor clip.
     */
    private int mClickPosition;
    /**
     * Last duration shown by convertDuration2Text. The add-media path refuses to open the importer
     * when this is over MAX_CUT_DURATION.
     */
    private long oldTime;
    private AlivcEditInputParam mInputParam;
    /**
     * Empty item kept as the last adapter entry, where it serves as the add button.
     * onActivityResult removes it before appending new media and re-adds it afterwards so it stays
     * last.
     */
    private MediaInfo mAddMediaItem;

    /**
     * Closes this screen whenever a FinishEvent is posted on the default bus, handled on the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishEvent(FinishEvent event) {
        finish();
    }

    /**
     * Hides the loading overlay that the next button shows. onCreate and onNewIntent post this
     * event themselves, so the overlay starts hidden.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closeDialogEvent(CloseDialogEvent event) {
        fl_dialog.setVisibility(View.GONE);
    }

    /**
     *
     * @param context context
     * @param inputParam 编辑参数
     */
    public static void startEdit(Context context, AlivcEditInputParam inputParam) {
        if (inputParam == null || inputParam.getMediaInfos() == null || inputParam.getMediaInfos().size() == 0) {
            return;
        }
        Intent intent = new Intent(context, MixClipEditorActivity.class);
        intent.putExtra("mFrame", inputParam.getFrameRate());
        intent.putExtra("mGop", inputParam.getGop());
        intent.putExtra("mRatioMode", inputParam.getRatio());
        intent.putExtra("mVideoQuality", inputParam.getVideoQuality());
        intent.putExtra("mResolutionMode", inputParam.getResolutionMode());
        intent.putExtra("mVideoCodec", inputParam.getVideoCodec());
        intent.putExtra("mCrf", inputParam.getCrf());
        intent.putExtra("mScaleRate", inputParam.getScaleRate());
        intent.putExtra("mScaleMode", inputParam.getScaleMode());
        intent.putExtra("mHasTailAnimation", inputParam.isHasTailAnimation());
        intent.putExtra("canReplaceMusic", inputParam.isCanReplaceMusic());
        intent.putExtra("hasWaterMark", inputParam.isHasWaterMark());
        intent.putExtra("mRatioMode", inputParam.getRatio());
        intent.putExtra("isMixRecord", inputParam.isMixRecorder());
        intent.putExtra("videoRotation", inputParam.getVideoRotation());
        intent.putExtra("whRadio", inputParam.getWhRadio());
        ArrayList<MediaInfo> mediaInfos = inputParam.getMediaInfos();
        intent.putParcelableArrayListExtra("mediaInfos", mediaInfos);
        context.startActivity(intent);
    }

    /**
     * Factor between the millisecond progress values and the editor's seek and play time. For
     * example, leftProgress 2000 becomes seek(2000000).
     */
    private int THOUSAND = 1000;
    /**
     * Seek bar values are relative to the visible window, so scrollPos is added to get timeline
     * positions. Press pauses playback. Drag seeks to whichever thumb moves and refreshes the
     * duration label. Release replays from the new leftProgress.
     */
    private final RangeSeekBar.OnRangeSeekBarChangeListener mOnRangeSeekBarChangeListener
            = new RangeSeekBar.OnRangeSeekBarChangeListener() {
        @Override
        public void onRangeSeekBarValuesChanged(RangeSeekBar bar, long minValue, long maxValue, int action,
                                                boolean isMin, RangeSeekBar.Thumb pressedThumb) {
            leftProgress = scrollPos + minValue;//用来seek的开头
            rightProgress = scrollPos + maxValue;//用来seek的结尾
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    videoPause();
                    break;
                case MotionEvent.ACTION_UP:
                    videoReplay();
                    break;
                case MotionEvent.ACTION_MOVE:
                    long dest = pressedThumb == RangeSeekBar.Thumb.MIN ? leftProgress : rightProgress;
                    // The target is cast to int before seeking, unlike the long seeks used
                    // elsewhere in this class.
                    mAliyunIEditor.seek((int) (dest * THOUSAND));
                    mTvTotalDuration.setText(convertDuration2Text(rightProgress - leftProgress));
                    break;
            }
        }
    };

    /**
     * Scroll distance at the last event that passed the touch-slop check. Smaller moves leave it
     * unchanged, so they add up until one crosses the threshold.
     */
    private int lastScrollX;
    /**
     * Whether the last scroll event passed the slop check. A scroll state change pauses playback
     * only when it did, so tiny jitters do not stop the preview.
     */
    private boolean isOverScaledTouchSlop;

    /**
     * Active only while the strip is longer than the window. initSeekBar clears scroll listeners
     * and re-adds this one only in that case.
     */
    private final RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // When scrolling stops, playback resumes only if the editor reports a paused state.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                videoPlay();
            } else {
                if (isOverScaledTouchSlop && mAliyunIEditor.isPlaying()) {
                    videoPause();
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            int scrollX = getScrollXDistance();
            if (Math.abs(lastScrollX - scrollX) < mScaledTouchSlop) {
                isOverScaledTouchSlop = false;
                return;
            }

            isOverScaledTouchSlop = true;
            // When the strip is back at its start, the first item sits after the 15 dp decoration,
            // so getScrollXDistance returns minus that margin and scrollPos is reset to 0.
            if (scrollX == -DeviceUtils.dip2px(MixClipEditorActivity.this, LEFT_RIGHT_MARGIN)) {
                scrollPos = 0;
            } else {
                if (mAliyunIEditor.isPlaying()) {
                    videoPause();
                }
                // The margin is added back so scrollPos is measured from the strip start. For
                // example, averageMsPx 600, margin 45 px and scrollX 955 give 600 * 1000 = 600000
                // ms.
                scrollPos = (long) (averageMsPx * (DeviceUtils.dip2px(MixClipEditorActivity.this, LEFT_RIGHT_MARGIN) + scrollX));
                leftProgress = seekBar.getSelectedMinValue() + scrollPos;
                rightProgress = seekBar.getSelectedMaxValue() + scrollPos;
                mAliyunIEditor.seek(leftProgress * THOUSAND);
            }
            lastScrollX = scrollX;
        }

    };

    /**
     * 水平滑动了多少px
     *
     * @return int
     */
    private int getScrollXDistance() {
        // Assumes every item is as wide as the first visible one. The distance is that item's
        // index times the width, minus its left edge. For example, index 3, width 120 and left -40
        // give 360 + 40 = 400 px.
        LinearLayoutManager layoutManager = (LinearLayoutManager)mRecyclerView.getLayoutManager();
        int position = layoutManager.findFirstVisibleItemPosition();
        View firstVisibleChildView = layoutManager.findViewByPosition(position);
        int itemWidth = firstVisibleChildView.getWidth();
        return position * itemWidth - firstVisibleChildView.getLeft();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (!NotchScreenUtil.checkNotchScreen(this)) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // Registered once here. onNewIntent does not register again, and onDestroy unregisters.
        EventBus.getDefault().register(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.alivc_editor_acitvity_mix_clip_edit);
        mAddMediaItem = new MediaInfo();
        initView();
        initData();
        initEditor();
        // Any CloseDialogEvent subscriber hides its overlay, including this activity's own
        // fl_dialog.
        EventBus.getDefault().post(new CloseDialogEvent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // The EventBus registration from onCreate remains in place, so it is not repeated here.
        super.onNewIntent(intent);
        // initData reads getIntent(), so the new intent is set first. A fresh add item is created
        // before the views and editor are rebuilt, and the previous editor is released before the
        // new one is made (initThumbnailFetcher releases the previous fetcher).
        setIntent(intent);
        mAddMediaItem = new MediaInfo();
        initView();
        initData();
        mAliyunIEditor.onDestroy();
        initEditor();
        EventBus.getDefault().post(new CloseDialogEvent());
    }
    //一些基础数据

    private void initData() {
        Intent intent = getIntent();
        int mFrame = intent.getIntExtra("mFrame", 30);
        int mGop = intent.getIntExtra("mGop", 250);
        int mRatioMode = intent.getIntExtra("mRatioMode", 2);
        VideoQuality mVideoQuality = (VideoQuality) intent.getSerializableExtra("mVideoQuality");
        if (mVideoQuality == null) {
            mVideoQuality = VideoQuality.HD;
        }
        int mResolutionMode = intent.getIntExtra("mResolutionMode", 3);
        VideoCodecs mVideoCodec = (VideoCodecs) intent.getSerializableExtra("mVideoCodec");
        if (mVideoCodec == null) {
            mVideoCodec = VideoCodecs.H264_HARDWARE;
        }
        int mCrf = intent.getIntExtra("mCrf", 23);
        float mScaleRate = intent.getFloatExtra("mScaleRate", 1.0f);
        VideoDisplayMode mScaleMode = (VideoDisplayMode) intent.getSerializableExtra("mScaleMode");
        if (mScaleMode == null) {
            mScaleMode = VideoDisplayMode.FILL;
        }
        boolean mHasTailAnimation= intent.getBooleanExtra("mHasTailAnimation", false);
        boolean mCanReplaceMusic = intent.getBooleanExtra("canReplaceMusic", true);
        ArrayList<MediaInfo> mediaInfos = intent.getParcelableArrayListExtra("mediaInfos");
        boolean mHasWaterMark = intent.getBooleanExtra("hasWaterMark", false);
        boolean mMixRecorder = intent.getBooleanExtra("isMixRecord", false);
        int mVideoRotation = intent.getIntExtra("videoRotation", 0);
        float mWhRadio = intent.getFloatExtra("whRadio", 0);
        mInputParam = new AlivcEditInputParam.Builder()
            .setFrameRate(mFrame)
            .setGop(mGop)
            .setRatio(mRatioMode)
            .setVideoQuality(mVideoQuality)
            .setResolutionMode(mResolutionMode)
            .setVideoCodec(mVideoCodec)
            .setCrf(mCrf)
            .setScaleRate(mScaleRate)
            .setScaleMode(mScaleMode)
            .setHasTailAnimation(mHasTailAnimation)
            .setCanReplaceMusic(mCanReplaceMusic)
            .addMediaInfos(mediaInfos)
            .setHasWaterMark(false)
            .setIsMixRecorder(mMixRecorder)
            .setVideoRotation(mVideoRotation)
            .setWhRadio(mWhRadio)
            .build();
        if (mMixRecorder) {
            mVideoParam = mInputParam.generateMixVideoParam();
        } else {
            mVideoParam = mInputParam.generateVideoParam();
        }
        boolean mNeedClip = mInputParam.isHasTailAnimation();
        boolean mNeedPaster = mInputParam.isCanReplaceMusic();
        boolean mNeedFilter = mInputParam.isMixRecorder();
        mThumbnailSize = getResources().getDimensionPixelOffset(R.dimen.aliyun_editor_size_square_thumbnail);
        // Platform touch slop in pixels, used by the strip's scroll listener.
        mScaledTouchSlop = ViewConfiguration.get(this).getScaledTouchSlop();
        mScreenWidth = DeviceUtils.getScreenPix(this).widthPixels;
        mMaxWidth = mScreenWidth - DeviceUtils.dip2px(this, LEFT_RIGHT_MARGIN) * 2;
        // The editor and the thumbnail fetcher both load the project config written here from the
        // current media list.
        mUri = Uri.fromFile(new File(getProjectJsonPath(mInputParam.getMediaInfos())));
    }

    /**
     * Passed to the editor's setVolume in initEditor.
     */
    private int mVolume = 50;
    /**
     * Editor callbacks may arrive off the main thread, so each one that touches views hops to the
     * UI thread first.
     */
    private EditorCallBack mEditorCallback = new EditorCallBack() {
        @Override
        public void onDataReady() {

        }

        @Override
        public void onPlayProgress(final long currentPlayTime, long totalDuration) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // videoPause hides the icon, and the first progress update after play shows it
                    // again.
                    if (positionIcon.getVisibility() == View.GONE) {
                        positionIcon.setVisibility(View.VISIBLE);
                    }
                    long currentSecond = currentPlayTime / 1000;
                    if (currentSecond > rightProgress) {
                        videoReplay();
                    } else {
                        long time = currentSecond - scrollPos;
                        int pos = (int) (DeviceUtils.dip2px(MixClipEditorActivity.this, LEFT_RIGHT_MARGIN) + (time * averagePxMs));
                        mPositionParams.leftMargin = pos;
                        positionIcon.setLayoutParams(mPositionParams);
                    }
                }
            });
        }

        @Override
        public void onError(int errorCode) {
            Log.e(TAG, "play error " + errorCode);
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {

                }
            });
        }

        @Override
        public int onTextureRender(int textureId, int width, int height) {
            return 0;
        }

        private int callbackCount = 0;
        @Override
        public int onCustomRender(int textureId, int width, int height) {
            return textureId;
        }

        @Override
        public void onEnd(int player) {
            seekBarLayout.post(new Runnable() {
                @Override
                public void run() {
                    videoReplay();
                }
            });
        }
    };

    /**
     * 播放暂停
     */
    protected void playingPause() {
        if (mAliyunIEditor.isPlaying()) {
            mAliyunIEditor.pause();
        }
    }

    /**
     * 继续播放
     */
    private void playingResume() {
        if (!mAliyunIEditor.isPlaying()) {
            if (mAliyunIEditor.isPaused()) {
                mAliyunIEditor.resume();
            } else {
                mAliyunIEditor.play();
            }
        }
    }

    /**
     * SDK 初始化
     */
    private void initEditor() {
        mEditorCallback.mNeedRenderCallback = 2;
        //初始化
        mAliyunIEditor = AliyunEditorFactory.creatAliyunEditor(mUri, mEditorCallback);
        initGlSurfaceView();
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(mGlSurfaceContainer);
        // Constraint ratio string "width:height" taken from the editor, so the preview keeps the
        // source proportions.
        constraintSet.setDimensionRatio(R.id.play_view, mAliyunIEditor.getVideoWidth() + ":" + mAliyunIEditor.getVideoHeight());
        constraintSet.applyTo(mGlSurfaceContainer);

        VideoDisplayMode mode = mVideoParam.getScaleMode();
        int ret = mAliyunIEditor.init(mSurfaceView, this);
        mAliyunIEditor.setDisplayMode(mode);
        mAliyunIEditor.setVolume(mVolume);
        mAliyunIEditor.setFillBackgroundColor(Color.BLACK);
        // A nonzero result from init means the surface could not be bound. The screen shows a
        // toast and closes before any clip or strip setup.
        if (ret != 0) {
            FixedToastUtils.show(this, getResources().getString(R.string.alivc_editor_edit_tip_init_failed));
            finish();
            return;
        }

        // The editor's own clip list. Reordering, deleting, trimming and appending below all edit
        // it, then call applySourceChange.
        mAliyunIClipConstructor = mAliyunIEditor.getSourcePartManager();
        //获取缩略图
        initThumbnailFetcher(mUri);
        //初始化container
        initSeekBar();

        // Built after initSeekBar because it takes thumbnailsCount and the fetcher created just
        // above.
        videoEditAdapter = new VideoEditAdapter(this, mMaxWidth, thumbnailsCount, mThumbnailFetcher);

        mRecyclerView.setAdapter(videoEditAdapter);
        //上面是底部缩略图和裁剪控件，下面是已导入的视频列表
        mSelectedVideoAdapter = new MixClipSelectedMediaAdapter(new MediaImageLoader(this), MAX_CUT_DURATION);
        rvSelectedVideo.setAdapter(mSelectedVideoAdapter);

        // Long-press drag reorders the selected clips in any direction; swiping is disabled.
        new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public boolean isLongPressDragEnabled() {
                return true;
            }

            @Override
            public boolean isItemViewSwipeEnabled() {
                return false;
            }

            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                return ItemTouchHelper.Callback.makeMovementFlags(
                        ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, ItemTouchHelper.UP | ItemTouchHelper.DOWN);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                MixClipSelectedMediaViewHolder itemViewHolder = (MixClipSelectedMediaViewHolder)viewHolder;
                MixClipSelectedMediaViewHolder targetHolder = (MixClipSelectedMediaViewHolder)target;
                // A target whose position equals the adapter data size is not swapped, but the
                // move is still reported as handled.
                if (targetHolder.getAdapterPosition() == mSelectedVideoAdapter.getAdapterData().size()) {
                    return true;
                }
                mSelectedVideoAdapter.swap(itemViewHolder, targetHolder);
                // Adapter and editor clip order are swapped together so they keep the same
                // indexes. sourceChange defers the expensive rebuild to clearView, so a drag
                // across several items applies once.
                mAliyunIClipConstructor.swap(itemViewHolder.getCustomPosition(), targetHolder.getCustomPosition());
                sourceChange = true;
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

            }

            boolean sourceChange = false;
            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                // Runs when the dragged item is dropped. A reorder keeps the total length, so the
                // seek bar is not rebuilt; only the JSON, thumbnails and playback are refreshed.
                if (sourceChange) {
                    mAliyunIEditor.applySourceChange();
                    mUri = Uri.fromFile(new File(getProjectJsonPath(mSelectedVideoAdapter.getAdapterData())));
                    initThumbnailFetcher(mUri);
                    videoEditAdapter.setData(thumbnailsCount, mThumbnailFetcher);
                    videoReplay();
                }
                // Reset in every case so the next drag starts without a pending change.
                sourceChange = false;
            }
        }).attachToRecyclerView(rvSelectedVideo);
        mSelectedVideoAdapter.setItemViewCallback(new MixClipSelectedMediaAdapter.OnItemViewCallback() {
            @Override
            public void onDurationChange(long duration, boolean finished) {
                // Shows the adapter's reported total in the summary label; this also updates
                // oldTime.
                mTvTotalDuration.setText(convertDuration2Text(duration));
            }
            @Override
            public void onItemDeleteClick(MediaInfo info, int position) {

            }

            @Override
            public void onItemPhotoClick(MediaInfo info, int position) {
                // Media of 5000 ms or less with a file path cannot be cropped. The empty
                // add-button item is not stopped here when its path is empty.
                if (info.duration <= 5000 && !TextUtils.isEmpty(info.filePath)) {
                    FixedToastUtils.show(MixClipEditorActivity.this, "视频小于5秒，不支持裁剪");
                    return;
                }

                // The last position is the add button. Adding is refused when the last shown
                // duration exceeds MAX_CUT_DURATION or when 15 or more real items are already
                // listed.
                if (position == mSelectedVideoAdapter.getItemCount() - 1) {
                    if (oldTime > MAX_CUT_DURATION) {
                        ToastUtil.showToast(MixClipEditorActivity.this, "视频总时长不能超过五分钟！");
                        return;
                    }
                    if (mSelectedVideoAdapter.getItemCount() - 1 >= 15) {
                        ToastUtil.showToast(MixClipEditorActivity.this, "最多15个视频");
                        return;
                    }
                    ArrayList<MediaInfo> previousSelectedVideos = new ArrayList<>();
                    ArrayList<MediaInfo> selectedMedia = new ArrayList<>();
                    for (MediaInfo mediaInfo : mSelectedVideoAdapter.getAdapterData()) {
                        selectedMedia.add(mediaInfo);
                    }
                    // The current list, add button included if the adapter data holds it, is
                    // copied into the input parameters so the import screen starts from the
                    // existing selection.
                    mInputParam.setMediaInfos(selectedMedia);
                    EditorMediaActivity.startImport(MixClipEditorActivity.this, mInputParam);
                } else {
                    // Stored before the crop screen opens so onActivityResult can find the editor
                    // clip at this index.
                    mClickPosition = position;
                    if (info.duration <= 5000) {
                        FixedToastUtils.show(MixClipEditorActivity.this, "视频小于5秒，不支持裁剪");
                    } else {
                        ArrayList<MediaInfo> list = new ArrayList<>();
                        list.add(info);
                        mInputParam.setMediaInfos(list);
                        // Only the tapped clip is sent. The last argument is true when the list
                        // holds one real clip plus the add button.
                        SingleClipEditorActivity.startSingleEditForMultiEnter(
                            MixClipEditorActivity.this,
                            mInputParam,
                            REQUEST_CODE_SINGLE_VIDEO_CROP,
                            mSelectedVideoAdapter.getItemCount() == 2);
                    }
                }
            }
        });
        // Input media are added first and the add button last, so the button sits at
        // getItemCount() - 1 as onItemPhotoClick expects.
        for (MediaInfo mediaInfo : mInputParam.getMediaInfos()) {
            mSelectedVideoAdapter.addMedia(mediaInfo);
        }
        mSelectedVideoAdapter.addMedia(mAddMediaItem);//一个特殊item项添加按钮
        mTvTotalDuration.setText(convertDuration2Text(rightProgress - leftProgress));

        videoReplay();
    }

    /**
     * 初始化播放view
     */
    private void initGlSurfaceView() {
        if (mVideoParam == null) {

        }
    }

    /**
     * 初始化SeekBar
     */
    private void initSeekBar() {
        // Editor duration divided by 1000 gives milliseconds, the same scale as the progress
        // fields.
        long duration = mAliyunIEditor.getDuration() / 1000;
        double maxWidth = mMaxWidth * 1.0;
        boolean isOverFive;
        if (duration <= MAX_CUT_DURATION) {
            isOverFive = false;
            thumbnailsCount = MAX_COUNT_RANGE;
        } else {
            isOverFive = true;
            thumbnailsCount = ((duration * 1.0) / (MAX_CUT_DURATION) * MAX_COUNT_RANGE);
            maxWidth = mMaxWidth * 1.0 * thumbnailsCount / MAX_COUNT_RANGE;
        }

        // Cleared every time so the scroll listener is never added twice and stays off when the
        // strip fits the window.
        mRecyclerView.clearOnScrollListeners();
        // init seek bar thumbs and add it
        if (isOverFive) {
            seekBar = new RangeSeekBar(this, 0L, MAX_CUT_DURATION);
            seekBar.setSelectedMinValue(0L);
            seekBar.setSelectedMaxValue(MAX_CUT_DURATION);
            //注意OnScrollListener()-此方法只有需要用到滑动时候使用
            mRecyclerView.addOnScrollListener(mOnScrollListener);
        } else {
            seekBar = new RangeSeekBar(this, 0L, duration);
            seekBar.setSelectedMinValue(0L);
            seekBar.setSelectedMaxValue(duration);
        }

        seekBar.setMin_cut_time(MIN_CUT_DURATION);
        seekBar.setNotifyWhileDragging(true);
        seekBar.setOnRangeSeekBarChangeListener(mOnRangeSeekBarChangeListener);

        // Replaces any previous bar, since this runs again after crops and additions.
        seekBarLayout.removeAllViews();
        seekBarLayout.addView(seekBar);

        averageMsPx = duration * 1.0 / maxWidth * 1.0;
        // Selection is reset to the start of the timeline: the whole timeline, or its first
        // MAX_CUT_DURATION.
        scrollPos = 0;
        leftProgress = 0;
        if (isOverFive) {
            rightProgress = MAX_CUT_DURATION;
        } else {
            rightProgress = duration;
        }
        averagePxMs = (maxWidth * 1.0 / (duration * 1.0));
        //有关设置RecyclerView 的divider的回调
        if (mRecyclerView.getItemDecorationCount() > 0) {
            mRecyclerView.removeItemDecorationAt(0);
        }
        // The decoration gets the rounded-up thumbnail count. For example, 10.4 becomes 11.
        mRecyclerView.addItemDecoration(new EditSpacingItemDecoration(DeviceUtils.dip2px(this, LEFT_RIGHT_MARGIN),
                (int) Math.ceil(thumbnailsCount)));

    }

    /**
     * 初始化缩略图生成器
     *
     * @param uri uri
     */
    private void initThumbnailFetcher(Uri uri) {
        if (mThumbnailFetcher != null) {
            mThumbnailFetcher.release();
        }
        mThumbnailFetcher = AliyunThumbnailFetcherFactory.createThumbnailFetcher();
        mThumbnailFetcher.fromConfigJson(uri.getPath());
        mThumbnailFetcher.setParameters(mThumbnailSize, mThumbnailSize,
                AliyunIThumbnailFetcher.CropMode.Mediate,
                VideoDisplayMode.SCALE, 1);
    }

    /**
     * 播放
     */
    private void videoPlay() {
        if (mAliyunIEditor.isPaused()) {
            mAliyunIEditor.play();
        }
    }

    /**
     * 暂停
     */
    private void videoPause() {
        if (mAliyunIEditor.isPlaying()) {
            mAliyunIEditor.pause();
        }
        if (positionIcon.getVisibility() == View.VISIBLE) {
            positionIcon.setVisibility(View.GONE);
        }
    }

    /**
     * 重新开始
     */
    private void videoReplay() {
        mAliyunIEditor.seek(leftProgress * THOUSAND);
        mAliyunIEditor.play();
    }

    /**
     * 初始化View
     */
    private void initView() {
        backBtn = (ImageView)findViewById(R.id.iv_back);
        nextBtn = (TextView)findViewById(R.id.tv_right);
        fl_dialog = (RelativeLayout)findViewById(R.id.fl_dialog);
        backBtn.setOnClickListener(this);
        nextBtn.setOnClickListener(this);
        seekBarLayout = (LinearLayout)findViewById(R.id.id_seekBarLayout);
        positionIcon = (ImageView)findViewById(R.id.positionIcon);
        mRecyclerView = (RecyclerView)findViewById(R.id.id_rv_id);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Added here but removed again by initSeekBar when the timeline fits the window.
        mRecyclerView.addOnScrollListener(mOnScrollListener);
        mSurfaceView = findViewById(R.id.play_view);
        rvSelectedVideo = findViewById(R.id.rv_selected_video);
        mTvTotalDuration = findViewById(R.id.tv_duration_value);
        rvSelectedVideo.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mGlSurfaceContainer = findViewById(R.id.glsurface_view);
        // This reference is kept and edited in place by onPlayProgress; the cast relies on the
        // icon's parent being a FrameLayout.
        mPositionParams = (FrameLayout.LayoutParams)positionIcon.getLayoutParams();
    }

    @Override
    public void onClick(View view) {
        if (view == backBtn) {//返回按键
            finish();
        } else if (view == nextBtn) {
            if (progressDialog == null || !progressDialog.isShowing()) {
                fl_dialog.setVisibility(View.VISIBLE);
            }
            List<AliyunClip> allClips = mAliyunIClipConstructor.getAllClips();
            ArrayList<MediaInfo> selectedVideos = new ArrayList<>();
            List<MediaInfo> clips = mSelectedVideoAdapter.getAdapterData();
            // 当前片段之前所有片段的总时长
            long durationSum = 0;
            int i = 0;
            while (i < allClips.size()) {
                MediaInfo clipInfo = clips.get(i);
                long clipDuration;
                if (clipInfo.mimeType.startsWith("video")) {
                    AliyunVideoClip clip = (AliyunVideoClip)allClips.get(i);
                    clipDuration = clip.getEndTime() - clip.getStartTime();
                    // Worked example with clips of 10000 and 20000 ms and a range of 4000 to
                    // 15000. The first clip is kept from 4000 for 6000 ms. The second is kept from
                    // 0 for 15000 - 10000 = 5000 ms, for 11000 ms in total.
                    if (durationSum + clipDuration >= leftProgress) {
                        MediaInfo newClip;
                        try {
                            newClip = (MediaInfo)clipInfo.clone();
                        } catch (Exception e) {
                            newClip = new MediaInfo();
                            newClip.mimeType = "video";
                        }
                        newClip.filePath = clip.getSource();
                        // Times on the source: the clip that holds leftProgress starts that far
                        // into it, and every later kept clip at its own start.
                        newClip.startTime = clip.getStartTime() + Math.max(0, leftProgress - durationSum);
                        if (durationSum + clipDuration >= rightProgress) {
                            // The cut ends at the point in the source where rightProgress falls,
                            // and the loop stops because later clips lie outside the range.
                            newClip.duration = (int)(clip.getStartTime() + rightProgress - durationSum - newClip.startTime);
                            selectedVideos.add(newClip);
                            break;
                        } else {
                            newClip.duration = (int)(clip.getEndTime() - newClip.startTime);
                            selectedVideos.add(newClip);
                        }
                    }
                } else {
                    AliyunImageClip clip = (AliyunImageClip)allClips.get(i);
                    clipDuration = clip.getDuration();
                    if (durationSum + clipDuration >= leftProgress) {
                        MediaInfo newClip;
                        try {
                            newClip = (MediaInfo)clipInfo.clone();
                        } catch (Exception e) {
                            newClip = new MediaInfo();
                            newClip.mimeType = "image";
                        }
                        newClip.filePath = clip.getSource();
                        // Image times are offsets within the image's display duration, since an
                        // image has no source start time.
                        newClip.startTime = Math.max(0, leftProgress - durationSum);
                        if (durationSum + clipDuration >= rightProgress) {
                            newClip.duration = (int)(rightProgress - durationSum - newClip.startTime);
                            selectedVideos.add(newClip);
                            break;
                        } else {
                            newClip.duration = (int)(clipDuration - newClip.startTime);
                            selectedVideos.add(newClip);
                        }
                    }
                }
                durationSum += clipDuration;
                i++;
            }
            // The limit allows 499 ms of slack. For example, 300400 ms passes and 300500 ms is
            // refused.
            if (rightProgress - leftProgress > MAX_CUT_DURATION + 499) {
                Toast.makeText(getBaseContext(), "视频总时长不能超过3分钟，请剪裁后继续！", Toast.LENGTH_SHORT).show();
                return;
            }
            mInputParam.setMediaInfos(selectedVideos);
            EditorActivity.startEdit(this, mInputParam);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_SINGLE_VIDEO_CROP) {
                MediaInfo changedMedia = data.getParcelableExtra("RESULT_KEY_MEDIA_PARAM");
                List<MediaInfo> clips = mInputParam.getMediaInfos();
                MediaInfo originClip = clips.get(0);
                if (changedMedia == null || originClip.startTime != changedMedia.startTime || originClip.duration != changedMedia.duration) {
                    if (changedMedia == null) {
                        mAliyunIClipConstructor.deleteMediaClip(mClickPosition);
                        mSelectedVideoAdapter.getAdapterData().remove(mClickPosition);
                    } else {
                        originClip.startTime = changedMedia.startTime;
                        originClip.duration = changedMedia.duration;
                        originClip.scroll = changedMedia.scroll;
                        AliyunClip absClip = mAliyunIClipConstructor.getMediaPart(mClickPosition);
                        if (absClip instanceof AliyunVideoClip) {
                            AliyunVideoClip clip = (AliyunVideoClip)absClip;
                            clip.setStartTime(originClip.startTime);
                            // The editor's video clip keeps an end time, so start plus duration is
                            // written back. An image clip only takes the new duration.
                            clip.setEndTime(originClip.startTime + originClip.duration);
                        } else if (absClip instanceof AliyunImageClip) {
                            ((AliyunImageClip)absClip).setDuration(originClip.duration);
                        }
                    }
                    // The total length may have changed, so unlike a drag reorder the seek bar is
                    // rebuilt too. initSeekBar must run before setData because it recomputes
                    // thumbnailsCount.
                    mAliyunIEditor.applySourceChange();
                    mSelectedVideoAdapter.notifyDataSetChanged();
                    mUri = Uri.fromFile(new File(getProjectJsonPath(mSelectedVideoAdapter.getAdapterData())));
                    initThumbnailFetcher(mUri);
                    initSeekBar();
                    videoEditAdapter.setData(thumbnailsCount, mThumbnailFetcher);
                    mTvTotalDuration.setText(convertDuration2Text(rightProgress - leftProgress));
                    videoReplay();
                }
            } else if (requestCode == REQUEST_CODE_ADD_MEDIA) {
                // The add button is removed first so new media land before it. It is then re-added
                // so it stays last.
                List<MediaInfo> infos = data.getParcelableArrayListExtra("RESULT_KEY_MEDIA_PARAM");
                if (infos != null) {
                    mSelectedVideoAdapter.removeMedia(mAddMediaItem);
                    for (MediaInfo info : infos) {
                        mSelectedVideoAdapter.addMedia(info);
                        if (info.mimeType.startsWith("video")) {
                            // Each new item is also appended to the editor: videos as a start and
                            // end range on the source, images with a display duration only.
                            AliyunVideoClip clip = new AliyunVideoClip.Builder()
                                .source(info.filePath)
                                .startTime(info.startTime)
                                .endTime(info.startTime + info.duration)
                                .build();
                            mAliyunIClipConstructor.addMediaClip(clip);
                        } else {
                            AliyunImageClip imageClip = new AliyunImageClip.Builder()
                                .source(info.filePath)
                                .duration(info.duration)
                                .build();
                            mAliyunIClipConstructor.addMediaClip(imageClip);
                        }
                    }
                    mSelectedVideoAdapter.addMedia(mAddMediaItem);
                    mAliyunIEditor.applySourceChange();
                    mUri = Uri.fromFile(new File(getProjectJsonPath(mSelectedVideoAdapter.getAdapterData())));
                    initThumbnailFetcher(mUri);
                    initSeekBar();
                    videoEditAdapter.setData(thumbnailsCount, mThumbnailFetcher);
                    mTvTotalDuration.setText(convertDuration2Text(rightProgress - leftProgress));
                    videoReplay();
                }
            }
        }
    }

    /**
     * Stores the duration in oldTime as a side effect and rounds to whole seconds; for example,
     * 4500 ms shows as 5 s. It reads the editor clip list, so it must not run before initEditor
     * sets mAliyunIClipConstructor.
     */
    private String convertDuration2Text(long duration) {
        oldTime = duration;
        int second = Math.round((1.0f * duration) / 1000);
        // The hint about tapping and long-pressing is shown only when the editor holds more than
        // one clip.
        if (mAliyunIClipConstructor.getAllClips().size() > 1) {
            return String.format("已选取 %ds，点击下列片段可进行单段编辑，长按可排序", second);
        }
        return String.format("已选取 %ds", second);
    }

    /**
     * 获取编辑后的json路径
     * @return json配置路径
     */
    private String getProjectJsonPath(List<MediaInfo> medias) {
        AliyunIImport importer = AliyunImportCreator.getImportInstance(this);
        importer.setVideoParam(mVideoParam);
        int len = medias.size();
        for (int i = 0; i < len; i++) {
            MediaInfo info = medias.get(i);
            if (info.mimeType.startsWith("video")) {
                AliyunVideoClip clip = new AliyunVideoClip.Builder()
                    .source(info.filePath)
                    .startTime(info.startTime)
                    .endTime(info.startTime + info.duration)
                    .build();
                importer.addMediaClip(clip);
            } else if (info.mimeType.startsWith("image")) {
                AliyunImageClip clip = new AliyunImageClip.Builder()
                    .source(info.filePath)
                    .duration(info.duration)
                    .build();
                importer.addMediaClip(clip);
            }
        }
        String projectJsonPath = importer.generateProjectConfigure();
        importer.release();
        return projectJsonPath;
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoReplay();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        isNeedResume = mAliyunIEditor.isPlaying();
        playingPause();
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mThumbnailFetcher != null) {
            mThumbnailFetcher.release();
        }
        mAliyunIEditor.onDestroy();
        mRecyclerView.removeOnScrollListener(mOnScrollListener);
        EventBus.getDefault().unregister(this);
    }
}
