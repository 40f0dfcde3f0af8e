package app.zones

import app.map.MapEditMode

/** Kind of zone drawn on a robot's map: one to clean, or one for the robot to keep out of. */
enum class ZoneType {
    Clean,
    Avoid;

    companion object {
        /** The kind of zone that a zone editing mode draws; null for the other modes. */
        fun fromMapMode(mode: MapEditMode?): ZoneType? = when (mode) {
            MapEditMode.AddCleanZone, MapEditMode.EditCleanZone -> Clean
            MapEditMode.AddAvoidZone, MapEditMode.NewAvoidZone, MapEditMode.EditAvoidZone -> Avoid
            else -> null
        }
    }
}
