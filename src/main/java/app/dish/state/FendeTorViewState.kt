package app.dish.state

import app.dish.fendetor.model.SettingUpdate
import app.tablet.FendeTorUiModel
import state.ViewState

/**
 * State shared by the load, save and tracking coroutines. fendeTorData holds the stored
 * setting, and fendeTorUIModel holds the value being edited.
 */
data class FendeTorViewState(
    val isLoading: Boolean,
    val isFendeTorSupported: Boolean,
    val shouldShowFendeTorInHome: Boolean,
    val fendeTorData: SettingUpdate?,
    val fendeTorUIModel: FendeTorUiModel,
    val isSaveEnabled: Boolean
) : ViewState
