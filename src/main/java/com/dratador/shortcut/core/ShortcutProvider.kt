/*
 * Abstract base for adding, requesting and hiding shortcuts, each keyed by an integer id and an
 * action.
 */
package com.dratador.shortcut.core

import android.content.Context

abstract class ShortcutProvider {
    abstract fun setHidden(isHidden: Boolean)
    abstract fun addShortcut(isGlobal: Boolean, id: Int, action: ShortcutAction)
    abstract fun requestShortcut(context: Context, id: Int, action: ShortcutAction)
}
