package com.solmelio.gansu.news.live;

/**
 * What the live page does for the pages inside it: share the live, share its poster, and book or
 * cancel the booking.
 */
public interface LiveActionCallback {
    void share();

    void shareImg();

    void doAdvance();
}
