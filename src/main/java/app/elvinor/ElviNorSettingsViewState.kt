package app.elvinor

/**
 * State of the fridge settings screen: whether an update is under way, and the accent light and
 * sabbath mode switches. A switch whose value is null is not shown (the screen draws a row only
 * for a non-null value).
 */
data class ElviNorSettingsViewState(
    val isLoading: Boolean = false,
    val isAccentLightActive: Boolean? = null,
    val isSabbathModeActive: Boolean? = null,
)
