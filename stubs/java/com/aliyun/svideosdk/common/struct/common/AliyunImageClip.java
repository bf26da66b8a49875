// Stand-in for Aliyun short-video SDK's AliyunImageClip (not served here): a still image shown for a
// duration in ms.
package com.aliyun.svideosdk.common.struct.common;

public class AliyunImageClip extends AliyunClip {
    private long duration;

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public static class Builder {
        private final AliyunImageClip clip = new AliyunImageClip();

        public Builder source(String source) {
            clip.source = source;
            return this;
        }

        public Builder duration(long duration) {
            clip.duration = duration;
            return this;
        }

        public AliyunImageClip build() {
            return clip;
        }
    }
}
