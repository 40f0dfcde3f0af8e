package labels

/**
 * Texts of the new-favorite screen, in the order the favorites view model resolves them: title,
 * name field label and helper text, save button, name-taken error, and the account-name field's
 * label, helper text and the note that settings can't be changed.
 */
data class NewFavoriteLabels(
    val topBarTitle: String,
    val textInputLabel: String,
    val textInputHelperText: String,
    val saveButtonTitle: String,
    val errorNameTaken: String,
    val nameLabel: String,
    val nameHelperText: String,
    val cannotChangeSettingBody: String
)
