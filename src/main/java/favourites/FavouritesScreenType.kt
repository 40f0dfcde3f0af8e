package favourites

/** The FavouritesScreenType values that its callers name, in the order of their names. */
enum class FavouritesScreenType {
    OVERVIEW,
    OVERVIEW_EDIT,
    SAVE,
    SELECT_FAVORITE_SETTINGS,
}
