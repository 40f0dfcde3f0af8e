@file:JvmName("CalleTecPickerAccess")

package app.calletec

/*
 * What the picker's Java coroutines (UpdateTargetCoroutine.java) read and write of
 * CalleTecTemperaturePickerViewModel, whose members are internal and so have no plain
 * Java form: the same members, through functions Java can call.
 */

/** The id of the appliance the picker is open for; null when the screen got none. */
fun applianceIdOf(viewModel: CalleTecTemperaturePickerViewModel): String? = viewModel.applianceId

/** The program index the view model saved from the appliance (-1 when none matched). */
fun savedProgramIndexOf(viewModel: CalleTecTemperaturePickerViewModel): Int = viewModel.selectedProgramIndex

/** The temperature index the view model saved from the appliance. */
fun savedValueIndexOf(viewModel: CalleTecTemperaturePickerViewModel): Int = viewModel.selectedValueIndex

/** [state] with the target temperature at [valueIndex] and its changed flag set to [changed]. */
fun withTargetIndex(state: CalleTecTemperaturePickerViewState, changed: Boolean, valueIndex: Int): CalleTecTemperaturePickerViewState =
    state.copy(calleTecDataChanged = changed, selectedValueIndex = valueIndex)

/** Shows [state] on the picker. */
fun setPickerState(viewModel: CalleTecTemperaturePickerViewModel, state: CalleTecTemperaturePickerViewState) {
    viewModel.state.value = state
}

/** Refreshes the doneness texts for the selected program and temperature. */
fun updateDonenessInfo(viewModel: CalleTecTemperaturePickerViewModel) = viewModel.updateDonenessInfo()
