/*
 * Holds the display strings for the favorite-creation screen, including its label, helper and
 * button text, a name-taken error and a note about settings.
 */
package favorite.ui

data class FavoriteCreateUiModel(
    val topBarTitle: String,
    val textInputLabel: String,
    val textInputHelperText: String,
    val buttonTitle: String,
    val errorNameTaken: String,
    val accountManagementName: String,
    val productSetupNameBody: String,
    val noteCantChangeSetting: String
)
