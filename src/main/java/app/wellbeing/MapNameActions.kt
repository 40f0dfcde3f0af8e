package app.wellbeing

import app.wellbeing.reducer.Action2

/**
 * Saves the map [mapId] of the robot [applianceId] under [name] (the expanded view's map naming,
 * analytics "save_map"); [onResult] hears the outcome.
 */
data class SaveApplianceAction(
    val applianceId: String,
    val name: String,
    val mapId: String?,
    val onResult: (Any?) -> Any?,
) : Action2

/**
 * Renames the map [mapId] of the robot [applianceId] to [name] (analytics "rename_map");
 * [onResult] hears the outcome.
 */
data class RenameApplianceAction(
    val applianceId: String,
    val name: String,
    val mapId: String?,
    val onResult: (Any?) -> Any?,
) : Action2
