/*
 * Runs one appliance command through either a pessimistic or an optimistic send path and reports
 * the result as an Outcome of the appliance model. executeCommand sets the loading button for the
 * command type and works out the care advisor state from the persisted
 * "LastCareAdvisorUserSelection". It then picks a path from the control command's UI update
 * strategy. Both result handlers overwrite that stored selection with an empty one and dispatch
 * SendCommandDone, so a later START sees a selection only if one is saved again. handleEvent,
 * invoke and send all lead into executeCommand.
 */
package com.ixretra.oneapp.care.appliance.domain.usecases

import appliance.clean.ApplianceCommandTracker
import appliance.clean.CareAdvisorState
import appliance.clean.CareAdvisorUserSelection
import appliance.clean.CommandQueue
import app.appliance13.ApplianceModel
import app.appliance.model.Appliance
import app.appliance.command.ApplianceCommandHandler
import app.appliance.command.StoreProvider as ApplianceState
import app.appliance.command.ErrorState
import command.PessimisticCommandSender
import app.appliance.command.SuccessState
import app.optimistic.UiUpdateStrategy
import care2.ApplianceCommand
import persistence.save
import commands.CommandType
import app.progress2.SendCommandDone
import app.progress2.UpdateLoadingButton
import app.core2.UpdateApplianceFromModel
import app.flow12.PelrovoError
import app.flow12.Failure
import app.flow12.FlowEventHandler
import failable.Outcome as OptionalValue
import app.flow12.Success
import app.connectivity2.StorageMode
import app.viewmodel2.FlowViewModel
import app.care.debugmenu.AppState
import app.procedure.ProcedureTriggerType
import app.program.ProgramStartState
import kotlinx.coroutines.launch

class SendExecuteCommand(
    val viewModel: FlowViewModel,
    val optimisticSender: ApplianceCommandHandler,
    val pessimisticSender: PessimisticCommandSender,
    val commandQueue: CommandQueue,
    val advisorTracker: ApplianceCommandTracker
) : FlowEventHandler<ApplianceCommand, OptionalValue<ApplianceModel>> {

    /**
     * Sends [state] (START) to the appliance [applianceId] without waiting: the command runs in the
     * store's scope. Nothing is sent while the app holds no such appliance. [trigger] is the procedure
     * that asked for it (None where none did).
     */
    @Suppress("UNUSED_PARAMETER")
    fun send(applianceId: String, state: ProgramStartState, trigger: ProcedureTriggerType) {
        // Each cast is a safe cast, so send returns without sending anything if the state isn't an
        // AppState, the list is missing, or the entry isn't an ApplianceModel.
        val appliance = (viewModel.getState() as? AppState)?.coreState?.applianceListState
            ?.getAppliance(applianceId) as? ApplianceModel ?: return
        // This when is an expression over the start state, so any new ProgramStartState value
        // needs its own branch here.
        val type = when (state) {
            ProgramStartState.START -> CommandType.START
        }
        // The Outcome returned by executeCommand is dropped, so the caller of send never learns
        // whether the command succeeded.
        viewModel.launch { executeCommand(ApplianceCommand(appliance, type)) }
    }

    suspend fun executeCommand(command: ApplianceCommand): OptionalValue<ApplianceModel> {
        return try {
            val appliance = command.appliance
            // The conversion runs before UpdateLoadingButton, so if it throws, the button is never
            // set to loading.
            val controlCommand = command.type.toControlCommand(appliance)

            viewModel.onAction(UpdateLoadingButton(command.type))

            // This read must happen before either handler runs, because both handlers overwrite
            // the stored selection that this call reads.
            val advisorState = resolveAdvisorState(commandQueue, command.type, appliance)

            if (controlCommand.processCommandType == UiUpdateStrategy.Pessimistic) {
                // Analytics are tracked only on the pessimistic path, and only when the control
                // command asks for it; the optimistic sender receives advisorState directly
                // instead.
                if (controlCommand.shouldTrackAnalytics)
                    advisorTracker.trackCommandEvents(appliance, command.type, advisorState)

                handlePessimisticResult(
                    appliance,
                    pessimisticSender.sendPessimisticCommand(appliance, controlCommand) {
                        viewModel.onAction(UpdateApplianceFromModel(it))
                    }
                )

            } else {
                handleResult(optimisticSender.sendCommand(appliance, command.type, advisorState))
            }
        } catch (e: Exception) {
            // An exception raised before a handler runs skips SendCommandDone and the selection
            // reset. The message and the cause are kept in the Failure.
            Failure(PelrovoError(e.message, e))
        }
    }

    /**
     * The stored selection is cleared whether or not the send succeeded.
     */
    private fun handlePessimisticResult(appliance: ApplianceModel, sent: Boolean): OptionalValue<ApplianceModel> {
        // Clear the stored care advisor selection
        commandQueue.storage.save(
            StorageMode.Persistent,
            "LastCareAdvisorUserSelection",
            CareAdvisorUserSelection(userSelection = listOf()),
            CareAdvisorUserSelection::class
        )

        viewModel.onAction(SendCommandDone(sent))

        return if (sent)
            Success(appliance)
        else
            Failure(PelrovoError("Sending pessimistic command failed"))
    }

    private fun handleResult(result: ApplianceState): OptionalValue<ApplianceModel> {
        // result.appliance is cast to Appliance before the update is dispatched. SendCommandDone
        // is true only for a SuccessState.
        viewModel.onAction(UpdateApplianceFromModel(result.appliance as Appliance))
        viewModel.onAction(SendCommandDone(result is SuccessState))

        // Clear the stored care advisor selection
        commandQueue.storage.save(
            StorageMode.Persistent,
            "LastCareAdvisorUserSelection",
            CareAdvisorUserSelection(userSelection = listOf()),
            CareAdvisorUserSelection::class
        )

        // Only an ErrorState becomes a Failure. A SuccessState, and any other state, returns the
        // appliance as a Success.
        return when (result) {
            is ErrorState -> {
                Failure(PelrovoError(result.message))
            }

            is SuccessState -> {
                Success(result.appliance)
            }

            else -> {
                Success(result.appliance)
            }
        }
    }

    override suspend fun handleEvent(value: ApplianceCommand): OptionalValue<ApplianceModel> {
        return executeCommand(value)
    }

    suspend operator fun invoke(command: ApplianceCommand): OptionalValue<ApplianceModel> = executeCommand(command)

    companion object {
        @JvmStatic
        fun resolveAdvisorState(
            commandQueue: CommandQueue,
            commandType: CommandType,
            applianceModel: ApplianceModel
        ): CareAdvisorState {
            // Only START commands take the stored selection into account; every other type yields
            // None.
            if (commandType != CommandType.START) {
                return CareAdvisorState.None
            }

            // A missing stored entry counts as an empty selection, which gives None further down.
            val careAdvisor = commandQueue.storage
                .get(StorageMode.Persistent, "LastCareAdvisorUserSelection", CareAdvisorUserSelection::class, false)
                ?.value
                ?: CareAdvisorUserSelection(userSelection = listOf())

            // An appliance without components yields None, even when a selection is stored.
            val components = applianceModel.melroZa.components
                ?: return CareAdvisorState.None

            // Example: a selection {settingName "temp", settingValue "40"} against a component
            // "temp" whose current value is "40" gives CareAdvisor. If the value is "60", or there
            // is no "temp" component, the result is CareAdivsorWithChanges, returned at the first
            // mismatch.
            return if (careAdvisor.userSelection.isNotEmpty()) {
                careAdvisor.userSelection.forEach {
                    val component = components[it.settingName]

                    if (component == null || component.currentValue != it.settingValue) {
                        return CareAdvisorState.CareAdivsorWithChanges
                    }
                }

                CareAdvisorState.CareAdvisor

            } else
                CareAdvisorState.None
        }
    }
}
