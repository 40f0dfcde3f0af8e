package app.ui10

/**
 * A hob zone as its accessibility texts read it (ApplianceTextUtils; the zone grid's
 * tile is [app.hob.ApplianceZone]): where it sits ([positionLabel]), its name and the name used
 * when that is empty, its active setting, and whether it is locked or enabled.
 */
data class ApplianceZone2(
    val positionLabel: String = "",
    val name: String = "",
    val fallbackName: String = "",
    val activeSetting: ZoneActiveSetting? = null,
    val isLocked: Boolean = false,
    val isEnabled: Boolean = false,
)

/** The setting a hob zone runs, with the text it is shown by. */
data class ZoneActiveSetting(val displayText: String?)
