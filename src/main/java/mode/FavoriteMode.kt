package mode

/** What the favorite editor is doing with the favorite: the entries its callers name. */
enum class FavoriteMode {
    SAVE,
}
