package app.rinse

/** The rinse aid setting (SettingsContent's last index): on or off, locked, and its level in its range. */
data class RinseAidState(
    val enabled: Boolean = false,
    val locked: Boolean = false,
    val level: Int = 0,
    val minLevel: Int = 0,
    val maxLevel: Int = 0,
)
