package app.map.rooms

/** The rooms picked on the map editor, by name. */
data class RoomSelection(val rooms: List<String> = emptyList())
