/*
 * Restores the program temperature on the selected appliance after a low-temperature change. setup
 * loads the appliance, records the action with isLowTempUsed false and sets ResumeLoading. It then
 * calls resumeTemperatureUseCase with the router's delay-start setting. Success ends loading with
 * ResumeSuccess and emits the default action. Failure also sets ResumeSuccess but emits an info
 * snackbar instead. If the appliance cannot be loaded, nothing happens: no tracking, no state
 * change and no message.
 */
package app.care.lowertemperature

import app.appliance13.ApplianceModel
import app.flow12.PelrovoError
import app.flow12.Failure
import app.flow12.Success
import app.appliance27.ChangeProgramTemperatureParams
import app.api.keyOf
import app.connectivity2.ResourceStrings
import app.snackbar.SnackbarMessage
import app.snackbar.SnackbarType

private class ApplianceSetupHandler(private val loader: LowerTemperatureViewModel) {
    suspend fun setup() {
        val result =
            try {
                val repository = loader.selectedAppliance.repository
                val selected = repository.getSelectedAppliance()
                if (selected != null) {
                    Success(selected)
                } else {
                    // The null case is thrown and caught here, so it becomes the same Failure as a
                    // repository exception.
                    throw IllegalArgumentException("No selected care appliance found")
                }
            } catch (exc: Exception) {
                Failure(PelrovoError(exc.message, exc))
            }
        when (result) {
            is Success -> {
                val appliance = result.value as ApplianceModel
                // Tracking runs before the resume call, so it is recorded even when the resume
                // later fails.
                loader.stateHolder.trackLowTempAction(appliance, isLowTempUsed = false)
                loader.updateState(AdditionalLiquidInfo.ResumeLoading)
                // Unlike TemperatureChangeHandler, which sends "30_CELSIUS", this call passes no
                // temperature value.
                val resumeTemperatureResult =
                    loader.resumeTemperatureUseCase(
                        ChangeProgramTemperatureParams(
                            applianceModel = appliance,
                            temperature = null,
                            delayStart = loader.router.delayStartSetting()
                        )
                    )
                // A resume failure ends the loading (ResumeSuccess is the step that clears the flag)
                // and shows the same message as a failed change.
                if (resumeTemperatureResult !is Failure) {
                    if (resumeTemperatureResult is Success) {
                        loader.updateState(AdditionalLiquidInfo.ResumeSuccess)
                        loader.emitEvent(LowerTemperatureDefaultAction.instance)
                    } else {
                        // This branch is reached only if the result is neither Failure nor
                        // Success.
                        throw kotlin.NoWhenBranchMatchedException()
                    }
                } else {
                    loader.updateState(AdditionalLiquidInfo.ResumeSuccess)
                    loader.emitEvent(SnackbarMessage(message = ResourceStrings.getString("Error_SomethingWentWrong_Body".keyOf()), type = SnackbarType.INFO))
                }
            }
            else -> {
            }
        }
    }
}
