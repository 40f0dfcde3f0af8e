package Oh

import app.wellbeing.reducer.Action2
import app.wrapper.SolroNixLocationState

/**
 * The SolroNix location screen's actions and state as its reducer (app.progress2.SolroNixReducer)
 * and middleware (app/progress2/SolroNixLocationMiddleware.kt) name them. The screen's state is the
 * app state's slice, app.wrapper.SolroNixLocationState; the location found (with its address and
 * zone) is that slice's location part.
 */
typealias LocationScreenState = SolroNixLocationState

/** The location found for the appliance, with its address and zone name. */
typealias ApplianceLocationUpdate = SolroNixLocationState

/** A location lookup started. */
data object LoadingStarted : Action2

/** The screen asks for the location with no lookup of its own running. */
data object Idle : Action2

/** The user asks for the appliance's location. */
data object LocationRequest : Action2

/** The appliance's saved location is read again; [location] is the one it has. */
data class ApplianceRefresh(val location: ApplianceLocationUpdate?) : Action2

/** The location lookup found [location]. */
data class ApplianceStateChange(val location: ApplianceLocationUpdate?) : Action2
