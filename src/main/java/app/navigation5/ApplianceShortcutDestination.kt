package app.navigation5

/** Opens the appliance's shortcut screen. */
object ApplianceShortcutDestination : AccountAlertState() {
    override val screenName: String
        get() = "ApplianceShortcutDestination"
}
