package app.boost

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.coldstorage.BoostMode
import app.events.NavigationEvent
import app.events.SaveEvent
import app.events.UpdateEvent
import kotlinx.coroutines.Job

/**
 * The view model of a fridge's boost screen: its state, the boost mode picked, the dialog that
 * confirms it, and the observers of the appliance that keep the state current.
 */
abstract class ApplianceViewModelBase : ViewModel() {
    /** The dialog of the screen: whether it shows, and whether that change still waits to be handled. */
    val dialogState: MutableState<BoostDialogState> = mutableStateOf(BoostDialogState())

    /** A save result waiting to be shown; the screen clears it once shown. */
    val saveEventState: MutableState<SaveEvent> = mutableStateOf(SaveEvent())

    fun saveEvent(): SaveEvent = saveEventState.value

    /** An update waiting to be applied; the screen applies its payload once and clears it. */
    val updateEventState: MutableState<UpdateEvent> = mutableStateOf(UpdateEvent())

    fun updateEvent(): UpdateEvent = updateEventState.value

    /** Applies an update's payload (the boost screens have none yet). */
    open fun applyUpdate(payload: Any?) {}

    /** A navigation waiting to happen; the screen navigates once and clears it. */
    val navigationEventState: MutableState<NavigationEvent> = mutableStateOf(NavigationEvent())

    fun navigationEvent(): NavigationEvent = navigationEventState.value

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
