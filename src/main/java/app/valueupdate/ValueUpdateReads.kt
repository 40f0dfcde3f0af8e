package app.valueupdate

import app.timer3.ApplianceStateChange
import app.timer3.ScreenFlowState
import app.timer3.TimerViewModel
import co.DeviceModel

// What ValueUpdateHandler reads and writes of the appliance timer screen's view model.

/** The timer screen's current state. */
fun TimerViewModel.getState(): ScreenFlowState = currentState()

/** Applies the merged state updater [reducer] (FanStateReducer kind 1, TextUpdater kind 2) to the timer screen's state. */
fun TimerViewModel.updateState(reducer: (ApplianceStateChange) -> Any?) {
    updateState { current -> reducer(current) as ApplianceStateChange }
}

/** The appliance's timer the pickers set: its duration model (null until the appliance's state is read). */
val ApplianceStateChange.timer: DeviceModel? get() = deviceModel
