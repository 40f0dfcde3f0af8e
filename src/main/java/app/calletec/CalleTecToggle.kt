package app.calletec

/**
 * Switches the food sensor's target temperature on or off ([on]) on the picker, marking the data
 * as changed so that Save becomes available; it is sent with Save (sendTemperature reads the
 * toggle).
 */
internal fun CalleTecTemperaturePickerViewModel.setCalleTecToggle(on: Boolean) {
    state.value = state.value.copy(calleTecToggleOn = on, calleTecDataChanged = true)
}
