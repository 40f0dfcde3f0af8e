package app.map.tools

/** The map editor's tools: their names, and the one in use ([selected], none when null). */
data class MapToolState(val tools: List<String> = emptyList(), val selected: String? = null)
