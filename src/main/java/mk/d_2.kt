package mk

/** The screens of the favourites flow, as the favourites screens track them. */
enum class d_2 {
    OVERVIEW,
    OVERVIEW_EDIT,
    SELECT_FAVORITE_SETTINGS,
    SAVE,
}
