/*
 * Builds one ViewPager page per music category, each holding a list of that category's tracks, and
 * drives preview playback for whichever track is chosen. A local track plays at once. A remote
 * track is downloaded first and plays only if its row is still selected when the download
 * finishes. All pages share one MediaPlayer and one main-thread Handler. Playback repeats a window
 * of at most mRecordTime milliseconds from mStartTime, and showing, hiding, detaching or switching
 * pages pauses, resumes or stops that loop. playedTime carries the time already spent in the
 * current loop across a hide/show cycle.
 */
package com.aliyun.svideo.music.music;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.aliyun.common.utils.ToastUtil;
import com.aliyun.svideo.base.http.custom.CategoryResponse;
import com.aliyun.svideo.base.http.custom.MusicBeanResponse;
import com.aliyun.svideo.downloader.FileDownloaderCallback;
import com.aliyun.svideo.music.R;
import com.aliyun.svideo.music.utils.MusicListUtil;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MusicTypePagerAdapter extends PagerAdapter {


    private Context mContext;
    /**
     * Maps a page position to its inflated view so selectNoMusic can reach the list of the page
     * being shown.
     */
    private Map<Integer, View> mAllMusicTypeMap;
    private List<CategoryResponse> mChannels = new ArrayList<>();
    /**
     * Posts to the main looper, so both runnables run on the UI thread.
     */
    private Handler mPlayHandler = new Handler(Looper.getMainLooper());

    //当前选中的音乐
    private MusicBeanResponse mSelectMusic;
    /**
     * -1 until a track has been chosen.
     */
    private int mSelectPosition = -1;

    //播放时间相关
    private int mStartTime;
    /**
     * Length in ms of the looped window; 10 s by default, recomputed in prepareMusicInfo.
     */
    private int mLoopTime = 10 * 1000;
    private int mCacheStartTime;
    private int mCachePosition;
    /**
     * Upper limit for the looped window, changed through setStreamDuration.
     */
    private int mRecordTime = 10 * 1000;
    private MusicBeanResponse mCacheMusic;
    private MediaPlayer mMediaPlayer;
    private MusicLoader musicLoader;
    private boolean isViewAttached;
    /**
     * Milliseconds already played in the current loop when playback was hidden, used to time the
     * next restart.
     */
    private int playedTime;
    private boolean isLocalMusic = false;
    private int currentShowPage;
    private MusicSelectListener musicSelectListener;
    /**
     * Gates mStartRunnable, so a resume queued before a hide does not start playback.
     */
    private boolean isVisible;
    boolean isShowed = false;

    /**
     * isViewAttached is set before setVisibleStatus(true) so that call takes its visible branch.
     * With defaults it posts mStartRunnable after 500 ms and mMusciRunnable after 10000 ms (10000
     * minus 0).
     */
    public MusicTypePagerAdapter(Context context) {
        mContext = context;
        mAllMusicTypeMap = new HashMap<>();
        musicLoader = new MusicLoader(mContext);
        mMediaPlayer = new MediaPlayer();
        isViewAttached = true;
        setVisibleStatus(true);
    }

    /**
     * Returning POSITION_NONE makes the ViewPager rebuild every page after notifyDataSetChanged,
     * so a new channel list replaces all pages.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {

        return POSITION_NONE;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        Log.d("viewpager", "destroyItem : " + position);
        container.removeView((View) object);

    }

    /**
     * Inflates the list page for one category, wires its selection and seek callbacks to the
     * shared player, and fills it with that category's tracks.
     */
    @Override
    @NonNull
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        List<MusicBeanResponse> musicList = new ArrayList<>();

        // Inflated without a parent; it is attached to the container further down.
        View viewItem = LayoutInflater.from(container.getContext()).inflate(R.layout.layout_music_list, null);

        RefreshLayout mSmartRefreshLayout = (RefreshLayout) viewItem.findViewById(R.id.smartRefreshLayout);
        RecyclerView recyclerView = viewItem.findViewById(R.id.recyclerView);

        LinearLayoutManager layoutManager = new LinearLayoutManager(container.getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        MusicAdapter adapter = new MusicAdapter();
        recyclerView.setAdapter(adapter);
        // Pull-to-refresh and load-more are both off because the list comes complete from the
        // category.
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setEnableLoadMore(false);

        adapter.setOnMusicSeekListener(new MusicAdapter.OnMusicSeek() {

            @Override
            public void onSelectMusic(int position, MusicBeanResponse musicFileBean) {
                // Local tracks need no download, so they are selected and played at once and added
                // to the download list.
                if (musicFileBean.isLocal()) {
                    mSelectMusic = musicFileBean;
                    mSelectPosition = position;
                    onMusicSelected(adapter, musicFileBean, position);
                    MusicListUtil.addDownloadItem(musicFileBean);
                    return;
                } else {
                    // Stops the current preview so the previous track does not keep playing during
                    // the download.
                    if (null != mMediaPlayer && mMediaPlayer.isPlaying()) {
                        mMediaPlayer.stop();
                    }
                    musicLoader.downloadMyMusic(musicFileBean, new FileDownloaderCallback() {
                        @Override
                        public void onError(BaseDownloadTask task, Throwable e) {
                            super.onError(task, e);
                            ToastUtil.showToast(mContext, e.getMessage());
                        }

                        @Override
                        public void onProgress(int taskId, long soFarBytes, long totalBytes, long speed, int progress) {
                            super.onProgress(taskId, soFarBytes, totalBytes, speed, progress);
                            if (!isLocalMusic) {
                                // Updates the row's progress only if its view holder is currently
                                // bound to this position.
                                adapter.updateProcess((MusicAdapter.MusicViewHolder) recyclerView.findViewHolderForAdapterPosition(position), progress, position);
                            }
                        }

                        @Override
                        public void onStart(int taskId, long soFarBytes, long totalBytes, int progress) {
                            super.onStart(taskId, soFarBytes, totalBytes, progress);
                            if (!isLocalMusic) {
                                adapter.notifyDownloadingStart(musicFileBean);
                            }
                        }

                        @Override
                        public void onFinish(int taskId, String path) {
                            super.onFinish(taskId, path);
                            musicFileBean.setPath(path);
                            // Plays the finished download only if the user has not moved the
                            // selection to another row meanwhile; otherwise the path is just
                            // stored on the bean.
                            if (position == adapter.getSelectIndex() && !isLocalMusic) {
                                mSelectMusic = musicFileBean;
                                mSelectPosition = position;
                                onMusicSelected(adapter, mSelectMusic, position);
                            }
                            adapter.notifyDownloadingComplete((
                                    MusicAdapter.MusicViewHolder) recyclerView.findViewHolderForAdapterPosition(position), musicFileBean, position);
                            MusicListUtil.addDownloadItem(musicFileBean);
                        }
                    });
                }
            }

            @Override
            public void onSeekStop(long startTime) {
                mPlayHandler.removeCallbacks(mMusciRunnable);
                mStartTime = (int) startTime;
                mPlayHandler.postDelayed(mMusciRunnable, 0);

            }
        });
        // Throws if position is outside the list set by setmChannels.
        adapter.setData(mChannels.get(position).getList());
        container.addView(viewItem);
        mAllMusicTypeMap.put(position, viewItem);
        return viewItem;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public int getCount() {
        // Guards against setmChannels having been given null.
        return null == mChannels ? 0 : mChannels.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mChannels.get(position).getNameclass();
    }

    /**
     * Keeps the given list reference, and through POSITION_NONE causes every page to be rebuilt.
     */
    public void setmChannels(List<CategoryResponse> mChannels) {
        this.mChannels = mChannels;
        notifyDataSetChanged();
    }

    /**
     * Picks the start time, prepares the player and begins the loop. It restarts from 0 unless
     * position equals mCachePosition, in which case it reuses mCacheStartTime. A downloaded path
     * is preferred over the URL. Failures from the player are shown as a toast rather than thrown.
     */
    private void onMusicSelected(MusicAdapter adapter, MusicBeanResponse musicBeanResponse, int position) {
        if (mCachePosition != position) {
            mStartTime = 0;
        } else {
            mStartTime = mCacheStartTime;
        }

        try {
            String path = TextUtils.isEmpty(musicBeanResponse.getPath()) ? musicBeanResponse.getUrl() : musicBeanResponse.getPath();
            prepareMusicInfo(musicBeanResponse, path);
            adapter.notifyItemChanged(position);
            mMediaPlayer.setLooping(true);
            // Delay 0 runs the first seek-and-start on the next main-thread pass.
            mPlayHandler.postDelayed(mMusciRunnable, 0);

        } catch (IOException | IllegalStateException e) {
            e.printStackTrace();
            ToastUtil.showToast(mContext, e.getMessage());
        }

    }


    /**
     * Cancels any pending loop and resets the player before loading the new source. On an empty
     * path it returns with the player reset and nothing loaded. prepare() blocks until the source
     * is ready. The loop window is the shorter of the track and mRecordTime: a 6000 ms track gives
     * 6000, and a 30000 ms track gives 10000. Callers assign mSelectMusic before calling, so it
     * must not be null.
     */
    private void prepareMusicInfo(MusicBeanResponse music, String path) throws IOException,
        IllegalStateException {
        //停止播放,重置
        mPlayHandler.removeCallbacks(mMusciRunnable);
        mMediaPlayer.reset();
        if (TextUtils.isEmpty(path)) {
            return;
        }
        mMediaPlayer.setDataSource(path);
        mMediaPlayer.prepare();
        //获取时长,单位为ms
        int length = mMediaPlayer.getDuration();
        mSelectMusic.setLength(length);

        if (length < mRecordTime) {
            mLoopTime = length;
        } else {
            mLoopTime = mRecordTime;
        }
        music.setLength(length);

    }

    /**
     * Seeks to mStartTime, plays, and reschedules itself after mLoopTime, so the window repeats.
     * With start 5000 and loop 10000 it plays 5000 to 15000 and then jumps back.
     */
    private final Runnable mMusciRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (MusicChooseView.class) {
                mMediaPlayer.seekTo(mStartTime);
                mMediaPlayer.start();
                mPlayHandler.postDelayed(this, mLoopTime);
            }
        }
    };
    /**
     * Resumes the paused player only if the view is still marked visible when it runs.
     */
    Runnable mStartRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (MusicChooseView.class) {
                if (isVisible) {
                    mMediaPlayer.start();
                }
            }
        }
    };


    public MusicBeanResponse getmSelectMusic() {
        return mSelectMusic;
    }

    public int getmStartTime() {
        return mStartTime;
    }

    /**
     * On show, it resumes after 500 ms and schedules the next loop restart after the remaining
     * time. For example, loop 10000 and playedTime 4000 give a restart at 6000 ms. On hide, it
     * cancels both runnables and records playedTime. It pauses and clears isVisible only if the
     * player was playing.
     */
    public void changePlayStatus(boolean isShow) {
        if (isShow) {
            mPlayHandler.removeCallbacks(mStartRunnable);
            mPlayHandler.removeCallbacks(mMusciRunnable);
            mPlayHandler.postDelayed(mStartRunnable, 500);
            mPlayHandler.postDelayed(mMusciRunnable, mLoopTime - playedTime);
            isShowed = true;
            isVisible = true;
        } else {
            mPlayHandler.removeCallbacks(mStartRunnable);
            mPlayHandler.removeCallbacks(mMusciRunnable);
            if (mMediaPlayer.isPlaying()) {
                playedTime = mMediaPlayer.getCurrentPosition() - mStartTime;
                synchronized (MusicChooseView.class) {
                    mMediaPlayer.pause();
                    isVisible = false;
                }
            }
        }
    }

    /**
     * isViewAttached is cleared first, so the setVisibleStatus call below skips its pause branch
     * and only clears isVisible. isViewAttached is set true only in the constructor, so after this
     * setVisibleStatus no longer schedules playback.
     */
    public void isDetachFromWindow() {
        isViewAttached = false;
        setVisibleStatus(false);
        mPlayHandler.removeCallbacks(mMusciRunnable);
        if (null != mMediaPlayer && mMediaPlayer.isPlaying()) {
            mMediaPlayer.stop();
        }
    }

    public void isSearchMusic() {
        isDetachFromWindow();
    }

    /**
     * Clears the selection in the list of the page being shown. Any exception is swallowed,
     * including the one raised when that page has no view in mAllMusicTypeMap yet.
     */
    public void selectNoMusic() {
        try {
            ((MusicAdapter) ((RecyclerView) mAllMusicTypeMap.get(currentShowPage).findViewById(R.id.recyclerView)).getAdapter()).notifySelectPosition(0, 0);
        } catch (Exception e) {

        }
    }

    /**
     * Stops the preview before recording the new page, then clears that page's selection.
     */
    public void setCurrentShowPage(int currentShowPage) {
        mPlayHandler.removeCallbacks(mMusciRunnable);
        if (null != mMediaPlayer && mMediaPlayer.isPlaying()) {
            mMediaPlayer.stop();
        }
        this.currentShowPage = currentShowPage;

        selectNoMusic();
    }

    /**
     * Takes effect only at the next prepareMusicInfo, where it caps mLoopTime.
     */
    public void setStreamDuration(int streamDuration) {
        mRecordTime = streamDuration;
    }

    public int getSelectPosition() {
        return mSelectPosition;
    }

    /**
     * Acts like changePlayStatus but does nothing to playback once detached. It also sets
     * isVisible in every case, including a hide while the player is paused.
     */
    public void setVisibleStatus(boolean visible) {
        if (isViewAttached) {
            if (visible) {
                mPlayHandler.removeCallbacks(mStartRunnable);
                mPlayHandler.removeCallbacks(mMusciRunnable);
                mPlayHandler.postDelayed(mStartRunnable, 500);
                mPlayHandler.postDelayed(mMusciRunnable, mLoopTime - playedTime);
                isShowed = true;
            } else {
                mPlayHandler.removeCallbacks(mStartRunnable);
                mPlayHandler.removeCallbacks(mMusciRunnable);
                if (mMediaPlayer.isPlaying()) {
                    playedTime = mMediaPlayer.getCurrentPosition() - mStartTime;
                    synchronized (MusicChooseView.class) {
                        mMediaPlayer.pause();
                    }
                }
            }
        }
        this.isVisible = visible;
    }
}
