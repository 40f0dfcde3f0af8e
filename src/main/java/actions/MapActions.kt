package actions

import app.map.MapEditMode
import app.map.MapMode
import app.mapevents.EditModeEvent

/**
 * The store action that selects the zone [SelectZoneEvent.zoneId] named [SelectZoneEvent.name] on
 * the map, both null clearing the selection: the map editor's selection event.
 */
typealias SelectZoneAction = app.mapevents.SelectZoneEvent

/**
 * The store action that switches the map to [mode]: the map editor's edit mode of the same name
 * (the normal mode for a map mode that the editor does not have).
 */
fun SetMapModeAction(mode: MapMode): EditModeEvent =
    EditModeEvent(MapEditMode.entries.firstOrNull { it.name == mode.name } ?: MapEditMode.Normal)
