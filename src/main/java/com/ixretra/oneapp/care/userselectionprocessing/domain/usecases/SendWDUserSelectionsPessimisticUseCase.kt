/*
 * Sends a user's appliance selections as commands, setting the program first when it changed, and
 * reports the outcome as a Status. handleEvent parses the selections and builds the command list,
 * either directly or through the createApplianceViewModel mapping. It then takes one of two paths:
 * sendSelections sends through commandSender as PessimisticCommand pairs, while processCommands
 * sends through applianceSettingsRepository. Both paths call onProgramChangedSuccess after the
 * program command, then send the remaining selections and, for qualifying appliances, a follow-up
 * for dry mode. Any exception raised along the way ends as a Failure.
 */
package com.ixretra.oneapp.care.userselectionprocessing.domain.usecases

import app.appliance.command.CommandSender
import app.appliance.command.PessimisticCommand
import app.appliance13.ApplianceModel
import app.appliance17.ControlCommand
import app.alerts.ReportComponent
import app.flow12.PelrovoError
import app.flow12.Failure
import app.flow12.FlowEventHandler
import app.flow12.Status
import app.flow12.Success
import app.ui10.RemoteScreens
import app.userselections.SendUserSelectionsPessimisticParam
import settings.ApplianceSettingsRepository
import componentstate.ExpectedValue
import componentvalue.OptionKey
import caldatia.createApplianceViewModel
import app.ui11.hasShortcutWithoutList
import java.util.concurrent.CancellationException

class SendWDUserSelectionsPessimisticUseCase(
    private val commandSender: CommandSender,
    private val applianceSettingsRepository: ApplianceSettingsRepository
) : FlowEventHandler<SendUserSelectionsPessimisticParam, Status<Unit>> {

    /**
     * All selections go in one repository call; a failed response throws, so handleEvent turns it
     * into a Failure and the dry mode follow-up is skipped.
     */
    private suspend fun sendCommands(appliance: ApplianceModel, selections: List<ControlCommand>) {
        val response = applianceSettingsRepository.sendCommands(appliance.id, *selections.toTypedArray())
        if (response.success) {
            sendDryModeIfNeeded(appliance, selections)
        } else {
            throw CancellationException("api failed")
        }
    }

    private suspend fun sendSelections(
        appliance: ApplianceModel,
        selectionsToSend: List<ControlCommand>,
        originalSelections: ArrayList<ReportComponent>,
        isProgramChanged: Boolean,
        programValue: String,
        isStillActive: suspend () -> Boolean,
        onProgramChangedSuccess: suspend () -> Unit,
    ) {
        // After a program change, the sent commands are mapped again from originalSelections
        // instead of reusing selectionsToSend, even when skipCommandBuilder was set.
        if (isProgramChanged) {
            // getOrThrow aborts before the callback and before any other selection if the program
            // command fails.
            sendProgramCommand(programValue, appliance.id).getOrThrow()
            onProgramChangedSuccess.invoke()

            // Stop here when the caller no longer waits for the remaining selections
            if (isStillActive.invoke().not()) return

            val filteredSelections = createApplianceViewModel(appliance).mapItems(originalSelections)

            commandSender.sendCommand(
                appliance.id, PessimisticCommand(
                    filteredSelections, originalSelections
                )
            ).getOrThrow()
            sendDryModeIfNeeded(appliance, filteredSelections)
        } else {
            commandSender.sendCommand(
                appliance.id, PessimisticCommand(
                    selectionsToSend, originalSelections
                )
            ).getOrThrow()
            sendDryModeIfNeeded(appliance, selectionsToSend)
        }
    }

    /**
     * Both branches end in sendCommands, so selections always go through the repository here and
     * are never paired with expected values.
     */
    private suspend fun processCommands(
        appliance: ApplianceModel,
        selections: List<ControlCommand>,
        isProgramChanged: Boolean,
        programValue: String,
        onProgramChangedSuccess: suspend () -> Unit
    ) {
        if (isProgramChanged) {
            sendProgramCommand(programValue, appliance.id).getOrThrow()
            onProgramChangedSuccess.invoke()
            sendCommands(appliance, selections)
        } else {
            sendCommands(appliance, selections)
        }
    }

    /**
     * The command and its ExpectedValue share the same key and value, so the pessimistic send
     * expects the program to read back as programValue.
     */
    private suspend fun sendProgramCommand(
        programValue: String, applianceId: String
    ) = commandSender.sendCommand(
        applianceId, PessimisticCommand(
            ControlCommand(OptionKey.Program.value(), programValue),
            ExpectedValue(OptionKey.Program.value(), programValue)
        )
    )

    private suspend fun sendDryModeIfNeeded(
        selectedAppliance: ApplianceModel,
        selections: List<ControlCommand>
    ) {
        // The follow-up applies only to appliances passing hasShortcutWithoutList, and only when a
        // dry mode command with value true is among the selections.
        if (selectedAppliance.hasShortcutWithoutList()) {
            val hasDryMode =
                selections.any { it.commandId == OptionKey.EWX1943DryMode.value() && it.commandValue == true }
            if (hasDryMode) {
                // The resend cannot loop: the filtered list holds no dry mode command, so the
                // nested sendDryModeIfNeeded finds nothing and stops. For example, [Program,
                // EWX1943DryMode=true, HumidityTarget, another option] is resent as [Program,
                // HumidityTarget].
                sendCommands(selectedAppliance, selections.filterCommands())
            }
        }
    }

    // Keeps only the program, humidity target and drying time selections
    private fun List<ControlCommand>.filterCommands(): ArrayList<ControlCommand> {
        // Input order is kept. If none of the three keys are present, the result is empty.
        val filteredCommands = arrayListOf<ControlCommand>()
        for (command in this) {
            if (command.commandId == OptionKey.Program
                    .value() || command.commandId == OptionKey.HumidityTarget
                    .value() || command.commandId == OptionKey.DryingTime
                    .value()
            ) {
                filteredCommands.add(command)
            }
        }
        return filteredCommands
    }

    override suspend fun handleEvent(event: SendUserSelectionsPessimisticParam): Status<Unit> {
        @Suppress("TooGenericExceptionCaught") return try {
            // A missing event appliance, or one that is not an ApplianceModel, fails here before
            // anything is sent.
            val appliance = event.appliance as? ApplianceModel ?: throw CancellationException("Appliance not found")
            val originalSelections = RemoteScreens.parseItems(event.userSelections)
            val programValue = RemoteScreens.findProgramValue(event.userSelections)

            // With skipCommandBuilder set, the parsed items become commands without the
            // appliance-specific mapping.
            val selectionsToSend = if (event.skipCommandBuilder) {
                RemoteScreens.toDisplayItems(originalSelections)
            } else {
                val appliance = createApplianceViewModel(appliance)
                appliance.mapItems(originalSelections)
            }

            // The observer path can stop after the program command once shouldProceedWithObserver
            // reports false. It still returns Success.
            if (event.shouldUseSendCommandObserver) {
                sendSelections(
                    appliance = appliance,
                    selectionsToSend = selectionsToSend,
                    originalSelections = originalSelections,
                    isProgramChanged = event.isProgramChanged,
                    programValue = programValue,
                    isStillActive = event.shouldProceedWithObserver,
                    onProgramChangedSuccess = event.onProgramChangedSuccess,
                )
            } else {
                processCommands(
                    appliance = appliance,
                    selections = selectionsToSend,
                    isProgramChanged = event.isProgramChanged,
                    programValue = programValue,
                    onProgramChangedSuccess = event.onProgramChangedSuccess,
                )
            }
            return Success(Unit)
        } catch (e: Exception) {
            // The message comes from the caught exception and may be null.
            Failure(PelrovoError(e.message))
        }
    }
}
