package app.navigation5

/** Goes back to the settings screen the editor was opened from. */
object SettingsNavigation : AccountAlertState() {
    override val screenName: String
        get() = "SettingsNavigation"
}
