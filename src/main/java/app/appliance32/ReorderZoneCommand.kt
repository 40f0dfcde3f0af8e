package app.appliance32

/**
 * Indices move one zone within the given map; mapId may be null.
 */
data class ReorderZoneCommand(val applianceId: String,
        val mapId: String?,
        val fromIndex: Int,
        val toIndex: Int,
        val favorites: List<Any?>?,
        val selectFavorite: (Any?) -> Unit = {}
    ) : ApplianceCommand() {
    /** The robot screens' form: the move first, then the robot's id and map and the favorites. */
    constructor(fromIndex: Int, toIndex: Int, robotId: String, robotName: String?, recipients: List<Any?>) :
        this(robotId, robotName, fromIndex, toIndex, recipients)
}
