/*
 * Callback for the start, stop and change of a Uri, each receiving the Uri concerned.
 */
package com.solmelio.gansu.subscribe.media;

import android.net.Uri;

public interface UriCallback {
    void onUriStart(Uri uri);

    void onUriStop(Uri uri);

    void onUriChange(Uri uri);
}
