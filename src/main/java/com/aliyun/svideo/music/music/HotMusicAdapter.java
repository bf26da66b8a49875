/*
 * Binds a horizontal list of music entries to RecyclerView rows. Position 0 is a fixed entry
 * showing the more label, and every other row is drawn according to whether its bean is local,
 * downloading or remote. setData fills dataList and sizes mScrollX, which stores a pixel scroll
 * offset for each position. mSelectIndex marks the selected row, and each click, setData or
 * notifySelectPosition call changes it and rebinds every row. A selected local row shows a
 * scrollable wave, whose offset is converted to milliseconds and reported through OnMusicSeek when
 * scrolling stops. Download state flows through notifyDownloadingStart, updateProcess and
 * notifyDownloadingComplete, which set the bean flags that getItemViewType reads.
 */
package com.aliyun.svideo.music.music;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.svideo.base.http.custom.MusicBeanResponse;
import com.aliyun.svideo.base.widget.CircleProgressBar;
import com.aliyun.svideo.common.utils.DensityUtils;
import com.aliyun.svideo.music.R;
import com.aliyun.svideo.music.widget.MusicHorizontalScrollView;
import com.aliyun.svideo.music.widget.MusicWaveView;
import com.aliyun.svideosdk.common.struct.form.IMVForm;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

public class HotMusicAdapter extends RecyclerView.Adapter {

    private static final String TAG = HotMusicAdapter.class.getSimpleName();

    private static final int VIEW_TYPE_NO = 0;
    private static final int VIEW_TYPE_LOCAL = 1;
    private static final int VIEW_TYPE_REMOTE = 2;
    private static final int VIEW_TYPE_DOWNLOADING = 3;
    /**
     * getItemViewType returns this for position 0 and for any position outside the list.
     */
    private static final int VIEW_TYPE_MORE = 4;

    /**
     * Its contents change only through setData, which clears and refills it, but getDataList hands
     * out this same list, so outside edits change what is shown without resizing mScrollX.
     */
    private List<MusicBeanResponse> dataList = new ArrayList<>();

    interface OnItemClickListener {

        void onLocalItemClick(int position, EffectBody<IMVForm> data);

        void onRemoteItemClick(int position, EffectBody<IMVForm> data);
    }

    /**
     * Window length in milliseconds, passed to the wave as its display time and added to the start
     * time to get the end label; it defaults to 10 000 ms.
     */
    private int mStreamDuration = 10 * 1000;

    public void setStreamDuration(int streamDuration) {
        this.mStreamDuration = streamDuration;
    }

    /**
     * Start time in milliseconds saved by notifySelectPosition, turned into a scroll offset the
     * next time the row at mCachePosition binds as a selected local item.
     */
    private int mCacheStartTime;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // Recomputed on every holder creation as 15 dp in pixels, and applied only as the left
        // margin of the more entry.
        mStartMargin = DensityUtils.dip2px(parent.getContext(), 15);
        View inflate = LayoutInflater
            .from(parent.getContext())
            .inflate(R.layout.alivc_music_item_hot_music, parent, false);
        return new MusicViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Row still waiting for its saved start time to be restored; 0 means nothing is pending, which
     * is why the restore check also requires a non-zero position.
     */
    private int mCachePosition;

    @Override
    public int getItemViewType(int position) {
        // Position 0 falls to the else branch, so the first row is always the more entry whatever
        // its bean holds.
        if (position > 0 && position < dataList.size()) {
            MusicBeanResponse musicFileBean = dataList.get(position);
            if (musicFileBean.isLocal()) {
                return VIEW_TYPE_LOCAL;
            } else {
                if (musicFileBean.isLoading()) {
                    return VIEW_TYPE_DOWNLOADING;
                } else {
                    return VIEW_TYPE_REMOTE;
                }
            }
        } else {
            return VIEW_TYPE_MORE;
        }
    }

    private int mStartMargin;

    @Override
    public void onBindViewHolder(
        RecyclerView.ViewHolder holder,
        @SuppressLint("RecyclerView") final int position
    ) {
        final MusicViewHolder musicViewHolder = (MusicViewHolder) holder;
        // updateData runs first so the holder's mPosition and mData match this row before its
        // click listener can read them; for the more entry the name it sets is overwritten below.
        musicViewHolder.updateData(position, dataList.get(position));
        int type = getItemViewType(position);
        final MusicBeanResponse musicFileBean = dataList.get(position);
        // The margin is reset on every bind because holders are reused: a holder that once showed
        // the more entry would otherwise keep its indent.
        ViewGroup.MarginLayoutParams layoutParams =
            (ViewGroup.MarginLayoutParams) musicViewHolder.musicImageContainer.getLayoutParams();
        if (type == VIEW_TYPE_MORE) {
            layoutParams.leftMargin = mStartMargin;
        } else {
            layoutParams.leftMargin = 0;
        }
        musicViewHolder.musicImageContainer.setLayoutParams(layoutParams);
        switch (type) {
            case VIEW_TYPE_NO:
                musicViewHolder.musicName.setText(R.string.alivc_music_empty_music);
                musicViewHolder.scrollBar.setScrollViewListener(null);
                if (mSelectIndex == 0) {
                    musicViewHolder.musicName.setSelected(true);
                    musicViewHolder.musicImageSelectState.setSelected(true);
                } else {
                    musicViewHolder.musicName.setSelected(false);
                    musicViewHolder.musicImageSelectState.setSelected(false);
                }
                break;
            case VIEW_TYPE_LOCAL:
                musicViewHolder.downloadProgress.setVisibility(View.GONE);
                // Only the selected local row gets the wave, the scroll listener and the time
                // labels; an unselected local row hides the wave in the else branch.
                if (position == mSelectIndex) {
                    musicViewHolder.musicImageSelectState.setSelected(true);
                    musicViewHolder.musicName.setSelected(true);
                    musicViewHolder.musicName.setText(musicFileBean.getName());
                    musicViewHolder.musicWave.setDisplayTime(mStreamDuration);
                    musicViewHolder.musicWave.setTotalTime(musicFileBean.getLength());
                    musicViewHolder.musicWave.layout();
                    musicViewHolder.musicWave.setVisibility(View.VISIBLE);
                    musicViewHolder.scrollBar.setScrollViewListener(new MusicHorizontalScrollView.ScrollViewListener() {
                        @Override
                        public void onScrollChanged(
                            HorizontalScrollView scrollView,
                            int x,
                            int y,
                            int oldx,
                            int oldy
                        ) {
                            // The bound check covers the case where setData has replaced mScrollX
                            // with a shorter array while this listener, which captured the old
                            // position, is still attached.
                            if (position < mScrollX.length) {
                                mScrollX[position] = x;
                                setDurationTxt(musicViewHolder, x, musicFileBean.getLength());
                            }

                        }

                        @Override
                        public void onScrollStop() {
                            if (onMusicSeek != null && position < mScrollX.length) {
                                // Pixel offset to milliseconds as offset / wave width * length:
                                // 150 px on a 600 px wave of a 200 000 ms track gives 0.25 * 200
                                // 000 = 50 000 ms.
                                long time = (int) ((float) mScrollX[position]
                                    / musicViewHolder.musicWave.getMusicLayoutWidth() * musicFileBean.getLength());
                                onMusicSeek.onSeekStop(time);
                            }
                        }
                    });
                    // Restores a start time given to notifySelectPosition only once, because
                    // mCachePosition is cleared right after; a zero length is excluded because it
                    // is the divisor.
                    if (position != 0 && mCachePosition == position && musicFileBean.getLength() != 0) {
                        if (mScrollX.length > position) {
                            // Inverse of the seek conversion, in integer arithmetic: 50 000 ms on
                            // a 600 px wave of a 200 000 ms track gives 50 000 * 600 / 200 000 =
                            // 150 px.
                            mScrollX[position] = mCacheStartTime * musicViewHolder.musicWave.getMusicLayoutWidth() /
                                musicFileBean.getLength();
                            mCachePosition = 0;
                            // The scroll is posted so it runs after the pending layout pass; the
                            // length check is repeated because setData may have replaced the array
                            // by then.
                            musicViewHolder.scrollBar.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (position < mScrollX.length) {
                                        musicViewHolder.scrollBar.scrollTo(mScrollX[position], 0);
                                    }
                                }
                            });
                        }
                    } else {
                        // Otherwise a rebind reuses the offset remembered for this position, so
                        // reselecting a row returns it to where it was scrolled; with no saved
                        // offset the holder goes back to the start, since it may carry another
                        // row's scroll.
                        if (mScrollX.length > position && mScrollX[position] != 0) {
                            musicViewHolder.scrollBar.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (position < mScrollX.length) {
                                        musicViewHolder.scrollBar.scrollTo(mScrollX[position], 0);
                                        Log.i(TAG,
                                            "position : " + position + " ,scrollBar.scrollTo : " + mScrollX[position]);
                                    }
                                }
                            });

                        } else {
                            musicViewHolder.scrollBar.scrollTo(0, 0);
                        }
                    }
                } else {
                    // Dropping the listener stops a recycled holder from writing its scroll into
                    // another position's slot.
                    musicViewHolder.scrollBar.setScrollViewListener(null);
                    musicViewHolder.musicWave.setVisibility(View.GONE);
                    musicViewHolder.musicName.setSelected(false);
                    musicViewHolder.musicImageSelectState.setSelected(false);
                }
                break;
            case VIEW_TYPE_REMOTE:
                // Hiding the ring covers holders recycled from a downloading row.
                musicViewHolder.downloadProgress.setVisibility(View.GONE);
                musicViewHolder.scrollBar.setScrollViewListener(null);
                musicViewHolder.musicName.setSelected(false);
                if (mSelectIndex == position) {
                    musicViewHolder.musicName.setSelected(true);
                    musicViewHolder.musicImageSelectState.setSelected(true);
                } else {
                    musicViewHolder.musicName.setSelected(false);
                    musicViewHolder.musicImageSelectState.setSelected(false);
                }
                break;
            case VIEW_TYPE_DOWNLOADING:
                // The ring's value is not set here; updateProcess drives it while the download
                // runs.
                musicViewHolder.downloadProgress.setVisibility(View.VISIBLE);
                musicViewHolder.scrollBar.setScrollViewListener(null);
                if (mSelectIndex == position) {
                    musicViewHolder.musicName.setSelected(true);
                    musicViewHolder.musicImageSelectState.setSelected(true);
                } else {
                    musicViewHolder.musicName.setSelected(false);
                    musicViewHolder.musicImageSelectState.setSelected(false);
                }
                break;
            case VIEW_TYPE_MORE:
                // The more entry is never drawn as selected, even when mSelectIndex is 0.
                musicViewHolder.musicImageSelectState.setSelected(false);
                musicViewHolder.musicName.setText(R.string.alivc_more);
                musicViewHolder.scrollBar.setScrollViewListener(null);
                break;
            default:
                break;
        }
    }

    /**
     * Pixel scroll offset for each position, allocated fresh by both setData overloads, so offsets
     * do not survive a data change; it is null until setData first runs.
     */
    private int[] mScrollX;

    /**
     * Holds the views of one row plus the position and bean it was last bound to, which its click
     * listener reads instead of asking the adapter.
     */
    class MusicViewHolder extends RecyclerView.ViewHolder {
        public TextView musicName;
        public TextView musicSinger;
        public RelativeLayout musicInfoLayout;
        public MusicWaveView musicWave;
        public MusicHorizontalScrollView scrollBar;
        public TextView musicStartTxt;
        public TextView musicEndTxt;
        public ImageView musicImage;
        public FrameLayout musicImageSelectState;
        public ImageView musicState;
        public FrameLayout musicImageContainer;
        private int mPosition;
        private MusicBeanResponse mData;
        private CircleProgressBar downloadProgress;

        public MusicViewHolder(View itemView) {
            super(itemView);
            musicName = itemView.findViewById(R.id.aliyun_music_name);
            musicSinger = itemView.findViewById(R.id.aliyun_music_artist);
            musicWave = itemView.findViewById(R.id.aliyun_wave_view);
            musicInfoLayout = itemView.findViewById(R.id.aliyun_music_info_layout);
            scrollBar = itemView.findViewById(R.id.aliyun_scroll_bar);
            musicStartTxt = itemView.findViewById(R.id.aliyun_music_start_txt);
            musicEndTxt = itemView.findViewById(R.id.aliyun_music_end_txt);
            musicImage = itemView.findViewById(R.id.aliyun_music_img);
            musicImageContainer = itemView.findViewById(R.id.aliyun_music_img_container);
            musicImageSelectState = itemView.findViewById(R.id.aliyun_music_select_state);
            musicState = itemView.findViewById(R.id.aliyun_music_state);
            downloadProgress = itemView.findViewById(R.id.download_progress);
            downloadProgress.isFilled(true);
            // A fresh holder shows 00:00 as start and, with the default duration, 00:10 as end
            // before any row is bound.
            setDurationTxt(this, 0, 0);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the already selected item clears the selection
                    if (mPosition != 0 && mSelectIndex == mPosition) {
                        Log.e("aa", "aaa");
                        mSelectIndex = 0;
                        notifyDataSetChanged();
                        return;
                    }
                    // The listener hears about every new selection, including taps on position 0,
                    // before the index changes; clearing a selection by tapping it again does not
                    // call it.
                    if (onMusicSeek != null) {
                        onMusicSeek.onSelectMusic(mPosition, mData);
                    }
                    mSelectIndex = mPosition;
                    notifyDataSetChanged();
                }
            });
        }

        public void updateData(int pos, MusicBeanResponse data) {
            mData = data;
            mPosition = pos;
            musicName.setText(data.getName());
            // Position 0 loads a bundled drawable, other rows load their avatar path appended to a
            // fixed host; in both cases the current drawable, rounded with radius 3, is the
            // thumbnail shown until the new image cross-fades in.
            if (pos == 0) {
                Glide.with(musicImage.getContext())
                    .load(R.drawable.layer_hot_music_more)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .thumbnail(loadTransform(musicImage.getContext(), musicImage.getDrawable(),
                        3))
                    .into(musicImage);
            } else {
                Glide.with(musicImage.getContext())
                    .load("https://oss.vfinemusic.com/" + data.getAvatar())
                    .apply(getDefaultOption())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .thumbnail(
                        loadTransform(musicImage.getContext(), musicImage.getDrawable(),
                            3))
                    .into(musicImage);
            }
        }

    }

    /**
     * Start = offset / wave width * totalTime and end = start + mStreamDuration, both shown as
     * mm:ss. For example 150 px on a 600 px wave of 200 000 ms gives 50 000 ms, so 00:50 and 01:00
     * with the default window; minutes are not wrapped, so 75 minutes shows as 75:00.
     */
    private void setDurationTxt(MusicViewHolder musicViewHolder, int start, int totalTime) {
        int msStart = (int) ((float) start / musicViewHolder.musicWave.getMusicLayoutWidth() * totalTime);
        int msEnd = mStreamDuration + msStart;
        int sStart = msStart / 1000;
        int minuteStart = sStart / 60;
        int secStart = sStart % 60;
        musicViewHolder.musicStartTxt.setText(String.format("%1$02d:%2$02d", minuteStart, secStart));
        int sEnd = msEnd / 1000;
        int minuteEnd = sEnd / 60;
        int secEnd = sEnd % 60;
        musicViewHolder.musicEndTxt.setText(String.format("%1$02d:%2$02d", minuteEnd, secEnd));
    }

    /**
     * Builds a Glide request for an already decoded drawable with the center-crop-then-round
     * transform; updateData uses it as the row image's thumbnail.
     */
    private RequestBuilder loadTransform(Context context, Drawable drawable, float roundingRadius) {

        return Glide.with(context).load(drawable)
            .apply(new RequestOptions()
                .transform(new GlideRoundTransformCenterCrop(roundingRadius)));
    }

    /**
     * Center-crops as its parent does, then copies the result into a bitmap of the same size with
     * corners rounded by the given radius in pixels.
     */
    private static class GlideRoundTransformCenterCrop extends CenterCrop {
        private float radius;

        public GlideRoundTransformCenterCrop(float radius) {
            this.radius = radius;
        }

        private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
            if (source == null) {
                return null;
            }
            // A pooled bitmap of the same size is reused when the pool has one; otherwise a new
            // ARGB_8888 bitmap is created.
            Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            // The source drawn through a shader clamped at its edges fills the rounded rectangle
            // with the source pixels at their own coordinates.
            paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
            canvas.drawRoundRect(rectF, radius, radius, paint);
            return result;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            Bitmap transform = super.transform(pool, toTransform, outWidth, outHeight);
            return roundCrop(pool, transform);
        }

        @Override
        public void updateDiskCacheKey(MessageDigest messageDigest) {

        }
    }

    /**
     * Options for remote avatars: center crop, the no-music icon both while loading and on
     * failure, disk caching of both source and transformed data, and high priority.
     */
    private static RequestOptions getDefaultOption() {
        return new RequestOptions()
            .centerCrop()
            .placeholder(R.mipmap.icon_no_music)
            .error(R.mipmap.icon_no_music)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .priority(Priority.HIGH);
    }

    public List<MusicBeanResponse> getDataList() {
        return dataList;
    }

    /**
     * Copies the list rather than keeping it, so later changes to the caller's list are not seen;
     * selectIndex is taken as given, without a range check.
     */
    public void setData(ArrayList<MusicBeanResponse> list, int selectIndex) {
        dataList.clear();
        dataList.addAll(list);
        mScrollX = new int[dataList.size()];
        mSelectIndex = selectIndex;
        notifyDataSetChanged();
    }

    /**
     * Same as the two-argument form, with the selection reset to 0, the value treated as no
     * selection.
     */
    public void setData(ArrayList<MusicBeanResponse> list) {
        dataList.clear();
        dataList.addAll(list);
        mScrollX = new int[dataList.size()];
        mSelectIndex = 0;
        notifyDataSetChanged();
    }

    private OnMusicSeek onMusicSeek;

    public void setOnMusicSeekListener(OnMusicSeek onMusicSeek) {
        this.onMusicSeek = onMusicSeek;
    }

    public interface OnMusicSeek {
        void onSeekStop(long startTime);

        void onSelectMusic(int position, MusicBeanResponse musicBeanResponse);

        void stopMusic();
    }

    /**
     * Pads to two digits: 7 gives "07", 42 gives "42", zero or a negative value gives "00", and
     * 100 or more keeps all its digits.
     */
    private static String getString(int value) {
        String str = "00";
        if (value > 0) {
            if (value < 10) {
                return "0" + value;
            } else {
                return value + "";
            }
        }
        return str;
    }

    /**
     * 返回时长的格式化字符串
     *
     * @param time 毫秒
     * @return 返回格式化字符串
     */
    public static String formatDurationNos(int time) {
        // Below one minute: 45 000 ms gives 00:45 and 5 000 ms gives 00:05, the zero being added
        // when the second count is under 10.
        if (time < 60 * 1000) {
            int sec = (time % (60 * 1000) / 1000);
            return "00:" + (sec < 10 ? "0" : "") + time / 1000;
        } else if (time < 60 * 60 * 1000) {
            // Below one hour: 125 000 ms gives 2 minutes and 5 seconds, so 02:05.
            String second = getString(time % (60 * 1000) / 1000);
            return (getString(time % (60 * 60 * 1000) / (60 * 1000))) + ":" + second;
        } else {
            // One hour or more: 3 725 000 ms gives 01:02:05; hours are not wrapped, so 100 hours
            // or more prints three digits.
            String hour = getString(time / (60 * 60 * 1000));
            return hour + ":" + (getString(time % (60 * 60 * 1000) / (60 * 1000))) +
                ":" + getString(time % (60 * 1000) / 1000);
        }
    }

    /**
     * Selected position; 0 doubles as no selection, since position 0 is the more entry and never
     * drawn as selected.
     */
    private int mSelectIndex = 0;

    /**
     * Selects a row and records its start time in milliseconds, so the next bind of that row
     * scrolls the wave to match; every row is then rebound.
     */
    public void notifySelectPosition(int startTime, int position) {
        mCacheStartTime = startTime;
        mCachePosition = position;
        mSelectIndex = position;
        notifyDataSetChanged();
    }

    /**
     * Beans with a download in progress; contains and remove compare using MusicBeanResponse's
     * equals.
     */
    private ArrayList<MusicBeanResponse> mLoadingMusic = new ArrayList<>();

    /**
     * Only the first start for a bean sets its loading flag; no notify call is made, so the row
     * turns into the downloading type at its next bind.
     */
    public void notifyDownloadingStart(MusicBeanResponse musicBeanResponse) {
        if (!mLoadingMusic.contains(musicBeanResponse)) {
            mLoadingMusic.add(musicBeanResponse);
            musicBeanResponse.setLoading(true);
        }
    }

    /**
     * Marks the bean local so its row binds as a local item, drops it from the loading set and
     * rebinds that position; the holder's ring is zeroed so its next use does not start at the old
     * value.
     */
    public synchronized void notifyDownloadingComplete(MusicViewHolder viewHolder, MusicBeanResponse musicBeanResponse,
                                                       int position) {
        musicBeanResponse.setLocal(true);
        musicBeanResponse.setLoading(false);
        mLoadingMusic.remove(musicBeanResponse);
        notifyItemChanged(position);
        if (viewHolder != null && viewHolder.downloadProgress != null) {
            viewHolder.downloadProgress.setProgress(0);
        }
    }

    public void updateProcess(MusicViewHolder viewHolder, int progress, int position) {
        // The position check skips holders that have been rebound to another row since the
        // download began.
        if (viewHolder != null && viewHolder.mPosition == position) {
            viewHolder.downloadProgress.setVisibility(View.VISIBLE);
            viewHolder.downloadProgress.setProgress(progress);
        }
    }

    public int getSize() {
        return dataList == null ? 0 : dataList.size();
    }

    public int getSelectIndex() {
        return mSelectIndex;
    }
}
