@file:JvmName("CalleTecPickerAccess")

package app.calletec

/*
 * What the picker's Java coroutines (UpdateTargetCoroutine.java) read and write of
 * CalleTecTemperaturePickerViewModel, whose members are internal or private and so have no plain
 * Java form: the same members, through functions Java can call.
 */

/** The id of the appliance the picker is open for; null when the screen got none. */
fun applianceIdOf(viewModel: CalleTecTemperaturePickerViewModel): String? = viewModel.applianceId

/** The program index the view model saved from the appliance (-1 when none matched). */
fun savedProgramIndexOf(viewModel: CalleTecTemperaturePickerViewModel): Int = viewModel.selectedProgramIndex

/**
 * The temperature index the view model saved from the appliance. The view model keeps it private
 * and offers no reader, so it is read from its field.
 */
fun savedValueIndexOf(viewModel: CalleTecTemperaturePickerViewModel): Int {
    val field = CalleTecTemperaturePickerViewModel::class.java.getDeclaredField("selectedValueIndex")
    field.isAccessible = true
    return field.getInt(viewModel)
}

/** [state] with the target temperature at [valueIndex] and its changed flag set to [changed]. */
fun withTargetIndex(state: CalleTecTemperaturePickerViewState, changed: Boolean, valueIndex: Int): CalleTecTemperaturePickerViewState =
    state.copy(calleTecDataChanged = changed, selectedValueIndex = valueIndex)

/** Shows [state] on the picker. */
fun setPickerState(viewModel: CalleTecTemperaturePickerViewModel, state: CalleTecTemperaturePickerViewState) {
    viewModel.state.value = state
}

/** Refreshes the doneness texts for the selected program and temperature. */
fun updateDonenessInfo(viewModel: CalleTecTemperaturePickerViewModel) = viewModel.updateDonenessInfo()
