@file:JvmName("FoodSensorComposables")
package widgets

import androidx.compose.runtime.Composer
import app.navigation9.showPlainDestination

/**
 * TemperaturePicker in the compiled form that app.navigation.DispatchAction calls. No file gives its content: it
 * shows its title key.
 */
@Suppress("UNUSED_PARAMETER")
fun TemperaturePicker(
    state: app.calletec.CalleTecTemperaturePickerViewState,
    viewModel: app.calletec.CalleTecTemperaturePickerViewModel,
    labels: app.connectivity2.LabelResolver,
    flag: Boolean,
    composer: Composer,
    changed: Int,
) {
    showPlainDestination("TemperaturePicker", null, composer, changed)
}
