// Stand-in for Aliyun short-video SDK's QupaiHttpFinal (not served here): the SDK's own HTTP layer is not
// rebuilt, so its init does nothing.
package com.aliyun.common.httpfinal;

public class QupaiHttpFinal {
    private static final QupaiHttpFinal INSTANCE = new QupaiHttpFinal();

    public static QupaiHttpFinal getInstance() {
        return INSTANCE;
    }

    public void initOkHttpFinal() {
    }
}
