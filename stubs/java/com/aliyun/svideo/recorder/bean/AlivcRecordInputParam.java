// Stand-in for Aliyun short-video UI kit's AlivcRecordInputParam (not served here): the recording settings.
// Recording is not rebuilt, so the builder only keeps the chain the callers write.
package com.aliyun.svideo.recorder.bean;

import com.aliyun.svideo.base.beauty.api.constant.BeautySDKType;
import com.aliyun.svideosdk.common.struct.common.VideoQuality;
import com.aliyun.svideosdk.common.struct.encoder.VideoCodecs;

public class AlivcRecordInputParam {

    public static class Builder {

        public Builder setResolutionMode(int resolutionMode) {
            return this;
        }

        public Builder setRatioMode(int ratioMode) {
            return this;
        }

        public Builder setMaxDuration(int maxDuration) {
            return this;
        }

        public Builder setMinDuration(int minDuration) {
            return this;
        }

        public Builder setVideoRenderingMode(BeautySDKType renderingMode) {
            return this;
        }

        public Builder setVideoQuality(VideoQuality videoQuality) {
            return this;
        }

        public Builder setVideoCodec(VideoCodecs videoCodec) {
            return this;
        }

        public AlivcRecordInputParam build() {
            return new AlivcRecordInputParam();
        }
    }
}
