package app.ui7

/**
 * The switches of the component preview's switch page: three single switches, one standalone
 * switch and five that two actions share. Each action of StateUpdateAction flips one of them by
 * copying the whole value.
 */
data class SwitchSettings(
    val firstSwitch: Boolean,
    val secondSwitch: Boolean,
    val thirdSwitch: Boolean,
    val standaloneSwitch: Boolean,
    val firstSharedSwitch: Boolean,
    val secondSharedSwitch: Boolean,
    val thirdSharedSwitch: Boolean,
    val fourthSharedSwitch: Boolean,
    val fifthSharedSwitch: Boolean,
)
