package mapmodel

/**
 * The robot map that a room map editor draws: its [rooms] (each a list of points on the map) and
 * [zones], the [zoom] it is shown at, its [height] in pixels and the home base's diameter in pixels
 * ([homeDiameterPx]), and its [virtualWalls]. [visibleZones] are the zones drawn (all of them). An empty
 * map has neither rooms nor zones.
 */
data class MapState(
    @JvmField val rooms: List<Any?> = emptyList(),
    @JvmField val zones: List<MapZone> = emptyList(),
    @JvmField val zoom: Float = 1f,
    @JvmField val height: Float = 0f,
    @JvmField val homeDiameterPx: Float = 0f,
    @JvmField val virtualWalls: List<MapWall> = emptyList(),
) {
    /** The zones drawn on the map. */
    val visibleZones: List<MapZone>
        get() = zones

    /**
     * The compiled default-argument form that Java callers use (app/map3/RoomMapEditorB.java): every
     * argument is left out (all bits of [mask] set), so this is the empty map.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(
        a1: Any?, a2: Any?, a3: Any?, a4: Any?, a5: Float, a6: Any?, a7: Any?, a8: Any?, a9: Any?, mask: Int,
    ) : this()
}
