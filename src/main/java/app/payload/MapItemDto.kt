package app.payload

import kotlinx.serialization.Serializable

/**
 * A zone of a robot's map as the robot reports it (the Midas' MAP_ZONES property, a JSON list of
 * these): its id, name, kind and corners. No file gives the keys: they are the names as spelled.
 */
@Serializable
data class MapItemDto(
    val id: String? = null,
    val name: String? = null,
    val type: String? = null,
    val vertices: List<PointDto> = emptyList(),
)

/** A point of a robot's map, in map coordinates. */
@Serializable
data class PointDto(
    val x: Float? = null,
    val y: Float? = null,
)
