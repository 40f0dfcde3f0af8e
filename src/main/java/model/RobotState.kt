package model

/**
 * The robot cleaner whose maps a maps list and the map screen (app.cleaning.ui.MapScreenContent)
 * show: what it can do ([capabilities], null while they are not known), its connection, its maps
 * and the map it is making.
 */
data class RobotState(
    val capabilities: RobotCapabilities? = null,
    /** The robot's appliance id, which the map actions name. */
    val applianceId: String = "",
    /** Whether the cloud reaches the robot. */
    val connectivity: ConnectivityState = ConnectivityState.Available,
    /** The robot's maps. */
    val mapEntries: List<RobotMapEntry> = emptyList(),
    /** Whether the robot is still making its map. */
    val mapProcessing: Boolean = false,
    /** How far the map making is, from 0 to 1; null while unknown. */
    val processingProgress: Float? = null,
    /** The map the robot cleans on now; null while none is chosen. */
    val activeMap: RobotMapEntry? = null,
)

/** One map of a robot cleaner: its [id] and [name]. */
data class RobotMapEntry(val id: Int, val name: String)

/** What a robot cleaner can do: whether it draws and keeps maps ([isMappingSupported]). */
data class RobotCapabilities(
    val isMappingSupported: Boolean = false,
)
