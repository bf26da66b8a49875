/*
 * Robolectric tests for two ShortcutIconKt helpers that fill a ShortcutInfoCompat builder. One
 * helper gives the intent a default action only when the intent has none. The other turns a
 * drawable into the shortcut's bitmap icon, either as given or drawn onto a larger square for
 * adaptive launchers.
 */
package com.dratador.shortcut.core;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.graphics.drawable.IconCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShortcutIconTest {

    @Test
    public void shortcutGetsAnActionOnlyWhenItsIntentHasNone() {
        Context context = RuntimeEnvironment.getApplication();
        Intent bare = new Intent().setData(Uri.parse("gansu://channel/1"));
        // build needs a short label; the intent and its action come from the helper.
        ShortcutInfoCompat info = ShortcutIconKt.setIntentAction(new ShortcutInfoCompat.Builder(context, "c1"), bare, Intent.ACTION_VIEW)
                .setShortLabel("频道").build();
        assertEquals(Intent.ACTION_VIEW, info.getIntent().getAction());

        Intent withAction = new Intent("pdmi.xingansu.OPEN");
        // The builder is not built here; the check is on the intent itself, which must keep its
        // own action.
        ShortcutIconKt.setIntentAction(new ShortcutInfoCompat.Builder(context, "c2"), withAction, Intent.ACTION_VIEW);
        assertEquals("pdmi.xingansu.OPEN", withAction.getAction());
    }

    @Test
    public void iconIsTheBitmapAsGivenOrWrappedForAdaptiveLaunchers() {
        Context context = RuntimeEnvironment.getApplication();
        BitmapDrawable drawable = new BitmapDrawable(context.getResources(), Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888));
        ShortcutInfoCompat plain = ShortcutIconKt.setIconFromDrawable(new ShortcutInfoCompat.Builder(context, "p"), drawable, context, false)
                .setShortLabel("p").setIntent(new Intent(Intent.ACTION_VIEW)).build();
        ShortcutInfoCompat adaptive = ShortcutIconKt.setIconFromDrawable(new ShortcutInfoCompat.Builder(context, "a"), drawable, context, true)
                .setShortLabel("a").setIntent(new Intent(Intent.ACTION_VIEW)).build();
        // The plain icon is the 48×48 bitmap as given.
        assertEquals(IconCompat.TYPE_BITMAP, plain.getIcon().getType());
        Bitmap given = plain.getIcon().getBitmap();
        Bitmap wrapped = adaptive.getIcon().getBitmap();
        assertEquals(48, given.getWidth());
        // The adaptive bitmap must be square and wider than 48, so the source is placed on a
        // bigger canvas.
        assertEquals(wrapped.getWidth(), wrapped.getHeight());
        assertEquals(true, wrapped.getWidth() > given.getWidth());
    }
}
