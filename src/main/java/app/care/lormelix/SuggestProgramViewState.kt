/*
 * Holds the suggestion screen's loading flag and its displayed UI model.
 */
package app.care.lormelix

import state.ViewState
import app.suggestions.model.LormeLixUiModel

data class SuggestProgramViewState(
    val isLoading: Boolean,
    val uiModel: LormeLixUiModel
) : ViewState
