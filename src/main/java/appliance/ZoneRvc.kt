package appliance

/**
 * One zone of a robot vacuum's map as the zone cleaning list shows it: the zone's id, by which
 * the list is ordered against the map's zones, and its name, by which it is sorted.
 *
 * The zone's cleaning mode (wellbeing.CleaningMode) is not held here yet: that type is not built.
 */
data class ZoneRvc(
    val zoneId: String,
    @JvmField val zoneName: String? = null,
    /** Whether the zone is chosen for the next run. */
    val isSelected: Boolean = false,
) {
    /** The zone's name; empty when it has none. */
    val name: String get() = zoneName.orEmpty()
}
