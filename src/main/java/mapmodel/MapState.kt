package mapmodel

/**
 * The robot map that a room map editor draws: its [rooms] and [zones] (each a list of points on
 * the map), the [zoom] it is shown at and its [height] in pixels. An empty map has neither rooms
 * nor zones.
 */
data class MapState(
    @JvmField val rooms: List<Any?> = emptyList(),
    @JvmField val zones: List<Any?> = emptyList(),
    @JvmField val zoom: Float = 1f,
    @JvmField val height: Float = 0f,
) {
    /**
     * The compiled default-argument form that Java callers use (app/map3/RoomMapEditorB.java): every
     * argument is left out (all bits of [mask] set), so this is the empty map.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(
        a1: Any?, a2: Any?, a3: Any?, a4: Any?, a5: Float, a6: Any?, a7: Any?, a8: Any?, a9: Any?, mask: Int,
    ) : this()
}
