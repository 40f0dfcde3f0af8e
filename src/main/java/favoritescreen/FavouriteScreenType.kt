package favoritescreen

/** The FavouriteScreenType values that its callers name, in the order of their names. */
enum class FavouriteScreenType {
    EDIT_FAV_SHORTCUT_OVERVIEW,
    OVERVIEW,
}
