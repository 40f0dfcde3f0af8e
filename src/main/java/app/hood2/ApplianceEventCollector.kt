/*
 * Turns each value from the appliance stream into view-state updates on the given
 * ProvisioningViewModel: a success marks initialization done, then reports the hood, or its
 * removal when the data is null; a failure becomes an error message.
 */
package app.hood2

import app.brightness.HoodModel
import app.support.Failure
import app.support.Success
import app.support.ValueSupplier
import kotlinx.coroutines.flow.FlowCollector

class ApplianceEventCollector(
    private val viewModel: ProvisioningViewModel
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Values that are neither Success nor Failure fall through with no effect.
        when (value) {
            is Success<*> -> {
                viewModel.updateState(ApplianceInitializationStatusChanged(isInitialized = true))
                val appliance = (value as Success<HoodModel?>).data
                if (appliance == null) {
                    viewModel.updateState(ApplianceRemoved)
                } else {
                    viewModel.updateState(HoodFilterLifeLoaded(appliance))
                }
            }

            is Failure<*> -> {
                viewModel.setErrorMessage(value.error.message)
            }
        }
    }
}
