/*
 * A horizontal music picker for video recording, with a panel to trim the track's start point and
 * a panel to set the original-sound and music volumes. At construction it inflates the layout,
 * sets up the list and adapter, and asks MusicUtils for categories; the reply fills the adapter,
 * and already-downloaded tracks are merged in. Picking an item either opens the "more" screen
 * (position 0) or downloads and prepares the track to read its length. Each choice is reported to
 * MusicSelectListener through a runnable posted on the main-thread handler. The selection, start
 * time and position are cached on detach and restored on reattach or the back key.
 */
package com.aliyun.svideo.music.music;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.common.utils.ToastUtil;
import com.aliyun.svideo.base.http.custom.CategoryResponse;
import com.aliyun.svideo.base.http.custom.MusicBeanResponse;
import com.aliyun.svideo.base.http.custom.MusicListener;
import com.aliyun.svideo.base.http.custom.MusicUtils;
import com.aliyun.svideo.base.widget.beauty.seekbar.IndicatorSeekBar;
import com.aliyun.svideo.common.utils.DensityUtils;
import com.aliyun.svideo.downloader.FileDownloaderCallback;
import com.aliyun.svideo.music.R;
import com.aliyun.svideo.music.utils.MusicListUtil;
import com.aliyun.svideo.music.widget.MusicHorizontalScrollView;
import com.aliyun.svideo.music.widget.MusicWaveView;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * @description 音乐选择界面
 */
public class HotMusicChooseView extends RelativeLayout implements View.OnClickListener {

    /**
     * Which panel is shown: the list (home), the trim panel or the volume panel; onClick switches
     * between them and always returns to the list on back or complete.
     */
    private static final int EDIT_STATE_LIST = 1;
    private static final int EDIT_STATE_CUT = 2;
    private static final int EDIT_STATE_VOICE = 3;

    private Context mContext;

    private TextView musicStartTxt;
    private TextView musicEndTxt;
    private MusicHorizontalScrollView scrollBar;
    private RecyclerView mRvMusicList;
    private HotMusicAdapter mHotMusicAdapter;

    private RelativeLayout mRlTopHome;
    private RelativeLayout mRlTopBack;
    private RelativeLayout mRlBottomCut;
    private RelativeLayout mRlBottomList;
    private RelativeLayout mRlBottomVoice;
    private IndicatorSeekBar mSbMusic; // 音乐
    private IndicatorSeekBar mSbOriginal; // 原声

    private ImageView mIvBack;
    private ImageView mIvComplete;
    private ImageView mIvVoice;
    private ImageView mIvCut;

    /**
     * Starts on the list panel, matching the layout where the home bar and list are visible.
     */
    private int mEditState = EDIT_STATE_LIST;

    //当前选中的音乐播放的位置信息
    private int mSelectPosition = 0;
    /**
     * The track most recently picked; the trim math divides by its length, so it must be set
     * before the cut panel is opened.
     */
    private MusicBeanResponse mSelectMusic;
    //当前选中的音乐播放的起始时间
    private int mStartTime;

    private boolean isVisible;
    private MusicSelectListener musicSelectListener;
    private MediaPlayer mMediaPlayer;
    private final Handler mPlayHandler = new Handler(Looper.getMainLooper());
    private MusicWaveView musicWave;
    /**
     * Checked in setVisibleStatus: an online load is requested while this list is empty.
     */
    private final ArrayList<MusicBeanResponse> mOnlineMusicList = new ArrayList<>();

    // 设置跳转之前的状态信息保存
    private MusicBeanResponse mCacheMusic;
    private int mCacheStartTime;
    private int mCachePosition;

    /**
     * Volume levels for the original sound and the music, set when a seek bar is released and
     * re-applied to the bars whenever the volume panel opens or closes.
     */
    public int soundWeight = 50;
    public int musicWeight = 50;

    private MusicLoader musicLoader;
    private boolean isLocalMusic = false;

    // 拍摄时长
    private int mRecordTime = 10 * 1000;
    /**
     * Becomes true the first time the view is made visible while attached; after that, item
     * refreshes and selection restores are allowed even while hidden.
     */
    boolean isShowed;

    private CategoryResponse categoryResponse = null;

    private OnClickMoreListener mOnClickMoreListener;

    public interface OnClickMoreListener {
        void onMore();
    }

    public HotMusicChooseView(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public HotMusicChooseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    public HotMusicChooseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }

    public void setMusicSelectListener(MusicSelectListener musicSelectListener) {
        this.musicSelectListener = musicSelectListener;
    }

    public void setOnClickMoreListener(OnClickMoreListener onClickMoreListener) {
        mOnClickMoreListener = onClickMoreListener;
    }

    /**
     * Order matters: initView must run first because every later step uses the views it looks up,
     * and initList starts the category request whose callback needs the adapter.
     */
    private void init() {
        initView();
        initList();
        initData();
        initCut();
        initVoice();
    }

    private void initCut() {
        // While dragging, only the labels follow the scroll; the start time is sent just once,
        // when scrolling stops, so playback is not restarted on every pixel.
        scrollBar.setScrollViewListener(new MusicHorizontalScrollView.ScrollViewListener() {
            private int scrollX;

            @Override
            public void onScrollChanged(HorizontalScrollView scrollView, int x, int y,
                                        int oldx, int oldy) {
                // Skips repeated callbacks for the same x so the labels are not reformatted
                // needlessly.
                if (scrollX != x) {
                    scrollX = x;
                    setDurationTxt(x, mSelectMusic.getLength());
                }
            }

            @Override
            public void onScrollStop() {
                // Converts scroll pixels to milliseconds by the share of the wave width. Example:
                // scrollX 300 of a 1200 px wave on a 120000 ms track gives 0.25 × 120000 = 30000
                // ms.
                long startTime = (long) (((float) scrollX / musicWave.getMusicLayoutWidth()) * mSelectMusic.getLength());
                onVoiceSeekStop(startTime);
            }
        });

    }

    /**
     * Passing 0, 0 resets the labels so the start reads 00:00 and the end reads the new duration;
     * for example, 15000 ms gives "00:15".
     */
    public void setStreamDuration(int duration) {
        mRecordTime = duration;
        setDurationTxt(0, 0);
        if (mHotMusicAdapter != null) {
            mHotMusicAdapter.setStreamDuration(duration);
        }
    }

    /**
     * Creates the loader only once, so repeated calls keep the same instance.
     */
    private void initData() {
        if (musicLoader == null) {
            musicLoader = new MusicLoader(getContext());
        }
    }

    /**
     * Rebuilds the adapter list from the stored hot list, appends downloaded tracks whose uuid is
     * not already there, drops entries with an empty name, and moves the stored selected uuid to
     * index 1, just after the fixed entry at 0. Returns how many downloaded tracks were appended;
     * for example, hot uuids A, B plus downloads A, C append only C and return 1.
     */
    private int addDownloadList() {
        List<MusicBeanResponse> localMusicList = MusicListUtil.getHotList();
        ArrayList<MusicBeanResponse> mHotMusicList = new ArrayList<>(localMusicList);
        mHotMusicAdapter.setData(mHotMusicList);

        List<MusicBeanResponse> downloadMusic = MusicListUtil.getDownloadList();
        if (downloadMusic != null && !downloadMusic.isEmpty()) {
            // 已下载的列表
            List<MusicBeanResponse> tempList = new ArrayList<>(downloadMusic);

            // 热门列表
            List<MusicBeanResponse> dataList = mHotMusicAdapter.getDataList();
            if (tempList.isEmpty()) {
                return 0;
            }
            // 去除重复的
            for (int i = 0; i < dataList.size(); i++) {
                MusicBeanResponse beanResponse = dataList.get(i);
                for (int j = 0; j < tempList.size(); j++) {
                    MusicBeanResponse temp = tempList.get(j);
                    if (TextUtils.isEmpty(temp.getUuid())) {
                        continue;
                    }
                    if (TextUtils.equals(temp.getUuid(), beanResponse.getUuid())) {
                        // After a removal, j is stepped back so that the element shifted into slot
                        // j is still checked.
                        tempList.remove(temp);
                        j--;
                        continue;
                    }
                }
            }
            dataList.addAll(tempList);

            // The uuid list is built from the filtered list so that the index found below matches
            // the positions the adapter is given.
            List<MusicBeanResponse> resultList = dataList.stream().filter(musicBeanResponse -> !TextUtils.isEmpty(musicBeanResponse.getName())).collect(Collectors.toList());

            List<String> res = resultList.stream().map(MusicBeanResponse::getUuid).collect(Collectors.toList());
            String selectedUuid = MusicListUtil.getSelectedUuid();
            int index = res.indexOf(selectedUuid);

            mHotMusicAdapter.setData((ArrayList<MusicBeanResponse>) resultList);
            // Index 1 is used because index 0 holds the entry that opens the "more" screen.
            if (index >= 0) {
                MusicBeanResponse musicBeanResponse = mHotMusicAdapter.getDataList().get(index);
                mHotMusicAdapter.getDataList().remove(musicBeanResponse);
                mHotMusicAdapter.getDataList().add(1, musicBeanResponse);
            }

            mHotMusicAdapter.notifyDataSetChanged();
            return tempList.size();
        }
        return 0;
    }

    private void initList() {
        // Builds a horizontal list with a transparent 10 dp gap after every item, the last one
        // included.
        mRvMusicList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mRvMusicList.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext)
                .size(DensityUtils.dip2px(mContext, 10))
                .color(ContextCompat.getColor(mContext, R.color.alivc_common_bg_transparent))
                .showLastDivider()
                .build());

        mHotMusicAdapter = new HotMusicAdapter();
        mHotMusicAdapter.setStreamDuration(mRecordTime);
        mHotMusicAdapter.setOnMusicSeekListener(new HotMusicAdapter.OnMusicSeek() {
            @Override
            public void onSeekStop(long TimeMillis) {
                HotMusicChooseView.this.onVoiceSeekStop(TimeMillis);
            }

            @Override
            public void onSelectMusic(int position, MusicBeanResponse effectBody) {
                // Position 0 is the placeholder prepended in the request callbacks; tapping it
                // opens the full music screen instead of selecting a track.
                if (position == 0) {
                    if (mOnClickMoreListener != null) {
                        mOnClickMoreListener.onMore();
                    }
                } else {
                    // The volume and trim buttons stay hidden until onMusicSelected has prepared
                    // the track and read its length.
                    mIvVoice.setVisibility(GONE);
                    mIvCut.setVisibility(GONE);

                    mSelectMusic = effectBody;
                    mSelectPosition = position;

                    // A local track already has a path, so it is prepared at once; any other track
                    // is downloaded first, and the callbacks below drive the progress display.
                    if (effectBody.isLocal()) {
                        HotMusicChooseView.this.onMusicSelected(effectBody, position);
                    } else {
                        effectBody.setUrl(effectBody.getUrl());
                        musicLoader.downloadMyMusic(effectBody, new FileDownloaderCallback() {
                            @Override
                            public void onError(BaseDownloadTask task, Throwable e) {
                                super.onError(task, e);
                                ToastUtil.showToast(mContext, e.getMessage());
                            }

                            @Override
                            public void onFinish(int downloadId, String path) {
                                super.onFinish(downloadId, path);
                                effectBody.setPath(path);
                                if (mHotMusicAdapter == null) {
                                    return;
                                }
                                // The download may finish after the user has tapped a different
                                // item, so the track is auto-selected only if its position is
                                // still the adapter's selected index.
                                if (position == mHotMusicAdapter.getSelectIndex()) {
                                    if (!isLocalMusic) {
                                        HotMusicChooseView.this.onMusicSelected(effectBody, position);
                                    }
                                }
                                // The view holder can be null when the item is scrolled off
                                // screen; the adapter receives whatever
                                // findViewHolderForAdapterPosition returns.
                                mHotMusicAdapter.notifyDownloadingComplete((HotMusicAdapter.MusicViewHolder)
                                        mRvMusicList.findViewHolderForAdapterPosition(position), effectBody, position);
                            }

                            @Override
                            public void onProgress(int id, long soFarBytes, long totalBytes, long speed, int progress) {
                                super.onProgress(id, soFarBytes, totalBytes, speed, progress);
                                if (!isLocalMusic) {
                                    mHotMusicAdapter.updateProcess((HotMusicAdapter.MusicViewHolder) mRvMusicList.findViewHolderForAdapterPosition(position), progress, position);
                                }
                            }

                            @Override
                            public void onStart(int id, long soFarBytes, long totalBytes, int percent) {
                                super.onStart(id, soFarBytes, totalBytes, percent);
                                if (!isLocalMusic) {
                                    mHotMusicAdapter.notifyDownloadingStart(effectBody);
                                }
                            }
                        });
                    }
                }
            }

            @Override
            public void stopMusic() {
                // An empty bean with a start of 0 tells the listener that no music is playing.
                MusicBeanResponse musicBean = new MusicBeanResponse();
                musicSelectListener.onMusicSelect(musicBean, 0L, mSelectPosition);
            }

        });
        mRvMusicList.setAdapter(mHotMusicAdapter);

        // Both success callbacks build the same shape: a local placeholder at index 0, then the
        // fetched tracks, saved through MusicListUtil and then merged with downloads. Failures
        // leave the list as it is.
        mMusicListener = new MusicListener() {
            @Override
            public void requestCategorySuccess(List<CategoryResponse> categoryResponseList) {
                if (categoryResponseList != null && !categoryResponseList.isEmpty()) {
                    // Only the first category is used; its track list supplies the hot list.
                    categoryResponse = categoryResponseList.get(0);
                    ArrayList<MusicBeanResponse> mHotMusicList = new ArrayList<>();
                    MusicBeanResponse localMusic = new MusicBeanResponse();
                    localMusic.setLocal(true);
                    mHotMusicList.add(localMusic);

                    if (categoryResponse != null) {
                        if (!categoryResponse.getList().isEmpty()) {
                            mHotMusicList.addAll(categoryResponseList.get(0).getList());
                        }
                    }
                    MusicListUtil.addHotList(mHotMusicList);
                    mHotMusicAdapter.setData((ArrayList<MusicBeanResponse>) MusicListUtil.getHotList());
                    addDownloadList();

                }
            }

            @Override
            public void requestMusicListSuccess(List<MusicBeanResponse> musicBeanResponseList) {
                ArrayList<MusicBeanResponse> mHotMusicList = new ArrayList<>();
                MusicBeanResponse localMusic = new MusicBeanResponse();
                localMusic.setLocal(true);
                mHotMusicList.add(localMusic);
                if (musicBeanResponseList != null && !musicBeanResponseList.isEmpty()) {
                    mHotMusicList.addAll(musicBeanResponseList);
                }
                MusicListUtil.addHotList(mHotMusicList);
                mHotMusicAdapter.setData((ArrayList<MusicBeanResponse>) MusicListUtil.getHotList());
                addDownloadList();
            }

            @Override
            public void requestFailure(String message) {
            }
        };
        // Starts the request here, so the list fills asynchronously after construction.
        MusicUtils.getInstance().requestCategoryList(mMusicListener);
    }

    private MusicListener mMusicListener;

    private void initView() {
        inflate(mContext, R.layout.layout_hot_music_list, this);

        mRlTopHome = (RelativeLayout) findViewById(R.id.container_top_home);
        mRlTopBack = (RelativeLayout) findViewById(R.id.container_top_back);
        mRlBottomCut = (RelativeLayout) findViewById(R.id.container_bottom_cut);
        mRlBottomList = (RelativeLayout) findViewById(R.id.container_bottom_list);
        mRlBottomVoice = (RelativeLayout) findViewById(R.id.container_bottom_voice);

        mIvVoice = findViewById(R.id.iv_music_voice);
        mIvCut = findViewById(R.id.iv_music_cut);
        mIvBack = findViewById(R.id.iv_back);
        mIvComplete = findViewById(R.id.iv_complete);

        mRvMusicList = (RecyclerView) findViewById(R.id.rv_hot_music);
        musicWave = (MusicWaveView) findViewById(R.id.aliyun_wave_view);
        scrollBar = (MusicHorizontalScrollView) findViewById(R.id.aliyun_scroll_bar);
        musicStartTxt = (TextView) findViewById(R.id.aliyun_music_start_txt);
        musicEndTxt = (TextView) findViewById(R.id.aliyun_music_end_txt);


        mSbOriginal = (IndicatorSeekBar) findViewById(R.id.sb_original);
        mSbMusic = (IndicatorSeekBar) findViewById(R.id.sb_music);

        mIvVoice.setOnClickListener(this);
        mIvCut.setOnClickListener(this);
        mIvBack.setOnClickListener(this);
        mIvComplete.setOnClickListener(this);
    }

    private void initVoice() {
        mSbOriginal.setOnSeekChangeListener(mOnSeekBarChangeListener);
        mSbMusic.setOnSeekChangeListener(mOnSeekBarChangeListener);
    }

    /**
     * One listener serves both bars; it tells them apart by identity in onStopTrackingTouch.
     */
    private final IndicatorSeekBar.OnSeekBarChangeListener mOnSeekBarChangeListener = new IndicatorSeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(IndicatorSeekBar seekBar, int progress, float progressFloat, boolean fromUserTouch) {
            Log.e(HotMusicChooseView.class.getSimpleName(), "onProgressChanged: progress=" + progress);
        }

        @Override
        public void onSectionChanged(IndicatorSeekBar seekBar, int thumbPosOnTick, String tickBelowText, boolean fromUserTouch) {
        }

        @Override
        public void onStartTrackingTouch(IndicatorSeekBar seekBar, int thumbPosOnTick) {
            Log.e(HotMusicChooseView.class.getSimpleName(), "onStartTrackingTouch: VALUE=");
        }

        @Override
        public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
            // The weight is taken only when the finger lifts, so the listener gets one volume
            // update per drag rather than one per step.
            if (seekBar == mSbOriginal) {
                soundWeight = seekBar.getProgress();
            } else if (seekBar == mSbMusic) {
                musicWeight = seekBar.getProgress();
            }
            if (isVisible) {
                musicSelectListener.onMusicVolume(soundWeight, musicWeight, mSelectPosition);
            }
        }
    };

    /**
     * 方法入口，在被addView时调用
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // On reattach, for example after coming back from the local music screen, the list is
        // refreshed with new downloads and the stored selected uuid is looked up to restore the
        // selection.
        if (mHotMusicAdapter != null && mHotMusicAdapter.getItemCount() > 0) {
            int count = addDownloadList();
            List<MusicBeanResponse> beanResponseList = mHotMusicAdapter.getDataList();
            List<String> newList = beanResponseList.stream().map(MusicBeanResponse::getUuid).collect(Collectors.toList());
            String selectedUuid = MusicListUtil.getSelectedUuid();
            int index = newList.indexOf(selectedUuid);
            if (index > -1) {
                // Index 0 is the "more" entry, which has nothing to trim or adjust, so both edit
                // buttons are hidden.
                if (index == 0) {
                    mIvVoice.setVisibility(GONE);
                    mIvCut.setVisibility(GONE);
                } else {
                    mIvVoice.setVisibility(VISIBLE);
                    mIvCut.setVisibility(VISIBLE);
                }
                mCachePosition = index;
                mSelectPosition = index;
                mCacheStartTime = MusicListUtil.getStartTime();
                mStartTime = MusicListUtil.getStartTime();
                mCacheMusic = mHotMusicAdapter.getDataList().get(index);
                mSelectMusic = mHotMusicAdapter.getDataList().get(index);
            } else {
                // When the stored uuid is not found, cached and current positions are moved
                // forward by the number of downloads just appended.
                if (count > 0) {
                    mCachePosition += count;
                    mSelectPosition += count;
                }
            }
        }
        isViewAttached = true;
        // A new player is created on every attach because onDetachedFromWindow releases the
        // previous one.
        mMediaPlayer = new MediaPlayer();
        setVisibleStatus(true);

        // Re-highlights the cached track at its cached start time, or the first entry when nothing
        // was cached, but only if the view has been shown before.
        if (isShowed && mCacheMusic != null && mHotMusicAdapter != null) {
            mHotMusicAdapter.notifySelectPosition(mCacheStartTime, mCachePosition);
            mRvMusicList.scrollToPosition(mCachePosition);
        } else {
            if (isShowed && mHotMusicAdapter != null) {
                mHotMusicAdapter.notifySelectPosition(0, 0);
                mRvMusicList.scrollToPosition(0);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mIvBack) {
            if (mEditState == EDIT_STATE_VOICE) {
                mRlTopHome.setVisibility(VISIBLE);
                mRlBottomList.setVisibility(VISIBLE);
                mRlTopBack.setVisibility(GONE);
                mRlBottomVoice.setVisibility(GONE);
                setSeekBarIndicatorStay(false);
            } else if (mEditState == EDIT_STATE_CUT) {
                mRlTopHome.setVisibility(VISIBLE);
                mRlBottomList.setVisibility(VISIBLE);
                mRlTopBack.setVisibility(GONE);
                mRlBottomCut.setVisibility(GONE);
                // Leaving the trim panel with back discards the trim: the start goes back to 0 and
                // playback is re-posted, but only if it had moved.
                if (mScrollX != 0 || mStartTime != 0) {
                    mScrollX = 0;
                    onVoiceSeekStop(0);
                }
            }
            mEditState = EDIT_STATE_LIST;
        } else if (v == mIvComplete) {
            if (mEditState == EDIT_STATE_VOICE) {
                mRlTopHome.setVisibility(VISIBLE);
                mRlBottomList.setVisibility(VISIBLE);
                mRlTopBack.setVisibility(GONE);
                mRlBottomVoice.setVisibility(GONE);
                setSeekBarIndicatorStay(false);
            } else if (mEditState == EDIT_STATE_CUT) {
                mRlTopHome.setVisibility(VISIBLE);
                mRlBottomList.setVisibility(VISIBLE);
                mRlTopBack.setVisibility(GONE);
                mRlBottomCut.setVisibility(GONE);
                // Converts the cached start time back to pixels, the inverse of onScrollStop.
                // Example: 5000 ms on a 20000 ms track with a 1000 px wave gives 250.
                mScrollX = mCacheStartTime * musicWave.getMusicLayoutWidth() / mSelectMusic.getLength();
            }
            mEditState = EDIT_STATE_LIST;
            if (musicSelectListener != null) {
                // Closing either edit panel with complete reports onCancel to the listener.
                musicSelectListener.onCancel();
            }
        } else if (v == mIvVoice) {
            mEditState = EDIT_STATE_VOICE;
            mRlTopHome.setVisibility(GONE);
            mRlBottomList.setVisibility(GONE);
            mRlTopBack.setVisibility(VISIBLE);
            mRlBottomVoice.setVisibility(VISIBLE);
            setSeekBarIndicatorStay(true);
        } else if (v == mIvCut) {
            mEditState = EDIT_STATE_CUT;
            mRlTopHome.setVisibility(GONE);
            mRlBottomList.setVisibility(GONE);
            mRlTopBack.setVisibility(VISIBLE);
            mRlBottomCut.setVisibility(VISIBLE);
            // The wave is sized from the recording time and the track length before the scroll
            // offset is computed, because the offset depends on the new layout width.
            musicWave.setDisplayTime(mRecordTime);
            musicWave.setTotalTime(mSelectMusic.getLength());
            musicWave.layout();
            musicWave.setVisibility(VISIBLE);
            // Multiplying before dividing keeps integer precision. Example: 30000 ms × 1200 px /
            // 120000 ms = 300 px.
            mScrollX = mStartTime * musicWave.getMusicLayoutWidth() / mSelectMusic.getLength();

            // The scroll is posted so it runs after the new layout pass; scrolling at once would
            // use the old width.
            scrollBar.post(new Runnable() {
                @Override
                public void run() {
                    scrollBar.scrollTo(mScrollX, 0);
                }
            });
        }
    }

    /**
     * 释放MediaPlayer相关的资源
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        setVisibleStatus(false);
        // The player is released here and recreated in onAttachedToWindow, so it must not be used
        // while detached.
        mMediaPlayer.release();
        mPlayHandler.removeCallbacks(mMusciRunnable);
        // 记忆当前的状态信息，用于下次打开选择音乐界面时，显示上一次的状态，实现跳转到本地音乐选择界面时的状态保存
        mCacheMusic = mSelectMusic;
        mCacheStartTime = mStartTime;
        mCachePosition = mSelectPosition;
        mCacheIsLocalMusic = isLocalMusic;
    }

    /**
     * 判断物理返回键是否按下，回复上一次的界面状态
     *
     * @param keyCode 键盘event
     * @param event   键盘KeyEvent
     * @return true标识已经消费返回键事件，false未消费
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back discards any choice made since the last detach by restoring the cached
            // selection, start time, position and local flag.
            mSelectMusic = mCacheMusic;
            mStartTime = mCacheStartTime;
            mSelectPosition = mCachePosition;
            isLocalMusic = mCacheIsLocalMusic;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Reports the current selection, start time and position to the listener; it is always posted
     * through mPlayHandler and removed before each new post, so only the latest request fires.
     */
    private Runnable mMusciRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (MusicChooseView.class) {
                // A post that fires after the view is hidden is ignored.
                if (isVisible) {
                    musicSelectListener.onMusicSelect(mSelectMusic, mStartTime, mSelectPosition);
                }
            }
        }
    };

    /**
     * 设置音乐拖拽播放，首先获取拖拽到的开始位置，然后进行音乐开始位置的设置。
     *
     * @param startTime 音乐开始位置
     */
    private void onVoiceSeekStop(long startTime) {
        // Removing any pending post first means rapid seeks produce one report carrying the last
        // start time.
        mPlayHandler.removeCallbacks(mMusciRunnable);
        mStartTime = (int) startTime;
        mPlayHandler.postDelayed(mMusciRunnable, 0);
    }

    /**
     * 音乐列表选中某个音乐的时候，获取音乐的属性信息和音乐时长。
     *
     * @param musicBean      选中的音乐item信息
     * @param selectPosition 选中的音乐在列表中的位置
     */
    private void onMusicSelected(MusicBeanResponse musicBean, int selectPosition) {
        if (mIvVoice.getVisibility() == GONE) {
            mIvVoice.setVisibility(VISIBLE);
        }
        if (mIvCut.getVisibility() == GONE) {
            mIvCut.setVisibility(VISIBLE);
        }

        mSelectMusic = musicBean;
        mSelectPosition = selectPosition;
        // Re-picking the cached position keeps its saved start time; any other track starts from
        // 0.
        if (mCachePosition != selectPosition) {
            mStartTime = 0;
        } else {
            mStartTime = mCacheStartTime;
        }
        try {
            // Blocks on the main thread, because MediaPlayer.prepare is synchronous. Failures are
            // printed and hide the voice and cut buttons.
            prepareMusicInfo(musicBean, musicBean.getPath());
            // While visible, the item is redrawn and the selection reported; while hidden, the
            // item is only redrawn, and only after the view has been shown once.
            if (isVisible) {
                mHotMusicAdapter.notifyItemChanged(selectPosition);
                mPlayHandler.postDelayed(mMusciRunnable, 0);
            } else {
                if (isShowed) {
                    mHotMusicAdapter.notifyItemChanged(selectPosition);
                }
            }
        } catch (IllegalStateException | IOException e) {
            e.printStackTrace();
            mIvVoice.setVisibility(GONE);
            mIvCut.setVisibility(GONE);
        }
    }

    /**
     * 配置音乐的属性，获取音乐时长
     *
     * @param origin 被选中的音乐对象
     * @param path   音乐的地址
     * @throws IOException
     * @throws IllegalStateException
     */
    private void prepareMusicInfo(MusicBeanResponse origin, String path) throws IOException, IllegalStateException {

        // A pending report for the previous track is cancelled before the player is reset.
        mPlayHandler.removeCallbacks(mMusciRunnable);

        mMediaPlayer.reset();
        // An empty path leaves the player reset and the length untouched, and no exception is
        // thrown.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        mMediaPlayer.setDataSource(path);
        mMediaPlayer.prepare();
        // Duration is in milliseconds; it is written to both the current selection and the picked
        // bean so the trim math uses it.
        int length = mMediaPlayer.getDuration();
        mSelectMusic.setLength(length);
        origin.setLength(length);
    }

    /**
     * Horizontal scroll offset of the trim bar in pixels; it is derived from the start time when
     * the cut panel opens and reset to 0 when back discards the trim.
     */
    private int mScrollX;

    @SuppressLint("DefaultLocale")
    private void setDurationTxt(int x, int length) {
        // Maps the pixel offset to a start time, then adds the recording time for the end.
        // Example: x 300 of 1200 px on a 120000 ms track gives 30000 ms, so the labels read
        // "00:30" and "00:40" with the default 10000 ms.
        int time = (int) (((float) x / musicWave.getMusicLayoutWidth()) * length);
        int endTime = time + mRecordTime;

        // Whole seconds split into two-digit minutes and seconds; minutes are not wrapped into
        // hours.
        int start = time / 1000;
        int mins = start / 60;
        int secs = start % 60;
        musicStartTxt.setText(String.format("%1$02d:%2$02d", mins, secs));

        start = endTime / 1000;
        mins = start / 60;
        secs = start % 60;
        musicEndTxt.setText(String.format("%1$02d:%2$02d", mins, secs));
    }

    /**
     * The indicator stays on screen while the volume panel is open, and each bar's progress is
     * reset to its stored weight.
     */
    private void setSeekBarIndicatorStay(boolean isStay) {
        mSbOriginal.getBuilder()
                .setIndicatorStay(isStay)
                .setProgress(soundWeight)
                .apply();
        mSbMusic.getBuilder()
                .setIndicatorStay(isStay)
                .setProgress(musicWeight)
                .apply();
    }

    /**
     * Set on the first attach; until then setVisibleStatus only records the flag, because the
     * loader and handler work is skipped.
     */
    private boolean isViewAttached;
    // 标识是否选择的是本地音乐
    private boolean mCacheIsLocalMusic;

    /**
     * 设置View的可见状态，isVisible=TRUE标识可见，false表示不可见。
     *
     * @param isVisible True标识View可见，false表示View不可见。
     */
    public void setVisibleStatus(boolean isVisible) {
        if (isViewAttached) {
            if (isVisible) {
                // An online load is requested only when the online list is empty, and any pending
                // report is cancelled so that showing the view does not replay an old selection.
                if (mOnlineMusicList.isEmpty()) {
                    musicLoader.loadMoreOnlineMusic();
                }
                mPlayHandler.removeCallbacks(mMusciRunnable);
                isShowed = true;
            } else {
                mPlayHandler.removeCallbacks(mMusciRunnable);
                // Hiding clears the flag at once, so a report that is already posted is dropped by
                // the isVisible check in the runnable.
                synchronized (MusicChooseView.class) {
                    this.isVisible = false;
                }
            }
        }
        // The flag is stored even when the view is not attached, so the runnable and the volume
        // callbacks see the latest value.
        this.isVisible = isVisible;
    }
}
