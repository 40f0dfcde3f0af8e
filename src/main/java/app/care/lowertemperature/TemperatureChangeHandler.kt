/*
 * Lowers the selected appliance's program temperature to the fixed value "30_CELSIUS" and reports
 * the result. change sets ConfirmChanged first, then loads the appliance and tracks the action
 * with isLowTempUsed true. It then calls changeTemperatureUseCase with the router's delay-start
 * setting. A load Failure is passed through unchanged as the operation result, so a load failure
 * and a failed change both reset the state and show the same info snackbar. On success the state
 * becomes Success, a temperature-changed snackbar appears, and the default action is emitted.
 */
package app.care.lowertemperature

import app.api.keyOf
import app.appliance13.ApplianceModel
import app.connectivity2.ResourceStrings
import app.flow12.PelrovoError
import app.flow12.Failure
import app.flow12.Success
import app.appliance27.ChangeProgramTemperatureParams
import app.snackbar.SnackbarMessage
import app.snackbar.SnackbarType

private class TemperatureChangeHandler(
    private val viewModel: LowerTemperatureViewModel
) {
    suspend fun change() {
        // ConfirmChanged is set before any loading, so it holds even when the fetch fails. Reset
        // or Success overwrites it afterwards.
        viewModel.updateState(AdditionalLiquidInfo.ConfirmChanged)
        val result = try {
            val selectedAppliance = viewModel.selectedAppliance.repository.getSelectedAppliance()
            if (selectedAppliance != null) {
                Success(selectedAppliance)
            } else {
                throw IllegalArgumentException("No selected care appliance found")
            }
        } catch (exception: Exception) {
            Failure(PelrovoError(exception.message, exception))
        }
        val operationResult =
            if (result !is Failure) {
                if (result is Success) {
                    val appliance = result.value as ApplianceModel
                    viewModel.stateHolder.trackLowTempAction(
                        appliance = appliance,
                        isLowTempUsed = true
                    )
                    // The use case result becomes operationResult directly, so its Failure or
                    // Success decides the branch below.
                    viewModel.changeTemperatureUseCase(
                        ChangeProgramTemperatureParams(
                            applianceModel = appliance,
                            temperature = "30_CELSIUS",
                            delayStart = viewModel.router.delayStartSetting()
                        )
                    )
                } else {
                    throw kotlin.NoWhenBranchMatchedException()
                }
            } else {
                // Forwarding the load Failure lets the single when below handle both kinds of
                // failure.
                result
            }
        when {
            operationResult is Failure -> {
                viewModel.updateState(AdditionalLiquidInfo.Reset)
                viewModel.emitEvent(
                    SnackbarMessage(
                        message = ResourceStrings.getString("Error_SomethingWentWrong_Body".keyOf()),
                        type = SnackbarType.INFO
                    )
                )
            }
            operationResult is Success -> {
                viewModel.updateState(AdditionalLiquidInfo.Success)
                viewModel.emitEvent(
                    SnackbarMessage(
                        message = ResourceStrings.getString("Snackbar_TempChanged".keyOf()),
                        type = SnackbarType.CHECK
                    )
                )
                // This is the same default action ApplianceSetupHandler emits after a successful
                // resume, sent here after the confirmation snackbar.
                viewModel.emitEvent(LowerTemperatureDefaultAction.instance)
            }
            else -> throw kotlin.NoWhenBranchMatchedException()
        }
    }
}
