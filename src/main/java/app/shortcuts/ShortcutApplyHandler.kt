package app.shortcuts

/** Applies the shortcut being edited to the appliance. */
fun interface ShortcutApplyHandler {
    fun applyShortcut()
}
