package app.action

/**
 * The favourites page events that RoutineScreens' trackPageEvent sends: viewing the favourites,
 * saving an edit, tapping edit / delete / start, viewing "add new", and tapping save or later on
 * the suggestion to save the current program.
 */
enum class ActionType {
    trackViewFavourites,
    trackSaveEdit,
    trackTapEdit,
    trackTapDelete,
    trackTapStart,
    trackViewAddNew,
    trackTapSave,
    trackTapLater,
}
