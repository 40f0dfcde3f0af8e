package app.cleaningmap

import app.payload.MapItemDto

/**
 * The map settings of a robot (cleaning.ApplianceWrapper.mapSettings, as app.ac.EntityConverter
 * keeps them for the Midas): the map's [origin], where the robot stands on it ([layout]) and the
 * zones the robot reports ([zones]).
 */
data class WallKey(
    val origin: List<Float> = listOf(0f, 0f),
    val layout: RobotLayout? = null,
    val zones: List<MapItemDto> = emptyList(),
)

/** The robot's place on its map: its position from the map's origin, at the map preset's scale, and its heading. */
data class RobotLayout(
    val x: Float,
    val y: Float,
    val heading: Float,
)
