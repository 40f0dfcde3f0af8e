package app.mapevents

import app.map.MapEditMode

/** The map editor entered the edit mode [mode] (sent to the store). */
data class EditModeEvent(val mode: MapEditMode)
