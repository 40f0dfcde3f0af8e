package app.timer

import app.fan.HoodFanTimerViewState
import app.fan.SessionViewModel

/** Applies the merged state updater [reducer] (ListUpdater or TextUpdater kind 0) to the hood timer's state. */
fun SessionViewModel.updateState(reducer: (Any) -> Any?) {
    updateState { current -> reducer(current) as HoodFanTimerViewState }
}
