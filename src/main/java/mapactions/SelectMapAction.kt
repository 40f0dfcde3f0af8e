package mapactions

/**
 * Asks the robot store to make map [mapId] the selected map of robot [applianceId]. [mapName] is
 * the selected map's name, carried for the map screen that opens next.
 */
data class SelectMapAction(val applianceId: String, val mapId: Int, val mapName: String?)
