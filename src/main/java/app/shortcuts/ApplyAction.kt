package app.shortcuts

/** Click of the apply button: applies the shortcut through [handler]. [kind] is the creating lambda's number. */
class ApplyAction(private val handler: ShortcutApplyHandler, private val kind: Int) : () -> Unit {
    override fun invoke() {
        handler.applyShortcut()
    }
}
