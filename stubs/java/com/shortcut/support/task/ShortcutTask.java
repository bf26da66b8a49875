// Stand-in for the shortcut support library's ShortcutTask (private library, not served here): when the
// launcher did not confirm a pinned shortcut, it opens this app's system settings page, where the
// "create desktop shortcut" permission is granted.
package com.shortcut.support.task;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public class ShortcutTask {
    private final Context context;

    public ShortcutTask(Context context) {
        this.context = context;
    }

    public void start() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
