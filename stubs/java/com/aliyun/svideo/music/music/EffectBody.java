// Stand-in for EffectBody of Aliyun's short-video UI kit (not served): a resource wrapper, named only as a
// type in a listener the music list declares.
package com.aliyun.svideo.music.music;

public class EffectBody<T> {
}
