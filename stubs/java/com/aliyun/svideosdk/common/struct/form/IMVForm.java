// Stand-in for Aliyun short-video SDK's IMVForm (not served here): the music-video resource form, named
// only as a type argument by the music list.
package com.aliyun.svideosdk.common.struct.form;

public class IMVForm {
}
