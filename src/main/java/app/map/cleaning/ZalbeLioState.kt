package app.map.cleaning

import app.map.MapState
import app.wellbeing.reducer.State

/**
 * The ZalbeLio robot map's slice of AppState: the map state the map screens show now (the
 * history map of a cleaning run reads [current]), and the map editor's state ([editor],
 * which CleanCommandHandler reads).
 */
data class ZalbeLioState(
    val current: MapState = MapState(),
    val editor: MapEditorState = MapEditorState(),
) : State
