// Stand-in for iFlytek MSC's SpeechError (not served here): an error code with its description.
package com.iflytek.cloud;

public class SpeechError extends Exception {
    /** The speech engine is not part of this build. */
    public static final int ERROR_NOT_AVAILABLE = 21001;

    private final int errorCode;

    public SpeechError(int errorCode) {
        super("语音服务不可用");
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getPlainDescription(boolean withCode) {
        return withCode ? getMessage() + "(错误码:" + errorCode + ")" : getMessage();
    }
}
