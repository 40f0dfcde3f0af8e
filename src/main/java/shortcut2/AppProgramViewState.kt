/*
 * Holds the app program view: a save-button progress flag plus its UI model.
 */
package shortcut2

import state.ViewState

data class AppProgramViewState(
    val saveButtonProgress: Boolean,
    val uiModel: AppProgramUiModel
) : ViewState
