/*
 * Screen state: save progress, resolved texts, and whether restore is disabled.
 */
package restoredefaults

import state.ViewState

data class RestoreDefaultsViewState(
    val saveButtonProgress: Boolean,
    val uiModel: RestoreDefaultsUiModel,
    val isDisabled: Boolean
) : ViewState
