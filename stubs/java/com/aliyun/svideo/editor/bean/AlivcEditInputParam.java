// Stand-in for AlivcEditInputParam of Aliyun's short-video UI kit (not served): the edit settings and the
// media to edit, built with its Builder.
package com.aliyun.svideo.editor.bean;

import com.aliyun.svideo.media.MediaInfo;
import com.aliyun.svideosdk.common.struct.common.AliyunVideoParam;
import com.aliyun.svideosdk.common.struct.common.VideoDisplayMode;
import com.aliyun.svideosdk.common.struct.common.VideoQuality;
import com.aliyun.svideosdk.common.struct.encoder.VideoCodecs;

import java.util.ArrayList;

public class AlivcEditInputParam {
    private int frameRate;
    private int gop;
    private int ratio;
    private VideoQuality videoQuality;
    private int resolutionMode;
    private VideoCodecs videoCodec;
    private int crf;
    private float scaleRate;
    private VideoDisplayMode scaleMode;
    private boolean hasTailAnimation;
    private boolean canReplaceMusic;
    private ArrayList<MediaInfo> mediaInfos = new ArrayList<>();
    private boolean hasWaterMark;
    private boolean mixRecorder;
    private int videoRotation;
    private float whRadio;

    public int getFrameRate() {
        return frameRate;
    }

    public int getGop() {
        return gop;
    }

    public int getRatio() {
        return ratio;
    }

    public VideoQuality getVideoQuality() {
        return videoQuality;
    }

    public int getResolutionMode() {
        return resolutionMode;
    }

    public VideoCodecs getVideoCodec() {
        return videoCodec;
    }

    public int getCrf() {
        return crf;
    }

    public float getScaleRate() {
        return scaleRate;
    }

    public VideoDisplayMode getScaleMode() {
        return scaleMode;
    }

    public boolean isHasTailAnimation() {
        return hasTailAnimation;
    }

    public boolean isCanReplaceMusic() {
        return canReplaceMusic;
    }

    public ArrayList<MediaInfo> getMediaInfos() {
        return mediaInfos;
    }

    public void setMediaInfos(ArrayList<MediaInfo> mediaInfos) {
        this.mediaInfos = mediaInfos;
    }

    public boolean isHasWaterMark() {
        return hasWaterMark;
    }

    public boolean isMixRecorder() {
        return mixRecorder;
    }

    public int getVideoRotation() {
        return videoRotation;
    }

    public float getWhRadio() {
        return whRadio;
    }

    /**
     * Both generate methods in this stub build the param from the scale mode alone. Frame rate,
     * GOP, quality, codec, CRF and output size stay unused, whereas the kit's versions set them on
     * the param they return.
     */
    public AliyunVideoParam generateVideoParam() {
        return new AliyunVideoParam(scaleMode);
    }

    public AliyunVideoParam generateMixVideoParam() {
        return new AliyunVideoParam(scaleMode);
    }

    public static class Builder {
        private final AlivcEditInputParam p = new AlivcEditInputParam();

        public Builder setFrameRate(int frameRate) {
            p.frameRate = frameRate;
            return this;
        }

        public Builder setGop(int gop) {
            p.gop = gop;
            return this;
        }

        public Builder setRatio(int ratio) {
            p.ratio = ratio;
            return this;
        }

        public Builder setVideoQuality(VideoQuality videoQuality) {
            p.videoQuality = videoQuality;
            return this;
        }

        public Builder setResolutionMode(int resolutionMode) {
            p.resolutionMode = resolutionMode;
            return this;
        }

        public Builder setVideoCodec(VideoCodecs videoCodec) {
            p.videoCodec = videoCodec;
            return this;
        }

        public Builder setCrf(int crf) {
            p.crf = crf;
            return this;
        }

        public Builder setScaleRate(float scaleRate) {
            p.scaleRate = scaleRate;
            return this;
        }

        public Builder setScaleMode(VideoDisplayMode scaleMode) {
            p.scaleMode = scaleMode;
            return this;
        }

        public Builder setHasTailAnimation(boolean hasTailAnimation) {
            p.hasTailAnimation = hasTailAnimation;
            return this;
        }

        public Builder setCanReplaceMusic(boolean canReplaceMusic) {
            p.canReplaceMusic = canReplaceMusic;
            return this;
        }

        public Builder addMediaInfos(ArrayList<MediaInfo> mediaInfos) {
            if (mediaInfos != null) {
                p.mediaInfos.addAll(mediaInfos);
            }
            return this;
        }

        public Builder setHasWaterMark(boolean hasWaterMark) {
            p.hasWaterMark = hasWaterMark;
            return this;
        }

        public Builder setIsMixRecorder(boolean mixRecorder) {
            p.mixRecorder = mixRecorder;
            return this;
        }

        public Builder setVideoRotation(int videoRotation) {
            p.videoRotation = videoRotation;
            return this;
        }

        public Builder setWhRadio(float whRadio) {
            p.whRadio = whRadio;
            return this;
        }

        public AlivcEditInputParam build() {
            return p;
        }
    }
}
