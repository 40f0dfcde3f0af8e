package app.robot

/**
 * The robot's state: the code of its current language (null when unknown), read by the language
 * picker; how it cleans and where it stands on its map, read by the map view.
 */
data class RobotState(
    val languageCode: String?,
    val cleanMode: CleanMode? = null,
    val position: androidx.compose.ui.geometry.Offset? = null,
)
