/*
 * Gives BaseListPlayer the path, cover and title of the VodProgramBean at each play-list position.
 * Play and pause state changes are passed to the click listener together with the current item.
 * The start button is selected while playing, and when the button is a PdmiPlayButton it also gets
 * the base player's progress for its ring.
 */
package com.solmelio.gansu.core.widget.media;

import android.content.Context;
import android.util.AttributeSet;

import com.solmelio.gansu.dao.model.response.rtf.VodProgramBean;

/**
 * 广播节目播放器：plays a programme's on-demand items one after another and tells its PlayerClickListener when
 * the current item starts or pauses.
 */
public class PdmiRadioPlayer extends BaseListPlayer<VodProgramBean> {

    public PdmiRadioPlayer(Context context) {
        super(context);
    }

    public PdmiRadioPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public PdmiRadioPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A position outside the list, such as -1 or playList.size(), gives null, so each of the three
     * getters below returns null instead of throwing.
     */
    private VodProgramBean itemAt(int position) {
        return position >= 0 && position < playList.size() ? playList.get(position) : null;
    }

    @Override
    protected String getPlayUrl(int position) {
        VodProgramBean item = itemAt(position);
        return item == null ? null : item.getPath();
    }

    @Override
    protected String getCoverUrl(int position) {
        VodProgramBean item = itemAt(position);
        return item == null ? null : item.getCoverImg();
    }

    @Override
    protected String getItemTitle(int position) {
        VodProgramBean item = itemAt(position);
        return item == null ? null : item.getTitle();
    }

    @Override
    protected void setStateAndUi(int state) {
        // The base state and UI change first, and only then is the listener told.
        super.setStateAndUi(state);
        if (clickListener == null) {
            return;
        }
        // Only the playing and pause states reach the listener; every other state returns here
        // without a callback.
        if (state == CURRENT_STATE_PLAYING) {
            clickListener.onPlayStart(getPlayItem());
        } else if (state == CURRENT_STATE_PAUSE) {
            clickListener.onPlayPause(getPlayItem());
        }
    }

    @Override
    public void updateStartImage() {
        super.updateStartImage();
        if (mStartButton != null) {
            // The button is selected exactly while playing, so a selector image can switch its
            // look with the play state.
            mStartButton.setSelected(mCurrentState == CURRENT_STATE_PLAYING);
        }
    }

    @Override
    protected void setProgressAndTime(int progress, int secProgress, int currentPosition, int duration, boolean forceChange) {
        super.setProgressAndTime(progress, secProgress, currentPosition, duration, forceChange);
        // Only a PdmiPlayButton draws a ring; any other start button keeps the base behaviour
        // alone. The ring clamps progress to 0-100.
        if (mStartButton instanceof PdmiPlayButton) {
            ((PdmiPlayButton) mStartButton).setProgress(progress);
        }
    }
}
