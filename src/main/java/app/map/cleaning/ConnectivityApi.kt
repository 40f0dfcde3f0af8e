package app.map.cleaning

import app.map.MapState
import app.wellbeing.reducer.State

/**
 * The Sytanix CaldaTia robot's slice of AppState (AppState.sytanixCaldaTiaState): the state of
 * the robot's map (its edit mode) while the robot screen shows it.
 */
data class ConnectivityApi(
    val mapState: MapState = MapState(),
) : State
