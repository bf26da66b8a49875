/*
 * Plays a mixed list of news items and radio channels through the base list player, which asks
 * this class for each position's URL, cover and title. A voice item skips the media player: its
 * text goes to the speech engine, and the speech callbacks are mapped onto the same PlayListener
 * events that setStateAndUi sends for audio, so a page handles both paths alike. The current news
 * item's title, cover, praise and comment counts are drawn on the player. Taps on the praise,
 * comment, share, list and original controls, and successful moves to another news item, are
 * handed to an OperateAudioListener that the audio page supplies.
 */
package com.solmelio.gansu.core.widget.media;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solmelio.gansu.common.util.GlideImageLoader;
import com.solmelio.gansu.common.util.NumberFormatUtils;
import com.solmelio.gansu.common.util.SpeechManager;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.dao.model.response.news.CommentActionBean;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.rtf.RtfChannelBean;
import com.iflytek.cloud.SpeechError;

import java.util.List;

/**
 * 音频列表播放器：plays a list of audio items (NewsItemBean) or radio channels (RtfChannelBean) one after another;
 * the audio page shows it and MediaPlayerManager keeps it, so playback outlives the page. A voice item is read
 * aloud by the speech engine instead.
 */
public class PdmiListAudioPlayer extends BaseListPlayer {
    /**
     * Set by the audio page; while it is null, clicks and item moves reach no page code beyond the
     * base class.
     */
    private OperateAudioListener operateListener;

    public PdmiListAudioPlayer(Context context) {
        super(context);
    }

    public PdmiListAudioPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        // Every one of these ids must exist in the layout, or findViewById returns null and the
        // loop throws.
        for (int id : new int[]{R.id.iv_audio_praise, R.id.tv_audio_comment, R.id.iv_audio_share, R.id.iv_audio_list, R.id.tv_audio_original}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_player_audio_list;
    }

    /**
     * Gives null rather than throwing for an index outside the list, such as -1 or size(), so the
     * three getters below also answer null.
     */
    private Object itemAt(int position) {
        return position >= 0 && position < playList.size() ? playList.get(position) : null;
    }

    /** The current item when it is a news item (audio or text to read), else null. */
    private NewsItemBean newsItem() {
        Object item = getPlayItem();
        return item instanceof NewsItemBean ? (NewsItemBean) item : null;
    }

    /**
     * A channel gives its stream URL and a news item gives its media path; any other item type
     * gives null.
     */
    @Override
    protected String getPlayUrl(int position) {
        Object item = itemAt(position);
        if (item instanceof RtfChannelBean) {
            return ((RtfChannelBean) item).getUrl();
        }
        return item instanceof NewsItemBean ? ((NewsItemBean) item).getMoVideoPath() : null;
    }

    @Override
    protected String getCoverUrl(int position) {
        Object item = itemAt(position);
        if (item instanceof RtfChannelBean) {
            return ((RtfChannelBean) item).getCoverImg_s();
        }
        return item instanceof NewsItemBean ? ((NewsItemBean) item).getMCoverImg_s() : null;
    }

    @Override
    protected String getItemTitle(int position) {
        Object item = itemAt(position);
        if (item instanceof RtfChannelBean) {
            return ((RtfChannelBean) item).getChannelName();
        }
        return item instanceof NewsItemBean ? ((NewsItemBean) item).getTitle() : null;
    }

    public void setOperateAudioListener(OperateAudioListener operateListener) {
        this.operateListener = operateListener;
    }

    /**
     * Gives an empty string, not null, when nothing is current or the item is of another type.
     */
    public String getCurrentPositionId() {
        Object item = getPlayItem();
        if (item instanceof RtfChannelBean) {
            return ((RtfChannelBean) item).getId();
        }
        return item instanceof NewsItemBean ? ((NewsItemBean) item).getId() : "";
    }

    public void setPlayTarget(MediaType2 type, String id) {
        setMediaTypeAndTag(type, id);
    }

    /**
     * 更新列表和当前位置，不打断播放
     */
    public void updatePlayList(List list, int index) {
        // Only the list, the index and the shown item change; nothing is started or stopped here.
        setPlayList(list, index);
        refreshList();
    }

    /**
     * 更新列表，当前位置不变（超出时取最后一条）
     */
    public void setPlayList(List list) {
        // Keeps playIndex but clamps it to the last item: with playIndex 5 and a new list of 3,
        // the index becomes 2. An empty list gives -1.
        setPlayList(list, Math.min(playIndex, list.size() - 1));
    }

    /**
     * 从当前项开始播放：语音项朗读文字，其他播放音频
     */
    public void play(MediaType2 type, String id) {
        setPlayTarget(type, id);
        // For a voice item the media player is not set up at all; playback is the speech engine
        // reading the item.
        if (type == MediaType2.voice) {
            speak();
        } else {
            // The whole list is set up at playIndex, so the caller must set the list and index
            // first, as MediaPlayerManager.play does.
            setUp(playList, true, playIndex);
            startPlayLogic();
        }
    }

    private void speak() {
        NewsItemBean item = newsItem();
        // Nothing is read when the current item is a channel or the list is empty.
        if (item == null) {
            return;
        }
        // An empty or null text falls back to the title; for example, an item with only a title
        // has its title read aloud.
        String text = TextUtils.isEmpty(item.getTxt()) ? item.getTitle() : item.getTxt();
        SpeechManager.getInstance().speak(text, new SpeechManager.SpeechListener() {
            @Override
            public void onSpeakBegin() {
                super.onSpeakBegin();
                if (playListener != null) {
                    playListener.onBegin();
                }
            }

            @Override
            public void onSpeakPaused() {
                super.onSpeakPaused();
                if (playListener != null) {
                    playListener.onPause();
                }
            }

            @Override
            public void onSpeakResumed() {
                super.onSpeakResumed();
                if (playListener != null) {
                    playListener.onStart();
                }
            }

            @Override
            public void onCompleted(SpeechError speechError) {
                // Any speech error goes only to the parent callback; playListener gets onCompleted
                // either way.
                super.onCompleted(speechError);
                if (playListener != null) {
                    playListener.onCompleted();
                }
            }
        });
    }

    /**
     * 语音项的播放键暂停、继续或重新朗读
     */
    @Override
    protected void clickStartIcon() {
        if (mediaType != MediaType2.voice) {
            // Items that are not voice items use the base start and pause handling.
            super.clickStartIcon();
            return;
        }
        SpeechManager speech = SpeechManager.getInstance();
        // Speaking leads to a pause and paused leads to a resume; any other state, such as stopped
        // or never started, reads the current item again from the beginning.
        if (speech.getState() == SpeechManager.STATE_SPEAKING) {
            speech.pauseSpeaking();
        } else if (speech.getState() == SpeechManager.STATE_PAUSED) {
            speech.resumeSpeaking();
        } else {
            speak();
        }
    }

    /**
     * 停止播放或朗读
     */
    public void stop() {
        if (mediaType == MediaType2.voice) {
            SpeechManager.getInstance().stopSpeaking();
            // The state is forced to stopped so that the next start tap falls through to speak()
            // and reads from the start.
            SpeechManager.getInstance().setState(SpeechManager.STATE_STOPPED);
        } else if (isCurrentMediaListener()) {
            MediaPlayerManager.releaseAllVideos();
        }
        // Only listeners that implement AudioListener hear onStop; a plain PlayListener gets no
        // call from stop.
        if (playListener instanceof AudioListener) {
            ((AudioListener) playListener).onStop();
        }
    }

    /**
     * Whether the shared player is playing.
     */
    public boolean isPlaying() {
        // Asks the shared manager rather than this view, so the result is true while any view
        // plays through it.
        return getGSYVideoManager().isPlaying();
    }

    public void setVisible(boolean visible) {
        setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * 播放下一条、上一条或指定条目后通知页面
     */
    @Override
    public boolean playAt(int index) {
        // The listener hears nothing when the base refuses the move or when the new item is a
        // channel.
        boolean moved = super.playAt(index);
        NewsItemBean item = newsItem();
        if (moved && item != null) {
            refreshList();
            if (operateListener != null) {
                // In order: the page gets the new index, records the item, then loads its details.
                operateListener.positionChanged(playIndex);
                operateListener.statistics(item);
                operateListener.loadDetailData(item);
            }
        }
        return moved;
    }

    @Override
    protected void setStateAndUi(int state) {
        // The base updates the UI first; the four states below then become listener events, and
        // any other state, such as normal or error, sends none.
        super.setStateAndUi(state);
        if (playListener == null) {
            return;
        }
        if (state == CURRENT_STATE_PREPAREING) {
            playListener.onBegin();
        } else if (state == CURRENT_STATE_PLAYING) {
            playListener.onStart();
        } else if (state == CURRENT_STATE_PAUSE) {
            playListener.onPause();
        } else if (state == CURRENT_STATE_AUTO_COMPLETE) {
            playListener.onCompleted();
        }
    }

    @Override
    public void updateStartImage() {
        super.updateStartImage();
        if (mStartButton != null) {
            // The button is selected only while playing, so its drawable state can tell playing
            // from every other state.
            mStartButton.setSelected(mCurrentState == CURRENT_STATE_PLAYING);
        }
    }

    @Override
    protected void setProgressAndTime(int progress, int secProgress, int currentPosition, int duration, boolean forceChange) {
        super.setProgressAndTime(progress, secProgress, currentPosition, duration, forceChange);
        // The progress also goes to the button when it is a PdmiPlayButton.
        if (mStartButton instanceof PdmiPlayButton) {
            ((PdmiPlayButton) mStartButton).setProgress(progress);
        }
    }

    /**
     * 显示条目的标题、封面、点赞和评论数
     */
    public void setCurrentItem(NewsItemBean item) {
        if (item == null) {
            // A null item, as when refreshList runs on a channel, leaves the shown values as they
            // were.
            return;
        }
        getTitleTextView().setText(item.getTitle());
        GlideImageLoader.display(GlideImageLoader.MODE_CIRCLE, mContext.getApplicationContext(), getCoverView(), item.getMCoverImg_s());
        ImageView praise = findViewById(R.id.iv_audio_praise);
        // A praise value of 1 marks the item as praised.
        praise.setSelected(item.isPraise() == 1);
        TextView praiseCount = findViewById(R.id.tv_audio_comment_pieces);
        // A count of zero shows the praise label instead of the number.
        if (item.getPraiseCount() == 0) {
            praiseCount.setText(R.string.string_praise);
        } else {
            praiseCount.setText(NumberFormatUtils.formatCount(item.getPraiseCount()));
        }
        TextView comment = findViewById(R.id.tv_audio_comment);
        comment.setText(NumberFormatUtils.formatCount(item.getCommentCount(), getResources().getString(R.string.string_comment)));
    }

    /**
     * 重新显示当前条目
     */
    public void refreshList() {
        setCurrentItem(newsItem());
    }

    /**
     * 显示列表中指定 id 的条目
     */
    public void scrollToId(String id) {
        // Only the first item with a matching id is shown; playIndex does not change, and with no
        // match nothing changes.
        for (Object item : playList) {
            if (item instanceof NewsItemBean && TextUtils.equals(((NewsItemBean) item).getId(), id)) {
                setCurrentItem((NewsItemBean) item);
                return;
            }
        }
    }

    /**
     * 评论页返回的评论数写回对应条目
     */
    public void updateComment(CommentActionBean comment) {
        // Every item with the comment's id gets the new total, then the current item is redrawn
        // whether it matched or not.
        for (Object item : playList) {
            if (item instanceof NewsItemBean && TextUtils.equals(((NewsItemBean) item).getId(), comment.getId())) {
                ((NewsItemBean) item).setCommentCount(comment.getCommentTotal());
            }
        }
        refreshList();
    }

    @Override
    public void onClick(View v) {
        // The base handling runs first, so it still works when no operateListener is set.
        super.onClick(v);
        NewsItemBean item = newsItem();
        if (operateListener == null) {
            return;
        }
        int id = v.getId();
        // Close and list need no current news item; close reports how many items the list holds.
        if (id == R.id.iv_close) {
            operateListener.closeView(playList.size());
        } else if (id == R.id.iv_audio_list) {
            operateListener.showPopupWindow();
        } else if (item == null) {
            return;
        } else if (id == R.id.iv_audio_praise) {
            // The current praised state is passed along so the handler can tell adding a praise
            // from cancelling one.
            operateListener.addCancelPraise(item, item.isPraise() == 1);
        } else if (id == R.id.tv_audio_comment) {
            operateListener.skipToCommentDetailActivity(item);
        } else if (id == R.id.iv_audio_share) {
            operateListener.openShareWindow(item);
        } else if (id == R.id.tv_audio_original) {
            operateListener.skipToOriginal(item);
        }
    }

    /**
     * 播放状态回调；onClose (the player was closed) counts as a stop
     */
    public interface AudioListener extends PlayListener {
        void onStop();

        /**
         * Closing the player reaches an AudioListener as onStop, so implementing onStop covers
         * both cases.
         */
        @Override
        default void onClose() {
            onStop();
        }
    }

    /**
     * 播放器上的操作，由音频详情页处理
     */
    public interface OperateAudioListener {
        void statistics(NewsItemBean bean);

        void closeView(int count);

        void loadDetailData(NewsItemBean bean);

        void showPopupWindow();

        void skipToOriginal(NewsItemBean bean);

        void addCancelPraise(NewsItemBean bean, boolean isPraised);

        void skipToCommentDetailActivity(NewsItemBean bean);

        void openShareWindow(NewsItemBean bean);

        void positionChanged(int position);
    }
}
