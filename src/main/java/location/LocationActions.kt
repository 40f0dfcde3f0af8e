package location

import app.wellbeing.reducer.Action2

// The location actions that the store's reduce step (app.wellbeing.reducer.ActionReducerCoroutine)
// reduces into the appliance location state: a request, a detection or a retry marks it loading,
// the end of loading clears the flag. They carry no data.

/** A request for the appliance's location. */
class RequestLocation : Action2

/** Detects the phone's location for the appliance. */
object DetectLocation : Action2

/** Loads the location again after a failure. */
class RetryLocation : Action2

/** The location's loading is over. */
class LocationLoadingFinished : Action2
