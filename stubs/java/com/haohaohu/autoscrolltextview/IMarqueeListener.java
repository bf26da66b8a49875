// Stand-in for AutoScrollTextView's IMarqueeListener (com.haohaohu, not served here): told when a marquee
// starts scrolling and when it reaches the end of its text.
package com.haohaohu.autoscrolltextview;

public interface IMarqueeListener {
    void onStart();

    void onFinish();
}
