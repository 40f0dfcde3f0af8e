package app.boost

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.coldstorage.BoostMode
import kotlinx.coroutines.Job

/**
 * The view model of a fridge's boost screen: its state, the boost mode picked, the dialog that
 * confirms it, and the observers of the appliance that keep the state current.
 */
abstract class ApplianceViewModelBase : ViewModel() {
    /** The dialog of the screen: whether it shows, and whether that change still waits to be handled. */
    val dialogState: MutableState<BoostDialogState> = mutableStateOf(BoostDialogState())

    abstract fun getState(): Any

    abstract fun setDialogVisible(isVisible: Boolean)

    abstract fun setBoostModeType(newBoostModeType: BoostMode)

    abstract fun observeBoostState(): Job

    abstract fun showDialogState()

    abstract fun observeAppliance(): Job

    /** The user picked boost mode [mode]. */
    open fun onBoostMode(mode: BoostMode) = setBoostModeType(mode)
}

/** The confirmation dialog of the boost screen. */
data class BoostDialogState(
    val needsProcessing: Boolean = false,
    val isVisible: Boolean = false,
)
