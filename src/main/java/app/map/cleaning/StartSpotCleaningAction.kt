package app.map.cleaning

import app.wellbeing.reducer.Action2

/**
 * Starts spot cleaning of the zone drawn on the selected map of the robot [applianceId], as
 * CleanCommandHandler runs it; [onResult] hears (in flight, done) from whoever reports them (the
 * handler's spot-cleaning branch itself reports nothing).
 */
data class StartSpotCleaningAction(
    val applianceId: String,
    val onResult: (Boolean, Boolean) -> Unit = { _, _ -> },
) : Action2
