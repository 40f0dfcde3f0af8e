package app.events

/**
 * The favourites events of an appliance that ApplianceEventTracker reports: the favourites screen,
 * a change of settings (from the settings or the edit screen), declining or adding a suggested
 * favourite, starting or deleting one, and the favourites overview.
 */
enum class EventIdType {
    FAVOURITES,
    CHANGE_SETTINGS,
    CHANGE_SETTINGS_EVENT,
    NO_THANKS,
    ADD_NEW,
    START_FAV,
    DELETE_FAV,
    FAV_OVERVIEW,
}
