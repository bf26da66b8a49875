// Stand-in for Aliyun short-video SDK's AliyunPasterManager (not served here): named only as a field type.
package com.aliyun.svideosdk.editor;

public class AliyunPasterManager {
}
