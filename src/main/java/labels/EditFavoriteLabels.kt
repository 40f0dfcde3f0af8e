package labels

/**
 * Texts of the edit-favorite screen and its dialogs, in the order the favorites view model
 * resolves them (title, name field, settings note, delete dialog, exit-without-saving dialog,
 * buttons).
 */
data class EditFavoriteLabels(
    val topBarTitle: String,
    val textInputLabel: String,
    val textInputHelperText: String,
    val errorNameTaken: String,
    val settingHeader: String,
    val cannotChangeSettingBody: String,
    val deleteFavoriteHeader: String,
    val deleteFavoriteBody: String,
    val noSaveHeader: String,
    val noSaveBody: String,
    val cancelButtonTitle: String,
    val deleteButtonTitle: String,
    val exitButtonTitle: String,
    val saveButtonTitle: String
)
