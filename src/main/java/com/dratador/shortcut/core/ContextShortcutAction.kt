/*
 * Wraps a Context in a ShortcutAction whose run starts a ShortcutTask on it.
 */
package com.dratador.shortcut.core

import android.content.Context

import com.shortcut.support.task.ShortcutTask

class ContextShortcutAction(val context: Context) : ShortcutAction {
    override fun run() {
        ShortcutTask(context).start()
    }
}
