/*
 * Immutable set of screen texts plus an image name that falls back to a fixed default.
 */
package shortcut2

data class AppProgramUiModel(
    val toolbarTitle: String,
    val image: String = "Diamond_ApplianceShortcut_AppProgram",
    val imageDescription: String,
    val description: String,
    val buttonTitle: String
)
