package app.appliance32

import purifier.PurifierCommand
import wellbeing.ApplianceModeValue

/**
 * Command to set the swing (GalriRix) mode of a purifier/fan appliance; run by
 * [setModeCoroutine], which shows the mode optimistically, reports the send through [progress]
 * (true before, false after) and, once the send succeeded, re-matches [favorites], selecting
 * through [selectFavorite].
 *
 * The settings screens pass the progress callback fourth (FanSettingsActionHandler), so it comes
 * before the defaulted [selectFavorite] here.
 */
data class GalriRixAction(
    val applianceId: String,
    val swing: ApplianceModeValue,
    val favorites: List<Any?>?,
    val progress: (Any?) -> Any?,
    val selectFavorite: (Any?) -> Unit = {},
) : PurifierCommand()
