/*
 * Adds ShortcutInfoCompat.Builder extensions that set a shortcut's icon and intent. The resource
 * and Drawable variants first turn their input into a Bitmap through BitmapUtils and then hand it
 * to setIconFromBitmap, so the choice between an adaptive and a plain icon is made in that one
 * place. Each extension returns the builder, so calls can be chained.
 */
package com.dratador.shortcut.core

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.TextUtils

import androidx.annotation.ChecksSdkIntAtLeast
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.IconCompat

import com.shortcut.support.utils.BitmapUtils

/**
 * The annotation lets lint treat a true result as proof that API 26 calls are allowed.
 */
@ChecksSdkIntAtLeast(api = Build.VERSION_CODES.O)
private fun isAtLeastOreo() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

/**
 * Resolves the drawable against the application context's theme before converting it.
 */
fun ShortcutInfoCompat.Builder.setIconFromResource(drawable: Int, context: Context, adaptive: Boolean = true): ShortcutInfoCompat.Builder {
    val resource = ResourcesCompat.getDrawable(context.resources, drawable, context.applicationContext.theme)
    val bitmap = BitmapUtils.drawable2Bitmap(resource)
    return setIconFromBitmap(bitmap, context, adaptive)
}

fun ShortcutInfoCompat.Builder.setIconFromBitmap(bitmap: Bitmap, context: Context, adaptive: Boolean = true): ShortcutInfoCompat.Builder {
    return when {
        // The adaptive conversion runs only on Oreo or later when adaptive is true; otherwise the
        // bitmap is used unchanged.
        adaptive && isAtLeastOreo() -> this.setIcon(IconCompat.createWithBitmap(BitmapUtils.toAdaptiveBitmap(bitmap, context)))
        else -> this.setIcon(IconCompat.createWithBitmap(bitmap))
    }
}

fun ShortcutInfoCompat.Builder.setIconFromDrawable(drawable: Drawable, context: Context, adaptive: Boolean = true): ShortcutInfoCompat.Builder {
    val bitmap = BitmapUtils.drawable2Bitmap(drawable)
    return setIconFromBitmap(bitmap, context, adaptive)
}

fun ShortcutInfoCompat.Builder.setIntentAction(intent: Intent, action: String = Intent.ACTION_VIEW): ShortcutInfoCompat.Builder {
    // A null or empty action is replaced by the default, so an intent that already has an action
    // keeps it. The passed intent itself is changed.
    if (TextUtils.isEmpty(intent.action)) {
        intent.action = action
    }
    return this.setIntent(intent)
}
