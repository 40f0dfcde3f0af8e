package app.analytics

/** The FavouriteScreenType values that its callers name, in the order of their names (CYCLE.md ruling 2). */
enum class FavouriteScreenType {
    EDIT_FAV_SHORTCUT_OVERVIEW,
}
