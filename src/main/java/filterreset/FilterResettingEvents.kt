package filterreset

import app.fridge.control.FilterResettingState

/** A filter reset has been sent to the appliance. */
object FilterResettingStarted : FilterResettingState()

/** The appliance has confirmed the filter reset. */
object FilterResettingFinished : FilterResettingState()

/** The filter reset failed with [error]. */
data class FilterResettingFailed(val error: Any?) : FilterResettingState()

/** The error of a filter reset that could not reach the appliance because it is offline. */
object ApplianceOfflineError
