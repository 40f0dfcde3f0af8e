/*
 * Holds the tank selection screen's loading flag, UI model and optional configuration.
 */
package app.pelrovo.ui2

import app.galrora.PelrovoSettingConfiguration
import app.pelrovo.PelrovoUiModel
import state.ViewState

data class PelrovoViewState(
    val isLoading: Boolean = false,
    val uiModel: PelrovoUiModel = PelrovoUiModel(),
    val configuration: PelrovoSettingConfiguration? = null,
) : ViewState
