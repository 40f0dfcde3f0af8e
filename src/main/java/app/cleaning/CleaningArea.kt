package app.cleaning

/**
 * How a zone stands on the robot's map: whether it is drawn ([visibility]). The shape that the
 * importers of this name read (AvoidZone, UiListUtils, SettingsLambda).
 */
data class CleaningArea(
    val visibility: ZoneVisibility = ZoneVisibility.Visible,
) {
    /** Whether a zone is drawn on the map. */
    enum class ZoneVisibility {
        Visible,
        Hidden;

        fun isVisible(): Boolean = this == Visible
    }
}
