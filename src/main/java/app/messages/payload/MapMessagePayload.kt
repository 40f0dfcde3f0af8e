package app.messages.payload

/** What a message about a robot's map carries: the map [mapId] it is about. */
data class MapMessagePayload(val mapId: Int)
