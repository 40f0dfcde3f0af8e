/*
 * Applies one option change optimistically. ApplyOptimisticChange computes the local change, which
 * is written to the selected-appliance store before the command goes out through the controller.
 * If the send fails, the controller's refreshed appliance replaces the store value and the send
 * error is returned. If it succeeds, the appliance is stored again and returned. A failure from
 * the optimistic step is returned unchanged, with no store write and no command.
 */
package com.ixretra.oneapp.care.appliance.domain.usecases

import app.appliance.command.ApplianceController
import care2.ApplyOptimisticChangeInput
import care2.ChangeApplianceOptionInput
import app.appliance13.ApplianceModel
import app.appliance13.DishwasherAppliance
import componentvalue.OptionKey
import app.flow12.PelrovoError
import app.flow12.FlowEventHandler
import flow.FlowResult
import optimistic.OptimisticChange
import app.appliance33.ApplianceStore
import options.ApplianceOption
import commands.CommandEntry as AutodoseMode

/**
 * Applies a single appliance option change and sends the resulting command.
 *
 * The use case first updates the local appliance state through
 * [ApplyOptimisticChange], then updates the selected appliance store, sends
 * the command to the appliance, and refreshes the stored appliance through
 * [ApplianceController] only when the command fails.
 */
class ChangeApplianceOption(
    private val selectedApplianceStore: ApplianceStore,
    private val applyOptimisticChange: ApplyOptimisticChange,
    private val commandSender: ApplianceController
) : FlowEventHandler<ChangeApplianceOptionInput, FlowResult<ApplianceModel, PelrovoError>> {

    override suspend fun handleEvent(event: ChangeApplianceOptionInput): FlowResult<ApplianceModel, PelrovoError> {
        val updateResult = applyOptimisticChange.handleEvent(
            ApplyOptimisticChangeInput(event.appliance, event.label))
        return when (updateResult) {
            is FlowResult.Failure -> updateResult
            is FlowResult.Success -> {
                val optimisticChange = updateResult.value
                val localAppliance = optimisticChange.appliance
                val label = event.label
                // The store gets the optimistic state before the command is sent, so readers of
                // the store see the change while the send is pending.
                selectedApplianceStore.sendCommand(localAppliance)

                // sendCommand catches exceptions itself, so a throw from the controller arrives
                // here as a Failure, never as an exception.
                when (val sendResult = sendCommand(optimisticChange, label)) {
                    is FlowResult.Failure -> {
                        val sendError = sendResult.error

                        // refreshAppliance gets both the pre-change appliance from the event and
                        // the optimistic one, and its result overwrites the optimistic state in
                        // the store.
                        val refreshedAppliance = commandSender.refreshAppliance(event.appliance, localAppliance)
                        selectedApplianceStore.sendCommand(refreshedAppliance)
                        // The caller receives the send error, not the refreshed appliance, even
                        // though the store now holds the refreshed one.
                        FlowResult.Failure(sendError)
                    }
                    is FlowResult.Success -> {
                        // This is the same object as localAppliance, since sendCommand wraps
                        // update.appliance on success.
                        val reportedAppliance = sendResult.value

                        // Only a label whose option key matches the Program key resets components,
                        // and only on non-dishwasher appliances; a Program change on a dishwasher
                        // keeps its components. Because reportedAppliance is localAppliance, the
                        // reset state is what gets stored next.
                        if ((label as ApplianceOption).optionKey() == OptionKey.Program.key() && localAppliance !is DishwasherAppliance) {
                            localAppliance.componentsManager.reset()
                        }

                        selectedApplianceStore.sendCommand(reportedAppliance)
                        FlowResult.Success(reportedAppliance)
                    }
                }
            }
        }
    }

    /** The same as [handleEvent]: applies and sends the option change of [input]. */
    suspend fun changeOption(input: ChangeApplianceOptionInput): FlowResult<ApplianceModel, PelrovoError> = handleEvent(input)

    /**
     * Sends the optimistic change with the label through executeUserCommands and maps the outcome
     * to a result; it never touches the store.
     */
    suspend fun sendCommand(
        update: OptimisticChange,
        label: AutodoseMode
    ): FlowResult<ApplianceModel, PelrovoError> {
        return try {
            val newAppliance = update.appliance
            val result = commandSender.executeUserCommands(update, label)
            if (result.success) {
                FlowResult.Success(newAppliance)
            } else {
                // When errorResponse is absent, the template inserts the text "null" after the
                // prefix.
                FlowResult.Failure(PelrovoError("Send command failed, ${result.errorResponse?.message}"))
            }
        } catch (e: Exception) {
            FlowResult.Failure(PelrovoError(e.message, e))
        }
    }
}
