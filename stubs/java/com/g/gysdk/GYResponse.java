// Stand-in for Getui one-key login SDK's GYResponse (not served here): the result of an SDK call.
package com.g.gysdk;

public class GYResponse {
    private final int code;
    private final String msg;

    GYResponse(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public boolean isSuccess() {
        return false;
    }

    public String getMsg() {
        return msg;
    }

    public String getGyuid() {
        return null;
    }

    @Override
    public String toString() {
        return "GYResponse{code=" + code + ", msg='" + msg + "'}";
    }
}
