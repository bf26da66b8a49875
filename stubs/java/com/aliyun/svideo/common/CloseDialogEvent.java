// Stand-in for CloseDialogEvent of Aliyun's short-video UI kit (not served): EventBus event that hides the
// editor's waiting overlay.
package com.aliyun.svideo.common;

public class CloseDialogEvent {
}
