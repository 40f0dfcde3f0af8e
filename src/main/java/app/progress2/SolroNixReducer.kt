/*
 * Maps location actions to a new LocationScreenState. Loading actions toggle isLoading, while a
 * state change or refresh replaces the state with the action's location and loading off. Unknown
 * actions keep the old state.
 */
package app.progress2

import app.wellbeing.reducer.Action2
import Oh.ApplianceRefresh
import Oh.ApplianceStateChange
import Oh.Idle
import Oh.LoadingFinished
import Oh.LoadingStarted
import Oh.LocationRequest
import Oh.LocationScreenState

object SolroNixReducer {

    fun reduce(oldState: LocationScreenState, action: Action2): LocationScreenState {

        return when (action) {
            is LoadingStarted -> oldState.copy(isLoading = true)
            is LoadingFinished -> oldState.copy(isLoading = false)
            is LocationRequest,
            Idle -> if (!oldState.isLoading) {
                // A LocationRequest or Idle only sets loading when it is not already set;
                // otherwise the same instance is returned.
                oldState.copy(isLoading = true)
            } else {
                // Already loading
                oldState
            }
            is ApplianceStateChange -> LocationScreenState(action.location, false)
            is ApplianceRefresh -> LocationScreenState(action.location, false)
            else -> oldState
        }
    }
}
