// Stand-in for LRecyclerView's WeakHandler (not served here): runs tasks on the main thread.
package com.github.jdsjlzx.util;

import android.os.Handler;
import android.os.Looper;

public class WeakHandler {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public boolean postDelayed(Runnable runnable, long delayMillis) {
        return handler.postDelayed(runnable, delayMillis);
    }
}
