package panel

import zones.ZoneMode

/**
 * What a two-zone panel shows: the mode, and for each zone its temperature text, target and
 * actual temperature and whether it is active. [adjustable], [locked] and [warning] are read
 * through widgets.isAdjustable / isLocked / hasWarning.
 */
data class ZonePanelState(
    val isEnabled: Boolean = true,
    val mode: ZoneMode = ZoneMode.ZONE,
    val firstZoneTemperature: String = "",
    val firstZoneTarget: Int? = null,
    val firstZoneActual: Int? = null,
    val isFirstZoneActive: Boolean = false,
    val secondZoneTemperature: String = "",
    val secondZoneTarget: Int? = null,
    val secondZoneActual: Int? = null,
    val isSecondZoneActive: Boolean = false,
    val adjustable: Boolean = true,
    val locked: Boolean = false,
    val warning: Boolean = false,
)
