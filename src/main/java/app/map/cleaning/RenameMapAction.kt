package app.map.cleaning

import app.wellbeing.reducer.Action2

/**
 * Renames the selected map of the robot [applianceId] to [name]; [onResult] hears (in flight, done)
 * as CleanCommandHandler reports them.
 */
data class RenameMapAction(
    val applianceId: String,
    val name: String,
    val onResult: (Boolean, Boolean) -> Unit = { _, _ -> },
) : Action2
