package app.floorplan

/**
 * The map command on the map [mapId] of the given [type] (1 selects the map, 2 deletes it), sent as
 * the cloud's map command (DeleteMapCommand, which carries the type).
 */
fun MapCommand(mapId: Int, type: Int): DeleteMapCommand = DeleteMapCommand(mapId = mapId, type = type)
