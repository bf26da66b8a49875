/*
 * Callback contract for player events: play, pause, stop, completion, error, a source switch with
 * its Uri and index, a seek position, release and a volume change.
 */
package com.solmelio.gansu.subscribe.media;

import android.net.Uri;

public interface PlayerListener {
    void onPlay();

    void onSwitch(Uri uri, int index);

    void onPause();

    void onStop();

    void onComplete();

    void onError();

    void onSeek(int current);

    void onRelease();

    void onVolumeChange(int currentVolume);
}
