/*
 * Sends a user's selections to an appliance and reports the outcome as Success or Failure.
 * Washer-dryers go to a separate use case. For other appliances, the selections are parsed into
 * report components, then either run through the appliance view model's command builder or
 * converted with toDisplayItems, and sent through the command sender. If the program changed on an
 * appliance that is neither a dishwasher nor in the special id set, the program command is sent
 * first and the rest follows, either through the observer path or through two sends via the
 * settings repository.
 */
package com.ixretra.oneapp.care.userselectionprocessing.domain.usecases

import app.appliance.model.ApplianceType
import app.appliance.command.CommandSender
import app.appliance.command.PessimisticCommand
import app.alerts.StringComponent
import app.alerts.ReportComponent
import componentvalue.OptionKey
import app.appliance17.ControlCommand
import extensions.createApplianceViewModel
import extensions.isInSpecialIdSet
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import app.appliance13.ApplianceModel
import app.flow12.PelrovoError
import app.flow12.Failure
import app.flow12.FlowEventHandler
import app.flow12.Success
import selections.findProgramValue
import selections.parseItems
import selections.toDisplayItems
import settings.ApplianceSettingsRepository
import app.userselections.CommandResponseListener
import app.userselections.SendUserSelectionsPessimisticParam

class SendUserSelectionsPessimisticUseCase(
    val commandSender: CommandSender,
    val applianceSettingsRepository: ApplianceSettingsRepository,
    val sendWDUserSelectionsPessimisticUseCase: SendWDUserSelectionsPessimisticUseCase
) : FlowEventHandler<SendUserSelectionsPessimisticParam, Any?> {

    override suspend fun handleEvent(param: SendUserSelectionsPessimisticParam) =
        if (param.appliance.type == ApplianceType.WasherDryer) {
            sendWDUserSelectionsPessimisticUseCase.handleEvent(param)
        } else try {
            val components = param.userSelections.parseItems()
            // Any other appliance kind throws here, and the catch below turns it into a Failure.
            val appliance = param.appliance as? ApplianceModel
                ?: throw CancellationException("Appliance not found")
            val applianceId = appliance.id
            val programValue = param.userSelections.findProgramValue()

            // These commands serve both the two-send path and the single-send path; the observer
            // path rebuilds its own commands instead.
            val commandsToSend = if (!param.skipCommandBuilder) {
                appliance.createApplianceViewModel().buildCommands(components)
            } else {
                components.toDisplayItems()
            }

            // The listener ignores every response, so success depends only on the Result each send
            // returns.
            val commandResponseLambda = CommandResponseListener { }

            if (param.isProgramChanged &&
                appliance.type != ApplianceType.Dishwasher &&
                !appliance.isInSpecialIdSet()
            ) {
                // The program is sent on its own first, the remaining selections follow afterwards
                commandSender.sendPessimisticCommand(
                    applianceId,
                    PessimisticCommand(
                        ControlCommand(OptionKey.Program.key, programValue),
                        StringComponent(OptionKey.Program.key, programValue)
                    ),
                    responseListener = commandResponseLambda
                ).getOrThrow()
                // This runs only after the program command has succeeded, because getOrThrow above
                // throws on a failed Result.
                param.onProgramChangedSuccess()

                if (param.shouldUseSendCommandObserver()) {
                    // When the caller is no longer active nothing further is sent, and the program command alone
                    // counts as success.
                    if (param.shouldProceedWithObserver()) {
                        // This path always uses the command builder, even when skipCommandBuilder
                        // is set.
                        sendPessimisticCommands(
                            applianceId,
                            appliance.createApplianceViewModel().buildCommands(components),
                            components,
                            commandResponseLambda
                        ).getOrThrow()
                    }
                } else {
                    sendCommandsTwice(applianceId, commandsToSend)
                        .getOrThrow()
                }
            } else {
                sendPessimisticCommands(applianceId, commandsToSend, components, commandResponseLambda)
                    .getOrThrow()
            }

            Success(Unit)
        } catch (e: Exception) {
            // Every exception, including the CancellationExceptions thrown in this method, ends
            // here. The error message may be null.
            Failure(PelrovoError(e.message))
        }

    /**
     * runCatching wraps any thrown exception in a failed Result, which the caller rethrows with
     * getOrThrow.
     */
    suspend fun sendCommandsTwice(
        applianceId: String,
        commandsToSend: List<ControlCommand>
    ): Result<Unit> = runCatching {
        // Trace: with 2 attempts left, it sends, waits one second, then checks; with 1 left, it
        // sends and checks without waiting; at 0 it stops. A failed first send still waits the
        // second before throwing.
        var attemptsLeft = 2
        while (attemptsLeft > 0) {
            val response = applianceSettingsRepository.sendCommands(applianceId, *commandsToSend.toTypedArray())
            // Wait after the first send before sending the commands again
            if (attemptsLeft == 2) delay(1000L)
            if (!response.success) {
                val errorResponse = response.errorResponse
                val code = errorResponse?.code
                val detailedErrorCode = errorResponse?.detailedErrorCode
                // The code and detailedErrorCode are read with safe calls, so they show as null
                // when no error response came back.
                throw CancellationException("api failed with [code] $code [detailedErrorCode] $detailedErrorCode [commands] $commandsToSend")
            }
            attemptsLeft--
        }
    }

    /**
     * Sends all commands together with their report components as one pessimistic command and
     * returns the sender's Result unchanged.
     */
    suspend fun sendPessimisticCommands(
        applianceId: String,
        commandsToDispatch: List<ControlCommand>,
        components: List<ReportComponent>,
        commandResponseLambda: CommandResponseListener
    ) = commandSender.sendPessimisticCommand(
        applianceId,
        PessimisticCommand(commandsToDispatch, components),
        responseListener = commandResponseLambda
    )
}
