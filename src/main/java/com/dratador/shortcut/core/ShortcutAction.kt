/*
 * Declares a single no-argument callback, passed to ShortcutProvider methods as a shortcut's
 * action.
 */
package com.dratador.shortcut.core

interface ShortcutAction {
    fun run()
}
