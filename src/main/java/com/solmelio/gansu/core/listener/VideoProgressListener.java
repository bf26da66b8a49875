package com.solmelio.gansu.core.listener;

/**
 * Listener type that PdmiVideoPlayer stores through setVideoProgressListener.
 */
public interface VideoProgressListener {
}
