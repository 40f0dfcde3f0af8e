package labels

/** Texts of the dialog that offers to save the running settings as a new favorite. */
data class SaveFavoriteDialogLabels(
    val title: String,
    val body: String,
    val confirmButtonTitle: String,
    val dismissButtonTitle: String
)
