package com.dratador.shortcut.core;

import android.content.Context;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;

import java.util.Collections;

/**
 * Pins launcher shortcuts. A shortcut that is already pinned is updated in place and reported to the
 * listener. Otherwise the pin request goes to the launcher, and the provider hears how it went, with
 * an action that opens the app's settings page, where the launcher permission is granted.
 */
public class ShortcutPinner {
    private static final int REQUEST_PIN = 1;
    private static final ShortcutPinner INSTANCE = new ShortcutPinner();
    private Listener listener;

    public static ShortcutPinner getInstance() {
        return INSTANCE;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * @param updateIfPinned update a pinned shortcut with the same id instead of asking again
     * @param remindAfterRequest let the provider remind the user after the request was sent, since
     *                           some launchers drop it silently without the permission
     */
    public void pinShortcut(Context context, ShortcutInfoCompat info, boolean updateIfPinned,
                            boolean remindAfterRequest, ShortcutProvider provider) {
        if (updateIfPinned && isPinned(context, info.getId())) {
            ShortcutManagerCompat.updateShortcuts(context, Collections.singletonList(info));
            if (listener != null) {
                listener.onShortcutResult(info.getId(), "快捷方式已更新");
            }
            return;
        }
        ShortcutAction openSettings = new ContextShortcutAction(context);
        if (!ShortcutManagerCompat.isRequestPinShortcutSupported(context)) {
            provider.requestShortcut(context, REQUEST_PIN, openSettings);
        } else if (!ShortcutManagerCompat.requestPinShortcut(context, info, null)) {
            provider.setHidden(true);
        } else if (remindAfterRequest) {
            provider.addShortcut(false, REQUEST_PIN, openSettings);
        }
    }

    private boolean isPinned(Context context, String id) {
        for (ShortcutInfoCompat pinned : ShortcutManagerCompat.getShortcuts(context, ShortcutManagerCompat.FLAG_MATCH_PINNED)) {
            if (pinned.getId().equals(id)) {
                return true;
            }
        }
        return false;
    }

    public interface Listener {
        void onShortcutResult(String shortcutId, String message);
    }
}
