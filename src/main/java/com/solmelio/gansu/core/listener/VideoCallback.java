package com.solmelio.gansu.core.listener;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

/**
 * Player callback with every event empty; pages override only the events they need.
 */
public class VideoCallback extends GSYSampleCallBack {
}
