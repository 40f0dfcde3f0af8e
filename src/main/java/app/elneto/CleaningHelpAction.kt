package app.elneto

/** What a cleaning help card offers to do. */
enum class CleaningHelpAction {
    CLEAN_FILTER_MESH,
    VIEW_FILTER_CLEANING_GUIDE,
    START_MOPPING,
    CLEAN_TANK,
    EMPTY_WATER_TANK,
    NONE,
}
