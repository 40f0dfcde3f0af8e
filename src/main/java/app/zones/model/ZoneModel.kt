package app.zones.model

/** A point of a zone's outline on the robot's map, in map coordinates. */
data class ZonePoint(val x: Float, val y: Float)

/** The outline of a zone drawn on the robot's map: its corner [points]. */
data class ZoneShape(val points: List<ZonePoint> = emptyList())

/** What a zone is: a zone to clean or a zone for the robot to avoid. */
enum class ZoneKind {
    Clean,
    Avoid,
}

/** A zone of a robot's map: its [id], its [name], its [kind] and its [shape]. */
data class Zone(
    val id: String = "",
    val name: String = "",
    val kind: ZoneKind = ZoneKind.Clean,
    val shape: ZoneShape? = null,
)

/** Whether a map takes zones: all of them, only some kinds, or none. */
enum class ZoneSupport {
    Supported,
    CleanOnly,
    AvoidOnly,
    NotSupported,
}
