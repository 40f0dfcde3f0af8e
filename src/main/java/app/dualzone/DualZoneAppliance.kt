package app.dualzone

/**
 * An appliance with an upper and a lower zone (a two-zone cooler) as its home card reads it: its
 * [configuration], whether it is offline, its zones, whether each zone is on and in which state,
 * and which of its numbered options are switched on.
 */
interface DualZoneAppliance {
    val id: String
    val name: String
    val upperZone: Zone
    val lowerZone: Zone

    fun configuration(): DualZoneConfiguration

    fun isOffline(): Boolean

    fun isZoneActive(zone: Zone): Boolean = zone.isActive

    fun zoneState(zone: Zone): String = zone.state

    /** Whether the option at [index] of [DualZoneConfiguration.optionKeys] is switched on. */
    fun isOptionOn(index: Int): Boolean
}

/** One zone of a [DualZoneAppliance]: its [id], whether it is on, and its reported [state]. */
data class Zone(val id: String, val isActive: Boolean, val state: String)

/**
 * How a [DualZoneAppliance] is set up: its [name] and the label keys of the options it offers, in
 * the order the card shows them.
 */
data class DualZoneConfiguration(val name: String, val optionKeys: List<String> = emptyList())
