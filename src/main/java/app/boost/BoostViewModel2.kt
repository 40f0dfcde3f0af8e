package app.boost

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

/** Whether a filter reset of the boost screen is running. */
data class BoostResetState(
    val isLoading: Boolean = false,
)

/** One dialog of the boost screen: whether it shows and whether the user may dismiss it. */
data class BoostResetDialogState(
    val isVisible: Boolean = false,
    val isDismissible: Boolean = false,
)

/**
 * The boost screen's view model in the shape the filter reset states are applied to
 * (shortcut2.DispatchLambda kind 18): the reset's loading state and its offline, error and
 * success dialogs, each a state the screen reads and a mutable holder the updates write.
 */
class BoostViewModel2 : ViewModel() {
    val mutableBoostState: MutableState<BoostResetState> = mutableStateOf(BoostResetState())
    val boostState: BoostResetState get() = mutableBoostState.value

    val mutableOfflineDialogState: MutableState<BoostResetDialogState> = mutableStateOf(BoostResetDialogState())
    val offlineDialogState: BoostResetDialogState get() = mutableOfflineDialogState.value

    val mutableErrorDialogState: MutableState<BoostResetDialogState> = mutableStateOf(BoostResetDialogState())
    val errorDialogState: BoostResetDialogState get() = mutableErrorDialogState.value

    val mutableSuccessDialogState: MutableState<BoostResetDialogState> = mutableStateOf(BoostResetDialogState())
    val successDialogState: BoostResetDialogState get() = mutableSuccessDialogState.value
}
