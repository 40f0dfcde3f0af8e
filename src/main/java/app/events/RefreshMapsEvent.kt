package app.events

import app.wellbeing.reducer.Action2

/** Fetch the maps of the robot [applianceId] again; [onResult] hears (in flight, done). */
data class RefreshMapsEvent(
    val applianceId: String,
    val onResult: (Boolean, Boolean) -> Unit = { _, _ -> },
) : Action2
