@file:JvmName("ErrorStateResets")

package app.navigation.events

import app.callback.AssistedFoodProbeViewState
import app.calletec.CalleTecTemperaturePickerViewModel
import app.calletec.CalleTecTemperaturePickerViewState

/*
 * What ErrorSuspendAction's error branches need of the picker and food probe view states, in a form
 * Java can call: the picker's state holder is internal to the module (Java sees no such field), and
 * the data classes' copy takes every field from Java.
 */

/** [state] with its progress ended; every other field is kept. */
fun withoutProgress(state: CalleTecTemperaturePickerViewState): CalleTecTemperaturePickerViewState =
    state.copy(progress = false)

/** [state] with its progress ended; every other field is kept. */
fun withoutProgress(state: AssistedFoodProbeViewState): AssistedFoodProbeViewState =
    state.copy(progress = false)

/** Publishes [state] as the picker's current state (its state holder is internal to the module). */
fun setState(viewModel: CalleTecTemperaturePickerViewModel, state: CalleTecTemperaturePickerViewState) {
    viewModel.state.value = state
}
