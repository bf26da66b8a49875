// Stand-in for PictureSelector's PictureMimeType (2.x API): the media kinds and the kind of a mime type.
package com.luck.picture.lib.config;

public final class PictureMimeType {

    public static int ofImage() {
        return 1;
    }

    public static int ofAudio() {
        return 3;
    }

    /** 1 image, 2 video, 3 audio; an unknown or missing type counts as image, as in the library. */
    public static int isPictureType(String pictureType) {
        if (pictureType != null && pictureType.startsWith("video")) {
            return 2;
        }
        return pictureType != null && pictureType.startsWith("audio") ? ofAudio() : ofImage();
    }
}
