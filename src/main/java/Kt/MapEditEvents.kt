package Kt

import app.map.MapEditMode
import mapmodel.MapWall
import mapmodel.MapZone

/** The room map editor switched to [mode] (editing a wall, an avoid zone, a room selection ...). */
data class EditModeChanged(val mode: MapEditMode)

/** The virtual wall picked for editing (screen coordinates), or none (null). */
data class WallSelected(val wall: MapWall?)

/** The zone picked for editing (screen coordinates), or none (null). */
data class ZoneSelected(val zone: MapZone?)

/** The rooms picked for a cleaning routine, or none (null). */
data class RoutineEvent(val rooms: List<Any?>?)
