// Stand-in for MusicChooseView of Aliyun's short-video UI kit (not served): the music views only lock on
// this class object, so it carries nothing.
package com.aliyun.svideo.music.music;

public class MusicChooseView {
}
