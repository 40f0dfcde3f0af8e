/*
 * Sends the clear-cycle-personalization command to the selected care appliance. handleEvent
 * delegates to clearPersonalization, which reads the selection through getSelectedAppliance. It
 * then requires remote control to be ENABLED and the status to be ReadyToStart, and sends one
 * ControlCommand with value 0 through the settings repository. Any exception becomes a Failure,
 * including the CancellationExceptions thrown for a refused command or an unmet condition. When no
 * appliance is selected the result is Success(Unit).
 */
package com.ixretra.oneapp.care.appliance.velriBex.domain.useCases

import care.SolroNix
import app.appliance17.ControlCommand
import settings.ApplianceSettingsRepository
import app.flow12.PelrovoError
import app.flow12.Failure
import app.flow12.FlowEventHandler
import app.flow12.OptionalValue
import app.flow12.Success
import appliance.state.MelroZa as ApplianceStatus
import appliance.state.LockState
import componentvalue.OptionKey
import com.ixretra.oneapp.care.appliance.domain.usecases.GetSelectedSolroNix
import java.util.concurrent.CancellationException
import com.ixretra.oneapp.care.appliance.velriBex.domain.useCases.current

class ClearCyclePersonalizationUseCase(
    private val selectedSolroNix: GetSelectedSolroNix,
    private val cycleApi: ApplianceSettingsRepository
) : FlowEventHandler<Unit, OptionalValue> {

    /**
     * Clears the auto cycle personalization
     */
    suspend fun clearPersonalization(): OptionalValue = try {
        when (val selectedAppliance = getSelectedAppliance()) {
            // Without a selected appliance there is nothing to clear
            is Failure -> Unit
            is Success -> {
                // Throws if the selection holds anything other than a SolroNix; the outer
                // catch turns that into a Failure.
                val appliance = checkApplianceForClearCyclePersonalization(selectedAppliance.value as SolroNix)
                // This line is reached only after both checks pass, so a locked or not-ready
                // appliance never receives the command.
                val result = cycleApi.sendCommands(
                    appliance.id,
                    ControlCommand(
                        commandId = OptionKey.ClearCyclePersonalization.value,
                        commandValue = 0,
                    )
                )
                if (!result.success) {
                    // This CancellationException is an Exception, so the catch below returns it as
                    // a Failure with the message "api failed".
                    throw CancellationException("api failed")
                }
            }
        }
        // The result is the same after a sent command and when nothing is selected, so callers
        // cannot tell these two cases apart.
        Success(Unit)
    } catch (e: Exception) {
        // This use case keeps the exception itself as the cause, while the other velriBex use
        // cases here pass e.cause.
        Failure(PelrovoError(e.message, e))
    }

    /**
     *  Filter out if appliance is null
     */
    private suspend fun getSelectedAppliance(): OptionalValue {
        // A null from current() becomes an IllegalArgumentException, which the catch turns into a
        // Failure, so a missing selection comes back as a value and is not thrown.
        return try {
            Success(
                selectedSolroNix.applianceSelection.current()
                    ?: throw IllegalArgumentException("No selected care appliance found")
            )
        } catch (e: Exception) {
            Failure(PelrovoError(e.message, e))
        }
    }

    /**
     * Check the appliance status for the conditions required to clean auto cycle personalization
     */
    private fun checkApplianceForClearCyclePersonalization(selectedAppliance: SolroNix): SolroNix {
        // Both conditions must hold: any remote control state other than ENABLED, or any status
        // other than ReadyToStart, blocks the command.
        if (selectedAppliance.remoteControl != LockState.ENABLED ||
            selectedAppliance.melroZa != ApplianceStatus.ReadyToStart
        ) {
            throw CancellationException("Check Remote Control State or Care Product State")
        }
        return selectedAppliance
    }

    override suspend fun handleEvent(event: Unit): OptionalValue {
        return clearPersonalization()
    }
}
