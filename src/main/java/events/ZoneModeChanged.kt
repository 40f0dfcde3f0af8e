package events

import app.map.MapEditMode
import app.wellbeing.reducer.Action2

/** The map editor switched to [mode] (app.account.ui.AddZoneAction: adding a clean or an avoid zone). */
data class ZoneModeChanged(val mode: MapEditMode) : Action2
