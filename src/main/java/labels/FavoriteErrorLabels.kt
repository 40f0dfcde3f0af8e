package labels

/** Texts of the favorites screens' error snackbars; [message] is shown when a favorite can't be saved. */
data class FavoriteErrorLabels(
    val message: String
)
