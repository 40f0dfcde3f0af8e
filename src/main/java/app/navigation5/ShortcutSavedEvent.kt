package app.navigation5

/**
 * Sent when a shortcut or favorite was saved: the editor closes and returns to the screen it was
 * opened from.
 */
object ShortcutSavedEvent : AccountAlertState() {
    override val screenName: String
        get() = "ShortcutSavedEvent"
}
